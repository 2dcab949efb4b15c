package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylazo.R;
import com.cylazo.course.playview.PlayViewItem;

/**
 * Typed view references for adapter_tone2. All six children are required.
 */
public final class ToneItemBinding implements f5.a_2 {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final ImageView pinyinImageView;

  @NonNull
  public final PlayViewItem playView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView trView;

  private ToneItemBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout contentLayout,
      @NonNull ImageView iconView, @NonNull ImageView pinyinImageView,
      @NonNull PlayViewItem playView, @NonNull TextView textView, @NonNull TextView trView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.iconView = iconView;
    this.pinyinImageView = pinyinImageView;
    this.playView = playView;
    this.textView = textView;
    this.trView = trView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToneItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToneItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that root is the layout's own root view. A true attachToParent then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_tone2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToneItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the shared failure path below can report which view was
    // missing. The binding is built only when all six views are found.
    missingId: {
      id = R.id.contentLayout;
      LinearLayout contentLayout = (LinearLayout) wh.a_2.i(id, rootView);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.iconView;
      ImageView iconView = (ImageView) wh.a_2.i(id, rootView);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.pinyinImageView;
      ImageView pinyinImageView = (ImageView) wh.a_2.i(id, rootView);
      if (pinyinImageView == null) {
        break missingId;
      }

      id = R.id.playView;
      PlayViewItem playView = (PlayViewItem) wh.a_2.i(id, rootView);
      if (playView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = (TextView) wh.a_2.i(id, rootView);
      if (textView == null) {
        break missingId;
      }

      id = R.id.trView;
      TextView trView = (TextView) wh.a_2.i(id, rootView);
      if (trView == null) {
        break missingId;
      }

      // The root element of adapter_tone2 must stay a RelativeLayout, or this cast throws.
      return new ToneItemBinding((RelativeLayout) rootView, contentLayout, iconView, pinyinImageView,
          playView, textView, trView);
    }
    // Reached only by a break. id then names the first view in the listed order that could not be
    // found, and the message reports that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
