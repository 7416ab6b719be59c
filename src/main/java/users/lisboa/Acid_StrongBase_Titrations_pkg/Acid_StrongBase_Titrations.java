/*
 * Models the titration of an acid by a strong base, stepping the added-base fraction f from 0 to 2
 * in steps of 0.05. For each point it solves a cubic for a root by bisection and stores the root's
 * negative log10 as pH. The simulation framework calls the reset, initialize, step and update
 * hooks, and these run the enabled pages in a fixed order: the two initialization pages, then the
 * evolution page on each step, then the constraint page. Points up to f = 0.95 use BEP and points
 * from f = 1.0 on use EPAEP. One step after f = 1.0, the pH at that point is matched against a
 * nine-entry indicator table.
 */
package users.lisboa.Acid_StrongBase_Titrations_pkg;

import java.awt.Dimension;
import java.awt.Frame;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.swing.JComponent;
import javax.swing.JFrame;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Model;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.swing.ControlWindow;
import org.colos.ejs.library.utils.HtmlPageInfo;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.TranslatorUtil;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;

/**
 * _simulation and _view are assigned by the simulation's constructor while this model is still
 * being built, so they are usable once this class's constructor returns.
 */
public class Acid_StrongBase_Titrations extends Model {public Acid_StrongBase_TitrationsSimulation _simulation =  null;
public Acid_StrongBase_TitrationsView _view =  null;
public Acid_StrongBase_Titrations _model =  this;
/**
 * Maps a description page name to its pages, at most one per locale. It is created in the static
 * block and filled only through _addHtmlPageInfo.
 */
private static Map<String,Set<HtmlPageInfo>> __htmlPagesMap;

/**
 * Creates the set for a page name the first time that name is seen. A page whose locale string
 * does not resolve to a LocaleItem is dropped silently.
 */
public static void _addHtmlPageInfo (String className, String localeString, String pageTitle, String fileName) {
   Set<HtmlPageInfo> pgList = __htmlPagesMap.get(className);
   if (pgList==null) {
     pgList = new HashSet<HtmlPageInfo> ();
     __htmlPagesMap.put (className, pgList);
   }
   LocaleItem locale = LocaleItem.getLocaleItem ( localeString );
   if (locale!=null) pgList.add (new HtmlPageInfo (locale,pageTitle,fileName) );
}
/**
 * An exact locale match is returned at once. Otherwise the page whose locale is the default item
 * is returned, and null if the name has no pages or no default page exists; the set's iteration
 * order is unspecified.
 */
public static HtmlPageInfo _getHtmlPageClassInfo (String className, LocaleItem locale) {
   Set<HtmlPageInfo> pgList = __htmlPagesMap.get(className);
   if (pgList==null) return null;
   HtmlPageInfo defaultPage = null;
   for (HtmlPageInfo pg : pgList) {
      if (pg.getLocaleItem().isDefaultItem()) defaultPage = pg;
      if (pg.getLocaleItem().equals(locale)) return pg;
   }
   return defaultPage;
}
public HtmlPageInfo _getHtmlPageInfo (String className, LocaleItem locale) {
   return _getHtmlPageClassInfo ( className, locale );
   
}

public static String _getEjsModel () {  return "/users/lisboa/Acid_StrongBase_Titrations.xml";  }
public static String _getModelDirectory () {  return "users/lisboa/";  }
public static Dimension _getEjsAppletDimension () {  return new Dimension( 599, 377) ;  }
public static Set<String> _getEjsResources () {  return new HashSet<String>();  }
/**
 * Parses the launch options, adds the model directory to the resource search path, sets the
 * library path and registers the three description pages; it returns true once it reaches its end.
 */
public static boolean _common_initialization (String[] args) {
   String lookAndFeel = null;
   boolean decorateWindows = true;
   if (args!=null) for (int i=0;i<args.length;i++) {
     // "-_lookAndFeel" consumes the following argument as its value, so the loop skips over it.
     if (args[i].equals("-_lookAndFeel")) lookAndFeel = args[++i];
     else if (args[i].equals("-_decorateWindows")) decorateWindows = true;
     else if (args[i].equals("-_doNotDecorateWindows")) decorateWindows = false;
   }
   if (lookAndFeel!=null) OSPRuntime.setLookAndFeel(decorateWindows,lookAndFeel);
   String modelDirectory = _getModelDirectory();
   ResourceLoader.addSearchPath (modelDirectory);
   boolean done = false;
   // Each system property is read inside its own try, so a missing property or a security
   // exception only skips that one setting.
   try { if ("true".equals(System.getProperty("org.osp.launcher"))) OSPRuntime.setLauncherMode(true); } catch (Exception exc) {};
   try { if (System.getProperty("osp_ejs")!=null) { done=true; Simulation.setPathToLibrary("C:/Users/sampleuser/EJS/EJS_4.3.7/bin/config/"); } } catch (Exception exc) { done=false; }
   // The "screen" property is optional; when it is absent or not an integer, the parse throws and
   // the default screen is left unchanged.
   try { EjsControl.setDefaultScreen(Integer.parseInt(System.getProperty("screen"))); } catch (Exception exc) {};
   // done records whether the osp_ejs branch has already set the library path, so the path is set
   // exactly once on either route.
   if (!done) Simulation.setPathToLibrary("C:/Users/sampleuser/EJS/EJS_4.3.7/bin/config/");
   // The three pages are registered under the default locale, which is the fallback
   // _getHtmlPageClassInfo returns when no exact match exists.
   _addHtmlPageInfo ( "Introduction", "_default_", "Introduction", "./Acid_StrongBase_Titrations_Intro 1.html");
   _addHtmlPageInfo ( "Equations", "_default_", "Equations", "./Acid_StrongBase_Titrations_Intro 2.html");
   _addHtmlPageInfo ( "Bisection method", "_default_", "Bisection method", "./Acid_StrongBase_Titrations_Intro 3.html");
   return true;
}
public static void main(String[] args) {
   if (!_common_initialization (args)) {
     if (OSPRuntime.isLauncherMode()) return;
     System.exit(-1);
   }
   new Acid_StrongBase_Titrations (args);
}
/**
 * Embeds the model in a caller-supplied frame and returns the view component named "frame", or
 * null if initialization reports failure.
 */
public static JComponent getModelPane (String[] args, JFrame frame) {
   if (!_common_initialization (args)) return null;
   Acid_StrongBase_Titrations _model = new Acid_StrongBase_Titrations ("frame",frame,null,null,args,true) ;
   return (JComponent) _model._getView().getComponent("frame");
}

public Acid_StrongBase_Titrations () {  this(null,null,null,null,null,false);  }
public Acid_StrongBase_Titrations (String[] args) {  this(null,null,null,null,args,true);  }
/**
 * Control windows are kept hidden while the simulation and view are built, and released at the
 * end.
 */
public Acid_StrongBase_Titrations (String _simName,Frame _simFrame,URL _simCodebase,LauncherApplet _theApplet,String[] args,boolean autoplayFirst) {  
   ControlWindow.setKeepHidden(true);
   this.__theApplet = _theApplet;
   this.__theArguments = args;
   NumberFormat decimalFormat = NumberFormat.getInstance();
   if (decimalFormat instanceof DecimalFormat) {
     // When the default number format does not use '.' as its decimal separator, the format locale
     // is switched to US, so formatted values such as the equivalence-point pH use a dot.
     if (((DecimalFormat) decimalFormat).getDecimalFormatSymbols().getDecimalSeparator()!='.') Locale.setDefault(Locale.Category.FORMAT, Locale.US);
   }
   _simulation =  new Acid_StrongBase_TitrationsSimulation (this,_simName,_simFrame,_simCodebase,autoplayFirst) ;
   _view = (Acid_StrongBase_TitrationsView) _simulation.getView();
   _simulation.processArguments(args);
   ControlWindow.setKeepHidden(false);
}

public String _getClassEjsModel () {  return this._getEjsModel();  }
public Set<String> _getClassEjsResources () {  return this._getEjsResources();  }
public String _getClassModelDirectory () {  return this._getModelDirectory();  }
public View _getView () {  return this._view;  }
public Simulation _getSimulation () {  return _simulation;  }
public int _getPreferredStepsPerDisplay () {  return 1; }
/**
 * Allocates the arrays and restores the *0 inputs and constants. The working values (Acid, CA, VA
 * and so on) are only copied from these in _initialization1.
 */
public void _resetModel () {
_isEnabled_initialization1 = true ;
_isEnabled_initialization2 = true ;
_isEnabled_evolution1 = true ;
_isEnabled_constraints1 = true ;
  // 41 entries hold points i = 0..40, that is f = 0, 0.05, ..., 2.0.
  f = new double[41];
   pH = new double[41];
   dataRow = new double[2];
   IndName = new String[9];
   IndColor = new String[9];
   LI = new double[9];
   LS = new double[9];
   Acid0 =  "Acetic" ;
   Base0 =  "NaOH" ;
   CA0 =  0.1 ;
   Ka0 =  1.85E-5 ;
   CB0 =  0.1 ;
   VA0 =  50 ;
   Kw =  0.00000000000001 ;
   TolBEP =  0.000000000000001 ;
   TolEPAEP =  0.000000000000001 ;
}
public void _initializeSolvers () {
 }
/**
 * Runs the input setup before the indicator table; a page that sets __shouldBreak stops the pages
 * after it.
 */
public void _initializeModel () { __shouldBreak = false;
  if( _isEnabled_initialization1 )  _initialization1 ();
  if( __shouldBreak )  return;
  if( _isEnabled_initialization2 )  _initialization2 ();
  if( __shouldBreak )  return;
 _initializeSolvers ();
}
public void _automaticResetSolvers () {
 }
public void _resetSolvers () {
 }
public void _stepModel () {  __shouldBreak = false;
  if( _isEnabled_evolution1 )  _evolution1 ();
  if( __shouldBreak )  return;
 }
public void _updateModel () {  __shouldBreak = false;
  if( _isEnabled_constraints1 )  _constraints1 ();
  if( __shouldBreak )  return;
 }
/**
 * Ends the simulation and drops the arrays, so no stepping or view access should follow.
 */
public void _freeMemory () {
getSimulation().setEnded();
f = null;
   pH = null;
   dataRow = null;
   IndName = null;
   IndColor = null;
   LI = null;
   LS = null;
 System.gc ();
}
public String Acid =  "" ;
public String Base =  "" ;
public double CA ;
public double Ka ;
public double VA ;
public double CB ;
/**
 * NA and NB are amounts, volume times concentration divided by 1000. AT and BT are those amounts
 * spread over the total volume VT, with the factor 1000 restored.
 */
public double NA ;
public double NB ;
public double VB ;
public double AT ;
public double BT ;
public double VT ;
/**
 * ST and BE are used only from f = 1.0 on: ST is the acid amount over VT, and BE is the base in
 * excess of the acid over VT.
 */
public double ST ;
public double BE ;
public double[] f ;
public double[] pH ;
/**
 * The lower and upper ends of the bisection bracket; findRoot narrows them in place.
 */
public double X1 ;
public double X2 ;
public double[] dataRow ;
public int i ;
public String[] IndName ;
public String[] IndColor ;
public double[] LI ;
public double[] LS ;
public String ind1 =  "" ;
public String ind2 =  "" ;
/**
 * Editable inputs; _initialization1 copies them into the working fields.
 */
public String Acid0 =  "Acetic" ;
public String Base0 =  "NaOH" ;
public double CA0 =  0.1 ;
public double Ka0 =  1.85E-5 ;
public double CB0 =  0.1 ;
public double VA0 =  50 ;
public double Kw =  0.00000000000001 ;
public double TolBEP =  0.000000000000001 ;
public double TolEPAEP =  0.000000000000001 ;
private boolean _isEnabled_initialization1 = true;
private boolean _isEnabled_initialization2 = true;
private boolean _isEnabled_evolution1 = true;
private boolean _isEnabled_constraints1 = true;

static {
   __translatorUtil = new TranslatorUtil();
   __htmlPagesMap = new HashMap<String,Set<HtmlPageInfo>>();
}

/**
 * Page names are matched exactly. An unknown name only prints a warning, and the flag it would
 * have set keeps its value.
 */
public void _setPageEnabled (String pageName, boolean isEnabled) {
   boolean pageFound = false;
   if ("Init Main Var".equals(pageName)) {
     pageFound = true;
     _isEnabled_initialization1 = isEnabled;
   }
   if ("Set indicators table".equals(pageName)) {
     pageFound = true;
     _isEnabled_initialization2 = isEnabled;
   }
   if ("Evol Page".equals(pageName)) {
     pageFound = true;
     _isEnabled_evolution1 = isEnabled;
   }
   if ("fixed".equals(pageName)) {
     pageFound = true;
     _isEnabled_constraints1 = isEnabled;
   }
   if (!pageFound) System.out.println("_setPageEnabled() warning. Page not found: "+pageName);
}

/**
 * Sets up point 0, where no base has been added. With the defaults, NA = 50*0.1/1000 = 0.005, NB =
 * 0, VT = 50, AT = 0.1 and BT = 0.
 */
public void _initialization1 () {
 
i=0;
   Acid =  Acid0 ;
   Base =  Base0 ;
   CA =  CA0 ;
   Ka =  Ka0 ;
   CB =  CB0 ;
   VA =  VA0 ;
   NA =  VA0*CA0/1000 ;
   f[i] =  0 ;
   NB =  f[i]*NA ;
   VB =  1000*NB/CB ;
   VT =  VA+VB ;
   AT =  1000*NA/VT ;
   BT =  1000*NB/VT ;
   X1 =  0 ;
   // The upper end AT + sqrt(Kw) = 0.1 + 1e-7 with the defaults; BEP is negative at X = 0 (it
   // gives -Ka*Kw), so the bracket needs a positive value at X2.
   X2 =  AT+Math.sqrt(Kw) ;
   findRoot (TolBEP,0,i);
   ind1 =  "" ;
   ind2 =  "" ;
 }

/**
 * Fixed table of nine indicators. LI and LS are the lower and upper pH ends of each range, and the
 * same index links name, range and colour text.
 */
public void _initialization2 () {
 
IndName[0] =  "ThymolBlue" ;
   LI[0] =  1.2 ;
   LS[0] =  2.8 ;
   IndColor[0] =  "Red to Yellow" ;
   IndName[1] =  "MethylOrange" ;
   LI[1] =  2.1 ;
   LS[1] =  4.4 ;
   IndColor[1] =  "Orange to Yellow" ;
   IndName[2] =  "MethylRed" ;
   LI[2] =  4.2 ;
   LS[2] =  6.3 ;
   IndColor[2] =  "Red to Yellow" ;
   IndName[3] =  "BromothymolBlue" ;
   LI[3] =  6.0 ;
   LS[3] =  7.6 ;
   IndColor[3] =  "Yellow to Blue" ;
   IndName[4] =  "PhenolRed" ;
   LI[4] =  6.4 ;
   LS[4] =  8.0 ;
   IndColor[4] =  "Yellow to Red" ;
   IndName[5] =  "CresolRed" ;
   LI[5] =  7.2 ;
   LS[5] =  8.8 ;
   IndColor[5] =  "Yellow to Red" ;
   IndName[6] =  "Phenolphtalein" ;
   LI[6] =  8.3 ;
   LS[6] =  10 ;
   IndColor[6] =  "Colorless to ReddishPink" ;
   IndName[7] =  "Tymolphtalein" ;
   LI[7] =  9.0 ;
   LS[7] =  10.5 ;
   IndColor[7] =  "Colorless to Blue" ;
   IndName[8] =  "AlizarinYellow" ;
   LI[8] =  10.1 ;
   LS[8] =  12 ;
   IndColor[8] =  "Yellow to Magenta" ;
 }

/**
 * Advances one point per step. Stepping pauses when i reaches 40, and at 41 the indicator is
 * cleared and the model is reset.
 */
public void _evolution1 () {
 
i=i+1 ;
   if (i==40){
     _pause () ;
   }
   if (i==41){
     ind1 =  "" ;
     _reset () ;
   }
   // At i = 21, point 20 (f = 1.0) has just been computed, so its pH is ready for matching.
   if (i==21){
     int k ;
     for (k=0 ; k <=8 ; k++ ){
         double E ;
         E =  LI[k]+LS[k] ;
         E =  E/2 ;
         // An indicator matches when the midpoint of its range is within 0.5 of pH[20]. The first
         // match in table order wins, and if none matches ind1 and ind2 keep their previous
         // values. For example, index 6 has midpoint (8.3+10)/2 = 9.15.
         if (Math.abs(pH[20]-E)<0.5){
           ind1 =  IndName[k] ;
           ind2 =  IndColor[k] ;
           break;
         }
     }
   }
   // Points 1..19 (f up to 0.95) leave acid in excess and are solved with BEP over [0, AT +
   // sqrt(Kw)].
   if (i<=19){
     f[i] =  i*5.0/100 ;
     NB =  f[i]*NA ;
     VB =  1000*NB/CB ;
     VT =  VA+VB ;
     AT =  1000*NA/VT ;
     BT =  1000*NB/VT ;
     X1 =  0 ;
     X2 =  AT+Math.sqrt(Kw) ;
     findRoot (TolBEP,0,i);
   }
   else {
     f[i] =  i*5.0/100 ;
     NB =  f[i]*NA ;
     VB =  1000*NB/CB ;
     VT =  VA+VB ;
     ST =  1000*NA/VT ;
     // At i = 20, NB equals NA, so BE = 0; beyond that point BE is positive. With the defaults at
     // i = 20, VT = 100 and ST = 0.05.
     BE =  1000*(NB-NA)/VT ;
     X1 =  0 ;
     // From f = 1.0 on, the root is searched only in [0, 1e-7], so the resulting pH is at least 7.
     X2 =  1E-7 ;
     findRoot (TolEPAEP,1,i);
   }
 }

/**
 * Exposes the current point as a two-element row of f and pH, refreshed after each step.
 */
public void _constraints1 () {
 
dataRow[0] =  f[i] ;
   dataRow[1] =  pH[i] ;
 }

/**
 * Bisection on BEP (region == 0) or EPAEP (any other value) over [X1, X2]. The function must have
 * opposite signs at the two ends, or the bracket just collapses toward one end. It stops once the
 * width is at most Tol and stores -log10 of the midpoint as pH[point]. X1 and X2 are left at the
 * final bracket.
 */
public void findRoot (double Tol,int region,int point) { 
  double y1 =0, y2=0,yMid=0,temp=0;
   if (region==0){
     y1 =  BEP (X1);
     y2 =  BEP (X2);
   }
   else{
     y1 =  EPAEP (X1);
     y2 =  EPAEP (X2);
   }
   // Each pass halves the bracket. With the BEP bracket of about 0.1 and Tol = 1e-15 it takes 47
   // passes (0.1/2^47 ≈ 7.1e-16); the EPAEP bracket of 1e-7 takes 27.
   while (true){
     if (Math.abs(X1-X2)>Tol){
       double E ; 
       E =  (X1+X2)/2 ;
       if (region==0){
         y1 =  BEP (X1);
         yMid =  BEP (E);
       }
       else{
         y1 =  EPAEP (X1);
         yMid =  EPAEP (E);
       }
       // If the value at the midpoint has the same sign as at X1, the sign change lies in the
       // upper half, so X1 moves up; otherwise X2 moves down.
       if (y1*yMid>0){
         X1 =  E ;
       }
       else{
         X2 =  E ;
       }
     }
     else{
       break;
     }
   }
   temp =  (X1+X2)/2 ;
   pH[point] =  -Math.log10(temp);
 }

/**
 * Cubic in X whose coefficients combine Ka, Kw, AT and BT; findRoot reads its root as the value
 * whose negative log10 is the pH.
 */
public double BEP (double X) { 
  double W =0;
   W =  X*X*X + (Ka+BT)*X*X + (Ka*BT-Ka*AT-Kw)*X - Ka*Kw ;
   return W;
 }

/**
 * Cubic in X like BEP, but with coefficients from ST and BE, for points from f = 1.0 on.
 */
public double EPAEP (double X) { 
  double W =0;
   W =  X*X*X + (BE+ST+Ka)*X*X - (Kw-BE*Ka)*X - Ka*Kw ;
   return W;
 }


/**
 * The input fields can be edited only while paused, and their actions re-run initialization, which
 * restarts from point 0 with the entered values.
 */
public boolean _method_for_textField_editable() {   return _isPaused() ; }
public void _method_for_textField_action() {  _initialize () ; }
public boolean _method_for_textField2_editable() {   return _isPaused() ; }
public void _method_for_textField2_action() {  _initialize () ; }
public boolean _method_for_field_editable() {   return _isPaused() ; }
public void _method_for_field_action() {  _initialize () ; }
public boolean _method_for_field2_editable() {   return _isPaused() ; }
public void _method_for_field2_action() {  _initialize () ; }
public boolean _method_for_field3_editable() {   return _isPaused() ; }
public void _method_for_field3_action() {  _initialize () ; }
public boolean _method_for_field4_editable() {   return _isPaused() ; }
public void _method_for_field4_action() {  _initialize () ; }
public void _method_for_twoStateButton_actionOn() {  _play () ; }
public void _method_for_twoStateButton_actionOff() {  _pause () ; }
public void _method_for_button_action() {  _reset () ; }
public String _method_for_plottingPanel_TRmessage() {  return "IndicatorColorChange: "+ind2; }
/**
 * pH[20] is the point at f = 1.0, when base and acid amounts are equal.
 */
public String _method_for_plottingPanel_BLmessage() {  return "EqPoint, pH ="+_format(pH[20],"0.00"); }
public String _method_for_plottingPanel_BRmessage() {  return "Indicator: "+ind1; }
public String[] _method_for_dataTable_columnNames() {  return new String[] {"#","f","pH"}; }
}
