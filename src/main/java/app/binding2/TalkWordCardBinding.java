/*
 * Inflates a talk word card layout and binds its root RelativeLayout to fourteen children. They
 * are TextViews for card and answer text and pinyin, several LinearLayouts, a respondent ImageView
 * and RelativeLayout, and a ColorfulRingProgressView with a text label. Both inflate overloads end
 * in bind, which looks up each child in field order, stops at the first null and throws a
 * NullPointerException with that id's resource name. A binding that exists therefore holds every
 * reference, and layout and class must change together.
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
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;
import com.timqi.sectorprogressview.ColorfulRingProgressView;
import app.util2.ViewBindings;

/**
 * The private constructor means only bind creates instances, after each lookup has been checked
 * for null.
 */
public final class TalkWordCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cardAnswerContentView;

  @NonNull
  public final LinearLayout cardAnswerGrammarsLayout;

  @NonNull
  public final TextView cardAnswerPinYinView;

  @NonNull
  public final TextView cardAnswerTextView;

  @NonNull
  public final TextView cardContentView;

  @NonNull
  public final TextView cardPinYinView;

  @NonNull
  public final TextView cardTextView;

  @NonNull
  public final LinearLayout describeLayout;

  @NonNull
  public final LinearLayout replaceRoleLayout;

  @NonNull
  public final LinearLayout respondentAnswerLayout;

  @NonNull
  public final ImageView respondentImageView;

  /**
   * respondentLayout is a RelativeLayout like the root, but it is found by its own id under the
   * root and kept as a separate field.
   */
  @NonNull
  public final RelativeLayout respondentLayout;

  /**
   * ColorfulRingProgressView comes from a third-party progress library; the element under
   * timeProgress must be that class for bind's cast to pass.
   */
  @NonNull
  public final ColorfulRingProgressView timeProgress;

  @NonNull
  public final TextView timeProgressText;

  private TalkWordCardBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView cardAnswerContentView, @NonNull LinearLayout cardAnswerGrammarsLayout,
      @NonNull TextView cardAnswerPinYinView, @NonNull TextView cardAnswerTextView,
      @NonNull TextView cardContentView, @NonNull TextView cardPinYinView,
      @NonNull TextView cardTextView, @NonNull LinearLayout describeLayout,
      @NonNull LinearLayout replaceRoleLayout, @NonNull LinearLayout respondentAnswerLayout,
      @NonNull ImageView respondentImageView, @NonNull RelativeLayout respondentLayout,
      @NonNull ColorfulRingProgressView timeProgress, @NonNull TextView timeProgressText) {
    this.rootView = rootView;
    this.cardAnswerContentView = cardAnswerContentView;
    this.cardAnswerGrammarsLayout = cardAnswerGrammarsLayout;
    this.cardAnswerPinYinView = cardAnswerPinYinView;
    this.cardAnswerTextView = cardAnswerTextView;
    this.cardContentView = cardContentView;
    this.cardPinYinView = cardPinYinView;
    this.cardTextView = cardTextView;
    this.describeLayout = describeLayout;
    this.replaceRoleLayout = replaceRoleLayout;
    this.respondentAnswerLayout = respondentAnswerLayout;
    this.respondentImageView = respondentImageView;
    this.respondentLayout = respondentLayout;
    this.timeProgress = timeProgress;
    this.timeProgressText = timeProgressText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TalkWordCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TalkWordCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root is returned for bind, with the parent only
    // supplying layout params. When attachToParent is true, parent must be non-null for the
    // addView below.
    View root = inflater.inflate(R.layout.layout_talk_word_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TalkWordCardBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Breaking from this label skips the return; id is left on the lookup that failed, which feeds
    // the error message.
    missingId: {
      id = R.id.cardAnswerContentView;
      // Each lookup searches under the same root. A null result is the only signal of a missing
      // view here; a view of the wrong class throws ClassCastException at the cast instead.
      TextView cardAnswerContentView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (cardAnswerContentView == null) {
        break missingId;
      }

      id = R.id.cardAnswerGrammarsLayout;
      LinearLayout cardAnswerGrammarsLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (cardAnswerGrammarsLayout == null) {
        break missingId;
      }

      id = R.id.cardAnswerPinYinView;
      TextView cardAnswerPinYinView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (cardAnswerPinYinView == null) {
        break missingId;
      }

      id = R.id.cardAnswerTextView;
      TextView cardAnswerTextView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (cardAnswerTextView == null) {
        break missingId;
      }

      id = R.id.cardContentView;
      TextView cardContentView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (cardContentView == null) {
        break missingId;
      }

      id = R.id.cardPinYinView;
      TextView cardPinYinView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (cardPinYinView == null) {
        break missingId;
      }

      id = R.id.cardTextView;
      TextView cardTextView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (cardTextView == null) {
        break missingId;
      }

      id = R.id.describeLayout;
      LinearLayout describeLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (describeLayout == null) {
        break missingId;
      }

      id = R.id.replaceRoleLayout;
      LinearLayout replaceRoleLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (replaceRoleLayout == null) {
        break missingId;
      }

      id = R.id.respondentAnswerLayout;
      LinearLayout respondentAnswerLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (respondentAnswerLayout == null) {
        break missingId;
      }

      id = R.id.respondentImageView;
      ImageView respondentImageView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (respondentImageView == null) {
        break missingId;
      }

      id = R.id.respondentLayout;
      RelativeLayout respondentLayout = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
      if (respondentLayout == null) {
        break missingId;
      }

      id = R.id.timeProgress;
      ColorfulRingProgressView timeProgress = (ColorfulRingProgressView) ViewBindings.findChildViewById(id, rootView);
      if (timeProgress == null) {
        break missingId;
      }

      id = R.id.timeProgressText;
      TextView timeProgressText = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (timeProgressText == null) {
        break missingId;
      }

      // The root cast needs the layout's top element to be a RelativeLayout or a subclass.
      return new TalkWordCardBinding((RelativeLayout) rootView, cardAnswerContentView,
          cardAnswerGrammarsLayout, cardAnswerPinYinView, cardAnswerTextView, cardContentView,
          cardPinYinView, cardTextView, describeLayout, replaceRoleLayout, respondentAnswerLayout,
          respondentImageView, respondentLayout, timeProgress, timeProgressText);
    }
    // For example, if the six lookups before cardTextView succeed and it returns null, id holds
    // R.id.cardTextView and the message carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
