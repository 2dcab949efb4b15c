/*
 * Binds the layout_translation layout, whose root is a FrameLayout, to eight children: five
 * LinearLayouts, two TextViews and an ImageView. Both inflate overloads create the tree and pass
 * it to bind, which checks each child in turn and throws on the first one missing. A returned
 * binding therefore holds a non-null reference for every field, read as plain fields after that.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;
import app.util2.ViewBindings;

public final class TranslationBinding implements ViewBinding {
  /**
   * Private; callers get the root only through getRoot, already typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Five of the fields are typed LinearLayout, so the views under those IDs must be LinearLayouts
   * or subclasses, or the cast in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout translationAction;

  @NonNull
  public final LinearLayout translationContent;

  @NonNull
  public final TextView translationLang;

  @NonNull
  public final LinearLayout translationLangLayout;

  @NonNull
  public final LinearLayout translationList;

  @NonNull
  public final LinearLayout translationLoading;

  @NonNull
  public final TextView translationMessage;

  @NonNull
  public final ImageView translationReloadIcon;

  /**
   * Private, so every instance comes from bind with all nine arguments checked for null first.
   */
  private TranslationBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout translationAction, @NonNull LinearLayout translationContent,
      @NonNull TextView translationLang, @NonNull LinearLayout translationLangLayout,
      @NonNull LinearLayout translationList, @NonNull LinearLayout translationLoading,
      @NonNull TextView translationMessage, @NonNull ImageView translationReloadIcon) {
    this.rootView = rootView;
    this.translationAction = translationAction;
    this.translationContent = translationContent;
    this.translationLang = translationLang;
    this.translationLangLayout = translationLangLayout;
    this.translationList = translationList;
    this.translationLoading = translationLoading;
    this.translationMessage = translationMessage;
    this.translationReloadIcon = translationReloadIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TranslationBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root; without a parent the root's layout_ attributes are not turned into
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TranslationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so that bind receives the new root and not the parent; attaching
    // is done by addView when requested.
    View root = inflater.inflate(R.layout.layout_translation, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TranslationBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so whichever check breaks out leaves the failing ID in it for
    // the message after the block.
    missingId: {
      id = R.id.translationAction;
      LinearLayout translationAction = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (translationAction == null) {
        break missingId;
      }

      id = R.id.translationContent;
      LinearLayout translationContent = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (translationContent == null) {
        break missingId;
      }

      id = R.id.translationLang;
      TextView translationLang = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (translationLang == null) {
        break missingId;
      }

      id = R.id.translationLangLayout;
      LinearLayout translationLangLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (translationLangLayout == null) {
        break missingId;
      }

      id = R.id.translationList;
      LinearLayout translationList = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (translationList == null) {
        break missingId;
      }

      id = R.id.translationLoading;
      LinearLayout translationLoading = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (translationLoading == null) {
        break missingId;
      }

      id = R.id.translationMessage;
      TextView translationMessage = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (translationMessage == null) {
        break missingId;
      }

      // translationReloadIcon is checked last, so it is reported only when the other seven
      // children were all found.
      id = R.id.translationReloadIcon;
      ImageView translationReloadIcon = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (translationReloadIcon == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a FrameLayout.
      return new TranslationBinding((FrameLayout) rootView, translationAction, translationContent,
          translationLang, translationLangLayout, translationList, translationLoading,
          translationMessage, translationReloadIcon);
    }
    // getResourceName turns the failing ID into a package:type/name string; it throws
    // Resources.NotFoundException itself if the ID is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
