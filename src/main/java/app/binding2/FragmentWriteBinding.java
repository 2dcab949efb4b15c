/*
 * Inflates the fragment_write layout, or wraps an existing view, and binds ten required children
 * (image and text views, a progress bar, a RecyclerView and a WebView) to public final fields
 * beside a LinearLayout root. inflate creates the view tree and hands its root to bind; bind
 * resolves each id in a fixed order and only constructs the binding once all ten are found. The
 * fields are set once in the private constructor and never change, so a binding stays tied to one
 * view tree.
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
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;

import app.util2.ViewBindings;

/**
 * View binding for layout 'fragment_write'.
 */
public final class FragmentWriteBinding implements ViewBinding {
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
  public final WebView webView;

  /**
   * Private: instances come only from bind, which checks every argument for null first.
   */
  private FragmentWriteBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeBtn, @NonNull LinearLayout coinLayout, @NonNull TextView coinNumber, @NonNull ImageView hint, @NonNull TextView pinyin, @NonNull ImageView play, @NonNull ProgressBar progress, @NonNull RecyclerView recyclerView, @NonNull ImageView update, @NonNull WebView webView) {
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
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWriteBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root is inflated detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching returns the layout's own root rather than parent,
    // which is what bind must receive.
    View root = inflater.inflate(R.layout.fragment_write, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWriteBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; on a miss it names the view in the message.
    int id;
    // Each lookup below stores its id first; the first null result breaks out of this block,
    // skipping the remaining lookups.
    missingId: {
      id = R.id.closeBtn;
      // Lookups run in declaration order, so when several views are missing the exception names
      // the earliest, e.g. closeBtn before webView.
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

      id = R.id.webView;
      // Last required lookup; if it succeeds, control falls through to the return and never
      // reaches the throw.
      WebView webView = (WebView) ViewBindings.findChildViewById(id, rootView);
      if (webView == null) {
        break missingId;
      }

      return new FragmentWriteBinding((LinearLayout) rootView, closeBtn, coinLayout, coinNumber, hint, pinyin, play, progress, recyclerView, update, webView);
    }
    // For a missing coinNumber the message reads Missing required view with ID: followed by
    // package:id/coinNumber.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
