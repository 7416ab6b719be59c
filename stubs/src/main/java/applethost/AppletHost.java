/*
 * A short applet host for this program: it does the browser's part, since no browser plug-in
 * exists here. Arguments are applet parameters, name=value (for example locale=es).
 */
package applethost;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import users.lisboa.Acid_StrongBase_Titrations_pkg.Acid_StrongBase_Titrations;
import users.lisboa.Acid_StrongBase_Titrations_pkg.Acid_StrongBase_TitrationsApplet;

public class AppletHost {
  public static void main(String[] args) throws Exception {
    Map<String, String> parameters = new HashMap<>();
    for (String arg : args) parameters.put(arg.substring(0, arg.indexOf('=')), arg.substring(arg.indexOf('=') + 1));
    URL codeBase = Paths.get("").toAbsolutePath().toUri().toURL();
    SwingUtilities.invokeAndWait(() -> open(parameters, codeBase));
  }

  private static void open(Map<String, String> parameters, URL codeBase) {
    Acid_StrongBase_TitrationsApplet applet = new Acid_StrongBase_TitrationsApplet();
    applet.setStub(new AppletStub() {
      // isActive is always true here, while a browser's stub reports the applet active only
      // between start and stop; getAppletContext gives null, not a browser's context.
      public boolean isActive() { return true; }
      public URL getDocumentBase() { return codeBase; }
      public URL getCodeBase() { return codeBase; }
      public String getParameter(String name) { return parameters.get(name); }
      public AppletContext getAppletContext() { return null; }
      public void appletResize(int width, int height) { applet.setSize(width, height); }
    });
    JFrame frame = new JFrame("Acid_StrongBase_TitrationsApplet");
    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    frame.addWindowListener(new WindowAdapter() {
      @Override
      public void windowClosing(WindowEvent event) {
        applet.stop();
        applet.destroy();
      }
    });
    applet.setPreferredSize(Acid_StrongBase_Titrations._getEjsAppletDimension());
    frame.add(applet);
    frame.pack();
    applet.init();
    applet.start();
    frame.setVisible(true);
  }
}
