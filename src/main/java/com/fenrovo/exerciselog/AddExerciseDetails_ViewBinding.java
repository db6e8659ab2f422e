/*
 * Fills the six bound view fields of AddExerciseDetails from a view tree and clears them again on
 * unbind. The one-argument constructor searches the activity's window decor view. Each lookup
 * throws when the id is missing or the view has another type, and the message names the field.
 * unbind may run only once.
 */
package com.fenrovo.exerciselog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AddExerciseDetails_ViewBinding implements Unbinder {
  private AddExerciseDetails target;

  @UiThread
  public AddExerciseDetails_ViewBinding(AddExerciseDetails target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddExerciseDetails_ViewBinding(AddExerciseDetails target, View source) {
    this.target = target;

    target.edtCurrentDate = Utils.findRequiredViewAsType(source, R.id.edtCurrentDate, "field 'edtCurrentDate'", EditText.class);
    target.edtexercise = Utils.findRequiredViewAsType(source, R.id.edtexercise, "field 'edtexercise'", EditText.class);
    target.edtequipment = Utils.findRequiredViewAsType(source, R.id.edtequipment, "field 'edtequipment'", EditText.class);
    target.edtSets = Utils.findRequiredViewAsType(source, R.id.edtSets, "field 'edtSets'", EditText.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    target.dynamicWeightlayout = Utils.findRequiredViewAsType(source, R.id.dynamicWeightlayout, "field 'dynamicWeightlayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddExerciseDetails target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtCurrentDate = null;
    target.edtexercise = null;
    target.edtequipment = null;
    target.edtSets = null;
    target.btnSubmit = null;
    target.dynamicWeightlayout = null;
  }
}
