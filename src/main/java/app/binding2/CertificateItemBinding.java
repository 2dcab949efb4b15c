/*
 * Wraps the inflated certificate item layout so callers reach its RelativeLayout root and nine
 * child views as typed fields instead of repeated id lookups. Both inflate overloads end in bind.
 * bind finds each required child in a fixed order and builds the binding only when every lookup
 * succeeds; otherwise it throws with the resource name of the first absent id. An instance holds
 * only these final references, so it stays tied to the one view tree it was bound from.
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

/**
 * The type Certificate item binding.
 */
public final class CertificateItemBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The Bg view.
   */
  @NonNull
  public final ImageView bgView;

  /**
   * The Icon view.
   */
  @NonNull
  public final ImageView iconView;

  /**
   * The Level test star 1.
   */
  @NonNull
  public final ImageView levelTestStar1;

  /**
   * The Level test star 2.
   */
  @NonNull
  public final ImageView levelTestStar2;

  /**
   * The Level test star 3.
   */
  @NonNull
  public final ImageView levelTestStar3;

  /**
   * The Level test star 4.
   */
  @NonNull
  public final ImageView levelTestStar4;

  /**
   * The Start layout.
   */
  @NonNull
  public final LinearLayout startLayout;

  /**
   * The Status view.
   */
  @NonNull
  public final TextView statusView;

  /**
   * The Un lock level.
   */
  @NonNull
  public final TextView unLockLevel;

  private CertificateItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bgView,
      @NonNull ImageView iconView, @NonNull ImageView levelTestStar1,
      @NonNull ImageView levelTestStar2, @NonNull ImageView levelTestStar3,
      @NonNull ImageView levelTestStar4, @NonNull LinearLayout startLayout,
      @NonNull TextView statusView, @NonNull TextView unLockLevel) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.iconView = iconView;
    this.levelTestStar1 = levelTestStar1;
    this.levelTestStar2 = levelTestStar2;
    this.levelTestStar3 = levelTestStar3;
    this.levelTestStar4 = levelTestStar4;
    this.startLayout = startLayout;
    this.statusView = statusView;
    this.unLockLevel = unLockLevel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate certificate item binding.
   *
   * @param inflater the inflater
   * @return the certificate item binding
   */
  @NonNull
  public static CertificateItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate certificate item binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the certificate item binding
   */
  @NonNull
  public static CertificateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, because inflate with true would return the parent
    // rather than the layout root that bind needs; the parent still supplies layout params. When
    // attachToParent is true the parent must be non-null, since addView is called on it below.
    View root = inflater.inflate(R.layout.adapter_certificate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind certificate item binding.
   *
   * @param rootView the root view
   * @return the certificate item binding
   */
  @NonNull
  public static CertificateItemBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this labeled block past the return, leaving id set to the view
    // that was absent. For example, with bgView found and iconView absent, id is R.id.iconView at
    // the break, so the message names iconView and the later lookups never run. A child of the
    // wrong type throws ClassCastException at its cast instead of reaching the throw.
    missingId: {
      id = R.id.bgView;
      ImageView bgView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.iconView;
      ImageView iconView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.levelTestStar1;
      ImageView levelTestStar1 = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (levelTestStar1 == null) {
        break missingId;
      }

      id = R.id.levelTestStar2;
      ImageView levelTestStar2 = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (levelTestStar2 == null) {
        break missingId;
      }

      id = R.id.levelTestStar3;
      ImageView levelTestStar3 = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (levelTestStar3 == null) {
        break missingId;
      }

      id = R.id.levelTestStar4;
      ImageView levelTestStar4 = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (levelTestStar4 == null) {
        break missingId;
      }

      id = R.id.startLayout;
      LinearLayout startLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (startLayout == null) {
        break missingId;
      }

      id = R.id.statusView;
      TextView statusView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.unLockLevel;
      TextView unLockLevel = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (unLockLevel == null) {
        break missingId;
      }

      // The root is cast last, so a root that is not a RelativeLayout throws ClassCastException
      // only after every child was found.
      return new CertificateItemBinding((RelativeLayout) rootView, bgView, iconView,
          levelTestStar1, levelTestStar2, levelTestStar3, levelTestStar4, startLayout, statusView,
          unLockLevel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
