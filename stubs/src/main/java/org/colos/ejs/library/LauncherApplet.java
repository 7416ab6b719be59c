/*
 * Stand-in for the simulation runtime's LauncherApplet: a small working replacement written from
 * what the project calls, not the runtime itself.
 */
package org.colos.ejs.library;

import java.awt.Container;
import java.awt.Frame;

import javax.swing.JApplet;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.control.swing.ControlWindow;

/** An applet that shows a model's main window inside itself. */
public class LauncherApplet extends JApplet {
  protected Model _model;
  protected Simulation _simulation;
  protected View _view;
  Container capturedContent;

  /** The frame the applet sits in, or null. */
  public Frame getParentFrame() {
    return (Frame) SwingUtilities.getAncestorOfClass(Frame.class, this);
  }

  /** Keeps the named window from showing on its own and takes its content. */
  public void captureWindow(Model model, String name) {
    capturedContent = ((ControlWindow) model._getView().getElement(name)).capture();
  }
}
