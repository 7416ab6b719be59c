/*
 * Stand-in for the simulation runtime's ControlTrace: a small working replacement written from
 * what the project calls, not the runtime itself.
 */
package org.colos.ejs.library.control.displayejs;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.displayejs.InteractiveTrace;

/** A trace fed on every update with the points of the "x" and "y" variables (numbers or arrays). */
public class ControlTrace extends ControlElement {
  private final InteractiveTrace trace = new InteractiveTrace();

  @Override
  public Object getObject() { return trace; }

  @Override
  protected void set(String name, Object value) {
    String text = String.valueOf(value);
    switch (name) {
      case "connected": trace.setConnected(Boolean.parseBoolean(text)); break;
      case "norepeat": trace.setNoRepeat(Boolean.parseBoolean(text)); break;
      case "style": trace.setEllipse("ELLIPSE".equals(text)); break;
      case "markersize": trace.setMarkerSize(Integer.parseInt(text)); break;
      case "secondaryColor": trace.setFillColor(color(text)); break;
      default: super.set(name, value);
    }
  }

  @Override
  protected void refresh() {
    Object x = variable("x"), y = variable("y");
    if (Boolean.parseBoolean(properties.get("clearAtInput"))) trace.clear();
    if (x instanceof double[]) {
      double[] xs = (double[]) x, ys = (double[]) y;
      for (int k = 0; k < Math.min(xs.length, ys.length); k++) trace.addPoint(xs[k], ys[k]);
    } else {
      trace.addPoint(((Number) x).doubleValue(), ((Number) y).doubleValue());
    }
  }

  @Override
  protected void initialize() { trace.clear(); }
}
