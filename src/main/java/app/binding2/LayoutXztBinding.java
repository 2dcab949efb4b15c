/*
 * Binds the layout_xzt layout, a LinearLayout root holding twenty-one child views, many of them
 * custom view classes from the course and font packages. Inflate creates the tree and passes its
 * root to bind. Bind resolves each child by id in declaration order and aborts at the first that
 * cannot be found. Only after every child is found is the root cast to LinearLayout and handed,
 * together with the children, to the private constructor. A missing child surfaces as an exception
 * naming its resource id, so callers never receive a binding with a null field.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.jalvemex.library.view.RoundedImageView;
import com.cylazo.R;
import com.cylazo.course.view.AnswerLayout;
import com.cylazo.course.view.ExerciseBtnLayout;
import com.cylazo.course.view.ImagePlayAudioLayout;
import com.cylazo.course.view.RecyclerFlowLayout;
import com.cylazo.course.view.SubjectPlayAudioLayout;
import com.cylazo.course.view.TranslationLayout;
import com.cylazo.course.view.markdown.SelviVioView;
import com.cylazo.font.FontTextView;
import app.util2.ViewBindings;

/**
 * Each public field is final and assigned once, so a binding always points at the same view
 * objects for its whole life.
 */
public final class LayoutXztBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AnswerLayout analyzeLayout;

  @NonNull
  public final ExerciseBtnLayout exerciseBtnLayout;

  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final RelativeLayout imageLayout;

  @NonNull
  public final ImagePlayAudioLayout imagePlayLayout;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final LinearLayout measureWidth;

  @NonNull
  public final FontTextView original;

  @NonNull
  public final LinearLayout originalLayout;

  @NonNull
  public final RecyclerFlowLayout originalPinyin;

  @NonNull
  public final TranslationLayout originalTranslation;

  @NonNull
  public final SubjectPlayAudioLayout play;

  @NonNull
  public final ImageView scrollDown;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final FontTextView subject;

  @NonNull
  public final RecyclerFlowLayout subjectPinyin;

  @NonNull
  public final TranslationLayout subjectTranslation;

  @NonNull
  public final View submitHeightView;

  @NonNull
  public final TextView title;

  @NonNull
  public final SelviVioView videoView;

  /**
   * Private; bind is its only caller. Each argument goes into the field of the same name, so bind
   * must pass them in exactly this order. Several neighbours share a type, such as the two
   * RecyclerFlowLayout and two TranslationLayout views, so swapping them would compile yet bind
   * the wrong views.
   */
  private LayoutXztBinding(@NonNull LinearLayout rootView, @NonNull AnswerLayout analyzeLayout,
      @NonNull ExerciseBtnLayout exerciseBtnLayout, @NonNull RoundedImageView image,
      @NonNull RelativeLayout imageLayout, @NonNull ImagePlayAudioLayout imagePlayLayout,
      @NonNull LinearLayout itemLayout, @NonNull LinearLayout mainLayout,
      @NonNull LinearLayout measureWidth, @NonNull FontTextView original,
      @NonNull LinearLayout originalLayout, @NonNull RecyclerFlowLayout originalPinyin,
      @NonNull TranslationLayout originalTranslation, @NonNull SubjectPlayAudioLayout play,
      @NonNull ImageView scrollDown, @NonNull NestedScrollView scrollView,
      @NonNull FontTextView subject, @NonNull RecyclerFlowLayout subjectPinyin,
      @NonNull TranslationLayout subjectTranslation, @NonNull View submitHeightView,
      @NonNull TextView title, @NonNull SelviVioView videoView) {
    this.rootView = rootView;
    this.analyzeLayout = analyzeLayout;
    this.exerciseBtnLayout = exerciseBtnLayout;
    this.image = image;
    this.imageLayout = imageLayout;
    this.imagePlayLayout = imagePlayLayout;
    this.itemLayout = itemLayout;
    this.mainLayout = mainLayout;
    this.measureWidth = measureWidth;
    this.original = original;
    this.originalLayout = originalLayout;
    this.originalPinyin = originalPinyin;
    this.originalTranslation = originalTranslation;
    this.play = play;
    this.scrollDown = scrollDown;
    this.scrollView = scrollView;
    this.subject = subject;
    this.subjectPinyin = subjectPinyin;
    this.subjectTranslation = subjectTranslation;
    this.submitHeightView = submitHeightView;
    this.title = title;
    this.videoView = videoView;
  }

  /**
   * Returns the LinearLayout that bind cast from the inflated root.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent and no attaching; the caller places getRoot() into a
   * hierarchy.
   */
  @NonNull
  public static LayoutXztBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because attaching goes through
   * parent.addView.
   */
  @NonNull
  public static LayoutXztBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while a non-null parent still lets it build
    // layout parameters for the root.
    View root = inflater.inflate(R.layout.layout_xzt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Bind runs after any attaching, so a missing view throws only once the root is already inside
    // parent.
    return bind(root);
  }

  /**
   * Unlike a cast done up front, the root here is cast only when the binding is built. A root that
   * is not a LinearLayout therefore fails with ClassCastException only after all twenty-one
   * children have been found.
   */
  @NonNull
  public static LayoutXztBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The id variable is updated before each lookup, so after a break it names the first view
      // not found. For example, if play is absent, the twelve lookups before it succeed, id stays
      // at R.id.play, and the eight lookups after it are skipped.
      id = R.id.analyzeLayout;
      AnswerLayout analyzeLayout = (AnswerLayout) ViewBindings.findChildViewById(id, rootView);
      if (analyzeLayout == null) {
        break missingId;
      }

      id = R.id.exerciseBtnLayout;
      // Each cast assumes the view found under that id has the named class; any other class throws
      // ClassCastException instead of the missing-view message.
      ExerciseBtnLayout exerciseBtnLayout = (ExerciseBtnLayout) ViewBindings.findChildViewById(id, rootView);
      if (exerciseBtnLayout == null) {
        break missingId;
      }

      id = R.id.image;
      RoundedImageView image = (RoundedImageView) ViewBindings.findChildViewById(id, rootView);
      if (image == null) {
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

      id = R.id.itemLayout;
      LinearLayout itemLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      LinearLayout mainLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.measureWidth;
      LinearLayout measureWidth = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (measureWidth == null) {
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

      id = R.id.originalTranslation;
      TranslationLayout originalTranslation = (TranslationLayout) ViewBindings.findChildViewById(id, rootView);
      if (originalTranslation == null) {
        break missingId;
      }

      id = R.id.play;
      SubjectPlayAudioLayout play = (SubjectPlayAudioLayout) ViewBindings.findChildViewById(id, rootView);
      if (play == null) {
        break missingId;
      }

      id = R.id.scrollDown;
      ImageView scrollDown = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (scrollDown == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(id, rootView);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.subject;
      FontTextView subject = (FontTextView) ViewBindings.findChildViewById(id, rootView);
      if (subject == null) {
        break missingId;
      }

      id = R.id.subjectPinyin;
      RecyclerFlowLayout subjectPinyin = (RecyclerFlowLayout) ViewBindings.findChildViewById(id, rootView);
      if (subjectPinyin == null) {
        break missingId;
      }

      id = R.id.subjectTranslation;
      TranslationLayout subjectTranslation = (TranslationLayout) ViewBindings.findChildViewById(id, rootView);
      if (subjectTranslation == null) {
        break missingId;
      }

      id = R.id.submitHeightView;
      // Kept as a plain View with no cast, so any view class under this id is accepted.
      View submitHeightView = ViewBindings.findChildViewById(id, rootView);
      if (submitHeightView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (title == null) {
        break missingId;
      }

      id = R.id.videoView;
      // Last lookup; reaching the next statement means every required child exists.
      SelviVioView videoView = (SelviVioView) ViewBindings.findChildViewById(id, rootView);
      if (videoView == null) {
        break missingId;
      }

      // The root cast happens only here, on the success path.
      return new LayoutXztBinding((LinearLayout) rootView, analyzeLayout, exerciseBtnLayout, image,
          imageLayout, imagePlayLayout, itemLayout, mainLayout, measureWidth, original,
          originalLayout, originalPinyin, originalTranslation, play, scrollDown, scrollView,
          subject, subjectPinyin, subjectTranslation, submitHeightView, title, videoView);
    }
    // getResourceName gives the package:type/entry form of the id left by the failed lookup, so
    // the thrown message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
