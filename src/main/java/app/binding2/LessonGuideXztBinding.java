/*
 * Gives typed access to the twelve required children of the lesson guide layout, whose root is a
 * FrameLayout. inflate builds the tree from the layout resource, optionally attaches it to a
 * parent, and hands the root to bind. bind can also be called directly on a view inflated
 * elsewhere. It resolves the children one ID at a time, and a binding exists only if every lookup
 * succeeds; otherwise a NullPointerException names the first missing ID. All fields are final and
 * set once in the private constructor.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.cylazo.R;
import com.cylazo.view.BtnView;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

/**
 * View Binding 类，用于操作 <code>layout_lesson_guide_xzt.xml</code>
 */
public final class LessonGuideXztBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView contentView;

  @NonNull
  public final BtnView continueView;

  @NonNull
  public final LinearLayout itemBottomLayout;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView pinyinView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LinearLayout subjectLayout;

  /**
   * Typed as a plain View because bind casts it to nothing narrower, so only View methods are
   * available on it.
   */
  @NonNull
  public final View submitHeightView;

  /**
   * One of two Lottie views in this layout; bind keeps them apart only by their distinct IDs.
   */
  @NonNull
  public final LottieAnimationView successSvgaImageView;

  @NonNull
  public final LottieAnimationView svgaImageView;

  @NonNull
  public final TextView textView;

  /**
   * Parameters follow the same order as the lookups in bind. Several share a type (four
   * LinearLayouts, three TextViews, two Lottie views), so the compiler cannot catch a swapped
   * argument, and a swap would silently bind the wrong view.
   */
  private LessonGuideXztBinding(@NonNull FrameLayout rootView, @NonNull TextView contentView,
      @NonNull BtnView continueView, @NonNull LinearLayout itemBottomLayout,
      @NonNull LinearLayout itemLayout, @NonNull LinearLayout mainLayout,
      @NonNull TextView pinyinView, @NonNull ScrollView scrollView,
      @NonNull LinearLayout subjectLayout, @NonNull View submitHeightView,
      @NonNull LottieAnimationView successSvgaImageView,
      @NonNull LottieAnimationView svgaImageView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.continueView = continueView;
    this.itemBottomLayout = itemBottomLayout;
    this.itemLayout = itemLayout;
    this.mainLayout = mainLayout;
    this.pinyinView = pinyinView;
    this.scrollView = scrollView;
    this.subjectLayout = subjectLayout;
    this.submitHeightView = submitHeightView;
    this.successSvgaImageView = successSvgaImageView;
    this.svgaImageView = svgaImageView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LessonGuideXztBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LessonGuideXztBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated without attaching so that attachment, when requested, happens through
    // addView. With a null parent the root gets no layout parameters from a parent, and setting
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_lesson_guide_xzt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LessonGuideXztBinding bind(@NonNull View rootView) {
    // The last looked-up ID is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.contentView;
      // Each lookup stores its ID before searching, so on a miss the labelled break leaves id at
      // the failing child. For example, if only pinyinView is absent, the five earlier lookups
      // succeed and the thrown message names pinyinView.
      TextView contentView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.continueView;
      BtnView continueView = (BtnView) ViewBindings.findChildViewById(id, rootView);
      if (continueView == null) {
        break missingId;
      }

      id = R.id.itemBottomLayout;
      LinearLayout itemBottomLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (itemBottomLayout == null) {
        break missingId;
      }

      id = R.id.itemLayout;
      LinearLayout itemLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      LinearLayout mainLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.pinyinView;
      TextView pinyinView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (pinyinView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(id, rootView);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.subjectLayout;
      LinearLayout subjectLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (subjectLayout == null) {
        break missingId;
      }

      id = R.id.submitHeightView;
      // No cast is applied, so a view of any type with this ID satisfies the lookup.
      View submitHeightView = ViewBindings.findChildViewById(id, rootView);
      if (submitHeightView == null) {
        break missingId;
      }

      id = R.id.successSvgaImageView;
      LottieAnimationView successSvgaImageView =
          (LottieAnimationView) ViewBindings.findChildViewById(id, rootView);
      if (successSvgaImageView == null) {
        break missingId;
      }

      id = R.id.svgaImageView;
      LottieAnimationView svgaImageView =
          (LottieAnimationView) ViewBindings.findChildViewById(id, rootView);
      if (svgaImageView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (textView == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null; the root cast fails with
      // ClassCastException if the bound view is not a FrameLayout.
      return new LessonGuideXztBinding((FrameLayout) rootView, contentView, continueView,
          itemBottomLayout, itemLayout, mainLayout, pinyinView, scrollView, subjectLayout,
          submitHeightView, successSvgaImageView, svgaImageView, textView);
    }
    // getResourceName gives the full package:type/entry form of the missed ID, which becomes the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
