/*
 * Holds typed references to the fifteen child views of the activity_discover_ai_lesson_start
 * layout: text views, two button views, a swipe refresh layout and a nested scroll view, all under
 * a LinearLayout root. The top bar is not held as a view but as its own TopBarDarkBinding, built
 * from the included container. Both inflate overloads produce the view tree and pass it to bind.
 * bind checks the children one at a time and constructs the holder only after every lookup has
 * succeeded. The first absent id stops the process with an exception that carries that id's
 * resource name.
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
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.jalvemex.library.view.RoundedImageView;
import com.cylazo.R;
import com.cylazo.view.BtnView;
import app.util2.ViewBindings;

public final class ActivityDiscoverAiLessonStartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView aiRoleView;

  @NonNull
  public final RoundedImageView imageView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final BtnView restartBtnView;

  @NonNull
  public final LinearLayout roleLayout;

  /**
   * Declared as plain View, so bind stores whatever the lookup returns without a cast. A view of
   * any class at this id is accepted.
   */
  @NonNull
  public final View roleLineView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final BtnView startBtnView;

  @NonNull
  public final RelativeLayout startChaoView;

  @NonNull
  public final TextView summaryView;

  @NonNull
  public final TextView taskContentView;

  @NonNull
  public final TextView taskTitleView;

  /**
   * A nested binding, not a view. bind finds the included container by id and wraps it with
   * TopBarDarkBinding.bind, so the top bar's own children are reached through this object.
   */
  @NonNull
  public final TopBarDarkBinding topBarLayout;

  @NonNull
  public final TextView typeTitleView;

  @NonNull
  public final TextView userRoleView;

  private ActivityDiscoverAiLessonStartBinding(@NonNull LinearLayout rootView,
      @NonNull TextView aiRoleView, @NonNull RoundedImageView imageView,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull BtnView restartBtnView,
      @NonNull LinearLayout roleLayout, @NonNull View roleLineView,
      @NonNull NestedScrollView scrollView, @NonNull BtnView startBtnView,
      @NonNull RelativeLayout startChaoView, @NonNull TextView summaryView,
      @NonNull TextView taskContentView, @NonNull TextView taskTitleView,
      @NonNull TopBarDarkBinding topBarLayout, @NonNull TextView typeTitleView,
      @NonNull TextView userRoleView) {
    this.rootView = rootView;
    this.aiRoleView = aiRoleView;
    this.imageView = imageView;
    this.refreshLayout = refreshLayout;
    this.restartBtnView = restartBtnView;
    this.roleLayout = roleLayout;
    this.roleLineView = roleLineView;
    this.scrollView = scrollView;
    this.startBtnView = startBtnView;
    this.startChaoView = startChaoView;
    this.summaryView = summaryView;
    this.taskContentView = taskContentView;
    this.taskTitleView = taskTitleView;
    this.topBarLayout = topBarLayout;
    this.typeTitleView = typeTitleView;
    this.userRoleView = userRoleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDiscoverAiLessonStartBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDiscoverAiLessonStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to supply layout params, and the inflater never attaches. addView
    // below handles attaching, which throws a NullPointerException when attachToParent is true but
    // parent is null.
    View root = inflater.inflate(R.layout.activity_discover_ai_lesson_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDiscoverAiLessonStartBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its id.
    int id;
    missingId: {
      id = R.id.aiRoleView;
      // Lookups run in alphabetical order of the id names. When several views are absent, the
      // error names the earliest one in this sequence. For example, with both summaryView and
      // userRoleView missing, the exception reports summaryView.
      TextView aiRoleView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (aiRoleView == null) {
        break missingId;
      }

      id = R.id.imageView;
      // Each cast names the class expected at that id. A view of another class there raises a
      // ClassCastException at this line rather than the missing-view error.
      RoundedImageView imageView = (RoundedImageView) ViewBindings.findChildViewById(id, rootView);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(id, rootView);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.restartBtnView;
      BtnView restartBtnView = (BtnView) ViewBindings.findChildViewById(id, rootView);
      if (restartBtnView == null) {
        break missingId;
      }

      id = R.id.roleLayout;
      LinearLayout roleLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (roleLayout == null) {
        break missingId;
      }

      id = R.id.roleLineView;
      View roleLineView = ViewBindings.findChildViewById(id, rootView);
      if (roleLineView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(id, rootView);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.startBtnView;
      BtnView startBtnView = (BtnView) ViewBindings.findChildViewById(id, rootView);
      if (startBtnView == null) {
        break missingId;
      }

      id = R.id.startChaoView;
      RelativeLayout startChaoView = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
      if (startChaoView == null) {
        break missingId;
      }

      id = R.id.summaryView;
      TextView summaryView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (summaryView == null) {
        break missingId;
      }

      id = R.id.taskContentView;
      TextView taskContentView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (taskContentView == null) {
        break missingId;
      }

      id = R.id.taskTitleView;
      TextView taskTitleView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (taskTitleView == null) {
        break missingId;
      }

      id = R.id.topBarLayout;
      View topBarLayout = ViewBindings.findChildViewById(id, rootView);
      if (topBarLayout == null) {
        break missingId;
      }
      // The nested binding is built as soon as its container is found, before typeTitleView and
      // userRoleView are checked. Any exception from TopBarDarkBinding.bind therefore surfaces
      // before a later missing view could be reported.
      TopBarDarkBinding binding_topBarLayout = TopBarDarkBinding.bind(topBarLayout);

      id = R.id.typeTitleView;
      TextView typeTitleView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (typeTitleView == null) {
        break missingId;
      }

      id = R.id.userRoleView;
      TextView userRoleView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (userRoleView == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned a view. The root is cast to LinearLayout to
      // match the type that getRoot returns.
      return new ActivityDiscoverAiLessonStartBinding((LinearLayout) rootView, aiRoleView, imageView,
          refreshLayout, restartBtnView, roleLayout, roleLineView, scrollView, startBtnView,
          startChaoView, summaryView, taskContentView, taskTitleView, binding_topBarLayout,
          typeTitleView, userRoleView);
    }
    // id still holds the value assigned just before the failed lookup. If startChaoView is the
    // first one absent, for example, getResourceName gives a name of the form
    // package:id/startChaoView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
