/*
 * Stand-in for the simulation runtime's element base class: a small working replacement written
 * from what the project calls, not the runtime itself.
 */
package org.colos.ejs.library.control;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.GridLayout;
import java.util.HashMap;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.border.EtchedBorder;

import org.opensourcephysics.tools.ResourceLoader;

/**
 * One named element of a view. A property "%target.method()%" is evaluated again on every update;
 * "variable", "x", "y" and "input" name view variables; actions are run by the control.
 */
public abstract class ControlElement {
  private static final Map<String, Icon> icons = new HashMap<>();
  protected EjsControl control;
  protected final Map<String, String> properties = new HashMap<>();
  private final Map<String, String> expressions = new HashMap<>();
  private Object position;

  /** The Swing (or drawing) object this element shows. */
  public abstract Object getObject();

  public ControlElement setProperty(String name, String value) {
    if (value.length() > 1 && value.startsWith("%") && value.endsWith("%")) {
      expressions.put(name, value.substring(1, value.length() - 1));
      set(name, control.invoke(expressions.get(name)));
    } else {
      properties.put(name, value);
      set(name, value);
    }
    return this;
  }

  /** Applies a property; subclasses take their own and hand the rest on. */
  protected void set(String name, Object value) {
    String text = String.valueOf(value);
    Object object = getObject();
    switch (name) {
      case "parent": control.getElement(text).addChild(this); break;
      case "position": position = Character.toUpperCase(text.charAt(0)) + text.substring(1); break;
      case "visible": ((Component) object).setVisible(Boolean.parseBoolean(text)); break;
      case "background": ((Component) object).setBackground(color(text)); break;
      case "foreground": ((Component) object).setForeground(color(text)); break;
      case "tooltip": ((JComponent) object).setToolTipText(text); break;
      case "borderType":
        int type = text.startsWith("LOWERED") ? EtchedBorder.LOWERED : EtchedBorder.RAISED;
        ((JComponent) object).setBorder(BorderFactory.createEtchedBorder(type));
        break;
      case "layout":
        if (text.startsWith("GRID:")) {
          String[] sizes = text.substring(5).split(",");
          ((Container) object).setLayout(new GridLayout(Integer.parseInt(sizes[0]), Integer.parseInt(sizes[1]),
              Integer.parseInt(sizes[2]), Integer.parseInt(sizes[3])));
        } else {
          ((Container) object).setLayout(new BorderLayout());
        }
        break;
      default: // a property this element does not use
    }
  }

  /** Puts a child element inside this one. */
  protected void addChild(ControlElement child) {
    ((Container) getObject()).add((Component) child.getObject(), child.position);
  }

  /** The current value of the view variable named by a property. */
  protected Object variable(String property) { return control.value(properties.get(property)); }

  /** Runs the element's action, then the second action that every element of the view has. */
  protected void act(String action) {
    for (String property : new String[] {action, "_ejs_SecondAction_"}) {
      if (properties.containsKey(property)) control.invoke(properties.get(property));
    }
  }

  void update() {
    expressions.forEach((name, expression) -> set(name, control.invoke(expression)));
    refresh();
  }

  /** Shows the values of the view variables the element is bound to. */
  protected void refresh() {
  }

  /** Clears what the element has collected. */
  protected void initialize() {
  }

  protected static Color color(String name) {
    try {
      return (Color) Color.class.getField(name.toUpperCase()).get(null);
    } catch (ReflectiveOperationException exc) {
      throw new IllegalArgumentException("Unknown color " + name, exc);
    }
  }

  protected static Icon icon(String path) {
    return icons.computeIfAbsent(path, key -> new ImageIcon(ResourceLoader.getURL(key)));
  }
}
