/*
 * Holds the children of a filter panel: a search field, a delete icon, a FilterChildRecyclerView,
 * six radio buttons, a radio group and two text views under a LinearLayout root. bind is the only
 * place that resolves them; it looks up all twelve in a fixed order and returns a holder only when
 * each one is found. On the first miss it stops and throws a NullPointerException carrying that
 * ID's resource name, so later IDs are not checked. Both inflate overloads create the tree and
 * then call bind, so every path gets the same checks.
 */
package club.miviria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import club.miviria.app.R;
import club.miviria.app.business.search2.widget.FilterChildRecyclerView;

public final class LayoutFilterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText edtSearch;

  /**
   * Typed as the app's FilterChildRecyclerView, so the view under filter_child_recycler_view must
   * be that class or a subclass for bind to succeed.
   */
  @NonNull
  public final FilterChildRecyclerView filterChildRecyclerView;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final RadioButton rbAuthor;

  @NonNull
  public final RadioButton rbBook;

  @NonNull
  public final RadioButton rbCurriculum;

  @NonNull
  public final RadioButton rbLanguage;

  @NonNull
  public final RadioButton rbPublisher;

  @NonNull
  public final RadioButton rbValue;

  @NonNull
  public final RadioGroup rgCategory;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvReset;

  /**
   * Stores the references without checking them; bind is the path that guarantees each one is
   * non-null.
   */
  public LayoutFilterBinding(@NonNull LinearLayout rootView, @NonNull EditText edtSearch,
      @NonNull FilterChildRecyclerView filterChildRecyclerView, @NonNull ImageView imgDelete,
      @NonNull RadioButton rbAuthor, @NonNull RadioButton rbBook, @NonNull RadioButton rbCurriculum,
      @NonNull RadioButton rbLanguage, @NonNull RadioButton rbPublisher,
      @NonNull RadioButton rbValue, @NonNull RadioGroup rgCategory, @NonNull TextView tvFilter,
      @NonNull TextView tvReset) {
    this.rootView = rootView;
    this.edtSearch = edtSearch;
    this.filterChildRecyclerView = filterChildRecyclerView;
    this.imgDelete = imgDelete;
    this.rbAuthor = rbAuthor;
    this.rbBook = rbBook;
    this.rbCurriculum = rbCurriculum;
    this.rbLanguage = rbLanguage;
    this.rbPublisher = rbPublisher;
    this.rbValue = rbValue;
    this.rgCategory = rgCategory;
    this.tvFilter = tvFilter;
    this.tvReset = tvReset;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFilterBinding bind(@NonNull View rootView) {

    // Reassigned before each lookup so that, on a miss, it holds the ID that was not found.
    int id;
    missingId: {
      id = R.id.edt_search;
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.filter_child_recycler_view;
      // The lookup is generic, so a view of the wrong class under this ID fails with
      // ClassCastException at this assignment rather than returning null.
      FilterChildRecyclerView filterChildRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (filterChildRecyclerView == null) {
        break missingId;
      }

      id = R.id.img_delete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.rb_author;
      RadioButton rbAuthor = ViewBindings.findChildViewById(rootView, id);
      if (rbAuthor == null) {
        break missingId;
      }

      id = R.id.rb_book;
      RadioButton rbBook = ViewBindings.findChildViewById(rootView, id);
      if (rbBook == null) {
        break missingId;
      }

      id = R.id.rb_curriculum;
      RadioButton rbCurriculum = ViewBindings.findChildViewById(rootView, id);
      if (rbCurriculum == null) {
        break missingId;
      }

      id = R.id.rb_language;
      RadioButton rbLanguage = ViewBindings.findChildViewById(rootView, id);
      if (rbLanguage == null) {
        break missingId;
      }

      id = R.id.rb_publisher;
      RadioButton rbPublisher = ViewBindings.findChildViewById(rootView, id);
      if (rbPublisher == null) {
        break missingId;
      }

      id = R.id.rb_value;
      RadioButton rbValue = ViewBindings.findChildViewById(rootView, id);
      if (rbValue == null) {
        break missingId;
      }

      id = R.id.rg_category;
      RadioGroup rgCategory = ViewBindings.findChildViewById(rootView, id);
      if (rgCategory == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      // Reached only after all twelve lookups return non-null; the root itself is cast, so a root
      // that is not a LinearLayout throws here.
      return new LayoutFilterBinding((LinearLayout) rootView, edtSearch, filterChildRecyclerView,
          imgDelete, rbAuthor, rbBook, rbCurriculum, rbLanguage, rbPublisher, rbValue, rgCategory,
          tvFilter, tvReset);
    }
    // Example: if edt_search and filter_child_recycler_view are found but img_delete is not, id is
    // R.id.img_delete and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-built layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
