/*
 * Binds the pinyin intro layout, whose root is a VerticalNestedScrollView, and exposes its
 * heading, image, overlay view, body text, title and title line as final fields. inflate creates
 * the tree and delegates to bind. bind resolves the six children by ID in declaration order and
 * constructs the binding only when every one is found. Otherwise it throws a NullPointerException
 * naming the first missing ID.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvemex.library.view.VerticalNestedScrollView;
import com.cylazo.R;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

/**
 * View Binding 类，用于操作 <code>layout_pinyin_intro.xml</code>
 */
public final class PinyinIntroBinding implements ViewBinding {
  @NonNull
  private final VerticalNestedScrollView rootView;

  @NonNull
  public final TextView headTitle;

  @NonNull
  public final ImageView image;

  /**
   * Like titleLine, this is a bare View: bind applies no cast, so a widget of any type with this
   * ID is accepted.
   */
  @NonNull
  public final View imageAlpha;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView title;

  @NonNull
  public final View titleLine;

  /**
   * headTitle, text and title are all TextViews, and imageAlpha and titleLine are both Views.
   * Their argument positions must therefore match the intended fields, because the compiler cannot
   * tell them apart.
   */
  private PinyinIntroBinding(@NonNull VerticalNestedScrollView rootView, @NonNull TextView headTitle,
      @NonNull ImageView image, @NonNull View imageAlpha, @NonNull TextView text,
      @NonNull TextView title, @NonNull View titleLine) {
    this.rootView = rootView;
    this.headTitle = headTitle;
    this.image = image;
    this.imageAlpha = imageAlpha;
    this.text = text;
    this.title = title;
    this.titleLine = titleLine;
  }

  @Override
  @NonNull
  public VerticalNestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PinyinIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PinyinIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached and only added to the parent when the flag is set; that path
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_pinyin_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PinyinIntroBinding bind(@NonNull View rootView) {
    // The last looked-up ID is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.headTitle;
      TextView headTitle = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (headTitle == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (image == null) {
        break missingId;
      }

      id = R.id.imageAlpha;
      View imageAlpha = ViewBindings.findChildViewById(id, rootView);
      if (imageAlpha == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (text == null) {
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

      // Reached only after all six lookups return non-null; the root cast throws
      // ClassCastException when bind is given a view of another class.
      return new PinyinIntroBinding((VerticalNestedScrollView) rootView, headTitle, image,
          imageAlpha, text, title, titleLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
