/*
 * Binds layout_graphic, whose RelativeLayout root holds two background images, a GrammarView and
 * two text views, into one object with final typed fields. Callers either inflate a fresh tree or
 * pass an existing root to bind; both paths end in bind, which resolves all five children by id in
 * a fixed order and throws naming the first one it cannot find.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylazo.R;
import com.cylazo.course.view.GrammarView;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class GraphicLayoutBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout so getRoot can return the concrete root class without a cast at call
   * sites.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bottomBackgroundImage;

  @NonNull
  public final GrammarView grammarView;

  @NonNull
  public final TextView hskLevelView;

  @NonNull
  public final TextView lessonView;

  @NonNull
  public final ImageView topBackgroundImage;

  private GraphicLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView bottomBackgroundImage, @NonNull GrammarView grammarView,
      @NonNull TextView hskLevelView, @NonNull TextView lessonView,
      @NonNull ImageView topBackgroundImage) {
    this.rootView = rootView;
    this.bottomBackgroundImage = bottomBackgroundImage;
    this.grammarView = grammarView;
    this.hskLevelView = hskLevelView;
    this.lessonView = lessonView;
    this.topBackgroundImage = topBackgroundImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout attributes on the root element are not turned into layout
   * params until the view is added somewhere.
   */
  @NonNull
  public static GraphicLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GraphicLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_graphic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GraphicLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Order matters only for the error: with grammarView and lessonView both missing, the block
    // breaks at grammarView, the second lookup, and only that name is reported.
    missingId: {
      id = R.id.bottomBackgroundImage;
      ImageView bottomBackgroundImage = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (bottomBackgroundImage == null) {
        break missingId;
      }

      id = R.id.grammarView;
      GrammarView grammarView = (GrammarView) ViewBindings.findChildViewById(id, rootView);
      if (grammarView == null) {
        break missingId;
      }

      id = R.id.hskLevelView;
      TextView hskLevelView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (hskLevelView == null) {
        break missingId;
      }

      id = R.id.lessonView;
      TextView lessonView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (lessonView == null) {
        break missingId;
      }

      id = R.id.topBackgroundImage;
      ImageView topBackgroundImage = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (topBackgroundImage == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after the five children are resolved.
      return new GraphicLayoutBinding((RelativeLayout) rootView, bottomBackgroundImage,
          grammarView, hskLevelView, lessonView, topBackgroundImage);
    }
    // id still holds the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
