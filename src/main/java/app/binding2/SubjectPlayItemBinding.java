/*
 * Binds the layout_xsd layout, whose root is a LinearLayout, to five typed children: an item
 * container, two text views and two of the app's custom views. inflate builds the tree and passes
 * its root to bind. bind looks them up in the order itemLayout, play, subject, title, videoView
 * and builds the binding only when all exist. A missing child makes bind throw
 * NullPointerException naming the first one absent in that order.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylazo.R;
import com.cylazo.course.view.SubjectPlayAudioLayout;
import com.cylazo.course.view.markdown.SelviVioView;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class SubjectPlayItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final SubjectPlayAudioLayout play;

  @NonNull
  public final TextView subject;

  @NonNull
  public final TextView title;

  @NonNull
  public final SelviVioView videoView;

  private SubjectPlayItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemLayout, @NonNull SubjectPlayAudioLayout play,
      @NonNull TextView subject, @NonNull TextView title, @NonNull SelviVioView videoView) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.play = play;
    this.subject = subject;
    this.title = title;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubjectPlayItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Unattached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubjectPlayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false, so the returned view is the layout's root; attaching is done by addView.
    View root = inflater.inflate(R.layout.layout_xsd, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if asked to attach to a null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubjectPlayItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child for the error message.
    int id;
    // id tracks the child being looked up, so a break reports that one; if subject and videoView
    // are both missing, subject is named.
    missingId: {
      id = R.id.itemLayout;
      LinearLayout itemLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.play;
      // Cast to the app's custom type here and for videoView. A view with the right id but another
      // class throws ClassCastException rather than the missing-view error.
      SubjectPlayAudioLayout play = (SubjectPlayAudioLayout) ViewBindings.findChildViewById(id, rootView);
      if (play == null) {
        break missingId;
      }

      id = R.id.subject;
      TextView subject = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (subject == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (title == null) {
        break missingId;
      }

      id = R.id.videoView;
      SelviVioView videoView = (SelviVioView) ViewBindings.findChildViewById(id, rootView);
      if (videoView == null) {
        break missingId;
      }

      // Reached only after all five lookups are non-null. The root cast throws ClassCastException
      // if the root is not a LinearLayout.
      return new SubjectPlayItemBinding((LinearLayout) rootView, itemLayout, play, subject, title,
          videoView);
    }
    // getResourceName gives the package:type/entry form, and throws Resources.NotFoundException
    // for an id these resources lack.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
