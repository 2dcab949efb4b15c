/*
 * Binds an inflated LinearLayout to six required children: a plain View checkboxGray, two
 * LinearLayouts, an ImageView, a TextView title and a CheckBox. Both inflate overloads end in
 * bind, which looks the children up by id in field order. bind either passes all six to the
 * private constructor or throws a NullPointerException naming the first missing id. Holding the
 * binding, callers get typed, non-null access to each child and to the root via getRoot.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;
import app.util2.ViewBindings;

public final class AdapterReviewTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View checkboxGray;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView title;

  @NonNull
  public final CheckBox titleCheckBox;

  @NonNull
  public final LinearLayout titleLayout;

  private AdapterReviewTitleBinding(@NonNull LinearLayout rootView, @NonNull View checkboxGray,
      @NonNull LinearLayout contentLayout, @NonNull ImageView imageView, @NonNull TextView title,
      @NonNull CheckBox titleCheckBox, @NonNull LinearLayout titleLayout) {
    this.rootView = rootView;
    this.checkboxGray = checkboxGray;
    this.contentLayout = contentLayout;
    this.imageView = imageView;
    this.title = title;
    this.titleCheckBox = titleCheckBox;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterReviewTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root receives no container LayoutParams and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterReviewTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the inflated root; attachToParent then attaches
    // it by hand and requires a non-null parent.
    View root = inflater.inflate(R.layout.adapter_review_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterReviewTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.checkboxGray;
      // Kept as a plain View with no cast, so any class satisfies this lookup; only its absence
      // can fail.
      View checkboxGray = ViewBindings.findChildViewById(id, rootView);
      if (checkboxGray == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleCheckBox;
      // A view with this id that is not a CheckBox or subclass fails with ClassCastException
      // instead of the missing-view message.
      CheckBox titleCheckBox = (CheckBox) ViewBindings.findChildViewById(id, rootView);
      if (titleCheckBox == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      LinearLayout titleLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (titleLayout == null) {
        break missingId;
      }

      // Only reached with all six found; a root that is not a LinearLayout fails the cast with
      // ClassCastException.
      return new AdapterReviewTitleBinding((LinearLayout) rootView, checkboxGray, contentLayout,
          imageView, title, titleCheckBox, titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
