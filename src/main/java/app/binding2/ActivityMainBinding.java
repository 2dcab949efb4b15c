/*
 * Maps the activity_main layout, whose root is a DrawerLayout, onto typed fields in a single pass.
 * inflate builds the tree and passes it to bind. bind uses the root itself as the drawer and finds
 * every other field by id, failing on the first absent one. Apart from the content FrameLayout, a
 * RecyclerView, a rounded image and a ShineLayout, the fields form six parallel groups. Each group
 * pairs an animation view with a LinearLayout and a TextView. rootView and drawerLayout hold the
 * same object, so getRoot() and drawerLayout can be used interchangeably.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.util2.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.jalvemex.library.view.RoundedImageView;
import com.cylazo.R;
import com.cylazo.view.ShineLayout;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * The DrawerLayout at the top of the tree; bind casts the root to this type, so any other root
   * class throws ClassCastException there.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final LottieAnimationView discoverIconView;

  @NonNull
  public final LinearLayout discoverLayout;

  @NonNull
  public final TextView discoverTitleMenu;

  /**
   * Not looked up by id: bind assigns the root itself here, so this field is the same instance
   * getRoot() returns and can never be reported missing.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  /**
   * Looked up like the other children; only the drawer comes from the root without a search.
   */
  @NonNull
  public final FrameLayout mainContent;

  @NonNull
  public final LottieAnimationView meIconView;

  @NonNull
  public final LinearLayout meLayout;

  /**
   * Typed as plain View, so bind accepts any view class under this id without a cast; the same
   * holds for meTalkNumber below.
   */
  @NonNull
  public final View meMessageNumber;

  @NonNull
  public final View meTalkNumber;

  @NonNull
  public final TextView meTitleMenu;

  @NonNull
  public final RoundedImageView menuHeadImage;

  @NonNull
  public final RecyclerView menuRecyclerView;

  @NonNull
  public final LottieAnimationView rankingIconView;

  @NonNull
  public final LinearLayout rankingLayout;

  @NonNull
  public final TextView rankingTitleMenu;

  @NonNull
  public final ShineLayout shineLayout;

  @NonNull
  public final LottieAnimationView sparringIconView;

  @NonNull
  public final LinearLayout sparringLayout;

  @NonNull
  public final TextView sparringTitleMenu;

  @NonNull
  public final LottieAnimationView studyIconView;

  @NonNull
  public final LinearLayout studyLayout;

  @NonNull
  public final TextView studyTitleMenu;

  @NonNull
  public final LottieAnimationView talkIconView;

  @NonNull
  public final LinearLayout talkLayout;

  @NonNull
  public final TextView talkTitleMenu;

  /**
   * Private so the only way to obtain an instance is through bind, after all twenty-five child
   * references have passed their null checks.
   */
  private ActivityMainBinding(@NonNull DrawerLayout rootView,
      @NonNull LottieAnimationView discoverIconView, @NonNull LinearLayout discoverLayout,
      @NonNull TextView discoverTitleMenu, @NonNull DrawerLayout drawerLayout,
      @NonNull FrameLayout mainContent, @NonNull LottieAnimationView meIconView,
      @NonNull LinearLayout meLayout, @NonNull View meMessageNumber, @NonNull View meTalkNumber,
      @NonNull TextView meTitleMenu, @NonNull RoundedImageView menuHeadImage,
      @NonNull RecyclerView menuRecyclerView, @NonNull LottieAnimationView rankingIconView,
      @NonNull LinearLayout rankingLayout, @NonNull TextView rankingTitleMenu,
      @NonNull ShineLayout shineLayout, @NonNull LottieAnimationView sparringIconView,
      @NonNull LinearLayout sparringLayout, @NonNull TextView sparringTitleMenu,
      @NonNull LottieAnimationView studyIconView, @NonNull LinearLayout studyLayout,
      @NonNull TextView studyTitleMenu, @NonNull LottieAnimationView talkIconView,
      @NonNull LinearLayout talkLayout, @NonNull TextView talkTitleMenu) {
    this.rootView = rootView;
    this.discoverIconView = discoverIconView;
    this.discoverLayout = discoverLayout;
    this.discoverTitleMenu = discoverTitleMenu;
    this.drawerLayout = drawerLayout;
    this.mainContent = mainContent;
    this.meIconView = meIconView;
    this.meLayout = meLayout;
    this.meMessageNumber = meMessageNumber;
    this.meTalkNumber = meTalkNumber;
    this.meTitleMenu = meTitleMenu;
    this.menuHeadImage = menuHeadImage;
    this.menuRecyclerView = menuRecyclerView;
    this.rankingIconView = rankingIconView;
    this.rankingLayout = rankingLayout;
    this.rankingTitleMenu = rankingTitleMenu;
    this.shineLayout = shineLayout;
    this.sparringIconView = sparringIconView;
    this.sparringLayout = sparringLayout;
    this.sparringTitleMenu = sparringTitleMenu;
    this.studyIconView = studyIconView;
    this.studyLayout = studyLayout;
    this.studyTitleMenu = studyTitleMenu;
    this.talkIconView = talkIconView;
    this.talkLayout = talkLayout;
    this.talkTitleMenu = talkTitleMenu;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the DrawerLayout unattached and without container layout
    // params until the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never done by the inflater. When attachToParent is true, the root is added
    // with addView afterwards, which requires parent to be non-null. The parent still lets the
    // inflater build fitting layout params for the root.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id kept for the error message.
    int id;
    // Each id is stored before its lookup. If discoverIconView and discoverLayout are present but
    // discoverTitleMenu is absent, the break leaves id equal to R.id.discoverTitleMenu.
    missingId: {
      id = R.id.discoverIconView;
      LottieAnimationView discoverIconView =
          (LottieAnimationView) ViewBindings.findChildViewById(id, rootView);
      if (discoverIconView == null) {
        break missingId;
      }

      id = R.id.discoverLayout;
      LinearLayout discoverLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (discoverLayout == null) {
        break missingId;
      }

      id = R.id.discoverTitleMenu;
      TextView discoverTitleMenu = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (discoverTitleMenu == null) {
        break missingId;
      }

      // This cast sits inside the lookup chain but does not touch id. A root of the wrong class
      // fails here with ClassCastException, not with the missing-view message.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.mainContent;
      FrameLayout mainContent = (FrameLayout) ViewBindings.findChildViewById(id, rootView);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.meIconView;
      LottieAnimationView meIconView =
          (LottieAnimationView) ViewBindings.findChildViewById(id, rootView);
      if (meIconView == null) {
        break missingId;
      }

      id = R.id.meLayout;
      LinearLayout meLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (meLayout == null) {
        break missingId;
      }

      id = R.id.meMessageNumber;
      // Result kept uncast to match the plain View field, so no ClassCastException is possible for
      // this id.
      View meMessageNumber = ViewBindings.findChildViewById(id, rootView);
      if (meMessageNumber == null) {
        break missingId;
      }

      id = R.id.meTalkNumber;
      View meTalkNumber = ViewBindings.findChildViewById(id, rootView);
      if (meTalkNumber == null) {
        break missingId;
      }

      id = R.id.meTitleMenu;
      TextView meTitleMenu = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (meTitleMenu == null) {
        break missingId;
      }

      id = R.id.menuHeadImage;
      RoundedImageView menuHeadImage =
          (RoundedImageView) ViewBindings.findChildViewById(id, rootView);
      if (menuHeadImage == null) {
        break missingId;
      }

      id = R.id.menuRecyclerView;
      RecyclerView menuRecyclerView = (RecyclerView) ViewBindings.findChildViewById(id, rootView);
      if (menuRecyclerView == null) {
        break missingId;
      }

      id = R.id.rankingIconView;
      LottieAnimationView rankingIconView =
          (LottieAnimationView) ViewBindings.findChildViewById(id, rootView);
      if (rankingIconView == null) {
        break missingId;
      }

      id = R.id.rankingLayout;
      LinearLayout rankingLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (rankingLayout == null) {
        break missingId;
      }

      id = R.id.rankingTitleMenu;
      TextView rankingTitleMenu = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (rankingTitleMenu == null) {
        break missingId;
      }

      id = R.id.shineLayout;
      ShineLayout shineLayout = (ShineLayout) ViewBindings.findChildViewById(id, rootView);
      if (shineLayout == null) {
        break missingId;
      }

      id = R.id.sparringIconView;
      LottieAnimationView sparringIconView =
          (LottieAnimationView) ViewBindings.findChildViewById(id, rootView);
      if (sparringIconView == null) {
        break missingId;
      }

      id = R.id.sparringLayout;
      LinearLayout sparringLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (sparringLayout == null) {
        break missingId;
      }

      id = R.id.sparringTitleMenu;
      TextView sparringTitleMenu = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (sparringTitleMenu == null) {
        break missingId;
      }

      id = R.id.studyIconView;
      LottieAnimationView studyIconView =
          (LottieAnimationView) ViewBindings.findChildViewById(id, rootView);
      if (studyIconView == null) {
        break missingId;
      }

      id = R.id.studyLayout;
      LinearLayout studyLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (studyLayout == null) {
        break missingId;
      }

      id = R.id.studyTitleMenu;
      TextView studyTitleMenu = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (studyTitleMenu == null) {
        break missingId;
      }

      id = R.id.talkIconView;
      LottieAnimationView talkIconView =
          (LottieAnimationView) ViewBindings.findChildViewById(id, rootView);
      if (talkIconView == null) {
        break missingId;
      }

      id = R.id.talkLayout;
      LinearLayout talkLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (talkLayout == null) {
        break missingId;
      }

      id = R.id.talkTitleMenu;
      TextView talkTitleMenu = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (talkTitleMenu == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. rootView goes in twice, once as the root and
      // once as drawerLayout, which keeps the two fields identical.
      return new ActivityMainBinding((DrawerLayout) rootView, discoverIconView, discoverLayout,
          discoverTitleMenu, drawerLayout, mainContent, meIconView, meLayout, meMessageNumber,
          meTalkNumber, meTitleMenu, menuHeadImage, menuRecyclerView, rankingIconView, rankingLayout,
          rankingTitleMenu, shineLayout, sparringIconView, sparringLayout, sparringTitleMenu,
          studyIconView, studyLayout, studyTitleMenu, talkIconView, talkLayout, talkTitleMenu);
    }
    // Resolves the stored id to its package:id/name form, so the exception text identifies which
    // of the twenty-four looked-up views was absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is reported. Later ones are found only after
    // that one is present again.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
