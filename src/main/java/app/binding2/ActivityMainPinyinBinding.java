/*
 * Inflates or wraps the main pinyin screen layout and exposes its two button rows, the custom
 * pinyin layout, the scroll container and the top bar as typed fields. Both inflate overloads
 * funnel into bind, which checks five child ids in a fixed order and stops at the first one not
 * found. The top bar is wrapped in its own nested binding before the instance is built, and the
 * root is kept as a RelativeLayout for getRoot.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import app.util2.ViewBindings;
import com.cylazo.R;
import com.cylazo.course.pinyin.view.MainPinyinLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityMainPinyinBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnPinyinList;

  @NonNull
  public final LinearLayout btnPinyinTest;

  @NonNull
  public final MainPinyinLayout mainLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TopbarClearBinding topBarLayout;

  private ActivityMainPinyinBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnPinyinList, @NonNull LinearLayout btnPinyinTest,
      @NonNull MainPinyinLayout mainLayout, @NonNull NestedScrollView scrollView,
      @NonNull TopbarClearBinding topBarLayout) {
    this.rootView = rootView;
    this.btnPinyinList = btnPinyinList;
    this.btnPinyinTest = btnPinyinTest;
    this.mainLayout = mainLayout;
    this.scrollView = scrollView;
    this.topBarLayout = topBarLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainPinyinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainPinyinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; attaching happens below so that the view
    // handed to bind is the inflated root, not the parent.
    View root = inflater.inflate(R.layout.activity_main_pinyin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainPinyinBinding bind(@NonNull View rootView) {
    // A missing child leaves the block and reports the id last looked up.
    int id;
    missingId: {
      id = R.id.btnPinyinList;
      // Each cast assumes the layout declares that view type; a different type under the same id
      // fails with ClassCastException here, not with the missing-view error.
      LinearLayout btnPinyinList = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (btnPinyinList == null) {
        break missingId;
      }

      id = R.id.btnPinyinTest;
      LinearLayout btnPinyinTest = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (btnPinyinTest == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      MainPinyinLayout mainLayout = (MainPinyinLayout) ViewBindings.findChildViewById(id, rootView);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(id, rootView);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.topBarLayout;
      View topBarLayout = ViewBindings.findChildViewById(id, rootView);
      if (topBarLayout == null) {
        break missingId;
      }
      // The nested binding is created only after all five lookups pass, so a missing sibling never
      // triggers work on the top bar.
      TopbarClearBinding binding_topBarLayout = TopbarClearBinding.bind(topBarLayout);

      return new ActivityMainPinyinBinding((RelativeLayout) rootView, btnPinyinList, btnPinyinTest,
          mainLayout, scrollView, binding_topBarLayout);
    }
    // For example, if scrollView and topBarLayout are both absent, id still holds the scroll view
    // id, since the block exits at the fourth check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
