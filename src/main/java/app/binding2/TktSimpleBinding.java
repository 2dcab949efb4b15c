/*
 * Binds the layout_tkt_simple layout, whose RelativeLayout root contains fifteen required child
 * views, among them custom layouts, a rounded image view, a scroll view and a custom video view.
 * The inflate overloads create the tree with LayoutInflater and delegate to bind, which resolves
 * every child by id in the same order as the fields and constructor parameters. The binding is
 * constructed only after all fifteen lookups succeed, so callers never see a partly filled
 * binding. The first absent id aborts the whole bind with a NullPointerException.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.jalvemex.library.view.RoundedImageView;
import com.cylazo.R;
import com.cylazo.course.view.AnswerLayout;
import com.cylazo.course.view.ExerciseBtnLayout;
import com.cylazo.course.view.FlowLayout;
import com.cylazo.course.view.ImagePlayAudioLayout;
import com.cylazo.course.view.SubjectPlayAudioLayout;
import com.cylazo.course.view.markdown.SelviVioView;
import com.cylazo.font.FontTextView;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class TktSimpleBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which is typed as the layout's actual root
   * class.
   */
  private final RelativeLayout rootView;

  public final AnswerLayout analyzeLayout;

  public final LinearLayout contentLayout;

  public final ExerciseBtnLayout exerciseBtnLayout;

  public final RoundedImageView image;

  /**
   * Typed as plain View, so callers get no subclass-specific methods without casting;
   * submitHeightView is the same.
   */
  public final View imageAlpha;

  public final RelativeLayout imageLayout;

  public final ImagePlayAudioLayout imagePlayLayout;

  public final SubjectPlayAudioLayout play;

  public final ScrollView scrollView;

  public final FlowLayout subjectLayout;

  public final FontTextView subjectTrView;

  public final View submitHeightView;

  public final TextView title;

  public final LinearLayout valueLayout;

  public final SelviVioView videoView;

  /**
   * Private, so instances come only from bind, which has checked every argument for null.
   */
  private TktSimpleBinding(RelativeLayout rootView, AnswerLayout analyzeLayout,
      LinearLayout contentLayout, ExerciseBtnLayout exerciseBtnLayout, RoundedImageView image,
      View imageAlpha, RelativeLayout imageLayout, ImagePlayAudioLayout imagePlayLayout,
      SubjectPlayAudioLayout play, ScrollView scrollView, FlowLayout subjectLayout,
      FontTextView subjectTrView, View submitHeightView, TextView title, LinearLayout valueLayout,
      SelviVioView videoView) {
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
    this.subjectLayout = subjectLayout;
    this.subjectTrView = subjectTrView;
    this.submitHeightView = submitHeightView;
    this.title = title;
    this.valueLayout = valueLayout;
    this.videoView = videoView;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static TktSimpleBinding inflate(LayoutInflater inflater) {
    // Shortcut for inflating without a parent: the result is detached, and the inflater does not
    // apply the root's XML layout parameters.
    return inflate(inflater, null, false);
  }

  public static TktSimpleBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false makes the inflater return the layout's own root rather than the
    // parent, which is what bind needs. parent still supplies the layout parameters, and addView
    // requires it to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_tkt_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TktSimpleBinding bind(View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // For example, if both image and title are absent, id is R.id.image at the break. image is
    // checked fourth and title thirteenth, so only image is reported.
    missingId: {
      id = R.id.analyzeLayout;
      AnswerLayout analyzeLayout = ViewBindings.findChildViewById(id, rootView);
      if (analyzeLayout == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(id, rootView);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.exerciseBtnLayout;
      ExerciseBtnLayout exerciseBtnLayout = ViewBindings.findChildViewById(id, rootView);
      if (exerciseBtnLayout == null) {
        break missingId;
      }

      id = R.id.image;
      RoundedImageView image = ViewBindings.findChildViewById(id, rootView);
      if (image == null) {
        break missingId;
      }

      id = R.id.imageAlpha;
      View imageAlpha = ViewBindings.findChildViewById(id, rootView);
      if (imageAlpha == null) {
        break missingId;
      }

      id = R.id.imageLayout;
      RelativeLayout imageLayout = ViewBindings.findChildViewById(id, rootView);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.imagePlayLayout;
      ImagePlayAudioLayout imagePlayLayout = ViewBindings.findChildViewById(id, rootView);
      if (imagePlayLayout == null) {
        break missingId;
      }

      id = R.id.play;
      SubjectPlayAudioLayout play = ViewBindings.findChildViewById(id, rootView);
      if (play == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(id, rootView);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.subjectLayout;
      FlowLayout subjectLayout = ViewBindings.findChildViewById(id, rootView);
      if (subjectLayout == null) {
        break missingId;
      }

      id = R.id.subjectTrView;
      FontTextView subjectTrView = ViewBindings.findChildViewById(id, rootView);
      if (subjectTrView == null) {
        break missingId;
      }

      id = R.id.submitHeightView;
      View submitHeightView = ViewBindings.findChildViewById(id, rootView);
      if (submitHeightView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(id, rootView);
      if (title == null) {
        break missingId;
      }

      id = R.id.valueLayout;
      LinearLayout valueLayout = ViewBindings.findChildViewById(id, rootView);
      if (valueLayout == null) {
        break missingId;
      }

      id = R.id.videoView;
      // videoView is the last lookup, so its absence is reported only when all fourteen earlier
      // children were found.
      SelviVioView videoView = ViewBindings.findChildViewById(id, rootView);
      if (videoView == null) {
        break missingId;
      }

      // The lookups do not check the cast to RelativeLayout. A root of another class fails here
      // with ClassCastException after all children were found.
      return new TktSimpleBinding((RelativeLayout) rootView, analyzeLayout, contentLayout,
          exerciseBtnLayout, image, imageAlpha, imageLayout, imagePlayLayout, play, scrollView,
          subjectLayout, subjectTrView, submitHeightView, title, valueLayout, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the resource name, for example "Missing required view
    // with ID: com.cylazo:id/title" when title is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
