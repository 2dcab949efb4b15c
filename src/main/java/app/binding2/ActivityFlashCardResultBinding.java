/*
 * Wraps an inflated 'activity_flash_card_result' tree, holding 19 required child views plus one
 * nested binding for the included top bar. The inflate overloads build the tree and pass it to
 * bind, which resolves every id in alphabetical order and constructs the object only when all are
 * present. The top bar differs from the rest: its root is found by id like the others, and then
 * TopBarDarkBinding.bind builds a second binding over that subtree, so a caller reaches those
 * views through topBarLayout rather than directly. Any missing view ends in a NullPointerException
 * naming the first id that failed.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;
import com.cylazo.course.view.FloatStarView;
import com.cylazo.course.view.LockPageView;
import com.cylazo.course.view.ProgressTextView;
import com.cylazo.course.view.RunningTextView;
import com.cylazo.course.view.StudyTimeView;

import app.util2.ViewBindings;

/**
 * View binding for layout 'activity_flash_card_result'.
 */
public final class ActivityFlashCardResultBinding implements ViewBinding {
  /**
   * Root of the whole tree; the included top bar's root sits somewhere below it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RunningTextView accuracyTextView;

  @NonNull
  public final RunningTextView accuracyTextView2;

  @NonNull
  public final TextView clickContinueView;

  @NonNull
  public final TextView content;

  @NonNull
  public final LinearLayout defaultTableLayout;

  @NonNull
  public final LinearLayout expLayout;

  @NonNull
  public final LinearLayout knowTableLayout;

  @NonNull
  public final LockPageView lockPageView;

  @NonNull
  public final ProgressTextView nextOne;

  @NonNull
  public final RecyclerView recyclerViewWord;

  @NonNull
  public final LinearLayout resultYbContent;

  @NonNull
  public final RunningTextView runningTextView;

  @NonNull
  public final RunningTextView runningTextView2;

  @NonNull
  public final FloatStarView startView;

  @NonNull
  public final StudyTimeView studyTimeView;

  @NonNull
  public final LinearLayout themeLayout;

  @NonNull
  public final ImageView titleImage;

  /**
   * A binding object, not a view; its own getRoot gives the view found under R.id.topBarLayout.
   */
  @NonNull
  public final TopBarDarkBinding topBarLayout;

  @NonNull
  public final TextView wordTitle;

  @NonNull
  public final RunningTextView ybTotal;

  /**
   * Called only from bind once all lookups and the nested bind have succeeded, so every argument
   * is non-null.
   */
  private ActivityFlashCardResultBinding(@NonNull RelativeLayout rootView, @NonNull RunningTextView accuracyTextView, @NonNull RunningTextView accuracyTextView2, @NonNull TextView clickContinueView, @NonNull TextView content, @NonNull LinearLayout defaultTableLayout, @NonNull LinearLayout expLayout, @NonNull LinearLayout knowTableLayout, @NonNull LockPageView lockPageView, @NonNull ProgressTextView nextOne, @NonNull RecyclerView recyclerViewWord, @NonNull LinearLayout resultYbContent, @NonNull RunningTextView runningTextView, @NonNull RunningTextView runningTextView2, @NonNull FloatStarView startView, @NonNull StudyTimeView studyTimeView, @NonNull LinearLayout themeLayout, @NonNull ImageView titleImage, @NonNull TopBarDarkBinding topBarLayout, @NonNull TextView wordTitle, @NonNull RunningTextView ybTotal) {
    this.rootView = rootView;
    this.accuracyTextView = accuracyTextView;
    this.accuracyTextView2 = accuracyTextView2;
    this.clickContinueView = clickContinueView;
    this.content = content;
    this.defaultTableLayout = defaultTableLayout;
    this.expLayout = expLayout;
    this.knowTableLayout = knowTableLayout;
    this.lockPageView = lockPageView;
    this.nextOne = nextOne;
    this.recyclerViewWord = recyclerViewWord;
    this.resultYbContent = resultYbContent;
    this.runningTextView = runningTextView;
    this.runningTextView2 = runningTextView2;
    this.startView = startView;
    this.studyTimeView = studyTimeView;
    this.themeLayout = themeLayout;
    this.titleImage = titleImage;
    this.topBarLayout = topBarLayout;
    this.wordTitle = wordTitle;
    this.ybTotal = ybTotal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFlashCardResultBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFlashCardResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root and not the parent;
    // attaching, when asked, is the explicit addView below.
    View root = inflater.inflate(R.layout.activity_flash_card_result, parent, false);
    // A true flag with a null parent fails here, before any binding is built.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds the binding from an existing tree by looking up each id under rootView in a fixed
   * order; when several views are missing, only the first in that order is reported. For example,
   * with both nextOne and wordTitle absent, the lookups stop at nextOne and the message names
   * nextOne.
   */
  @NonNull
  public static ActivityFlashCardResultBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; on a miss it names the view in the message.
    int id;
    // A break from any step below skips the return at the end of the block and lands on the throw.
    missingId: {
      id = R.id.accuracyTextView;
      // The casts assume each id maps to the listed class; a mismatch raises ClassCastException
      // here instead of the missing-view message.
      RunningTextView accuracyTextView = (RunningTextView) ViewBindings.findChildViewById(id, rootView);
      if (accuracyTextView == null) {
        break missingId;
      }

      id = R.id.accuracyTextView2;
      RunningTextView accuracyTextView2 = (RunningTextView) ViewBindings.findChildViewById(id, rootView);
      if (accuracyTextView2 == null) {
        break missingId;
      }

      id = R.id.clickContinueView;
      TextView clickContinueView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (clickContinueView == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (content == null) {
        break missingId;
      }

      id = R.id.defaultTableLayout;
      LinearLayout defaultTableLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (defaultTableLayout == null) {
        break missingId;
      }

      id = R.id.expLayout;
      LinearLayout expLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (expLayout == null) {
        break missingId;
      }

      id = R.id.knowTableLayout;
      LinearLayout knowTableLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (knowTableLayout == null) {
        break missingId;
      }

      id = R.id.lockPageView;
      LockPageView lockPageView = (LockPageView) ViewBindings.findChildViewById(id, rootView);
      if (lockPageView == null) {
        break missingId;
      }

      id = R.id.nextOne;
      ProgressTextView nextOne = (ProgressTextView) ViewBindings.findChildViewById(id, rootView);
      if (nextOne == null) {
        break missingId;
      }

      id = R.id.recyclerViewWord;
      RecyclerView recyclerViewWord = (RecyclerView) ViewBindings.findChildViewById(id, rootView);
      if (recyclerViewWord == null) {
        break missingId;
      }

      id = R.id.resultYbContent;
      LinearLayout resultYbContent = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (resultYbContent == null) {
        break missingId;
      }

      id = R.id.runningTextView;
      RunningTextView runningTextView = (RunningTextView) ViewBindings.findChildViewById(id, rootView);
      if (runningTextView == null) {
        break missingId;
      }

      id = R.id.runningTextView2;
      RunningTextView runningTextView2 = (RunningTextView) ViewBindings.findChildViewById(id, rootView);
      if (runningTextView2 == null) {
        break missingId;
      }

      id = R.id.startView;
      FloatStarView startView = (FloatStarView) ViewBindings.findChildViewById(id, rootView);
      if (startView == null) {
        break missingId;
      }

      id = R.id.studyTimeView;
      StudyTimeView studyTimeView = (StudyTimeView) ViewBindings.findChildViewById(id, rootView);
      if (studyTimeView == null) {
        break missingId;
      }

      id = R.id.themeLayout;
      LinearLayout themeLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (themeLayout == null) {
        break missingId;
      }

      id = R.id.titleImage;
      ImageView titleImage = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (titleImage == null) {
        break missingId;
      }

      id = R.id.topBarLayout;
      // Kept as a plain View with no cast, because it only feeds the nested bind below.
      View topBarLayoutView = ViewBindings.findChildViewById(id, rootView);
      if (topBarLayoutView == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates straight out of this method; it does not
      // pass through the missingId path, so the message below never covers it.
      TopBarDarkBinding topBarLayout = TopBarDarkBinding.bind(topBarLayoutView);

      id = R.id.wordTitle;
      TextView wordTitle = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (wordTitle == null) {
        break missingId;
      }

      id = R.id.ybTotal;
      RunningTextView ybTotal = (RunningTextView) ViewBindings.findChildViewById(id, rootView);
      if (ybTotal == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only at this point, after all child lookups.
      return new ActivityFlashCardResultBinding((RelativeLayout) rootView, accuracyTextView, accuracyTextView2, clickContinueView, content, defaultTableLayout, expLayout, knowTableLayout, lockPageView, nextOne, recyclerViewWord, resultYbContent, runningTextView, runningTextView2, startView, studyTimeView, themeLayout, titleImage, topBarLayout, wordTitle, ybTotal);
    }
    // id still holds the value set just before the failing lookup, and getResourceName turns it
    // into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
