/*
 * Gives typed access to the fragment_home_parent layout, whose root is a LinearLayout. It holds
 * two FrameLayout containers, two CenterRadioButton views and a RadioGroup. inflate builds the
 * layout and passes its root to bind. bind looks up all five ids in a fixed order and builds the
 * binding only when every one is found. Otherwise it throws a NullPointerException naming the
 * first missing id.
 */
package club.miviria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import club.miviria.app.R;
import club.miviria.app.view.CenterRadioButton;

public final class FragmentHomeParentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final FrameLayout typeContainer;

  @NonNull
  public final CenterRadioButton normalRadioButton;

  @NonNull
  public final CenterRadioButton plusRadioButton;

  /**
   * Held apart from the two buttons; the binding itself does not link them.
   */
  @NonNull
  public final RadioGroup typeRadioGroup;

  public FragmentHomeParentBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull FrameLayout typeContainer,
      @NonNull CenterRadioButton normalRadioButton, @NonNull CenterRadioButton plusRadioButton,
      @NonNull RadioGroup typeRadioGroup) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.typeContainer = typeContainer;
    this.normalRadioButton = normalRadioButton;
    this.plusRadioButton = plusRadioButton;
    this.typeRadioGroup = typeRadioGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the check below rather than by the inflater; passing attachToParent
    // true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_home_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeParentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run in the order fl_fragment, fl_type, rb_sjrc_normal, rb_sjrc_plus, rg_sjrc, and
    // the first one missing breaks out with id still set to it; for example, without rb_sjrc_plus,
    // rg_sjrc is never searched.
    missingId: {
      id = R.id.fl_fragment;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.fl_type;
      FrameLayout typeContainer = ViewBindings.findChildViewById(rootView, id);
      if (typeContainer == null) {
        break missingId;
      }

      id = R.id.rb_sjrc_normal;
      // findChildViewById searches the whole subtree under the root, so the buttons are found
      // whether or not they sit inside rg_sjrc.
      CenterRadioButton normalRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (normalRadioButton == null) {
        break missingId;
      }

      id = R.id.rb_sjrc_plus;
      CenterRadioButton plusRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (plusRadioButton == null) {
        break missingId;
      }

      id = R.id.rg_sjrc;
      RadioGroup typeRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (typeRadioGroup == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed in is not a LinearLayout, even after all five
      // lookups succeed.
      return new FragmentHomeParentBinding((LinearLayout) rootView, fragmentContainer,
          typeContainer, normalRadioButton, plusRadioButton, typeRadioGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
