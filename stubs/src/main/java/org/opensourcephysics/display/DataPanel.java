/*
 * Stand-in for the display library's DataPanel: a small working replacement written from what the
 * project calls, not the library itself.
 */
package org.opensourcephysics.display;

import java.awt.BorderLayout;
import java.awt.Color;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

/** A panel holding a table of rows. The first column name belongs to the row-number column. */
public class DataPanel extends JPanel {
  private final DefaultTableModel model = new DefaultTableModel();
  private final JTable table = new JTable(model);
  private final JScrollPane scroll = new JScrollPane(table);
  private final List<double[]> rows = new ArrayList<>();
  private String[] names = {"#"};
  private boolean rowNumberVisible = true;

  public DataPanel() {
    super(new BorderLayout());
    add(scroll);
  }

  public void setColumnNames(String[] names) {
    this.names = names;
    showRows();
  }

  public void setRowNumberVisible(boolean visible) {
    rowNumberVisible = visible;
    showRows();
  }

  public void appendRow(double[] row) {
    rows.add(row);
    showRows();
  }

  public void clearData() {
    rows.clear();
    showRows();
  }

  @Override
  public void setBackground(Color color) {
    super.setBackground(color);
    if (scroll == null) return;
    table.setBackground(color);
    scroll.getViewport().setBackground(color);
  }

  private void showRows() {
    int skip = rowNumberVisible ? 0 : 1;
    Object[][] data = new Object[rows.size()][names.length - skip];
    for (int r = 0; r < rows.size(); r++) {
      if (rowNumberVisible) data[r][0] = r;
      for (int k = 0; k < Math.min(rows.get(r).length, names.length - 1); k++) data[r][k + 1 - skip] = rows.get(r)[k];
    }
    model.setDataVector(data, Arrays.copyOfRange(names, skip, names.length));
  }
}
