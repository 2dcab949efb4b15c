/*
 * Gives callers typed fields for the activity_moment_detail layout: a refreshable comment list, an
 * edit row with input, head image and send button, two further views, and a dark top bar. Both
 * inflate overloads end in bind, which finds nine children by id in a fixed order. bind stops at
 * the first absent child and throws with that id's resource name. The root must be a FrameLayout,
 * and the top bar is exposed as a nested TopBarDarkBinding rather than as a raw view.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;

import app.util2.ViewBindings;

public final class MomentDetailBinding
    implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout aiSessionView;

  @NonNull
  public final ImageView giftBtnView;

  @NonNull
  public final RecyclerView momentDetailCommentRecyclerView;

  @NonNull
  public final LinearLayout momentDetailEditLayout;

  @NonNull
  public final EditText momentDetailEditView;

  @NonNull
  public final ImageView momentDetailHeadImageView;

  @NonNull
  public final SwipeRefreshLayout momentDetailRefreshLayout;

  @NonNull
  public final ImageView momentDetailSendView;

  @NonNull
  public final TopBarDarkBinding topBarLayout;

  /**
   * This constructor is private and called only from bind, so a MomentDetailBinding exists only
   * once all nine lookups have succeeded.
   */
  private MomentDetailBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout aiSessionView, @NonNull ImageView giftBtnView,
      @NonNull RecyclerView momentDetailCommentRecyclerView,
      @NonNull LinearLayout momentDetailEditLayout, @NonNull EditText momentDetailEditView,
      @NonNull ImageView momentDetailHeadImageView,
      @NonNull SwipeRefreshLayout momentDetailRefreshLayout,
      @NonNull ImageView momentDetailSendView, @NonNull TopBarDarkBinding topBarLayout) {
    this.rootView = rootView;
    this.aiSessionView = aiSessionView;
    this.giftBtnView = giftBtnView;
    this.momentDetailCommentRecyclerView = momentDetailCommentRecyclerView;
    this.momentDetailEditLayout = momentDetailEditLayout;
    this.momentDetailEditView = momentDetailEditView;
    this.momentDetailHeadImageView = momentDetailHeadImageView;
    this.momentDetailRefreshLayout = momentDetailRefreshLayout;
    this.momentDetailSendView = momentDetailSendView;
    this.topBarLayout = topBarLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * This overload inflates with no parent, so the root gets no parent layout params and stays
   * detached until the caller adds it somewhere.
   */
  @NonNull
  public static MomentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply layout params. The
    // conditional addView then attaches the view at most once; attachToParent true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.activity_moment_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Every break leaves this block with id set to the lookup that just failed. The return inside
    // the block is reached only when none of the checks broke out.
    missingId: {
      id = R.id.aiSessionView;
      // The cast assumes the layout declares this id with a matching view type; a mismatch throws
      // ClassCastException here instead of reaching the missing-id path.
      RelativeLayout aiSessionView = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
      if (aiSessionView == null) {
        break missingId;
      }

      id = R.id.giftBtnView;
      ImageView giftBtnView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (giftBtnView == null) {
        break missingId;
      }

      id = R.id.momentDetailCommentRecyclerView;
      RecyclerView momentDetailCommentRecyclerView =
          (RecyclerView) ViewBindings.findChildViewById(id, rootView);
      if (momentDetailCommentRecyclerView == null) {
        break missingId;
      }

      id = R.id.momentDetailEditLayout;
      LinearLayout momentDetailEditLayout =
          (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (momentDetailEditLayout == null) {
        break missingId;
      }

      id = R.id.momentDetailEditView;
      EditText momentDetailEditView = (EditText) ViewBindings.findChildViewById(id, rootView);
      if (momentDetailEditView == null) {
        break missingId;
      }

      id = R.id.momentDetailHeadImageView;
      ImageView momentDetailHeadImageView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (momentDetailHeadImageView == null) {
        break missingId;
      }

      id = R.id.momentDetailRefreshLayout;
      SwipeRefreshLayout momentDetailRefreshLayout =
          (SwipeRefreshLayout) ViewBindings.findChildViewById(id, rootView);
      if (momentDetailRefreshLayout == null) {
        break missingId;
      }

      id = R.id.momentDetailSendView;
      ImageView momentDetailSendView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (momentDetailSendView == null) {
        break missingId;
      }

      // The top bar is first found as a plain View, so its absence is reported under
      // topBarLayout's own id. Only after that does TopBarDarkBinding.bind resolve the bar's inner
      // children.
      id = R.id.topBarLayout;
      View topBarLayout = ViewBindings.findChildViewById(id, rootView);
      if (topBarLayout == null) {
        break missingId;
      }
      TopBarDarkBinding binding_topBarLayout = TopBarDarkBinding.bind(topBarLayout);

      // The root is cast to FrameLayout only at this point, after all lookups, so a wrong root
      // type surfaces as a ClassCastException rather than as a missing view.
      return new MomentDetailBinding((FrameLayout) rootView, aiSessionView, giftBtnView,
          momentDetailCommentRecyclerView, momentDetailEditLayout, momentDetailEditView,
          momentDetailHeadImageView, momentDetailRefreshLayout, momentDetailSendView,
          binding_topBarLayout);
    }
    // For example, if the first six lookups succeed but momentDetailRefreshLayout is absent, id
    // still equals R.id.momentDetailRefreshLayout, and that resource name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
