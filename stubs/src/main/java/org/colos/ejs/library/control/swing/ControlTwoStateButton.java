/*
 * Stand-in for the simulation runtime's ControlTwoStateButton: a small working replacement written
 * from what the project calls, not the runtime itself.
 */
package org.colos.ejs.library.control.swing;

/**
 * A button bound to a boolean variable: while it is true the button shows textOn and imageOn and a
 * press runs actionOn; while false, textOff, imageOff and actionOff.
 */
public class ControlTwoStateButton extends ControlButton {
  private boolean on() { return Boolean.TRUE.equals(variable("variable")); }

  @Override
  protected String action() { return on() ? "actionOn" : "actionOff"; }

  @Override
  protected void refresh() {
    String state = on() ? "On" : "Off";
    button.setText(properties.getOrDefault("text" + state, ""));
    String image = properties.get("image" + state);
    button.setIcon(image == null ? null : icon(image));
  }
}
