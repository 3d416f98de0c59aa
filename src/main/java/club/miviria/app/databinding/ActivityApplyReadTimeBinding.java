/*
 * Wraps an inflated activity_apply_read_time layout and holds typed references to its required
 * child views: two TextViews, five CheckBoxes, an EditText, five LinearLayouts and a nested
 * title-bar binding. Callers get an instance through inflate, which builds the view tree and
 * passes it to bind, or they call bind directly on a tree they already have. bind looks up every
 * id in a fixed order and constructs the object only once all of them are found. The first id it
 * cannot find stops the lookup and raises a NullPointerException naming that id.
 */
package club.miviria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import club.miviria.app.R;

public final class ActivityApplyReadTimeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView btFinish;

  @NonNull
  public final TextView btSure;

  @NonNull
  public final CheckBox checkbox1;

  @NonNull
  public final CheckBox checkbox2;

  @NonNull
  public final CheckBox checkbox3;

  @NonNull
  public final CheckBox checkbox4;

  @NonNull
  public final CheckBox checkbox5;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final LinearLayout llCheck1;

  @NonNull
  public final LinearLayout llCheck2;

  @NonNull
  public final LinearLayout llCheck3;

  @NonNull
  public final LinearLayout llCheck4;

  @NonNull
  public final LinearLayout llCheck5;

  @NonNull
  public final LayoutTitleBarBinding llTitle;

  /**
   * Stores the given views without checking them; only bind ensures that each argument was
   * actually found.
   */
  public ActivityApplyReadTimeBinding(@NonNull LinearLayout rootView, @NonNull TextView btFinish,
      @NonNull TextView btSure, @NonNull CheckBox checkbox1, @NonNull CheckBox checkbox2,
      @NonNull CheckBox checkbox3, @NonNull CheckBox checkbox4, @NonNull CheckBox checkbox5,
      @NonNull EditText etInput, @NonNull LinearLayout llCheck1, @NonNull LinearLayout llCheck2,
      @NonNull LinearLayout llCheck3, @NonNull LinearLayout llCheck4,
      @NonNull LinearLayout llCheck5, @NonNull LayoutTitleBarBinding llTitle) {
    this.root = rootView;
    this.btFinish = btFinish;
    this.btSure = btSure;
    this.checkbox1 = checkbox1;
    this.checkbox2 = checkbox2;
    this.checkbox3 = checkbox3;
    this.checkbox4 = checkbox4;
    this.checkbox5 = checkbox5;
    this.etInput = etInput;
    this.llCheck1 = llCheck1;
    this.llCheck2 = llCheck2;
    this.llCheck3 = llCheck3;
    this.llCheck4 = llCheck4;
    this.llCheck5 = llCheck5;
    this.llTitle = llTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent and no attachment, so the root has no parent layout params until the
   * caller adds it somewhere.
   */
  @NonNull
  public static ActivityApplyReadTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApplyReadTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build matching layout params, but attachToRoot is
    // fixed at false; the branch below does any attaching.
    View root = inflater.inflate(R.layout.activity_apply_read_time, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApplyReadTimeBinding bind(@NonNull View rootView) {
    // Holds the id being resolved, so after an early break it still names the lookup that failed.
    int id;
    // Each null lookup breaks out of this labeled block; the block ends in a return, so the code
    // after it runs only when a view was not found.
    missingId: {
      id = R.id.bt_finish;
      TextView btFinish = ViewBindings.findChildViewById(rootView, id);
      if (btFinish == null) {
        break missingId;
      }

      id = R.id.bt_sure;
      TextView btSure = ViewBindings.findChildViewById(rootView, id);
      if (btSure == null) {
        break missingId;
      }

      id = R.id.checkbox_1;
      CheckBox checkbox1 = ViewBindings.findChildViewById(rootView, id);
      if (checkbox1 == null) {
        break missingId;
      }

      id = R.id.checkbox_2;
      CheckBox checkbox2 = ViewBindings.findChildViewById(rootView, id);
      if (checkbox2 == null) {
        break missingId;
      }

      id = R.id.checkbox_3;
      CheckBox checkbox3 = ViewBindings.findChildViewById(rootView, id);
      if (checkbox3 == null) {
        break missingId;
      }

      id = R.id.checkbox_4;
      CheckBox checkbox4 = ViewBindings.findChildViewById(rootView, id);
      if (checkbox4 == null) {
        break missingId;
      }

      id = R.id.checkbox_5;
      CheckBox checkbox5 = ViewBindings.findChildViewById(rootView, id);
      if (checkbox5 == null) {
        break missingId;
      }

      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.ll_check_1;
      LinearLayout llCheck1 = ViewBindings.findChildViewById(rootView, id);
      if (llCheck1 == null) {
        break missingId;
      }

      id = R.id.ll_check_2;
      LinearLayout llCheck2 = ViewBindings.findChildViewById(rootView, id);
      if (llCheck2 == null) {
        break missingId;
      }

      id = R.id.ll_check_3;
      LinearLayout llCheck3 = ViewBindings.findChildViewById(rootView, id);
      if (llCheck3 == null) {
        break missingId;
      }

      id = R.id.ll_check_4;
      LinearLayout llCheck4 = ViewBindings.findChildViewById(rootView, id);
      if (llCheck4 == null) {
        break missingId;
      }

      id = R.id.ll_check_5;
      LinearLayout llCheck5 = ViewBindings.findChildViewById(rootView, id);
      if (llCheck5 == null) {
        break missingId;
      }

      id = R.id.ll_title;
      // Fetched as a plain View because it is handed to LayoutTitleBarBinding.bind, whose result
      // is stored in llTitle.
      View llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }
      LayoutTitleBarBinding binding_llTitle = LayoutTitleBarBinding.bind(llTitle);

      // rootView must be a LinearLayout, otherwise this cast throws ClassCastException even though
      // every lookup succeeded.
      return new ActivityApplyReadTimeBinding((LinearLayout) rootView, btFinish, btSure, checkbox1,
          checkbox2, checkbox3, checkbox4, checkbox5, etInput, llCheck1, llCheck2, llCheck3,
          llCheck4, llCheck5, binding_llTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name. For example, if
    // checkbox_1 and checkbox_2 are found but checkbox_3 is not, id still holds R.id.checkbox_3,
    // and that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
