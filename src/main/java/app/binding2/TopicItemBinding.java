/*
 * Binds the adapter_topic layout, a RelativeLayout root, and exposes 36 of its child views as
 * final fields: eight user slots of three views each, five further nationality badges and single
 * views for the topic itself. Either inflate overload produces the tree and passes it to bind.
 * bind looks up every child by id in alphabetical order of the id names and builds the binding
 * only when all 36 are found. A single missing id stops bind and throws an exception naming that
 * id, so the layout and this class must agree on every id and view type.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.jalvemex.library.view.CircleImageView;
import com.cylazo.R;
import com.cylazo.course.view.RecyclerFlowLayout;
import app.util2.ViewBindings;

/**
 * Created only by bind through the private constructor, so no instance holds a null view. bind
 * also accepts a row view inflated by other code, as long as it has the same ids.
 */
public final class TopicItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView hotIcon;

  /**
   * nationality1 to nationality5 are looked up separately from the per-slot userNNationality
   * badges below, and bind requires all five of them as well.
   */
  @NonNull
  public final CircleImageView nationality1;

  @NonNull
  public final CircleImageView nationality2;

  @NonNull
  public final CircleImageView nationality3;

  @NonNull
  public final CircleImageView nationality4;

  @NonNull
  public final CircleImageView nationality5;

  @NonNull
  public final ImageView topicBackgroundView;

  /**
   * bind casts the view under topicFlowLayout to RecyclerFlowLayout, so a layout using a different
   * class under that id fails with a ClassCastException.
   */
  @NonNull
  public final RecyclerFlowLayout topicFlowLayout;

  @NonNull
  public final FrameLayout topicItemLayout;

  @NonNull
  public final TextView topicTransView;

  @NonNull
  public final ImageView typeIcon;

  /**
   * Each user slot from 1 to 8 is a triple: an AvatarView CircleImageView, an AvatarViewLayout
   * FrameLayout and a Nationality CircleImageView. All 24 are required, so a layout with fewer
   * slots cannot be bound.
   */
  @NonNull
  public final CircleImageView user1AvatarView;

  @NonNull
  public final FrameLayout user1AvatarViewLayout;

  @NonNull
  public final CircleImageView user1Nationality;

  @NonNull
  public final CircleImageView user2AvatarView;

  @NonNull
  public final FrameLayout user2AvatarViewLayout;

  @NonNull
  public final CircleImageView user2Nationality;

  @NonNull
  public final CircleImageView user3AvatarView;

  @NonNull
  public final FrameLayout user3AvatarViewLayout;

  @NonNull
  public final CircleImageView user3Nationality;

  @NonNull
  public final CircleImageView user4AvatarView;

  @NonNull
  public final FrameLayout user4AvatarViewLayout;

  @NonNull
  public final CircleImageView user4Nationality;

  @NonNull
  public final CircleImageView user5AvatarView;

  @NonNull
  public final FrameLayout user5AvatarViewLayout;

  @NonNull
  public final CircleImageView user5Nationality;

  @NonNull
  public final CircleImageView user6AvatarView;

  @NonNull
  public final FrameLayout user6AvatarViewLayout;

  @NonNull
  public final CircleImageView user6Nationality;

  @NonNull
  public final CircleImageView user7AvatarView;

  @NonNull
  public final FrameLayout user7AvatarViewLayout;

  @NonNull
  public final CircleImageView user7Nationality;

  @NonNull
  public final CircleImageView user8AvatarView;

  @NonNull
  public final FrameLayout user8AvatarViewLayout;

  @NonNull
  public final CircleImageView user8Nationality;

  /**
   * userCountView sorts after every user slot id, so it is the last lookup before the constructor
   * runs.
   */
  @NonNull
  public final TextView userCountView;

  /**
   * Takes the root plus the 36 children in the same order bind finds them and only copies
   * references. It does no checks of its own and relies on bind having rejected nulls.
   */
  private TopicItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView hotIcon,
      @NonNull CircleImageView nationality1, @NonNull CircleImageView nationality2,
      @NonNull CircleImageView nationality3, @NonNull CircleImageView nationality4,
      @NonNull CircleImageView nationality5, @NonNull ImageView topicBackgroundView,
      @NonNull RecyclerFlowLayout topicFlowLayout, @NonNull FrameLayout topicItemLayout,
      @NonNull TextView topicTransView, @NonNull ImageView typeIcon,
      @NonNull CircleImageView user1AvatarView, @NonNull FrameLayout user1AvatarViewLayout,
      @NonNull CircleImageView user1Nationality, @NonNull CircleImageView user2AvatarView,
      @NonNull FrameLayout user2AvatarViewLayout, @NonNull CircleImageView user2Nationality,
      @NonNull CircleImageView user3AvatarView, @NonNull FrameLayout user3AvatarViewLayout,
      @NonNull CircleImageView user3Nationality, @NonNull CircleImageView user4AvatarView,
      @NonNull FrameLayout user4AvatarViewLayout, @NonNull CircleImageView user4Nationality,
      @NonNull CircleImageView user5AvatarView, @NonNull FrameLayout user5AvatarViewLayout,
      @NonNull CircleImageView user5Nationality, @NonNull CircleImageView user6AvatarView,
      @NonNull FrameLayout user6AvatarViewLayout, @NonNull CircleImageView user6Nationality,
      @NonNull CircleImageView user7AvatarView, @NonNull FrameLayout user7AvatarViewLayout,
      @NonNull CircleImageView user7Nationality, @NonNull CircleImageView user8AvatarView,
      @NonNull FrameLayout user8AvatarViewLayout, @NonNull CircleImageView user8Nationality,
      @NonNull TextView userCountView) {
    this.rootView = rootView;
    this.hotIcon = hotIcon;
    this.nationality1 = nationality1;
    this.nationality2 = nationality2;
    this.nationality3 = nationality3;
    this.nationality4 = nationality4;
    this.nationality5 = nationality5;
    this.topicBackgroundView = topicBackgroundView;
    this.topicFlowLayout = topicFlowLayout;
    this.topicItemLayout = topicItemLayout;
    this.topicTransView = topicTransView;
    this.typeIcon = typeIcon;
    this.user1AvatarView = user1AvatarView;
    this.user1AvatarViewLayout = user1AvatarViewLayout;
    this.user1Nationality = user1Nationality;
    this.user2AvatarView = user2AvatarView;
    this.user2AvatarViewLayout = user2AvatarViewLayout;
    this.user2Nationality = user2Nationality;
    this.user3AvatarView = user3AvatarView;
    this.user3AvatarViewLayout = user3AvatarViewLayout;
    this.user3Nationality = user3Nationality;
    this.user4AvatarView = user4AvatarView;
    this.user4AvatarViewLayout = user4AvatarViewLayout;
    this.user4Nationality = user4Nationality;
    this.user5AvatarView = user5AvatarView;
    this.user5AvatarViewLayout = user5AvatarViewLayout;
    this.user5Nationality = user5Nationality;
    this.user6AvatarView = user6AvatarView;
    this.user6AvatarViewLayout = user6AvatarViewLayout;
    this.user6Nationality = user6Nationality;
    this.user7AvatarView = user7AvatarView;
    this.user7AvatarViewLayout = user7AvatarViewLayout;
    this.user7Nationality = user7Nationality;
    this.user8AvatarView = user8AvatarView;
    this.user8AvatarViewLayout = user8AvatarViewLayout;
    this.user8Nationality = user8Nationality;
    this.userCountView = userCountView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout that was handed to bind, which is the view a caller adds to a
    // list or container.
    return rootView;
  }

  @NonNull
  public static TopicItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no parent-derived LayoutParams, and the returned tree is
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attachToRoot argument is the literal false, so parent only supplies LayoutParams for the
    // root, and the returned root is the row itself rather than parent.
    View root = inflater.inflate(R.layout.adapter_topic, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent this throws a NullPointerException, because the
      // parent argument is nullable.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopicItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    // Each break skips the return and falls through to the throw after the block. For example, if
    // both nationality3 and user2AvatarView are missing, the message names nationality3, because
    // its lookup comes first.
    missingId: {
      id = R.id.hotIcon;
      // id is assigned before each search, so when a check breaks out, id still holds the failed
      // id for the code after the block to name.
      ImageView hotIcon = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (hotIcon == null) {
        break missingId;
      }

      id = R.id.nationality1;
      CircleImageView nationality1 = (CircleImageView) ViewBindings.findChildViewById(id, rootView);
      if (nationality1 == null) {
        break missingId;
      }

      id = R.id.nationality2;
      CircleImageView nationality2 = (CircleImageView) ViewBindings.findChildViewById(id, rootView);
      if (nationality2 == null) {
        break missingId;
      }

      id = R.id.nationality3;
      CircleImageView nationality3 = (CircleImageView) ViewBindings.findChildViewById(id, rootView);
      if (nationality3 == null) {
        break missingId;
      }

      id = R.id.nationality4;
      CircleImageView nationality4 = (CircleImageView) ViewBindings.findChildViewById(id, rootView);
      if (nationality4 == null) {
        break missingId;
      }

      id = R.id.nationality5;
      CircleImageView nationality5 = (CircleImageView) ViewBindings.findChildViewById(id, rootView);
      if (nationality5 == null) {
        break missingId;
      }

      id = R.id.topicBackgroundView;
      ImageView topicBackgroundView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (topicBackgroundView == null) {
        break missingId;
      }

      id = R.id.topicFlowLayout;
      // A view of any class other than RecyclerFlowLayout under this id throws a
      // ClassCastException here, before the later lookups run.
      RecyclerFlowLayout topicFlowLayout = (RecyclerFlowLayout) ViewBindings.findChildViewById(id, rootView);
      if (topicFlowLayout == null) {
        break missingId;
      }

      id = R.id.topicItemLayout;
      // This FrameLayout is a child found by id and is not the RelativeLayout root returned by
      // getRoot.
      FrameLayout topicItemLayout = (FrameLayout) ViewBindings.findChildViewById(id, rootView);
      if (topicItemLayout == null) {
        break missingId;
      }

      id = R.id.topicTransView;
      TextView topicTransView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (topicTransView == null) {
        break missingId;
      }

      id = R.id.typeIcon;
      ImageView typeIcon = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (typeIcon == null) {
        break missingId;
      }

      // Within each slot the order AvatarView, AvatarViewLayout, Nationality follows the
      // alphabetical order of the names. If slot 1 lacks both its layout and its nationality view,
      // user1AvatarViewLayout is the one reported.
      id = R.id.user1AvatarView;
      CircleImageView user1AvatarView = (CircleImageView) ViewBindings.findChildViewById(id, rootView);
      if (user1AvatarView == null) {
        break missingId;
      }

      id = R.id.user1AvatarViewLayout;
      FrameLayout user1AvatarViewLayout = (FrameLayout) ViewBindings.findChildViewById(id, rootView);
      if (user1AvatarViewLayout == null) {
        break missingId;
      }

      id = R.id.user1Nationality;
      CircleImageView user1Nationality = (CircleImageView) ViewBindings.findChildViewById(id, rootView);
      if (user1Nationality == null) {
        break missingId;
      }

      id = R.id.user2AvatarView;
      CircleImageView user2AvatarView = (CircleImageView) ViewBindings.findChildViewById(id, rootView);
      if (user2AvatarView == null) {
        break missingId;
      }

      id = R.id.user2AvatarViewLayout;
      FrameLayout user2AvatarViewLayout = (FrameLayout) ViewBindings.findChildViewById(id, rootView);
      if (user2AvatarViewLayout == null) {
        break missingId;
      }

      id = R.id.user2Nationality;
      CircleImageView user2Nationality = (CircleImageView) ViewBindings.findChildViewById(id, rootView);
      if (user2Nationality == null) {
        break missingId;
      }

      // Slot 3 starts here with the same three-lookup pattern, and slot 2 must be complete before
      // any of these lookups run.
      id = R.id.user3AvatarView;
      CircleImageView user3AvatarView = (CircleImageView) ViewBindings.findChildViewById(id, rootView);
      if (user3AvatarView == null) {
        break missingId;
      }

      id = R.id.user3AvatarViewLayout;
      FrameLayout user3AvatarViewLayout = (FrameLayout) ViewBindings.findChildViewById(id, rootView);
      if (user3AvatarViewLayout == null) {
        break missingId;
      }

      id = R.id.user3Nationality;
      CircleImageView user3Nationality = (CircleImageView) ViewBindings.findChildViewById(id, rootView);
      if (user3Nationality == null) {
        break missingId;
      }

      id = R.id.user4AvatarView;
      CircleImageView user4AvatarView = (CircleImageView) ViewBindings.findChildViewById(id, rootView);
      if (user4AvatarView == null) {
        break missingId;
      }

      id = R.id.user4AvatarViewLayout;
      FrameLayout user4AvatarViewLayout = (FrameLayout) ViewBindings.findChildViewById(id, rootView);
      if (user4AvatarViewLayout == null) {
        break missingId;
      }

      id = R.id.user4Nationality;
      CircleImageView user4Nationality = (CircleImageView) ViewBindings.findChildViewById(id, rootView);
      if (user4Nationality == null) {
        break missingId;
      }

      id = R.id.user5AvatarView;
      CircleImageView user5AvatarView = (CircleImageView) ViewBindings.findChildViewById(id, rootView);
      if (user5AvatarView == null) {
        break missingId;
      }

      id = R.id.user5AvatarViewLayout;
      FrameLayout user5AvatarViewLayout = (FrameLayout) ViewBindings.findChildViewById(id, rootView);
      if (user5AvatarViewLayout == null) {
        break missingId;
      }

      id = R.id.user5Nationality;
      CircleImageView user5Nationality = (CircleImageView) ViewBindings.findChildViewById(id, rootView);
      if (user5Nationality == null) {
        break missingId;
      }

      id = R.id.user6AvatarView;
      CircleImageView user6AvatarView = (CircleImageView) ViewBindings.findChildViewById(id, rootView);
      if (user6AvatarView == null) {
        break missingId;
      }

      id = R.id.user6AvatarViewLayout;
      FrameLayout user6AvatarViewLayout = (FrameLayout) ViewBindings.findChildViewById(id, rootView);
      if (user6AvatarViewLayout == null) {
        break missingId;
      }

      id = R.id.user6Nationality;
      CircleImageView user6Nationality = (CircleImageView) ViewBindings.findChildViewById(id, rootView);
      if (user6Nationality == null) {
        break missingId;
      }

      // Slot 7 uses the same pattern, and the checks for slot 8 follow only if all three views
      // here were found.
      id = R.id.user7AvatarView;
      CircleImageView user7AvatarView = (CircleImageView) ViewBindings.findChildViewById(id, rootView);
      if (user7AvatarView == null) {
        break missingId;
      }

      id = R.id.user7AvatarViewLayout;
      FrameLayout user7AvatarViewLayout = (FrameLayout) ViewBindings.findChildViewById(id, rootView);
      if (user7AvatarViewLayout == null) {
        break missingId;
      }

      id = R.id.user7Nationality;
      CircleImageView user7Nationality = (CircleImageView) ViewBindings.findChildViewById(id, rootView);
      if (user7Nationality == null) {
        break missingId;
      }

      id = R.id.user8AvatarView;
      CircleImageView user8AvatarView = (CircleImageView) ViewBindings.findChildViewById(id, rootView);
      if (user8AvatarView == null) {
        break missingId;
      }

      id = R.id.user8AvatarViewLayout;
      FrameLayout user8AvatarViewLayout = (FrameLayout) ViewBindings.findChildViewById(id, rootView);
      if (user8AvatarViewLayout == null) {
        break missingId;
      }

      // This is the last of the 24 slot lookups. After it only userCountView remains before the
      // constructor runs.
      id = R.id.user8Nationality;
      CircleImageView user8Nationality = (CircleImageView) ViewBindings.findChildViewById(id, rootView);
      if (user8Nationality == null) {
        break missingId;
      }

      id = R.id.userCountView;
      TextView userCountView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (userCountView == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all 36 lookups succeed. A missing child is
      // therefore reported before a wrong root type, which shows up as a ClassCastException.
      return new TopicItemBinding((RelativeLayout) rootView, hotIcon, nationality1, nationality2,
          nationality3, nationality4, nationality5, topicBackgroundView, topicFlowLayout,
          topicItemLayout, topicTransView, typeIcon, user1AvatarView, user1AvatarViewLayout,
          user1Nationality, user2AvatarView, user2AvatarViewLayout, user2Nationality,
          user3AvatarView, user3AvatarViewLayout, user3Nationality, user4AvatarView,
          user4AvatarViewLayout, user4Nationality, user5AvatarView, user5AvatarViewLayout,
          user5Nationality, user6AvatarView, user6AvatarViewLayout, user6Nationality,
          user7AvatarView, user7AvatarViewLayout, user7Nationality, user8AvatarView,
          user8AvatarViewLayout, user8Nationality, userCountView);
    }
    // The name comes from the id kept in id. A missing fifth nationality badge, for example, gives
    // a message ending in id/user5Nationality.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
