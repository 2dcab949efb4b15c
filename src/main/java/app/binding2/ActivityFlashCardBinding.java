/*
 * Wraps an inflated 'activity_flash_card' view tree in an object whose final fields hold its 17
 * required child views, so callers reach them without repeated lookups. Both inflate overloads end
 * in bind, which is also the entry point for a tree inflated elsewhere. bind looks up each id,
 * stops at the first miss and throws, and calls the private constructor only when all are found. A
 * binding therefore exists only with every field set, and no field changes after construction.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;

import app.util2.ViewBindings;

/**
 * View binding for layout 'activity_flash_card'.
 */
public final class ActivityFlashCardBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind casts the view it is given to RelativeLayout
   * before it reaches this field.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView actionImage;

  @NonNull
  public final ImageView actionMoreView;

  @NonNull
  public final ImageView actionPinyin;

  @NonNull
  public final ImageView actionStop;

  @NonNull
  public final LinearLayout coinLayout;

  @NonNull
  public final TextView coinNumber;

  @NonNull
  public final ImageView comboView;

  @NonNull
  public final FrameLayout contentView;

  @NonNull
  public final LinearLayout flashCardBottomBtnLayout;

  @NonNull
  public final TextView knowNView;

  @NonNull
  public final TextView knowYView;

  @NonNull
  public final FrameLayout mainLayout;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final RelativeLayout titlePageLayout;

  @NonNull
  public final TextView wordCurrentView;

  @NonNull
  public final LinearLayout wordPageNumberLayout;

  @NonNull
  public final TextView wordSizeView;

  private ActivityFlashCardBinding(@NonNull RelativeLayout rootView, @NonNull ImageView actionImage, @NonNull ImageView actionMoreView, @NonNull ImageView actionPinyin, @NonNull ImageView actionStop, @NonNull LinearLayout coinLayout, @NonNull TextView coinNumber, @NonNull ImageView comboView, @NonNull FrameLayout contentView, @NonNull LinearLayout flashCardBottomBtnLayout, @NonNull TextView knowNView, @NonNull TextView knowYView, @NonNull FrameLayout mainLayout, @NonNull SeekBar seekBar, @NonNull RelativeLayout titlePageLayout, @NonNull TextView wordCurrentView, @NonNull LinearLayout wordPageNumberLayout, @NonNull TextView wordSizeView) {
    this.rootView = rootView;
    this.actionImage = actionImage;
    this.actionMoreView = actionMoreView;
    this.actionPinyin = actionPinyin;
    this.actionStop = actionStop;
    this.coinLayout = coinLayout;
    this.coinNumber = coinNumber;
    this.comboView = comboView;
    this.contentView = contentView;
    this.flashCardBottomBtnLayout = flashCardBottomBtnLayout;
    this.knowNView = knowNView;
    this.knowYView = knowYView;
    this.mainLayout = mainLayout;
    this.seekBar = seekBar;
    this.titlePageLayout = titlePageLayout;
    this.wordCurrentView = wordCurrentView;
    this.wordPageNumberLayout = wordPageNumberLayout;
    this.wordSizeView = wordSizeView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and false, so the root's XML layout
   * attributes are not resolved against any container.
   */
  @NonNull
  public static ActivityFlashCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because it is dereferenced to add the
   * root.
   */
  @NonNull
  public static ActivityFlashCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated layout's own root, which bind needs; with
    // true the inflater would return the parent instead, and attaching is done by the explicit
    // addView below.
    View root = inflater.inflate(R.layout.activity_flash_card, parent, false);
    // Attaching happens before bind, so the root is already in the parent even if bind then throws
    // for a missing view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each id in turn under rootView; a null result breaks out of the labeled block with id
   * still naming that view. For example, if actionStop is absent, the first three lookups succeed,
   * id is set to R.id.actionStop, the remaining thirteen lookups are skipped, and the message
   * names actionStop.
   */
  @NonNull
  public static ActivityFlashCardBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; on a miss it names the view in the message.
    int id;
    // The block ends in a return, so the statements after it run only when a lookup has broken
    // out.
    missingId: {
      id = R.id.actionImage;
      // A view that has this id but another class fails at this cast with ClassCastException, not
      // with the missing-view exception; the same holds for each cast in this block.
      ImageView actionImage = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (actionImage == null) {
        break missingId;
      }

      id = R.id.actionMoreView;
      ImageView actionMoreView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (actionMoreView == null) {
        break missingId;
      }

      id = R.id.actionPinyin;
      ImageView actionPinyin = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (actionPinyin == null) {
        break missingId;
      }

      id = R.id.actionStop;
      ImageView actionStop = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (actionStop == null) {
        break missingId;
      }

      id = R.id.coinLayout;
      LinearLayout coinLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (coinLayout == null) {
        break missingId;
      }

      id = R.id.coinNumber;
      TextView coinNumber = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (coinNumber == null) {
        break missingId;
      }

      id = R.id.comboView;
      ImageView comboView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (comboView == null) {
        break missingId;
      }

      id = R.id.contentView;
      FrameLayout contentView = (FrameLayout) ViewBindings.findChildViewById(id, rootView);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.flashCardBottomBtnLayout;
      LinearLayout flashCardBottomBtnLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (flashCardBottomBtnLayout == null) {
        break missingId;
      }

      id = R.id.knowNView;
      TextView knowNView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (knowNView == null) {
        break missingId;
      }

      id = R.id.knowYView;
      TextView knowYView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (knowYView == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      FrameLayout mainLayout = (FrameLayout) ViewBindings.findChildViewById(id, rootView);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = (SeekBar) ViewBindings.findChildViewById(id, rootView);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.titlePageLayout;
      RelativeLayout titlePageLayout = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
      if (titlePageLayout == null) {
        break missingId;
      }

      id = R.id.wordCurrentView;
      TextView wordCurrentView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (wordCurrentView == null) {
        break missingId;
      }

      id = R.id.wordPageNumberLayout;
      LinearLayout wordPageNumberLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (wordPageNumberLayout == null) {
        break missingId;
      }

      id = R.id.wordSizeView;
      TextView wordSizeView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (wordSizeView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the tree's root is not a RelativeLayout.
      return new ActivityFlashCardBinding((RelativeLayout) rootView, actionImage, actionMoreView, actionPinyin, actionStop, coinLayout, coinNumber, comboView, contentView, flashCardBottomBtnLayout, knowNView, knowYView, mainLayout, seekBar, titlePageLayout, wordCurrentView, wordPageNumberLayout, wordSizeView);
    }
    // getResourceName turns the numeric id into its full "package:type/entry" name so the message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
