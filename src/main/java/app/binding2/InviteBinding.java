/*
 * Binds the activity_invite layout, a FrameLayout root holding five text views, a linear layout, a
 * ViewFlipper and an included top bar that is wrapped in its own TopBarDarkBinding. inflate builds
 * the tree and passes it to bind, which looks up each required id in declaration order and throws
 * with the resource name of the first one not found. The top bar's nested binding is created
 * during that same pass, between the messageView and vipDayTotal lookups.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylazo.R;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class InviteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView emptyMessage;

  @NonNull
  public final LinearLayout inviteLayout;

  @NonNull
  public final TextView inviteNow;

  @NonNull
  public final TextView inviteNumber;

  @NonNull
  public final ViewFlipper marqueeView;

  @NonNull
  public final TextView messageView;

  /**
   * Holds a binding for the included top bar rather than a view; its root is the element found
   * under R.id.topBarLayout.
   */
  @NonNull
  public final TopBarDarkBinding topBarLayout;

  @NonNull
  public final TextView vipDayTotal;

  private InviteBinding(@NonNull FrameLayout rootView, @NonNull TextView emptyMessage,
      @NonNull LinearLayout inviteLayout, @NonNull TextView inviteNow,
      @NonNull TextView inviteNumber, @NonNull ViewFlipper marqueeView,
      @NonNull TextView messageView, @NonNull TopBarDarkBinding topBarLayout,
      @NonNull TextView vipDayTotal) {
    this.rootView = rootView;
    this.emptyMessage = emptyMessage;
    this.inviteLayout = inviteLayout;
    this.inviteNow = inviteNow;
    this.inviteNumber = inviteNumber;
    this.marqueeView = marqueeView;
    this.messageView = messageView;
    this.topBarLayout = topBarLayout;
    this.vipDayTotal = vipDayTotal;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InviteBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InviteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, if any, supplies layout params only; addView below attaches on request and needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InviteBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.emptyMessage;
      TextView emptyMessage = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (emptyMessage == null) {
        break missingId;
      }

      id = R.id.inviteLayout;
      LinearLayout inviteLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (inviteLayout == null) {
        break missingId;
      }

      id = R.id.inviteNow;
      TextView inviteNow = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (inviteNow == null) {
        break missingId;
      }

      id = R.id.inviteNumber;
      TextView inviteNumber = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (inviteNumber == null) {
        break missingId;
      }

      id = R.id.marqueeView;
      // Cast to ViewFlipper, so the element under this id must be a ViewFlipper or a subclass of
      // it.
      ViewFlipper marqueeView = (ViewFlipper) ViewBindings.findChildViewById(id, rootView);
      if (marqueeView == null) {
        break missingId;
      }

      id = R.id.messageView;
      TextView messageView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.topBarLayout;
      // Taken as a plain View because it is the root of the included layout, handed whole to
      // TopBarDarkBinding.bind.
      View topBarLayout = ViewBindings.findChildViewById(id, rootView);
      if (topBarLayout == null) {
        break missingId;
      }
      // Runs after the null check, so it never receives null; anything it throws leaves bind
      // before vipDayTotal is looked up and bypasses the missing-id message below.
      TopBarDarkBinding binding_topBarLayout = TopBarDarkBinding.bind(topBarLayout);

      id = R.id.vipDayTotal;
      TextView vipDayTotal = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (vipDayTotal == null) {
        break missingId;
      }

      return new InviteBinding((FrameLayout) rootView, emptyMessage, inviteLayout, inviteNow,
          inviteNumber, marqueeView, messageView, binding_topBarLayout, vipDayTotal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
