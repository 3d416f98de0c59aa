/*
 * Wraps the item_read_author layout, whose root is a single TextView, so no child lookup is
 * needed. inflate builds the view and passes it to bind, which null-checks it and stores that one
 * view as both rootView and author.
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

public final class ItemReadAuthorBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView author;

  public ItemReadAuthorBinding(@NonNull TextView rootView, @NonNull TextView author) {
    this.rootView = rootView;
    this.author = author;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReadAuthorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReadAuthorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; requesting attachment with a null parent makes addView
    // throw.
    View root = inflater.inflate(R.layout.item_read_author, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReadAuthorBinding bind(@NonNull View rootView) {
    // A null root is rejected explicitly despite the annotation, with the parameter name as the
    // message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // author and rootView hold the same TextView object, so text set through either field shows in
    // the one view.
    TextView author = (TextView) rootView;

    return new ItemReadAuthorBinding((TextView) rootView, author);
  }
}
