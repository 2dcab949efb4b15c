/*
 * Gives typed access to the views of the activity_pinyin_result layout, built either by inflating
 * it or by binding an existing tree of it. bind looks up eight required children by id in
 * alphabetical order and throws NullPointerException naming the first one absent. The constructor
 * then finds coinView and numView itself under comboLayout, and getRoot returns the root cast to
 * RelativeLayout.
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
import com.cylazo.course.view.RunningTextView;

import app.util2.ViewBindings;

public final class PinyinResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout accuracyLayout;

  @NonNull
  public final TextView accuracyView;

  @NonNull
  public final LinearLayout comboLayout;

  @NonNull
  public final TextView coinView;

  @NonNull
  public final TextView continueView;

  /**
   * Held as a plain View: bind does no cast for this id, so any view type is accepted.
   */
  @NonNull
  public final View imageAlpha;

  @NonNull
  public final TextView introFinished;

  @NonNull
  public final ImageView introImage;

  @NonNull
  public final TextView numView;

  @NonNull
  public final RunningTextView runningTextView;

  /**
   * Takes every view except coinView and numView, which are not parameters. The call in bind must
   * keep this order, since several neighbouring parameters share a type.
   */
  private PinyinResultBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout accuracyLayout, @NonNull TextView accuracyView,
      @NonNull LinearLayout comboLayout, @NonNull TextView continueView,
      @NonNull View imageAlpha, @NonNull TextView introFinished, @NonNull ImageView introImage,
      @NonNull RunningTextView runningTextView) {
    this.rootView = rootView;
    this.accuracyLayout = accuracyLayout;
    this.accuracyView = accuracyView;
    this.comboLayout = comboLayout;
    this.continueView = continueView;
    this.imageAlpha = imageAlpha;
    this.introFinished = introFinished;
    this.introImage = introImage;
    this.runningTextView = runningTextView;
    // coinView and numView are searched for with the comboLayout parameter as the root rather than
    // the whole tree. They are assigned straight from that search, outside bind's missing-view
    // check.
    this.coinView = (TextView) ViewBindings.findChildViewById(R.id.coinView, comboLayout);
    this.numView = (TextView) ViewBindings.findChildViewById(R.id.numView, comboLayout);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PinyinResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PinyinResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the returned view is the layout root, then adds it to
    // parent itself. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_pinyin_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PinyinResultBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of the labeled block to the throw, leaving id at the failing id.
    missingId: {
      id = R.id.accuracyLayout;
      LinearLayout accuracyLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (accuracyLayout == null) {
        break missingId;
      }

      id = R.id.accuracyView;
      TextView accuracyView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (accuracyView == null) {
        break missingId;
      }

      id = R.id.comboLayout;
      LinearLayout comboLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (comboLayout == null) {
        break missingId;
      }

      id = R.id.continueView;
      TextView continueView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (continueView == null) {
        break missingId;
      }

      id = R.id.imageAlpha;
      View imageAlpha = ViewBindings.findChildViewById(id, rootView);
      if (imageAlpha == null) {
        break missingId;
      }

      id = R.id.introFinished;
      TextView introFinished = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (introFinished == null) {
        break missingId;
      }

      id = R.id.introImage;
      ImageView introImage = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (introImage == null) {
        break missingId;
      }

      id = R.id.runningTextView;
      // A view with this id that is not a RunningTextView makes the cast throw ClassCastException
      // instead of the missing-view error.
      RunningTextView runningTextView = (RunningTextView) ViewBindings.findChildViewById(id, rootView);
      if (runningTextView == null) {
        break missingId;
      }

      return new PinyinResultBinding((RelativeLayout) rootView, accuracyLayout, accuracyView,
          comboLayout, continueView, imageAlpha, introFinished, introImage, runningTextView);
    }
    // getResourceName gives the id's package:type/entry name, so the message names the view in the
    // layout rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
