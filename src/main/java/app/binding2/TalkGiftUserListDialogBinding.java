/*
 * Binds the dialog_talk_gift_user_list layout, a LinearLayout root with four required children: an
 * ImageView, a RecyclerView, a SwipeRefreshLayout and a TextView. bind finds each by id in that
 * order and stops at the first absent one, throwing a NullPointerException that carries its
 * resource name. Only when all four exist does it call the private constructor. inflate builds the
 * layout and then hands it to bind.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;
import app.util2.ViewBindings;

public final class TalkGiftUserListDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dialogTalkGiftUserListBtn;

  @NonNull
  public final RecyclerView dialogTalkGiftUserListRecyclerView;

  /**
   * Held separately from the RecyclerView. bind looks up both from rootView, so it does not check
   * whether one is nested in the other.
   */
  @NonNull
  public final SwipeRefreshLayout dialogTalkGiftUserListRefreshLayout;

  @NonNull
  public final TextView dialogTalkGiftUserListTitle;

  /**
   * Only bind calls this, after all four lookups returned non-null.
   */
  private TalkGiftUserListDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView dialogTalkGiftUserListBtn,
      @NonNull RecyclerView dialogTalkGiftUserListRecyclerView,
      @NonNull SwipeRefreshLayout dialogTalkGiftUserListRefreshLayout,
      @NonNull TextView dialogTalkGiftUserListTitle) {
    this.rootView = rootView;
    this.dialogTalkGiftUserListBtn = dialogTalkGiftUserListBtn;
    this.dialogTalkGiftUserListRecyclerView = dialogTalkGiftUserListRecyclerView;
    this.dialogTalkGiftUserListRefreshLayout = dialogTalkGiftUserListRefreshLayout;
    this.dialogTalkGiftUserListTitle = dialogTalkGiftUserListTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TalkGiftUserListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the dialog content with no parent attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TalkGiftUserListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root instead of parent. Attaching is then done
    // by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_talk_gift_user_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TalkGiftUserListDialogBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.dialogTalkGiftUserListBtn;
      ImageView dialogTalkGiftUserListBtn = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (dialogTalkGiftUserListBtn == null) {
        break missingId;
      }

      id = R.id.dialogTalkGiftUserListRecyclerView;
      RecyclerView dialogTalkGiftUserListRecyclerView = (RecyclerView) ViewBindings.findChildViewById(id, rootView);
      if (dialogTalkGiftUserListRecyclerView == null) {
        break missingId;
      }

      id = R.id.dialogTalkGiftUserListRefreshLayout;
      // If the refresh layout is absent, id stays at this value and the message names
      // dialogTalkGiftUserListRefreshLayout. The title lookup below is never tried.
      SwipeRefreshLayout dialogTalkGiftUserListRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(id, rootView);
      if (dialogTalkGiftUserListRefreshLayout == null) {
        break missingId;
      }

      id = R.id.dialogTalkGiftUserListTitle;
      TextView dialogTalkGiftUserListTitle = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (dialogTalkGiftUserListTitle == null) {
        break missingId;
      }

      return new TalkGiftUserListDialogBinding((LinearLayout) rootView, dialogTalkGiftUserListBtn,
          dialogTalkGiftUserListRecyclerView, dialogTalkGiftUserListRefreshLayout,
          dialogTalkGiftUserListTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
