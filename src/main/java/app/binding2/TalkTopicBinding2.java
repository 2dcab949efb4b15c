/*
 * Binds R.layout.activity_talk_topic, rooted in a NestedScrollView, to typed fields. inflate
 * builds the tree and passes the root to bind. bind looks up three child ids, takes the scrollView
 * field from the root itself and passes everything to the private constructor. The first missing
 * id ends bind with a NullPointerException that names it.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.cylazo.R;
import com.cylazo.talk.view.TalkResultView;
import com.cylazo.talk.view.TalkTopicView;

import app.util2.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class TalkTopicBinding2 implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RelativeLayout contentMainView;

  /**
   * Same object as rootView; bind fills it from the root rather than by looking up an id.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TalkResultView talkResultView;

  @NonNull
  public final TalkTopicView talkTopicView;

  private TalkTopicBinding2(@NonNull NestedScrollView rootView,
      @NonNull RelativeLayout contentMainView, @NonNull NestedScrollView scrollView,
      @NonNull TalkResultView talkResultView, @NonNull TalkTopicView talkTopicView) {
    this.rootView = rootView;
    this.contentMainView = contentMainView;
    this.scrollView = scrollView;
    this.talkResultView = talkResultView;
    this.talkTopicView = talkTopicView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static TalkTopicBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TalkTopicBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching while passing the parent makes the inflater return the NestedScrollView root,
    // with layout params from the parent, which bind needs.
    View root = inflater.inflate(R.layout.activity_talk_topic, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TalkTopicBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.contentMainView;
      RelativeLayout contentMainView = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
      if (contentMainView == null) {
        break missingId;
      }

      // No lookup is made and id keeps R.id.contentMainView here, since the root itself is the
      // scroll view; this field has no missing-view case.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.talkResultView;
      TalkResultView talkResultView = (TalkResultView) ViewBindings.findChildViewById(id, rootView);
      if (talkResultView == null) {
        break missingId;
      }

      id = R.id.talkTopicView;
      TalkTopicView talkTopicView = (TalkTopicView) ViewBindings.findChildViewById(id, rootView);
      if (talkTopicView == null) {
        break missingId;
      }

      // The root must be a NestedScrollView or this cast fails. The same object fills both the
      // root and scrollView arguments.
      return new TalkTopicBinding2((NestedScrollView) rootView, contentMainView, scrollView,
          talkResultView, talkTopicView);
    }
    // Example: if contentMainView exists but talkResultView does not, id holds R.id.talkResultView
    // and the message ends in ":id/talkResultView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
