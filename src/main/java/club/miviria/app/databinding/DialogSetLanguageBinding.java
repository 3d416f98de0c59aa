/*
 * Binds the dialog_set_language layout to its LinearLayout root and three TextView references.
 * Both inflate overloads delegate to bind, which resolves tv_ch, tv_en and tv_zh in that order and
 * throws on the first one that is absent.
 */
package club.miviria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import club.miviria.app.R;

public final class DialogSetLanguageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvCh;

  @NonNull
  public final TextView tvEn;

  @NonNull
  public final TextView tvZh;

  public DialogSetLanguageBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCh,
      @NonNull TextView tvEn, @NonNull TextView tvZh) {
    this.rootView = rootView;
    this.tvCh = tvCh;
    this.tvEn = tvEn;
    this.tvZh = tvZh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSetLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSetLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but with attachToParent false gives root the parent's layout params
    // without adding it to parent. The explicit addView then attaches it, which fails if parent is
    // null.
    View root = inflater.inflate(R.layout.dialog_set_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSetLanguageBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_ch;
      // findChildViewById searches the views beneath rootView and returns null when none has the
      // ID, including when rootView is not a ViewGroup.
      TextView tvCh = ViewBindings.findChildViewById(rootView, id);
      if (tvCh == null) {
        break missingId;
      }

      id = R.id.tv_en;
      TextView tvEn = ViewBindings.findChildViewById(rootView, id);
      if (tvEn == null) {
        break missingId;
      }

      id = R.id.tv_zh;
      TextView tvZh = ViewBindings.findChildViewById(rootView, id);
      if (tvZh == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed. The three TextViews are stored
      // in the order they were looked up.
      return new DialogSetLanguageBinding((LinearLayout) rootView, tvCh, tvEn, tvZh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
