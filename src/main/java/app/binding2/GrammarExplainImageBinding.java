/*
 * Binds the grammar_explain_image layout: a LinearLayout root with one RoundedImageView child
 * found by id. Inflation and binding of an existing view both run through bind. bind builds the
 * binding only after the lookup succeeds and otherwise throws a NullPointerException carrying the
 * resource name of the missing id.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvemex.library.view.RoundedImageView;
import com.cylazo.R;
import app.util2.ViewBindings;

public final class GrammarExplainImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView grammarImage;

  private GrammarExplainImageBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView grammarImage) {
    this.rootView = rootView;
    this.grammarImage = grammarImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GrammarExplainImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GrammarExplainImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout params from it.
    // Attaching happens only in the step below and needs the parent to be non-null.
    View root = inflater.inflate(R.layout.grammar_explain_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GrammarExplainImageBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup reports its name.
    int id;
    // With a single lookup, a failure here can only name grammarImage. A root that is not a
    // LinearLayout fails at the cast below with ClassCastException.
    missingId: {
      id = R.id.grammarImage;
      RoundedImageView grammarImage = (RoundedImageView) ViewBindings.findChildViewById(id, rootView);
      if (grammarImage == null) {
        break missingId;
      }

      return new GrammarExplainImageBinding((LinearLayout) rootView, grammarImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
