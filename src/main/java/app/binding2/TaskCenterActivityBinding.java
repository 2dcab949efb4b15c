/*
 * Binds the activity_task_center layout: 16 typed views plus one included item that gets its own
 * TaskCenterItemBinding, all under a FrameLayout root. inflate creates the tree and passes its
 * root to bind, which can also take a root that already exists. bind resolves ids in alphabetical
 * order inside a labeled block. The first null breaks out, and a NullPointerException is thrown
 * with that id's resource name. When every lookup succeeds, bind casts the root and passes all
 * fields to the private constructor.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvemex.library.view.RoundedImageView;
import com.cylazo.R;
import com.cylazo.view.SCTextView;

/**
 * Every field is final and assigned once by the constructor, which only bind reaches after every
 * lookup is non-null.
 */
public final class TaskCenterActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backView;

  /**
   * The type is RoundedImageView from the imported library package, so the view with this id must
   * be that class or a subclass.
   */
  @NonNull
  public final RoundedImageView btnBgView;

  @NonNull
  public final TextView btnTextView;

  @NonNull
  public final FrameLayout btnView;

  @NonNull
  public final ImageView cardBoxView;

  @NonNull
  public final ImageView cardView;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * rewardTitleView, timeItemView, timeView and titleView are typed as SCTextView, not TextView. A
   * plain TextView with one of these ids fails the cast in bind.
   */
  @NonNull
  public final SCTextView rewardTitleView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout tabLayout;

  /**
   * Holds a nested binding for the included item instead of the raw view, so the item's inner
   * views are reached through it.
   */
  @NonNull
  public final TaskCenterItemBinding taskCenterItemView;

  @NonNull
  public final ImageView timeItemIconView;

  @NonNull
  public final SCTextView timeItemView;

  @NonNull
  public final SCTextView timeView;

  @NonNull
  public final SCTextView titleView;

  @NonNull
  public final ImageView topBgView;

  /**
   * The parameter order matches bind's alphabetical lookup order. The several ImageView and
   * SCTextView parameters share types, so swapping two of them at the call site would compile but
   * mismatch fields.
   */
  private TaskCenterActivityBinding(@NonNull FrameLayout rootView, @NonNull ImageView backView,
      @NonNull RoundedImageView btnBgView, @NonNull TextView btnTextView,
      @NonNull FrameLayout btnView, @NonNull ImageView cardBoxView, @NonNull ImageView cardView,
      @NonNull FrameLayout contentLayout, @NonNull RecyclerView recyclerView,
      @NonNull SCTextView rewardTitleView, @NonNull NestedScrollView scrollView,
      @NonNull LinearLayout tabLayout, @NonNull TaskCenterItemBinding taskCenterItemView,
      @NonNull ImageView timeItemIconView, @NonNull SCTextView timeItemView,
      @NonNull SCTextView timeView, @NonNull SCTextView titleView, @NonNull ImageView topBgView) {
    this.rootView = rootView;
    this.backView = backView;
    this.btnBgView = btnBgView;
    this.btnTextView = btnTextView;
    this.btnView = btnView;
    this.cardBoxView = cardBoxView;
    this.cardView = cardView;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.rewardTitleView = rewardTitleView;
    this.scrollView = scrollView;
    this.tabLayout = tabLayout;
    this.taskCenterItemView = taskCenterItemView;
    this.timeItemIconView = timeItemIconView;
    this.timeItemView = timeItemView;
    this.timeView = timeView;
    this.titleView = titleView;
    this.topBgView = topBgView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // getRoot returns the view that bind received, typed as FrameLayout.
    return rootView;
  }

  @NonNull
  public static TaskCenterActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the returned root is detached and gets no
    // parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskCenterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that bind gets the layout's own root; with attach set to true
    // the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.activity_task_center, parent, false);
    if (attachToParent) {
      // This runs only when attachToParent is true. A null parent then throws NullPointerException
      // before bind is called.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskCenterActivityBinding bind(@NonNull View rootView) {
    // id lives outside the labeled block so the failing id survives the break and can be named in
    // the exception.
    int id;
    missingId: {
      id = R.id.backView;
      // The generic lookup casts to the declared type. A view with this id of a different class
      // throws ClassCastException rather than being reported as missing.
      ImageView backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.btnBgView;
      RoundedImageView btnBgView = ViewBindings.findChildViewById(rootView, id);
      if (btnBgView == null) {
        break missingId;
      }

      id = R.id.btnTextView;
      TextView btnTextView = ViewBindings.findChildViewById(rootView, id);
      if (btnTextView == null) {
        break missingId;
      }

      id = R.id.btnView;
      FrameLayout btnView = ViewBindings.findChildViewById(rootView, id);
      if (btnView == null) {
        break missingId;
      }

      id = R.id.cardBoxView;
      ImageView cardBoxView = ViewBindings.findChildViewById(rootView, id);
      if (cardBoxView == null) {
        break missingId;
      }

      id = R.id.cardView;
      ImageView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rewardTitleView;
      SCTextView rewardTitleView = ViewBindings.findChildViewById(rootView, id);
      if (rewardTitleView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      LinearLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The included item is first looked up as a plain View, because only its presence is checked
      // here. Its inner views are resolved by TaskCenterItemBinding.bind.
      id = R.id.taskCenterItemView;
      View taskCenterItemView = ViewBindings.findChildViewById(rootView, id);
      if (taskCenterItemView == null) {
        break missingId;
      }
      // This nested bind runs midway through the lookups. Anything it throws leaves this method at
      // once, before timeItemIconView and the later ids are checked.
      TaskCenterItemBinding binding_taskCenterItemView = TaskCenterItemBinding.bind(taskCenterItemView);

      id = R.id.timeItemIconView;
      ImageView timeItemIconView = ViewBindings.findChildViewById(rootView, id);
      if (timeItemIconView == null) {
        break missingId;
      }

      id = R.id.timeItemView;
      SCTextView timeItemView = ViewBindings.findChildViewById(rootView, id);
      if (timeItemView == null) {
        break missingId;
      }

      id = R.id.timeView;
      SCTextView timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      id = R.id.titleView;
      SCTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // topBgView is the last lookup in alphabetical order, so if it alone is absent, all 16
      // earlier lookups have already succeeded.
      id = R.id.topBgView;
      ImageView topBgView = ViewBindings.findChildViewById(rootView, id);
      if (topBgView == null) {
        break missingId;
      }

      // The FrameLayout cast happens only after every lookup has passed. A root of another type
      // therefore fails with ClassCastException only when all ids were present.
      return new TaskCenterActivityBinding((FrameLayout) rootView, backView, btnBgView, btnTextView,
          btnView, cardBoxView, cardView, contentLayout, recyclerView, rewardTitleView, scrollView,
          tabLayout, binding_taskCenterItemView, timeItemIconView, timeItemView, timeView, titleView,
          topBgView);
    }
    // For example, if both cardView and timeView are absent, id stops at cardView's value, because
    // card comes before time, and the message names cardView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
