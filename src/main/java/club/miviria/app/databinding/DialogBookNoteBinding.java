/*
 * Binds the dialog_book_note layout to its LinearLayout root and four typed children: an input
 * field, its surrounding input layout, and two text views. inflate creates the tree and passes the
 * root to bind. bind resolves every child by id before constructing the binding, or throws naming
 * the first id it could not find.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class DialogBookNoteBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Found by its own id rather than through inputLayoutNote, so both ids must be present in the
   * layout for bind to succeed.
   */
  @NonNull
  public final TextInputEditText edtNote;

  @NonNull
  public final TextInputLayout inputLayoutNote;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvSave;

  public DialogBookNoteBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText edtNote, @NonNull TextInputLayout inputLayoutNote,
      @NonNull TextView tvDelete, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.edtNote = edtNote;
    this.inputLayoutNote = inputLayoutNote;
    this.tvDelete = tvDelete;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBookNoteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBookNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root; attaching is handled
    // separately.
    View root = inflater.inflate(R.layout.dialog_book_note, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBookNoteBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.edt_note;
      TextInputEditText edtNote = ViewBindings.findChildViewById(rootView, id);
      if (edtNote == null) {
        break missingId;
      }

      id = R.id.input_layout_note;
      TextInputLayout inputLayoutNote = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutNote == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      return new DialogBookNoteBinding((LinearLayout) rootView, edtNote, inputLayoutNote, tvDelete,
          tvSave);
    }
    // Only a break leads here, leaving id set to the first missing child. If edt_note is found but
    // input_layout_note is not, the message names input_layout_note.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
