/*
 * Applet launcher for the titration model. Its static block turns off four optional runtime tools
 * before the class is used. init adds resource search paths, registers the description pages,
 * builds the model inside the parent frame when one exists, and then starts the simulation.
 */
package users.lisboa.Acid_StrongBase_Titrations_pkg;

import org.colos.ejs.library.LauncherApplet;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;

public class Acid_StrongBase_TitrationsApplet extends LauncherApplet {
static { 
   OSPRuntime.loadTranslatorTool = false; 
   OSPRuntime.loadVideoTool = false; 
   OSPRuntime.loadDataTool = false; 
   OSPRuntime.loadExportTool = false; 
}
public void init () {  
   super.init();
   ResourceLoader.addAppletSearchPath ("/users/lisboa/");
   ResourceLoader.addSearchPath ( getCodeBase()+"users/lisboa/" );
   ResourceLoader.addSearchPath ( "users/lisboa/" );
   Acid_StrongBase_Titrations._addHtmlPageInfo ( "Introduction", "_default_", "Introduction", "./Acid_StrongBase_Titrations_Intro 1.html");
   Acid_StrongBase_Titrations._addHtmlPageInfo ( "Equations", "_default_", "Equations", "./Acid_StrongBase_Titrations_Intro 2.html");
   Acid_StrongBase_Titrations._addHtmlPageInfo ( "Bisection method", "_default_", "Bisection method", "./Acid_StrongBase_Titrations_Intro 3.html");
   // With a parent frame, the model's view is created with the window name "frame"; without one,
   // no name or frame is passed.
   if (getParentFrame()!=null) {
     _model = new Acid_StrongBase_Titrations ("frame",getParentFrame(),getCodeBase(),this,null,true);
     _simulation = _model._getSimulation(); _view = _model._getView();
   }
   else {
     _model = new Acid_StrongBase_Titrations (null,null,getCodeBase(),this,null,true);
     _simulation = _model._getSimulation(); _view = _model._getView();
   }
   _simulation.initEmersion();
}
public void _reset () {  _model._reset();  }
public void _initialize () {  _model._initialize();  }
/**
 * Stopping the applet hands shutdown to the simulation rather than to the model.
 */
public void stop () {  _model.getSimulation().onExit();  }}
