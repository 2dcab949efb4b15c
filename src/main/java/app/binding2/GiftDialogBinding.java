/*
 * Binds the dialog_gift layout: a RelativeLayout root holding one GiftView found by id. The
 * inflate overloads pass the inflated root to bind. bind either returns a binding holding both
 * views or throws a NullPointerException naming the missing id.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;
import com.cylazo.me.vip.view.GiftView;
import app.util2.ViewBindings;

public final class GiftDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GiftView dialogGiftView;

  private GiftDialogBinding(@NonNull RelativeLayout rootView, @NonNull GiftView dialogGiftView) {
    this.rootView = rootView;
    this.dialogGiftView = dialogGiftView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is forced off during inflation so the parent only supplies layout params. The root
    // is added below when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftDialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup reports its name.
    int id;
    // A null lookup breaks out to the throw after this block. The root is cast to RelativeLayout,
    // so a root of another type throws ClassCastException.
    missingId: {
      id = R.id.dialogGiftView;
      GiftView dialogGiftView = (GiftView) ViewBindings.findChildViewById(id, rootView);
      if (dialogGiftView == null) {
        break missingId;
      }

      return new GiftDialogBinding((RelativeLayout) rootView, dialogGiftView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
