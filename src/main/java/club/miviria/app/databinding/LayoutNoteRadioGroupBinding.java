/*
 * Wraps the layout_note_radio_group view tree, whose root is itself a RadioGroup, in typed fields
 * for five radio buttons. inflate builds the tree and passes it to bind. bind looks the buttons up
 * in order and builds the binding, and it throws if any of them is absent.
 */
package club.miviria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import club.miviria.app.R;

public final class LayoutNoteRadioGroupBinding implements ViewBinding {
  @NonNull
  public final RadioGroup rootView;

  @NonNull
  public final RadioButton radio1;

  @NonNull
  public final RadioButton radio2;

  @NonNull
  public final RadioButton radio3;

  @NonNull
  public final RadioButton radio4;

  @NonNull
  public final RadioButton radio5;

  /**
   * Refers to the same object as rootView, because bind fills both fields from the root view.
   */
  @NonNull
  public final RadioGroup radioLineColor;

  public LayoutNoteRadioGroupBinding(@NonNull RadioGroup rootView, @NonNull RadioButton radio1,
      @NonNull RadioButton radio2, @NonNull RadioButton radio3, @NonNull RadioButton radio4,
      @NonNull RadioButton radio5, @NonNull RadioGroup radioLineColor) {
    this.rootView = rootView;
    this.radio1 = radio1;
    this.radio2 = radio2;
    this.radio3 = radio3;
    this.radio4 = radio4;
    this.radio5 = radio5;
    this.radioLineColor = radioLineColor;
  }

  @Override
  @NonNull
  public RadioGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoteRadioGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no container-derived layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoteRadioGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, and the parent only supplies layout params. addView
    // below does the attaching when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_note_radio_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoteRadioGroupBinding bind(@NonNull View rootView) {
    // Keeps the id of the most recent lookup so the error after the block can name the missing
    // button.
    int id;
    missingId: {
      // Buttons are checked from radio1 to radio5. If radio3 is absent, for example, radio4 and
      // radio5 are never looked up and the message names radio3.
      id = R.id.radio1;
      RadioButton radio1 = ViewBindings.findChildViewById(rootView, id);
      if (radio1 == null) {
        break missingId;
      }

      id = R.id.radio2;
      RadioButton radio2 = ViewBindings.findChildViewById(rootView, id);
      if (radio2 == null) {
        break missingId;
      }

      id = R.id.radio3;
      RadioButton radio3 = ViewBindings.findChildViewById(rootView, id);
      if (radio3 == null) {
        break missingId;
      }

      id = R.id.radio4;
      RadioButton radio4 = ViewBindings.findChildViewById(rootView, id);
      if (radio4 == null) {
        break missingId;
      }

      id = R.id.radio5;
      RadioButton radio5 = ViewBindings.findChildViewById(rootView, id);
      if (radio5 == null) {
        break missingId;
      }

      // The root view itself is the radio group
      RadioGroup radioLineColor = (RadioGroup) rootView;

      // findChildViewById searches only below rootView and never matches the root, which is why
      // the group is taken from the root instead of being looked up. The casts require the
      // layout's root to be a RadioGroup.
      return new LayoutNoteRadioGroupBinding((RadioGroup) rootView, radio1, radio2, radio3, radio4,
          radio5, radioLineColor);
    }
    // getResourceName turns the numeric id into its resource name, so the exception text is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
