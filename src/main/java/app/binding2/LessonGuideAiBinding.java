/*
 * Inflates the lesson guide AI layout and binds its root FrameLayout to eight children:
 * LinearLayouts, a BtnView, a plain View, an EditText, an ImageView and a NestedScrollView. The
 * two inflate overloads call bind, which resolves each child by id in field order and hands them
 * all to the private constructor, so a binding exists only with every reference set. The first id
 * that resolves to null ends the search and is thrown as a NullPointerException carrying the
 * resource name. Renaming or retyping a view in the layout needs the same change here.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;
import com.cylazo.view.BtnView;
import app.util2.ViewBindings;

public final class LessonGuideAiBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final BtnView guideAiContinueView;

  /**
   * Typed as a plain View, so this id may belong to any view class in the layout and its lookup
   * needs no cast.
   */
  @NonNull
  public final View lessonGuideAiClickView;

  @NonNull
  public final EditText lessonGuideAiEditText;

  @NonNull
  public final LinearLayout lessonGuideAiSendLayout;

  @NonNull
  public final ImageView lessonGuideAiSendView;

  @NonNull
  public final LinearLayout lessonGuideAiTipsLayout;

  /**
   * The layout must use the AndroidX NestedScrollView under this id, not the platform ScrollView,
   * or the cast in bind fails.
   */
  @NonNull
  public final NestedScrollView scrollView;

  private LessonGuideAiBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull BtnView guideAiContinueView,
      @NonNull View lessonGuideAiClickView, @NonNull EditText lessonGuideAiEditText,
      @NonNull LinearLayout lessonGuideAiSendLayout, @NonNull ImageView lessonGuideAiSendView,
      @NonNull LinearLayout lessonGuideAiTipsLayout, @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.guideAiContinueView = guideAiContinueView;
    this.lessonGuideAiClickView = lessonGuideAiClickView;
    this.lessonGuideAiEditText = lessonGuideAiEditText;
    this.lessonGuideAiSendLayout = lessonGuideAiSendLayout;
    this.lessonGuideAiSendView = lessonGuideAiSendView;
    this.lessonGuideAiTipsLayout = lessonGuideAiTipsLayout;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LessonGuideAiBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params and the view
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LessonGuideAiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the inflated root rather than the parent. The
    // parent, if given, only supplies layout params, and addView below attaches the root when
    // asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_lesson_guide_ai, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LessonGuideAiBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Breaking from this label skips the return and reaches the error path with id still holding
    // the failed lookup. Because lookups run in field order, contentLayout is reported before any
    // later view.
    missingId: {
      id = R.id.contentLayout;
      LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.guideAiContinueView;
      // BtnView is a custom class; the element with this id must be that class or a subclass for
      // the cast to pass.
      BtnView guideAiContinueView = (BtnView) ViewBindings.findChildViewById(id, rootView);
      if (guideAiContinueView == null) {
        break missingId;
      }

      id = R.id.lessonGuideAiClickView;
      View lessonGuideAiClickView = ViewBindings.findChildViewById(id, rootView);
      if (lessonGuideAiClickView == null) {
        break missingId;
      }

      id = R.id.lessonGuideAiEditText;
      EditText lessonGuideAiEditText = (EditText) ViewBindings.findChildViewById(id, rootView);
      if (lessonGuideAiEditText == null) {
        break missingId;
      }

      id = R.id.lessonGuideAiSendLayout;
      LinearLayout lessonGuideAiSendLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (lessonGuideAiSendLayout == null) {
        break missingId;
      }

      id = R.id.lessonGuideAiSendView;
      ImageView lessonGuideAiSendView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (lessonGuideAiSendView == null) {
        break missingId;
      }

      id = R.id.lessonGuideAiTipsLayout;
      LinearLayout lessonGuideAiTipsLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (lessonGuideAiTipsLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(id, rootView);
      if (scrollView == null) {
        break missingId;
      }

      return new LessonGuideAiBinding((FrameLayout) rootView, contentLayout, guideAiContinueView,
          lessonGuideAiClickView, lessonGuideAiEditText, lessonGuideAiSendLayout,
          lessonGuideAiSendView, lessonGuideAiTipsLayout, scrollView);
    }
    // Resolves the numeric id to its resource name for the message. If these resources do not know
    // the id, getResourceName throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
