/*
 * Stand-in for the simulation runtime's ControlFrame: a small working replacement written from
 * what the project calls, not the runtime itself.
 */
package org.colos.ejs.library.control.swing;

import javax.swing.JFrame;

import org.opensourcephysics.display.OSPRuntime;

/** A frame; with "exit", closing it ends the program, except in launcher mode. */
public class ControlFrame extends ControlWindow {
  private final JFrame frame = new JFrame();

  @Override
  public Object getObject() { return frame; }

  @Override
  protected void set(String name, Object value) {
    if ("title".equals(name)) frame.setTitle(String.valueOf(value));
    else if ("exit".equals(name) && Boolean.parseBoolean(String.valueOf(value))) {
      frame.setDefaultCloseOperation(OSPRuntime.isLauncherMode() ? JFrame.DISPOSE_ON_CLOSE : JFrame.EXIT_ON_CLOSE);
    }
    else super.set(name, value);
  }
}
