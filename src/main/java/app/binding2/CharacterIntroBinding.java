/*
 * Builds a typed holder for the activity_character_intro layout: the LinearLayout root and five
 * child views. Both inflate overloads end in bind, which looks up each required child by id in a
 * fixed order. It then either calls the private constructor or throws, naming the first id it
 * could not find.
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
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;

import app.util2.ViewBindings;

public final class CharacterIntroBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView back;

  public final TextView introContentView;

  public final ImageView introIconView;

  public final LinearLayout introItemsLayout;

  public final TextView introTitleView;

  /**
   * Private, so bind is the only source of instances, and every argument has already passed its
   * null check.
   */
  private CharacterIntroBinding(LinearLayout rootView, ImageView back, TextView introContentView,
      ImageView introIconView, LinearLayout introItemsLayout, TextView introTitleView) {
    this.rootView = rootView;
    this.back = back;
    this.introContentView = introContentView;
    this.introIconView = introIconView;
    this.introItemsLayout = introItemsLayout;
    this.introTitleView = introTitleView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CharacterIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CharacterIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflater only borrows parent for layout params and the
    // attaching happens below. A true attachToParent with a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_character_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CharacterIntroBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the failed view. For
    // example, if introIconView is absent, back and introContentView pass, id becomes
    // R.id.introIconView, and the message names it.
    missingId: {
      id = R.id.back;
      ImageView back = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (back == null) {
        break missingId;
      }

      id = R.id.introContentView;
      TextView introContentView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (introContentView == null) {
        break missingId;
      }

      id = R.id.introIconView;
      ImageView introIconView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (introIconView == null) {
        break missingId;
      }

      id = R.id.introItemsLayout;
      LinearLayout introItemsLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (introItemsLayout == null) {
        break missingId;
      }

      id = R.id.introTitleView;
      TextView introTitleView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (introTitleView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a LinearLayout.
      return new CharacterIntroBinding((LinearLayout) rootView, back, introContentView,
          introIconView, introItemsLayout, introTitleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
