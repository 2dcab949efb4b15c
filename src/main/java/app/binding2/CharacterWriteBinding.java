/*
 * Binds the views of the layout_character_write layout to typed fields so callers can reach them
 * without repeated lookups. Both inflate overloads inflate that layout and pass the root to bind.
 * bind looks up the eight required children by id in a fixed order and builds the instance through
 * the private constructor only after every lookup succeeds. A missing child stops the sequence and
 * surfaces as a NullPointerException naming its resource, so a returned binding has every field
 * non-null.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;
import com.cylazo.character.template.CharacterHanZiWriteView;
import com.cylazo.course.playview.PlayViewItem;
import com.cylazo.font.FontTextView;
import com.cylazo.view.BtnView;
import app.util2.ViewBindings;

public final class CharacterWriteBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot, whose return type is narrowed to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BtnView btnContinueView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final FontTextView pinyinView;

  @NonNull
  public final PlayViewItem playView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView title;

  @NonNull
  public final FontTextView translationView;

  @NonNull
  public final CharacterHanZiWriteView writeView;

  /**
   * Private so that instances come only from bind, which has already checked each argument; the
   * constructor stores them without further checks.
   */
  private CharacterWriteBinding(@NonNull LinearLayout rootView,
      @NonNull BtnView btnContinueView, @NonNull LinearLayout contentLayout,
      @NonNull FontTextView pinyinView, @NonNull PlayViewItem playView,
      @NonNull NestedScrollView scrollView, @NonNull TextView title,
      @NonNull FontTextView translationView, @NonNull CharacterHanZiWriteView writeView) {
    this.rootView = rootView;
    this.btnContinueView = btnContinueView;
    this.contentLayout = contentLayout;
    this.pinyinView = pinyinView;
    this.playView = playView;
    this.scrollView = scrollView;
    this.title = title;
    this.translationView = translationView;
    this.writeView = writeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CharacterWriteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CharacterWriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the inflater uses parent only to build layout params
    // and the view is added by hand below; parent must be non-null when attachToParent is true, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_character_write, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CharacterWriteBinding bind(@NonNull View rootView) {
    // id holds the lookup being attempted, so an early exit from the block leaves it naming the
    // first missing view; for example, if pinyinView is absent the message reports pinyinView and
    // the five later lookups never run.
    int id;
    missingId: {
      id = R.id.btnContinueView;
      BtnView btnContinueView = (BtnView) ViewBindings.findChildViewById(id, rootView);
      if (btnContinueView == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.pinyinView;
      FontTextView pinyinView = (FontTextView) ViewBindings.findChildViewById(id, rootView);
      if (pinyinView == null) {
        break missingId;
      }

      id = R.id.playView;
      PlayViewItem playView = (PlayViewItem) ViewBindings.findChildViewById(id, rootView);
      if (playView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(id, rootView);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (title == null) {
        break missingId;
      }

      id = R.id.translationView;
      FontTextView translationView = (FontTextView) ViewBindings.findChildViewById(id, rootView);
      if (translationView == null) {
        break missingId;
      }

      id = R.id.writeView;
      CharacterHanZiWriteView writeView = (CharacterHanZiWriteView) ViewBindings.findChildViewById(id, rootView);
      if (writeView == null) {
        break missingId;
      }

      // The root is cast only after all eight lookups succeed; a root that is not a LinearLayout
      // throws ClassCastException here instead.
      return new CharacterWriteBinding((LinearLayout) rootView, btnContinueView, contentLayout,
          pinyinView, playView, scrollView, title, translationView, writeView);
    }
    // Reached only by a break; converts the integer id into its resource name so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
