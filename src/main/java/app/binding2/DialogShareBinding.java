/*
 * Binds the dialog_share layout: a LinearLayout root with nine children, namely four TextViews, a
 * LinearLayout, a GridView, two ImageViews and a PlayViewPDT. bind finds them one at a time in
 * field order and leaves for the error path at the first lookup that returns null, so a returned
 * binding has all nine fields set. The one-argument inflate passes no parent and no attachment to
 * the full overload, which inflates and then calls bind.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.cylazo.R;
import com.cylazo.course.playview.PlayViewPDT;
import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class DialogShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView shareCancel;

  @NonNull
  public final TextView shareContentView;

  @NonNull
  public final LinearLayout shareDataView;

  @NonNull
  public final GridView shareGridView;

  @NonNull
  public final ImageView shareIconView;

  @NonNull
  public final PlayViewPDT sharePlayView;

  @NonNull
  public final ImageView shareQrCodeView;

  @NonNull
  public final TextView shareTipsView;

  @NonNull
  public final TextView shareTitleView;

  /**
   * Arguments are positional and several share a type, so the order must match the fields;
   * swapping two TextView arguments would still compile.
   */
  private DialogShareBinding(@NonNull LinearLayout rootView, @NonNull TextView shareCancel,
      @NonNull TextView shareContentView, @NonNull LinearLayout shareDataView,
      @NonNull GridView shareGridView, @NonNull ImageView shareIconView,
      @NonNull PlayViewPDT sharePlayView, @NonNull ImageView shareQrCodeView,
      @NonNull TextView shareTipsView, @NonNull TextView shareTitleView) {
    this.rootView = rootView;
    this.shareCancel = shareCancel;
    this.shareContentView = shareContentView;
    this.shareDataView = shareDataView;
    this.shareGridView = shareGridView;
    this.shareIconView = shareIconView;
    this.sharePlayView = sharePlayView;
    this.shareQrCodeView = shareQrCodeView;
    this.shareTipsView = shareTipsView;
    this.shareTitleView = shareTitleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only for layout params; attaching is done by the check
    // below, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.dialog_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // The first lookup; if shareCancel is absent, none of the other eight ids is checked.
      id = R.id.shareCancel;
      TextView shareCancel = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (shareCancel == null) {
        break missingId;
      }

      id = R.id.shareContentView;
      TextView shareContentView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (shareContentView == null) {
        break missingId;
      }

      id = R.id.shareDataView;
      LinearLayout shareDataView = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (shareDataView == null) {
        break missingId;
      }

      id = R.id.shareGridView;
      // Cast to GridView; a view of another type under this id throws ClassCastException instead
      // of reaching the null check.
      GridView shareGridView = (GridView) ViewBindings.findChildViewById(id, rootView);
      if (shareGridView == null) {
        break missingId;
      }

      id = R.id.shareIconView;
      ImageView shareIconView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (shareIconView == null) {
        break missingId;
      }

      id = R.id.sharePlayView;
      // The layout must declare this id with PlayViewPDT or a subclass, or the cast fails before
      // the null check can report anything.
      PlayViewPDT sharePlayView = (PlayViewPDT) ViewBindings.findChildViewById(id, rootView);
      if (sharePlayView == null) {
        break missingId;
      }

      id = R.id.shareQrCodeView;
      ImageView shareQrCodeView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (shareQrCodeView == null) {
        break missingId;
      }

      id = R.id.shareTipsView;
      TextView shareTipsView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (shareTipsView == null) {
        break missingId;
      }

      id = R.id.shareTitleView;
      TextView shareTitleView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (shareTitleView == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null; the root is cast last, so a wrong
      // root type surfaces only after every child is found.
      return new DialogShareBinding((LinearLayout) rootView, shareCancel, shareContentView,
          shareDataView, shareGridView, shareIconView, sharePlayView, shareQrCodeView,
          shareTipsView, shareTitleView);
    }
    // Example: if shareGridView and shareTitleView are both missing, id stops at
    // R.id.shareGridView because it comes earlier, and the message names only that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
