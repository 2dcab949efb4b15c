/*
 * Binds the main_item_level_test layout, whose root is a LinearLayout, to six children: an icon
 * ImageView, four star ImageViews numbered 1 to 4 and a LinearLayout under the starLayout ID. The
 * inflate overloads create the tree and hand it to bind, which resolves all six children or
 * throws, so any returned binding has every field set.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;
import app.util2.ViewBindings;

public final class LevelTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView levelTestIcon;

  /**
   * The stars are four separate fields rather than an array, so code that updates them has to name
   * each one.
   */
  @NonNull
  public final ImageView levelTestStar1;

  @NonNull
  public final ImageView levelTestStar2;

  @NonNull
  public final ImageView levelTestStar3;

  @NonNull
  public final ImageView levelTestStar4;

  @NonNull
  public final LinearLayout starLayout;

  /**
   * Private; bind is the only caller, and it passes the root cast to LinearLayout.
   */
  private LevelTestBinding(@NonNull LinearLayout rootView, @NonNull ImageView levelTestIcon,
      @NonNull ImageView levelTestStar1, @NonNull ImageView levelTestStar2,
      @NonNull ImageView levelTestStar3, @NonNull ImageView levelTestStar4,
      @NonNull LinearLayout starLayout) {
    this.rootView = rootView;
    this.levelTestIcon = levelTestIcon;
    this.levelTestStar1 = levelTestStar1;
    this.levelTestStar2 = levelTestStar2;
    this.levelTestStar3 = levelTestStar3;
    this.levelTestStar4 = levelTestStar4;
    this.starLayout = starLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LevelTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root; with a null parent the root's layout_ attributes are not applied as
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LevelTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation makes the return value the new root, which is what bind expects;
    // attaching is done by addView below when requested.
    View root = inflater.inflate(R.layout.main_item_level_test, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LevelTestBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that, after any break, it identifies the view that
    // could not be found.
    missingId: {
      id = R.id.levelTestIcon;
      ImageView levelTestIcon = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (levelTestIcon == null) {
        break missingId;
      }

      id = R.id.levelTestStar1;
      ImageView levelTestStar1 = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (levelTestStar1 == null) {
        break missingId;
      }

      id = R.id.levelTestStar2;
      ImageView levelTestStar2 = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (levelTestStar2 == null) {
        break missingId;
      }

      id = R.id.levelTestStar3;
      ImageView levelTestStar3 = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (levelTestStar3 == null) {
        break missingId;
      }

      id = R.id.levelTestStar4;
      ImageView levelTestStar4 = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (levelTestStar4 == null) {
        break missingId;
      }

      // starLayout is looked up last, so a missing star is reported ahead of a missing starLayout.
      id = R.id.starLayout;
      LinearLayout starLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (starLayout == null) {
        break missingId;
      }

      return new LevelTestBinding((LinearLayout) rootView, levelTestIcon, levelTestStar1,
          levelTestStar2, levelTestStar3, levelTestStar4, starLayout);
    }
    // Reached only through a break; the missing view's resource name goes into a
    // NullPointerException, and no partly filled binding is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
