/*
 * Binds the adapter_pdt layout, rooted in a LinearLayout, to sixteen required child views, five of
 * them held as plain View. inflate produces the view tree and passes its root to bind, and bind
 * can also take a tree inflated elsewhere. bind resolves the ids one by one in field order,
 * casting each to its declared class. It calls the private constructor only when none is missing.
 * The first absent id ends the lookups and is named in a NullPointerException.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvemex.library.view.RoundedImageView;
import com.cylazo.R;
import com.cylazo.course.playview.PlayViewPDT;
import com.cylazo.course.view.RecyclerFlowLayout;
import com.cylazo.font.FontTextView;
import app.util2.ViewBindings;

/**
 * Fixed once built: all fields are final and the only constructor is private, reached through
 * bind.
 */
public final class PdtItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final FontTextView contentView;

  @NonNull
  public final LinearLayout imageLayout;

  @NonNull
  public final RoundedImageView imageView;

  @NonNull
  public final FrameLayout itemLayout;

  /**
   * This and the other plain View fields are looked up without a cast, so the layout may use any
   * view class at their ids.
   */
  @NonNull
  public final View leftBottomLine;

  @NonNull
  public final View leftTopLine;

  @NonNull
  public final View line;

  @NonNull
  public final RelativeLayout matchLayoutLeft;

  @NonNull
  public final RelativeLayout matchLayoutRight;

  @NonNull
  public final RecyclerFlowLayout pinyinLayout;

  @NonNull
  public final FontTextView pinyinView;

  @NonNull
  public final PlayViewPDT playView;

  @NonNull
  public final View rightBottomLine;

  @NonNull
  public final View rightTopLine;

  @NonNull
  public final FontTextView textView;

  /**
   * Assigns references only; null rejection has already happened in bind.
   */
  private PdtItemBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout contentLayout,
      @NonNull FontTextView contentView, @NonNull LinearLayout imageLayout,
      @NonNull RoundedImageView imageView, @NonNull FrameLayout itemLayout,
      @NonNull View leftBottomLine, @NonNull View leftTopLine, @NonNull View line,
      @NonNull RelativeLayout matchLayoutLeft, @NonNull RelativeLayout matchLayoutRight,
      @NonNull RecyclerFlowLayout pinyinLayout, @NonNull FontTextView pinyinView,
      @NonNull PlayViewPDT playView, @NonNull View rightBottomLine, @NonNull View rightTopLine,
      @NonNull FontTextView textView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.contentView = contentView;
    this.imageLayout = imageLayout;
    this.imageView = imageView;
    this.itemLayout = itemLayout;
    this.leftBottomLine = leftBottomLine;
    this.leftTopLine = leftTopLine;
    this.line = line;
    this.matchLayoutLeft = matchLayoutLeft;
    this.matchLayoutRight = matchLayoutRight;
    this.pinyinLayout = pinyinLayout;
    this.pinyinView = pinyinView;
    this.playView = playView;
    this.rightBottomLine = rightBottomLine;
    this.rightTopLine = rightTopLine;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent and no attaching, so the root gets no parent-generated
   * layout parameters.
   */
  @NonNull
  public static PdtItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdtItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root itself, which bind expects;
    // parent, if given, only supplies layout parameters.
    View root = inflater.inflate(R.layout.adapter_pdt, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before bind, so a failed bind leaves the root already inside parent.
    return bind(root);
  }

  @NonNull
  public static PdtItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is named in the exception.
    int id;
    // Every null result breaks out of this block to the throw below; id is reassigned before each
    // lookup, so at the break it holds the child that failed.
    missingId: {
      id = R.id.contentLayout;
      RelativeLayout contentLayout = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.contentView;
      FontTextView contentView = (FontTextView) ViewBindings.findChildViewById(id, rootView);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.imageLayout;
      LinearLayout imageLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.imageView;
      RoundedImageView imageView = (RoundedImageView) ViewBindings.findChildViewById(id, rootView);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.itemLayout;
      FrameLayout itemLayout = (FrameLayout) ViewBindings.findChildViewById(id, rootView);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.leftBottomLine;
      View leftBottomLine = ViewBindings.findChildViewById(id, rootView);
      if (leftBottomLine == null) {
        break missingId;
      }

      id = R.id.leftTopLine;
      View leftTopLine = ViewBindings.findChildViewById(id, rootView);
      if (leftTopLine == null) {
        break missingId;
      }

      // For example, with contentLayout through leftTopLine present and line missing, id equals
      // R.id.line when the break runs, and the remaining eight lookups are skipped.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(id, rootView);
      if (line == null) {
        break missingId;
      }

      id = R.id.matchLayoutLeft;
      RelativeLayout matchLayoutLeft = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
      if (matchLayoutLeft == null) {
        break missingId;
      }

      id = R.id.matchLayoutRight;
      RelativeLayout matchLayoutRight = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
      if (matchLayoutRight == null) {
        break missingId;
      }

      id = R.id.pinyinLayout;
      RecyclerFlowLayout pinyinLayout = (RecyclerFlowLayout) ViewBindings.findChildViewById(id, rootView);
      if (pinyinLayout == null) {
        break missingId;
      }

      id = R.id.pinyinView;
      FontTextView pinyinView = (FontTextView) ViewBindings.findChildViewById(id, rootView);
      if (pinyinView == null) {
        break missingId;
      }

      id = R.id.playView;
      // A view of another class at this id would throw ClassCastException here instead of the
      // missing-view error.
      PlayViewPDT playView = (PlayViewPDT) ViewBindings.findChildViewById(id, rootView);
      if (playView == null) {
        break missingId;
      }

      id = R.id.rightBottomLine;
      View rightBottomLine = ViewBindings.findChildViewById(id, rootView);
      if (rightBottomLine == null) {
        break missingId;
      }

      id = R.id.rightTopLine;
      View rightTopLine = ViewBindings.findChildViewById(id, rootView);
      if (rightTopLine == null) {
        break missingId;
      }

      id = R.id.textView;
      FontTextView textView = (FontTextView) ViewBindings.findChildViewById(id, rootView);
      if (textView == null) {
        break missingId;
      }

      // Argument order must follow the constructor: many parameters share a type (View,
      // RelativeLayout, FontTextView), so a swap compiles and binds the wrong view to a field.
      return new PdtItemBinding((LinearLayout) rootView, contentLayout, contentView, imageLayout,
          imageView, itemLayout, leftBottomLine, leftTopLine, line, matchLayoutLeft,
          matchLayoutRight, pinyinLayout, pinyinView, playView, rightBottomLine, rightTopLine,
          textView);
    }
    // getResourceName yields the package:type/name string used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
