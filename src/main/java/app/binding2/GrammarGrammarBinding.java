/*
 * Holds typed references to the four child views of the grammar_grammar layout, whose root is a
 * LinearLayout. Callers either inflate, which builds the layout and hands it to bind, or call bind
 * on an existing view. bind looks up each child by id in a fixed order and builds the binding only
 * when all four are found; otherwise it throws with the name of the first absent id. The fields
 * are final and set once in the private constructor.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;
import com.cylazo.course.view.RecyclerFlowLayout;
import com.cylazo.font.FontTextView;
import com.cylazo.main.view.ItemProgressView;
import app.util2.ViewBindings;

public final class GrammarGrammarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerFlowLayout grammarFlowLayout;

  @NonNull
  public final ItemProgressView grammarMasterProgress;

  @NonNull
  public final ImageView grammarMasteredIcon;

  @NonNull
  public final FontTextView grammarTranslate;

  /**
   * Only bind calls this, after every lookup has returned non-null.
   */
  private GrammarGrammarBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerFlowLayout grammarFlowLayout,
      @NonNull ItemProgressView grammarMasterProgress, @NonNull ImageView grammarMasteredIcon,
      @NonNull FontTextView grammarTranslate) {
    this.rootView = rootView;
    this.grammarFlowLayout = grammarFlowLayout;
    this.grammarMasterProgress = grammarMasterProgress;
    this.grammarMasteredIcon = grammarMasteredIcon;
    this.grammarTranslate = grammarTranslate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GrammarGrammarBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached view with no parent; the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GrammarGrammarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's root rather than parent, while parent
    // is still used to build layout params. Attaching is done by hand below, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.grammar_grammar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GrammarGrammarBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.grammarFlowLayout;
      RecyclerFlowLayout grammarFlowLayout = (RecyclerFlowLayout) ViewBindings.findChildViewById(id, rootView);
      if (grammarFlowLayout == null) {
        break missingId;
      }

      id = R.id.grammarMasterProgress;
      ItemProgressView grammarMasterProgress = (ItemProgressView) ViewBindings.findChildViewById(id, rootView);
      if (grammarMasterProgress == null) {
        break missingId;
      }

      id = R.id.grammarMasteredIcon;
      ImageView grammarMasteredIcon = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (grammarMasteredIcon == null) {
        break missingId;
      }

      id = R.id.grammarTranslate;
      FontTextView grammarTranslate = (FontTextView) ViewBindings.findChildViewById(id, rootView);
      if (grammarTranslate == null) {
        break missingId;
      }

      return new GrammarGrammarBinding((LinearLayout) rootView, grammarFlowLayout,
          grammarMasterProgress, grammarMasteredIcon, grammarTranslate);
    }
    // Turns the numeric id of the first absent view into its resource name. For example, if the
    // first three lookups succeed and grammarTranslate returns null, the name of grammarTranslate
    // is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
