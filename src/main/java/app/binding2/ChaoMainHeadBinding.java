/*
 * Gives typed access to the seven child views of the adapter_chao_main_head layout, which has a
 * LinearLayout root. The two inflate overloads create the tree and hand it to bind, and bind can
 * also be called on a view inflated elsewhere. On both paths bind looks up the children in
 * declaration order and either returns a fully populated instance or throws a NullPointerException
 * naming the first id it could not find.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cylazo.R;
import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class ChaoMainHeadBinding implements ViewBinding {
  /**
   * Returned by getRoot as the concrete LinearLayout type, so callers need no cast.
   */
  private final LinearLayout rootView;

  public final ImageView chaoMainHeadEmptyImageView;

  public final TextView chaoMainHeadEmptyTextView;

  public final TextView headAiActionView;

  public final ImageView headAiAvatarView;

  public final LinearLayout headAiContentLayout;

  public final TextView headAiContentView;

  public final LinearLayout headAiSayView;

  private ChaoMainHeadBinding(LinearLayout rootView,
      ImageView chaoMainHeadEmptyImageView, TextView chaoMainHeadEmptyTextView,
      TextView headAiActionView, ImageView headAiAvatarView,
      LinearLayout headAiContentLayout, TextView headAiContentView,
      LinearLayout headAiSayView) {
    this.rootView = rootView;
    this.chaoMainHeadEmptyImageView = chaoMainHeadEmptyImageView;
    this.chaoMainHeadEmptyTextView = chaoMainHeadEmptyTextView;
    this.headAiActionView = headAiActionView;
    this.headAiAvatarView = headAiAvatarView;
    this.headAiContentLayout = headAiContentLayout;
    this.headAiContentView = headAiContentView;
    this.headAiSayView = headAiSayView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ChaoMainHeadBinding inflate(LayoutInflater inflater) {
    // With a null parent the root receives no container layout params and stays detached from any
    // hierarchy.
    return inflate(inflater, null, false);
  }

  public static ChaoMainHeadBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so inflate returns this layout's root rather than parent.
    // Attaching is then done by addView, which requires parent to be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.adapter_chao_main_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ChaoMainHeadBinding bind(View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the constructor call and
    // falling through to the exception while id still holds the id just tried. For example, a
    // missing headAiAvatarView stops the work after four lookups and that id is reported.
    missingId: {
      id = R.id.chaoMainHeadEmptyImageView;
      ImageView chaoMainHeadEmptyImageView =
          (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (chaoMainHeadEmptyImageView == null) {
        break missingId;
      }

      id = R.id.chaoMainHeadEmptyTextView;
      TextView chaoMainHeadEmptyTextView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (chaoMainHeadEmptyTextView == null) {
        break missingId;
      }

      id = R.id.headAiActionView;
      TextView headAiActionView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (headAiActionView == null) {
        break missingId;
      }

      id = R.id.headAiAvatarView;
      ImageView headAiAvatarView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (headAiAvatarView == null) {
        break missingId;
      }

      id = R.id.headAiContentLayout;
      LinearLayout headAiContentLayout =
          (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (headAiContentLayout == null) {
        break missingId;
      }

      id = R.id.headAiContentView;
      TextView headAiContentView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (headAiContentView == null) {
        break missingId;
      }

      id = R.id.headAiSayView;
      LinearLayout headAiSayView = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (headAiSayView == null) {
        break missingId;
      }

      return new ChaoMainHeadBinding((LinearLayout) rootView, chaoMainHeadEmptyImageView,
          chaoMainHeadEmptyTextView, headAiActionView, headAiAvatarView, headAiContentLayout,
          headAiContentView, headAiSayView);
    }
    // getResourceName turns the int id into its package:type/name form for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
