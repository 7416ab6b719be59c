/*
 * Stand-in for the simulation runtime's View interface, with the members the simulation uses.
 */
package org.colos.ejs.library;

import java.awt.Component;

import org.colos.ejs.library.control.ControlElement;

public interface View {
  ControlElement getElement(String name);
  /** The element's component; for a window, its content. */
  Component getComponent(String name);
  void initialize();
  void reset();
  void update();
}
