/*
 * Wraps the tree inflated from R.layout.dialog_talk_message_template, exposing an ImageView and
 * three TextViews under a RelativeLayout root. The inflate overloads create the tree and delegate
 * to bind, which resolves the four children in field order and constructs the holder only when all
 * of them are present. The two button views share a type, so only the order of constructor
 * arguments keeps them apart.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylazo.R;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class TalkMessageTemplateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView dialogTalkTemplateBgView;

  @NonNull
  public final TextView dialogTalkTemplateBtn1;

  @NonNull
  public final TextView dialogTalkTemplateBtn2;

  @NonNull
  public final TextView dialogTalkTemplateMessage;

  private TalkMessageTemplateBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView dialogTalkTemplateBgView, @NonNull TextView dialogTalkTemplateBtn1,
      @NonNull TextView dialogTalkTemplateBtn2, @NonNull TextView dialogTalkTemplateMessage) {
    this.rootView = rootView;
    this.dialogTalkTemplateBgView = dialogTalkTemplateBgView;
    this.dialogTalkTemplateBtn1 = dialogTalkTemplateBtn1;
    this.dialogTalkTemplateBtn2 = dialogTalkTemplateBtn2;
    this.dialogTalkTemplateMessage = dialogTalkTemplateMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TalkMessageTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TalkMessageTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the attach flag false returns the layout root, not parent, so bind receives
    // the view it casts; parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_talk_message_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TalkMessageTemplateBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Example: if the background view is absent, id still holds R.id.dialogTalkTemplateBgView,
      // the three TextView lookups are skipped, and the message names that id.
      id = R.id.dialogTalkTemplateBgView;
      ImageView dialogTalkTemplateBgView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (dialogTalkTemplateBgView == null) {
        break missingId;
      }

      id = R.id.dialogTalkTemplateBtn1;
      TextView dialogTalkTemplateBtn1 = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (dialogTalkTemplateBtn1 == null) {
        break missingId;
      }

      // Btn1 and Btn2 must each resolve under their own id; finding one does not stand in for the
      // other.
      id = R.id.dialogTalkTemplateBtn2;
      TextView dialogTalkTemplateBtn2 = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (dialogTalkTemplateBtn2 == null) {
        break missingId;
      }

      id = R.id.dialogTalkTemplateMessage;
      TextView dialogTalkTemplateMessage = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (dialogTalkTemplateMessage == null) {
        break missingId;
      }

      // The RelativeLayout cast of the root runs only after all four children resolve, so a wrong
      // root type shows up as ClassCastException rather than the missing-view message.
      return new TalkMessageTemplateBinding((RelativeLayout) rootView, dialogTalkTemplateBgView,
          dialogTalkTemplateBtn1, dialogTalkTemplateBtn2, dialogTalkTemplateMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
