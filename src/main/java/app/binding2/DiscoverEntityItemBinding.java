/*
 * Builds a typed holder for the item_discover2_entity layout. inflate creates the view tree, and
 * bind walks it once, finding each required child by resource id and storing every match in a
 * final field. Callers read the public fields after inflate or bind returns. Nothing is looked up
 * again, so the fields keep pointing at the views that were present when bind ran. A missing child
 * makes bind throw instead of returning a partly filled object. The root itself must be a
 * LinearLayout, because bind casts it to one twice.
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
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;
import com.cylazo.course.playview.PlayViewItem;
import com.cylazo.course.view.RecyclerFlowLayout;
import app.util2.ViewBindings;

/**
 * Instances come only from bind, because the constructor is private. Each field is set once and
 * never reassigned.
 */
public final class DiscoverEntityItemBinding implements ViewBinding {
  /**
   * Same object that getRoot returns. bind also stores it in entityRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout actionLayout;

  @NonNull
  public final View classifyDividerView;

  @NonNull
  public final TextView classifyLabelView;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final LinearLayout contentRowLayout;

  @NonNull
  public final TextView contentView;

  @NonNull
  public final LinearLayout detailContainer;

  @NonNull
  public final LinearLayout dialogueHiddenLayout;

  @NonNull
  public final View dividerView;

  /**
   * Not looked up by id: bind stores the root view here, so entityRoot and getRoot() refer to the
   * same LinearLayout.
   */
  @NonNull
  public final LinearLayout entityRoot;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final View pinyinHiddenView;

  @NonNull
  public final FrameLayout pinyinLayout;

  @NonNull
  public final TextView pinyinView;

  @NonNull
  public final PlayViewItem playView;

  @NonNull
  public final ImageView recordView;

  @NonNull
  public final ImageView roleAvatarView;

  @NonNull
  public final LinearLayout roleLayout;

  @NonNull
  public final TextView roleNameView;

  @NonNull
  public final TextView rolePinyinView;

  @NonNull
  public final TextView scoreHintView;

  @NonNull
  public final TextView scoreView;

  @NonNull
  public final RecyclerFlowLayout sentenceFlowLayout;

  @NonNull
  public final View titleHiddenView;

  @NonNull
  public final FrameLayout titleLayout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView translationView;

  @NonNull
  public final PlayViewItem userAudioView;

  /**
   * Takes every view already resolved by bind, in field order, and does no checking of its own.
   * Many parameters share a type (TextView, FrameLayout, LinearLayout, View), so a swapped
   * argument would still compile and silently put views into the wrong fields.
   */
  private DiscoverEntityItemBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout actionLayout, @NonNull View classifyDividerView,
      @NonNull TextView classifyLabelView, @NonNull FrameLayout contentLayout,
      @NonNull LinearLayout contentRowLayout, @NonNull TextView contentView,
      @NonNull LinearLayout detailContainer, @NonNull LinearLayout dialogueHiddenLayout,
      @NonNull View dividerView, @NonNull LinearLayout entityRoot, @NonNull ImageView imageView,
      @NonNull View pinyinHiddenView, @NonNull FrameLayout pinyinLayout,
      @NonNull TextView pinyinView, @NonNull PlayViewItem playView, @NonNull ImageView recordView,
      @NonNull ImageView roleAvatarView, @NonNull LinearLayout roleLayout,
      @NonNull TextView roleNameView, @NonNull TextView rolePinyinView,
      @NonNull TextView scoreHintView, @NonNull TextView scoreView,
      @NonNull RecyclerFlowLayout sentenceFlowLayout, @NonNull View titleHiddenView,
      @NonNull FrameLayout titleLayout, @NonNull TextView titleView,
      @NonNull TextView translationView, @NonNull PlayViewItem userAudioView) {
    this.rootView = rootView;
    this.actionLayout = actionLayout;
    this.classifyDividerView = classifyDividerView;
    this.classifyLabelView = classifyLabelView;
    this.contentLayout = contentLayout;
    this.contentRowLayout = contentRowLayout;
    this.contentView = contentView;
    this.detailContainer = detailContainer;
    this.dialogueHiddenLayout = dialogueHiddenLayout;
    this.dividerView = dividerView;
    this.entityRoot = entityRoot;
    this.imageView = imageView;
    this.pinyinHiddenView = pinyinHiddenView;
    this.pinyinLayout = pinyinLayout;
    this.pinyinView = pinyinView;
    this.playView = playView;
    this.recordView = recordView;
    this.roleAvatarView = roleAvatarView;
    this.roleLayout = roleLayout;
    this.roleNameView = roleNameView;
    this.rolePinyinView = rolePinyinView;
    this.scoreHintView = scoreHintView;
    this.scoreView = scoreView;
    this.sentenceFlowLayout = sentenceFlowLayout;
    this.titleHiddenView = titleHiddenView;
    this.titleLayout = titleLayout;
    this.titleView = titleView;
    this.translationView = translationView;
    this.userAudioView = userAudioView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes in the XML get no container to
   * produce layout params for. Use the three-argument form when the view will live inside a known
   * ViewGroup.
   */
  @NonNull
  public static DiscoverEntityItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverEntityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the inflater returns the inflated root rather than
    // parent, while parent is still passed so layout params are generated for it. For example,
    // with a parent and attachToParent true, the root is inflated, then added by addView, and bind
    // receives the root, not parent.
    View root = inflater.inflate(R.layout.item_discover2_entity, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a child is missing the exception is thrown after the root
    // has already been added to parent.
    return bind(root);
  }

  /**
   * Looks up the 27 children that are found by id, in field order, and returns a fully populated
   * binding. The first absent id stops the search, and later ids are never checked. A view of the
   * wrong type under a matching id fails its cast with ClassCastException instead of reaching the
   * null check.
   */
  @NonNull
  public static DiscoverEntityItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the missing view.
    int id;
    // Leaving this labeled block with break skips the constructor and falls through to the error
    // below. The block can only exit normally through its return.
    missingId: {
      // If actionLayout is absent, id already equals R.id.actionLayout when break runs, so the
      // message names that id.
      id = R.id.actionLayout;
      FrameLayout actionLayout = (FrameLayout) ViewBindings.findChildViewById(id, rootView);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.classifyDividerView;
      View classifyDividerView = ViewBindings.findChildViewById(id, rootView);
      if (classifyDividerView == null) {
        break missingId;
      }

      id = R.id.classifyLabelView;
      TextView classifyLabelView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (classifyLabelView == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      FrameLayout contentLayout = (FrameLayout) ViewBindings.findChildViewById(id, rootView);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.contentRowLayout;
      LinearLayout contentRowLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (contentRowLayout == null) {
        break missingId;
      }

      id = R.id.contentView;
      TextView contentView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.detailContainer;
      LinearLayout detailContainer = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (detailContainer == null) {
        break missingId;
      }

      id = R.id.dialogueHiddenLayout;
      LinearLayout dialogueHiddenLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (dialogueHiddenLayout == null) {
        break missingId;
      }

      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(id, rootView);
      if (dividerView == null) {
        break missingId;
      }

      // The root is the entity container itself, so it needs no lookup and cannot be reported
      // missing. id keeps R.id.dividerView here and is not touched.
      LinearLayout entityRoot = (LinearLayout) rootView;

      id = R.id.imageView;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.pinyinHiddenView;
      View pinyinHiddenView = ViewBindings.findChildViewById(id, rootView);
      if (pinyinHiddenView == null) {
        break missingId;
      }

      id = R.id.pinyinLayout;
      FrameLayout pinyinLayout = (FrameLayout) ViewBindings.findChildViewById(id, rootView);
      if (pinyinLayout == null) {
        break missingId;
      }

      id = R.id.pinyinView;
      TextView pinyinView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (pinyinView == null) {
        break missingId;
      }

      id = R.id.playView;
      PlayViewItem playView = (PlayViewItem) ViewBindings.findChildViewById(id, rootView);
      if (playView == null) {
        break missingId;
      }

      id = R.id.recordView;
      ImageView recordView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (recordView == null) {
        break missingId;
      }

      id = R.id.roleAvatarView;
      ImageView roleAvatarView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (roleAvatarView == null) {
        break missingId;
      }

      id = R.id.roleLayout;
      LinearLayout roleLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (roleLayout == null) {
        break missingId;
      }

      id = R.id.roleNameView;
      TextView roleNameView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (roleNameView == null) {
        break missingId;
      }

      id = R.id.rolePinyinView;
      TextView rolePinyinView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (rolePinyinView == null) {
        break missingId;
      }

      id = R.id.scoreHintView;
      TextView scoreHintView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (scoreHintView == null) {
        break missingId;
      }

      id = R.id.scoreView;
      TextView scoreView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (scoreView == null) {
        break missingId;
      }

      id = R.id.sentenceFlowLayout;
      RecyclerFlowLayout sentenceFlowLayout = (RecyclerFlowLayout) ViewBindings.findChildViewById(id, rootView);
      if (sentenceFlowLayout == null) {
        break missingId;
      }

      id = R.id.titleHiddenView;
      View titleHiddenView = ViewBindings.findChildViewById(id, rootView);
      if (titleHiddenView == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      FrameLayout titleLayout = (FrameLayout) ViewBindings.findChildViewById(id, rootView);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.translationView;
      TextView translationView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (translationView == null) {
        break missingId;
      }

      id = R.id.userAudioView;
      PlayViewItem userAudioView = (PlayViewItem) ViewBindings.findChildViewById(id, rootView);
      if (userAudioView == null) {
        break missingId;
      }

      // This cast repeats the one made for entityRoot, so getRoot() and entityRoot return the same
      // object.
      return new DiscoverEntityItemBinding((LinearLayout) rootView, actionLayout, classifyDividerView,
          classifyLabelView, contentLayout, contentRowLayout, contentView, detailContainer,
          dialogueHiddenLayout, dividerView, entityRoot, imageView, pinyinHiddenView, pinyinLayout,
          pinyinView, playView, recordView, roleAvatarView, roleLayout, roleNameView, rolePinyinView,
          scoreHintView, scoreView, sentenceFlowLayout, titleHiddenView, titleLayout, titleView,
          translationView, userAudioView);
    }
    // Example: if only translationView is missing, every earlier lookup succeeds, id is
    // R.id.translationView, and getResourceName turns it into the full package:type/entry name
    // used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown here even though no null is dereferenced, so callers
    // handling a missing view must catch this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
