/*
 * Binds the dialog_vip_v2 layout: a RelativeLayout root with fifteen required children. These are
 * text views, image views (one of them rounded), a RecyclerView and several LinearLayout
 * containers. inflate builds the tree from the layout and passes it to bind, and bind can also
 * receive a tree built elsewhere. bind checks the fifteen ids one at a time in a fixed order and
 * stops at the first absent one, so an instance exists only when every field is non-null.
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
import androidx.recyclerview.widget.RecyclerView;

import com.jalvemex.library.view.RoundedImageView;
import com.cylazo.R;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class DialogVipV2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView timeLeftView;

  /**
   * bind casts to RoundedImageView, so the layout must declare this id with that class or a
   * subclass.
   */
  @NonNull
  public final RoundedImageView vipBackgroundView;

  /**
   * Only the view is held here; nothing in this class sets its adapter or layout manager.
   */
  @NonNull
  public final RecyclerView vipContentListView;

  @NonNull
  public final TextView vipContentView;

  @NonNull
  public final TextView vipContinueView;

  @NonNull
  public final LinearLayout vipLimitLayout;

  @NonNull
  public final TextView vipLimitView;

  @NonNull
  public final ImageView vipMonkeyView;

  @NonNull
  public final ImageView vipNextPageNoticeImageView;

  @NonNull
  public final LinearLayout vipNextPageNoticeView;

  @NonNull
  public final LinearLayout vipTimeLeftLayout;

  @NonNull
  public final LinearLayout vipTipsLayout;

  @NonNull
  public final TextView vipTipsView;

  @NonNull
  public final TextView vipTitleView;

  @NonNull
  public final TextView vipUpdateView;

  /**
   * Parameter order matches the field order and bind's lookup order, which is alphabetical by
   * field name. A new view must be added to the fields, this constructor and bind together.
   */
  private DialogVipV2Binding(@NonNull RelativeLayout rootView, @NonNull TextView timeLeftView,
      @NonNull RoundedImageView vipBackgroundView, @NonNull RecyclerView vipContentListView,
      @NonNull TextView vipContentView, @NonNull TextView vipContinueView,
      @NonNull LinearLayout vipLimitLayout, @NonNull TextView vipLimitView,
      @NonNull ImageView vipMonkeyView, @NonNull ImageView vipNextPageNoticeImageView,
      @NonNull LinearLayout vipNextPageNoticeView, @NonNull LinearLayout vipTimeLeftLayout,
      @NonNull LinearLayout vipTipsLayout, @NonNull TextView vipTipsView,
      @NonNull TextView vipTitleView, @NonNull TextView vipUpdateView) {
    this.rootView = rootView;
    this.timeLeftView = timeLeftView;
    this.vipBackgroundView = vipBackgroundView;
    this.vipContentListView = vipContentListView;
    this.vipContentView = vipContentView;
    this.vipContinueView = vipContinueView;
    this.vipLimitLayout = vipLimitLayout;
    this.vipLimitView = vipLimitView;
    this.vipMonkeyView = vipMonkeyView;
    this.vipNextPageNoticeImageView = vipNextPageNoticeImageView;
    this.vipNextPageNoticeView = vipNextPageNoticeView;
    this.vipTimeLeftLayout = vipTimeLeftLayout;
    this.vipTipsLayout = vipTipsLayout;
    this.vipTipsView = vipTipsView;
    this.vipTitleView = vipTitleView;
    this.vipUpdateView = vipUpdateView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached with no parent layout parameters, so its sizing comes from the
    // layout's own attributes and whatever container later receives it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root. When attachToParent is true, the root is added after
    // inflation and before binding, so bind sees a tree that already has a parent.
    View root = inflater.inflate(R.layout.dialog_vip_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipV2Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The search stops at the first null. If both vipTipsView and vipUpdateView are absent, the
      // exception names only vipTipsView, after the twelve views before it were found.
      id = R.id.timeLeftView;
      TextView timeLeftView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (timeLeftView == null) {
        break missingId;
      }

      id = R.id.vipBackgroundView;
      // A view with this id but of another class fails here with ClassCastException, not with the
      // missing-view message.
      RoundedImageView vipBackgroundView = (RoundedImageView) ViewBindings.findChildViewById(id, rootView);
      if (vipBackgroundView == null) {
        break missingId;
      }

      id = R.id.vipContentListView;
      RecyclerView vipContentListView = (RecyclerView) ViewBindings.findChildViewById(id, rootView);
      if (vipContentListView == null) {
        break missingId;
      }

      id = R.id.vipContentView;
      TextView vipContentView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (vipContentView == null) {
        break missingId;
      }

      id = R.id.vipContinueView;
      TextView vipContinueView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (vipContinueView == null) {
        break missingId;
      }

      id = R.id.vipLimitLayout;
      LinearLayout vipLimitLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (vipLimitLayout == null) {
        break missingId;
      }

      id = R.id.vipLimitView;
      TextView vipLimitView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (vipLimitView == null) {
        break missingId;
      }

      id = R.id.vipMonkeyView;
      ImageView vipMonkeyView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (vipMonkeyView == null) {
        break missingId;
      }

      id = R.id.vipNextPageNoticeImageView;
      ImageView vipNextPageNoticeImageView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (vipNextPageNoticeImageView == null) {
        break missingId;
      }

      id = R.id.vipNextPageNoticeView;
      LinearLayout vipNextPageNoticeView = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (vipNextPageNoticeView == null) {
        break missingId;
      }

      id = R.id.vipTimeLeftLayout;
      LinearLayout vipTimeLeftLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (vipTimeLeftLayout == null) {
        break missingId;
      }

      id = R.id.vipTipsLayout;
      LinearLayout vipTipsLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (vipTipsLayout == null) {
        break missingId;
      }

      id = R.id.vipTipsView;
      TextView vipTipsView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (vipTipsView == null) {
        break missingId;
      }

      id = R.id.vipTitleView;
      TextView vipTitleView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (vipTitleView == null) {
        break missingId;
      }

      id = R.id.vipUpdateView;
      TextView vipUpdateView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (vipUpdateView == null) {
        break missingId;
      }

      // Every local passed here has passed its null check, so the constructor receives fifteen
      // non-null views plus the cast root.
      return new DialogVipV2Binding((RelativeLayout) rootView, timeLeftView, vipBackgroundView,
          vipContentListView, vipContentView, vipContinueView, vipLimitLayout, vipLimitView,
          vipMonkeyView, vipNextPageNoticeImageView, vipNextPageNoticeView, vipTimeLeftLayout,
          vipTipsLayout, vipTipsView, vipTitleView, vipUpdateView);
    }
    // The name is resolved from the root's resources, so a failure on vipMonkeyView gives a
    // message ending in "id/vipMonkeyView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
