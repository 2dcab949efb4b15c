/*
 * Binds the layout_pinyin_card layout: a LinearLayout root with nine required children. These
 * include a RoundedImageView, a RelativeLayout, a nested LinearLayout and two plain View fields.
 * Both inflate overloads and outside callers reach the private constructor only through bind,
 * which finds each child by id and stops at the first one that is absent. The fields are final, so
 * a binding keeps referring to the views of the one tree it was built from.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvemex.library.view.RoundedImageView;
import com.cylazo.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class PinyinCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView headTitle;

  @NonNull
  public final RoundedImageView image;

  /**
   * Typed as plain View because bind takes it without a cast, so any view class with this id is
   * accepted.
   */
  @NonNull
  public final View imageAlpha;

  @NonNull
  public final TextView maxValue;

  @NonNull
  public final RelativeLayout maxValueLayout;

  @NonNull
  public final LinearLayout minValueLayout;

  @NonNull
  public final TextView title;

  /**
   * Also a plain View with no cast in bind, so its class in the layout is not checked.
   */
  @NonNull
  public final View titleLine;

  @NonNull
  public final TextView trValue;

  private PinyinCardBinding(@NonNull LinearLayout rootView, @NonNull TextView headTitle,
      @NonNull RoundedImageView image, @NonNull View imageAlpha, @NonNull TextView maxValue,
      @NonNull RelativeLayout maxValueLayout, @NonNull LinearLayout minValueLayout,
      @NonNull TextView title, @NonNull View titleLine, @NonNull TextView trValue) {
    this.rootView = rootView;
    this.headTitle = headTitle;
    this.image = image;
    this.imageAlpha = imageAlpha;
    this.maxValue = maxValue;
    this.maxValueLayout = maxValueLayout;
    this.minValueLayout = minValueLayout;
    this.title = title;
    this.titleLine = titleLine;
    this.trValue = trValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, leaving the root detached and without container layout params.
   */
  @NonNull
  public static PinyinCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PinyinCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attaching off lets it supply layout params only. The addView below
    // attaches when asked and requires the parent to be non-null.
    View root = inflater.inflate(R.layout.layout_pinyin_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PinyinCardBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup reports its name.
    int id;
    // Lookups run in field order and end at the first null, so if image and trValue are both
    // absent, only image is named. The cast on each typed child throws ClassCastException if the
    // found view has another class; imageAlpha and titleLine skip that check.
    missingId: {
      id = R.id.headTitle;
      TextView headTitle = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (headTitle == null) {
        break missingId;
      }

      id = R.id.image;
      RoundedImageView image = (RoundedImageView) ViewBindings.findChildViewById(id, rootView);
      if (image == null) {
        break missingId;
      }

      id = R.id.imageAlpha;
      View imageAlpha = ViewBindings.findChildViewById(id, rootView);
      if (imageAlpha == null) {
        break missingId;
      }

      id = R.id.maxValue;
      TextView maxValue = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (maxValue == null) {
        break missingId;
      }

      id = R.id.maxValueLayout;
      RelativeLayout maxValueLayout = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
      if (maxValueLayout == null) {
        break missingId;
      }

      id = R.id.minValueLayout;
      LinearLayout minValueLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (minValueLayout == null) {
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

      id = R.id.trValue;
      TextView trValue = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (trValue == null) {
        break missingId;
      }

      return new PinyinCardBinding((LinearLayout) rootView, headTitle, image, imageAlpha, maxValue,
          maxValueLayout, minValueLayout, title, titleLine, trValue);
    }
    // Only reachable through a break, with id still set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
