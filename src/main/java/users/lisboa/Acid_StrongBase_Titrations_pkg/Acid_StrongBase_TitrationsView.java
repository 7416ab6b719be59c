/*
 * Connects a titration model's public fields to a Swing window of labelled inputs, a pH-versus-f
 * plot and a data table, all addressed by variable name. The constructor links view and model both
 * ways, builds every widget on the event-dispatch thread through createControl, then registers one
 * listener per model variable. Values flow in two directions: read(String) copies a control's
 * value into the matching model field, and propagateValues copies model fields back out to the
 * controls. A per-variable flag joins the two: blockVariable turns it off, and read(String) or
 * reset turns it on again. Widget actions and dynamic properties are strings naming model methods,
 * resolved at run time against the targets registered in the constructor.
 */
package users.lisboa.Acid_StrongBase_Titrations_pkg;

import java.awt.Component;
import java.awt.Frame;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.displayejs.ControlTrace;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlDataTable;
import org.colos.ejs.library.control.swing.ControlDialog;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlLabel;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlParsedNumberField;
import org.colos.ejs.library.control.swing.ControlPlottingPanel;
import org.colos.ejs.library.control.swing.ControlTextField;
import org.colos.ejs.library.control.swing.ControlTwoStateButton;
import org.opensourcephysics.displayejs.InteractiveTrace;
import org.opensourcephysics.drawing2d.PlottingPanel2D;

/**
 * A single view object acts as both the control registry inherited from EjsControl and the View
 * the simulation drives. Its state is the two model references, one flag per model variable and
 * one public field per widget built in createControl.
 */
class Acid_StrongBase_TitrationsView extends EjsControl implements View {

  /**
   * Kept so that propagateValues can report the simulation's play and pause state to the controls.
   */
  private Acid_StrongBase_TitrationsSimulation _simulation;
  /**
   * The model whose public fields read(String) writes and propagateValues reads. The constructor
   * also stores this view in the model's _view field, so each object can reach the other.
   */
  private Acid_StrongBase_Titrations _model; 

  // THIS IS THE CONSTRUCTOR
  public Acid_StrongBase_TitrationsView(Acid_StrongBase_TitrationsSimulation _simulation, java.lang.String _simName, Frame _frame) {
    // The superclass receives the simulation, its name and the host frame before any element or
    // target exists.
    super(_simulation, _simName, _frame); 

    this._simulation = _simulation; 
    // getModel is cast to the concrete model class, because read(String) and propagateValues touch
    // that class's fields directly.
    this._model = (Acid_StrongBase_Titrations) _simulation.getModel(); 
    _model._view = this; 
    // The names "_simulation" and "_model" registered here are the prefixes used by the action and
    // property strings in createControl, such as "_model._method_for_button_action()". Those
    // strings can only resolve once these targets exist.
    addTarget("_simulation",_simulation); 
    addTarget("_model",_model); 
    // The model is reset before initialize and the first update, so its fields already hold their
    // starting values when they are first read.
    this._model._resetModel();
    initialize(); 
    // Simulation updates are switched off while widgets are built. They are switched back on only
    // after the second update below.
    setUpdateSimulation(false); 

     // The codebase is taken from the jnlp.codebase system property. If that property is missing,
     // the URL constructor throws, the exception is caught here, and construction continues with
     // no user codebase set.
     try { 
       this.setUserCodebase(new java.net.URL(System.getProperty("jnlp.codebase"))); 
    } 
    catch (Exception _exc) { 
    }

    // This first update runs before any widget exists.
    update();
    // createControl must run on the event-dispatch thread. When the constructor is already on that
    // thread it calls createControl directly, because SwingUtilities.invokeAndWait throws an Error
    // if it is called from the dispatch thread itself.
    if(javax.swing.SwingUtilities.isEventDispatchThread()) { 
      createControl();
    } else {
      try { 
        // invokeAndWait blocks until createControl has finished, so every widget field is assigned
        // before the constructor moves on.
        javax.swing.SwingUtilities.invokeAndWait(new java.lang.Runnable() {
          public void run() {
            createControl();
          }
            });
            } 
            catch (java.lang.reflect.InvocationTargetException _exc) { 
              // If createControl throws or the wait is interrupted, the trace is printed and
              // construction carries on. Some widget fields may then still be null.
              _exc.printStackTrace(); 
              } catch (java.lang.InterruptedException _exc) { 
                 _exc.printStackTrace(); 
                 }
    }
  

    // Menu entries for the elements are added only after createControl has registered them.
    addElementsMenuEntries(); 

    // This second update runs now that the widgets exist, so their bound values get filled from
    // the model.
    update(); 

    setUpdateSimulation(true); 

 // Listeners are attached last, once all elements are built. Each of the 35 variable names that
 // read(String) handles gets the expression apply with that same name. The names must match the
 // string tests in read(String) and blockVariable exactly.
 addListener("Acid","apply(\"Acid\")");
 addListener("Base","apply(\"Base\")");
 addListener("CA","apply(\"CA\")");
 addListener("Ka","apply(\"Ka\")");
 addListener("VA","apply(\"VA\")");
 addListener("CB","apply(\"CB\")");
 addListener("NA","apply(\"NA\")");
 addListener("NB","apply(\"NB\")");
 addListener("VB","apply(\"VB\")");
 addListener("AT","apply(\"AT\")");
 addListener("BT","apply(\"BT\")");
 addListener("VT","apply(\"VT\")");
 addListener("ST","apply(\"ST\")");
 addListener("BE","apply(\"BE\")");
 addListener("f","apply(\"f\")");
 addListener("pH","apply(\"pH\")");
 addListener("X1","apply(\"X1\")");
 addListener("X2","apply(\"X2\")");
 addListener("dataRow","apply(\"dataRow\")");
 addListener("i","apply(\"i\")");
 addListener("IndName","apply(\"IndName\")");
 addListener("IndColor","apply(\"IndColor\")");
 addListener("LI","apply(\"LI\")");
 addListener("LS","apply(\"LS\")");
 addListener("ind1","apply(\"ind1\")");
 addListener("ind2","apply(\"ind2\")");
 addListener("Acid0","apply(\"Acid0\")");
 addListener("Base0","apply(\"Base0\")");
 addListener("CA0","apply(\"CA0\")");
 addListener("Ka0","apply(\"Ka0\")");
 addListener("CB0","apply(\"CB0\")");
 addListener("VA0","apply(\"VA0\")");
 addListener("Kw","apply(\"Kw\")");
 addListener("TolBEP","apply(\"TolBEP\")");
 addListener("TolEPAEP","apply(\"TolEPAEP\")");

  } // end of constructor



  /**
   * Does nothing. All transfer from controls to the model goes through read(String), one variable
   * at a time.
   */
  public void read() { 
  } // end of read() method body




  /**
   * Tests the name against each variable in turn, with plain if rather than else-if. The names are
   * distinct, so at most one branch matches, and an unknown name changes nothing. A matching
   * branch also sets that variable's flag back to true, undoing any earlier blockVariable call.
   */
  public void read(java.lang.String _variableName) { 
    if("Acid".equals(_variableName)) { 
       // String and scalar values replace the model field outright. Numeric fields are read with
       // getDouble, except i, which is read with getInt.
       _model.Acid = getString("Acid"); 
       __Acid_canBeChanged__ = true; 
    } // end if block
    if("Base".equals(_variableName)) { 
       _model.Base = getString("Base"); 
       __Base_canBeChanged__ = true; 
    } // end if block
    if("CA".equals(_variableName)) { 
       _model.CA = getDouble("CA"); 
       __CA_canBeChanged__ = true; 
    } // end if block
    if("Ka".equals(_variableName)) { 
       _model.Ka = getDouble("Ka"); 
       __Ka_canBeChanged__ = true; 
    } // end if block
    if("VA".equals(_variableName)) { 
       _model.VA = getDouble("VA"); 
       __VA_canBeChanged__ = true; 
    } // end if block
    if("CB".equals(_variableName)) { 
       _model.CB = getDouble("CB"); 
       __CB_canBeChanged__ = true; 
    } // end if block
    if("NA".equals(_variableName)) { 
       _model.NA = getDouble("NA"); 
       __NA_canBeChanged__ = true; 
    } // end if block
    if("NB".equals(_variableName)) { 
       _model.NB = getDouble("NB"); 
       __NB_canBeChanged__ = true; 
    } // end if block
    if("VB".equals(_variableName)) { 
       _model.VB = getDouble("VB"); 
       __VB_canBeChanged__ = true; 
    } // end if block
    if("AT".equals(_variableName)) { 
       _model.AT = getDouble("AT"); 
       __AT_canBeChanged__ = true; 
    } // end if block
    if("BT".equals(_variableName)) { 
       _model.BT = getDouble("BT"); 
       __BT_canBeChanged__ = true; 
    } // end if block
    if("VT".equals(_variableName)) { 
       _model.VT = getDouble("VT"); 
       __VT_canBeChanged__ = true; 
    } // end if block
    if("ST".equals(_variableName)) { 
       _model.ST = getDouble("ST"); 
       __ST_canBeChanged__ = true; 
    } // end if block
    if("BE".equals(_variableName)) { 
       _model.BE = getDouble("BE"); 
       __BE_canBeChanged__ = true; 
    } // end if block
    if("f".equals(_variableName)) { 
       // An array value is copied element by element into the model's existing array, so the array
       // reference held by the model stays the same. The copy stops at the shorter of the two
       // lengths. For example, a 5-element control value and a 3-element model f copy only indices
       // 0 to 2. A 2-element value would change indices 0 and 1 and leave index 2 as it was.
       double[] _array = (double[]) getValue("f").getObject(); 
       int _length = _array.length; 
       if(_length > _model.f.length) { 
          _length = _model.f.length; 
       }
       for(int _i = 0; _i<_length; _i++) { 
          _model.f[_i] = _array[_i]; 
       }
       __f_canBeChanged__ = true; 
    } // end if block
    if("pH".equals(_variableName)) { 
       double[] _array = (double[]) getValue("pH").getObject(); 
       int _length = _array.length; 
       if(_length > _model.pH.length) { 
          _length = _model.pH.length; 
       }
       for(int _i = 0; _i<_length; _i++) { 
          _model.pH[_i] = _array[_i]; 
       }
       __pH_canBeChanged__ = true; 
    } // end if block
    if("X1".equals(_variableName)) { 
       _model.X1 = getDouble("X1"); 
       __X1_canBeChanged__ = true; 
    } // end if block
    if("X2".equals(_variableName)) { 
       _model.X2 = getDouble("X2"); 
       __X2_canBeChanged__ = true; 
    } // end if block
    if("dataRow".equals(_variableName)) { 
       // dataRow uses the same clipped copy. Its model array is the row that the data table in
       // createControl takes as input.
       double[] _array = (double[]) getValue("dataRow").getObject(); 
       int _length = _array.length; 
       if(_length > _model.dataRow.length) { 
          _length = _model.dataRow.length; 
       }
       for(int _i = 0; _i<_length; _i++) { 
          _model.dataRow[_i] = _array[_i]; 
       }
       __dataRow_canBeChanged__ = true; 
    } // end if block
    if("i".equals(_variableName)) { 
       // i is the only variable read as an int.
       _model.i = getInt("i"); 
       __i_canBeChanged__ = true; 
    } // end if block
    if("IndName".equals(_variableName)) { 
       // String arrays such as IndName and IndColor follow the same clipped element-by-element
       // copy as the double arrays.
       String[] _array = (String[]) getValue("IndName").getObject(); 
       int _length = _array.length; 
       if(_length > _model.IndName.length) { 
          _length = _model.IndName.length; 
       }
       for(int _i = 0; _i<_length; _i++) { 
          _model.IndName[_i] = _array[_i]; 
       }
       __IndName_canBeChanged__ = true; 
    } // end if block
    if("IndColor".equals(_variableName)) { 
       String[] _array = (String[]) getValue("IndColor").getObject(); 
       int _length = _array.length; 
       if(_length > _model.IndColor.length) { 
          _length = _model.IndColor.length; 
       }
       for(int _i = 0; _i<_length; _i++) { 
          _model.IndColor[_i] = _array[_i]; 
       }
       __IndColor_canBeChanged__ = true; 
    } // end if block
    if("LI".equals(_variableName)) { 
       // LI and LS use the same clipped copy, so a shorter control value leaves the model's
       // trailing entries untouched.
       double[] _array = (double[]) getValue("LI").getObject(); 
       int _length = _array.length; 
       if(_length > _model.LI.length) { 
          _length = _model.LI.length; 
       }
       for(int _i = 0; _i<_length; _i++) { 
          _model.LI[_i] = _array[_i]; 
       }
       __LI_canBeChanged__ = true; 
    } // end if block
    if("LS".equals(_variableName)) { 
       double[] _array = (double[]) getValue("LS").getObject(); 
       int _length = _array.length; 
       if(_length > _model.LS.length) { 
          _length = _model.LS.length; 
       }
       for(int _i = 0; _i<_length; _i++) { 
          _model.LS[_i] = _array[_i]; 
       }
       __LS_canBeChanged__ = true; 
    } // end if block
    if("ind1".equals(_variableName)) { 
       _model.ind1 = getString("ind1"); 
       __ind1_canBeChanged__ = true; 
    } // end if block
    if("ind2".equals(_variableName)) { 
       _model.ind2 = getString("ind2"); 
       __ind2_canBeChanged__ = true; 
    } // end if block
    if("Acid0".equals(_variableName)) { 
       _model.Acid0 = getString("Acid0"); 
       __Acid0_canBeChanged__ = true; 
    } // end if block
    if("Base0".equals(_variableName)) { 
       _model.Base0 = getString("Base0"); 
       __Base0_canBeChanged__ = true; 
    } // end if block
    if("CA0".equals(_variableName)) { 
       _model.CA0 = getDouble("CA0"); 
       __CA0_canBeChanged__ = true; 
    } // end if block
    if("Ka0".equals(_variableName)) { 
       _model.Ka0 = getDouble("Ka0"); 
       __Ka0_canBeChanged__ = true; 
    } // end if block
    if("CB0".equals(_variableName)) { 
       _model.CB0 = getDouble("CB0"); 
       __CB0_canBeChanged__ = true; 
    } // end if block
    if("VA0".equals(_variableName)) { 
       _model.VA0 = getDouble("VA0"); 
       __VA0_canBeChanged__ = true; 
    } // end if block
    if("Kw".equals(_variableName)) { 
       _model.Kw = getDouble("Kw"); 
       __Kw_canBeChanged__ = true; 
    } // end if block
    if("TolBEP".equals(_variableName)) { 
       _model.TolBEP = getDouble("TolBEP"); 
       __TolBEP_canBeChanged__ = true; 
    } // end if block
    if("TolEPAEP".equals(_variableName)) { 
       _model.TolEPAEP = getDouble("TolEPAEP"); 
       __TolEPAEP_canBeChanged__ = true; 
    } // end if block
  } // end of read(String _variableName) method body



  /**
   * Each call first pushes the simulation's playing and paused state under "_isPlaying" and
   * "_isPaused". The two-state button in createControl is bound to "_isPaused".
   */
  @Override
  public void propagateValues() { 
    setValue("_isPlaying", _simulation.isPlaying()); 
    setValue("_isPaused", _simulation.isPaused()); 

    // A model value is pushed to its control only while its flag is true. While a variable is
    // blocked, its control keeps whatever value it currently shows, and the model value is not
    // written over it.
    if (__Acid_canBeChanged__) {
      setValue("Acid",_model.Acid); 
    }

    if (__Base_canBeChanged__) {
      setValue("Base",_model.Base); 
    }

    if (__CA_canBeChanged__) {
      setValue("CA",_model.CA); 
    }

    if (__Ka_canBeChanged__) {
      setValue("Ka",_model.Ka); 
    }

    if (__VA_canBeChanged__) {
      setValue("VA",_model.VA); 
    }

    if (__CB_canBeChanged__) {
      setValue("CB",_model.CB); 
    }

    if (__NA_canBeChanged__) {
      setValue("NA",_model.NA); 
    }

    if (__NB_canBeChanged__) {
      setValue("NB",_model.NB); 
    }

    if (__VB_canBeChanged__) {
      setValue("VB",_model.VB); 
    }

    if (__AT_canBeChanged__) {
      setValue("AT",_model.AT); 
    }

    if (__BT_canBeChanged__) {
      setValue("BT",_model.BT); 
    }

    if (__VT_canBeChanged__) {
      setValue("VT",_model.VT); 
    }

    if (__ST_canBeChanged__) {
      setValue("ST",_model.ST); 
    }

    if (__BE_canBeChanged__) {
      setValue("BE",_model.BE); 
    }

    if (__f_canBeChanged__) {
      // Arrays are passed as the model's own array objects under their variable names. The trace
      // reads f and pH, and the data table reads dataRow.
      setValue("f",_model.f); 
    }

    if (__pH_canBeChanged__) {
      setValue("pH",_model.pH); 
    }

    if (__X1_canBeChanged__) {
      setValue("X1",_model.X1); 
    }

    if (__X2_canBeChanged__) {
      setValue("X2",_model.X2); 
    }

    if (__dataRow_canBeChanged__) {
      setValue("dataRow",_model.dataRow); 
    }

    if (__i_canBeChanged__) {
      setValue("i",_model.i); 
    }

    if (__IndName_canBeChanged__) {
      setValue("IndName",_model.IndName); 
    }

    if (__IndColor_canBeChanged__) {
      setValue("IndColor",_model.IndColor); 
    }

    if (__LI_canBeChanged__) {
      setValue("LI",_model.LI); 
    }

    if (__LS_canBeChanged__) {
      setValue("LS",_model.LS); 
    }

    if (__ind1_canBeChanged__) {
      setValue("ind1",_model.ind1); 
    }

    if (__ind2_canBeChanged__) {
      setValue("ind2",_model.ind2); 
    }

    if (__Acid0_canBeChanged__) {
      setValue("Acid0",_model.Acid0); 
    }

    if (__Base0_canBeChanged__) {
      setValue("Base0",_model.Base0); 
    }

    if (__CA0_canBeChanged__) {
      setValue("CA0",_model.CA0); 
    }

    if (__Ka0_canBeChanged__) {
      setValue("Ka0",_model.Ka0); 
    }

    if (__CB0_canBeChanged__) {
      setValue("CB0",_model.CB0); 
    }

    if (__VA0_canBeChanged__) {
      setValue("VA0",_model.VA0); 
    }

    if (__Kw_canBeChanged__) {
      setValue("Kw",_model.Kw); 
    }

    if (__TolBEP_canBeChanged__) {
      setValue("TolBEP",_model.TolBEP); 
    }

    if (__TolEPAEP_canBeChanged__) {
      setValue("TolEPAEP",_model.TolEPAEP); 
    }

  } // end of propagateValues() method body



  /**
   * Clears the flag for the named variable so that propagateValues stops pushing it. The block
   * lasts until read(String) is called with the same name, or until reset. An unknown name has no
   * effect.
   */
  public void blockVariable(java.lang.String _variableName) { 
    if("Acid".equals(_variableName)) { 
      __Acid_canBeChanged__ = false; 
    } // end if block
    if("Base".equals(_variableName)) { 
      __Base_canBeChanged__ = false; 
    } // end if block
    if("CA".equals(_variableName)) { 
      __CA_canBeChanged__ = false; 
    } // end if block
    if("Ka".equals(_variableName)) { 
      __Ka_canBeChanged__ = false; 
    } // end if block
    if("VA".equals(_variableName)) { 
      __VA_canBeChanged__ = false; 
    } // end if block
    if("CB".equals(_variableName)) { 
      __CB_canBeChanged__ = false; 
    } // end if block
    if("NA".equals(_variableName)) { 
      __NA_canBeChanged__ = false; 
    } // end if block
    if("NB".equals(_variableName)) { 
      __NB_canBeChanged__ = false; 
    } // end if block
    if("VB".equals(_variableName)) { 
      __VB_canBeChanged__ = false; 
    } // end if block
    if("AT".equals(_variableName)) { 
      __AT_canBeChanged__ = false; 
    } // end if block
    if("BT".equals(_variableName)) { 
      __BT_canBeChanged__ = false; 
    } // end if block
    if("VT".equals(_variableName)) { 
      __VT_canBeChanged__ = false; 
    } // end if block
    if("ST".equals(_variableName)) { 
      __ST_canBeChanged__ = false; 
    } // end if block
    if("BE".equals(_variableName)) { 
      __BE_canBeChanged__ = false; 
    } // end if block
    if("f".equals(_variableName)) { 
      __f_canBeChanged__ = false; 
    } // end if block
    if("pH".equals(_variableName)) { 
      __pH_canBeChanged__ = false; 
    } // end if block
    if("X1".equals(_variableName)) { 
      __X1_canBeChanged__ = false; 
    } // end if block
    if("X2".equals(_variableName)) { 
      __X2_canBeChanged__ = false; 
    } // end if block
    if("dataRow".equals(_variableName)) { 
      __dataRow_canBeChanged__ = false; 
    } // end if block
    if("i".equals(_variableName)) { 
      __i_canBeChanged__ = false; 
    } // end if block
    if("IndName".equals(_variableName)) { 
      __IndName_canBeChanged__ = false; 
    } // end if block
    if("IndColor".equals(_variableName)) { 
      __IndColor_canBeChanged__ = false; 
    } // end if block
    if("LI".equals(_variableName)) { 
      __LI_canBeChanged__ = false; 
    } // end if block
    if("LS".equals(_variableName)) { 
      __LS_canBeChanged__ = false; 
    } // end if block
    if("ind1".equals(_variableName)) { 
      __ind1_canBeChanged__ = false; 
    } // end if block
    if("ind2".equals(_variableName)) { 
      __ind2_canBeChanged__ = false; 
    } // end if block
    if("Acid0".equals(_variableName)) { 
      __Acid0_canBeChanged__ = false; 
    } // end if block
    if("Base0".equals(_variableName)) { 
      __Base0_canBeChanged__ = false; 
    } // end if block
    if("CA0".equals(_variableName)) { 
      __CA0_canBeChanged__ = false; 
    } // end if block
    if("Ka0".equals(_variableName)) { 
      __Ka0_canBeChanged__ = false; 
    } // end if block
    if("CB0".equals(_variableName)) { 
      __CB0_canBeChanged__ = false; 
    } // end if block
    if("VA0".equals(_variableName)) { 
      __VA0_canBeChanged__ = false; 
    } // end if block
    if("Kw".equals(_variableName)) { 
      __Kw_canBeChanged__ = false; 
    } // end if block
    if("TolBEP".equals(_variableName)) { 
      __TolBEP_canBeChanged__ = false; 
    } // end if block
    if("TolEPAEP".equals(_variableName)) { 
      __TolEPAEP_canBeChanged__ = false; 
    } // end if block
  } // end of blockVariable(String _variableName) method body


  /**
   * One flag per model variable, 35 in all, each starting true so that every variable is pushed
   * from the start. Only blockVariable sets a flag to false.
   */
  private boolean __Acid_canBeChanged__ = true, __Base_canBeChanged__ = true, __CA_canBeChanged__ = true, 
      __Ka_canBeChanged__ = true, __VA_canBeChanged__ = true, __CB_canBeChanged__ = true, __NA_canBeChanged__ = true, 
      __NB_canBeChanged__ = true, __VB_canBeChanged__ = true, __AT_canBeChanged__ = true, __BT_canBeChanged__ = true, 
      __VT_canBeChanged__ = true, __ST_canBeChanged__ = true, __BE_canBeChanged__ = true, __f_canBeChanged__ = true, 
      __pH_canBeChanged__ = true, __X1_canBeChanged__ = true, __X2_canBeChanged__ = true, 
      __dataRow_canBeChanged__ = true, __i_canBeChanged__ = true, __IndName_canBeChanged__ = true, 
      __IndColor_canBeChanged__ = true, __LI_canBeChanged__ = true, __LS_canBeChanged__ = true, __ind1_canBeChanged__ = true, 
      __ind2_canBeChanged__ = true, __Acid0_canBeChanged__ = true, __Base0_canBeChanged__ = true, __CA0_canBeChanged__ = true, 
      __Ka0_canBeChanged__ = true, __CB0_canBeChanged__ = true, __VA0_canBeChanged__ = true, __Kw_canBeChanged__ = true, 
      __TolBEP_canBeChanged__ = true, __TolEPAEP_canBeChanged__ = true;
  /**
   * Widgets are added in an order that puts each parent before the children that name it as
   * "parent": frame before leftPanel and plottingPanel, leftPanel before its inputs, plottingPanel
   * before trace, dialog before dataTable. Every element gets updateAfterModelAction() as its
   * second action, so each widget action is followed by that update.
   */
  private void createControl() {
        // An invisible 100 by 100 frame with waitForReset set. No field keeps a reference to it.
        addElement(new ControlFrame(),"_TOP_SECRET_").setProperty("waitForReset","true").setProperty("visible","false").setProperty("background","green").setProperty("size","100,100");
        // The main window: border layout, placed at 0,0 and sized 599 by 354. Its exit property is
        // true.
        frame = (Component) addElement(new ControlFrame(),"frame").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("exit","true").setProperty("waitForReset","true").setProperty("title","Acid- Strong Base Titrations for Indicators Choice").setProperty("layout","border").setProperty("visible","true").setProperty("location","0,0").setProperty("size","599,354").getObject();
        // The input column sits in the west of the frame. All fourteen labels, fields and buttons
        // that follow give it as their parent.
        leftPanel = (JPanel) addElement(new ControlPanel(),"leftPanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","west").setProperty("parent","frame").setProperty("layout","GRID:13,1,0,1").setProperty("visible","true").setProperty("borderType","LOWERED_ETCHED").getObject();
        label_acid = (JLabel) addElement(new ControlLabel(),"label_acid").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","leftPanel").setProperty("text","Acid:").setProperty("foreground","BLUE").getObject();
        // The acid name field is bound to Acid0, not Acid. Values between percent signs, such as
        // the editable setting, name model methods to be evaluated rather than literal values.
        textField = (JTextField) addElement(new ControlTextField(),"textField").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","leftPanel").setProperty("variable","Acid0").setProperty("editable","%_model._method_for_textField_editable()%").setProperty("action","_model._method_for_textField_action()").setProperty("visible","true").getObject();
        label_base = (JLabel) addElement(new ControlLabel(),"label_base").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","leftPanel").setProperty("text","Base:").setProperty("foreground","BLUE").getObject();
        // The base name field is bound to Base0. Its editable state and its action are both
        // supplied by model methods.
        textField2 = (JTextField) addElement(new ControlTextField(),"textField2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","leftPanel").setProperty("variable","Base0").setProperty("editable","%_model._method_for_textField2_editable()%").setProperty("action","_model._method_for_textField2_action()").getObject();
        label_acid_conc = (JLabel) addElement(new ControlLabel(),"label_acid_conc").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","leftPanel").setProperty("text","Acid Conc. =").setProperty("foreground","BLUE").getObject();
        // Parsed number field for CA0. With format 0.00, a value of 0.1 shows as 0.10.
        field = (JTextField) addElement(new ControlParsedNumberField(),"field").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","leftPanel").setProperty("variable","CA0").setProperty("format","0.00").setProperty("editable","%_model._method_for_field_editable()%").setProperty("action","_model._method_for_field_action()").getObject();
        label_Ka = (JLabel) addElement(new ControlLabel(),"label_Ka").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","leftPanel").setProperty("text","Ka =").setProperty("foreground","BLUE").getObject();
        // Ka0 uses the scientific format 0.00E0, so 0.000018 shows as 1.80E-5.
        field2 = (JTextField) addElement(new ControlParsedNumberField(),"field2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","leftPanel").setProperty("variable","Ka0").setProperty("format","0.00E0").setProperty("editable","%_model._method_for_field2_editable()%").setProperty("action","_model._method_for_field2_action()").getObject();
        label_init_vol = (JLabel) addElement(new ControlLabel(),"label_init_vol").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","leftPanel").setProperty("text","Initial Vol. =").setProperty("foreground","BLUE").getObject();
        // VA0 is shown with one decimal, so 25 shows as 25.0.
        field3 = (JTextField) addElement(new ControlParsedNumberField(),"field3").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","leftPanel").setProperty("variable","VA0").setProperty("format","0.0").setProperty("editable","%_model._method_for_field3_editable()%").setProperty("action","_model._method_for_field3_action()").getObject();
        label_base_conc = (JLabel) addElement(new ControlLabel(),"label_base_conc").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","leftPanel").setProperty("text","Base Conc. = ").setProperty("foreground","BLUE").getObject();
        // CB0 uses the same 0.00 format as the acid concentration field.
        field4 = (JTextField) addElement(new ControlParsedNumberField(),"field4").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","leftPanel").setProperty("variable","CB0").setProperty("format","0.00").setProperty("editable","%_model._method_for_field4_editable()%").setProperty("action","_model._method_for_field4_action()").getObject();
        // Bound to _isPaused, which propagateValues refreshes on each call. The button carries two
        // actions, actionOn and actionOff, each paired with an image: play for on and pause for
        // off.
        twoStateButton = (JButton) addElement(new ControlTwoStateButton(),"twoStateButton").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","leftPanel").setProperty("variable","_isPaused").setProperty("tooltip","Play/Pause/Reset").setProperty("textOn","").setProperty("imageOn","/org/opensourcephysics/resources/controls/images/play.gif").setProperty("actionOn","_model._method_for_twoStateButton_actionOn()").setProperty("textOff","").setProperty("imageOff","/org/opensourcephysics/resources/controls/images/pause.gif").setProperty("actionOff","_model._method_for_twoStateButton_actionOff()").getObject();
        // A separate reset button. It shows only an image, and its action is a model method.
        button = (JButton) addElement(new ControlButton(),"button").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","leftPanel").setProperty("text","").setProperty("image","/org/opensourcephysics/resources/controls/images/reset.gif").setProperty("action","_model._method_for_button_action()").setProperty("tooltip","Reset").getObject();
        // Fills the center of the frame. Both axes autoscale, starting from ranges of 0 to 2 for f
        // and 0 to 14 for pH. Three corner messages are computed by model methods.
        plottingPanel = (PlottingPanel2D) addElement(new ControlPlottingPanel(),"plottingPanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","frame").setProperty("autoscaleX","true").setProperty("autoscaleY","true").setProperty("minimumX","0").setProperty("maximumX","2.0").setProperty("minimumY","0").setProperty("maximumY","14").setProperty("titleX","f").setProperty("titleY","pH").setProperty("TRmessage","%_model._method_for_plottingPanel_TRmessage()%").setProperty("BLmessage","%_model._method_for_plottingPanel_BLmessage()%").setProperty("BRmessage","%_model._method_for_plottingPanel_BRmessage()%").getObject();
        // Plots the f array against the pH array as unconnected ellipse markers of size 6.
        // clearAtInput is true, and norepeat is set.
        trace = (InteractiveTrace) addElement(new ControlTrace(),"trace").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","plottingPanel").setProperty("x","f").setProperty("y","pH").setProperty("clearAtInput","true").setProperty("norepeat","true").setProperty("connected","false").setProperty("style","ELLIPSE").setProperty("markersize","6").setProperty("secondaryColor","RED").getObject();
        // A second window placed at x 620, just right of the 599-wide main frame. It cannot be
        // closed by the user.
        dialog = (JDialog) addElement(new ControlDialog(),"dialog").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("waitForReset","true").setProperty("title","Numerical data").setProperty("layout","border").setProperty("visible","true").setProperty("closable","false").setProperty("location","620,0").setProperty("size","277,353").getObject();
        // The table takes dataRow as its input row, with stride 2 and norepeat set. Its column
        // names come from a model method.
        dataTable = (org.opensourcephysics.display.DataPanel) addElement(new ControlDataTable(),"dataTable").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","dialog").setProperty("input","dataRow").setProperty("norepeat","true").setProperty("stride","2").setProperty("showRowNumber","false").setProperty("columnNames","%_model._method_for_dataTable_columnNames()%").setProperty("background","RED").getObject();
  }

  /**
   * Restores the fixed visual properties set in createControl, such as titles, texts, colours,
   * formats, images and axis ranges. It does not re-bind variables or actions.
   */
  @Override
  public void reset() {
    // Setting visible to true again reopens the main frame and the dialog if they had been hidden.
    getElement("frame").setProperty("title","Acid- Strong Base Titrations for Indicators Choice").setProperty("visible","true");
    getElement("leftPanel").setProperty("visible","true").setProperty("borderType","LOWERED_ETCHED");
    getElement("label_acid").setProperty("text","Acid:").setProperty("foreground","BLUE");
    getElement("textField").setProperty("visible","true");
    getElement("label_base").setProperty("text","Base:").setProperty("foreground","BLUE");
    getElement("textField2");
    getElement("label_acid_conc").setProperty("text","Acid Conc. =").setProperty("foreground","BLUE");
    getElement("field").setProperty("format","0.00");
    getElement("label_Ka").setProperty("text","Ka =").setProperty("foreground","BLUE");
    getElement("field2").setProperty("format","0.00E0");
    getElement("label_init_vol").setProperty("text","Initial Vol. =").setProperty("foreground","BLUE");
    getElement("field3").setProperty("format","0.0");
    getElement("label_base_conc").setProperty("text","Base Conc. = ").setProperty("foreground","BLUE");
    getElement("field4").setProperty("format","0.00");
    getElement("twoStateButton").setProperty("tooltip","Play/Pause/Reset").setProperty("textOn","").setProperty("imageOn","/org/opensourcephysics/resources/controls/images/play.gif").setProperty("textOff","").setProperty("imageOff","/org/opensourcephysics/resources/controls/images/pause.gif");
    getElement("button").setProperty("text","").setProperty("image","/org/opensourcephysics/resources/controls/images/reset.gif").setProperty("tooltip","Reset");
    // Axis limits go back to 0 to 2 and 0 to 14, while autoscale stays on.
    getElement("plottingPanel").setProperty("autoscaleX","true").setProperty("autoscaleY","true").setProperty("minimumX","0").setProperty("maximumX","2.0").setProperty("minimumY","0").setProperty("maximumY","14").setProperty("titleX","f").setProperty("titleY","pH");
    getElement("trace").setProperty("clearAtInput","true").setProperty("norepeat","true").setProperty("connected","false").setProperty("style","ELLIPSE").setProperty("markersize","6").setProperty("secondaryColor","RED");
    getElement("dialog").setProperty("title","Numerical data").setProperty("visible","true").setProperty("closable","false");
    getElement("dataTable").setProperty("norepeat","true").setProperty("stride","2").setProperty("showRowNumber","false").setProperty("background","RED");
    // resets all the variables marked as 'canBeChanged'
    __Acid_canBeChanged__ = true;
    __Base_canBeChanged__ = true;
    __CA_canBeChanged__ = true;
    __Ka_canBeChanged__ = true;
    __VA_canBeChanged__ = true;
    __CB_canBeChanged__ = true;
    __NA_canBeChanged__ = true;
    __NB_canBeChanged__ = true;
    __VB_canBeChanged__ = true;
    __AT_canBeChanged__ = true;
    __BT_canBeChanged__ = true;
    __VT_canBeChanged__ = true;
    __ST_canBeChanged__ = true;
    __BE_canBeChanged__ = true;
    __f_canBeChanged__ = true;
    __pH_canBeChanged__ = true;
    __X1_canBeChanged__ = true;
    __X2_canBeChanged__ = true;
    __dataRow_canBeChanged__ = true;
    __i_canBeChanged__ = true;
    __IndName_canBeChanged__ = true;
    __IndColor_canBeChanged__ = true;
    __LI_canBeChanged__ = true;
    __LS_canBeChanged__ = true;
    __ind1_canBeChanged__ = true;
    __ind2_canBeChanged__ = true;
    __Acid0_canBeChanged__ = true;
    __Base0_canBeChanged__ = true;
    __CA0_canBeChanged__ = true;
    __Ka0_canBeChanged__ = true;
    __CB0_canBeChanged__ = true;
    __VA0_canBeChanged__ = true;
    __Kw_canBeChanged__ = true;
    __TolBEP_canBeChanged__ = true;
    // Every flag is true again before super.reset runs, so propagation after the reset pushes all
    // variables.
    __TolEPAEP_canBeChanged__ = true;
    // end of reset block
    super.reset();
  } // end of reset method body

  // VARIABLE DECLARATION
  public java.awt.Component frame;

  /**
   * Widget fields are public and stay null until createControl assigns them on the event-dispatch
   * thread.
   */
  public javax.swing.JPanel leftPanel;

  public javax.swing.JLabel label_acid;

  /**
   * Field for the Acid0 name input. textField2 holds the Base0 input.
   */
  public javax.swing.JTextField textField;

  public javax.swing.JLabel label_base;

  public javax.swing.JTextField textField2;

  public javax.swing.JLabel label_acid_conc;

  /**
   * field through field4 are parsed number fields for CA0, Ka0, VA0 and CB0, in that order.
   */
  public javax.swing.JTextField field;

  public javax.swing.JLabel label_Ka;

  public javax.swing.JTextField field2;

  public javax.swing.JLabel label_init_vol;

  public javax.swing.JTextField field3;

  public javax.swing.JLabel label_base_conc;

  public javax.swing.JTextField field4;

  /**
   * Typed as JButton, holding the object returned for the two-state play and pause control.
   */
  public javax.swing.JButton twoStateButton;

  public javax.swing.JButton button;

  /**
   * The panel that holds the trace of pH against f.
   */
  public org.opensourcephysics.drawing2d.PlottingPanel2D plottingPanel;

  public org.opensourcephysics.displayejs.InteractiveTrace trace;

  public javax.swing.JDialog dialog;

  /**
   * The table inside the dialog that shows dataRow values.
   */
  public org.opensourcephysics.display.DataPanel dataTable;

}
