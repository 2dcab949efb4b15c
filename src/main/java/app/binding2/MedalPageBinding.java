/*
 * Wraps the adapter_medal_page layout, a LinearLayout root with an animation view, two text views
 * and a seek bar, in an object with typed final fields. inflate produces the tree and passes it to
 * bind, which fetches each child by id in field order. The object is built only after all four
 * lookups succeed; otherwise bind throws a NullPointerException naming the missing id.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.cylazo.R;
import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class MedalPageBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LottieAnimationView medalPageIcon;

  public final TextView medalPageMessage;

  public final TextView medalPageName;

  public final SeekBar medalPageSeekBar;

  private MedalPageBinding(LinearLayout rootView,
      LottieAnimationView medalPageIcon, TextView medalPageMessage,
      TextView medalPageName, SeekBar medalPageSeekBar) {
    this.rootView = rootView;
    this.medalPageIcon = medalPageIcon;
    this.medalPageMessage = medalPageMessage;
    this.medalPageName = medalPageName;
    this.medalPageSeekBar = medalPageSeekBar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static MedalPageBinding inflate(LayoutInflater inflater) {
    // Convenience form with no parent and no attachment; the caller is responsible for adding
    // getRoot to a hierarchy.
    return inflate(inflater, null, false);
  }

  public static MedalPageBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_medal_page, parent, false);
    if (attachToParent) {
      // Needs parent to be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  public static MedalPageBinding bind(View rootView) {
    // Tracks the id being looked up so the failure path can name it; if only medalPageSeekBar is
    // missing, three lookups succeed and the message names that id.
    int id;
    missingId: {
      id = R.id.medalPageIcon;
      LottieAnimationView medalPageIcon =
          (LottieAnimationView) ViewBindings.findChildViewById(id, rootView);
      if (medalPageIcon == null) {
        break missingId;
      }

      id = R.id.medalPageMessage;
      TextView medalPageMessage = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (medalPageMessage == null) {
        break missingId;
      }

      id = R.id.medalPageName;
      TextView medalPageName = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (medalPageName == null) {
        break missingId;
      }

      id = R.id.medalPageSeekBar;
      SeekBar medalPageSeekBar = (SeekBar) ViewBindings.findChildViewById(id, rootView);
      if (medalPageSeekBar == null) {
        break missingId;
      }

      return new MedalPageBinding((LinearLayout) rootView, medalPageIcon, medalPageMessage,
          medalPageName, medalPageSeekBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
