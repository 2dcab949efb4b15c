/*
 * Binds layout_xhz, a LinearLayout-rooted tree with a classify label, title and trView texts, a
 * content LinearLayout, a NestedScrollView, a RecyclerFlowLayout, a CharacterHanZiWriteView and a
 * continue BtnView. inflate produces the tree and passes it to bind, which resolves all eight
 * children in declaration order. The first missing one aborts with a NullPointerException carrying
 * its resource name, so callers never receive a partly filled binding.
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

import com.cylazo.R;
import com.cylazo.character.template.CharacterHanZiWriteView;
import com.cylazo.course.view.RecyclerFlowLayout;
import com.cylazo.view.BtnView;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

/**
 * Every field is final and set once, so a binding stays tied to the single tree it was built from.
 */
public final class WriteExerciseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView classifyLabel;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final BtnView continueBtnView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RecyclerFlowLayout subjectPinyin;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView trView;

  @NonNull
  public final CharacterHanZiWriteView writeView;

  /**
   * Reachable only from bind, after every lookup has passed its null check.
   */
  private WriteExerciseBinding(@NonNull LinearLayout rootView, @NonNull TextView classifyLabel,
      @NonNull LinearLayout contentLayout, @NonNull BtnView continueBtnView,
      @NonNull NestedScrollView scrollView, @NonNull RecyclerFlowLayout subjectPinyin,
      @NonNull TextView title, @NonNull TextView trView,
      @NonNull CharacterHanZiWriteView writeView) {
    this.rootView = rootView;
    this.classifyLabel = classifyLabel;
    this.contentLayout = contentLayout;
    this.continueBtnView = continueBtnView;
    this.scrollView = scrollView;
    this.subjectPinyin = subjectPinyin;
    this.title = title;
    this.trView = trView;
    this.writeView = writeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WriteExerciseBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WriteExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when a parent is given; the parent then only supplies layout
    // params. The addView below needs the parent non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_xhz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WriteExerciseBinding bind(@NonNull View rootView) {
    // Each missing child view jumps to the error below with its id.
    int id;
    // Each lookup overwrites id before searching, so on a break the variable names exactly the
    // view that failed. For example, a missing scrollView leaves subjectPinyin, title, trView and
    // writeView unchecked.
    missingId: {
      id = R.id.classifyLabel;
      TextView classifyLabel = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (classifyLabel == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.continueBtnView;
      BtnView continueBtnView = (BtnView) ViewBindings.findChildViewById(id, rootView);
      if (continueBtnView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(id, rootView);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.subjectPinyin;
      RecyclerFlowLayout subjectPinyin = (RecyclerFlowLayout) ViewBindings.findChildViewById(id, rootView);
      if (subjectPinyin == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (title == null) {
        break missingId;
      }

      id = R.id.trView;
      TextView trView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (trView == null) {
        break missingId;
      }

      id = R.id.writeView;
      // Last lookup: the view with this id must be a CharacterHanZiWriteView, or the cast throws
      // ClassCastException.
      CharacterHanZiWriteView writeView = (CharacterHanZiWriteView) ViewBindings.findChildViewById(id, rootView);
      if (writeView == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; any other root type fails this cast.
      return new WriteExerciseBinding((LinearLayout) rootView, classifyLabel, contentLayout,
          continueBtnView, scrollView, subjectPinyin, title, trView, writeView);
    }
    // Resolves the failed id to its resource name, so the exception text identifies the view
    // rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
