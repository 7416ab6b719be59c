/*
 * Drives the titration program end to end on a real display, through the same model, view and
 * applet classes the program uses. Each test builds the model with open() on the Swing event
 * thread, acts through the view's buttons, fields and menus, and then checks the model's arrays
 * and the components shown. onEdt runs each action to completion on the event thread, and waitFor
 * polls while the simulation's timer steps the model. closeWindows disposes every window after
 * each test, so showing() never finds a window left over from an earlier test.
 */
package users.lisboa.Acid_StrongBase_Titrations_pkg;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;
import java.net.URL;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** The jobs of the program, through its own classes as the program joins them. Runs on a display. */
class Acid_StrongBase_TitrationsTest {
  private static final String TITLE = "Acid- Strong Base Titrations for Indicators Choice";

  @AfterEach
  void closeWindows() throws Exception {
    // Window.getWindows also lists hidden windows that were never disposed, so hidden dialogs and
    // description frames are released here too.
    onEdt(() -> Arrays.stream(Window.getWindows()).forEach(Window::dispose));
  }

  @Test
  void opensTheWindowsWithTheInitialValues() throws Exception {
    Acid_StrongBase_TitrationsView view = open()._view;
    JFrame frame = (JFrame) view.frame;
    assertTrue(frame.isShowing());
    assertEquals(TITLE, frame.getTitle());
    assertEquals(new java.awt.Rectangle(0, 0, 599, 354), frame.getBounds());
    assertEquals(Color.BLUE, view.label_Ka.getForeground());
    List<String> fields = List.of(view.textField.getText(), view.textField2.getText(), view.field.getText(),
        view.field2.getText(), view.field3.getText(), view.field4.getText());
    assertEquals(List.of("Acetic", "NaOH", "0.10", "1.85E-5", "50.0", "0.10"), fields);
    assertTrue(view.dialog.isShowing());
    assertEquals("Numerical data", view.dialog.getTitle());
    assertEquals(new java.awt.Rectangle(620, 0, 277, 353), view.dialog.getBounds());
    assertEquals(JDialog.DO_NOTHING_ON_CLOSE, view.dialog.getDefaultCloseOperation());
    // The view keeps one more frame under the element name _TOP_SECRET_, and it starts hidden.
    assertFalse(((JFrame) view.getElement("_TOP_SECRET_").getObject()).isShowing());
    JTable table = find(view.dataTable, JTable.class);
    assertEquals(Color.RED, table.getBackground());
    // Before any run, the table holds only the initial point, whose second column is the starting
    // pH.
    assertEquals(1, table.getRowCount());
    assertEquals(2.87, (Double) table.getValueAt(0, 1), 0.01);
  }

  @Test
  void theNumbersShowADecimalPointWhereTheLocaleUsesAComma() throws Exception {
    Locale saved = Locale.getDefault(Locale.Category.FORMAT);
    // The FORMAT locale is global to the JVM, so it is saved first and restored in finally even
    // when an assertion fails; under GERMANY a DecimalFormat would normally write a comma, and the
    // texts below still expect a point.
    Locale.setDefault(Locale.Category.FORMAT, Locale.GERMANY);
    try {
      Acid_StrongBase_Titrations model = open();
      assertEquals(List.of("0.10", "1.85E-5"), List.of(model._view.field.getText(), model._view.field2.getText()));
      assertEquals("EqPoint, pH =0.00", model._method_for_plottingPanel_BLmessage());
    } finally {
      Locale.setDefault(Locale.Category.FORMAT, saved);
    }
  }

  @Test
  void aRunPausesAtTheEndWithTheCurveAndTheIndicator() throws Exception {
    Acid_StrongBase_Titrations model = open();
    onEdt(model._view.twoStateButton::doClick);
    // The first step proves the timer is running before the field's editable state is read.
    waitFor(() -> model.i > 0);
    assertFalse(model._view.field.isEditable());
    waitFor(model::_isPaused);
    // The run stops by itself after the 40th step, and the next assertion samples the curve at 0,
    // 10, 20 and 40.
    assertEquals(40, model.i);
    assertArrayEquals(new double[] {2.87, 4.73, 8.72, 12.52},
        new double[] {model.pH[0], model.pH[10], model.pH[20], model.pH[40]}, 0.01);
    assertEquals("Phenolphtalein", model.ind1);
    assertEquals("Colorless to ReddishPink", model.ind2);
    JTable table = find(model._view.dataTable, JTable.class);
    // The table has fewer rows than steps, 21 for i = 40, and the first column of its last row is
    // 2.0.
    assertEquals(21, table.getRowCount());
    assertEquals(2.0, (Double) table.getValueAt(20, 0), 1e-9);
  }

  @Test
  void resetPausesAndReturnsToTheInitialPoint() throws Exception {
    Acid_StrongBase_Titrations model = open();
    onEdt(model._view.twoStateButton::doClick);
    // Waiting for six steps makes sure there is a run for the reset button to undo; afterwards
    // f[5] reads 0 again.
    waitFor(() -> model.i >= 6);
    onEdt(model._view.button::doClick);
    assertTrue(model._isPaused());
    assertEquals(0, model.i);
    assertEquals(0, model.f[5]);
    assertEquals(2.87, model.pH[0], 0.01);
    assertEquals(1, find(model._view.dataTable, JTable.class).getRowCount());
  }

  @Test
  void aNewKaReinitializesTheModelAndTheNextRun() throws Exception {
    Acid_StrongBase_Titrations model = open();
    // The text is set and the action is posted in one event-thread task, so the field's listener
    // reads the new text exactly as if Enter had been pressed.
    onEdt(() -> {
      model._view.field2.setText("1.0E-3");
      model._view.field2.postActionEvent();
    });
    assertEquals(0.001, model.Ka0);
    assertEquals(0.001, model.Ka);
    assertEquals(2.02, model.pH[0], 0.01);
    // The typed 1.0E-3 comes back in the field's own format as 1.00E-3.
    assertEquals("1.00E-3", model._view.field2.getText());
    onEdt(model._view.twoStateButton::doClick);
    waitFor(() -> model.i == 40 && model._isPaused());
    assertEquals(7.85, model.pH[20], 0.01);
    assertEquals("CresolRed", model.ind1);
  }

  @Test
  void anUpdateKeepsTypedTextAndTextThatIsNoNumberIsRefused() throws Exception {
    Acid_StrongBase_Titrations model = open();
    onEdt(() -> {
      model._view.field.setText("abc");
      // update() leaves text that was typed but not yet committed in place.
      model._view.update();
    });
    assertEquals("abc", model._view.field.getText());
    // Committing text that is not a number leaves CA0 at 0.1 and puts the last good value back
    // into the field.
    onEdt(model._view.field::postActionEvent);
    assertEquals(0.1, model.CA0);
    assertEquals("0.10", model._view.field.getText());
  }

  @Test
  void theDescriptionShowsTheThreePages() throws Exception {
    Acid_StrongBase_Titrations model = open();
    JComponent content = (JComponent) ((JFrame) model._view.frame).getContentPane();
    // The first item of the content pane's popup menu opens the description window.
    onEdt(() -> ((JMenuItem) content.getComponentPopupMenu().getComponent(0)).doClick());
    JFrame description = (JFrame) showing("Description");
    JTabbedPane tabs = (JTabbedPane) description.getContentPane();
    assertEquals(List.of("Introduction", "Equations", "Bisection method"),
        List.of(tabs.getTitleAt(0), tabs.getTitleAt(1), tabs.getTitleAt(2)));
    // Each tab must hold an editor pane whose page was loaded, so a missing HTML resource makes
    // getPage return null and the test fail.
    for (int k = 0; k < 3; k++) assertNotNull(find((Container) tabs.getComponentAt(k), JEditorPane.class).getPage());
  }

  @Test
  void aDisabledPageIsSkippedUntilAReset() throws Exception {
    Acid_StrongBase_Titrations model = open();
    // This call is made on the test thread, not the event thread.
    model._setPageEnabled("Evol Page", false);
    onEdt(model::_play);
    // The simulation is left playing for a while, and with the page disabled no step advances i.
    Thread.sleep(300);
    onEdt(model::_pause);
    assertEquals(0, model.i);
    onEdt(model::_reset);
    // After the reset, the same play call does advance i, so the reset has enabled the page again.
    onEdt(model::_play);
    waitFor(() -> model.i > 0);
  }

  @Test
  void theAppletShowsTheMainWindowAndEndsTheSimulationOnStop() throws Exception {
    TestApplet applet = new TestApplet();
    applet.setStub(new AppletStub() {
      public boolean isActive() { return true; }
      public URL getDocumentBase() { return getCodeBase(); }
      // The code base is the root of the test classpath, so resources are looked up there; the
      // only parameter given is locale=es.
      public URL getCodeBase() { return Acid_StrongBase_TitrationsTest.class.getResource("/"); }
      public String getParameter(String name) { return "locale".equals(name) ? "es" : null; }
      public AppletContext getAppletContext() { return null; }
      public void appletResize(int width, int height) { }
    });
    JFrame host = new JFrame();
    onEdt(() -> {
      // Order matters: the applet is added to its host, then init, then start, and only then is
      // the host shown.
      host.add(applet);
      applet.init();
      applet.start();
      host.setVisible(true);
    });
    Acid_StrongBase_Titrations model = applet.model();
    // The applet takes over the main window's content pane, so the main frame itself never shows,
    // while the numerical dialog still opens as its own window.
    assertSame(((JFrame) model._view.frame).getContentPane(), applet.getContentPane());
    assertFalse(model._view.frame.isShowing());
    assertTrue(model._view.dialog.isShowing());
    onEdt(model._view.twoStateButton::doClick);
    waitFor(() -> model.i >= 3);
    onEdt(applet::stop);
    assertTrue(model._isPaused());
    // Stopping the applet pauses the run and frees the model's arrays, so f is null afterwards.
    assertNull(model.f);
  }

  @Test
  void theModelPaneRunsInsideTheCallersFrame() throws Exception {
    JFrame host = new JFrame();
    AtomicReference<JComponent> pane = new AtomicReference<>();
    onEdt(() -> {
      pane.set(Acid_StrongBase_Titrations.getModelPane(null, host));
      host.add(pane.get());
      host.setVisible(true);
    });
    // Only the pane is embedded: no frame with the program's title is showing.
    assertTrue(Arrays.stream(Window.getWindows()).noneMatch(w -> w.isShowing() && w instanceof Frame && TITLE.equals(((Frame) w).getTitle())));
    // The first button found depth first in the pane is taken to be the play button.
    JButton play = find(pane.get(), JButton.class);
    onEdt(play::doClick);
    JTable table = find((Container) showing("Numerical data"), JTable.class);
    // A full run fills the separately shown table up to 21 rows.
    waitFor(() -> table.getRowCount() == 21);
  }

  /** The applet as a host page makes it; the subclass only hands the test its model. */
  static class TestApplet extends Acid_StrongBase_TitrationsApplet {
    /**
     * _model is protected in the launcher applet, so only a subclass can hand it to the test.
     */
    Acid_StrongBase_Titrations model() { return (Acid_StrongBase_Titrations) _model; }
  }

  private static Acid_StrongBase_Titrations open() throws Exception {
    AtomicReference<Acid_StrongBase_Titrations> model = new AtomicReference<>();
    onEdt(() -> {
      // The shared initialization runs before each model is built; the AtomicReference carries the
      // model out of the event-thread lambda.
      Acid_StrongBase_Titrations._common_initialization(null);
      model.set(new Acid_StrongBase_Titrations((String[]) null));
    });
    return model.get();
  }

  /**
   * invokeAndWait blocks until the action finishes and rethrows its exception wrapped in
   * InvocationTargetException, so a failure inside the action fails the test.
   */
  private static void onEdt(Runnable action) throws Exception { SwingUtilities.invokeAndWait(action); }

  private static void waitFor(BooleanSupplier condition) throws InterruptedException {
    // Up to 200 polls of 50 ms, about 10 s; the final assert checks the condition once more, so a
    // timeout fails the test.
    for (int k = 0; k < 200 && !condition.getAsBoolean(); k++) Thread.sleep(50);
    assertTrue(condition.getAsBoolean());
  }

  private static Window showing(String title) {
    return Arrays.stream(Window.getWindows()).filter(w -> w.isShowing()
        && title.equals(w instanceof Frame ? ((Frame) w).getTitle() : ((Dialog) w).getTitle())).findFirst().orElseThrow();
  }

  /** The first component of that type in the tree, depth first. */
  private static <T> T find(Container container, Class<T> type) {
    // Each child is checked before its own children, and its subtree is searched before its next
    // sibling; null means no component of that type was found.
    for (Component child : container.getComponents()) {
      if (type.isInstance(child)) return type.cast(child);
      if (child instanceof Container) {
        T found = find((Container) child, type);
        if (found != null) return found;
      }
    }
    return null;
  }
}
