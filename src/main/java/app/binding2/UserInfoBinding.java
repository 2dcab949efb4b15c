/*
 * Holds the twenty-seven child views of the activity_userinfo layout in non-null final fields
 * under a RelativeLayout root. Most of them are RelativeLayouts and TextViews, alongside an avatar
 * CircleImageView. The inflate overloads build the tree, optionally add it to a parent, and call
 * bind. bind resolves the ids one by one in field order and calls the private constructor only
 * when every lookup returned a view. A single missing id aborts the whole bind with a
 * NullPointerException whose message carries that id's resource name.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvemex.library.view.CircleImageView;
import com.cylazo.R;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class UserInfoBinding implements ViewBinding {
  /**
   * Not looked up by id: it is the view handed to bind, cast to RelativeLayout, so a root of
   * another class fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Fields are listed alphabetically by id, and bind looks them up in that same order, which
   * decides which missing id is reported when several are absent.
   */
  @NonNull
  public final TextView account;

  @NonNull
  public final RelativeLayout accountLayout;

  @NonNull
  public final ImageView accountLayoutIcon;

  @NonNull
  public final TextView accountValue;

  /**
   * Bound as CircleImageView from an external library, so the layout must declare that class or a
   * subclass at this id, or the cast in bind fails.
   */
  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final RelativeLayout avatarLayout;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final RelativeLayout followLayout;

  @NonNull
  public final TextView followValue;

  @NonNull
  public final RelativeLayout genderLayout;

  @NonNull
  public final TextView genderValue;

  @NonNull
  public final RelativeLayout historyLayout;

  @NonNull
  public final RelativeLayout introduceLayout;

  @NonNull
  public final TextView introduceValue;

  @NonNull
  public final RelativeLayout inviteLayout;

  @NonNull
  public final TextView inviteValue;

  @NonNull
  public final RelativeLayout locationLayout;

  @NonNull
  public final TextView locationValue;

  @NonNull
  public final TextView logout;

  @NonNull
  public final RelativeLayout nationalityLayout;

  @NonNull
  public final ImageView nationalityTag;

  @NonNull
  public final TextView nationalityTips;

  @NonNull
  public final TextView nationalityValue;

  @NonNull
  public final RelativeLayout nickNameLayout;

  @NonNull
  public final TextView nickNameValue;

  @NonNull
  public final RelativeLayout privacySettingsLayout;

  /**
   * Private with twenty-eight parameters, root first; bind is its only caller. Adjacent parameters
   * often share a type, so the argument list in bind must be kept in the same order by hand.
   */
  private UserInfoBinding(@NonNull RelativeLayout rootView, @NonNull TextView account,
      @NonNull RelativeLayout accountLayout, @NonNull ImageView accountLayoutIcon,
      @NonNull TextView accountValue, @NonNull CircleImageView avatar,
      @NonNull RelativeLayout avatarLayout, @NonNull ImageView back,
      @NonNull LinearLayout bottomLayout, @NonNull RelativeLayout followLayout,
      @NonNull TextView followValue, @NonNull RelativeLayout genderLayout,
      @NonNull TextView genderValue, @NonNull RelativeLayout historyLayout,
      @NonNull RelativeLayout introduceLayout, @NonNull TextView introduceValue,
      @NonNull RelativeLayout inviteLayout, @NonNull TextView inviteValue,
      @NonNull RelativeLayout locationLayout, @NonNull TextView locationValue,
      @NonNull TextView logout, @NonNull RelativeLayout nationalityLayout,
      @NonNull ImageView nationalityTag, @NonNull TextView nationalityTips,
      @NonNull TextView nationalityValue, @NonNull RelativeLayout nickNameLayout,
      @NonNull TextView nickNameValue, @NonNull RelativeLayout privacySettingsLayout) {
    this.rootView = rootView;
    this.account = account;
    this.accountLayout = accountLayout;
    this.accountLayoutIcon = accountLayoutIcon;
    this.accountValue = accountValue;
    this.avatar = avatar;
    this.avatarLayout = avatarLayout;
    this.back = back;
    this.bottomLayout = bottomLayout;
    this.followLayout = followLayout;
    this.followValue = followValue;
    this.genderLayout = genderLayout;
    this.genderValue = genderValue;
    this.historyLayout = historyLayout;
    this.introduceLayout = introduceLayout;
    this.introduceValue = introduceValue;
    this.inviteLayout = inviteLayout;
    this.inviteValue = inviteValue;
    this.locationLayout = locationLayout;
    this.locationValue = locationValue;
    this.logout = logout;
    this.nationalityLayout = nationalityLayout;
    this.nationalityTag = nationalityTag;
    this.nationalityTips = nationalityTips;
    this.nationalityValue = nationalityValue;
    this.nickNameLayout = nickNameLayout;
    this.nickNameValue = nickNameValue;
    this.privacySettingsLayout = privacySettingsLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root object given to bind, the same one the fields were found under.
    return rootView;
  }

  @NonNull
  public static UserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes have no container to resolve
    // against and the caller must supply params when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends its type for building layout params, since attachToRoot is false; when
    // attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.activity_userinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a layout that fails to bind has already been added to parent
    // when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static UserInfoBinding bind(@NonNull View rootView) {
    // On leaving the block, id holds the first view id that was not found.
    int id;
    // Each failed lookup breaks out of this block to the error code below, and only the final
    // return leaves it on success; views found before the failure are discarded.
    missingId: {
      id = R.id.account;
      // The cast runs on each lookup result, so a view with this id but of another class throws
      // ClassCastException here rather than the missing-view error.
      TextView account = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (account == null) {
        break missingId;
      }

      id = R.id.accountLayout;
      RelativeLayout accountLayout = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
      if (accountLayout == null) {
        break missingId;
      }

      id = R.id.accountLayoutIcon;
      ImageView accountLayoutIcon = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (accountLayoutIcon == null) {
        break missingId;
      }

      id = R.id.accountValue;
      TextView accountValue = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (accountValue == null) {
        break missingId;
      }

      id = R.id.avatar;
      CircleImageView avatar = (CircleImageView) ViewBindings.findChildViewById(id, rootView);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatarLayout;
      RelativeLayout avatarLayout = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
      if (avatarLayout == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (back == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      LinearLayout bottomLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.followLayout;
      RelativeLayout followLayout = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
      if (followLayout == null) {
        break missingId;
      }

      id = R.id.followValue;
      TextView followValue = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (followValue == null) {
        break missingId;
      }

      id = R.id.genderLayout;
      RelativeLayout genderLayout = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
      if (genderLayout == null) {
        break missingId;
      }

      id = R.id.genderValue;
      TextView genderValue = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (genderValue == null) {
        break missingId;
      }

      id = R.id.historyLayout;
      RelativeLayout historyLayout = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
      if (historyLayout == null) {
        break missingId;
      }

      id = R.id.introduceLayout;
      RelativeLayout introduceLayout = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
      if (introduceLayout == null) {
        break missingId;
      }

      id = R.id.introduceValue;
      TextView introduceValue = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (introduceValue == null) {
        break missingId;
      }

      id = R.id.inviteLayout;
      RelativeLayout inviteLayout = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
      if (inviteLayout == null) {
        break missingId;
      }

      id = R.id.inviteValue;
      TextView inviteValue = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (inviteValue == null) {
        break missingId;
      }

      id = R.id.locationLayout;
      RelativeLayout locationLayout = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
      if (locationLayout == null) {
        break missingId;
      }

      id = R.id.locationValue;
      TextView locationValue = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (locationValue == null) {
        break missingId;
      }

      id = R.id.logout;
      TextView logout = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (logout == null) {
        break missingId;
      }

      id = R.id.nationalityLayout;
      RelativeLayout nationalityLayout = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
      if (nationalityLayout == null) {
        break missingId;
      }

      id = R.id.nationalityTag;
      // Example: if nationalityTag (22nd of 27) and privacySettingsLayout are both absent, the
      // block breaks here with id set to R.id.nationalityTag, and privacySettingsLayout is never
      // looked up or reported.
      ImageView nationalityTag = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (nationalityTag == null) {
        break missingId;
      }

      id = R.id.nationalityTips;
      TextView nationalityTips = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (nationalityTips == null) {
        break missingId;
      }

      id = R.id.nationalityValue;
      TextView nationalityValue = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (nationalityValue == null) {
        break missingId;
      }

      id = R.id.nickNameLayout;
      RelativeLayout nickNameLayout = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
      if (nickNameLayout == null) {
        break missingId;
      }

      id = R.id.nickNameValue;
      TextView nickNameValue = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (nickNameValue == null) {
        break missingId;
      }

      id = R.id.privacySettingsLayout;
      RelativeLayout privacySettingsLayout = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
      if (privacySettingsLayout == null) {
        break missingId;
      }

      // Runs only when all twenty-seven lookups returned views, so every field of the new binding
      // is non-null.
      return new UserInfoBinding((RelativeLayout) rootView, account, accountLayout,
          accountLayoutIcon, accountValue, avatar, avatarLayout, back, bottomLayout, followLayout,
          followValue, genderLayout, genderValue, historyLayout, introduceLayout, introduceValue,
          inviteLayout, inviteValue, locationLayout, locationValue, logout, nationalityLayout,
          nationalityTag, nationalityTips, nationalityValue, nickNameLayout, nickNameValue,
          privacySettingsLayout);
    }
    // This String named missingId does not clash with the block label of the same name, because
    // Java keeps labels and variables in separate namespaces; getResourceName yields the full
    // package:type/entry name of the failed id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
