/*
 * Gives typed access to the views of the 'tkt' layout. inflate builds the view tree from
 * R.layout.tkt and passes its root to bind. bind looks up each of the twenty-two child ids in a
 * fixed order and builds the binding only when every one is found; its public final fields then
 * hold those views. The first id that comes back missing stops the lookups and is reported by its
 * resource name in a NullPointerException. getRoot returns the RelativeLayout that the lookups ran
 * under.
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
import com.cylazo.course.view.PinyinLayout;
import com.cylazo.course.view.RecyclerFlowLayout;
import com.cylazo.course.view.SubjectPlayAudioLayout;
import com.cylazo.course.view.markdown.SelviVioView;
import com.cylazo.font.FontTextView;
import com.jalvemex.library.view.RoundedImageView;

import app.util2.ViewBindings;

/**
 * View binding for layout 'tkt'.
 */
public final class TktBinding implements ViewBinding {
  /**
   * The root that bind searched under. It is reached only through getRoot, whose RelativeLayout
   * return type rests on the cast made in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every public view field here, this is set once in the constructor and is never null,
   * because bind throws before construction when a view is missing.
   */
  @NonNull
  public final AnswerLayout analyzeLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ExerciseBtnLayout exerciseBtnLayout;

  @NonNull
  public final RoundedImageView image;

  /**
   * Kept as a plain View because bind does not cast it, so a widget of any class under this id
   * binds. The same holds for optionFlowLayoutBottomView, scaleHeight1 and scaleHeight3.
   */
  @NonNull
  public final View imageAlpha;

  @NonNull
  public final RelativeLayout imageLayout;

  @NonNull
  public final ImagePlayAudioLayout imagePlayLayout;

  @NonNull
  public final FlowLayout optionFlowLayout;

  @NonNull
  public final View optionFlowLayoutBottomView;

  @NonNull
  public final LinearLayout optionsLayout;

  @NonNull
  public final FontTextView original;

  @NonNull
  public final LinearLayout originalLayout;

  @NonNull
  public final RecyclerFlowLayout originalPinyin;

  @NonNull
  public final SubjectPlayAudioLayout play;

  @NonNull
  public final View scaleHeight1;

  @NonNull
  public final View scaleHeight3;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final PinyinLayout subjectLayout;

  @NonNull
  public final FontTextView subjectTrView;

  @NonNull
  public final TextView title;

  @NonNull
  public final FontTextView translationView;

  @NonNull
  public final SelviVioView videoView;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * The parameters follow the field order.
   */
  private TktBinding(@NonNull RelativeLayout rootView, @NonNull AnswerLayout analyzeLayout, @NonNull LinearLayout contentLayout, @NonNull ExerciseBtnLayout exerciseBtnLayout, @NonNull RoundedImageView image, @NonNull View imageAlpha, @NonNull RelativeLayout imageLayout, @NonNull ImagePlayAudioLayout imagePlayLayout, @NonNull FlowLayout optionFlowLayout, @NonNull View optionFlowLayoutBottomView, @NonNull LinearLayout optionsLayout, @NonNull FontTextView original, @NonNull LinearLayout originalLayout, @NonNull RecyclerFlowLayout originalPinyin, @NonNull SubjectPlayAudioLayout play, @NonNull View scaleHeight1, @NonNull View scaleHeight3, @NonNull ScrollView scrollView, @NonNull PinyinLayout subjectLayout, @NonNull FontTextView subjectTrView, @NonNull TextView title, @NonNull FontTextView translationView, @NonNull SelviVioView videoView) {
    this.rootView = rootView;
    this.analyzeLayout = analyzeLayout;
    this.contentLayout = contentLayout;
    this.exerciseBtnLayout = exerciseBtnLayout;
    this.image = image;
    this.imageAlpha = imageAlpha;
    this.imageLayout = imageLayout;
    this.imagePlayLayout = imagePlayLayout;
    this.optionFlowLayout = optionFlowLayout;
    this.optionFlowLayoutBottomView = optionFlowLayoutBottomView;
    this.optionsLayout = optionsLayout;
    this.original = original;
    this.originalLayout = originalLayout;
    this.originalPinyin = originalPinyin;
    this.play = play;
    this.scaleHeight1 = scaleHeight1;
    this.scaleHeight3 = scaleHeight3;
    this.scrollView = scrollView;
    this.subjectLayout = subjectLayout;
    this.subjectTrView = subjectTrView;
    this.title = title;
    this.translationView = translationView;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere.
   */
  @NonNull
  public static TktBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TktBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand below. With true, the inflater would return the
    // parent rather than the layout's own root that bind needs. Giving the parent still lets the
    // inflater build the root's layout params from it.
    View root = inflater.inflate(R.layout.tkt, parent, false);
    // When attaching is requested, addView is called directly on parent, so parent must be
    // non-null in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any already inflated tree whose root is a RelativeLayout and which holds all
   * twenty-two ids, for example a view inflated elsewhere from the same layout.
   */
  @NonNull
  public static TktBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; on a miss it names the view in the message.
    int id;
    // A lookup that returns null leaves this labelled block early, skipping the constructor, and
    // id still holds the id that failed. For example, a tree without translationView passes the
    // first twenty checks and breaks with id set to R.id.translationView.
    missingId: {
      id = R.id.analyzeLayout;
      // The cast assumes the view under this id has this class. A view of another class fails with
      // ClassCastException, not with the missing-view message.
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
      // No cast here, so only the view's presence is checked.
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

      id = R.id.optionFlowLayout;
      FlowLayout optionFlowLayout = (FlowLayout) ViewBindings.findChildViewById(id, rootView);
      if (optionFlowLayout == null) {
        break missingId;
      }

      id = R.id.optionFlowLayoutBottomView;
      View optionFlowLayoutBottomView = ViewBindings.findChildViewById(id, rootView);
      if (optionFlowLayoutBottomView == null) {
        break missingId;
      }

      id = R.id.optionsLayout;
      LinearLayout optionsLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (optionsLayout == null) {
        break missingId;
      }

      id = R.id.original;
      FontTextView original = (FontTextView) ViewBindings.findChildViewById(id, rootView);
      if (original == null) {
        break missingId;
      }

      id = R.id.originalLayout;
      LinearLayout originalLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (originalLayout == null) {
        break missingId;
      }

      id = R.id.originalPinyin;
      RecyclerFlowLayout originalPinyin = (RecyclerFlowLayout) ViewBindings.findChildViewById(id, rootView);
      if (originalPinyin == null) {
        break missingId;
      }

      id = R.id.play;
      SubjectPlayAudioLayout play = (SubjectPlayAudioLayout) ViewBindings.findChildViewById(id, rootView);
      if (play == null) {
        break missingId;
      }

      id = R.id.scaleHeight1;
      View scaleHeight1 = ViewBindings.findChildViewById(id, rootView);
      if (scaleHeight1 == null) {
        break missingId;
      }

      id = R.id.scaleHeight3;
      View scaleHeight3 = ViewBindings.findChildViewById(id, rootView);
      if (scaleHeight3 == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(id, rootView);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.subjectLayout;
      PinyinLayout subjectLayout = (PinyinLayout) ViewBindings.findChildViewById(id, rootView);
      if (subjectLayout == null) {
        break missingId;
      }

      id = R.id.subjectTrView;
      FontTextView subjectTrView = (FontTextView) ViewBindings.findChildViewById(id, rootView);
      if (subjectTrView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (title == null) {
        break missingId;
      }

      id = R.id.translationView;
      FontTextView translationView = (FontTextView) ViewBindings.findChildViewById(id, rootView);
      if (translationView == null) {
        break missingId;
      }

      id = R.id.videoView;
      SelviVioView videoView = (SelviVioView) ViewBindings.findChildViewById(id, rootView);
      if (videoView == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups succeeded. The cast requires the tree's top view
      // to be a RelativeLayout.
      return new TktBinding((RelativeLayout) rootView, analyzeLayout, contentLayout, exerciseBtnLayout, image, imageAlpha, imageLayout, imagePlayLayout, optionFlowLayout, optionFlowLayoutBottomView, optionsLayout, original, originalLayout, originalPinyin, play, scaleHeight1, scaleHeight3, scrollView, subjectLayout, subjectTrView, title, translationView, videoView);
    }
    // Turns the failing numeric id into its full package:type/entry resource name for the message.
    // This local shares its name with the label, but labels live in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so a failed bind produces no binding at all and callers need no
    // throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
