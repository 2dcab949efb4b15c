/*
 * Binds the activity_guide_level_test_result layout, whose root is a FrameLayout, to six typed
 * child fields. inflate creates the tree and passes its root to bind. bind looks up each child by
 * id and stops at the first missing one with an exception that names it; otherwise it builds the
 * immutable binding.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.cylazo.R;
import com.cylazo.course.view.LockPageView;
import com.cylazo.view.BtnView;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class LevelTestResultBinding2 implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BtnView actionBtn;

  /**
   * LottieAnimationView comes from the Lottie library; the cast in bind requires the layout to
   * declare that class or a subclass at this id.
   */
  @NonNull
  public final LottieAnimationView fallView;

  @NonNull
  public final ImageView levelIcon;

  @NonNull
  public final LockPageView lockPageView;

  @NonNull
  public final TextView testLevel;

  @NonNull
  public final TextView testLevelContent;

  /**
   * Only bind calls this, after all six lookups have succeeded; each value is stored once and
   * never reassigned.
   */
  private LevelTestResultBinding2(@NonNull FrameLayout rootView, @NonNull BtnView actionBtn,
      @NonNull LottieAnimationView fallView, @NonNull ImageView levelIcon,
      @NonNull LockPageView lockPageView, @NonNull TextView testLevel,
      @NonNull TextView testLevelContent) {
    this.rootView = rootView;
    this.actionBtn = actionBtn;
    this.fallView = fallView;
    this.levelIcon = levelIcon;
    this.lockPageView = lockPageView;
    this.testLevel = testLevel;
    this.testLevelContent = testLevelContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LevelTestResultBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the caller to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LevelTestResultBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false borrows its layout params without attaching, so
    // the returned view is the layout's own root.
    View root = inflater.inflate(R.layout.activity_guide_level_test_result, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LevelTestResultBinding2 bind(@NonNull View rootView) {
    // Each required child is looked up in order; a missing one leaves its id for the error below.
    int id;
    // The labeled block lets each failed lookup break out to the shared error code, while full
    // success returns from within.
    missingId: {
      id = R.id.actionBtn;
      BtnView actionBtn = (BtnView) ViewBindings.findChildViewById(id, rootView);
      if (actionBtn == null) {
        break missingId;
      }

      id = R.id.fallView;
      LottieAnimationView fallView = (LottieAnimationView) ViewBindings.findChildViewById(id, rootView);
      if (fallView == null) {
        break missingId;
      }

      id = R.id.levelIcon;
      ImageView levelIcon = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (levelIcon == null) {
        break missingId;
      }

      id = R.id.lockPageView;
      LockPageView lockPageView = (LockPageView) ViewBindings.findChildViewById(id, rootView);
      if (lockPageView == null) {
        break missingId;
      }

      id = R.id.testLevel;
      TextView testLevel = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (testLevel == null) {
        break missingId;
      }

      id = R.id.testLevelContent;
      TextView testLevelContent = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (testLevelContent == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast; a layout with a different top element fails
      // here with ClassCastException.
      return new LevelTestResultBinding2((FrameLayout) rootView, actionBtn, fallView, levelIcon,
          lockPageView, testLevel, testLevelContent);
    }
    // Resolves the id of the first missing view into its resource name. If lockPageView is absent,
    // for example, the message names it, and testLevel and testLevelContent are not looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
