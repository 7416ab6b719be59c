/*
 * Stand-in for the simulation runtime's ControlDataTable: a small working replacement written from
 * what the project calls, not the runtime itself.
 */
package org.colos.ejs.library.control.swing;

import java.util.Arrays;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.display.DataPanel;

/**
 * A table fed on every update with the row in its "input" variable. With "norepeat" an input equal
 * to the one before is left out, and of the inputs left one in every "stride" becomes a row.
 */
public class ControlDataTable extends ControlElement {
  private final DataPanel panel = new DataPanel();
  private double[] last;
  private int inputs;

  @Override
  public Object getObject() { return panel; }

  @Override
  protected void set(String name, Object value) {
    if ("columnNames".equals(name)) panel.setColumnNames((String[]) value);
    else if ("showRowNumber".equals(name)) panel.setRowNumberVisible(Boolean.parseBoolean(String.valueOf(value)));
    else super.set(name, value);
  }

  @Override
  protected void refresh() {
    double[] row = ((double[]) variable("input")).clone();
    if (Boolean.parseBoolean(properties.get("norepeat")) && Arrays.equals(row, last)) return;
    last = row;
    if (inputs++ % Integer.parseInt(properties.getOrDefault("stride", "1")) == 0) panel.appendRow(row);
  }

  @Override
  protected void initialize() {
    panel.clearData();
    last = null;
    inputs = 0;
  }
}
