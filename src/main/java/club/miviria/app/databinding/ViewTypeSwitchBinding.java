/*
 * Binds the view_type_switch layout: a ConstraintLayout root holding a SwitchCompat, two
 * LinearLayout tabs and two TextViews for email and phone. inflate produces the view tree and
 * passes it to bind, which looks up all five children by id before constructing the binding. If
 * any lookup fails, no binding is returned and a NullPointerException names the id that was
 * missing.
 */
package club.miviria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import club.miviria.app.R;

/**
 * 邮箱手机切换视图
 */
public final class ViewTypeSwitchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SwitchCompat switchType;

  @NonNull
  public final LinearLayout tabEmail;

  @NonNull
  public final LinearLayout tabPhone;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvPhone;

  /**
   * Parameter order matters: bind passes switchType, tabEmail, tabPhone, tvEmail and tvPhone in
   * this order, and two pairs share a type, so swapping either pair would still compile.
   */
  public ViewTypeSwitchBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchCompat switchType, @NonNull LinearLayout tabEmail,
      @NonNull LinearLayout tabPhone, @NonNull TextView tvEmail, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.switchType = switchType;
    this.tabEmail = tabEmail;
    this.tabPhone = tabPhone;
    this.tvEmail = tvEmail;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTypeSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTypeSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_type_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTypeSwitchBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup reassigns id before searching, so on a break id is exactly the one that returned
    // null; checks go switch_type, tab_email, tab_phone, tv_email, tv_phone, so with tab_phone and
    // tv_email both absent the message names tab_phone.
    missingId: {
      id = R.id.switch_type;
      SwitchCompat switchType = ViewBindings.findChildViewById(rootView, id);
      if (switchType == null) {
        break missingId;
      }

      id = R.id.tab_email;
      LinearLayout tabEmail = ViewBindings.findChildViewById(rootView, id);
      if (tabEmail == null) {
        break missingId;
      }

      id = R.id.tab_phone;
      LinearLayout tabPhone = ViewBindings.findChildViewById(rootView, id);
      if (tabPhone == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      return new ViewTypeSwitchBinding((ConstraintLayout) rootView, switchType, tabEmail, tabPhone,
          tvEmail, tvPhone);
    }
    // Resolving the name needs the root's Resources, and the message joins the fixed prefix with
    // that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
