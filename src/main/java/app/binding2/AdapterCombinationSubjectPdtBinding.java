/*
 * Binds the adapter_combination_subject_pdt layout, a LinearLayout root with seven required
 * children: two LinearLayout containers and five FontTextView text fields. The inflate overloads
 * build the tree and pass its root to bind. bind looks up the children one at a time and casts
 * each to its field type. It constructs the holder only after all seven are found, and getRoot
 * returns that same root unchanged.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.cylazo.R;
import com.cylazo.font.FontTextView;
import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class AdapterCombinationSubjectPdtBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView combinationPDTSubjectAnswer;

  @NonNull
  public final LinearLayout combinationPDTSubjectAnswerItem;

  @NonNull
  public final FontTextView combinationPDTSubjectAnswerPinyin;

  @NonNull
  public final LinearLayout combinationPDTSubjectItem;

  @NonNull
  public final FontTextView combinationPDTSubjectPinyin;

  @NonNull
  public final FontTextView combinationPDTSubjectText;

  @NonNull
  public final FontTextView combinationPDTSubjectTrans;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument for null.
   */
  private AdapterCombinationSubjectPdtBinding(@NonNull LinearLayout rootView,
      @NonNull FontTextView combinationPDTSubjectAnswer,
      @NonNull LinearLayout combinationPDTSubjectAnswerItem,
      @NonNull FontTextView combinationPDTSubjectAnswerPinyin,
      @NonNull LinearLayout combinationPDTSubjectItem,
      @NonNull FontTextView combinationPDTSubjectPinyin,
      @NonNull FontTextView combinationPDTSubjectText,
      @NonNull FontTextView combinationPDTSubjectTrans) {
    this.rootView = rootView;
    this.combinationPDTSubjectAnswer = combinationPDTSubjectAnswer;
    this.combinationPDTSubjectAnswerItem = combinationPDTSubjectAnswerItem;
    this.combinationPDTSubjectAnswerPinyin = combinationPDTSubjectAnswerPinyin;
    this.combinationPDTSubjectItem = combinationPDTSubjectItem;
    this.combinationPDTSubjectPinyin = combinationPDTSubjectPinyin;
    this.combinationPDTSubjectText = combinationPDTSubjectText;
    this.combinationPDTSubjectTrans = combinationPDTSubjectTrans;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root that bind received.
    return rootView;
  }

  @NonNull
  public static AdapterCombinationSubjectPdtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCombinationSubjectPdtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view by itself; the parent only shapes the layout parameters of
    // the returned root.
    View root = inflater.inflate(R.layout.adapter_combination_subject_pdt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCombinationSubjectPdtBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks to the lines after this block, where the current value of id becomes
    // the error message, so no partial holder is ever constructed.
    missingId: {
      id = R.id.combinationPDTSubjectAnswer;
      // If a view with this ID exists but is not a FontTextView, the cast throws
      // ClassCastException instead of the missing-view error.
      FontTextView combinationPDTSubjectAnswer = (FontTextView) ViewBindings.findChildViewById(id, rootView);
      if (combinationPDTSubjectAnswer == null) {
        break missingId;
      }

      id = R.id.combinationPDTSubjectAnswerItem;
      // The two LinearLayout containers are looked up the same way as the text views and are just
      // as required.
      LinearLayout combinationPDTSubjectAnswerItem =
          (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (combinationPDTSubjectAnswerItem == null) {
        break missingId;
      }

      id = R.id.combinationPDTSubjectAnswerPinyin;
      FontTextView combinationPDTSubjectAnswerPinyin =
          (FontTextView) ViewBindings.findChildViewById(id, rootView);
      if (combinationPDTSubjectAnswerPinyin == null) {
        break missingId;
      }

      id = R.id.combinationPDTSubjectItem;
      LinearLayout combinationPDTSubjectItem = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (combinationPDTSubjectItem == null) {
        break missingId;
      }

      id = R.id.combinationPDTSubjectPinyin;
      FontTextView combinationPDTSubjectPinyin = (FontTextView) ViewBindings.findChildViewById(id, rootView);
      if (combinationPDTSubjectPinyin == null) {
        break missingId;
      }

      id = R.id.combinationPDTSubjectText;
      FontTextView combinationPDTSubjectText = (FontTextView) ViewBindings.findChildViewById(id, rootView);
      if (combinationPDTSubjectText == null) {
        break missingId;
      }

      id = R.id.combinationPDTSubjectTrans;
      FontTextView combinationPDTSubjectTrans = (FontTextView) ViewBindings.findChildViewById(id, rootView);
      if (combinationPDTSubjectTrans == null) {
        break missingId;
      }

      // Argument order follows the constructor's parameter list, which matches the lookup order
      // above. Swapping two FontTextView arguments would still compile but would bind fields to
      // the wrong views.
      return new AdapterCombinationSubjectPdtBinding((LinearLayout) rootView,
          combinationPDTSubjectAnswer, combinationPDTSubjectAnswerItem,
          combinationPDTSubjectAnswerPinyin, combinationPDTSubjectItem, combinationPDTSubjectPinyin,
          combinationPDTSubjectText, combinationPDTSubjectTrans);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is a NullPointerException, so callers that catch that type also catch a
    // missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
