/*
 * Stand-in for the simulation runtime's Simulation: a small working replacement written from what
 * the project calls, not the runtime itself.
 */
package org.colos.ejs.library;

import java.awt.Dimension;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.Timer;

import org.colos.ejs.library.utils.HtmlPageInfo;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.VideoUtil;
import org.opensourcephysics.tools.ResourceLoader;

/**
 * Runs a model: a Swing timer calls _stepModel, then _updateModel, then updates the view, so every
 * model call stays on the event thread. It also keeps the description pages.
 */
public abstract class Simulation {
  protected VideoUtil videoUtil;
  private Model model;
  private View view;
  private boolean autoplay, ended;
  private int stepsPerDisplay = 1;
  private final Timer timer = new Timer(100, event -> step());
  private final List<String> descriptionPages = new ArrayList<>();
  private final Dimension descriptionSize = new Dimension();
  private final JFrame descriptionWindow = new JFrame("Description");
  private LocaleItem localeItem = LocaleItem.getLocaleItem("_default_");

  /** Where the program runs from: this stand-in needs none of it, so this, setUnderEjs and setCodebase keep nothing. */
  public static void setPathToLibrary(String path) { }

  public abstract String getMainWindow();

  public void setUnderEjs(boolean underEjs) { }
  public void setCodebase(URL codebase) { }
  public void setModel(Model model) { this.model = model; }
  public Model getModel() { return model; }
  public void setView(View view) { this.view = view; }
  public View getView() { return view; }
  public void setAutoplay(boolean autoplay) { this.autoplay = autoplay; }
  public void setStepsPerDisplay(int steps) { stepsPerDisplay = steps; }

  public void setFPS(int fps) {
    timer.setDelay(1000 / fps);
    timer.setInitialDelay(1000 / fps);
  }

  /** The flags this program reads are taken before the model is built; the runtime adds none. */
  public void processArguments(String[] args) {
  }

  public boolean isPlaying() { return timer.isRunning(); }
  public boolean isPaused() { return !timer.isRunning(); }

  public void play() {
    if (!ended) timer.start();
  }

  public void pause() { timer.stop(); }

  private void step() {
    for (int k = 0; k < stepsPerDisplay && isPlaying(); k++) model._stepModel();
    updateAfterModelAction();
  }

  /** Pauses, restores the model's initial values and clears the view. */
  public void reset() {
    pause();
    model._resetModel();
    model._initializeModel();
    view.reset();
    updateAfterModelAction();
    if (autoplay) play();
  }

  /** Runs the initialization pages on the current values. */
  public void initialize() {
    model._initializeModel();
    view.initialize();
    updateAfterModelAction();
  }

  /** Runs after a step, a reset or a user action on the view: the model's fixed relations, then the view. */
  public void updateAfterModelAction() {
    model._updateModel();
    view.update();
  }

  public void setEnded() {
    ended = true;
    pause();
  }

  /** Ends the simulation when its applet goes away. */
  public void onExit() {
    pause();
    model._freeMemory();
  }

  /** Shows the main window's content inside the applet that captured it. */
  public void initEmersion() {
    LauncherApplet applet = model._getApplet();
    applet.setContentPane(applet.capturedContent);
    applet.validate();
  }

  public void addDescriptionPage(String name, int width, int height, boolean visible) {
    if (!visible) return;
    descriptionPages.add(name);
    descriptionSize.setSize(Math.max(width, descriptionSize.width), Math.max(height, descriptionSize.height));
  }

  /** Builds the description window from the model's pages for the current locale. */
  public void recreateDescriptionPanel() {
    JTabbedPane tabs = new JTabbedPane();
    for (String name : descriptionPages) {
      HtmlPageInfo page = model._getHtmlPageInfo(name, localeItem);
      if (page == null) continue;
      JEditorPane pane = new JEditorPane();
      pane.setEditable(false);
      try {
        pane.setPage(ResourceLoader.getURL(page.getLink()));
      } catch (IOException exc) {
        pane.setText("Page not found: " + page.getLink());
      }
      tabs.addTab(page.getTitle(), new JScrollPane(pane));
    }
    descriptionWindow.setContentPane(tabs);
    descriptionWindow.setSize(descriptionSize);
  }

  public void showDescription() { descriptionWindow.setVisible(true); }

  public LocaleItem getLocaleItem() { return localeItem; }

  public void setLocaleItem(LocaleItem item, boolean refresh) {
    localeItem = item;
    setViewLocale();
  }

  /** Applies the locale to the view; here, the description pages for it. */
  protected void setViewLocale() { recreateDescriptionPanel(); }
}
