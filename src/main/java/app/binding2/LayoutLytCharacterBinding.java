/*
 * Holds typed references to the six required child views of the layout_lyt_character layout, whose
 * root is a RelativeLayout. Callers either inflate the layout through one of the inflate
 * overloads, which always end in bind, or pass an already inflated root straight to bind. bind
 * looks up each child by id in a fixed order and builds the binding only when all six are found.
 * The first missing child aborts with a NullPointerException that names its resource. Fields are
 * final and set once in the private constructor, so a binding never changes which views it points
 * at.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;
import com.cylazo.course.view.RecordingPanel;
import com.cylazo.font.FontTextView;

import app.util2.ViewBindings;

/**
 * View binding for layout 'layout_lyt_character'.
 */
public final class LayoutLytCharacterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView pinyinView;

  @NonNull
  public final RecordingPanel recordingPanel;

  @NonNull
  public final ImageView recordingTipsView;

  @NonNull
  public final TextView subject;

  @NonNull
  public final TextView title;

  @NonNull
  public final FontTextView trView;

  /**
   * Private, so bind is the only caller, and it calls it only after each lookup has returned
   * non-null.
   */
  private LayoutLytCharacterBinding(@NonNull RelativeLayout rootView, @NonNull TextView pinyinView, @NonNull RecordingPanel recordingPanel, @NonNull ImageView recordingTipsView, @NonNull TextView subject, @NonNull TextView title, @NonNull FontTextView trView) {
    this.rootView = rootView;
    this.pinyinView = pinyinView;
    this.recordingPanel = recordingPanel;
    this.recordingTipsView = recordingTipsView;
    this.subject = subject;
    this.title = title;
    this.trView = trView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLytCharacterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLytCharacterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater uses parent only for layout parameters and returns the
    // layout's own root. Attaching happens separately below, so bind always receives that root and
    // not the parent.
    View root = inflater.inflate(R.layout.layout_lyt_character, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; the one-argument overload passes
      // null together with false, so it never reaches this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLytCharacterBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; on a miss it names the view in the message.
    int id;
    missingId: {
      id = R.id.pinyinView;
      // The cast assumes the view under this id is a TextView; any other type fails with
      // ClassCastException before the null check is reached.
      TextView pinyinView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (pinyinView == null) {
        break missingId;
      }

      id = R.id.recordingPanel;
      RecordingPanel recordingPanel = (RecordingPanel) ViewBindings.findChildViewById(id, rootView);
      if (recordingPanel == null) {
        break missingId;
      }

      id = R.id.recordingTipsView;
      ImageView recordingTipsView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (recordingTipsView == null) {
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

      id = R.id.trView;
      FontTextView trView = (FontTextView) ViewBindings.findChildViewById(id, rootView);
      if (trView == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if bind is handed a view that is not a
      // RelativeLayout, even when all children were found.
      return new LayoutLytCharacterBinding((RelativeLayout) rootView, pinyinView, recordingPanel, recordingTipsView, subject, title, trView);
    }
    // Reached only through a break, so id holds the first lookup that returned null. For example,
    // if pinyinView and recordingPanel are found but recordingTipsView is not, the message names
    // recordingTipsView, and the three later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
