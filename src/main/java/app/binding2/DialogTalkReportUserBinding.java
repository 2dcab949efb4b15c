/*
 * Wraps the view tree of layout dialog_talk_report_user in typed, final references to four of its
 * child views. Either inflate overload builds the tree and passes its root to bind. bind looks
 * each child up by ID in a fixed order and casts it to its widget type. Once all four are found,
 * bind hands them to the private constructor; the first one missing stops it with an exception
 * naming that ID.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylazo.R;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class DialogTalkReportUserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView dialogTalkReportUserBg;

  @NonNull
  public final TextView dialogTalkReportUserCancel;

  @NonNull
  public final EditText dialogTalkReportUserContent;

  @NonNull
  public final TextView dialogTalkReportUserOk;

  /**
   * Private, so bind is the only way to get an instance, and it passes only views it has already
   * checked for null.
   */
  private DialogTalkReportUserBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView dialogTalkReportUserBg, @NonNull TextView dialogTalkReportUserCancel,
      @NonNull EditText dialogTalkReportUserContent, @NonNull TextView dialogTalkReportUserOk) {
    this.rootView = rootView;
    this.dialogTalkReportUserBg = dialogTalkReportUserBg;
    this.dialogTalkReportUserCancel = dialogTalkReportUserCancel;
    this.dialogTalkReportUserContent = dialogTalkReportUserContent;
    this.dialogTalkReportUserOk = dialogTalkReportUserOk;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTalkReportUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTalkReportUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout parameters. Attaching
    // happens separately below, which means bind always receives the inflated layout's own root
    // and not the parent.
    View root = inflater.inflate(R.layout.dialog_talk_report_user, parent, false);
    // attachToParent true needs a non-null parent; with a null parent, addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTalkReportUserBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID in id before its lookup. Breaking out of this labeled block
    // therefore leaves id holding the first required view that was not found, and the code after
    // the block reports that ID.
    missingId: {
      id = R.id.dialogTalkReportUserBg;
      ImageView dialogTalkReportUserBg = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (dialogTalkReportUserBg == null) {
        break missingId;
      }

      id = R.id.dialogTalkReportUserCancel;
      TextView dialogTalkReportUserCancel = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (dialogTalkReportUserCancel == null) {
        break missingId;
      }

      id = R.id.dialogTalkReportUserContent;
      EditText dialogTalkReportUserContent = (EditText) ViewBindings.findChildViewById(id, rootView);
      if (dialogTalkReportUserContent == null) {
        break missingId;
      }

      id = R.id.dialogTalkReportUserOk;
      TextView dialogTalkReportUserOk = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (dialogTalkReportUserOk == null) {
        break missingId;
      }

      return new DialogTalkReportUserBinding((RelativeLayout) rootView, dialogTalkReportUserBg,
          dialogTalkReportUserCancel, dialogTalkReportUserContent, dialogTalkReportUserOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
