/*
 * Binds R.layout.activity_im to typed fields: a LinearLayout root, twelve child views and a nested
 * TopBarDarkBinding. inflate creates the tree, and bind looks up thirteen ids in the alphabetical
 * order of their field names. bind stops at the first id that finds nothing and throws a
 * NullPointerException naming it; otherwise it passes every view to the private constructor.
 * Fields are final and assigned only there, so a binding never changes which views it refers to.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cylazo.R;

import app.util2.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ImBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final LinearLayout cameraItemView;

  @NonNull
  public final EditText contentEditView;

  @NonNull
  public final LinearLayout imageItemView;

  /**
   * Kept as a plain View, because bind does not cast this lookup result.
   */
  @NonNull
  public final View keyBoardScopeView;

  /**
   * Also uncast, so only View methods are available on it.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final ImageView panelIcon;

  @NonNull
  public final LinearLayout panelLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final ImageView sendView;

  /**
   * Holds the binding made from the found top bar view, so the bar's children are reached through
   * its fields rather than through another search.
   */
  @NonNull
  public final TopBarDarkBinding topBarLayout;

  private ImBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bottomLayout,
      @NonNull LinearLayout cameraItemView, @NonNull EditText contentEditView,
      @NonNull LinearLayout imageItemView, @NonNull View keyBoardScopeView, @NonNull View lineView,
      @NonNull TextView messageView, @NonNull ImageView panelIcon, @NonNull LinearLayout panelLayout,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull ImageView sendView, @NonNull TopBarDarkBinding topBarLayout) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.cameraItemView = cameraItemView;
    this.contentEditView = contentEditView;
    this.imageItemView = imageItemView;
    this.keyBoardScopeView = keyBoardScopeView;
    this.lineView = lineView;
    this.messageView = messageView;
    this.panelIcon = panelIcon;
    this.panelLayout = panelLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.sendView = sendView;
    this.topBarLayout = topBarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent while not attaching gives the root layout params from that parent and
    // returns the layout root itself, which is what bind must receive.
    View root = inflater.inflate(R.layout.activity_im, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so breaking out leaves id naming the view that was not
    // found.
    missingId: {
      id = R.id.bottomLayout;
      LinearLayout bottomLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.cameraItemView;
      LinearLayout cameraItemView = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (cameraItemView == null) {
        break missingId;
      }

      id = R.id.contentEditView;
      // The result is cast to EditText; a view of another class under this id throws
      // ClassCastException rather than being reported as missing.
      EditText contentEditView = (EditText) ViewBindings.findChildViewById(id, rootView);
      if (contentEditView == null) {
        break missingId;
      }

      id = R.id.imageItemView;
      LinearLayout imageItemView = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (imageItemView == null) {
        break missingId;
      }

      id = R.id.keyBoardScopeView;
      View keyBoardScopeView = ViewBindings.findChildViewById(id, rootView);
      if (keyBoardScopeView == null) {
        break missingId;
      }

      id = R.id.lineView;
      View lineView = ViewBindings.findChildViewById(id, rootView);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.messageView;
      TextView messageView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.panelIcon;
      ImageView panelIcon = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (panelIcon == null) {
        break missingId;
      }

      id = R.id.panelLayout;
      LinearLayout panelLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (panelLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(id, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(id, rootView);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.sendView;
      ImageView sendView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (sendView == null) {
        break missingId;
      }

      // Checked last, so the nested binding is created only after all twelve earlier views were
      // found.
      id = R.id.topBarLayout;
      View topBarLayout = ViewBindings.findChildViewById(id, rootView);
      if (topBarLayout == null) {
        break missingId;
      }
      // The raw view is discarded after this, and only the nested binding is kept on the new
      // instance.
      TopBarDarkBinding binding_topBarLayout = TopBarDarkBinding.bind(topBarLayout);

      // The root passed to bind must be a LinearLayout or this cast fails.
      return new ImBinding((LinearLayout) rootView, bottomLayout, cameraItemView, contentEditView,
          imageItemView, keyBoardScopeView, lineView, messageView, panelIcon, panelLayout,
          recyclerView, refreshLayout, sendView, binding_topBarLayout);
    }
    // Example: if both panelIcon and sendView are absent, panelIcon is checked first, so id holds
    // R.id.panelIcon and the message ends in ":id/panelIcon".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
