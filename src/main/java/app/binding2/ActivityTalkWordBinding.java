/*
 * Wraps the talk-word layout, whose root is a NestedScrollView, and exposes three looked-up
 * children plus that root under a second name. inflate builds the tree from
 * R.layout.activity_talk_word and passes the root to bind. bind checks three ids, casts the root
 * for scrollView and constructs the object. A missing id ends in a NullPointerException naming it.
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
import com.cylazo.talk.view.TalkWordView;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class ActivityTalkWordBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Like the other public fields except scrollView, holds the child bind found under the id of the
   * same name and is never null after construction.
   */
  @NonNull
  public final RelativeLayout contentMainView;

  /**
   * Same object as rootView, so getRoot() and scrollView always refer to one view.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TalkResultView talkResultView;

  @NonNull
  public final TalkWordView talkWordView;

  private ActivityTalkWordBinding(@NonNull NestedScrollView rootView,
      @NonNull RelativeLayout contentMainView, @NonNull NestedScrollView scrollView,
      @NonNull TalkResultView talkResultView, @NonNull TalkWordView talkWordView) {
    this.rootView = rootView;
    this.contentMainView = contentMainView;
    this.scrollView = scrollView;
    this.talkResultView = talkResultView;
    this.talkWordView = talkWordView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTalkWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTalkWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's root; the manual attach below
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_talk_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTalkWordBinding bind(@NonNull View rootView) {
    // Looks up every child view; the id of the first missing one is reported.
    int id;
    // Only three ids can be reported missing; a root that is not a NestedScrollView fails at the
    // cast with ClassCastException instead.
    missingId: {
      id = R.id.contentMainView;
      RelativeLayout contentMainView = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
      if (contentMainView == null) {
        break missingId;
      }

      // The root view itself is the scroll view.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.talkResultView;
      TalkResultView talkResultView = (TalkResultView) ViewBindings.findChildViewById(id, rootView);
      if (talkResultView == null) {
        break missingId;
      }

      id = R.id.talkWordView;
      TalkWordView talkWordView = (TalkWordView) ViewBindings.findChildViewById(id, rootView);
      if (talkWordView == null) {
        break missingId;
      }

      return new ActivityTalkWordBinding((NestedScrollView) rootView, contentMainView, scrollView,
          talkResultView, talkWordView);
    }
    // The id is turned into its package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
