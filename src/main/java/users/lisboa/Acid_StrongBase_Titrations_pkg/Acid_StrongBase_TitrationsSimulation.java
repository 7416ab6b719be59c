/*
 * Connects the titration model to its view and to the simulation runtime. The constructor
 * registers the model, creates the view and links both back into the model, then fixes the frame
 * rate and steps per display. Next it resets with autoplay off, adds three description pages and
 * chooses a locale. setViewLocale sets the texts, number formats, icons and sizes of the named
 * view elements, and getWindowsList names the two fixed windows.
 */
package users.lisboa.Acid_StrongBase_Titrations_pkg;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.VideoUtil;

class Acid_StrongBase_TitrationsSimulation extends Simulation {public Acid_StrongBase_TitrationsSimulation (Acid_StrongBase_Titrations _model,String _simName,Frame _simFrame,URL _simCodebase, boolean autoplayFirst) {  
   videoUtil = new VideoUtil();
   // Any exception while reading the osp_ejs property is treated as not running under EJS.
   try { setUnderEjs("true".equals(System.getProperty("osp_ejs"))); } catch (Exception exc) { setUnderEjs  (false); }
   setCodebase(_simCodebase);
   setModel(_model);
   _model._simulation =  this ;
   // The view is stored in the model before setView, so the model already holds it during the
   // view's setup.
   setView (_model._view = new Acid_StrongBase_TitrationsView(this,_simName,_simFrame) ) ;
   if (_model._isApplet()) {
     _model._getApplet().captureWindow(_model,"frame");
   }
   setFPS(20);
   setStepsPerDisplay( _model._getPreferredStepsPerDisplay() );
   // Both branches leave autoplay off and reset; they differ only in whether autoplay is set
   // before or after the reset.
   if (autoplayFirst) {
      setAutoplay(false);
      reset();
   }
   else {
      reset();
      setAutoplay( false );
   }
   addDescriptionPage ("Introduction", 647, 300, true);
   addDescriptionPage ("Equations", 647, 300, true);
   addDescriptionPage ("Bisection method", 647, 300, true);
   recreateDescriptionPanel();
   // An applet's "locale" parameter selects the language when present; otherwise the simulation's
   // current locale item is applied again.
   if (_model._getApplet()!=null && _model._getApplet().getParameter("locale")!=null) setLocaleItem(LocaleItem.getLocaleItem ( _model._getApplet().getParameter("locale") ),false);
   else setLocaleItem(getLocaleItem(),false);
}
public List<String> getWindowsList() {
   // Returns a list with the names of all fixed windows. The ControlWindows are not included
   List<String> list = new ArrayList<String>();
   list.add("frame");
   list.add("dialog");
   return list;
}
public String getMainWindow() { return "frame"; }
/**
 * Elements fetched with no property set are only looked up. The "frame" size here differs from the
 * applet dimension the model reports.
 */
protected void setViewLocale() {   getView().getElement( "frame" ).setProperty("title","Acid- Strong Base Titrations for Indicators Choice").setProperty("size","599,354") ;
   getView().getElement( "leftPanel"  );
   getView().getElement( "label_acid" ).setProperty("text","Acid:") ;
   getView().getElement( "textField"  );
   getView().getElement( "label_base" ).setProperty("text","Base:") ;
   getView().getElement( "textField2"  );
   getView().getElement( "label_acid_conc" ).setProperty("text","Acid Conc. =") ;
   getView().getElement( "field" ).setProperty("format","0.00") ;
   getView().getElement( "label_Ka" ).setProperty("text","Ka =") ;
   getView().getElement( "field2" ).setProperty("format","0.00E0") ;
   getView().getElement( "label_init_vol" ).setProperty("text","Initial Vol. =") ;
   getView().getElement( "field3" ).setProperty("format","0.0") ;
   getView().getElement( "label_base_conc" ).setProperty("text","Base Conc. = ") ;
   getView().getElement( "field4" ).setProperty("format","0.00") ;
   getView().getElement( "twoStateButton" ).setProperty("tooltip","Play/Pause/Reset") .setProperty("textOn","") .setProperty("imageOn","/org/opensourcephysics/resources/controls/images/play.gif") .setProperty("textOff","") .setProperty("imageOff","/org/opensourcephysics/resources/controls/images/pause.gif") ;
   getView().getElement( "button" ).setProperty("text","") .setProperty("image","/org/opensourcephysics/resources/controls/images/reset.gif") .setProperty("tooltip","Reset") ;
   getView().getElement( "plottingPanel" ).setProperty("titleX","f") .setProperty("titleY","pH") ;
   getView().getElement( "trace"  );
   getView().getElement( "dialog" ).setProperty("title","Numerical data").setProperty("size","277,353") ;
   getView().getElement( "dataTable"  );
   super.setViewLocale();
}
}
