/*
 * Stand-in for the simulation runtime's ControlButton: a small working replacement written from
 * what the project calls, not the runtime itself.
 */
package org.colos.ejs.library.control.swing;

import javax.swing.JButton;

import org.colos.ejs.library.control.ControlElement;

/** A button that runs its action when pressed. */
public class ControlButton extends ControlElement {
  protected final JButton button = new JButton();

  public ControlButton() {
    button.addActionListener(event -> act(action()));
  }

  /** The property naming the action a press runs. */
  protected String action() { return "action"; }

  @Override
  public Object getObject() { return button; }

  @Override
  protected void set(String name, Object value) {
    if ("text".equals(name)) button.setText(String.valueOf(value));
    else if ("image".equals(name)) button.setIcon(icon(String.valueOf(value)));
    else super.set(name, value);
  }
}
