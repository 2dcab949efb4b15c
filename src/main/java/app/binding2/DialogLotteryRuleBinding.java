/*
 * Binds the four views of R.layout.dialog_lottery_rule, whose root must be a LinearLayout, into
 * typed fields. Inflation goes through bind, which looks up each required view in turn and either
 * returns the filled binding or throws a NullPointerException naming the first id it cannot find.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;
import app.util2.ViewBindings;

public final class DialogLotteryRuleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView lotteryRuleClose;

  /**
   * Typed as plain View, so the layout may use any view class for this id and bind needs no cast
   * for it.
   */
  @NonNull
  public final View lotteryRuleEmpty;

  @NonNull
  public final RecyclerView lotteryRuleRecyclerView;

  @NonNull
  public final TextView lotteryRuleTitle;

  /**
   * Reached only from bind, once all four required views are known to be non-null.
   */
  private DialogLotteryRuleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView lotteryRuleClose, @NonNull View lotteryRuleEmpty,
      @NonNull RecyclerView lotteryRuleRecyclerView, @NonNull TextView lotteryRuleTitle) {
    this.rootView = rootView;
    this.lotteryRuleClose = lotteryRuleClose;
    this.lotteryRuleEmpty = lotteryRuleEmpty;
    this.lotteryRuleRecyclerView = lotteryRuleRecyclerView;
    this.lotteryRuleTitle = lotteryRuleTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLotteryRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLotteryRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root that bind expects;
    // addView below then attaches it when requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_lottery_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLotteryRuleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each break skips the return; for example, with lotteryRuleClose and lotteryRuleEmpty present
    // but lotteryRuleRecyclerView absent, id is R.id.lotteryRuleRecyclerView when the block ends
    // and lotteryRuleTitle is never looked up.
    missingId: {
      id = R.id.lotteryRuleClose;
      ImageView lotteryRuleClose = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (lotteryRuleClose == null) {
        break missingId;
      }

      id = R.id.lotteryRuleEmpty;
      View lotteryRuleEmpty = ViewBindings.findChildViewById(id, rootView);
      if (lotteryRuleEmpty == null) {
        break missingId;
      }

      id = R.id.lotteryRuleRecyclerView;
      RecyclerView lotteryRuleRecyclerView = (RecyclerView) ViewBindings.findChildViewById(id, rootView);
      if (lotteryRuleRecyclerView == null) {
        break missingId;
      }

      id = R.id.lotteryRuleTitle;
      TextView lotteryRuleTitle = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (lotteryRuleTitle == null) {
        break missingId;
      }

      return new DialogLotteryRuleBinding((LinearLayout) rootView, lotteryRuleClose,
          lotteryRuleEmpty, lotteryRuleRecyclerView, lotteryRuleTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
