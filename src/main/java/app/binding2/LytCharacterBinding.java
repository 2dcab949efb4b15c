/*
 * Wraps the tree inflated from R.layout.layout_lyt_character in a holder exposing five children:
 * three TextViews, a RecordingPanel and a FontTextView. The inflate overloads build the tree and
 * hand its root to bind, which resolves the children in declaration order, casts the root to
 * RelativeLayout and constructs the holder. Every field is non-null once construction succeeds,
 * because bind reaches the constructor only after all five lookups return a view.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylazo.R;
import com.cylazo.course.view.RecordingPanel;
import com.cylazo.font.FontTextView;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class LytCharacterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView pinyinView;

  @NonNull
  public final RecordingPanel recordingPanel;

  @NonNull
  public final TextView subject;

  @NonNull
  public final TextView title;

  /**
   * Typed as FontTextView, so the view under R.id.trView must be that class or a subclass; a plain
   * TextView fails the cast in bind.
   */
  @NonNull
  public final FontTextView trView;

  private LytCharacterBinding(@NonNull RelativeLayout rootView, @NonNull TextView pinyinView,
      @NonNull RecordingPanel recordingPanel, @NonNull TextView subject, @NonNull TextView title,
      @NonNull FontTextView trView) {
    this.rootView = rootView;
    this.pinyinView = pinyinView;
    this.recordingPanel = recordingPanel;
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
  public static LytCharacterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LytCharacterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater, so the inflated root itself is returned and
    // bound; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_lyt_character, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LytCharacterBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.pinyinView;
      TextView pinyinView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (pinyinView == null) {
        break missingId;
      }

      // Example: if pinyinView resolves but this lookup returns null, id now holds
      // R.id.recordingPanel, so the exception message carries that id's resource name and the
      // remaining three lookups never run.
      id = R.id.recordingPanel;
      RecordingPanel recordingPanel = (RecordingPanel) ViewBindings.findChildViewById(id, rootView);
      if (recordingPanel == null) {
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

      return new LytCharacterBinding((RelativeLayout) rootView, pinyinView, recordingPanel, subject,
          title, trView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
