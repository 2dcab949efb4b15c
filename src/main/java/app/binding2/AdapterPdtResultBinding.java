/*
 * Binds an inflated FrameLayout to fifteen required children and one optional panel. Fourteen of
 * the required ones come in Left and Right pairs of the same types: a RoundedImageView, a
 * FrameLayout, a PlayViewItem, a PlayViewPDT, a RecyclerFlowLayout, a FontTextView and a bottom
 * Space; the fifteenth is a single ptdResultContent LinearLayout. bind resolves the required
 * children in a fixed order and fails on the first missing one, while the constructor looks up
 * ptdResultContentLayout itself and tolerates its absence. Callers can rely on every @NonNull
 * field but must null-check the panel.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;

import com.jalvemex.library.view.RoundedImageView;
import com.cylazo.R;
import com.cylazo.course.playview.PlayViewItem;
import com.cylazo.course.playview.PlayViewPDT;
import com.cylazo.course.view.RecyclerFlowLayout;
import com.cylazo.font.FontTextView;
import app.util2.ViewBindings;

public final class AdapterPdtResultBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundedImageView imageViewLeft;

  @NonNull
  public final FrameLayout imageViewLeftLayout;

  @NonNull
  public final PlayViewItem imageViewLeftPlay;

  @NonNull
  public final RoundedImageView imageViewRight;

  @NonNull
  public final FrameLayout imageViewRightLayout;

  @NonNull
  public final PlayViewItem imageViewRightPlay;

  @NonNull
  public final Space leftBottomEmptyView;

  @NonNull
  public final RecyclerFlowLayout leftPinyinLayout;

  @NonNull
  public final PlayViewPDT playViewLeft;

  @NonNull
  public final PlayViewPDT playViewRight;

  @NonNull
  public final LinearLayout ptdResultContent;

  /** The result panel under the row, half the content's width, shown and hidden on a tap. */
  public final LinearLayout ptdResultContentLayout;

  @NonNull
  public final Space rightBottomEmptyView;

  @NonNull
  public final RecyclerFlowLayout rightPinyinLayout;

  @NonNull
  public final FontTextView trViewLeft;

  @NonNull
  public final FontTextView trViewRight;

  /**
   * Takes fifteen views, not sixteen: the optional panel is resolved here rather than passed in,
   * so its presence never affects whether bind succeeds.
   */
  private AdapterPdtResultBinding(@NonNull FrameLayout rootView,
      @NonNull RoundedImageView imageViewLeft, @NonNull FrameLayout imageViewLeftLayout,
      @NonNull PlayViewItem imageViewLeftPlay, @NonNull RoundedImageView imageViewRight,
      @NonNull FrameLayout imageViewRightLayout, @NonNull PlayViewItem imageViewRightPlay,
      @NonNull Space leftBottomEmptyView, @NonNull RecyclerFlowLayout leftPinyinLayout,
      @NonNull PlayViewPDT playViewLeft, @NonNull PlayViewPDT playViewRight,
      @NonNull LinearLayout ptdResultContent, @NonNull Space rightBottomEmptyView,
      @NonNull RecyclerFlowLayout rightPinyinLayout, @NonNull FontTextView trViewLeft,
      @NonNull FontTextView trViewRight) {
    this.rootView = rootView;
    this.imageViewLeft = imageViewLeft;
    this.imageViewLeftLayout = imageViewLeftLayout;
    this.imageViewLeftPlay = imageViewLeftPlay;
    this.imageViewRight = imageViewRight;
    this.imageViewRightLayout = imageViewRightLayout;
    this.imageViewRightPlay = imageViewRightPlay;
    this.leftBottomEmptyView = leftBottomEmptyView;
    this.leftPinyinLayout = leftPinyinLayout;
    this.playViewLeft = playViewLeft;
    this.playViewRight = playViewRight;
    this.ptdResultContent = ptdResultContent;
    // Looked up under the root with the same helper bind uses, but without a null check. When the
    // layout lacks this id the field stays null, and since it carries no @NonNull, callers must
    // test it before use.
    this.ptdResultContentLayout = ViewBindings.findChildViewById(R.id.ptdResultContentLayout, rootView);
    this.rightBottomEmptyView = rightBottomEmptyView;
    this.rightPinyinLayout = rightPinyinLayout;
    this.trViewLeft = trViewLeft;
    this.trViewRight = trViewRight;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPdtResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes get no container LayoutParams and
    // the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPdtResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the call returns the inflated root. Attaching is done
    // separately, and attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.adapter_pdt_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPdtResultBinding bind(@NonNull View rootView) {
    // id outlives the labelled block, so after any break it names the failed lookup for the
    // message.
    int id;
    missingId: {
      // Each Left view is checked before its Right counterpart, so when both sides of a pair are
      // missing, the left id is the one reported.
      id = R.id.imageViewLeft;
      RoundedImageView imageViewLeft = (RoundedImageView) ViewBindings.findChildViewById(id, rootView);
      if (imageViewLeft == null) {
        break missingId;
      }

      id = R.id.imageViewLeftLayout;
      FrameLayout imageViewLeftLayout = (FrameLayout) ViewBindings.findChildViewById(id, rootView);
      if (imageViewLeftLayout == null) {
        break missingId;
      }

      id = R.id.imageViewLeftPlay;
      // The cast requires a PlayViewItem or a subclass; another class under this id gives
      // ClassCastException, not the missing-view message.
      PlayViewItem imageViewLeftPlay = (PlayViewItem) ViewBindings.findChildViewById(id, rootView);
      if (imageViewLeftPlay == null) {
        break missingId;
      }

      id = R.id.imageViewRight;
      RoundedImageView imageViewRight = (RoundedImageView) ViewBindings.findChildViewById(id, rootView);
      if (imageViewRight == null) {
        break missingId;
      }

      id = R.id.imageViewRightLayout;
      FrameLayout imageViewRightLayout = (FrameLayout) ViewBindings.findChildViewById(id, rootView);
      if (imageViewRightLayout == null) {
        break missingId;
      }

      id = R.id.imageViewRightPlay;
      PlayViewItem imageViewRightPlay = (PlayViewItem) ViewBindings.findChildViewById(id, rootView);
      if (imageViewRightPlay == null) {
        break missingId;
      }

      id = R.id.leftBottomEmptyView;
      // Space here is the androidx.legacy.widget class imported above; a view of a different Space
      // class under this id fails the cast.
      Space leftBottomEmptyView = (Space) ViewBindings.findChildViewById(id, rootView);
      if (leftBottomEmptyView == null) {
        break missingId;
      }

      id = R.id.leftPinyinLayout;
      RecyclerFlowLayout leftPinyinLayout = (RecyclerFlowLayout) ViewBindings.findChildViewById(id, rootView);
      if (leftPinyinLayout == null) {
        break missingId;
      }

      id = R.id.playViewLeft;
      PlayViewPDT playViewLeft = (PlayViewPDT) ViewBindings.findChildViewById(id, rootView);
      if (playViewLeft == null) {
        break missingId;
      }

      id = R.id.playViewRight;
      PlayViewPDT playViewRight = (PlayViewPDT) ViewBindings.findChildViewById(id, rootView);
      if (playViewRight == null) {
        break missingId;
      }

      id = R.id.ptdResultContent;
      // ptdResultContent is required, unlike ptdResultContentLayout, which bind never looks up.
      LinearLayout ptdResultContent = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (ptdResultContent == null) {
        break missingId;
      }

      id = R.id.rightBottomEmptyView;
      Space rightBottomEmptyView = (Space) ViewBindings.findChildViewById(id, rootView);
      if (rightBottomEmptyView == null) {
        break missingId;
      }

      id = R.id.rightPinyinLayout;
      RecyclerFlowLayout rightPinyinLayout = (RecyclerFlowLayout) ViewBindings.findChildViewById(id, rootView);
      if (rightPinyinLayout == null) {
        break missingId;
      }

      id = R.id.trViewLeft;
      FontTextView trViewLeft = (FontTextView) ViewBindings.findChildViewById(id, rootView);
      if (trViewLeft == null) {
        break missingId;
      }

      id = R.id.trViewRight;
      FontTextView trViewRight = (FontTextView) ViewBindings.findChildViewById(id, rootView);
      if (trViewRight == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeed. The root is cast to FrameLayout, so any
      // other root class fails here, and the constructor then resolves the optional panel.
      return new AdapterPdtResultBinding((FrameLayout) rootView, imageViewLeft,
          imageViewLeftLayout, imageViewLeftPlay, imageViewRight, imageViewRightLayout,
          imageViewRightPlay, leftBottomEmptyView, leftPinyinLayout, playViewLeft, playViewRight,
          ptdResultContent, rightBottomEmptyView, rightPinyinLayout, trViewLeft, trViewRight);
    }
    // The message uses the resource name of whichever id was last assigned before the break; if
    // that id is unknown to these resources, getResourceName throws Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
