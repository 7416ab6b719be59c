/*
 * Stand-in for the simulation runtime's ControlWindow: a small working replacement written from
 * what the project calls, not the runtime itself.
 */
package org.colos.ejs.library.control.swing;

import java.awt.Container;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.awt.Window;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.swing.RootPaneContainer;

import org.colos.ejs.library.control.ControlElement;
import org.colos.ejs.library.control.EjsControl;

/**
 * A window element. It shows when it is visible, unless it waits for the first reset or its content
 * was captured; while windows are kept hidden, showing is put off until they are released.
 */
public abstract class ControlWindow extends ControlElement {
  private static boolean keepHidden;
  private static final Set<ControlWindow> putOff = new LinkedHashSet<>();
  private boolean visible, waitForReset, captured;

  public static void setKeepHidden(boolean hidden) {
    keepHidden = hidden;
    if (hidden) return;
    Set<ControlWindow> due = new LinkedHashSet<>(putOff);
    putOff.clear();
    due.forEach(ControlWindow::showIfDue);
  }

  /** Keeps the window from showing on its own and hands on its content. */
  public Container capture() {
    captured = true;
    showIfDue();
    return ((RootPaneContainer) getObject()).getContentPane();
  }

  /** The first reset has happened. */
  public void release() {
    waitForReset = false;
    showIfDue();
  }

  private void showIfDue() {
    boolean show = visible && !waitForReset && !captured;
    Window window = (Window) getObject();
    if (show && keepHidden) putOff.add(this);
    else if (window.isVisible() != show) window.setVisible(show);
  }

  @Override
  protected void set(String name, Object value) {
    String[] pair = String.valueOf(value).split(",");
    Window window = (Window) getObject();
    switch (name) {
      case "visible": visible = Boolean.parseBoolean(pair[0]); showIfDue(); break;
      case "waitForReset": waitForReset = Boolean.parseBoolean(pair[0]); break;
      case "size": window.setSize(Integer.parseInt(pair[0]), Integer.parseInt(pair[1])); break;
      case "location":
        GraphicsDevice[] screens = GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices();
        int screen = EjsControl.getDefaultScreen();
        Rectangle bounds = screen < screens.length ? screens[screen].getDefaultConfiguration().getBounds() : new Rectangle();
        window.setLocation(bounds.x + Integer.parseInt(pair[0]), bounds.y + Integer.parseInt(pair[1]));
        break;
      default: super.set(name, value);
    }
  }
}
