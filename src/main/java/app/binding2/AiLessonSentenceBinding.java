/*
 * Binds the adapter_ai_lesson_kewen_sentence layout, giving callers typed, non-null references to
 * its six child views. inflate builds the tree from the layout and passes it to bind. bind looks
 * each child up by id in field order and constructs the binding only when all six are present. The
 * first missing id ends the process with a NullPointerException naming it.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;
import com.cylazo.course.view.RecyclerFlowLayout;
import com.cylazo.font.FontTextView;
import com.cylazo.view.SCTextView;
import app.util2.ViewBindings;

public final class AiLessonSentenceBinding implements ViewBinding {
  /**
   * bind casts the given view to FrameLayout, so the layout root must be one; getRoot returns it
   * with that narrower type.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as plain View because bind applies no cast to it, so any view class under this id is
   * accepted.
   */
  @NonNull
  public final View aiLessonSentenceClickView;

  @NonNull
  public final LinearLayout aiLessonSentenceItemView;

  @NonNull
  public final RecyclerFlowLayout aiLessonSentenceRecyclerView;

  @NonNull
  public final FontTextView aiLessonSentenceTrView;

  @NonNull
  public final View bottomEmptyView;

  @NonNull
  public final SCTextView scoreView;

  /**
   * Private, so instances come only from bind, after every lookup has returned non-null.
   */
  private AiLessonSentenceBinding(@NonNull FrameLayout rootView,
      @NonNull View aiLessonSentenceClickView, @NonNull LinearLayout aiLessonSentenceItemView,
      @NonNull RecyclerFlowLayout aiLessonSentenceRecyclerView,
      @NonNull FontTextView aiLessonSentenceTrView, @NonNull View bottomEmptyView,
      @NonNull SCTextView scoreView) {
    this.rootView = rootView;
    this.aiLessonSentenceClickView = aiLessonSentenceClickView;
    this.aiLessonSentenceItemView = aiLessonSentenceItemView;
    this.aiLessonSentenceRecyclerView = aiLessonSentenceRecyclerView;
    this.aiLessonSentenceTrView = aiLessonSentenceTrView;
    this.bottomEmptyView = bottomEmptyView;
    this.scoreView = scoreView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiLessonSentenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiLessonSentenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so parent only supplies layout params; the addView below needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_ai_lesson_kewen_sentence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiLessonSentenceBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a failed lookup can report its name.
    int id;
    // A null from any of the six lookups breaks out to the shared error path. Falling through to
    // the return means all of them resolved.
    missingId: {
      id = R.id.aiLessonSentenceClickView;
      // No cast here, unlike the typed lookups below, so this step can only fail on null; the same
      // holds for bottomEmptyView.
      View aiLessonSentenceClickView = ViewBindings.findChildViewById(id, rootView);
      if (aiLessonSentenceClickView == null) {
        break missingId;
      }

      id = R.id.aiLessonSentenceItemView;
      LinearLayout aiLessonSentenceItemView = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (aiLessonSentenceItemView == null) {
        break missingId;
      }

      id = R.id.aiLessonSentenceRecyclerView;
      RecyclerFlowLayout aiLessonSentenceRecyclerView = (RecyclerFlowLayout) ViewBindings.findChildViewById(id, rootView);
      if (aiLessonSentenceRecyclerView == null) {
        break missingId;
      }

      id = R.id.aiLessonSentenceTrView;
      FontTextView aiLessonSentenceTrView = (FontTextView) ViewBindings.findChildViewById(id, rootView);
      if (aiLessonSentenceTrView == null) {
        break missingId;
      }

      id = R.id.bottomEmptyView;
      View bottomEmptyView = ViewBindings.findChildViewById(id, rootView);
      if (bottomEmptyView == null) {
        break missingId;
      }

      id = R.id.scoreView;
      SCTextView scoreView = (SCTextView) ViewBindings.findChildViewById(id, rootView);
      if (scoreView == null) {
        break missingId;
      }

      return new AiLessonSentenceBinding((FrameLayout) rootView, aiLessonSentenceClickView,
          aiLessonSentenceItemView, aiLessonSentenceRecyclerView, aiLessonSentenceTrView,
          bottomEmptyView, scoreView);
    }
    // If aiLessonSentenceTrView is absent, id was last set to R.id.aiLessonSentenceTrView before
    // the break, so the message names that entry. Later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
