/*
 * Gives typed access to the seven child views of the adapter_vocabulary_collect_list layout, whose
 * root is a FrameLayout, including a custom PlayViewItem and two LinearLayout containers. inflate
 * produces the view tree and delegates to bind, which can also bind an existing root. bind looks
 * up each id in field order and casts it. On the first null result it throws a
 * NullPointerException that names the id; otherwise it builds the binding through the private
 * constructor.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;
import com.cylazo.course.playview.PlayViewItem;
import app.util2.ViewBindings;

public final class VocabularyCollectItemBinding implements ViewBinding {
  /**
   * Private; callers get it through getRoot, which returns it typed as FrameLayout.
   */
  private final FrameLayout rootView;

  public final LinearLayout collectItemLayout;

  public final TextView contentView;

  public final TextView pinyinView;

  public final PlayViewItem play;

  public final LinearLayout removeView;

  public final ImageView selectView;

  public final TextView textView;

  private VocabularyCollectItemBinding(FrameLayout rootView,
      LinearLayout collectItemLayout, TextView contentView,
      TextView pinyinView, PlayViewItem play, LinearLayout removeView,
      ImageView selectView, TextView textView) {
    this.rootView = rootView;
    this.collectItemLayout = collectItemLayout;
    this.contentView = contentView;
    this.pinyinView = pinyinView;
    this.play = play;
    this.removeView = removeView;
    this.selectView = selectView;
    this.textView = textView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static VocabularyCollectItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static VocabularyCollectItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false whatever attachToParent is, so the returned view is this
    // layout's root. addView then attaches it when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.adapter_vocabulary_collect_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static VocabularyCollectItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.collectItemLayout;
      LinearLayout collectItemLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (collectItemLayout == null) {
        break missingId;
      }

      id = R.id.contentView;
      TextView contentView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.pinyinView;
      TextView pinyinView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (pinyinView == null) {
        break missingId;
      }

      id = R.id.play;
      // A PlayViewItem cast: if the view under R.id.play is of another class, this throws
      // ClassCastException rather than reaching the missing-id path.
      PlayViewItem play = (PlayViewItem) ViewBindings.findChildViewById(id, rootView);
      if (play == null) {
        break missingId;
      }

      id = R.id.removeView;
      LinearLayout removeView = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (removeView == null) {
        break missingId;
      }

      id = R.id.selectView;
      ImageView selectView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (selectView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (textView == null) {
        break missingId;
      }

      return new VocabularyCollectItemBinding((FrameLayout) rootView, collectItemLayout,
          contentView, pinyinView, play, removeView, selectView, textView);
    }
    // After a break, id is the last id tried. For example, it is R.id.selectView if the first five
    // views exist and that one does not, and textView is then never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
