/*
 * Gives typed, final references to the 26 child views of the activity_ecnu_start layout and to its
 * RelativeLayout root. Callers either use inflate, which builds the tree detached, optionally adds
 * it to a parent and then binds it, or call bind directly on a tree inflated elsewhere. bind looks
 * up each child by resource ID in a fixed order and stops at the first one it cannot find,
 * throwing with that ID's resource name. Only when all 26 are found does it call the private
 * constructor.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvemex.library.view.RoundedImageView;
import com.cylazo.R;
import com.cylazo.course.view.LessonLabelView;
import com.cylazo.course.view.LoadingView;
import com.cylazo.course.view.ProgressTextView;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class EcnuStartBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ImageView back;

  public final ProgressTextView begin;

  public final RelativeLayout contentLayout;

  public final LinearLayout expLayout;

  public final TextView expView;

  public final RoundedImageView image;

  public final LessonLabelView labelView;

  public final TextView lessonType;

  public final RelativeLayout lessonUsersLayout;

  public final RelativeLayout lessonUsersLayoutImage;

  public final TextView lessonUsersMessage;

  public final LinearLayout lessonUsersMessageLayout;

  public final LoadingView loadingView;

  public final LinearLayout sentenceLayout;

  public final ImageView sentenceMoreIcon;

  public final LinearLayout sentenceMoreLayout;

  public final TextView sentenceMoreText;

  public final TextView sentenceTitleView;

  public final LinearLayout timeLayout;

  public final TextView timeView;

  public final TextView titleView;

  public final LinearLayout vipLimitLayout;

  public final ImageView vipView;

  public final TextView wordTitleView;

  public final TextView wordTrView;

  public final TextView wordView;

  /**
   * The constructor is private, so bind is the only creator. Many parameters share a type, for
   * example timeView, titleView, wordTitleView, wordTrView and wordView are all TextView. The
   * argument order in bind must therefore match this list exactly, because swapping two same-typed
   * arguments still compiles but wires a field to the wrong view.
   */
  private EcnuStartBinding(RelativeLayout rootView, ImageView back,
      ProgressTextView begin, RelativeLayout contentLayout,
      LinearLayout expLayout, TextView expView, RoundedImageView image,
      LessonLabelView labelView, TextView lessonType,
      RelativeLayout lessonUsersLayout, RelativeLayout lessonUsersLayoutImage,
      TextView lessonUsersMessage, LinearLayout lessonUsersMessageLayout,
      LoadingView loadingView, LinearLayout sentenceLayout,
      ImageView sentenceMoreIcon, LinearLayout sentenceMoreLayout,
      TextView sentenceMoreText, TextView sentenceTitleView,
      LinearLayout timeLayout, TextView timeView, TextView titleView,
      LinearLayout vipLimitLayout, ImageView vipView,
      TextView wordTitleView, TextView wordTrView, TextView wordView) {
    this.rootView = rootView;
    this.back = back;
    this.begin = begin;
    this.contentLayout = contentLayout;
    this.expLayout = expLayout;
    this.expView = expView;
    this.image = image;
    this.labelView = labelView;
    this.lessonType = lessonType;
    this.lessonUsersLayout = lessonUsersLayout;
    this.lessonUsersLayoutImage = lessonUsersLayoutImage;
    this.lessonUsersMessage = lessonUsersMessage;
    this.lessonUsersMessageLayout = lessonUsersMessageLayout;
    this.loadingView = loadingView;
    this.sentenceLayout = sentenceLayout;
    this.sentenceMoreIcon = sentenceMoreIcon;
    this.sentenceMoreLayout = sentenceMoreLayout;
    this.sentenceMoreText = sentenceMoreText;
    this.sentenceTitleView = sentenceTitleView;
    this.timeLayout = timeLayout;
    this.timeView = timeView;
    this.titleView = titleView;
    this.vipLimitLayout = vipLimitLayout;
    this.vipView = vipView;
    this.wordTitleView = wordTitleView;
    this.wordTrView = wordTrView;
    this.wordView = wordView;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent means the inflated root gets no layout params from a parent. The false flag
   * keeps the later addView call from running.
   */
  public static EcnuStartBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static EcnuStartBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here so the inflater returns the layout's own root. If it
    // attached, it would return the parent, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_ecnu_start, parent, false);
    // Attaching manually needs a non-null parent, because addView on a null parent throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static EcnuStartBinding bind(View rootView) {
    // id holds the ID of the current lookup. Because it is written before each lookup, the error
    // path after the labeled block knows which view was absent.
    int id;
    // Breaking out of this block is the only way to reach the throw below, and the normal path
    // returns from inside it. A missing view therefore never yields a partly filled binding.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(id, rootView);
      if (back == null) {
        break missingId;
      }

      id = R.id.begin;
      // The lookup result takes its type from the declared local, here ProgressTextView. A view of
      // another class under this ID fails with ClassCastException at the assignment, not with the
      // missing-view error.
      ProgressTextView begin = ViewBindings.findChildViewById(id, rootView);
      if (begin == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(id, rootView);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.expLayout;
      LinearLayout expLayout = ViewBindings.findChildViewById(id, rootView);
      if (expLayout == null) {
        break missingId;
      }

      id = R.id.expView;
      TextView expView = ViewBindings.findChildViewById(id, rootView);
      if (expView == null) {
        break missingId;
      }

      id = R.id.image;
      RoundedImageView image = ViewBindings.findChildViewById(id, rootView);
      if (image == null) {
        break missingId;
      }

      id = R.id.labelView;
      LessonLabelView labelView = ViewBindings.findChildViewById(id, rootView);
      if (labelView == null) {
        break missingId;
      }

      id = R.id.lessonType;
      TextView lessonType = ViewBindings.findChildViewById(id, rootView);
      if (lessonType == null) {
        break missingId;
      }

      id = R.id.lessonUsersLayout;
      RelativeLayout lessonUsersLayout = ViewBindings.findChildViewById(id, rootView);
      if (lessonUsersLayout == null) {
        break missingId;
      }

      id = R.id.lessonUsersLayoutImage;
      RelativeLayout lessonUsersLayoutImage = ViewBindings.findChildViewById(id, rootView);
      if (lessonUsersLayoutImage == null) {
        break missingId;
      }

      id = R.id.lessonUsersMessage;
      TextView lessonUsersMessage = ViewBindings.findChildViewById(id, rootView);
      if (lessonUsersMessage == null) {
        break missingId;
      }

      id = R.id.lessonUsersMessageLayout;
      LinearLayout lessonUsersMessageLayout = ViewBindings.findChildViewById(id, rootView);
      if (lessonUsersMessageLayout == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LoadingView loadingView = ViewBindings.findChildViewById(id, rootView);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.sentenceLayout;
      LinearLayout sentenceLayout = ViewBindings.findChildViewById(id, rootView);
      if (sentenceLayout == null) {
        break missingId;
      }

      id = R.id.sentenceMoreIcon;
      ImageView sentenceMoreIcon = ViewBindings.findChildViewById(id, rootView);
      if (sentenceMoreIcon == null) {
        break missingId;
      }

      id = R.id.sentenceMoreLayout;
      LinearLayout sentenceMoreLayout = ViewBindings.findChildViewById(id, rootView);
      if (sentenceMoreLayout == null) {
        break missingId;
      }

      id = R.id.sentenceMoreText;
      TextView sentenceMoreText = ViewBindings.findChildViewById(id, rootView);
      if (sentenceMoreText == null) {
        break missingId;
      }

      id = R.id.sentenceTitleView;
      TextView sentenceTitleView = ViewBindings.findChildViewById(id, rootView);
      if (sentenceTitleView == null) {
        break missingId;
      }

      id = R.id.timeLayout;
      LinearLayout timeLayout = ViewBindings.findChildViewById(id, rootView);
      if (timeLayout == null) {
        break missingId;
      }

      id = R.id.timeView;
      TextView timeView = ViewBindings.findChildViewById(id, rootView);
      if (timeView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(id, rootView);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.vipLimitLayout;
      // Every lookup in this method is required, and none is skipped when absent. Removing
      // vipLimitLayout or any other ID from the layout makes every bind of it throw.
      LinearLayout vipLimitLayout = ViewBindings.findChildViewById(id, rootView);
      if (vipLimitLayout == null) {
        break missingId;
      }

      id = R.id.vipView;
      ImageView vipView = ViewBindings.findChildViewById(id, rootView);
      if (vipView == null) {
        break missingId;
      }

      id = R.id.wordTitleView;
      TextView wordTitleView = ViewBindings.findChildViewById(id, rootView);
      if (wordTitleView == null) {
        break missingId;
      }

      id = R.id.wordTrView;
      TextView wordTrView = ViewBindings.findChildViewById(id, rootView);
      if (wordTrView == null) {
        break missingId;
      }

      id = R.id.wordView;
      TextView wordView = ViewBindings.findChildViewById(id, rootView);
      if (wordView == null) {
        break missingId;
      }

      // The rootView cast runs only after all 26 lookups succeed. A root that is not a
      // RelativeLayout throws ClassCastException here.
      return new EcnuStartBinding((RelativeLayout) rootView, back, begin, contentLayout, expLayout,
          expView, image, labelView, lessonType, lessonUsersLayout, lessonUsersLayoutImage,
          lessonUsersMessage, lessonUsersMessageLayout, loadingView, sentenceLayout,
          sentenceMoreIcon, sentenceMoreLayout, sentenceMoreText, sentenceTitleView, timeLayout,
          timeView, titleView, vipLimitLayout, vipView, wordTitleView, wordTrView, wordView);
    }
    // getResourceName returns the package:type/entry form, so a missing wordView is reported by
    // its name rather than by its integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so inflate and bind declare nothing and the failure propagates
    // to whoever started the binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
