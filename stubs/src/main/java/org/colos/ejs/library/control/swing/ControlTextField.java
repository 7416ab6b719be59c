/*
 * Stand-in for the simulation runtime's ControlTextField: a small working replacement written from
 * what the project calls, not the runtime itself.
 */
package org.colos.ejs.library.control.swing;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JTextField;

import org.colos.ejs.library.control.ControlElement;

/**
 * A field bound to a view variable. While the user types, the variable is blocked so updates keep
 * the typing; Enter sets the variable, which runs its listeners, then the action.
 */
public class ControlTextField extends ControlElement {
  private final JTextField field = new JTextField();
  private String shown;

  public ControlTextField() {
    field.addKeyListener(new KeyAdapter() {
      @Override
      public void keyTyped(KeyEvent event) {
        if (field.isEditable() && event.getKeyChar() != '\n') control.blockVariable(properties.get("variable"));
      }
    });
    field.addActionListener(event -> enter());
  }

  private void enter() {
    Object value = parse(field.getText());
    if (value == null) {
      field.setText(shown);
      return;
    }
    shown = null;
    control.variableChanged(properties.get("variable"), value);
    act("action");
  }

  /** The value of the text, or null if the text is refused. */
  protected Object parse(String text) { return text; }

  protected String format(Object value) { return String.valueOf(value); }

  @Override
  public Object getObject() { return field; }

  @Override
  protected void set(String name, Object value) {
    if ("editable".equals(name)) field.setEditable(Boolean.parseBoolean(String.valueOf(value)));
    else super.set(name, value);
  }

  /** Shows the variable when its text has changed, so that typing in a blocked field is kept. */
  @Override
  protected void refresh() {
    String text = format(variable("variable"));
    if (!text.equals(shown)) {
      shown = text;
      field.setText(text);
    }
  }
}
