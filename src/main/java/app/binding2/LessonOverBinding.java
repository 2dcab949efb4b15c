/*
 * Gives typed access to the views of the lesson_over_page layout, whose root is a RelativeLayout.
 * The inflate overloads create the tree and pass the root to bind. bind resolves 25 child ids in a
 * fixed order and takes the root itself as mainView. It then builds an immutable holder whose
 * fields point into that tree. The views include Lottie animations, CircleImageView pictures, an
 * ItemProgressView and an EnableScrollView, all stored by the exact class bind casts them to. Any
 * id that resolves to null ends the lookup and is reported by resource name.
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
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.jalvemex.library.view.CircleImageView;
import com.cylazo.R;
import com.cylazo.course.view.EnableScrollView;
import com.cylazo.main.view.ItemProgressView;

import app.util2.ViewBindings;

/**
 * Each public field refers to a view inside the tree returned by getRoot. None of them is null
 * once bind has returned.
 */
public final class LessonOverBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same reference that bind also stores in mainView.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView alFinished1View;

  @NonNull
  public final LottieAnimationView alFinished2View;

  @NonNull
  public final ImageView backgroundLessonImageView;

  /**
   * Typed as plain View, so bind stores whatever view carries this id without casting it.
   */
  @NonNull
  public final View backgroundUnitAlphaView;

  @NonNull
  public final ImageView backgroundUnitImageView;

  @NonNull
  public final CircleImageView image1View;

  @NonNull
  public final CircleImageView image2View;

  @NonNull
  public final CircleImageView image3View;

  @NonNull
  public final RelativeLayout lesson1View;

  @NonNull
  public final RelativeLayout lesson2View;

  @NonNull
  public final RelativeLayout lesson3View;

  @NonNull
  public final RelativeLayout lessonContentView;

  @NonNull
  public final LinearLayout lessonLayout;

  @NonNull
  public final TextView lessonUnitTitleView;

  @NonNull
  public final CircleImageView lessonUnitView;

  /**
   * Also a plain View with no cast, like backgroundUnitAlphaView.
   */
  @NonNull
  public final View line3View;

  /**
   * Public handle on the root RelativeLayout. getRoot returns the identical reference, so changes
   * made through either one affect the same view.
   */
  @NonNull
  public final RelativeLayout mainView;

  @NonNull
  public final ItemProgressView progress1View;

  @NonNull
  public final EnableScrollView scrollView;

  @NonNull
  public final TextView subTitleView;

  @NonNull
  public final LottieAnimationView svgaImageView;

  @NonNull
  public final TextView title1View;

  @NonNull
  public final TextView title2View;

  @NonNull
  public final TextView title3View;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final LinearLayout unitLayout;

  /**
   * Takes the root and mainView as separate parameters, although bind passes the same
   * RelativeLayout for both.
   */
  private LessonOverBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView alFinished1View, @NonNull LottieAnimationView alFinished2View,
      @NonNull ImageView backgroundLessonImageView, @NonNull View backgroundUnitAlphaView,
      @NonNull ImageView backgroundUnitImageView, @NonNull CircleImageView image1View,
      @NonNull CircleImageView image2View, @NonNull CircleImageView image3View,
      @NonNull RelativeLayout lesson1View, @NonNull RelativeLayout lesson2View,
      @NonNull RelativeLayout lesson3View, @NonNull RelativeLayout lessonContentView,
      @NonNull LinearLayout lessonLayout, @NonNull TextView lessonUnitTitleView,
      @NonNull CircleImageView lessonUnitView, @NonNull View line3View,
      @NonNull RelativeLayout mainView, @NonNull ItemProgressView progress1View,
      @NonNull EnableScrollView scrollView, @NonNull TextView subTitleView,
      @NonNull LottieAnimationView svgaImageView, @NonNull TextView title1View,
      @NonNull TextView title2View, @NonNull TextView title3View, @NonNull TextView titleView,
      @NonNull LinearLayout unitLayout) {
    this.rootView = rootView;
    this.alFinished1View = alFinished1View;
    this.alFinished2View = alFinished2View;
    this.backgroundLessonImageView = backgroundLessonImageView;
    this.backgroundUnitAlphaView = backgroundUnitAlphaView;
    this.backgroundUnitImageView = backgroundUnitImageView;
    this.image1View = image1View;
    this.image2View = image2View;
    this.image3View = image3View;
    this.lesson1View = lesson1View;
    this.lesson2View = lesson2View;
    this.lesson3View = lesson3View;
    this.lessonContentView = lessonContentView;
    this.lessonLayout = lessonLayout;
    this.lessonUnitTitleView = lessonUnitTitleView;
    this.lessonUnitView = lessonUnitView;
    this.line3View = line3View;
    this.mainView = mainView;
    this.progress1View = progress1View;
    this.scrollView = scrollView;
    this.subTitleView = subTitleView;
    this.svgaImageView = svgaImageView;
    this.title1View = title1View;
    this.title2View = title2View;
    this.title3View = title3View;
    this.titleView = titleView;
    this.unitLayout = unitLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is neither attached nor given layout parameters by a
   * container.
   */
  @NonNull
  public static LessonOverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LessonOverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent lets LayoutInflater build layout parameters for the root without attaching
    // it. The addView below then attaches it only on request, and needs a non-null parent when it
    // does.
    View root = inflater.inflate(R.layout.lesson_over_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // All id resolution and type checking happens in bind, so inflated and externally supplied
    // trees go through the same checks.
    return bind(root);
  }

  /**
   * Walks 25 ids in declaration order and reports only the first one missing. For example, if
   * title1View resolves but title2View does not, id equals R.id.title2View at exit. The message
   * names title2View, and title3View, titleView and unitLayout are not looked up.
   */
  @NonNull
  public static LessonOverBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // Each cast assumes the layout puts this id on a view of the named class. A view of another
      // class raises ClassCastException instead of the missing-view error.
      id = R.id.alFinished1View;
      LottieAnimationView alFinished1View =
          (LottieAnimationView) ViewBindings.findChildViewById(id, rootView);
      if (alFinished1View == null) {
        break missingId;
      }

      id = R.id.alFinished2View;
      LottieAnimationView alFinished2View =
          (LottieAnimationView) ViewBindings.findChildViewById(id, rootView);
      if (alFinished2View == null) {
        break missingId;
      }

      id = R.id.backgroundLessonImageView;
      ImageView backgroundLessonImageView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (backgroundLessonImageView == null) {
        break missingId;
      }

      id = R.id.backgroundUnitAlphaView;
      // No cast is needed here because the field type is View.
      View backgroundUnitAlphaView = ViewBindings.findChildViewById(id, rootView);
      if (backgroundUnitAlphaView == null) {
        break missingId;
      }

      id = R.id.backgroundUnitImageView;
      ImageView backgroundUnitImageView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (backgroundUnitImageView == null) {
        break missingId;
      }

      id = R.id.image1View;
      CircleImageView image1View = (CircleImageView) ViewBindings.findChildViewById(id, rootView);
      if (image1View == null) {
        break missingId;
      }

      id = R.id.image2View;
      CircleImageView image2View = (CircleImageView) ViewBindings.findChildViewById(id, rootView);
      if (image2View == null) {
        break missingId;
      }

      id = R.id.image3View;
      CircleImageView image3View = (CircleImageView) ViewBindings.findChildViewById(id, rootView);
      if (image3View == null) {
        break missingId;
      }

      id = R.id.lesson1View;
      RelativeLayout lesson1View = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
      if (lesson1View == null) {
        break missingId;
      }

      id = R.id.lesson2View;
      RelativeLayout lesson2View = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
      if (lesson2View == null) {
        break missingId;
      }

      id = R.id.lesson3View;
      RelativeLayout lesson3View = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
      if (lesson3View == null) {
        break missingId;
      }

      id = R.id.lessonContentView;
      RelativeLayout lessonContentView =
          (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
      if (lessonContentView == null) {
        break missingId;
      }

      id = R.id.lessonLayout;
      LinearLayout lessonLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (lessonLayout == null) {
        break missingId;
      }

      id = R.id.lessonUnitTitleView;
      TextView lessonUnitTitleView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (lessonUnitTitleView == null) {
        break missingId;
      }

      id = R.id.lessonUnitView;
      CircleImageView lessonUnitView =
          (CircleImageView) ViewBindings.findChildViewById(id, rootView);
      if (lessonUnitView == null) {
        break missingId;
      }

      id = R.id.line3View;
      // Like backgroundUnitAlphaView, this one is kept as a plain View.
      View line3View = ViewBindings.findChildViewById(id, rootView);
      if (line3View == null) {
        break missingId;
      }

      // The root layout itself is the main view.
      RelativeLayout mainView = (RelativeLayout) rootView;

      // mainView is taken from the root just above, with no lookup that can fail, so it has no
      // missing-id branch. The lookups resume here with progress1View.
      id = R.id.progress1View;
      ItemProgressView progress1View =
          (ItemProgressView) ViewBindings.findChildViewById(id, rootView);
      if (progress1View == null) {
        break missingId;
      }

      id = R.id.scrollView;
      // Cast to the custom EnableScrollView class. A plain ScrollView carrying this id would fail
      // the cast.
      EnableScrollView scrollView = (EnableScrollView) ViewBindings.findChildViewById(id, rootView);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.subTitleView;
      TextView subTitleView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (subTitleView == null) {
        break missingId;
      }

      id = R.id.svgaImageView;
      // Cast to LottieAnimationView, the same class as alFinished1View and alFinished2View.
      LottieAnimationView svgaImageView =
          (LottieAnimationView) ViewBindings.findChildViewById(id, rootView);
      if (svgaImageView == null) {
        break missingId;
      }

      id = R.id.title1View;
      TextView title1View = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (title1View == null) {
        break missingId;
      }

      id = R.id.title2View;
      TextView title2View = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (title2View == null) {
        break missingId;
      }

      id = R.id.title3View;
      TextView title3View = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (title3View == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.unitLayout;
      LinearLayout unitLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (unitLayout == null) {
        break missingId;
      }

      // Reached only after all 25 lookups succeed. The root is cast again here, so the root and
      // mainView arguments are one object.
      return new LessonOverBinding((RelativeLayout) rootView, alFinished1View, alFinished2View,
          backgroundLessonImageView, backgroundUnitAlphaView, backgroundUnitImageView, image1View,
          image2View, image3View, lesson1View, lesson2View, lesson3View, lessonContentView,
          lessonLayout, lessonUnitTitleView, lessonUnitView, line3View, mainView, progress1View,
          scrollView, subTitleView, svgaImageView, title1View, title2View, title3View, titleView,
          unitLayout);
    }
    // getResourceName maps the failing id to its package:type/entry name. It throws
    // Resources.NotFoundException if the id is not in the resources.
    String missingId = rootView.getResources().getResourceName(id);
    // No holder is created on this path. The views resolved before the failure are left as they
    // are in the tree.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
