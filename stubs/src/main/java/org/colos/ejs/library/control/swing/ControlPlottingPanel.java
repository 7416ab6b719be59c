/*
 * Stand-in for the simulation runtime's ControlPlottingPanel: a small working replacement written
 * from what the project calls, not the runtime itself.
 */
package org.colos.ejs.library.control.swing;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.displayejs.InteractiveTrace;
import org.opensourcephysics.drawing2d.PlottingPanel2D;

/** A plot with axes, titles and corner messages; traces are drawn in it. */
public class ControlPlottingPanel extends ControlElement {
  private final PlottingPanel2D panel = new PlottingPanel2D();

  @Override
  public Object getObject() { return panel; }

  @Override
  protected void addChild(ControlElement child) { panel.addDrawable((InteractiveTrace) child.getObject()); }

  @Override
  protected void set(String name, Object value) {
    String text = String.valueOf(value);
    switch (name) {
      case "autoscaleX": panel.setAutoscaleX(Boolean.parseBoolean(text)); break;
      case "autoscaleY": panel.setAutoscaleY(Boolean.parseBoolean(text)); break;
      case "minimumX": panel.setPreferredXMin(Double.parseDouble(text)); break;
      case "maximumX": panel.setPreferredXMax(Double.parseDouble(text)); break;
      case "minimumY": panel.setPreferredYMin(Double.parseDouble(text)); break;
      case "maximumY": panel.setPreferredYMax(Double.parseDouble(text)); break;
      case "titleX": panel.setXLabel(text); break;
      case "titleY": panel.setYLabel(text); break;
      case "TRmessage": case "BLmessage": case "BRmessage": panel.setMessage(text, name.substring(0, 2)); break;
      default: super.set(name, value);
    }
    panel.repaint();
  }
}
