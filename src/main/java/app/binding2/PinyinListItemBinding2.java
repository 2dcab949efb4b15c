/*
 * Binds layout_pinyin_list_item_format3, whose root is a LinearLayout, to five final child-view
 * fields, one of which is a PlayPinYinView. Both inflate overloads pass the inflated root to bind.
 * bind looks up each id in field order and builds the binding only when all five are found;
 * otherwise it throws a NullPointerException naming the first id that is missing.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylazo.R;
import com.cylazo.course.view.PlayPinYinView;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class PinyinListItemBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemContent;

  @NonNull
  public final View itemEmptyView;

  @NonNull
  public final TextView itemExplain;

  @NonNull
  public final TextView itemPinyin;

  @NonNull
  public final PlayPinYinView playView;

  private PinyinListItemBinding2(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemContent, @NonNull View itemEmptyView, @NonNull TextView itemExplain,
      @NonNull TextView itemPinyin, @NonNull PlayPinYinView playView) {
    this.rootView = rootView;
    this.itemContent = itemContent;
    this.itemEmptyView = itemEmptyView;
    this.itemExplain = itemExplain;
    this.itemPinyin = itemPinyin;
    this.playView = playView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PinyinListItemBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true needs a non-null parent, since the root is attached through
   * parent.addView after being inflated unattached.
   */
  @NonNull
  public static PinyinListItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False leaves attaching to addView below, while a non-null parent still supplies the root's
    // layout params.
    View root = inflater.inflate(R.layout.layout_pinyin_list_item_format3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PinyinListItemBinding2 bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported by name.
    int id;
    // A null lookup breaks out with id still set to that id. If both itemExplain and playView are
    // absent, the message names itemExplain, which is checked first.
    missingId: {
      id = R.id.itemContent;
      LinearLayout itemContent = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (itemContent == null) {
        break missingId;
      }

      id = R.id.itemEmptyView;
      // itemEmptyView is kept as a plain View with no cast, so any view class under this id is
      // accepted.
      View itemEmptyView = ViewBindings.findChildViewById(id, rootView);
      if (itemEmptyView == null) {
        break missingId;
      }

      id = R.id.itemExplain;
      TextView itemExplain = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (itemExplain == null) {
        break missingId;
      }

      id = R.id.itemPinyin;
      TextView itemPinyin = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (itemPinyin == null) {
        break missingId;
      }

      id = R.id.playView;
      // The layout must declare PlayPinYinView, or a subclass of it, under playView. Any other
      // class fails this cast with ClassCastException.
      PlayPinYinView playView = (PlayPinYinView) ViewBindings.findChildViewById(id, rootView);
      if (playView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all five lookups succeed.
      return new PinyinListItemBinding2((LinearLayout) rootView, itemContent, itemEmptyView,
          itemExplain, itemPinyin, playView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
