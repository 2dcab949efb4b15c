/*
 * Binds the activity_result layout: bind looks up every named child of the result screen, casts
 * each to its widget class, and stores them in the public final fields of one holder. The inflate
 * overloads create the tree from R.layout.activity_result and delegate to bind, so all three entry
 * points share one lookup path. The top bar is stored as a TopBarDarkBinding instead of a view,
 * and mainView is the root itself rather than a looked-up child. If any looked-up id is absent,
 * bind throws NullPointerException carrying that id's resource name and returns nothing.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.jalvemex.library.view.MyRecyclerView;
import com.cylazo.R;
import com.cylazo.ailesson.view.AiLessonPopView;
import com.cylazo.course.view.FloatStarView;
import com.cylazo.course.view.OverPageView;
import com.cylazo.course.view.ProgressTextView;
import com.cylazo.course.view.RadarView;
import com.cylazo.course.view.RunningTextView;
import com.cylazo.course.view.StudyTimeView;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

/**
 * Every public field is final and set once in the constructor, so a binding stays tied to the tree
 * it was built from; a newly inflated tree needs a new call to bind or inflate.
 */
public final class ResultBinding implements ViewBinding {
  /**
   * Same object as mainView: bind casts the passed root once for mainView and again for the
   * constructor's first argument.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView abilityMessage;

  @NonNull
  public final TextView abilityTitle;

  @NonNull
  public final LinearLayout accuracyInfoLayout;

  /**
   * accuracyTextView and accuracyTextView2 are separate ids, each looked up and null-checked on
   * its own, and both must be RunningTextView because bind casts them to that class.
   */
  @NonNull
  public final RunningTextView accuracyTextView;

  @NonNull
  public final RunningTextView accuracyTextView2;

  @NonNull
  public final AiLessonPopView aiLessonPopView;

  @NonNull
  public final RelativeLayout aiResultLayout;

  @NonNull
  public final TextView aiResultMessageView;

  @NonNull
  public final TextView clickContinueView;

  @NonNull
  public final TextView content;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final LinearLayout defaultTableLayout;

  @NonNull
  public final LinearLayout expLayout;

  @NonNull
  public final TextView expMessage;

  @NonNull
  public final TextView grammarTitle;

  @NonNull
  public final LinearLayout knowTableLayout;

  @NonNull
  public final LinearLayout knowTableLayoutContent;

  @NonNull
  public final ImageView lessonResultTypeIcon;

  /**
   * Not found by id like the other fields; bind assigns the root view here, so mainView and
   * getRoot return the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout mainView;

  @NonNull
  public final ProgressTextView nextOne;

  @NonNull
  public final OverPageView overPageView;

  @NonNull
  public final TextView radarContent;

  @NonNull
  public final TextView radarGrammar;

  @NonNull
  public final LinearLayout radarLayout;

  @NonNull
  public final TextView radarSpeak;

  @NonNull
  public final RadarView radarView;

  @NonNull
  public final TextView radarWord;

  @NonNull
  public final TextView recordTitle;

  /**
   * The three MyRecyclerView fields are distinct children; bind stops at whichever of
   * recyclerViewGrammar, recyclerViewRecord and recyclerViewWord is missing first, in that order.
   */
  @NonNull
  public final MyRecyclerView recyclerViewGrammar;

  @NonNull
  public final MyRecyclerView recyclerViewRecord;

  @NonNull
  public final MyRecyclerView recyclerViewWord;

  @NonNull
  public final LinearLayout resultYbContent;

  @NonNull
  public final RunningTextView runningTextView;

  @NonNull
  public final RunningTextView runningTextView2;

  @NonNull
  public final FrameLayout scrollContentLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final FloatStarView startView;

  @NonNull
  public final StudyTimeView studyTimeView;

  @NonNull
  public final LinearLayout themeLayout;

  @NonNull
  public final ImageView titleImage;

  /**
   * A nested binding built by TopBarDarkBinding.bind from the view with id topBarLayout, kept here
   * instead of that raw view.
   */
  @NonNull
  public final TopBarDarkBinding topBarLayout;

  @NonNull
  public final TextView wordTitle;

  @NonNull
  public final RunningTextView ybTotal;

  private ResultBinding(@NonNull RelativeLayout rootView, @NonNull TextView abilityMessage,
      @NonNull TextView abilityTitle, @NonNull LinearLayout accuracyInfoLayout,
      @NonNull RunningTextView accuracyTextView, @NonNull RunningTextView accuracyTextView2,
      @NonNull AiLessonPopView aiLessonPopView, @NonNull RelativeLayout aiResultLayout,
      @NonNull TextView aiResultMessageView, @NonNull TextView clickContinueView,
      @NonNull TextView content, @NonNull RelativeLayout contentLayout,
      @NonNull LinearLayout defaultTableLayout, @NonNull LinearLayout expLayout,
      @NonNull TextView expMessage, @NonNull TextView grammarTitle,
      @NonNull LinearLayout knowTableLayout, @NonNull LinearLayout knowTableLayoutContent,
      @NonNull ImageView lessonResultTypeIcon, @NonNull RelativeLayout mainView,
      @NonNull ProgressTextView nextOne, @NonNull OverPageView overPageView,
      @NonNull TextView radarContent, @NonNull TextView radarGrammar,
      @NonNull LinearLayout radarLayout, @NonNull TextView radarSpeak,
      @NonNull RadarView radarView, @NonNull TextView radarWord, @NonNull TextView recordTitle,
      @NonNull MyRecyclerView recyclerViewGrammar, @NonNull MyRecyclerView recyclerViewRecord,
      @NonNull MyRecyclerView recyclerViewWord, @NonNull LinearLayout resultYbContent,
      @NonNull RunningTextView runningTextView, @NonNull RunningTextView runningTextView2,
      @NonNull FrameLayout scrollContentLayout, @NonNull NestedScrollView scrollView,
      @NonNull FloatStarView startView, @NonNull StudyTimeView studyTimeView,
      @NonNull LinearLayout themeLayout, @NonNull ImageView titleImage,
      @NonNull TopBarDarkBinding topBarLayout, @NonNull TextView wordTitle,
      @NonNull RunningTextView ybTotal) {
    this.rootView = rootView;
    this.abilityMessage = abilityMessage;
    this.abilityTitle = abilityTitle;
    this.accuracyInfoLayout = accuracyInfoLayout;
    this.accuracyTextView = accuracyTextView;
    this.accuracyTextView2 = accuracyTextView2;
    this.aiLessonPopView = aiLessonPopView;
    this.aiResultLayout = aiResultLayout;
    this.aiResultMessageView = aiResultMessageView;
    this.clickContinueView = clickContinueView;
    this.content = content;
    this.contentLayout = contentLayout;
    this.defaultTableLayout = defaultTableLayout;
    this.expLayout = expLayout;
    this.expMessage = expMessage;
    this.grammarTitle = grammarTitle;
    this.knowTableLayout = knowTableLayout;
    this.knowTableLayoutContent = knowTableLayoutContent;
    this.lessonResultTypeIcon = lessonResultTypeIcon;
    this.mainView = mainView;
    this.nextOne = nextOne;
    this.overPageView = overPageView;
    this.radarContent = radarContent;
    this.radarGrammar = radarGrammar;
    this.radarLayout = radarLayout;
    this.radarSpeak = radarSpeak;
    this.radarView = radarView;
    this.radarWord = radarWord;
    this.recordTitle = recordTitle;
    this.recyclerViewGrammar = recyclerViewGrammar;
    this.recyclerViewRecord = recyclerViewRecord;
    this.recyclerViewWord = recyclerViewWord;
    this.resultYbContent = resultYbContent;
    this.runningTextView = runningTextView;
    this.runningTextView2 = runningTextView2;
    this.scrollContentLayout = scrollContentLayout;
    this.scrollView = scrollView;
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
  public static ResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root gets no LayoutParams from a parent and
    // the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here: when true, LayoutInflater returns the parent instead of
    // the inflated root, and bind must receive the layout's own RelativeLayout.
    View root = inflater.inflate(R.layout.activity_result, parent, false);
    if (attachToParent) {
      // Dereferences parent directly, so attachToParent true with a null parent fails with
      // NullPointerException before any binding happens.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView must be a RelativeLayout, because it is cast both for mainView and for
   * the constructor, and each child must match the class it is cast to; a wrong class raises
   * ClassCastException rather than the missing-view exception below.
   */
  @NonNull
  public static ResultBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    // The success path returns from inside this block, so the statements after it run only when
    // some lookup has failed.
    missingId: {
      // Lookups run in alphabetical id order, which decides which id is reported: if abilityTitle
      // and content are both absent, abilityMessage is found, id holds R.id.abilityTitle when its
      // lookup returns null, and content is never checked.
      id = R.id.abilityMessage;
      TextView abilityMessage = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (abilityMessage == null) {
        break missingId;
      }

      id = R.id.abilityTitle;
      TextView abilityTitle = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (abilityTitle == null) {
        break missingId;
      }

      id = R.id.accuracyInfoLayout;
      LinearLayout accuracyInfoLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (accuracyInfoLayout == null) {
        break missingId;
      }

      id = R.id.accuracyTextView;
      RunningTextView accuracyTextView = (RunningTextView) ViewBindings.findChildViewById(id, rootView);
      if (accuracyTextView == null) {
        break missingId;
      }

      id = R.id.accuracyTextView2;
      RunningTextView accuracyTextView2 = (RunningTextView) ViewBindings.findChildViewById(id, rootView);
      if (accuracyTextView2 == null) {
        break missingId;
      }

      id = R.id.aiLessonPopView;
      AiLessonPopView aiLessonPopView = (AiLessonPopView) ViewBindings.findChildViewById(id, rootView);
      if (aiLessonPopView == null) {
        break missingId;
      }

      id = R.id.aiResultLayout;
      RelativeLayout aiResultLayout = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
      if (aiResultLayout == null) {
        break missingId;
      }

      id = R.id.aiResultMessageView;
      TextView aiResultMessageView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (aiResultMessageView == null) {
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

      id = R.id.contentLayout;
      RelativeLayout contentLayout = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
      if (contentLayout == null) {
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

      id = R.id.expMessage;
      TextView expMessage = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (expMessage == null) {
        break missingId;
      }

      id = R.id.grammarTitle;
      TextView grammarTitle = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (grammarTitle == null) {
        break missingId;
      }

      id = R.id.knowTableLayout;
      LinearLayout knowTableLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (knowTableLayout == null) {
        break missingId;
      }

      id = R.id.knowTableLayoutContent;
      LinearLayout knowTableLayoutContent = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (knowTableLayoutContent == null) {
        break missingId;
      }

      id = R.id.lessonResultTypeIcon;
      ImageView lessonResultTypeIcon = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (lessonResultTypeIcon == null) {
        break missingId;
      }

      // No lookup here, so id keeps lessonResultTypeIcon's value; mainView is the root under
      // another name and cannot take the missing-view path.
      RelativeLayout mainView = (RelativeLayout) rootView;

      id = R.id.nextOne;
      ProgressTextView nextOne = (ProgressTextView) ViewBindings.findChildViewById(id, rootView);
      if (nextOne == null) {
        break missingId;
      }

      id = R.id.overPageView;
      OverPageView overPageView = (OverPageView) ViewBindings.findChildViewById(id, rootView);
      if (overPageView == null) {
        break missingId;
      }

      id = R.id.radarContent;
      TextView radarContent = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (radarContent == null) {
        break missingId;
      }

      id = R.id.radarGrammar;
      TextView radarGrammar = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (radarGrammar == null) {
        break missingId;
      }

      id = R.id.radarLayout;
      LinearLayout radarLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (radarLayout == null) {
        break missingId;
      }

      id = R.id.radarSpeak;
      TextView radarSpeak = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (radarSpeak == null) {
        break missingId;
      }

      id = R.id.radarView;
      RadarView radarView = (RadarView) ViewBindings.findChildViewById(id, rootView);
      if (radarView == null) {
        break missingId;
      }

      id = R.id.radarWord;
      TextView radarWord = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (radarWord == null) {
        break missingId;
      }

      id = R.id.recordTitle;
      TextView recordTitle = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (recordTitle == null) {
        break missingId;
      }

      id = R.id.recyclerViewGrammar;
      MyRecyclerView recyclerViewGrammar = (MyRecyclerView) ViewBindings.findChildViewById(id, rootView);
      if (recyclerViewGrammar == null) {
        break missingId;
      }

      id = R.id.recyclerViewRecord;
      MyRecyclerView recyclerViewRecord = (MyRecyclerView) ViewBindings.findChildViewById(id, rootView);
      if (recyclerViewRecord == null) {
        break missingId;
      }

      id = R.id.recyclerViewWord;
      MyRecyclerView recyclerViewWord = (MyRecyclerView) ViewBindings.findChildViewById(id, rootView);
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

      id = R.id.scrollContentLayout;
      FrameLayout scrollContentLayout = (FrameLayout) ViewBindings.findChildViewById(id, rootView);
      if (scrollContentLayout == null) {
        break missingId;
      }

      // scrollView and scrollContentLayout are both looked up from rootView, not from each other's
      // subtree, so bind does not check that one contains the other.
      id = R.id.scrollView;
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(id, rootView);
      if (scrollView == null) {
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
      // Fetched as a plain View with no cast and handed straight to TopBarDarkBinding.bind; the
      // field keeps that nested binding, not this view.
      View topBarLayout = ViewBindings.findChildViewById(id, rootView);
      if (topBarLayout == null) {
        break missingId;
      }
      // Runs before wordTitle and ybTotal are looked up, so the nested bind works on the top bar
      // even when one of those two ids later turns out to be missing.
      TopBarDarkBinding binding_topBarLayout = TopBarDarkBinding.bind(topBarLayout);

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

      // The cast rootView and mainView are the same object passed to two parameters, and
      // binding_topBarLayout fills the topBarLayout field that expects a TopBarDarkBinding.
      return new ResultBinding((RelativeLayout) rootView, abilityMessage, abilityTitle,
          accuracyInfoLayout, accuracyTextView, accuracyTextView2, aiLessonPopView, aiResultLayout,
          aiResultMessageView, clickContinueView, content, contentLayout, defaultTableLayout,
          expLayout, expMessage, grammarTitle, knowTableLayout, knowTableLayoutContent,
          lessonResultTypeIcon, mainView, nextOne, overPageView, radarContent, radarGrammar,
          radarLayout, radarSpeak, radarView, radarWord, recordTitle, recyclerViewGrammar,
          recyclerViewRecord, recyclerViewWord, resultYbContent, runningTextView, runningTextView2,
          scrollContentLayout, scrollView, startView, studyTimeView, themeLayout, titleImage,
          binding_topBarLayout, wordTitle, ybTotal);
    }
    // getResourceName maps the int held in id back to its package:id/entry name; in the trace
    // above, the message would end in id/abilityTitle.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown once the failed id is named, so no ResultBinding exists for a tree that lacks any
    // required child.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
