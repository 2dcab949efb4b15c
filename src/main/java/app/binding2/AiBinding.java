/*
 * Binds the views of R.layout.f_ai into typed public fields so callers reach them without repeated
 * lookups. Both inflate overloads end in bind, and a caller may also hand an already inflated root
 * to bind directly. bind looks up seventeen required views in a fixed order and stops at the first
 * one that is absent, throwing with that view's resource name. Only when all are present does it
 * call the private constructor, which also looks up two optional intro texts itself.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.cylazo.R;
import com.cylazo.view.CustomHorizontalScrollView;
import com.cylazo.view.NetworkErrorView;
import com.cylazo.view.SCTextView;
import com.cylazo.view.ShineLayout;
import com.cylazo.view.SliderView;
import app.util2.ViewBindings;

public final class AiBinding implements ViewBinding {
  /**
   * The inflated layout root, kept private and handed out only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout aiChaoView;

  @NonNull
  public final SCTextView aiHomeContentView;

  @NonNull
  public final SCTextView aiHomeTitleView;

  @NonNull
  public final RecyclerView aiLevelRecyclerView;

  @NonNull
  public final ImageView aiRolePlayerLoadingView;

  @NonNull
  public final PlayerView aiRolePlayerView;

  @NonNull
  public final ImageView aiRoleReplaceView;

  @NonNull
  public final RecyclerView aiSparringRecyclerView;

  /** The two intro texts of the sparring title row, shown when there is an experience link. */
  public final TextView aiSparringTitleIntro1;

  public final TextView aiSparringTitleIntro2;

  @NonNull
  public final LinearLayout aiTypeContentLayout;

  @NonNull
  public final CustomHorizontalScrollView aiTypeScrollView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView diyBgView;

  @NonNull
  public final FrameLayout diyLayout;

  @NonNull
  public final NetworkErrorView netWorkErrorView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShineLayout shineLayout;

  @NonNull
  public final SliderView sliderView;

  private AiBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout aiChaoView,
      @NonNull SCTextView aiHomeContentView, @NonNull SCTextView aiHomeTitleView,
      @NonNull RecyclerView aiLevelRecyclerView, @NonNull ImageView aiRolePlayerLoadingView,
      @NonNull PlayerView aiRolePlayerView, @NonNull ImageView aiRoleReplaceView,
      @NonNull RecyclerView aiSparringRecyclerView, @NonNull LinearLayout aiTypeContentLayout,
      @NonNull CustomHorizontalScrollView aiTypeScrollView, @NonNull AppBarLayout appBarLayout,
      @NonNull ImageView diyBgView, @NonNull FrameLayout diyLayout,
      @NonNull NetworkErrorView netWorkErrorView, @NonNull RecyclerView recyclerView,
      @NonNull ShineLayout shineLayout, @NonNull SliderView sliderView) {
    this.rootView = rootView;
    this.aiChaoView = aiChaoView;
    this.aiHomeContentView = aiHomeContentView;
    this.aiHomeTitleView = aiHomeTitleView;
    this.aiLevelRecyclerView = aiLevelRecyclerView;
    this.aiRolePlayerLoadingView = aiRolePlayerLoadingView;
    this.aiRolePlayerView = aiRolePlayerView;
    this.aiRoleReplaceView = aiRoleReplaceView;
    this.aiSparringRecyclerView = aiSparringRecyclerView;
    // The two intro texts are not passed in but looked up here under the root, and the result is
    // stored without the null check bind applies to the other views, so a layout without these ids
    // still binds and leaves these fields null; callers must check them before use.
    this.aiSparringTitleIntro1 = ViewBindings.findChildViewById(R.id.aiSparringTitleIntro1, rootView);
    this.aiSparringTitleIntro2 = ViewBindings.findChildViewById(R.id.aiSparringTitleIntro2, rootView);
    this.aiTypeContentLayout = aiTypeContentLayout;
    this.aiTypeScrollView = aiTypeScrollView;
    this.appBarLayout = appBarLayout;
    this.diyBgView = diyBgView;
    this.diyLayout = diyLayout;
    this.netWorkErrorView = netWorkErrorView;
    this.recyclerView = recyclerView;
    this.shineLayout = shineLayout;
    this.sliderView = sliderView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached anywhere and its XML layout params have
   * no container to be generated for; the caller adds getRoot to a view tree itself.
   */
  @NonNull
  public static AiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because it is dereferenced for addView;
   * with a parent but false, the parent only shapes the root's layout params and the root stays
   * detached.
   */
  @NonNull
  public static AiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false even when attaching, so the returned view is the layout root itself
    // rather than the parent, which is what bind expects.
    View root = inflater.inflate(R.layout.f_ai, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws a NullPointerException naming the first absent required view, and a ClassCastException
   * if a view with a required id has a different type than its field.
   */
  @NonNull
  public static AiBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Every successful lookup falls through to the return at the end of the block, so the
    // statements after it run only after a break; e.g. if aiChaoView and aiHomeContentView are
    // found but aiHomeTitleView is not, id still holds R.id.aiHomeTitleView, the fourteen later
    // lookups never run, and the message names that view.
    missingId: {
      id = R.id.aiChaoView;
      LinearLayout aiChaoView = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (aiChaoView == null) {
        break missingId;
      }

      id = R.id.aiHomeContentView;
      SCTextView aiHomeContentView = (SCTextView) ViewBindings.findChildViewById(id, rootView);
      if (aiHomeContentView == null) {
        break missingId;
      }

      id = R.id.aiHomeTitleView;
      SCTextView aiHomeTitleView = (SCTextView) ViewBindings.findChildViewById(id, rootView);
      if (aiHomeTitleView == null) {
        break missingId;
      }

      id = R.id.aiLevelRecyclerView;
      RecyclerView aiLevelRecyclerView = (RecyclerView) ViewBindings.findChildViewById(id, rootView);
      if (aiLevelRecyclerView == null) {
        break missingId;
      }

      id = R.id.aiRolePlayerLoadingView;
      ImageView aiRolePlayerLoadingView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (aiRolePlayerLoadingView == null) {
        break missingId;
      }

      id = R.id.aiRolePlayerView;
      PlayerView aiRolePlayerView = (PlayerView) ViewBindings.findChildViewById(id, rootView);
      if (aiRolePlayerView == null) {
        break missingId;
      }

      id = R.id.aiRoleReplaceView;
      ImageView aiRoleReplaceView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (aiRoleReplaceView == null) {
        break missingId;
      }

      id = R.id.aiSparringRecyclerView;
      RecyclerView aiSparringRecyclerView = (RecyclerView) ViewBindings.findChildViewById(id, rootView);
      if (aiSparringRecyclerView == null) {
        break missingId;
      }

      id = R.id.aiTypeContentLayout;
      LinearLayout aiTypeContentLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (aiTypeContentLayout == null) {
        break missingId;
      }

      id = R.id.aiTypeScrollView;
      CustomHorizontalScrollView aiTypeScrollView = (CustomHorizontalScrollView) ViewBindings.findChildViewById(id, rootView);
      if (aiTypeScrollView == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(id, rootView);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.diyBgView;
      ImageView diyBgView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (diyBgView == null) {
        break missingId;
      }

      id = R.id.diyLayout;
      FrameLayout diyLayout = (FrameLayout) ViewBindings.findChildViewById(id, rootView);
      if (diyLayout == null) {
        break missingId;
      }

      id = R.id.netWorkErrorView;
      NetworkErrorView netWorkErrorView = (NetworkErrorView) ViewBindings.findChildViewById(id, rootView);
      if (netWorkErrorView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(id, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.shineLayout;
      ShineLayout shineLayout = (ShineLayout) ViewBindings.findChildViewById(id, rootView);
      if (shineLayout == null) {
        break missingId;
      }

      id = R.id.sliderView;
      SliderView sliderView = (SliderView) ViewBindings.findChildViewById(id, rootView);
      if (sliderView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after every required child is found, so a root of
      // another type fails here with a ClassCastException.
      return new AiBinding((FrameLayout) rootView, aiChaoView, aiHomeContentView, aiHomeTitleView,
          aiLevelRecyclerView, aiRolePlayerLoadingView, aiRolePlayerView, aiRoleReplaceView,
          aiSparringRecyclerView, aiTypeContentLayout, aiTypeScrollView, appBarLayout, diyBgView,
          diyLayout, netWorkErrorView, recyclerView, shineLayout, sliderView);
    }
    // Turns the numeric id left from the failed lookup into its resource name, of the form
    // package:id/entry, so the exception message is readable in crash logs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
