/*
 * Binds the adapter_lottery_rule layout, a LinearLayout root holding two required TextViews for
 * content and title. inflate creates the tree and passes the root to bind. bind looks up content
 * before title and throws, naming the first one absent. Otherwise it returns a binding whose final
 * fields hold both views.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;

import app.util2.ViewBindings;

public final class LotteryRuleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lotteryRuleContent;

  @NonNull
  public final TextView lotteryRuleTitle;

  private LotteryRuleBinding(@NonNull LinearLayout rootView, @NonNull TextView lotteryRuleContent,
      @NonNull TextView lotteryRuleTitle) {
    this.rootView = rootView;
    this.lotteryRuleContent = lotteryRuleContent;
    this.lotteryRuleTitle = lotteryRuleTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LotteryRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LotteryRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the returned view as the layout root. It is added to parent below
    // only on request, and then parent must not be null.
    View root = inflater.inflate(R.layout.adapter_lottery_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LotteryRuleBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    // If lotteryRuleContent is missing, the title is never looked up, and the exception names the
    // content id even when both are absent.
    missingId: {
      id = R.id.lotteryRuleContent;
      TextView lotteryRuleContent = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (lotteryRuleContent == null) {
        break missingId;
      }

      id = R.id.lotteryRuleTitle;
      TextView lotteryRuleTitle = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (lotteryRuleTitle == null) {
        break missingId;
      }

      return new LotteryRuleBinding((LinearLayout) rootView, lotteryRuleContent, lotteryRuleTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
