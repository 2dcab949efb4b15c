/*
 * Binds the play_view_subject layout, whose RelativeLayout root holds a single required
 * LottieAnimationView. inflate creates the tree detached, adds it to the parent only on request,
 * and then delegates to bind. bind throws with the resource name if the animation view is absent.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.cylazo.R;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class PlaySubjectBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final LottieAnimationView playViewSubjectLottie;

  private PlaySubjectBinding(RelativeLayout rootView,
      LottieAnimationView playViewSubjectLottie) {
    this.rootView = rootView;
    this.playViewSubjectLottie = playViewSubjectLottie;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static PlaySubjectBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PlaySubjectBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching is false so the layout's own root is returned and passed to bind. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.play_view_subject, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PlaySubjectBinding bind(View rootView) {
    int id;
    // With only one lookup, breaking out of this block always means playViewSubjectLottie was
    // missing. id then still holds its ID for the message below.
    missingId: {
      id = R.id.playViewSubjectLottie;
      LottieAnimationView playViewSubjectLottie = ViewBindings.findChildViewById(id, rootView);
      if (playViewSubjectLottie == null) {
        break missingId;
      }

      return new PlaySubjectBinding((RelativeLayout) rootView, playViewSubjectLottie);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
