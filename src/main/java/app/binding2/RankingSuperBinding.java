/*
 * Binds R.layout.activity_ranking_super to typed fields: a LinearLayout root, thirteen child views
 * and a nested TopBarDarkBinding. inflate creates the tree and calls bind. bind searches fourteen
 * ids in the alphabetical order of their field names, casting each result to its declared type. It
 * passes everything to the private constructor, or throws a NullPointerException naming the first
 * id that found no view. The fields are final, so a binding keeps the same views for its whole
 * life.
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
import androidx.core.widget.NestedScrollView;

import com.jalvemex.library.view.CircleImageView;
import com.cylazo.R;
import com.cylazo.view.shadow.ShadowLayout;

import app.util2.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class RankingSuperBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final NestedScrollView itemScroll;

  @NonNull
  public final TextView levelChangeDes;

  @NonNull
  public final ImageView levelChangeImg;

  @NonNull
  public final TextView levelTitle;

  /**
   * Declared as a plain View because bind does not cast this result.
   */
  @NonNull
  public final View line;

  /**
   * Uses the custom ShadowLayout class, so the layout must declare exactly that type under
   * R.id.meLayout or the cast in bind fails.
   */
  @NonNull
  public final ShadowLayout meLayout;

  /**
   * Typed as the library CircleImageView; another class under this id makes bind throw
   * ClassCastException, not the missing-view exception.
   */
  @NonNull
  public final CircleImageView myAvatar;

  @NonNull
  public final ImageView myExpIcon;

  @NonNull
  public final TextView myExpNum;

  @NonNull
  public final ImageView myLevelImg;

  @NonNull
  public final TextView myLevelNum;

  @NonNull
  public final TextView myName;

  /**
   * Holds a binding built from the top bar view, so its children are accessed through this object
   * rather than through another search.
   */
  @NonNull
  public final TopBarDarkBinding topBarLayout;

  private RankingSuperBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentLayout,
      @NonNull NestedScrollView itemScroll, @NonNull TextView levelChangeDes,
      @NonNull ImageView levelChangeImg, @NonNull TextView levelTitle, @NonNull View line,
      @NonNull ShadowLayout meLayout, @NonNull CircleImageView myAvatar,
      @NonNull ImageView myExpIcon, @NonNull TextView myExpNum, @NonNull ImageView myLevelImg,
      @NonNull TextView myLevelNum, @NonNull TextView myName,
      @NonNull TopBarDarkBinding topBarLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.itemScroll = itemScroll;
    this.levelChangeDes = levelChangeDes;
    this.levelChangeImg = levelChangeImg;
    this.levelTitle = levelTitle;
    this.line = line;
    this.meLayout = meLayout;
    this.myAvatar = myAvatar;
    this.myExpIcon = myExpIcon;
    this.myExpNum = myExpNum;
    this.myLevelImg = myLevelImg;
    this.myLevelNum = myLevelNum;
    this.myName = myName;
    this.topBarLayout = topBarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RankingSuperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RankingSuperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but not attaching gives the root correct layout params and returns
    // the layout root, which bind then casts to LinearLayout.
    View root = inflater.inflate(R.layout.activity_ranking_super, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RankingSuperBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup assigns id first, so a break out of this block leaves id naming the view that
    // was not found.
    missingId: {
      id = R.id.contentLayout;
      LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.itemScroll;
      NestedScrollView itemScroll = (NestedScrollView) ViewBindings.findChildViewById(id, rootView);
      if (itemScroll == null) {
        break missingId;
      }

      id = R.id.levelChangeDes;
      TextView levelChangeDes = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (levelChangeDes == null) {
        break missingId;
      }

      id = R.id.levelChangeImg;
      ImageView levelChangeImg = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (levelChangeImg == null) {
        break missingId;
      }

      id = R.id.levelTitle;
      TextView levelTitle = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (levelTitle == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(id, rootView);
      if (line == null) {
        break missingId;
      }

      id = R.id.meLayout;
      // The cast to ShadowLayout runs before the null check; a null result passes the cast and is
      // then caught by that check.
      ShadowLayout meLayout = (ShadowLayout) ViewBindings.findChildViewById(id, rootView);
      if (meLayout == null) {
        break missingId;
      }

      id = R.id.myAvatar;
      CircleImageView myAvatar = (CircleImageView) ViewBindings.findChildViewById(id, rootView);
      if (myAvatar == null) {
        break missingId;
      }

      id = R.id.myExpIcon;
      ImageView myExpIcon = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (myExpIcon == null) {
        break missingId;
      }

      id = R.id.myExpNum;
      TextView myExpNum = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (myExpNum == null) {
        break missingId;
      }

      id = R.id.myLevelImg;
      ImageView myLevelImg = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (myLevelImg == null) {
        break missingId;
      }

      id = R.id.myLevelNum;
      TextView myLevelNum = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (myLevelNum == null) {
        break missingId;
      }

      id = R.id.myName;
      TextView myName = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (myName == null) {
        break missingId;
      }

      // Checked last: the nested binding is built only once the thirteen earlier lookups have all
      // succeeded.
      id = R.id.topBarLayout;
      View topBarLayout = ViewBindings.findChildViewById(id, rootView);
      if (topBarLayout == null) {
        break missingId;
      }
      TopBarDarkBinding binding_topBarLayout = TopBarDarkBinding.bind(topBarLayout);

      // The root passed to bind must be a LinearLayout for this cast to succeed.
      return new RankingSuperBinding((LinearLayout) rootView, contentLayout, itemScroll,
          levelChangeDes, levelChangeImg, levelTitle, line, meLayout, myAvatar, myExpIcon,
          myExpNum, myLevelImg, myLevelNum, myName, binding_topBarLayout);
    }
    // Example: with myExpNum missing but myExpIcon present, the break happens with id equal to
    // R.id.myExpNum. The exception then reads "Missing required view with ID:
    // <package>:id/myExpNum".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
