/*
 * Wraps the vocabulary-study layout so an activity can reach eight child views through typed final
 * fields. inflate builds the tree from R.layout.activity_vocabulary_study and passes its root to
 * bind. bind looks each child up by id, casts it to its field type and constructs the object. A
 * missing id ends in a NullPointerException carrying that id's resource name, so a returned
 * binding has no null fields.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylazo.R;
import com.cylazo.course.view.ComboLayout;
import com.cylazo.course.view.ContentLayout;
import com.cylazo.course.view.ProgressLayout;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class ActivityVocabularyStudyBinding implements ViewBinding {
  /**
   * Top-level FrameLayout; bind casts the given root to this type, so a root of another class
   * fails with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field holds the child bind found under the id of the same name; final and
   * null-checked, it never changes or holds null after construction.
   */
  @NonNull
  public final ImageView actionMoreView;

  @NonNull
  public final ImageView actionPinyin;

  @NonNull
  public final ImageView actionStop;

  @NonNull
  public final ComboLayout coinLayout;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final ContentLayout mainLayout;

  @NonNull
  public final ProgressLayout progressLayout;

  /**
   * Typed as plain View, so bind accepts any view class under this id and never casts it.
   */
  @NonNull
  public final View vipLockView;

  /**
   * Private so every instance comes from bind after all eight lookups passed.
   */
  private ActivityVocabularyStudyBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView actionMoreView, @NonNull ImageView actionPinyin,
      @NonNull ImageView actionStop, @NonNull ComboLayout coinLayout,
      @NonNull LinearLayout contentView, @NonNull ContentLayout mainLayout,
      @NonNull ProgressLayout progressLayout, @NonNull View vipLockView) {
    this.rootView = rootView;
    this.actionMoreView = actionMoreView;
    this.actionPinyin = actionPinyin;
    this.actionStop = actionStop;
    this.coinLayout = coinLayout;
    this.contentView = contentView;
    this.mainLayout = mainLayout;
    this.progressLayout = progressLayout;
    this.vipLockView = vipLockView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVocabularyStudyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVocabularyStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's root rather than the parent;
    // attaching is done below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_vocabulary_study, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVocabularyStudyBinding bind(@NonNull View rootView) {
    // Looks up every child view; the id of the first missing one is reported.
    int id;
    // id is set before each lookup, so after a break it holds the id that was not found; the eight
    // lookups run from actionMoreView to vipLockView and stop at the first failure.
    missingId: {
      id = R.id.actionMoreView;
      ImageView actionMoreView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (actionMoreView == null) {
        break missingId;
      }

      id = R.id.actionPinyin;
      ImageView actionPinyin = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (actionPinyin == null) {
        break missingId;
      }

      id = R.id.actionStop;
      ImageView actionStop = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (actionStop == null) {
        break missingId;
      }

      id = R.id.coinLayout;
      // A view of a different class under this id passes the null check but throws
      // ClassCastException here; the same holds for every cast lookup.
      ComboLayout coinLayout = (ComboLayout) ViewBindings.findChildViewById(id, rootView);
      if (coinLayout == null) {
        break missingId;
      }

      id = R.id.contentView;
      LinearLayout contentView = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      ContentLayout mainLayout = (ContentLayout) ViewBindings.findChildViewById(id, rootView);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.progressLayout;
      ProgressLayout progressLayout = (ProgressLayout) ViewBindings.findChildViewById(id, rootView);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.vipLockView;
      // No cast, since the field type is View.
      View vipLockView = ViewBindings.findChildViewById(id, rootView);
      if (vipLockView == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the root cast is the last step that can
      // fail.
      return new ActivityVocabularyStudyBinding((FrameLayout) rootView, actionMoreView, actionPinyin,
          actionStop, coinLayout, contentView, mainLayout, progressLayout, vipLockView);
    }
    // getResourceName gives the package:type/entry name, making the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
