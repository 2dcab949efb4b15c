/*
 * Binds the dialog_stardust_guide layout: a LinearLayout root with seven required children, among
 * them a BtnView, a MaxHeightScrollView and two plain View fields. Every path to an instance runs
 * through bind, which resolves all seven children by id in field order before the private
 * constructor runs. A missing child ends in a NullPointerException naming its id, so a returned
 * binding never holds a partial set of views.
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
import androidx.viewbinding.ViewBinding;

import com.jalvemex.library.view.MaxHeightScrollView;
import com.cylazo.R;
import com.cylazo.view.BtnView;
import app.util2.ViewBindings;

public final class StardustGuideDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BtnView btnView;

  /**
   * Plain View with no cast in bind, so any view class under this id is accepted.
   */
  @NonNull
  public final View closeView;

  @NonNull
  public final TextView contentView;

  /**
   * Like closeView, taken uncast, so its class is not checked.
   */
  @NonNull
  public final View dragView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final MaxHeightScrollView scrollView;

  @NonNull
  public final TextView titleView;

  private StardustGuideDialogBinding(@NonNull LinearLayout rootView, @NonNull BtnView btnView,
      @NonNull View closeView, @NonNull TextView contentView, @NonNull View dragView,
      @NonNull ImageView imageView, @NonNull MaxHeightScrollView scrollView,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.btnView = btnView;
    this.closeView = closeView;
    this.contentView = contentView;
    this.dragView = dragView;
    this.imageView = imageView;
    this.scrollView = scrollView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent: the root stays detached and gets no container layout params.
   */
  @NonNull
  public static StardustGuideDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StardustGuideDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is off, so the parent, when given, only shapes layout params. Attaching happens in
    // addView below, which needs the parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_stardust_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StardustGuideDialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup reports its name.
    int id;
    // The block exits at the first null lookup, so with closeView and titleView both absent only
    // closeView is named. A typed child whose found view has another class fails at its cast with
    // ClassCastException instead.
    missingId: {
      id = R.id.btnView;
      BtnView btnView = (BtnView) ViewBindings.findChildViewById(id, rootView);
      if (btnView == null) {
        break missingId;
      }

      id = R.id.closeView;
      View closeView = ViewBindings.findChildViewById(id, rootView);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.contentView;
      TextView contentView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.dragView;
      View dragView = ViewBindings.findChildViewById(id, rootView);
      if (dragView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      MaxHeightScrollView scrollView = (MaxHeightScrollView) ViewBindings.findChildViewById(id, rootView);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (titleView == null) {
        break missingId;
      }

      return new StardustGuideDialogBinding((LinearLayout) rootView, btnView, closeView,
          contentView, dragView, imageView, scrollView, titleView);
    }
    // id still holds the failed lookup, and getResourceName turns it into the name shown in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
