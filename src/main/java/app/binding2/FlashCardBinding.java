/*
 * Binds the layout_xzt_flash_card layout to sixteen typed child references plus its LinearLayout
 * root. inflate produces the root and passes it to bind. bind looks the children up one at a time
 * in a fixed order, stopping at the first one not found and throwing with that id's resource name.
 * When all are present, the private constructor stores them in final public fields, so a binding
 * is only ever returned fully populated. Several fields use custom view types such as
 * PinyinLayout, FontTextView and SubjectPlayAudioLayout, while submitHeightView is kept as a plain
 * View.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvemex.library.view.RoundedImageView;
import com.cylazo.R;
import com.cylazo.course.view.ImagePlayAudioLayout;
import com.cylazo.course.view.PinyinLayout;
import com.cylazo.course.view.SubjectPlayAudioLayout;
import com.cylazo.font.FontTextView;

import app.util2.ViewBindings;

public final class FlashCardBinding implements ViewBinding {
  /**
   * The root handed back by getRoot. It comes from a cast of the view given to bind, so that view
   * must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView continueView;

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
  public final SubjectPlayAudioLayout play;

  @NonNull
  public final ImageView scrollDown;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final FontTextView subject;

  @NonNull
  public final LinearLayout subjectLayout;

  @NonNull
  public final PinyinLayout subjectPinyin;

  /**
   * Typed as plain View, so any widget class under this id satisfies bind; only its presence is
   * checked.
   */
  @NonNull
  public final View submitHeightView;

  @NonNull
  public final TextView title;

  @NonNull
  public final FontTextView translation;

  /**
   * Private, so instances come only from bind. bind reaches this call only after every lookup
   * returned non-null, which matches the NonNull marks on each argument.
   */
  private FlashCardBinding(@NonNull LinearLayout rootView, @NonNull TextView continueView,
      @NonNull RoundedImageView image, @NonNull RelativeLayout imageLayout,
      @NonNull ImagePlayAudioLayout imagePlayLayout, @NonNull LinearLayout itemLayout,
      @NonNull LinearLayout mainLayout, @NonNull LinearLayout measureWidth,
      @NonNull SubjectPlayAudioLayout play, @NonNull ImageView scrollDown,
      @NonNull ScrollView scrollView, @NonNull FontTextView subject,
      @NonNull LinearLayout subjectLayout, @NonNull PinyinLayout subjectPinyin,
      @NonNull View submitHeightView, @NonNull TextView title,
      @NonNull FontTextView translation) {
    this.rootView = rootView;
    this.continueView = continueView;
    this.image = image;
    this.imageLayout = imageLayout;
    this.imagePlayLayout = imagePlayLayout;
    this.itemLayout = itemLayout;
    this.mainLayout = mainLayout;
    this.measureWidth = measureWidth;
    this.play = play;
    this.scrollDown = scrollDown;
    this.scrollView = scrollView;
    this.subject = subject;
    this.subjectLayout = subjectLayout;
    this.subjectPinyin = subjectPinyin;
    this.submitHeightView = submitHeightView;
    this.title = title;
    this.translation = translation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlashCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlashCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets the parent supply layout params while the returned view stays this
    // layout's root rather than the parent. Attaching is then done by hand.
    View root = inflater.inflate(R.layout.layout_xzt_flash_card, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; a null parent here throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlashCardBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id set for the error message.
    int id;
    // The first null lookup in this order decides the id in the message. With both scrollView and
    // title absent, for example, the error names scrollView because it is checked earlier.
    missingId: {
      id = R.id.continueView;
      TextView continueView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (continueView == null) {
        break missingId;
      }

      id = R.id.image;
      // Each cast happens before its null check, so a child that exists with the wrong class
      // throws ClassCastException rather than the missing-view error. A null result passes the
      // cast unchanged.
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
      ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(id, rootView);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.subject;
      FontTextView subject = (FontTextView) ViewBindings.findChildViewById(id, rootView);
      if (subject == null) {
        break missingId;
      }

      id = R.id.subjectLayout;
      LinearLayout subjectLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (subjectLayout == null) {
        break missingId;
      }

      id = R.id.subjectPinyin;
      PinyinLayout subjectPinyin = (PinyinLayout) ViewBindings.findChildViewById(id, rootView);
      if (subjectPinyin == null) {
        break missingId;
      }

      id = R.id.submitHeightView;
      // No cast here, matching the plain View field.
      View submitHeightView = ViewBindings.findChildViewById(id, rootView);
      if (submitHeightView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (title == null) {
        break missingId;
      }

      id = R.id.translation;
      FontTextView translation = (FontTextView) ViewBindings.findChildViewById(id, rootView);
      if (translation == null) {
        break missingId;
      }

      // The root is cast only now, after all sixteen lookups succeeded. A root that is not a
      // LinearLayout fails here with a ClassCastException.
      return new FlashCardBinding((LinearLayout) rootView, continueView, image, imageLayout,
          imagePlayLayout, itemLayout, mainLayout, measureWidth, play, scrollDown, scrollView,
          subject, subjectLayout, subjectPinyin, submitHeightView, title, translation);
    }
    // Reached only through a break, with id holding the lookup that failed, and turned into a
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
