/*
 * Binds the f_user_data layout to twenty-four public view fields: seventeen text views, two
 * LinearLayouts, a HorizontalScrollView, an ImageView, two views typed only as View, and the
 * ObservableScrollView root itself. The inflate overloads build the tree and pass the root to
 * bind. bind resolves twenty-three children by id in alphabetical order and takes the remaining
 * field straight from the root. Only when every lookup succeeds is the private constructor called;
 * otherwise the first missing id ends bind with a NullPointerException that names it.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvemex.library.view.observablescrollview.ObservableScrollView;
import com.cylazo.R;
import app.util2.ViewBindings;

public final class UserDataBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as ObservableScrollView; it is the same object as
   * userDataScrollView.
   */
  @NonNull
  private final ObservableScrollView rootView;

  @NonNull
  public final TextView checkInDays;

  @NonNull
  public final TextView checkInDaysTitle;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final HorizontalScrollView countLayout;

  @NonNull
  public final TextView excellentCount;

  @NonNull
  public final ImageView followAdd;

  @NonNull
  public final LinearLayout followLayout;

  @NonNull
  public final TextView followMessage;

  @NonNull
  public final View footEmptyView;

  @NonNull
  public final TextView goodCount;

  @NonNull
  public final TextView greatCount;

  @NonNull
  public final View headEmptyView;

  @NonNull
  public final TextView mostCheckInDays;

  @NonNull
  public final TextView mostCheckInDaysTitle;

  @NonNull
  public final TextView passCount;

  @NonNull
  public final TextView readCount;

  @NonNull
  public final TextView readTitle;

  @NonNull
  public final TextView studyCount;

  @NonNull
  public final TextView studyTime;

  @NonNull
  public final TextView studyTimeTitle;

  @NonNull
  public final TextView studyTitle;

  /**
   * Not a child view: bind fills it from the root, so this field and getRoot return one and the
   * same scroll view.
   */
  @NonNull
  public final ObservableScrollView userDataScrollView;

  @NonNull
  public final TextView writeCount;

  @NonNull
  public final TextView writeTitle;

  /**
   * Private, so bind is the only way to obtain an instance; it stores each argument in the field
   * of the same name.
   */
  private UserDataBinding(@NonNull ObservableScrollView rootView, @NonNull TextView checkInDays,
      @NonNull TextView checkInDaysTitle, @NonNull LinearLayout contentLayout,
      @NonNull HorizontalScrollView countLayout, @NonNull TextView excellentCount,
      @NonNull ImageView followAdd, @NonNull LinearLayout followLayout,
      @NonNull TextView followMessage, @NonNull View footEmptyView, @NonNull TextView goodCount,
      @NonNull TextView greatCount, @NonNull View headEmptyView, @NonNull TextView mostCheckInDays,
      @NonNull TextView mostCheckInDaysTitle, @NonNull TextView passCount,
      @NonNull TextView readCount, @NonNull TextView readTitle, @NonNull TextView studyCount,
      @NonNull TextView studyTime, @NonNull TextView studyTimeTitle, @NonNull TextView studyTitle,
      @NonNull ObservableScrollView userDataScrollView, @NonNull TextView writeCount,
      @NonNull TextView writeTitle) {
    this.rootView = rootView;
    this.checkInDays = checkInDays;
    this.checkInDaysTitle = checkInDaysTitle;
    this.contentLayout = contentLayout;
    this.countLayout = countLayout;
    this.excellentCount = excellentCount;
    this.followAdd = followAdd;
    this.followLayout = followLayout;
    this.followMessage = followMessage;
    this.footEmptyView = footEmptyView;
    this.goodCount = goodCount;
    this.greatCount = greatCount;
    this.headEmptyView = headEmptyView;
    this.mostCheckInDays = mostCheckInDays;
    this.mostCheckInDaysTitle = mostCheckInDaysTitle;
    this.passCount = passCount;
    this.readCount = readCount;
    this.readTitle = readTitle;
    this.studyCount = studyCount;
    this.studyTime = studyTime;
    this.studyTimeTitle = studyTimeTitle;
    this.studyTitle = studyTitle;
    this.userDataScrollView = userDataScrollView;
    this.writeCount = writeCount;
    this.writeTitle = writeTitle;
  }

  @Override
  @NonNull
  public ObservableScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static UserDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the root comes back unattached, and the inflater
    // has no container to build its layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the ObservableScrollView root that bind casts;
    // asking the inflater to attach would return parent instead.
    View root = inflater.inflate(R.layout.f_user_data, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which needs a non-null parent, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserDataBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then names it.
    int id;
    // The labelled block lets any failed lookup jump straight past the constructor call to the
    // error path below, without nested ifs.
    missingId: {
      id = R.id.checkInDays;
      TextView checkInDays = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (checkInDays == null) {
        break missingId;
      }

      id = R.id.checkInDaysTitle;
      TextView checkInDaysTitle = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (checkInDaysTitle == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.countLayout;
      // Every cast assumes the layout gives that id the stated class; a different class under the
      // same id throws ClassCastException instead of the missing-view error.
      HorizontalScrollView countLayout = (HorizontalScrollView) ViewBindings.findChildViewById(id, rootView);
      if (countLayout == null) {
        break missingId;
      }

      id = R.id.excellentCount;
      TextView excellentCount = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (excellentCount == null) {
        break missingId;
      }

      id = R.id.followAdd;
      ImageView followAdd = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (followAdd == null) {
        break missingId;
      }

      id = R.id.followLayout;
      LinearLayout followLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (followLayout == null) {
        break missingId;
      }

      id = R.id.followMessage;
      TextView followMessage = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (followMessage == null) {
        break missingId;
      }

      id = R.id.footEmptyView;
      // No cast here because the field type is View, so any view with this id passes;
      // headEmptyView is handled the same way.
      View footEmptyView = ViewBindings.findChildViewById(id, rootView);
      if (footEmptyView == null) {
        break missingId;
      }

      id = R.id.goodCount;
      TextView goodCount = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (goodCount == null) {
        break missingId;
      }

      id = R.id.greatCount;
      TextView greatCount = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (greatCount == null) {
        break missingId;
      }

      id = R.id.headEmptyView;
      View headEmptyView = ViewBindings.findChildViewById(id, rootView);
      if (headEmptyView == null) {
        break missingId;
      }

      id = R.id.mostCheckInDays;
      TextView mostCheckInDays = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (mostCheckInDays == null) {
        break missingId;
      }

      id = R.id.mostCheckInDaysTitle;
      TextView mostCheckInDaysTitle = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (mostCheckInDaysTitle == null) {
        break missingId;
      }

      id = R.id.passCount;
      TextView passCount = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (passCount == null) {
        break missingId;
      }

      id = R.id.readCount;
      TextView readCount = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (readCount == null) {
        break missingId;
      }

      id = R.id.readTitle;
      TextView readTitle = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (readTitle == null) {
        break missingId;
      }

      id = R.id.studyCount;
      TextView studyCount = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (studyCount == null) {
        break missingId;
      }

      id = R.id.studyTime;
      TextView studyTime = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (studyTime == null) {
        break missingId;
      }

      id = R.id.studyTimeTitle;
      TextView studyTimeTitle = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (studyTimeTitle == null) {
        break missingId;
      }

      id = R.id.studyTitle;
      TextView studyTitle = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (studyTitle == null) {
        break missingId;
      }

      // The root itself fills userDataScrollView, so there is no lookup, null check or change of
      // id for it; if the root is not an ObservableScrollView, this cast throws ClassCastException
      // before writeCount is checked.
      ObservableScrollView userDataScrollView = (ObservableScrollView) rootView;

      id = R.id.writeCount;
      TextView writeCount = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (writeCount == null) {
        break missingId;
      }

      id = R.id.writeTitle;
      TextView writeTitle = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (writeTitle == null) {
        break missingId;
      }

      // Reached only after all twenty-three lookups returned non-null; the root object is passed
      // twice, once as rootView and once as userDataScrollView.
      return new UserDataBinding((ObservableScrollView) rootView, checkInDays, checkInDaysTitle,
          contentLayout, countLayout, excellentCount, followAdd, followLayout, followMessage,
          footEmptyView, goodCount, greatCount, headEmptyView, mostCheckInDays,
          mostCheckInDaysTitle, passCount, readCount, readTitle, studyCount, studyTime,
          studyTimeTitle, studyTitle, userDataScrollView, writeCount, writeTitle);
    }
    // id here is the last one assigned before the break; e.g. a tree holding every child but
    // readTitle stops at readTitle, leaves studyCount through writeTitle unchecked, and the
    // message names readTitle in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null keeps bind's @NonNull result true for every return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
