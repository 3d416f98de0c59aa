/*
 * Wraps the item_banner_label layout, whose root is a single TextView, so rootView and tvContent
 * are the same object. inflate builds the layout and passes its root to bind, which casts it
 * instead of searching for any child.
 */
package club.miviria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import club.miviria.app.R;

public final class ItemBannerLabelBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  /**
   * Same view as rootView, since the layout has no separate content child.
   */
  @NonNull
  public final TextView tvContent;

  public ItemBannerLabelBinding(@NonNull TextView rootView, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_banner_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerLabelBinding bind(@NonNull View rootView) {
    // Null must be rejected here: casting null succeeds, so without this check a binding with null
    // fields would be built.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a TextView.
    TextView tvContent = (TextView) rootView;

    return new ItemBannerLabelBinding((TextView) rootView, tvContent);
  }
}
