/*
 * Wraps the vocabulary search screen layout. inflate builds R.layout.activity_vocabulary_search
 * and passes the root to bind. bind looks up five children by id in a fixed order and returns a
 * binding only when all are present. Otherwise it throws, naming the first id it could not find.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;
import app.util2.ViewBindings;

public final class ActivityVocabularySearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView clearView;

  /**
   * The editable text field; typed input is read from here.
   */
  @NonNull
  public final EditText editTextView;

  /**
   * A LinearLayout, not the text field; don't mix it up with editTextView when reading input.
   */
  @NonNull
  public final LinearLayout editView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private so that bind, which checks all five lookups, is the only source of instances.
   */
  private ActivityVocabularySearchBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull ImageView clearView, @NonNull EditText editTextView,
      @NonNull LinearLayout editView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.back = back;
    this.clearView = clearView;
    this.editTextView = editTextView;
    this.editView = editView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVocabularySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach, so no layout params come from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVocabularySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation; a true value with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_vocabulary_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVocabularySearchBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so the failure path below can name the missing view.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (back == null) {
        break missingId;
      }

      id = R.id.clearView;
      ImageView clearView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (clearView == null) {
        break missingId;
      }

      id = R.id.editTextView;
      EditText editTextView = (EditText) ViewBindings.findChildViewById(id, rootView);
      if (editTextView == null) {
        break missingId;
      }

      id = R.id.editView;
      LinearLayout editView = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (editView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(id, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityVocabularySearchBinding((LinearLayout) rootView, back, clearView,
          editTextView, editView, recyclerView);
    }
    // Converts the missing id to its resource name, of the form package:id/entry, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
