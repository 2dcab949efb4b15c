/*
 * Wraps a layout with a LinearLayout root and eleven child views, among them four ImageViews, two
 * TextViews, a ProgressBar, a RecyclerView, a HanziWritingBridgeView and a WebView. Either inflate
 * overload creates the hierarchy and delegates to bind. bind resolves each child by ID in
 * declaration order and constructs the holder only when all eleven are present. A failed lookup
 * throws before any instance exists, so every field of a returned binding is non-null.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.cylazo.R;
import com.cylazo.course.hanzi.HanziWritingBridgeView;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class WriteDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final LinearLayout coinLayout;

  @NonNull
  public final TextView coinNumber;

  @NonNull
  public final ImageView hint;

  @NonNull
  public final TextView pinyin;

  @NonNull
  public final ImageView play;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView update;

  @NonNull
  public final HanziWritingBridgeView writeComposeView;

  @NonNull
  public final WebView writeWebView;

  /**
   * Four ImageView parameters and two TextView parameters sit side by side, so the argument order
   * in bind must follow this list exactly; a swap compiles but binds the wrong views.
   */
  private WriteDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeBtn,
      @NonNull LinearLayout coinLayout, @NonNull TextView coinNumber, @NonNull ImageView hint,
      @NonNull TextView pinyin, @NonNull ImageView play, @NonNull ProgressBar progress,
      @NonNull RecyclerView recyclerView, @NonNull ImageView update,
      @NonNull HanziWritingBridgeView writeComposeView, @NonNull WebView writeWebView) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.coinLayout = coinLayout;
    this.coinNumber = coinNumber;
    this.hint = hint;
    this.pinyin = pinyin;
    this.play = play;
    this.progress = progress;
    this.recyclerView = recyclerView;
    this.update = update;
    this.writeComposeView = writeComposeView;
    this.writeWebView = writeWebView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WriteDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root ignores its XML layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WriteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false. Attaching, if asked for, is done by addView below,
    // after which bind may still throw with the root already in the parent.
    View root = inflater.inflate(R.layout.dialog_fragment_write, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WriteDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing ends the lookup with an exception.
    int id;
    // id tracks the lookup in progress, so after a break it names the first child that came back
    // null.
    missingId: {
      id = R.id.closeBtn;
      ImageView closeBtn = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.coinLayout;
      LinearLayout coinLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (coinLayout == null) {
        break missingId;
      }

      id = R.id.coinNumber;
      TextView coinNumber = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (coinNumber == null) {
        break missingId;
      }

      id = R.id.hint;
      ImageView hint = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (hint == null) {
        break missingId;
      }

      id = R.id.pinyin;
      TextView pinyin = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (pinyin == null) {
        break missingId;
      }

      id = R.id.play;
      ImageView play = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (play == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(id, rootView);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(id, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.update;
      ImageView update = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (update == null) {
        break missingId;
      }

      id = R.id.writeComposeView;
      HanziWritingBridgeView writeComposeView =
          (HanziWritingBridgeView) ViewBindings.findChildViewById(id, rootView);
      if (writeComposeView == null) {
        break missingId;
      }

      id = R.id.writeWebView;
      // The unchecked cast throws ClassCastException if the view under this ID is not a WebView,
      // which bypasses the missing-view message.
      WebView writeWebView = (WebView) ViewBindings.findChildViewById(id, rootView);
      if (writeWebView == null) {
        break missingId;
      }

      // All eleven lookups succeeded; casting the root requires it to be a LinearLayout.
      return new WriteDialogBinding((LinearLayout) rootView, closeBtn, coinLayout, coinNumber, hint,
          pinyin, play, progress, recyclerView, update, writeComposeView, writeWebView);
    }
    // If only writeWebView is absent, for instance, every earlier lookup passes and the message
    // ends with writeWebView's package-qualified resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
