/*
 * Stand-in for the display library's PlottingPanel2D: a small working replacement written from
 * what the project calls, not the library itself.
 */
package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JPanel;

import org.opensourcephysics.displayejs.InteractiveTrace;

/**
 * A plot: axes with a few tick labels and titles, the traces, and messages at the top right (TR),
 * bottom left (BL) and bottom right (BR). An autoscaled axis spans the data when the data has an
 * extent; otherwise it spans its preferred minimum and maximum.
 */
public class PlottingPanel2D extends JPanel {
  private static final int LEFT = 45, RIGHT = 15, TOP = 25, BOTTOM = 60;
  private final List<InteractiveTrace> traces = new ArrayList<>();
  private final Map<String, String> messages = new HashMap<>();
  private boolean autoscaleX, autoscaleY;
  private double xMin, xMax = 1, yMin, yMax = 1;
  private String xLabel = "", yLabel = "";
  private double[] xRange, yRange;

  public PlottingPanel2D() { setBackground(Color.WHITE); }

  public void addDrawable(InteractiveTrace trace) { traces.add(trace); }
  public void setAutoscaleX(boolean autoscale) { autoscaleX = autoscale; }
  public void setAutoscaleY(boolean autoscale) { autoscaleY = autoscale; }
  public void setPreferredXMin(double min) { xMin = min; }
  public void setPreferredXMax(double max) { xMax = max; }
  public void setPreferredYMin(double min) { yMin = min; }
  public void setPreferredYMax(double max) { yMax = max; }
  public void setXLabel(String label) { xLabel = label; }
  public void setYLabel(String label) { yLabel = label; }
  public void setMessage(String message, String corner) { messages.put(corner, message); }

  /** The pixel column of an x value. */
  public int xToPix(double x) { return LEFT + (int) Math.round((x - xRange[0]) / (xRange[1] - xRange[0]) * (getWidth() - LEFT - RIGHT)); }

  /** The pixel row of a y value. */
  public int yToPix(double y) { return getHeight() - BOTTOM - (int) Math.round((y - yRange[0]) / (yRange[1] - yRange[0]) * (getHeight() - TOP - BOTTOM)); }

  private double[] range(int coordinate, boolean autoscale, double min, double max) {
    double low = Double.POSITIVE_INFINITY, high = Double.NEGATIVE_INFINITY;
    for (InteractiveTrace trace : traces) {
      for (double[] point : trace.getPoints()) {
        low = Math.min(low, point[coordinate]);
        high = Math.max(high, point[coordinate]);
      }
    }
    return autoscale && high > low ? new double[] {low, high} : new double[] {min, max};
  }

  @Override
  protected void paintComponent(Graphics graphics) {
    super.paintComponent(graphics);
    Graphics2D g = (Graphics2D) graphics;
    g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    xRange = range(0, autoscaleX, xMin, xMax);
    yRange = range(1, autoscaleY, yMin, yMax);
    int width = getWidth(), height = getHeight(), fontHeight = g.getFontMetrics().getAscent();
    g.setColor(Color.BLACK);
    g.drawRect(LEFT, TOP, width - LEFT - RIGHT, height - TOP - BOTTOM);
    DecimalFormat tickFormat = new DecimalFormat("0.##");
    double xStep = tickStep(xRange), yStep = tickStep(yRange);
    for (double x = Math.ceil(xRange[0] / xStep) * xStep; x <= xRange[1] + xStep / 1e6; x += xStep) {
      String label = tickFormat.format(x);
      g.drawLine(xToPix(x), height - BOTTOM, xToPix(x), height - BOTTOM + 4);
      g.drawString(label, xToPix(x) - g.getFontMetrics().stringWidth(label) / 2, height - BOTTOM + 6 + fontHeight);
    }
    for (double y = Math.ceil(yRange[0] / yStep) * yStep; y <= yRange[1] + yStep / 1e6; y += yStep) {
      String label = tickFormat.format(y);
      g.drawLine(LEFT - 4, yToPix(y), LEFT, yToPix(y));
      g.drawString(label, LEFT - 6 - g.getFontMetrics().stringWidth(label), yToPix(y) + fontHeight / 2);
    }
    g.drawString(xLabel, (width + LEFT - RIGHT - g.getFontMetrics().stringWidth(xLabel)) / 2, height - BOTTOM + 8 + 2 * fontHeight);
    g.drawString(yLabel, 4, TOP - 6);
    for (InteractiveTrace trace : traces) trace.draw(g, this);
    g.setColor(Color.BLACK);
    String message = messages.getOrDefault("TR", "");
    g.drawString(message, width - RIGHT - g.getFontMetrics().stringWidth(message), TOP - 6);
    g.drawString(messages.getOrDefault("BL", ""), 4, height - 4);
    message = messages.getOrDefault("BR", "");
    g.drawString(message, width - RIGHT - g.getFontMetrics().stringWidth(message), height - 4);
  }

  /** A step of 1, 2 or 5 times a power of ten giving about five ticks. */
  private static double tickStep(double[] range) {
    double rough = (range[1] - range[0]) / 5, power = Math.pow(10, Math.floor(Math.log10(rough)));
    double scaled = rough / power;
    return (scaled < 1.5 ? 1 : scaled < 3.5 ? 2 : 5) * power;
  }
}
