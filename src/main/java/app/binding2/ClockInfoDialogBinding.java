/*
 * Collects the ten required child views of the dialog_clock_info layout into final fields under a
 * LinearLayout root, so dialog code reads them without further lookups. Both inflate overloads
 * route through bind, which resolves the children one by one and throws as soon as one is absent;
 * a view of the wrong class instead fails its cast. The constructor is private, so these static
 * factories are the only way to obtain an instance, and its fields cannot change once it is built.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.util2.ViewBindings;

import com.cylazo.R;
import com.cylazo.view.BtnView;
import com.cylazo.view.SCTextView;

import androidx.viewbinding.ViewBinding;

public final class ClockInfoDialogBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final FrameLayout clockInfoBgLayout;

  public final BtnView clockInfoBtnView;

  public final SCTextView clockInfoContentView;

  public final ImageView clockInfoIcon;

  public final RecyclerView clockInfoRecyclerView;

  public final SCTextView clockInfoTitleView;

  public final ImageView clockShield1View;

  public final ImageView clockShield2View;

  public final LinearLayout clockShieldLayout;

  /**
   * Typed only as View, so bind needs no cast and accepts any widget class under this id.
   */
  public final View dragView;

  private ClockInfoDialogBinding(LinearLayout rootView, FrameLayout clockInfoBgLayout,
      BtnView clockInfoBtnView, SCTextView clockInfoContentView, ImageView clockInfoIcon,
      RecyclerView clockInfoRecyclerView, SCTextView clockInfoTitleView,
      ImageView clockShield1View, ImageView clockShield2View, LinearLayout clockShieldLayout,
      View dragView) {
    this.rootView = rootView;
    this.clockInfoBgLayout = clockInfoBgLayout;
    this.clockInfoBtnView = clockInfoBtnView;
    this.clockInfoContentView = clockInfoContentView;
    this.clockInfoIcon = clockInfoIcon;
    this.clockInfoRecyclerView = clockInfoRecyclerView;
    this.clockInfoTitleView = clockInfoTitleView;
    this.clockShield1View = clockShield1View;
    this.clockShield2View = clockShield2View;
    this.clockShieldLayout = clockShieldLayout;
    this.dragView = dragView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ClockInfoDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ClockInfoDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // With attachToParent false, parent may be null, as in the one-argument overload; with true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.dialog_clock_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ClockInfoDialogBinding bind(View rootView) {
    // Stops at the first missing view; id then names it in the error.
    int id;
    // For example, if clockInfoRecyclerView is absent, the four earlier lookups succeed, id is
    // left at R.id.clockInfoRecyclerView, and the five later lookups never run.
    missingId: {
      id = R.id.clockInfoBgLayout;
      FrameLayout clockInfoBgLayout = (FrameLayout) ViewBindings.findChildViewById(id, rootView);
      if (clockInfoBgLayout == null) {
        break missingId;
      }

      id = R.id.clockInfoBtnView;
      // BtnView and SCTextView are app classes; this cast and the SCTextView casts need those
      // exact types or subclasses under these ids, else ClassCastException.
      BtnView clockInfoBtnView = (BtnView) ViewBindings.findChildViewById(id, rootView);
      if (clockInfoBtnView == null) {
        break missingId;
      }

      id = R.id.clockInfoContentView;
      SCTextView clockInfoContentView = (SCTextView) ViewBindings.findChildViewById(id, rootView);
      if (clockInfoContentView == null) {
        break missingId;
      }

      id = R.id.clockInfoIcon;
      ImageView clockInfoIcon = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (clockInfoIcon == null) {
        break missingId;
      }

      id = R.id.clockInfoRecyclerView;
      RecyclerView clockInfoRecyclerView = (RecyclerView) ViewBindings.findChildViewById(id, rootView);
      if (clockInfoRecyclerView == null) {
        break missingId;
      }

      id = R.id.clockInfoTitleView;
      SCTextView clockInfoTitleView = (SCTextView) ViewBindings.findChildViewById(id, rootView);
      if (clockInfoTitleView == null) {
        break missingId;
      }

      id = R.id.clockShield1View;
      ImageView clockShield1View = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (clockShield1View == null) {
        break missingId;
      }

      id = R.id.clockShield2View;
      ImageView clockShield2View = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (clockShield2View == null) {
        break missingId;
      }

      id = R.id.clockShieldLayout;
      LinearLayout clockShieldLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (clockShieldLayout == null) {
        break missingId;
      }

      id = R.id.dragView;
      View dragView = ViewBindings.findChildViewById(id, rootView);
      if (dragView == null) {
        break missingId;
      }

      return new ClockInfoDialogBinding((LinearLayout) rootView, clockInfoBgLayout, clockInfoBtnView,
          clockInfoContentView, clockInfoIcon, clockInfoRecyclerView, clockInfoTitleView,
          clockShield1View, clockShield2View, clockShieldLayout, dragView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is raised rather than returning null, so callers never receive a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
