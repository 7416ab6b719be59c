/*
 * Stand-in for the simulation runtime's ControlParsedNumberField: a small working replacement
 * written from what the project calls, not the runtime itself.
 */
package org.colos.ejs.library.control.swing;

import java.text.DecimalFormat;

/** A field for a number, shown in its "format"; text that is not a number is refused. */
public class ControlParsedNumberField extends ControlTextField {
  private DecimalFormat format = new DecimalFormat("0.###");

  @Override
  protected Object parse(String text) {
    try {
      return Double.valueOf(text.trim());
    } catch (NumberFormatException exc) {
      return null;
    }
  }

  @Override
  protected String format(Object value) { return format.format(value); }

  @Override
  protected void set(String name, Object value) {
    if ("format".equals(name)) format = new DecimalFormat(String.valueOf(value));
    else super.set(name, value);
  }
}
