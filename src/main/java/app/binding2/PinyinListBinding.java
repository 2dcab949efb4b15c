/*
 * Binds layout_pinyin_list, rooted at a LinearLayout, to four children: a header TextView, a
 * LinearLayout for list content, a title TextView and a plain View for the title line. inflate
 * builds the tree and passes it to bind, which looks the four children up in order and throws a
 * NullPointerException naming the first one missing.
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

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class PinyinListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView headTitle;

  @NonNull
  public final LinearLayout listContent;

  @NonNull
  public final TextView title;

  /**
   * Typed only as View, so any view class at this id is accepted.
   */
  @NonNull
  public final View titleLine;

  private PinyinListBinding(@NonNull LinearLayout rootView, @NonNull TextView headTitle,
      @NonNull LinearLayout listContent, @NonNull TextView title, @NonNull View titleLine) {
    this.rootView = rootView;
    this.headTitle = headTitle;
    this.listContent = listContent;
    this.title = title;
    this.titleLine = titleLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PinyinListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PinyinListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root, not the parent, reaches bind; attaching, when
    // asked, needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_pinyin_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PinyinListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.headTitle;
      TextView headTitle = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (headTitle == null) {
        break missingId;
      }

      id = R.id.listContent;
      LinearLayout listContent = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (listContent == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleLine;
      // No cast here, so only a missing titleLine can fail this step.
      View titleLine = ViewBindings.findChildViewById(id, rootView);
      if (titleLine == null) {
        break missingId;
      }

      return new PinyinListBinding((LinearLayout) rootView, headTitle, listContent, title,
          titleLine);
    }
    // id holds the id of the failed lookup; e.g. when listContent is absent, headTitle has already
    // been found and the message names listContent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
