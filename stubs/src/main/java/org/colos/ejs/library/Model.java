/*
 * Stand-in for the simulation runtime's Model: a small working replacement written from what the
 * project calls, not the runtime itself.
 */
package org.colos.ejs.library;

import java.text.DecimalFormat;

import org.colos.ejs.library.utils.HtmlPageInfo;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.TranslatorUtil;

/**
 * The base of a generated model. The run itself is kept by the simulation; these methods hand on
 * to it.
 */
public abstract class Model {
  protected static TranslatorUtil __translatorUtil;
  protected LauncherApplet __theApplet;
  protected String[] __theArguments;
  protected boolean __shouldBreak;

  public abstract Simulation _getSimulation();
  public abstract View _getView();
  public abstract void _resetModel();
  public abstract void _initializeModel();
  public abstract void _stepModel();
  public abstract void _updateModel();
  public abstract void _freeMemory();
  public abstract HtmlPageInfo _getHtmlPageInfo(String pageName, LocaleItem locale);

  public Simulation getSimulation() { return _getSimulation(); }
  public void _play() { getSimulation().play(); }
  public void _pause() { getSimulation().pause(); }
  public boolean _isPaused() { return getSimulation().isPaused(); }
  /** Restores the initial values and runs the initialization pages. */
  public void _reset() { getSimulation().reset(); }
  /** Runs the initialization pages only, so values set by the user are kept. */
  public void _initialize() { getSimulation().initialize(); }
  public boolean _isApplet() { return __theApplet != null; }
  public LauncherApplet _getApplet() { return __theApplet; }
  public String _format(double value, String pattern) { return new DecimalFormat(pattern).format(value); }
}
