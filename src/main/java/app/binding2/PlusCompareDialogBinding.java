/*
 * Binds the dialog_plus_compare layout, a LinearLayout root with nine required child views, to
 * final fields. Four of them are held as plain View, so bind takes them without a cast and any
 * view class under those ids is accepted. The other five are cast to LinearLayout, RelativeLayout,
 * RecyclerView or TextView. bind checks every id in declaration order and throws with the resource
 * name of the first missing one. inflate builds the layout and ends in bind.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;
import app.util2.ViewBindings;

public final class PlusCompareDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout vipPrivilegeBgView;

  /**
   * Typed as View, so the layout may use any widget under this id; only its presence is checked.
   */
  @NonNull
  public final View vipPrivilegeCloseView;

  @NonNull
  public final LinearLayout vipPrivilegeContentLayout;

  @NonNull
  public final RelativeLayout vipPrivilegeContentView;

  /**
   * Like vipPrivilegeRightBgView and vipPrivilegeTopView, this is a plain View whose class is
   * never checked.
   */
  @NonNull
  public final View vipPrivilegeLeftBgView;

  @NonNull
  public final RecyclerView vipPrivilegeRecyclerView;

  @NonNull
  public final View vipPrivilegeRightBgView;

  @NonNull
  public final TextView vipPrivilegeTitleView;

  @NonNull
  public final View vipPrivilegeTopView;

  /**
   * Only bind calls this, with all nine views already found and cast.
   */
  private PlusCompareDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout vipPrivilegeBgView, @NonNull View vipPrivilegeCloseView,
      @NonNull LinearLayout vipPrivilegeContentLayout,
      @NonNull RelativeLayout vipPrivilegeContentView, @NonNull View vipPrivilegeLeftBgView,
      @NonNull RecyclerView vipPrivilegeRecyclerView, @NonNull View vipPrivilegeRightBgView,
      @NonNull TextView vipPrivilegeTitleView, @NonNull View vipPrivilegeTopView) {
    this.rootView = rootView;
    this.vipPrivilegeBgView = vipPrivilegeBgView;
    this.vipPrivilegeCloseView = vipPrivilegeCloseView;
    this.vipPrivilegeContentLayout = vipPrivilegeContentLayout;
    this.vipPrivilegeContentView = vipPrivilegeContentView;
    this.vipPrivilegeLeftBgView = vipPrivilegeLeftBgView;
    this.vipPrivilegeRecyclerView = vipPrivilegeRecyclerView;
    this.vipPrivilegeRightBgView = vipPrivilegeRightBgView;
    this.vipPrivilegeTitleView = vipPrivilegeTitleView;
    this.vipPrivilegeTopView = vipPrivilegeTopView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlusCompareDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached binding whose root has no parent yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlusCompareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the layout's own LinearLayout root rather than parent. parent
    // must be non-null when attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_plus_compare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout. The cast happens only after all nine lookups succeed, so a
   * wrong root type shows up as ClassCastException and not as a missing-id error.
   */
  @NonNull
  public static PlusCompareDialogBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.vipPrivilegeBgView;
      LinearLayout vipPrivilegeBgView = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (vipPrivilegeBgView == null) {
        break missingId;
      }

      id = R.id.vipPrivilegeCloseView;
      // No cast here: the result is stored as View, so a type mismatch cannot throw at this step,
      // unlike the typed lookups.
      View vipPrivilegeCloseView = ViewBindings.findChildViewById(id, rootView);
      if (vipPrivilegeCloseView == null) {
        break missingId;
      }

      id = R.id.vipPrivilegeContentLayout;
      LinearLayout vipPrivilegeContentLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (vipPrivilegeContentLayout == null) {
        break missingId;
      }

      id = R.id.vipPrivilegeContentView;
      // A view of another class under this id throws ClassCastException; the null check only
      // covers absence.
      RelativeLayout vipPrivilegeContentView = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
      if (vipPrivilegeContentView == null) {
        break missingId;
      }

      id = R.id.vipPrivilegeLeftBgView;
      View vipPrivilegeLeftBgView = ViewBindings.findChildViewById(id, rootView);
      if (vipPrivilegeLeftBgView == null) {
        break missingId;
      }

      id = R.id.vipPrivilegeRecyclerView;
      RecyclerView vipPrivilegeRecyclerView = (RecyclerView) ViewBindings.findChildViewById(id, rootView);
      if (vipPrivilegeRecyclerView == null) {
        break missingId;
      }

      id = R.id.vipPrivilegeRightBgView;
      View vipPrivilegeRightBgView = ViewBindings.findChildViewById(id, rootView);
      if (vipPrivilegeRightBgView == null) {
        break missingId;
      }

      id = R.id.vipPrivilegeTitleView;
      TextView vipPrivilegeTitleView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (vipPrivilegeTitleView == null) {
        break missingId;
      }

      id = R.id.vipPrivilegeTopView;
      View vipPrivilegeTopView = ViewBindings.findChildViewById(id, rootView);
      if (vipPrivilegeTopView == null) {
        break missingId;
      }

      return new PlusCompareDialogBinding((LinearLayout) rootView, vipPrivilegeBgView,
          vipPrivilegeCloseView, vipPrivilegeContentLayout, vipPrivilegeContentView,
          vipPrivilegeLeftBgView, vipPrivilegeRecyclerView, vipPrivilegeRightBgView,
          vipPrivilegeTitleView, vipPrivilegeTopView);
    }
    // Reports only the first gap. If vipPrivilegeLeftBgView and vipPrivilegeTopView are both
    // missing, the message names vipPrivilegeLeftBgView and the later ids are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
