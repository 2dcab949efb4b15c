/*
 * Collects sixteen required child views of the layout_tkt_simple layout, under a RelativeLayout
 * root, into final public fields so callers can reach them without repeated lookups. The inflate
 * overloads produce the view tree and always finish in bind, and bind can also wrap a root
 * inflated elsewhere. Lookups run one by one in the order the fields are declared. The first id
 * that resolves to null stops the sequence and raises a NullPointerException naming that id, so a
 * binding either has all sixteen views or is never created. Two fields, imageAlpha and
 * submitHeightView, are typed as plain View and need no cast.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;
import com.cylazo.course.view.AnswerLayout;
import com.cylazo.course.view.ExerciseBtnLayout;
import com.cylazo.course.view.FlowLayout;
import com.cylazo.course.view.ImagePlayAudioLayout;
import com.cylazo.course.view.SubjectPlayAudioLayout;
import com.cylazo.course.view.markdown.SelviVioView;
import com.cylazo.font.FontTextView;
import com.jalvemex.library.view.RoundedImageView;

import app.util2.ViewBindings;

/**
 * View binding for layout 'layout_tkt_simple'.
 */
public final class LayoutTktSimpleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AnswerLayout analyzeLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ExerciseBtnLayout exerciseBtnLayout;

  @NonNull
  public final RoundedImageView image;

  /**
   * Declared as plain View, so any view type under this id is accepted; bind checks only that it
   * exists.
   */
  @NonNull
  public final View imageAlpha;

  /**
   * Same RelativeLayout type as the root, but a separate child found by its own id.
   */
  @NonNull
  public final RelativeLayout imageLayout;

  @NonNull
  public final ImagePlayAudioLayout imagePlayLayout;

  @NonNull
  public final SubjectPlayAudioLayout play;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LinearLayout subjectContentLayout;

  @NonNull
  public final FlowLayout subjectLayout;

  @NonNull
  public final FontTextView subjectTrView;

  @NonNull
  public final View submitHeightView;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout valueLayout;

  @NonNull
  public final SelviVioView videoView;

  /**
   * Parameter order must match the argument order of the single call in bind. Several parameters
   * share a type (three LinearLayouts and two Views), so swapping two of them would still compile
   * but assign views to the wrong fields.
   */
  private LayoutTktSimpleBinding(@NonNull RelativeLayout rootView, @NonNull AnswerLayout analyzeLayout, @NonNull LinearLayout contentLayout, @NonNull ExerciseBtnLayout exerciseBtnLayout, @NonNull RoundedImageView image, @NonNull View imageAlpha, @NonNull RelativeLayout imageLayout, @NonNull ImagePlayAudioLayout imagePlayLayout, @NonNull SubjectPlayAudioLayout play, @NonNull ScrollView scrollView, @NonNull LinearLayout subjectContentLayout, @NonNull FlowLayout subjectLayout, @NonNull FontTextView subjectTrView, @NonNull View submitHeightView, @NonNull TextView title, @NonNull LinearLayout valueLayout, @NonNull SelviVioView videoView) {
    this.rootView = rootView;
    this.analyzeLayout = analyzeLayout;
    this.contentLayout = contentLayout;
    this.exerciseBtnLayout = exerciseBtnLayout;
    this.image = image;
    this.imageAlpha = imageAlpha;
    this.imageLayout = imageLayout;
    this.imagePlayLayout = imagePlayLayout;
    this.play = play;
    this.scrollView = scrollView;
    this.subjectContentLayout = subjectContentLayout;
    this.subjectLayout = subjectLayout;
    this.subjectTrView = subjectTrView;
    this.submitHeightView = submitHeightView;
    this.title = title;
    this.valueLayout = valueLayout;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTktSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTktSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout's own root, which bind needs for its
    // root cast; attaching to parent, when requested, happens afterwards.
    View root = inflater.inflate(R.layout.layout_tkt_simple, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTktSimpleBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; on a miss it names the view in the message.
    int id;
    missingId: {
      id = R.id.analyzeLayout;
      AnswerLayout analyzeLayout = (AnswerLayout) ViewBindings.findChildViewById(id, rootView);
      if (analyzeLayout == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.exerciseBtnLayout;
      ExerciseBtnLayout exerciseBtnLayout = (ExerciseBtnLayout) ViewBindings.findChildViewById(id, rootView);
      if (exerciseBtnLayout == null) {
        break missingId;
      }

      id = R.id.image;
      RoundedImageView image = (RoundedImageView) ViewBindings.findChildViewById(id, rootView);
      if (image == null) {
        break missingId;
      }

      id = R.id.imageAlpha;
      // No cast here, so this lookup can fail only by returning null.
      View imageAlpha = ViewBindings.findChildViewById(id, rootView);
      if (imageAlpha == null) {
        break missingId;
      }

      id = R.id.imageLayout;
      RelativeLayout imageLayout = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.imagePlayLayout;
      ImagePlayAudioLayout imagePlayLayout = (ImagePlayAudioLayout) ViewBindings.findChildViewById(id, rootView);
      if (imagePlayLayout == null) {
        break missingId;
      }

      id = R.id.play;
      SubjectPlayAudioLayout play = (SubjectPlayAudioLayout) ViewBindings.findChildViewById(id, rootView);
      if (play == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(id, rootView);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.subjectContentLayout;
      LinearLayout subjectContentLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (subjectContentLayout == null) {
        break missingId;
      }

      id = R.id.subjectLayout;
      FlowLayout subjectLayout = (FlowLayout) ViewBindings.findChildViewById(id, rootView);
      if (subjectLayout == null) {
        break missingId;
      }

      id = R.id.subjectTrView;
      FontTextView subjectTrView = (FontTextView) ViewBindings.findChildViewById(id, rootView);
      if (subjectTrView == null) {
        break missingId;
      }

      id = R.id.submitHeightView;
      // Like imageAlpha, kept as a plain View; only its presence matters to bind.
      View submitHeightView = ViewBindings.findChildViewById(id, rootView);
      if (submitHeightView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (title == null) {
        break missingId;
      }

      id = R.id.valueLayout;
      LinearLayout valueLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (valueLayout == null) {
        break missingId;
      }

      id = R.id.videoView;
      // This is the last lookup, so a null here means every earlier one succeeded and the error
      // names videoView.
      SelviVioView videoView = (SelviVioView) ViewBindings.findChildViewById(id, rootView);
      if (videoView == null) {
        break missingId;
      }

      // The root cast comes only after all sixteen lookups, so a root of the wrong type that also
      // lacks a child still reports the missing id first.
      return new LayoutTktSimpleBinding((RelativeLayout) rootView, analyzeLayout, contentLayout, exerciseBtnLayout, image, imageAlpha, imageLayout, imagePlayLayout, play, scrollView, subjectContentLayout, subjectLayout, subjectTrView, submitHeightView, title, valueLayout, videoView);
    }
    // Example: with analyzeLayout through image found and imageAlpha missing, id was last set to
    // R.id.imageAlpha. The message names that resource, and imageLayout and the later ids are
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
