/*
 * Binds the layout_pinyin_list_format layout, whose root is a NestedScrollView containing a title,
 * a subtitle, a title line and a LinearLayout for list content. The inflate overloads inflate the
 * layout and pass the root to bind. bind looks up the four children in the order listContent,
 * subTitle, title, titleLine. It returns the binding only when each is present and throws for the
 * first missing id.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;
import app.util2.ViewBindings;

public final class PinyinListFormatBinding implements ViewBinding {
  /**
   * Unlike the other bindings here, the root is a NestedScrollView, and getRoot returns that type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout listContent;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  /**
   * A plain View, so no cast is applied to the title line in bind.
   */
  @NonNull
  public final View titleLine;

  private PinyinListFormatBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout listContent, @NonNull TextView subTitle, @NonNull TextView title,
      @NonNull View titleLine) {
    this.rootView = rootView;
    this.listContent = listContent;
    this.subTitle = subTitle;
    this.title = title;
    this.titleLine = titleLine;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PinyinListFormatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PinyinListFormatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params during inflation. Attaching follows when requested,
    // and a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.layout_pinyin_list_format, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PinyinListFormatBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.listContent;
      LinearLayout listContent = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (listContent == null) {
        break missingId;
      }

      id = R.id.subTitle;
      TextView subTitle = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleLine;
      View titleLine = ViewBindings.findChildViewById(id, rootView);
      if (titleLine == null) {
        break missingId;
      }

      // Casting to NestedScrollView requires the layout root to be exactly that class or a
      // subclass; otherwise ClassCastException is thrown after all lookups succeed.
      return new PinyinListFormatBinding((NestedScrollView) rootView, listContent, subTitle, title,
          titleLine);
    }
    // For example, if listContent and subTitle are found but title is not, id is R.id.title here,
    // and its name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
