/*
 * Wraps the views of the activity_debug layout so callers reach each one through a typed field
 * instead of repeated id lookups. Either inflate method builds the layout from
 * R.layout.activity_debug and passes its root to bind. bind fetches every required view by id in a
 * fixed order, casts it to its declared type and stops at the first one that is absent. Only when
 * all lookups succeed does bind call the private constructor, so an instance holds the full set of
 * views, including a nested TopBarDarkBinding for the top bar. A missing view ends in a
 * NullPointerException that names the resource.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.suke.widget.SwitchButton;
import com.cylazo.R;

import app.util2.ViewBindings;

/**
 * Holds no behaviour beyond storage: every field is final and set once in the constructor, so the
 * binding is a fixed snapshot of the view references found when bind ran, and later changes to the
 * view tree do not update these fields.
 */
public final class DebugActivityBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot. bind casts the view it
   * is given to LinearLayout, so the root of activity_debug must be a LinearLayout or bind fails
   * with ClassCastException after all child lookups have passed.
   */
  private final LinearLayout rootView;

  /**
   * Each public field holds the view whose resource id has the same name. bind checks each of
   * these views for null before construction, so none of the view fields is null on a built
   * instance.
   */
  public final RelativeLayout acceptanceLayout;

  public final Button addressBtn;

  public final EditText addressView;

  public final RelativeLayout aiModeLayout;

  public final RelativeLayout aiSpeechLangLayout;

  public final EditText allStudyTime;

  public final RelativeLayout channelLayout;

  public final TextView channelView;

  public final RelativeLayout chivoxLayout;

  public final RelativeLayout clockWidgetLayout;

  public final RelativeLayout debugGuideLayout;

  public final RelativeLayout debugLayout;

  public final RelativeLayout downloadMessageCheckBox;

  public final TextView emptyView;

  public final RelativeLayout encourageBoxLayout;

  public final RelativeLayout exerciseLayout;

  public final RelativeLayout fastAnswerLayout;

  public final TextView freeTimeToDay;

  public final RelativeLayout guideLayout;

  public final RelativeLayout lessonLayout;

  public final RelativeLayout levelTestLayout;

  public final RelativeLayout marketBoxLayout;

  public final EditText payStudyTime;

  public final ScrollView scrollView;

  public final RelativeLayout showScoreDetailLayout;

  public final SwitchButton showScoreDetailSwitchButton;

  public final RelativeLayout speechRecognitionLayout;

  public final TextView speechRecognitionView;

  public final RelativeLayout sttLayout;

  public final CardView switchAccountLayout;

  public final SwitchButton switchAiModeButton;

  public final SwitchButton switchAiSpeechLangButton;

  public final SwitchButton switchButton;

  public final SwitchButton switchDebugGuideButton;

  public final SwitchButton switchDownloadButton;

  public final SwitchButton switchLessonButton;

  public final SwitchButton switchfastAnswerButton;

  /**
   * Unlike the other fields this is not a view but a nested binding, made by
   * TopBarDarkBinding.bind from the view with id topBarLayout, so the top bar's own children are
   * reached through it.
   */
  public final TopBarDarkBinding topBarLayout;

  public final CardView urlLayout;

  public final TextView urlMessage;

  public final TextView urlView;

  public final RelativeLayout vipLayout;

  public final RelativeLayout voiceLayout;

  public final TextView voiceLayoutMessage;

  public final TextView voiceView;

  /**
   * Private so that bind is the only way to create an instance; it copies its arguments without
   * checks of its own and relies on bind having rejected every null view. The parameter order must
   * match the argument list at the end of bind, because many neighbouring parameters share a type
   * and a swap would compile but wire the wrong view.
   */
  private DebugActivityBinding(LinearLayout rootView,
      RelativeLayout acceptanceLayout, Button addressBtn,
      EditText addressView, RelativeLayout aiModeLayout,
      RelativeLayout aiSpeechLangLayout, EditText allStudyTime,
      RelativeLayout channelLayout, TextView channelView,
      RelativeLayout chivoxLayout, RelativeLayout clockWidgetLayout,
      RelativeLayout debugGuideLayout, RelativeLayout debugLayout,
      RelativeLayout downloadMessageCheckBox, TextView emptyView,
      RelativeLayout encourageBoxLayout, RelativeLayout exerciseLayout,
      RelativeLayout fastAnswerLayout, TextView freeTimeToDay,
      RelativeLayout guideLayout, RelativeLayout lessonLayout,
      RelativeLayout levelTestLayout, RelativeLayout marketBoxLayout,
      EditText payStudyTime, ScrollView scrollView,
      RelativeLayout showScoreDetailLayout,
      SwitchButton showScoreDetailSwitchButton,
      RelativeLayout speechRecognitionLayout, TextView speechRecognitionView,
      RelativeLayout sttLayout, CardView switchAccountLayout,
      SwitchButton switchAiModeButton, SwitchButton switchAiSpeechLangButton,
      SwitchButton switchButton, SwitchButton switchDebugGuideButton,
      SwitchButton switchDownloadButton, SwitchButton switchLessonButton,
      SwitchButton switchfastAnswerButton, TopBarDarkBinding topBarLayout,
      CardView urlLayout, TextView urlMessage, TextView urlView,
      RelativeLayout vipLayout, RelativeLayout voiceLayout,
      TextView voiceLayoutMessage, TextView voiceView) {
    this.rootView = rootView;
    this.acceptanceLayout = acceptanceLayout;
    this.addressBtn = addressBtn;
    this.addressView = addressView;
    this.aiModeLayout = aiModeLayout;
    this.aiSpeechLangLayout = aiSpeechLangLayout;
    this.allStudyTime = allStudyTime;
    this.channelLayout = channelLayout;
    this.channelView = channelView;
    this.chivoxLayout = chivoxLayout;
    this.clockWidgetLayout = clockWidgetLayout;
    this.debugGuideLayout = debugGuideLayout;
    this.debugLayout = debugLayout;
    this.downloadMessageCheckBox = downloadMessageCheckBox;
    this.emptyView = emptyView;
    this.encourageBoxLayout = encourageBoxLayout;
    this.exerciseLayout = exerciseLayout;
    this.fastAnswerLayout = fastAnswerLayout;
    this.freeTimeToDay = freeTimeToDay;
    this.guideLayout = guideLayout;
    this.lessonLayout = lessonLayout;
    this.levelTestLayout = levelTestLayout;
    this.marketBoxLayout = marketBoxLayout;
    this.payStudyTime = payStudyTime;
    this.scrollView = scrollView;
    this.showScoreDetailLayout = showScoreDetailLayout;
    this.showScoreDetailSwitchButton = showScoreDetailSwitchButton;
    this.speechRecognitionLayout = speechRecognitionLayout;
    this.speechRecognitionView = speechRecognitionView;
    this.sttLayout = sttLayout;
    this.switchAccountLayout = switchAccountLayout;
    this.switchAiModeButton = switchAiModeButton;
    this.switchAiSpeechLangButton = switchAiSpeechLangButton;
    this.switchButton = switchButton;
    this.switchDebugGuideButton = switchDebugGuideButton;
    this.switchDownloadButton = switchDownloadButton;
    this.switchLessonButton = switchLessonButton;
    this.switchfastAnswerButton = switchfastAnswerButton;
    this.topBarLayout = topBarLayout;
    this.urlLayout = urlLayout;
    this.urlMessage = urlMessage;
    this.urlView = urlView;
    this.vipLayout = vipLayout;
    this.voiceLayout = voiceLayout;
    this.voiceLayoutMessage = voiceLayoutMessage;
    this.voiceView = voiceView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so LayoutInflater has no container from which to build the root's
   * layout parameters and the root is left unattached for the caller to place.
   */
  public static DebugActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false in the inflate call, and the root is added by hand afterwards, so
   * this returns the binding rather than the parent. Passing parent still lets the inflater create
   * layout parameters for the root. parent must be non-null whenever attachToParent is true,
   * because addView is then called on it.
   */
  public static DebugActivityBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_debug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing view throws only after the root has already
    // been added to parent.
    return bind(root);
  }

  /**
   * Looks up every required view under rootView and returns a binding only if all are present; it
   * never returns a partial binding. A view whose type differs from its field fails with
   * ClassCastException at its cast rather than at the null check.
   */
  public static DebugActivityBinding bind(View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The labelled block gives every missing view one shared exit: each break jumps past the
    // return to the error code below, while full success returns from inside the block. Lookups
    // run in field order, so when several ids are missing only the first is reported; for example,
    // if acceptanceLayout is found but addressBtn is not, id still holds R.id.addressBtn when the
    // block is left and the message ends in id/addressBtn.
    missingId: {
      id = R.id.acceptanceLayout;
      RelativeLayout acceptanceLayout = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
      if (acceptanceLayout == null) {
        break missingId;
      }

      id = R.id.addressBtn;
      Button addressBtn = (Button) ViewBindings.findChildViewById(id, rootView);
      if (addressBtn == null) {
        break missingId;
      }

      id = R.id.addressView;
      EditText addressView = (EditText) ViewBindings.findChildViewById(id, rootView);
      if (addressView == null) {
        break missingId;
      }

      id = R.id.aiModeLayout;
      RelativeLayout aiModeLayout = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
      if (aiModeLayout == null) {
        break missingId;
      }

      id = R.id.aiSpeechLangLayout;
      RelativeLayout aiSpeechLangLayout = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
      if (aiSpeechLangLayout == null) {
        break missingId;
      }

      id = R.id.allStudyTime;
      EditText allStudyTime = (EditText) ViewBindings.findChildViewById(id, rootView);
      if (allStudyTime == null) {
        break missingId;
      }

      id = R.id.channelLayout;
      RelativeLayout channelLayout = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
      if (channelLayout == null) {
        break missingId;
      }

      id = R.id.channelView;
      TextView channelView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (channelView == null) {
        break missingId;
      }

      id = R.id.chivoxLayout;
      RelativeLayout chivoxLayout = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
      if (chivoxLayout == null) {
        break missingId;
      }

      id = R.id.clockWidgetLayout;
      RelativeLayout clockWidgetLayout = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
      if (clockWidgetLayout == null) {
        break missingId;
      }

      id = R.id.debugGuideLayout;
      RelativeLayout debugGuideLayout = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
      if (debugGuideLayout == null) {
        break missingId;
      }

      id = R.id.debugLayout;
      RelativeLayout debugLayout = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
      if (debugLayout == null) {
        break missingId;
      }

      id = R.id.downloadMessageCheckBox;
      RelativeLayout downloadMessageCheckBox = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
      if (downloadMessageCheckBox == null) {
        break missingId;
      }

      id = R.id.emptyView;
      TextView emptyView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.encourageBoxLayout;
      RelativeLayout encourageBoxLayout = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
      if (encourageBoxLayout == null) {
        break missingId;
      }

      id = R.id.exerciseLayout;
      RelativeLayout exerciseLayout = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
      if (exerciseLayout == null) {
        break missingId;
      }

      id = R.id.fastAnswerLayout;
      RelativeLayout fastAnswerLayout = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
      if (fastAnswerLayout == null) {
        break missingId;
      }

      id = R.id.freeTimeToDay;
      TextView freeTimeToDay = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (freeTimeToDay == null) {
        break missingId;
      }

      id = R.id.guideLayout;
      RelativeLayout guideLayout = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
      if (guideLayout == null) {
        break missingId;
      }

      id = R.id.lessonLayout;
      RelativeLayout lessonLayout = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
      if (lessonLayout == null) {
        break missingId;
      }

      id = R.id.levelTestLayout;
      RelativeLayout levelTestLayout = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
      if (levelTestLayout == null) {
        break missingId;
      }

      id = R.id.marketBoxLayout;
      RelativeLayout marketBoxLayout = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
      if (marketBoxLayout == null) {
        break missingId;
      }

      id = R.id.payStudyTime;
      EditText payStudyTime = (EditText) ViewBindings.findChildViewById(id, rootView);
      if (payStudyTime == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(id, rootView);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.showScoreDetailLayout;
      RelativeLayout showScoreDetailLayout = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
      if (showScoreDetailLayout == null) {
        break missingId;
      }

      id = R.id.showScoreDetailSwitchButton;
      SwitchButton showScoreDetailSwitchButton = (SwitchButton) ViewBindings.findChildViewById(id, rootView);
      if (showScoreDetailSwitchButton == null) {
        break missingId;
      }

      id = R.id.speechRecognitionLayout;
      RelativeLayout speechRecognitionLayout = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
      if (speechRecognitionLayout == null) {
        break missingId;
      }

      id = R.id.speechRecognitionView;
      TextView speechRecognitionView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (speechRecognitionView == null) {
        break missingId;
      }

      id = R.id.sttLayout;
      RelativeLayout sttLayout = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
      if (sttLayout == null) {
        break missingId;
      }

      id = R.id.switchAccountLayout;
      CardView switchAccountLayout = (CardView) ViewBindings.findChildViewById(id, rootView);
      if (switchAccountLayout == null) {
        break missingId;
      }

      id = R.id.switchAiModeButton;
      SwitchButton switchAiModeButton = (SwitchButton) ViewBindings.findChildViewById(id, rootView);
      if (switchAiModeButton == null) {
        break missingId;
      }

      id = R.id.switchAiSpeechLangButton;
      SwitchButton switchAiSpeechLangButton = (SwitchButton) ViewBindings.findChildViewById(id, rootView);
      if (switchAiSpeechLangButton == null) {
        break missingId;
      }

      id = R.id.switchButton;
      SwitchButton switchButton = (SwitchButton) ViewBindings.findChildViewById(id, rootView);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.switchDebugGuideButton;
      SwitchButton switchDebugGuideButton = (SwitchButton) ViewBindings.findChildViewById(id, rootView);
      if (switchDebugGuideButton == null) {
        break missingId;
      }

      id = R.id.switchDownloadButton;
      SwitchButton switchDownloadButton = (SwitchButton) ViewBindings.findChildViewById(id, rootView);
      if (switchDownloadButton == null) {
        break missingId;
      }

      id = R.id.switchLessonButton;
      SwitchButton switchLessonButton = (SwitchButton) ViewBindings.findChildViewById(id, rootView);
      if (switchLessonButton == null) {
        break missingId;
      }

      id = R.id.switchfastAnswerButton;
      SwitchButton switchfastAnswerButton = (SwitchButton) ViewBindings.findChildViewById(id, rootView);
      if (switchfastAnswerButton == null) {
        break missingId;
      }

      id = R.id.topBarLayout;
      // Kept as a plain View because it is not stored itself; only its null check happens here,
      // and the nested binding is made from it on the next step.
      View topBarLayout = ViewBindings.findChildViewById(id, rootView);
      if (topBarLayout == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any exception from TopBarDarkBinding.bind surfaces
      // before urlLayout and the later ids are checked.
      TopBarDarkBinding binding_topBarLayout = TopBarDarkBinding.bind(topBarLayout);

      id = R.id.urlLayout;
      CardView urlLayout = (CardView) ViewBindings.findChildViewById(id, rootView);
      if (urlLayout == null) {
        break missingId;
      }

      id = R.id.urlMessage;
      TextView urlMessage = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (urlMessage == null) {
        break missingId;
      }

      id = R.id.urlView;
      TextView urlView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (urlView == null) {
        break missingId;
      }

      id = R.id.vipLayout;
      RelativeLayout vipLayout = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
      if (vipLayout == null) {
        break missingId;
      }

      id = R.id.voiceLayout;
      RelativeLayout voiceLayout = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
      if (voiceLayout == null) {
        break missingId;
      }

      id = R.id.voiceLayoutMessage;
      TextView voiceLayoutMessage = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (voiceLayoutMessage == null) {
        break missingId;
      }

      id = R.id.voiceView;
      TextView voiceView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (voiceView == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded. The cast of rootView happens here, after
      // the child checks, and the argument order must line up with the constructor's parameters.
      return new DebugActivityBinding((LinearLayout) rootView, acceptanceLayout, addressBtn,
          addressView, aiModeLayout, aiSpeechLangLayout, allStudyTime, channelLayout, channelView,
          chivoxLayout, clockWidgetLayout, debugGuideLayout, debugLayout, downloadMessageCheckBox,
          emptyView, encourageBoxLayout, exerciseLayout, fastAnswerLayout, freeTimeToDay,
          guideLayout, lessonLayout, levelTestLayout, marketBoxLayout, payStudyTime, scrollView,
          showScoreDetailLayout, showScoreDetailSwitchButton, speechRecognitionLayout,
          speechRecognitionView, sttLayout, switchAccountLayout, switchAiModeButton,
          switchAiSpeechLangButton, switchButton, switchDebugGuideButton, switchDownloadButton,
          switchLessonButton, switchfastAnswerButton, binding_topBarLayout, urlLayout, urlMessage,
          urlView, vipLayout, voiceLayout, voiceLayoutMessage, voiceView);
    }
    // Reached only through a break, so id names the view that was not found. getResourceName gives
    // the full package:type/entry name of that id, and throws Resources.NotFoundException instead
    // if the root's resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers of bind and inflate never receive a
    // binding with absent views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
