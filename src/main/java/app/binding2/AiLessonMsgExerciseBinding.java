/*
 * Wraps one inflated ai_lesson_msg_exercise layout and exposes its fifteen child views as typed
 * final fields. Callers use either inflate overload, which inflates the layout and passes the root
 * to bind, or call bind directly on a view they already inflated. bind looks up each id in a fixed
 * order and throws on the first one with no view, naming that resource. So any instance it returns
 * has every field non-null, and getRoot returns the LinearLayout that bind cast the root to.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;
import com.cylazo.course.playview.PlayViewItem;
import com.cylazo.course.view.RecyclerFlowLayout;
import com.cylazo.font.FontTextView;
import com.cylazo.view.SCTextView;

import app.util2.ViewBindings;

public final class AiLessonMsgExerciseBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; bind casts the root to LinearLayout, so a
   * layout whose top element has another type fails with ClassCastException before this is set.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is final and assigned once in the private constructor, so a binding's
   * references never change; to reach a different view tree, bind that tree again.
   */
  @NonNull
  public final RecyclerFlowLayout aiLessonSentenceFlowLayout;

  @NonNull
  public final RecyclerFlowLayout aiLessonSentenceLayout;

  @NonNull
  public final RecyclerView aiLessonSentenceMsgRecyclerView;

  @NonNull
  public final LinearLayout aiLessonSentenceMsgView;

  @NonNull
  public final PlayViewItem aiLessonSentencePlayView;

  @NonNull
  public final LinearLayout aiLessonSentenceTestLayout;

  @NonNull
  public final FontTextView aiLessonSentenceTestTrView;

  @NonNull
  public final FontTextView aiLessonSentenceTrView;

  @NonNull
  public final SCTextView aiLessonWordMsgExerciseView;

  @NonNull
  public final SCTextView aiLessonWordMsgMarkView;

  @NonNull
  public final FontTextView aiLessonWordMsgPinyinView;

  @NonNull
  public final FontTextView aiLessonWordMsgTextView;

  @NonNull
  public final FontTextView aiLessonWordMsgTranslationView;

  @NonNull
  public final LinearLayout aiLessonWordMsgView;

  @NonNull
  public final PlayViewItem aiLessonWordPlayView;

  /**
   * Private, so only bind can build an instance, and only after all fifteen lookups returned a
   * view; the arguments follow the order in which bind resolves the ids.
   */
  private AiLessonMsgExerciseBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerFlowLayout aiLessonSentenceFlowLayout,
      @NonNull RecyclerFlowLayout aiLessonSentenceLayout,
      @NonNull RecyclerView aiLessonSentenceMsgRecyclerView,
      @NonNull LinearLayout aiLessonSentenceMsgView, @NonNull PlayViewItem aiLessonSentencePlayView,
      @NonNull LinearLayout aiLessonSentenceTestLayout,
      @NonNull FontTextView aiLessonSentenceTestTrView, @NonNull FontTextView aiLessonSentenceTrView,
      @NonNull SCTextView aiLessonWordMsgExerciseView, @NonNull SCTextView aiLessonWordMsgMarkView,
      @NonNull FontTextView aiLessonWordMsgPinyinView, @NonNull FontTextView aiLessonWordMsgTextView,
      @NonNull FontTextView aiLessonWordMsgTranslationView,
      @NonNull LinearLayout aiLessonWordMsgView, @NonNull PlayViewItem aiLessonWordPlayView) {
    this.rootView = rootView;
    this.aiLessonSentenceFlowLayout = aiLessonSentenceFlowLayout;
    this.aiLessonSentenceLayout = aiLessonSentenceLayout;
    this.aiLessonSentenceMsgRecyclerView = aiLessonSentenceMsgRecyclerView;
    this.aiLessonSentenceMsgView = aiLessonSentenceMsgView;
    this.aiLessonSentencePlayView = aiLessonSentencePlayView;
    this.aiLessonSentenceTestLayout = aiLessonSentenceTestLayout;
    this.aiLessonSentenceTestTrView = aiLessonSentenceTestTrView;
    this.aiLessonSentenceTrView = aiLessonSentenceTrView;
    this.aiLessonWordMsgExerciseView = aiLessonWordMsgExerciseView;
    this.aiLessonWordMsgMarkView = aiLessonWordMsgMarkView;
    this.aiLessonWordMsgPinyinView = aiLessonWordMsgPinyinView;
    this.aiLessonWordMsgTextView = aiLessonWordMsgTextView;
    this.aiLessonWordMsgTranslationView = aiLessonWordMsgTranslationView;
    this.aiLessonWordMsgView = aiLessonWordMsgView;
    this.aiLessonWordPlayView = aiLessonWordPlayView;
  }

  /**
   * Returns the narrowed LinearLayout type rather than View, so callers can use layout methods
   * without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is left detached and gets no LayoutParams built from its
   * XML layout attributes; the caller must add it to a container.
   */
  @NonNull
  public static AiLessonMsgExerciseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent,
   * parent.addView throws NullPointerException.
   */
  @NonNull
  public static AiLessonMsgExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root, which bind needs,
    // instead of the parent; a non-null parent still supplies suitable LayoutParams, and the
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.ai_lesson_msg_exercise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each id is assigned to id before its lookup, so leaving the labeled block early leaves id
   * holding the first view that was not found. If aiLessonSentenceFlowLayout resolves but
   * aiLessonSentenceLayout does not, id holds R.id.aiLessonSentenceLayout and the thirteen later
   * lookups are skipped.
   */
  @NonNull
  public static AiLessonMsgExerciseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.aiLessonSentenceFlowLayout;
      // Each cast assumes the view at that id has the declared class; a view of another class
      // fails here with ClassCastException rather than with the missing-view error.
      RecyclerFlowLayout aiLessonSentenceFlowLayout = (RecyclerFlowLayout) ViewBindings.findChildViewById(id, rootView);
      if (aiLessonSentenceFlowLayout == null) {
        break missingId;
      }

      id = R.id.aiLessonSentenceLayout;
      RecyclerFlowLayout aiLessonSentenceLayout = (RecyclerFlowLayout) ViewBindings.findChildViewById(id, rootView);
      if (aiLessonSentenceLayout == null) {
        break missingId;
      }

      id = R.id.aiLessonSentenceMsgRecyclerView;
      RecyclerView aiLessonSentenceMsgRecyclerView = (RecyclerView) ViewBindings.findChildViewById(id, rootView);
      if (aiLessonSentenceMsgRecyclerView == null) {
        break missingId;
      }

      id = R.id.aiLessonSentenceMsgView;
      LinearLayout aiLessonSentenceMsgView = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (aiLessonSentenceMsgView == null) {
        break missingId;
      }

      id = R.id.aiLessonSentencePlayView;
      PlayViewItem aiLessonSentencePlayView = (PlayViewItem) ViewBindings.findChildViewById(id, rootView);
      if (aiLessonSentencePlayView == null) {
        break missingId;
      }

      id = R.id.aiLessonSentenceTestLayout;
      LinearLayout aiLessonSentenceTestLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (aiLessonSentenceTestLayout == null) {
        break missingId;
      }

      id = R.id.aiLessonSentenceTestTrView;
      FontTextView aiLessonSentenceTestTrView = (FontTextView) ViewBindings.findChildViewById(id, rootView);
      if (aiLessonSentenceTestTrView == null) {
        break missingId;
      }

      id = R.id.aiLessonSentenceTrView;
      FontTextView aiLessonSentenceTrView = (FontTextView) ViewBindings.findChildViewById(id, rootView);
      if (aiLessonSentenceTrView == null) {
        break missingId;
      }

      id = R.id.aiLessonWordMsgExerciseView;
      SCTextView aiLessonWordMsgExerciseView = (SCTextView) ViewBindings.findChildViewById(id, rootView);
      if (aiLessonWordMsgExerciseView == null) {
        break missingId;
      }

      id = R.id.aiLessonWordMsgMarkView;
      SCTextView aiLessonWordMsgMarkView = (SCTextView) ViewBindings.findChildViewById(id, rootView);
      if (aiLessonWordMsgMarkView == null) {
        break missingId;
      }

      id = R.id.aiLessonWordMsgPinyinView;
      FontTextView aiLessonWordMsgPinyinView = (FontTextView) ViewBindings.findChildViewById(id, rootView);
      if (aiLessonWordMsgPinyinView == null) {
        break missingId;
      }

      id = R.id.aiLessonWordMsgTextView;
      FontTextView aiLessonWordMsgTextView = (FontTextView) ViewBindings.findChildViewById(id, rootView);
      if (aiLessonWordMsgTextView == null) {
        break missingId;
      }

      id = R.id.aiLessonWordMsgTranslationView;
      FontTextView aiLessonWordMsgTranslationView = (FontTextView) ViewBindings.findChildViewById(id, rootView);
      if (aiLessonWordMsgTranslationView == null) {
        break missingId;
      }

      id = R.id.aiLessonWordMsgView;
      LinearLayout aiLessonWordMsgView = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (aiLessonWordMsgView == null) {
        break missingId;
      }

      id = R.id.aiLessonWordPlayView;
      PlayViewItem aiLessonWordPlayView = (PlayViewItem) ViewBindings.findChildViewById(id, rootView);
      if (aiLessonWordPlayView == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded, which is what makes the constructor's
      // non-null fields hold.
      return new AiLessonMsgExerciseBinding((LinearLayout) rootView, aiLessonSentenceFlowLayout,
          aiLessonSentenceLayout, aiLessonSentenceMsgRecyclerView, aiLessonSentenceMsgView,
          aiLessonSentencePlayView, aiLessonSentenceTestLayout, aiLessonSentenceTestTrView,
          aiLessonSentenceTrView, aiLessonWordMsgExerciseView, aiLessonWordMsgMarkView,
          aiLessonWordMsgPinyinView, aiLessonWordMsgTextView, aiLessonWordMsgTranslationView,
          aiLessonWordMsgView, aiLessonWordPlayView);
    }
    // Turns the numeric id into its full resource name for the message; getResourceName throws
    // Resources.NotFoundException for an id with no name, and that would replace this error.
    String missingId = rootView.getResources().getResourceName(id);
    // The layout and this id list must change together: removing or renaming any of these views in
    // ai_lesson_msg_exercise makes every bind of it throw here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
