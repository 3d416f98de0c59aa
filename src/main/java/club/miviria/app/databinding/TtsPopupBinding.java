/*
 * Binds the tts_popup layout: a LinearLayout root holding four ImageViews for close, left, play
 * and right. inflate builds the view tree, optionally adds it to a parent, and passes it to bind,
 * which looks up each child by id and returns a binding only when all four exist. Callers then
 * reach the views through the public final fields.
 */
package club.miviria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import club.miviria.app.R;

/**
 * TTS弹窗
 */
public final class TtsPopupBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ttsClose;

  @NonNull
  public final ImageView ttsLeft;

  @NonNull
  public final ImageView ttsPlay;

  @NonNull
  public final ImageView ttsRight;

  /**
   * Takes views already located by bind; the constructor itself does no lookup or null check.
   */
  public TtsPopupBinding(@NonNull LinearLayout rootView, @NonNull ImageView ttsClose,
      @NonNull ImageView ttsLeft, @NonNull ImageView ttsPlay, @NonNull ImageView ttsRight) {
    this.rootView = rootView;
    this.ttsClose = ttsClose;
    this.ttsLeft = ttsLeft;
    this.ttsPlay = ttsPlay;
    this.ttsRight = ttsRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TtsPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TtsPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to size the layout params; attaching happens next, and
    // attachToParent true with a null parent fails with NullPointerException.
    View root = inflater.inflate(R.layout.tts_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TtsPopupBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order close, left, play, right and stop at the first null, so if several
    // are missing only the first absent one is reported.
    missingId: {
      id = R.id.tts_close;
      ImageView ttsClose = ViewBindings.findChildViewById(rootView, id);
      if (ttsClose == null) {
        break missingId;
      }

      id = R.id.tts_left;
      ImageView ttsLeft = ViewBindings.findChildViewById(rootView, id);
      if (ttsLeft == null) {
        break missingId;
      }

      id = R.id.tts_play;
      ImageView ttsPlay = ViewBindings.findChildViewById(rootView, id);
      if (ttsPlay == null) {
        break missingId;
      }

      id = R.id.tts_right;
      ImageView ttsRight = ViewBindings.findChildViewById(rootView, id);
      if (ttsRight == null) {
        break missingId;
      }

      return new TtsPopupBinding((LinearLayout) rootView, ttsClose, ttsLeft, ttsPlay, ttsRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
