/*
 * Binds the dialog_vip_time layout, a RelativeLayout root with twelve required children: three
 * ImageViews, eight TextViews and one LinearLayout. inflate creates the tree and hands it to bind.
 * bind searches the twelve IDs in field order and constructs the binding only when every one is
 * found. A missing view stops the search with a NullPointerException naming that ID, so a layout
 * edit that drops a view shows up on the first bind rather than on first use.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylazo.R;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class VipTimeDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView vipTimeBg;

  @NonNull
  public final ImageView vipTimeCircle;

  @NonNull
  public final TextView vipTimeCircleLabel;

  @NonNull
  public final TextView vipTimeCircleTitle;

  @NonNull
  public final TextView vipTimeLabel;

  @NonNull
  public final TextView vipTimeLabelView;

  @NonNull
  public final LinearLayout vipTimeLeftContent;

  @NonNull
  public final TextView vipTimeLeftView;

  @NonNull
  public final TextView vipTimeOff;

  @NonNull
  public final TextView vipTimePlusBtn;

  @NonNull
  public final TextView vipTimeTitle;

  @NonNull
  public final ImageView vitTimeClose;

  /**
   * Takes all thirteen views by position, so this order must match the call at the end of bind;
   * since most are TextViews, a swap would still compile but wire the wrong view to a field.
   */
  private VipTimeDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView vipTimeBg,
      @NonNull ImageView vipTimeCircle, @NonNull TextView vipTimeCircleLabel,
      @NonNull TextView vipTimeCircleTitle, @NonNull TextView vipTimeLabel,
      @NonNull TextView vipTimeLabelView, @NonNull LinearLayout vipTimeLeftContent,
      @NonNull TextView vipTimeLeftView, @NonNull TextView vipTimeOff,
      @NonNull TextView vipTimePlusBtn, @NonNull TextView vipTimeTitle,
      @NonNull ImageView vitTimeClose) {
    this.rootView = rootView;
    this.vipTimeBg = vipTimeBg;
    this.vipTimeCircle = vipTimeCircle;
    this.vipTimeCircleLabel = vipTimeCircleLabel;
    this.vipTimeCircleTitle = vipTimeCircleTitle;
    this.vipTimeLabel = vipTimeLabel;
    this.vipTimeLabelView = vipTimeLabelView;
    this.vipTimeLeftContent = vipTimeLeftContent;
    this.vipTimeLeftView = vipTimeLeftView;
    this.vipTimeOff = vipTimeOff;
    this.vipTimePlusBtn = vipTimePlusBtn;
    this.vipTimeTitle = vipTimeTitle;
    this.vitTimeClose = vitTimeClose;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipTimeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipTimeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the layout root; attachToParent true needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.dialog_vip_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipTimeDialogBinding bind(@NonNull View rootView) {
    int id;
    // Every step writes id before searching, so on a break id names the view that failed. Example:
    // with vipTimeLeftContent missing, the six lookups before it succeed, id becomes
    // R.id.vipTimeLeftContent, and the last five are skipped.
    missingId: {
      id = R.id.vipTimeBg;
      ImageView vipTimeBg = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (vipTimeBg == null) {
        break missingId;
      }

      id = R.id.vipTimeCircle;
      ImageView vipTimeCircle = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (vipTimeCircle == null) {
        break missingId;
      }

      id = R.id.vipTimeCircleLabel;
      TextView vipTimeCircleLabel = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (vipTimeCircleLabel == null) {
        break missingId;
      }

      id = R.id.vipTimeCircleTitle;
      TextView vipTimeCircleTitle = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (vipTimeCircleTitle == null) {
        break missingId;
      }

      id = R.id.vipTimeLabel;
      TextView vipTimeLabel = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (vipTimeLabel == null) {
        break missingId;
      }

      id = R.id.vipTimeLabelView;
      TextView vipTimeLabelView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (vipTimeLabelView == null) {
        break missingId;
      }

      id = R.id.vipTimeLeftContent;
      // This is the only LinearLayout lookup; a view under this ID of another type throws
      // ClassCastException rather than the missing-ID error.
      LinearLayout vipTimeLeftContent = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (vipTimeLeftContent == null) {
        break missingId;
      }

      id = R.id.vipTimeLeftView;
      TextView vipTimeLeftView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (vipTimeLeftView == null) {
        break missingId;
      }

      id = R.id.vipTimeOff;
      TextView vipTimeOff = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (vipTimeOff == null) {
        break missingId;
      }

      id = R.id.vipTimePlusBtn;
      TextView vipTimePlusBtn = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (vipTimePlusBtn == null) {
        break missingId;
      }

      id = R.id.vipTimeTitle;
      TextView vipTimeTitle = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (vipTimeTitle == null) {
        break missingId;
      }

      id = R.id.vitTimeClose;
      ImageView vitTimeClose = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (vitTimeClose == null) {
        break missingId;
      }

      // The root is cast only after all twelve lookups, so a wrong root type surfaces as
      // ClassCastException after the full search.
      return new VipTimeDialogBinding((RelativeLayout) rootView, vipTimeBg, vipTimeCircle,
          vipTimeCircleLabel, vipTimeCircleTitle, vipTimeLabel, vipTimeLabelView, vipTimeLeftContent,
          vipTimeLeftView, vipTimeOff, vipTimePlusBtn, vipTimeTitle, vitTimeClose);
    }
    // getResourceName turns the int ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
