/*
 * Stand-in for the simulation runtime's ControlLabel: a small working replacement written from
 * what the project calls, not the runtime itself.
 */
package org.colos.ejs.library.control.swing;

import javax.swing.JLabel;

import org.colos.ejs.library.control.ControlElement;

public class ControlLabel extends ControlElement {
  private final JLabel label = new JLabel();

  @Override
  public Object getObject() { return label; }

  @Override
  protected void set(String name, Object value) {
    if ("text".equals(name)) label.setText(String.valueOf(value));
    else super.set(name, value);
  }
}
