/*
 * Wraps the inflated activity_character_intro_detail layout, whose root is a LinearLayout, and
 * keeps typed references to its back image, BtnView, ContentLayout and title text. Either inflate
 * overload builds the view tree and hands it to bind. bind looks up every child by id and builds
 * the binding only when all four are found; otherwise it throws, naming the first absent id.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylazo.R;
import com.cylazo.course.view.ContentLayout;
import com.cylazo.view.BtnView;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class CharacterIntroDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final BtnView btnView;

  @NonNull
  public final ContentLayout contentLayout;

  @NonNull
  public final TextView topTitle;

  /**
   * The constructor is private, so bind is the only way to get an instance, and bind calls it only
   * after every lookup has returned non-null.
   */
  private CharacterIntroDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull BtnView btnView, @NonNull ContentLayout contentLayout,
      @NonNull TextView topTitle) {
    this.rootView = rootView;
    this.back = back;
    this.btnView = btnView;
    this.contentLayout = contentLayout;
    this.topTitle = topTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CharacterIntroDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates a detached tree with no parent; the caller adds getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CharacterIntroDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the root's layout parameters can be generated from it. Attaching is
    // always done separately below, so when attachToParent is true the parent must not be null.
    View root = inflater.inflate(R.layout.activity_character_intro_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CharacterIntroDetailBinding bind(@NonNull View rootView) {
    // Each missing child view jumps to the error below with its id.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (back == null) {
        break missingId;
      }

      id = R.id.btnView;
      BtnView btnView = (BtnView) ViewBindings.findChildViewById(id, rootView);
      if (btnView == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ContentLayout contentLayout = (ContentLayout) ViewBindings.findChildViewById(id, rootView);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.topTitle;
      TextView topTitle = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (topTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new CharacterIntroDetailBinding((LinearLayout) rootView, back, btnView, contentLayout,
          topTitle);
    }
    // Here id still holds the lookup that failed. For example, if btnView is absent the block
    // stops there, contentLayout and topTitle are never searched, and the message carries
    // btnView's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
