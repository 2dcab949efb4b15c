/*
 * Binds layout layout_options_item_big to six typed child views under a RelativeLayout root. bind
 * checks the IDs in a fixed sequence: clickView, item, pinyinView, playLayout, playView and
 * textView. It builds the binding only when every one is present. Either inflate overload inflates
 * first and then delegates to bind, so both share one failure path: a NullPointerException
 * carrying the resource name of the first missing view.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylazo.R;
import com.cylazo.course.playview.PlayViewItem;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class LayoutOptionsItemBigBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View clickView;

  @NonNull
  public final FrameLayout item;

  @NonNull
  public final TextView pinyinView;

  @NonNull
  public final LinearLayout playLayout;

  @NonNull
  public final PlayViewItem playView;

  @NonNull
  public final TextView textView;

  private LayoutOptionsItemBigBinding(@NonNull RelativeLayout rootView, @NonNull View clickView,
      @NonNull FrameLayout item, @NonNull TextView pinyinView, @NonNull LinearLayout playLayout,
      @NonNull PlayViewItem playView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.clickView = clickView;
    this.item = item;
    this.pinyinView = pinyinView;
    this.playLayout = playLayout;
    this.playView = playView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOptionsItemBigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOptionsItemBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout's own root. Attaching to parent, when
    // asked, happens right below.
    View root = inflater.inflate(R.layout.layout_options_item_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOptionsItemBigBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.clickView;
      // No cast, so clickView may be any View subclass; only a null lookup result fails.
      View clickView = ViewBindings.findChildViewById(id, rootView);
      if (clickView == null) {
        break missingId;
      }

      id = R.id.item;
      // Cast to FrameLayout; a view with this ID of another class throws ClassCastException, which
      // bypasses the named-ID message.
      FrameLayout item = (FrameLayout) ViewBindings.findChildViewById(id, rootView);
      if (item == null) {
        break missingId;
      }

      id = R.id.pinyinView;
      TextView pinyinView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (pinyinView == null) {
        break missingId;
      }

      id = R.id.playLayout;
      LinearLayout playLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (playLayout == null) {
        break missingId;
      }

      id = R.id.playView;
      PlayViewItem playView = (PlayViewItem) ViewBindings.findChildViewById(id, rootView);
      if (playView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (textView == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The unchecked root cast requires the root to
      // be a RelativeLayout.
      return new LayoutOptionsItemBigBinding((RelativeLayout) rootView, clickView, item, pinyinView,
          playLayout, playView, textView);
    }
    // id holds the ID that failed. For example, if pinyinView and playView are both absent, only
    // pinyinView is named, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
