/*
 * Holds typed references to the twenty-one child views of the activity_ai_lesson_start layout,
 * plus its RelativeLayout root, so callers reach them as fields instead of repeated lookups.
 * Callers get an instance from one of the two inflate methods, which build the view tree and hand
 * its root to bind, or they call bind directly on a tree that is already inflated. bind looks up
 * each child by id in a fixed order. It calls the private constructor only when every lookup
 * succeeds, and the constructor stores each reference once in a final field, so the binding never
 * changes after it is built.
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
import androidx.core.widget.NestedScrollView;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;

import com.cylazo.R;
import com.cylazo.view.NetworkErrorView;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class ActivityAiLessonStartBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout aiLessonContentView;

  @NonNull
  public final TextView aiLessonFreeCountView;

  /**
   * Typed as a plain View because bind stores the lookup result without a cast, so a view of any
   * class with this id is accepted.
   */
  @NonNull
  public final View aiLessonHeadClickView;

  @NonNull
  public final ImageView aiLessonHeadImageView;

  @NonNull
  public final PlayerView aiLessonHeadPlayerView;

  @NonNull
  public final TextView aiLessonReStartView;

  @NonNull
  public final RecyclerView aiLessonRecyclerView;

  @NonNull
  public final NestedScrollView aiLessonScrollView;

  @NonNull
  public final ImageView aiLessonStartAiView;

  @NonNull
  public final RelativeLayout aiLessonStartContentLayout;

  @NonNull
  public final TextView aiLessonStartGiveUpView;

  @NonNull
  public final TextView aiLessonStartTextView;

  @NonNull
  public final RelativeLayout aiLessonStartView;

  @NonNull
  public final LinearLayout aiLessonTeacherView;

  @NonNull
  public final TextView aiLessonTitleView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ImageView iconRight;

  @NonNull
  public final NetworkErrorView netWorkErrorView;

  @NonNull
  public final LinearLayout selectLocationView;

  @NonNull
  public final TextView topTitle;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument is
   * non-null. The constructor only stores the arguments and does no checks of its own.
   */
  private ActivityAiLessonStartBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout aiLessonContentView, @NonNull TextView aiLessonFreeCountView,
      @NonNull View aiLessonHeadClickView, @NonNull ImageView aiLessonHeadImageView,
      @NonNull PlayerView aiLessonHeadPlayerView, @NonNull TextView aiLessonReStartView,
      @NonNull RecyclerView aiLessonRecyclerView, @NonNull NestedScrollView aiLessonScrollView,
      @NonNull ImageView aiLessonStartAiView, @NonNull RelativeLayout aiLessonStartContentLayout,
      @NonNull TextView aiLessonStartGiveUpView, @NonNull TextView aiLessonStartTextView,
      @NonNull RelativeLayout aiLessonStartView, @NonNull LinearLayout aiLessonTeacherView,
      @NonNull TextView aiLessonTitleView, @NonNull ImageView back,
      @NonNull LinearLayout bottomLayout, @NonNull ImageView iconRight,
      @NonNull NetworkErrorView netWorkErrorView, @NonNull LinearLayout selectLocationView,
      @NonNull TextView topTitle) {
    this.rootView = rootView;
    this.aiLessonContentView = aiLessonContentView;
    this.aiLessonFreeCountView = aiLessonFreeCountView;
    this.aiLessonHeadClickView = aiLessonHeadClickView;
    this.aiLessonHeadImageView = aiLessonHeadImageView;
    this.aiLessonHeadPlayerView = aiLessonHeadPlayerView;
    this.aiLessonReStartView = aiLessonReStartView;
    this.aiLessonRecyclerView = aiLessonRecyclerView;
    this.aiLessonScrollView = aiLessonScrollView;
    this.aiLessonStartAiView = aiLessonStartAiView;
    this.aiLessonStartContentLayout = aiLessonStartContentLayout;
    this.aiLessonStartGiveUpView = aiLessonStartGiveUpView;
    this.aiLessonStartTextView = aiLessonStartTextView;
    this.aiLessonStartView = aiLessonStartView;
    this.aiLessonTeacherView = aiLessonTeacherView;
    this.aiLessonTitleView = aiLessonTitleView;
    this.back = back;
    this.bottomLayout = bottomLayout;
    this.iconRight = iconRight;
    this.netWorkErrorView = netWorkErrorView;
    this.selectLocationView = selectLocationView;
    this.topTitle = topTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same object bind received, which is the top of the tree that every field lives
    // in.
    return rootView;
  }

  @NonNull
  public static ActivityAiLessonStartBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not attached
    // anywhere. The caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiLessonStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attachToParent is true, so the parent is used only to
    // build layout params for the root. The returned view therefore stays the layout's own root
    // rather than the parent, and attaching is done by the explicit addView below.
    View root = inflater.inflate(R.layout.activity_ai_lesson_start, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent this call throws NullPointerException. With
      // false, the parent may be null.
      parent.addView(root);
    }
    // bind runs after any attach, so if a child is missing, the root is already in the parent when
    // the exception is thrown.
    return bind(root);
  }

  /**
   * Works on any already-inflated tree whose root is a RelativeLayout. The root must contain every
   * id below, or bind throws instead of returning a partial binding.
   */
  @NonNull
  public static ActivityAiLessonStartBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child for the error message.
    int id;
    // Each step assigns id before searching, so when a break leaves this block, id still names the
    // view that was not found. The order of the checks decides which id is reported when several
    // are missing: if both back and topTitle are absent, R.id.back is reported because it is
    // checked first.
    missingId: {
      id = R.id.aiLessonContentView;
      // Each result is cast to its field's type, so a view with the right id but a different class
      // throws ClassCastException here rather than the missing-view error. A null result passes
      // through the cast and is caught by the check below.
      LinearLayout aiLessonContentView = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (aiLessonContentView == null) {
        break missingId;
      }

      id = R.id.aiLessonFreeCountView;
      TextView aiLessonFreeCountView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (aiLessonFreeCountView == null) {
        break missingId;
      }

      id = R.id.aiLessonHeadClickView;
      // Stored uncast, which matches the View-typed field.
      View aiLessonHeadClickView = ViewBindings.findChildViewById(id, rootView);
      if (aiLessonHeadClickView == null) {
        break missingId;
      }

      id = R.id.aiLessonHeadImageView;
      ImageView aiLessonHeadImageView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (aiLessonHeadImageView == null) {
        break missingId;
      }

      id = R.id.aiLessonHeadPlayerView;
      PlayerView aiLessonHeadPlayerView = (PlayerView) ViewBindings.findChildViewById(id, rootView);
      if (aiLessonHeadPlayerView == null) {
        break missingId;
      }

      id = R.id.aiLessonReStartView;
      TextView aiLessonReStartView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (aiLessonReStartView == null) {
        break missingId;
      }

      id = R.id.aiLessonRecyclerView;
      RecyclerView aiLessonRecyclerView = (RecyclerView) ViewBindings.findChildViewById(id, rootView);
      if (aiLessonRecyclerView == null) {
        break missingId;
      }

      id = R.id.aiLessonScrollView;
      NestedScrollView aiLessonScrollView = (NestedScrollView) ViewBindings.findChildViewById(id, rootView);
      if (aiLessonScrollView == null) {
        break missingId;
      }

      id = R.id.aiLessonStartAiView;
      ImageView aiLessonStartAiView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (aiLessonStartAiView == null) {
        break missingId;
      }

      id = R.id.aiLessonStartContentLayout;
      RelativeLayout aiLessonStartContentLayout = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
      if (aiLessonStartContentLayout == null) {
        break missingId;
      }

      id = R.id.aiLessonStartGiveUpView;
      TextView aiLessonStartGiveUpView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (aiLessonStartGiveUpView == null) {
        break missingId;
      }

      id = R.id.aiLessonStartTextView;
      TextView aiLessonStartTextView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (aiLessonStartTextView == null) {
        break missingId;
      }

      id = R.id.aiLessonStartView;
      RelativeLayout aiLessonStartView = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
      if (aiLessonStartView == null) {
        break missingId;
      }

      id = R.id.aiLessonTeacherView;
      LinearLayout aiLessonTeacherView = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (aiLessonTeacherView == null) {
        break missingId;
      }

      id = R.id.aiLessonTitleView;
      TextView aiLessonTitleView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (aiLessonTitleView == null) {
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

      id = R.id.iconRight;
      ImageView iconRight = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (iconRight == null) {
        break missingId;
      }

      id = R.id.netWorkErrorView;
      // Cast to the app's own NetworkErrorView class. As with the library types, a view of another
      // class under this id fails the cast.
      NetworkErrorView netWorkErrorView = (NetworkErrorView) ViewBindings.findChildViewById(id, rootView);
      if (netWorkErrorView == null) {
        break missingId;
      }

      id = R.id.selectLocationView;
      LinearLayout selectLocationView = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (selectLocationView == null) {
        break missingId;
      }

      id = R.id.topTitle;
      TextView topTitle = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (topTitle == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups returned non-null. The root cast throws
      // ClassCastException if the layout's root is not a RelativeLayout.
      return new ActivityAiLessonStartBinding((RelativeLayout) rootView, aiLessonContentView,
          aiLessonFreeCountView, aiLessonHeadClickView, aiLessonHeadImageView,
          aiLessonHeadPlayerView, aiLessonReStartView, aiLessonRecyclerView, aiLessonScrollView,
          aiLessonStartAiView, aiLessonStartContentLayout, aiLessonStartGiveUpView,
          aiLessonStartTextView, aiLessonStartView, aiLessonTeacherView, aiLessonTitleView, back,
          bottomLayout, iconRight, netWorkErrorView, selectLocationView, topTitle);
    }
    // Reached only through a break, so id holds the id that was just searched for. getResourceName
    // turns it into the package:type/entry form for the message, and throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException whose message ends with the resource
    // name from the line above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
