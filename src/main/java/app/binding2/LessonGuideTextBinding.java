/*
 * Binds the layout_lesson_guide_text layout, whose root is a RelativeLayout, to eight typed
 * children: two RelativeLayouts, five TextViews and a BtnView. Both inflate overloads create the
 * tree and pass it to bind, which is also the entry point for a tree inflated elsewhere. A binding
 * is built only after all eight lookups succeed, so its public fields are never null.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;
import com.cylazo.view.BtnView;
import app.util2.ViewBindings;

public final class LessonGuideTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * characterLayout and spellingLayout are typed RelativeLayout, so the views under these IDs must
   * be that class or a subclass, or the cast in bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout characterLayout;

  @NonNull
  public final TextView characterView;

  @NonNull
  public final TextView contentView;

  @NonNull
  public final BtnView continueView;

  @NonNull
  public final TextView pinyinView;

  @NonNull
  public final RelativeLayout spellingLayout;

  @NonNull
  public final TextView spellingView;

  @NonNull
  public final TextView textView;

  private LessonGuideTextBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout characterLayout, @NonNull TextView characterView,
      @NonNull TextView contentView, @NonNull BtnView continueView, @NonNull TextView pinyinView,
      @NonNull RelativeLayout spellingLayout, @NonNull TextView spellingView,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.characterLayout = characterLayout;
    this.characterView = characterView;
    this.contentView = contentView;
    this.continueView = continueView;
    this.pinyinView = pinyinView;
    this.spellingLayout = spellingLayout;
    this.spellingView = spellingView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LessonGuideTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root; with no parent the root's layout_ attributes are not turned into
    // layout params, and the caller adds the root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LessonGuideTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the new root rather than the parent; attaching, if
    // asked for, happens through addView below.
    View root = inflater.inflate(R.layout.layout_lesson_guide_text, parent, false);
    // A null parent with attachToParent true makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LessonGuideTextBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup so the error path after the block can report which ID failed.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first miss; if both characterView and
      // textView were absent, only characterView would be named in the exception.
      id = R.id.characterLayout;
      RelativeLayout characterLayout = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
      if (characterLayout == null) {
        break missingId;
      }

      id = R.id.characterView;
      TextView characterView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (characterView == null) {
        break missingId;
      }

      id = R.id.contentView;
      TextView contentView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.continueView;
      BtnView continueView = (BtnView) ViewBindings.findChildViewById(id, rootView);
      if (continueView == null) {
        break missingId;
      }

      id = R.id.pinyinView;
      TextView pinyinView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (pinyinView == null) {
        break missingId;
      }

      id = R.id.spellingLayout;
      RelativeLayout spellingLayout = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
      if (spellingLayout == null) {
        break missingId;
      }

      id = R.id.spellingView;
      TextView spellingView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (spellingView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (textView == null) {
        break missingId;
      }

      // Reached only when every local has passed its null check, which is what lets the
      // constructor parameters and fields carry the non-null annotation.
      return new LessonGuideTextBinding((RelativeLayout) rootView, characterLayout, characterView,
          contentView, continueView, pinyinView, spellingLayout, spellingView, textView);
    }
    // getResourceName turns the numeric ID into a package:type/name string for the message; it
    // throws Resources.NotFoundException itself if the ID is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
