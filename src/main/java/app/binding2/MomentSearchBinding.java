/*
 * Gives typed access to the activity_moment_search layout: a back image, a search text field with
 * a close icon and a search icon, and the layout that holds them. inflate builds the tree and
 * delegates to bind, which resolves five ids in order and fails at the first missing one. getRoot
 * returns the LinearLayout root.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;

import app.util2.ViewBindings;

public final class MomentSearchBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the view passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView searchCloseView;

  @NonNull
  public final EditText searchEditView;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final ImageView searchView;

  /**
   * Private. bind calls it only after all five lookups return non-null views.
   */
  private MomentSearchBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull ImageView searchCloseView, @NonNull EditText searchEditView,
      @NonNull LinearLayout searchLayout, @NonNull ImageView searchView) {
    this.rootView = rootView;
    this.back = back;
    this.searchCloseView = searchCloseView;
    this.searchEditView = searchEditView;
    this.searchLayout = searchLayout;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout parameters without attaching. addView attaches the root
    // afterwards, and only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_moment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentSearchBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    // The order is back, searchCloseView, searchEditView, searchLayout, searchView. For example,
    // with back and searchCloseView present but searchEditView missing, id is R.id.searchEditView
    // at exit, and the last two ids are not looked up.
    missingId: {
      id = R.id.back;
      ImageView back = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (back == null) {
        break missingId;
      }

      id = R.id.searchCloseView;
      ImageView searchCloseView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (searchCloseView == null) {
        break missingId;
      }

      id = R.id.searchEditView;
      // The view under this id must be an EditText, or the cast throws ClassCastException instead
      // of the missing-view error.
      EditText searchEditView = (EditText) ViewBindings.findChildViewById(id, rootView);
      if (searchEditView == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      LinearLayout searchLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.searchView;
      ImageView searchView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (searchView == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new MomentSearchBinding((LinearLayout) rootView, back, searchCloseView,
          searchEditView, searchLayout, searchView);
    }
    // getResourceName converts the id to its package:type/entry name for the message. It throws
    // Resources.NotFoundException for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
