/*
 * Binds one comment item built from R.layout.adapter_comment, which is named differently from this
 * class. bind looks up eighteen views by id in a fixed order and keeps them in public fields for
 * the code that fills in a comment. The fields cover the author, avatar, badges, content, time,
 * two Lottie animation views, a pair of layouts each with a text view, and a nested RecyclerView
 * with a "more" text. If any lookup fails, bind throws and names that view's resource, so the item
 * is either fully bound or not bound at all.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.jalvemex.library.view.CircleImageView;
import com.cylazo.R;
import app.util2.ViewBindings;

public final class CommentItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The two commentGoogleTr layouts and the two commentGoogleTr text views are four separate
   * lookups; each layout is a LinearLayout and each text view a TextView.
   */
  @NonNull
  public final LinearLayout commentGoogleTrContentLayout;

  @NonNull
  public final TextView commentGoogleTrContentView;

  @NonNull
  public final LinearLayout commentGoogleTrLayout;

  @NonNull
  public final TextView commentGoogleTrView;

  @NonNull
  public final TextView commentListAuthorView;

  @NonNull
  public final ImageView commentListAvatarTagView;

  /**
   * Like commentListNationality, a CircleImageView from the jalvemex library, so both come back
   * through the same cast type.
   */
  @NonNull
  public final CircleImageView commentListAvatarView;

  @NonNull
  public final FrameLayout commentListAvatarViewLayout;

  /**
   * A LottieAnimationView, not an ImageView; code that sets its content must use the Lottie API.
   */
  @NonNull
  public final LottieAnimationView commentListChaoView;

  @NonNull
  public final TextView commentListContentView;

  @NonNull
  public final TextView commentListNameView;

  @NonNull
  public final CircleImageView commentListNationality;

  @NonNull
  public final TextView commentListTimeView;

  @NonNull
  public final ImageView commentListVipView;

  /**
   * Also a LottieAnimationView; it is paired with the TextView commentListZanNumView below.
   */
  @NonNull
  public final LottieAnimationView commentListZanIconView;

  @NonNull
  public final TextView commentListZanNumView;

  @NonNull
  public final TextView commentRepliesMoreView;

  /**
   * A list nested inside the item; it is a separate RecyclerView and needs its own adapter and
   * layout manager.
   */
  @NonNull
  public final RecyclerView commentRepliesRecyclerView;

  /**
   * Private, so only bind builds instances. Many parameters share a type (ten TextViews, for
   * example), so two swapped arguments still compile and would silently cross fields; keep this
   * order in step with the call in bind.
   */
  private CommentItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout commentGoogleTrContentLayout,
      @NonNull TextView commentGoogleTrContentView, @NonNull LinearLayout commentGoogleTrLayout,
      @NonNull TextView commentGoogleTrView, @NonNull TextView commentListAuthorView,
      @NonNull ImageView commentListAvatarTagView, @NonNull CircleImageView commentListAvatarView,
      @NonNull FrameLayout commentListAvatarViewLayout,
      @NonNull LottieAnimationView commentListChaoView, @NonNull TextView commentListContentView,
      @NonNull TextView commentListNameView, @NonNull CircleImageView commentListNationality,
      @NonNull TextView commentListTimeView, @NonNull ImageView commentListVipView,
      @NonNull LottieAnimationView commentListZanIconView, @NonNull TextView commentListZanNumView,
      @NonNull TextView commentRepliesMoreView,
      @NonNull RecyclerView commentRepliesRecyclerView) {
    this.rootView = rootView;
    this.commentGoogleTrContentLayout = commentGoogleTrContentLayout;
    this.commentGoogleTrContentView = commentGoogleTrContentView;
    this.commentGoogleTrLayout = commentGoogleTrLayout;
    this.commentGoogleTrView = commentGoogleTrView;
    this.commentListAuthorView = commentListAuthorView;
    this.commentListAvatarTagView = commentListAvatarTagView;
    this.commentListAvatarView = commentListAvatarView;
    this.commentListAvatarViewLayout = commentListAvatarViewLayout;
    this.commentListChaoView = commentListChaoView;
    this.commentListContentView = commentListContentView;
    this.commentListNameView = commentListNameView;
    this.commentListNationality = commentListNationality;
    this.commentListTimeView = commentListTimeView;
    this.commentListVipView = commentListVipView;
    this.commentListZanIconView = commentListZanIconView;
    this.commentListZanNumView = commentListZanNumView;
    this.commentRepliesMoreView = commentRepliesMoreView;
    this.commentRepliesRecyclerView = commentRepliesRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach; the root then gets no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater never attaches. A true attachToParent is handled just below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentItemBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress. Because the lookups run in alphabetical
    // order of their id names, a layout missing several views reports only the first of them in
    // that order.
    int id;
    missingId: {
      id = R.id.commentGoogleTrContentLayout;
      // Each cast assumes the XML declares that exact view type; a mismatch throws
      // ClassCastException instead of the missing-view exception.
      LinearLayout commentGoogleTrContentLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (commentGoogleTrContentLayout == null) {
        break missingId;
      }

      id = R.id.commentGoogleTrContentView;
      TextView commentGoogleTrContentView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (commentGoogleTrContentView == null) {
        break missingId;
      }

      id = R.id.commentGoogleTrLayout;
      LinearLayout commentGoogleTrLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (commentGoogleTrLayout == null) {
        break missingId;
      }

      id = R.id.commentGoogleTrView;
      TextView commentGoogleTrView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (commentGoogleTrView == null) {
        break missingId;
      }

      id = R.id.commentListAuthorView;
      TextView commentListAuthorView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (commentListAuthorView == null) {
        break missingId;
      }

      id = R.id.commentListAvatarTagView;
      ImageView commentListAvatarTagView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (commentListAvatarTagView == null) {
        break missingId;
      }

      id = R.id.commentListAvatarView;
      CircleImageView commentListAvatarView = (CircleImageView) ViewBindings.findChildViewById(id, rootView);
      if (commentListAvatarView == null) {
        break missingId;
      }

      id = R.id.commentListAvatarViewLayout;
      FrameLayout commentListAvatarViewLayout = (FrameLayout) ViewBindings.findChildViewById(id, rootView);
      if (commentListAvatarViewLayout == null) {
        break missingId;
      }

      id = R.id.commentListChaoView;
      // Cast to the Lottie view class; the XML entry for this id must be a LottieAnimationView or
      // a subclass of it.
      LottieAnimationView commentListChaoView = (LottieAnimationView) ViewBindings.findChildViewById(id, rootView);
      if (commentListChaoView == null) {
        break missingId;
      }

      id = R.id.commentListContentView;
      TextView commentListContentView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (commentListContentView == null) {
        break missingId;
      }

      id = R.id.commentListNameView;
      TextView commentListNameView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (commentListNameView == null) {
        break missingId;
      }

      id = R.id.commentListNationality;
      CircleImageView commentListNationality = (CircleImageView) ViewBindings.findChildViewById(id, rootView);
      if (commentListNationality == null) {
        break missingId;
      }

      id = R.id.commentListTimeView;
      TextView commentListTimeView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (commentListTimeView == null) {
        break missingId;
      }

      id = R.id.commentListVipView;
      ImageView commentListVipView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (commentListVipView == null) {
        break missingId;
      }

      id = R.id.commentListZanIconView;
      LottieAnimationView commentListZanIconView = (LottieAnimationView) ViewBindings.findChildViewById(id, rootView);
      if (commentListZanIconView == null) {
        break missingId;
      }

      id = R.id.commentListZanNumView;
      TextView commentListZanNumView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (commentListZanNumView == null) {
        break missingId;
      }

      id = R.id.commentRepliesMoreView;
      TextView commentRepliesMoreView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (commentRepliesMoreView == null) {
        break missingId;
      }

      id = R.id.commentRepliesRecyclerView;
      // The last lookup; reaching the return below means all eighteen views were found.
      RecyclerView commentRepliesRecyclerView = (RecyclerView) ViewBindings.findChildViewById(id, rootView);
      if (commentRepliesRecyclerView == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order exactly; see the note on the
      // constructor about same-typed neighbours.
      return new CommentItemBinding((LinearLayout) rootView, commentGoogleTrContentLayout,
          commentGoogleTrContentView, commentGoogleTrLayout, commentGoogleTrView,
          commentListAuthorView, commentListAvatarTagView, commentListAvatarView,
          commentListAvatarViewLayout, commentListChaoView, commentListContentView,
          commentListNameView, commentListNationality, commentListTimeView, commentListVipView,
          commentListZanIconView, commentListZanNumView, commentRepliesMoreView,
          commentRepliesRecyclerView);
    }
    // Resolves the missing id to its resource name, of the form package:id/entry, so the exception
    // shows which of the eighteen views the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
