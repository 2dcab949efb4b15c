/*
 * Binds the activity_ai_essay_detail layout, whose root is a FrameLayout. Its children include
 * user and AI text views, advice and revision views, ImageView fields including aiEssayTrView, two
 * PlayViewItem controls, loading views, a SwipeRefreshLayout and an included top bar. bind
 * resolves all seventeen children by ID in a fixed order. Sixteen become direct fields, and the
 * top bar is wrapped in a TopBarDarkBinding whose inner views are reached through that nested
 * binding. A missing ID stops binding with a NullPointerException naming it; the inflate overloads
 * build the tree and delegate to bind.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;
import com.cylazo.course.playview.PlayViewItem;
import com.cylazo.course.view.RecyclerFlowLayout;
import app.util2.ViewBindings;

public final class AiEssayDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView aiAdviceTitleView;

  @NonNull
  public final TextView aiAdviceView;

  @NonNull
  public final TextView aiContentView;

  @NonNull
  public final ImageView aiEssayCopyView;

  /**
   * aiEssayPlaySpeedView and aiEssayPlayView share the PlayViewItem type. Only their IDs in bind
   * tell them apart, so swapping those IDs would still bind without error.
   */
  @NonNull
  public final PlayViewItem aiEssayPlaySpeedView;

  @NonNull
  public final PlayViewItem aiEssayPlayView;

  @NonNull
  public final ImageView aiEssayTrView;

  @NonNull
  public final ImageView aiLoadingIconView;

  @NonNull
  public final TextView aiLoadingMessageView;

  @NonNull
  public final LinearLayout aiRevisedBtnLayout;

  @NonNull
  public final RecyclerFlowLayout aiRevisedFlowLayout;

  @NonNull
  public final FrameLayout aiRevisedTempFlowLayout;

  @NonNull
  public final TextView aiRevisedTitleView;

  @NonNull
  public final TextView aiRevisedTrView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Holds a nested binding rather than a View. bind finds the included root by R.id.topBarLayout
   * and passes it to TopBarDarkBinding.bind, so top bar children are reached as fields of this
   * binding.
   */
  @NonNull
  public final TopBarDarkBinding topBarLayout;

  @NonNull
  public final TextView userContentView;

  /**
   * Receives views that bind has already resolved, in field order. Because the constructor is
   * private, a binding exists only after every lookup has succeeded.
   */
  private AiEssayDetailBinding(@NonNull FrameLayout rootView, @NonNull TextView aiAdviceTitleView,
      @NonNull TextView aiAdviceView, @NonNull TextView aiContentView,
      @NonNull ImageView aiEssayCopyView, @NonNull PlayViewItem aiEssayPlaySpeedView,
      @NonNull PlayViewItem aiEssayPlayView, @NonNull ImageView aiEssayTrView,
      @NonNull ImageView aiLoadingIconView, @NonNull TextView aiLoadingMessageView,
      @NonNull LinearLayout aiRevisedBtnLayout, @NonNull RecyclerFlowLayout aiRevisedFlowLayout,
      @NonNull FrameLayout aiRevisedTempFlowLayout, @NonNull TextView aiRevisedTitleView,
      @NonNull TextView aiRevisedTrView, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TopBarDarkBinding topBarLayout, @NonNull TextView userContentView) {
    this.rootView = rootView;
    this.aiAdviceTitleView = aiAdviceTitleView;
    this.aiAdviceView = aiAdviceView;
    this.aiContentView = aiContentView;
    this.aiEssayCopyView = aiEssayCopyView;
    this.aiEssayPlaySpeedView = aiEssayPlaySpeedView;
    this.aiEssayPlayView = aiEssayPlayView;
    this.aiEssayTrView = aiEssayTrView;
    this.aiLoadingIconView = aiLoadingIconView;
    this.aiLoadingMessageView = aiLoadingMessageView;
    this.aiRevisedBtnLayout = aiRevisedBtnLayout;
    this.aiRevisedFlowLayout = aiRevisedFlowLayout;
    this.aiRevisedTempFlowLayout = aiRevisedTempFlowLayout;
    this.aiRevisedTitleView = aiRevisedTitleView;
    this.aiRevisedTrView = aiRevisedTrView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.topBarLayout = topBarLayout;
    this.userContentView = userContentView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiEssayDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiEssayDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates R.layout.activity_ai_essay_detail without attaching it. addView below attaches the
    // root when requested, and then parent must be non-null or a NullPointerException follows.
    View root = inflater.inflate(R.layout.activity_ai_essay_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiEssayDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each of the seventeen lookups breaks out of this block on null. The code after the block
    // reports the ID assigned last.
    missingId: {
      id = R.id.aiAdviceTitleView;
      TextView aiAdviceTitleView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (aiAdviceTitleView == null) {
        break missingId;
      }

      id = R.id.aiAdviceView;
      TextView aiAdviceView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (aiAdviceView == null) {
        break missingId;
      }

      id = R.id.aiContentView;
      TextView aiContentView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (aiContentView == null) {
        break missingId;
      }

      id = R.id.aiEssayCopyView;
      ImageView aiEssayCopyView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (aiEssayCopyView == null) {
        break missingId;
      }

      id = R.id.aiEssayPlaySpeedView;
      // The cast to PlayViewItem throws ClassCastException if a view of another class carries this
      // ID, before the null check runs.
      PlayViewItem aiEssayPlaySpeedView = (PlayViewItem) ViewBindings.findChildViewById(id, rootView);
      if (aiEssayPlaySpeedView == null) {
        break missingId;
      }

      id = R.id.aiEssayPlayView;
      PlayViewItem aiEssayPlayView = (PlayViewItem) ViewBindings.findChildViewById(id, rootView);
      if (aiEssayPlayView == null) {
        break missingId;
      }

      id = R.id.aiEssayTrView;
      ImageView aiEssayTrView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (aiEssayTrView == null) {
        break missingId;
      }

      id = R.id.aiLoadingIconView;
      ImageView aiLoadingIconView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (aiLoadingIconView == null) {
        break missingId;
      }

      id = R.id.aiLoadingMessageView;
      TextView aiLoadingMessageView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (aiLoadingMessageView == null) {
        break missingId;
      }

      id = R.id.aiRevisedBtnLayout;
      LinearLayout aiRevisedBtnLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (aiRevisedBtnLayout == null) {
        break missingId;
      }

      id = R.id.aiRevisedFlowLayout;
      RecyclerFlowLayout aiRevisedFlowLayout = (RecyclerFlowLayout) ViewBindings.findChildViewById(id, rootView);
      if (aiRevisedFlowLayout == null) {
        break missingId;
      }

      id = R.id.aiRevisedTempFlowLayout;
      FrameLayout aiRevisedTempFlowLayout = (FrameLayout) ViewBindings.findChildViewById(id, rootView);
      if (aiRevisedTempFlowLayout == null) {
        break missingId;
      }

      id = R.id.aiRevisedTitleView;
      TextView aiRevisedTitleView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (aiRevisedTitleView == null) {
        break missingId;
      }

      id = R.id.aiRevisedTrView;
      TextView aiRevisedTrView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (aiRevisedTrView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      // The root's child with this ID must be a SwipeRefreshLayout. The cast enforces that, while
      // the null check covers only absence.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(id, rootView);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.topBarLayout;
      // Fetched as a plain View, since typed access to the top bar comes from the nested binding
      // built next.
      View topBarLayout = ViewBindings.findChildViewById(id, rootView);
      if (topBarLayout == null) {
        break missingId;
      }
      // Runs before userContentView is looked up, so a missing userContentView is reported only
      // after the top bar has been bound.
      TopBarDarkBinding binding_topBarLayout = TopBarDarkBinding.bind(topBarLayout);

      id = R.id.userContentView;
      TextView userContentView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (userContentView == null) {
        break missingId;
      }

      // Passes the nested binding, not the raw top bar view, into the topBarLayout slot. It also
      // casts the root to FrameLayout to match getRoot.
      return new AiEssayDetailBinding((FrameLayout) rootView, aiAdviceTitleView, aiAdviceView,
          aiContentView, aiEssayCopyView, aiEssayPlaySpeedView, aiEssayPlayView, aiEssayTrView,
          aiLoadingIconView, aiLoadingMessageView, aiRevisedBtnLayout, aiRevisedFlowLayout,
          aiRevisedTempFlowLayout, aiRevisedTitleView, aiRevisedTrView, swipeRefreshLayout,
          binding_topBarLayout, userContentView);
    }
    // If only userContentView is absent, the first sixteen lookups and the top bar binding succeed
    // and id equals R.id.userContentView. The message then ends in id/userContentView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
