/*
 * Binds the activity_comment_web layout, a LinearLayout holding a StatusViewLayout and a WebView,
 * to typed fields. inflate inflates the layout and calls bind, which casts the root, looks up the
 * two children by id and builds the binding. A missing child throws a NullPointerException naming
 * the first missing id.
 */
package club.miviria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import club.miviria.app.R;
import club.miviria.app.view.StatusViewLayout;

public final class ActivityCommentWebBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Set by bind to the same LinearLayout as rootView, so both fields refer to one view.
     */
    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final StatusViewLayout statusViewLayout;

    @NonNull
    public final WebView webView;

    /**
     * content arrives separately from rootView, but bind passes the same LinearLayout for both, so
     * rootView and contentLayout end up pointing at one view.
     */
    public ActivityCommentWebBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout content, @NonNull StatusViewLayout svl,
            @NonNull WebView webview) {
        this.rootView = rootView;
        this.contentLayout = content;
        this.statusViewLayout = svl;
        this.webView = webview;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCommentWebBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent, since addView is called on it directly after
     * inflating with attachToRoot false.
     */
    @NonNull
    public static ActivityCommentWebBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_comment_web, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCommentWebBinding bind(@NonNull View rootView) {
        // This cast runs before any lookup, so a root that is not a LinearLayout fails with
        // ClassCastException before either id is checked, instead of taking the missing-view path.
        LinearLayout rootLayout = (LinearLayout) rootView;

        int id;
        missingId: {
            // svl is searched first, so when both views are absent the message names svl.
            id = R.id.svl;
            StatusViewLayout statusViewLayout = ViewBindings.findChildViewById(rootView, id);
            if (statusViewLayout == null) {
                break missingId;
            }

            id = R.id.webview;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            return new ActivityCommentWebBinding(rootLayout, rootLayout, statusViewLayout, webView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
