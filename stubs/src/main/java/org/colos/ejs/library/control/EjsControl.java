/*
 * Stand-in for the simulation runtime's EjsControl: a small working replacement written from what
 * the project calls, not the runtime itself.
 */
package org.colos.ejs.library.control;

import java.awt.Component;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.RootPaneContainer;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.control.swing.ControlWindow;
import org.opensourcephysics.tools.ResourceLoader;

/**
 * Holds a view's elements and variables by name. Elements show variables, and a change the user
 * makes to one runs that variable's listeners. Actions are strings "target.method()" on a target
 * given to addTarget, or "method()" / "method(\"arg\")" on this view or the simulation.
 */
public abstract class EjsControl {
  private static int defaultScreen;
  private final Simulation simulation;
  private final String windowName;
  private final Map<String, Object> targets = new HashMap<>();
  private final Map<String, ControlElement> elements = new LinkedHashMap<>();
  private final Map<String, Object> values = new HashMap<>();
  private final Map<String, List<String>> listeners = new HashMap<>();
  private boolean updateSimulation = true;

  /** The window called windowName is not shown on its own: its content is handed on. */
  public EjsControl(Simulation simulation, String windowName, java.awt.Frame frame) {
    this.simulation = simulation;
    this.windowName = windowName;
  }

  public static void setDefaultScreen(int screen) { defaultScreen = screen; }
  public static int getDefaultScreen() { return defaultScreen; }

  /** Copies the model's values into the view variables. */
  public abstract void propagateValues();
  /** Copies one view variable into the model. */
  public abstract void read(String name);
  /** Keeps updates from overwriting one view variable. */
  public abstract void blockVariable(String name);

  public void addTarget(String name, Object target) { targets.put(name, target); }
  public void setUpdateSimulation(boolean update) { updateSimulation = update; }
  public void setUserCodebase(URL codebase) { ResourceLoader.addSearchPath(codebase.getPath()); }

  public ControlElement addElement(ControlElement element, String name) {
    element.control = this;
    elements.put(name, element);
    if (name.equals(windowName) && element instanceof ControlWindow) ((ControlWindow) element).capture();
    return element;
  }

  public ControlElement getElement(String name) { return elements.get(name); }

  public Component getComponent(String name) {
    Object object = getElement(name).getObject();
    return object instanceof RootPaneContainer ? ((RootPaneContainer) object).getContentPane() : (Component) object;
  }

  public void setValue(String name, Object value) { values.put(name, value); }

  public Value getValue(String name) { return new Value(values.get(name)); }
  public double getDouble(String name) { return ((Number) values.get(name)).doubleValue(); }
  public int getInt(String name) { return ((Number) values.get(name)).intValue(); }
  public String getString(String name) { return String.valueOf(values.get(name)); }

  public void addListener(String name, String action) {
    listeners.computeIfAbsent(name, key -> new ArrayList<>()).add(action);
  }

  /** A listener's action: copies the view variable into the model. */
  public void apply(String name) { read(name); }

  /** The user set a variable through an element. */
  public void variableChanged(String name, Object value) {
    setValue(name, value);
    if (updateSimulation) for (String action : listeners.getOrDefault(name, List.of())) invoke(action);
  }

  /** Refreshes every element from the model's current values. */
  public void update() {
    propagateValues();
    for (ControlElement element : elements.values()) element.update();
  }

  /** Clears what the elements have collected, such as traces and tables. */
  public void initialize() {
    for (ControlElement element : elements.values()) element.initialize();
  }

  /** Clears the elements and lets windows that wait for the first reset show. */
  public void reset() {
    initialize();
    for (ControlElement element : elements.values()) {
      if (element instanceof ControlWindow) ((ControlWindow) element).release();
    }
  }

  /** Gives the main window a popup menu that opens the description. */
  public void addElementsMenuEntries() {
    JPopupMenu menu = new JPopupMenu();
    JMenuItem description = new JMenuItem("Description");
    description.addActionListener(event -> simulation.showDescription());
    menu.add(description);
    ((JComponent) getComponent(simulation.getMainWindow())).setComponentPopupMenu(menu);
    for (ControlElement element : elements.values()) {
      if (element.getObject() instanceof JComponent) ((JComponent) element.getObject()).setInheritsPopupMenu(true);
    }
  }

  Object value(String name) { return values.get(name); }

  /** Runs an action string and returns its result. */
  public Object invoke(String action) {
    int open = action.indexOf('('), dot = action.indexOf('.');
    Object target = dot > 0 && dot < open ? targets.get(action.substring(0, dot)) : null;
    String method = action.substring(target == null ? 0 : dot + 1, open);
    String argument = action.substring(open + 1, action.lastIndexOf(')')).replace("\"", "");
    for (Object candidate : target == null ? new Object[] {this, simulation} : new Object[] {target}) {
      try {
        return argument.isEmpty() ? candidate.getClass().getMethod(method).invoke(candidate)
            : candidate.getClass().getMethod(method, String.class).invoke(candidate, argument);
      } catch (NoSuchMethodException exc) {
        // try the next candidate
      } catch (InvocationTargetException exc) {
        throw new IllegalStateException(action, exc.getCause());
      } catch (IllegalAccessException exc) {
        throw new IllegalStateException(action, exc);
      }
    }
    throw new IllegalArgumentException("No method for " + action);
  }

  /** A view variable's value. */
  public static class Value {
    private final Object object;

    Value(Object object) { this.object = object; }

    public Object getObject() { return object; }
  }
}
