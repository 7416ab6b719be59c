/*
 * Stand-in for the simulation runtime's ControlDialog: a small working replacement written from
 * what the project calls, not the runtime itself.
 */
package org.colos.ejs.library.control.swing;

import javax.swing.JDialog;

/** A dialog; unless "closable", the user cannot close it. */
public class ControlDialog extends ControlWindow {
  private final JDialog dialog = new JDialog();

  @Override
  public Object getObject() { return dialog; }

  @Override
  protected void set(String name, Object value) {
    if ("title".equals(name)) dialog.setTitle(String.valueOf(value));
    else if ("closable".equals(name)) {
      dialog.setDefaultCloseOperation(Boolean.parseBoolean(String.valueOf(value)) ? JDialog.HIDE_ON_CLOSE : JDialog.DO_NOTHING_ON_CLOSE);
    }
    else super.set(name, value);
  }
}
