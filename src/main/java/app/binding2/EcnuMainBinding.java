/*
 * Binds the views of R.layout.activity_ecnu_main, whose root is a DrawerLayout, to typed final
 * fields. inflate creates the tree and passes it to bind. bind looks up eleven child ids in the
 * alphabetical order of their field names, casts each view and hands them all to the private
 * constructor. The first id that yields no view ends the search and is reported in a
 * NullPointerException. The drawerLayout field is never looked up: it is the root itself, so it
 * and getRoot return the same object.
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
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cylazo.R;
import com.cylazo.ecnu.view.ECNUMainLayout;

import app.util2.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class EcnuMainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final ImageView actionLevelSelect;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView bgImageView;

  /**
   * Declared as a plain View because the lookup result is not cast, so callers need their own cast
   * for type-specific methods.
   */
  @NonNull
  public final View contentAlpha;

  @NonNull
  public final ECNUMainLayout contentLayout;

  /**
   * Same object as rootView, because bind fills both from the root it was given.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final SwipeRefreshLayout mainContent;

  @NonNull
  public final RelativeLayout mainContentLayout;

  @NonNull
  public final RecyclerView menuRecyclerView;

  @NonNull
  public final NestedScrollView scrollViewContent;

  @NonNull
  public final NestedScrollView scrollViewImage;

  @NonNull
  public final TextView topTitle;

  private EcnuMainBinding(@NonNull DrawerLayout rootView, @NonNull ImageView actionLevelSelect,
      @NonNull ImageView back, @NonNull ImageView bgImageView, @NonNull View contentAlpha,
      @NonNull ECNUMainLayout contentLayout, @NonNull DrawerLayout drawerLayout,
      @NonNull SwipeRefreshLayout mainContent, @NonNull RelativeLayout mainContentLayout,
      @NonNull RecyclerView menuRecyclerView, @NonNull NestedScrollView scrollViewContent,
      @NonNull NestedScrollView scrollViewImage, @NonNull TextView topTitle) {
    this.rootView = rootView;
    this.actionLevelSelect = actionLevelSelect;
    this.back = back;
    this.bgImageView = bgImageView;
    this.contentAlpha = contentAlpha;
    this.contentLayout = contentLayout;
    this.drawerLayout = drawerLayout;
    this.mainContent = mainContent;
    this.mainContentLayout = mainContentLayout;
    this.menuRecyclerView = menuRecyclerView;
    this.scrollViewContent = scrollViewContent;
    this.scrollViewImage = scrollViewImage;
    this.topTitle = topTitle;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EcnuMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EcnuMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against the parent without attaching lets the inflater size the root for that
    // parent. It also makes it return the DrawerLayout root rather than the parent, which bind
    // requires.
    View root = inflater.inflate(R.layout.activity_ecnu_main, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EcnuMainBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this labeled block by break is the only way to reach the error path below. Falling
    // through is impossible because the block ends in a return.
    missingId: {
      id = R.id.actionLevelSelect;
      ImageView actionLevelSelect = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (actionLevelSelect == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (back == null) {
        break missingId;
      }

      id = R.id.bgImageView;
      ImageView bgImageView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (bgImageView == null) {
        break missingId;
      }

      id = R.id.contentAlpha;
      View contentAlpha = ViewBindings.findChildViewById(id, rootView);
      if (contentAlpha == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      // If the view under this id has a class other than ECNUMainLayout, the cast throws
      // ClassCastException instead of taking the missing-id path.
      ECNUMainLayout contentLayout = (ECNUMainLayout) ViewBindings.findChildViewById(id, rootView);
      if (contentLayout == null) {
        break missingId;
      }

      // No lookup is made here and id is left as it was, since the root itself serves as the
      // drawer. This field has no missing-view case.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.mainContent;
      SwipeRefreshLayout mainContent = (SwipeRefreshLayout) ViewBindings.findChildViewById(id, rootView);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.mainContentLayout;
      RelativeLayout mainContentLayout = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
      if (mainContentLayout == null) {
        break missingId;
      }

      id = R.id.menuRecyclerView;
      RecyclerView menuRecyclerView = (RecyclerView) ViewBindings.findChildViewById(id, rootView);
      if (menuRecyclerView == null) {
        break missingId;
      }

      id = R.id.scrollViewContent;
      NestedScrollView scrollViewContent = (NestedScrollView) ViewBindings.findChildViewById(id, rootView);
      if (scrollViewContent == null) {
        break missingId;
      }

      id = R.id.scrollViewImage;
      NestedScrollView scrollViewImage = (NestedScrollView) ViewBindings.findChildViewById(id, rootView);
      if (scrollViewImage == null) {
        break missingId;
      }

      id = R.id.topTitle;
      TextView topTitle = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (topTitle == null) {
        break missingId;
      }

      // The root must be a DrawerLayout or this cast fails. The same object fills both the root
      // and the drawerLayout arguments.
      return new EcnuMainBinding((DrawerLayout) rootView, actionLevelSelect, back, bgImageView,
          contentAlpha, contentLayout, drawerLayout, mainContent, mainContentLayout,
          menuRecyclerView, scrollViewContent, scrollViewImage, topTitle);
    }
    // Example: with actionLevelSelect present but back absent, id still holds R.id.back, so the
    // message ends in ":id/back". Because the order is alphabetical, when several views are absent
    // only the first of them in that order is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
