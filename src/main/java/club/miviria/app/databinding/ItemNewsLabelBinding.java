/*
 * Wraps the item_news_label layout, whose root is itself a single TextView, so binding needs no
 * child lookup. inflate builds the view and passes it to bind, which only null-checks and casts
 * it, storing the same view as both rootView and content.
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

public final class ItemNewsLabelBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView content;

  public ItemNewsLabelBinding(@NonNull TextView rootView, @NonNull TextView content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; with attachToParent true a null parent makes
    // addView throw.
    View root = inflater.inflate(R.layout.item_news_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsLabelBinding bind(@NonNull View rootView) {
    // A null root is rejected explicitly despite the annotation, with the parameter name as the
    // message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // content and rootView end up as the same TextView object, so text set through either field
    // shows in the one view.
    TextView content = (TextView) rootView;

    return new ItemNewsLabelBinding((TextView) rootView, content);
  }
}
