/*
 * Stand-in for the display library's InteractiveTrace: a small working replacement written from
 * what the project calls, not the library itself.
 */
package org.opensourcephysics.displayejs;

import java.awt.Color;
import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;

import org.opensourcephysics.drawing2d.PlottingPanel2D;

/** The points of a trace, drawn as markers, joined by lines when connected. */
public class InteractiveTrace {
  private final List<double[]> points = new ArrayList<>();
  private boolean connected = true, noRepeat, ellipse = true;
  private int markerSize = 5;
  private Color fill = Color.BLUE;

  public void setConnected(boolean connected) { this.connected = connected; }
  public void setNoRepeat(boolean noRepeat) { this.noRepeat = noRepeat; }
  public void setEllipse(boolean ellipse) { this.ellipse = ellipse; }
  public void setMarkerSize(int size) { markerSize = size; }
  public void setFillColor(Color color) { fill = color; }

  public List<double[]> getPoints() { return points; }

  public void clear() { points.clear(); }

  /** Adds a point; with no repeat, a point equal to the last one is left out. */
  public void addPoint(double x, double y) {
    double[] last = points.isEmpty() ? null : points.get(points.size() - 1);
    if (!noRepeat || last == null || last[0] != x || last[1] != y) points.add(new double[] {x, y});
  }

  public void draw(Graphics2D g, PlottingPanel2D panel) {
    for (int k = 0; k < points.size(); k++) {
      int x = panel.xToPix(points.get(k)[0]), y = panel.yToPix(points.get(k)[1]), half = markerSize / 2;
      if (connected && k > 0) {
        g.setColor(Color.BLACK);
        g.drawLine(panel.xToPix(points.get(k - 1)[0]), panel.yToPix(points.get(k - 1)[1]), x, y);
      }
      g.setColor(fill);
      if (ellipse) g.fillOval(x - half, y - half, markerSize, markerSize);
      else g.fillRect(x - half, y - half, markerSize, markerSize);
      g.setColor(Color.BLACK);
      if (ellipse) g.drawOval(x - half, y - half, markerSize, markerSize);
      else g.drawRect(x - half, y - half, markerSize, markerSize);
    }
  }
}
