/*
 * Stand-in for the display library's OSPRuntime: a small working replacement written from what the
 * project calls, not the library itself.
 */
package org.opensourcephysics.display;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.UIManager;

/** Program-wide settings: the tools to load, the look and feel, and launcher mode. */
public class OSPRuntime {
  public static boolean loadTranslatorTool = true, loadVideoTool = true, loadDataTool = true, loadExportTool = true;
  private static boolean launcherMode;

  public static boolean isLauncherMode() { return launcherMode; }
  public static void setLauncherMode(boolean mode) { launcherMode = mode; }

  /** Sets the installed look and feel of that name (e.g. Metal, Nimbus); false if there is none. */
  public static boolean setLookAndFeel(boolean decorateWindows, String name) {
    for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
      if (!info.getName().equalsIgnoreCase(name)) continue;
      try {
        UIManager.setLookAndFeel(info.getClassName());
      } catch (ReflectiveOperationException | javax.swing.UnsupportedLookAndFeelException exc) {
        return false;
      }
      JFrame.setDefaultLookAndFeelDecorated(decorateWindows);
      JDialog.setDefaultLookAndFeelDecorated(decorateWindows);
      return true;
    }
    return false;
  }
}
