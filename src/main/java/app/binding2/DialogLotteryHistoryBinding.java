/*
 * Holds typed references to the ImageView, plain View and RecyclerView of the
 * dialog_lottery_history layout. The inflate overloads inflate the layout and hand its root to
 * bind. bind resolves the three ids in order and throws a NullPointerException naming the first
 * missing one, so only a full match reaches the private constructor.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;

import app.util2.ViewBindings;

public final class DialogLotteryHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView lotteryHistoryClose;

  /**
   * Typed as a plain View, so bind casts nothing here and accepts whatever view class the layout
   * puts at this id.
   */
  @NonNull
  public final View lotteryHistoryEmpty;

  @NonNull
  public final RecyclerView lotteryHistoryRecyclerView;

  private DialogLotteryHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView lotteryHistoryClose, @NonNull View lotteryHistoryEmpty,
      @NonNull RecyclerView lotteryHistoryRecyclerView) {
    this.rootView = rootView;
    this.lotteryHistoryClose = lotteryHistoryClose;
    this.lotteryHistoryEmpty = lotteryHistoryEmpty;
    this.lotteryHistoryRecyclerView = lotteryHistoryRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLotteryHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLotteryHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root, not the parent; a parent, if
    // given, only supplies LayoutParams, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_lottery_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLotteryHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id at the lookup that failed; with lotteryHistoryRecyclerView missing, the
    // message names that id even though the first two views were found.
    missingId: {
      id = R.id.lotteryHistoryClose;
      ImageView lotteryHistoryClose = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (lotteryHistoryClose == null) {
        break missingId;
      }

      id = R.id.lotteryHistoryEmpty;
      View lotteryHistoryEmpty = ViewBindings.findChildViewById(id, rootView);
      if (lotteryHistoryEmpty == null) {
        break missingId;
      }

      id = R.id.lotteryHistoryRecyclerView;
      RecyclerView lotteryHistoryRecyclerView = (RecyclerView) ViewBindings.findChildViewById(id, rootView);
      if (lotteryHistoryRecyclerView == null) {
        break missingId;
      }

      return new DialogLotteryHistoryBinding((LinearLayout) rootView, lotteryHistoryClose,
          lotteryHistoryEmpty, lotteryHistoryRecyclerView);
    }
    // getResourceName turns the numeric id into its resource name for the exception message; an id
    // with no name throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
