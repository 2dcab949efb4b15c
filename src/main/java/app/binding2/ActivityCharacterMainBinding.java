/*
 * Binds the activity_character_main layout, whose root is a DrawerLayout, to typed fields for
 * thirteen views so callers reach them directly. The inflate methods build the tree and pass its
 * root to bind, and bind can also be called on a tree inflated elsewhere. bind looks up twelve
 * children by id in a fixed order and takes the drawer from the root itself. The private
 * constructor then stores all of them once in final fields.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.cylazo.R;
import com.cylazo.main.view.VineView;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class ActivityCharacterMainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView bgImageView;

  @NonNull
  public final ImageView bookIcon;

  @NonNull
  public final ImageView characterImageView;

  @NonNull
  public final LinearLayout characterPrimaryView;

  @NonNull
  public final TextView characterTextView;

  /**
   * Not looked up by id: it is the root, so drawerLayout and getRoot() are the same object in
   * every instance.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final RelativeLayout itemsLayout;

  @NonNull
  public final ImageView levelIcon;

  @NonNull
  public final FrameLayout mainContent;

  @NonNull
  public final RecyclerView menuRecyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final VineView vineView;

  /**
   * Private; only bind calls it, after every lookup has succeeded.
   */
  private ActivityCharacterMainBinding(@NonNull DrawerLayout rootView, @NonNull ImageView back,
      @NonNull ImageView bgImageView, @NonNull ImageView bookIcon,
      @NonNull ImageView characterImageView, @NonNull LinearLayout characterPrimaryView,
      @NonNull TextView characterTextView, @NonNull DrawerLayout drawerLayout,
      @NonNull RelativeLayout itemsLayout, @NonNull ImageView levelIcon,
      @NonNull FrameLayout mainContent, @NonNull RecyclerView menuRecyclerView,
      @NonNull NestedScrollView scrollView, @NonNull VineView vineView) {
    this.rootView = rootView;
    this.back = back;
    this.bgImageView = bgImageView;
    this.bookIcon = bookIcon;
    this.characterImageView = characterImageView;
    this.characterPrimaryView = characterPrimaryView;
    this.characterTextView = characterTextView;
    this.drawerLayout = drawerLayout;
    this.itemsLayout = itemsLayout;
    this.levelIcon = levelIcon;
    this.mainContent = mainContent;
    this.menuRecyclerView = menuRecyclerView;
    this.scrollView = scrollView;
    this.vineView = vineView;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCharacterMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no parent layout params and stays detached until the caller adds
    // getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCharacterMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the DrawerLayout itself. When attaching is
    // asked for, addView below does it.
    View root = inflater.inflate(R.layout.activity_character_main, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCharacterMainBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child for the error message.
    int id;
    // id is set before each lookup, so a break leaves it naming the first child found missing, in
    // the order below.
    missingId: {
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

      id = R.id.bookIcon;
      ImageView bookIcon = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (bookIcon == null) {
        break missingId;
      }

      id = R.id.characterImageView;
      ImageView characterImageView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (characterImageView == null) {
        break missingId;
      }

      id = R.id.characterPrimaryView;
      LinearLayout characterPrimaryView = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (characterPrimaryView == null) {
        break missingId;
      }

      id = R.id.characterTextView;
      TextView characterTextView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (characterTextView == null) {
        break missingId;
      }

      // The root view itself is the drawer layout.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      // The drawer step above has no null check and leaves id unchanged. If the root is not a
      // DrawerLayout, its cast throws ClassCastException before any later lookup runs.
      id = R.id.itemsLayout;
      RelativeLayout itemsLayout = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
      if (itemsLayout == null) {
        break missingId;
      }

      id = R.id.levelIcon;
      ImageView levelIcon = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (levelIcon == null) {
        break missingId;
      }

      id = R.id.mainContent;
      FrameLayout mainContent = (FrameLayout) ViewBindings.findChildViewById(id, rootView);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.menuRecyclerView;
      RecyclerView menuRecyclerView = (RecyclerView) ViewBindings.findChildViewById(id, rootView);
      if (menuRecyclerView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(id, rootView);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.vineView;
      // Cast to the app's custom view type, so a view with this id but of another class throws
      // ClassCastException.
      VineView vineView = (VineView) ViewBindings.findChildViewById(id, rootView);
      if (vineView == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The root is cast again to DrawerLayout for
      // the private rootView field.
      return new ActivityCharacterMainBinding((DrawerLayout) rootView, back, bgImageView, bookIcon,
          characterImageView, characterPrimaryView, characterTextView, drawerLayout, itemsLayout,
          levelIcon, mainContent, menuRecyclerView, scrollView, vineView);
    }
    // getResourceName gives the package:type/entry name of the first missing id. It throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
