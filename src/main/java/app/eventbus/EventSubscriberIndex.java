/*
 * Builds a fixed lookup table that tells GreenRobot EventBus which handler methods each subscriber
 * class has, so registration can read them from the table instead of scanning every method of the
 * class. The static initializer fills SUBSCRIBER_INDEX once, when the class is first loaded,
 * through repeated putIndex calls that each pair a class with its handlers. An EventBus built with
 * this index then calls getSubscriberInfo with the class being registered and gets that entry
 * back. Every handler listed is named onMessageEvent, runs on ThreadMode.MAIN and is told apart
 * only by its single event parameter type. All but one use the default priority 0 with no sticky
 * delivery.
 */
package app.eventbus;

import com.cylazo.ai.AiCustomCreateActivity;
import com.cylazo.ai.AiEssayInputActivity;
import com.cylazo.ai.AiHistoryActivity;
import com.cylazo.ai.AiImageRecognitionActivity;
import com.cylazo.ai.AiImageRecognitionDetailActivity;
import com.cylazo.ai.AiTransActivity;
import com.cylazo.ai.fragment.AiFragment;
import com.cylazo.ailesson.AiLessonActivity;
import com.cylazo.ailesson.AiLessonStartActivity;
import com.cylazo.base.SpeechBaseActivity;
import com.cylazo.base.BaseAudioActivity;
import com.cylazo.character.CharacterBookActivity;
import com.cylazo.character.CharacterCollectActivity;
import com.cylazo.character.CharacterCourseActivity;
import com.cylazo.character.CharacterMainActivity;
import com.cylazo.character.CharacterStartActivity;
import com.cylazo.character.template.CharacterHanZiWriteView;
import com.cylazo.character.view.CharacterListLayout;
import com.cylazo.course.CourseActivity;
import com.cylazo.course.KnowlGrammarListActivity;
import com.cylazo.course.KnowlSearchActivity;
import com.cylazo.course.LessonGuideActivity;
import com.cylazo.course.LevelTestActivity;
import com.cylazo.course.ResultActivity;
import com.cylazo.course.StartActivity;
import com.cylazo.course.TextBookActivity;
import com.cylazo.course.UnitActivity;
import com.cylazo.course.TextBookDialogueFragment;
import com.cylazo.course.fragment.TextBookGrammarFragment;
import com.cylazo.course.fragment.TextBookWordFragment;
import com.cylazo.course.BaseCourseActivity;
import com.cylazo.course.pinyin.MainPinyinActivity;
import com.cylazo.course.pinyin.PinyinActivity;
import com.cylazo.course.template.WritingExerciseView;
import com.cylazo.course.template.LessonWordWriteView;
import com.cylazo.discover.DiscoverAILessonStartActivity;
import com.cylazo.discover.DiscoverLessonUnitActivity;
import com.cylazo.discover.fragment.DiscoverFragment;
import com.cylazo.discover2.Discover2CompleteActivity;
import com.cylazo.discover2.Discover2LessonDetailActivity;
import com.cylazo.discover2.Discover2LessonListActivity;
import com.cylazo.discover2.fragment.Discover2Fragment;
import com.cylazo.download.DownloadActivity;
import com.cylazo.download.fragment.DownloadListFragment;
import com.cylazo.ecnu.ECNUCourseActivity;
import com.cylazo.ecnu.ECNUMainActivity;
import com.cylazo.ecnu.ECNUStartActivity;
import com.cylazo.event.AuthLoginEvent;
import com.cylazo.event.BaseAudioEvent;
import com.cylazo.event.BlockEvent;
import com.cylazo.event.CoinEvent;
import com.cylazo.event.CollectCharacterEvent;
import com.cylazo.event.CollectEvent;
import com.cylazo.event.CountryEvent;
import com.cylazo.event.Discover2AccessCancelledEvent;
import com.cylazo.event.Discover2CourseCompletionFailedEvent;
import com.cylazo.event.Discover2CourseDataChangedEvent;
import com.cylazo.event.Discover2CourseFinishedEvent;
import com.cylazo.event.DownloadEditSelectEvent;
import com.cylazo.event.DownloadStatusEvent;
import com.cylazo.event.DownloadTaskEvent;
import com.cylazo.event.EditEvent;
import com.cylazo.event.EditStatusEvent;
import com.cylazo.event.ExchangeSuccessEvent;
import com.cylazo.event.FileCacheEvent;
import com.cylazo.event.FileCacheReadyEvent;
import com.cylazo.event.FollowUpdateEvent;
import com.cylazo.event.GiftUpdateEvent;
import com.cylazo.event.IsOverEvent;
import com.cylazo.event.KnowledgeFilterEvent;
import com.cylazo.event.LockOptionsEvent;
import com.cylazo.event.LoginEvent;
import com.cylazo.event.MasterEvent;
import com.cylazo.event.MomentEvent;
import com.cylazo.event.MomentUpdateListEvent;
import com.cylazo.event.NextEvent;
import com.cylazo.event.OpenTreasureEvent;
import com.cylazo.event.PayErrorEvent;
import com.cylazo.event.PayPalEvent;
import com.cylazo.event.PayProductEvent;
import com.cylazo.event.PaySuccessEvent;
import com.cylazo.event.PreEvent;
import com.cylazo.event.RefreshAiSessionEvent;
import com.cylazo.event.RefreshSparringEvent;
import com.cylazo.event.ResultDWTKEvent;
import com.cylazo.event.ResultEvent;
import com.cylazo.event.ResultPDTEvent;
import com.cylazo.event.ReviewChoiceBeginEvent;
import com.cylazo.event.ReviewChoiceUpdateEvent;
import com.cylazo.event.SettingChangeEvent;
import com.cylazo.event.ShareSuccessEvent;
import com.cylazo.event.SubmitCharacterEvent;
import com.cylazo.event.SubmitDiscoverEvent;
import com.cylazo.event.SubmitReviewEvent;
import com.cylazo.event.SubmitVocabularyEvent;
import com.cylazo.event.SuccessPageEvent;
import com.cylazo.event.SwitchCharacterLevelEvent;
import com.cylazo.event.SwitchLevelEvent;
import com.cylazo.event.TalkTopicResumeEvent;
import com.cylazo.event.UpdateCardHome;
import com.cylazo.event.UpdateDiscoverLessonData;
import com.cylazo.event.UpdateHomeData;
import com.cylazo.event.UpdateLessonData;
import com.cylazo.event.UpdateLevel;
import com.cylazo.event.UpdatePinYinData;
import com.cylazo.event.UpdateUserInfoEvent;
import com.cylazo.event.WXLoginEvent;
import com.cylazo.event.WriteFinished;
import com.cylazo.event.ZanEvent;
import com.cylazo.follow.FollowFragment;
import com.cylazo.guide.GuideLevelTestActivity;
import com.cylazo.guide.GuideLevelTestResultActivity;
import com.cylazo.lottery.LotteryContactActivity;
import com.cylazo.main.MainActivity;
import com.cylazo.main.fragment.LiveFragment;
import com.cylazo.main.fragment.MainV2Fragment;
import com.cylazo.main.fragment.MeFragment;
import com.cylazo.me.AccountCheckActivity;
import com.cylazo.me.ChineseTargetActivity;
import com.cylazo.me.LoginAuthorizeActivity;
import com.cylazo.me.RegisterActivity;
import com.cylazo.me.UserInfoActivity;
import com.cylazo.me.fragment.CoinFragment;
import com.cylazo.me.fragment.DiamondFragment;
import com.cylazo.me.fragment.GiftFragment;
import com.cylazo.me.LoginBaseActivity;
import com.cylazo.me.vip.BuyChao2Activity;
import com.cylazo.me.vip.BuyChaoActivity;
import com.cylazo.me.vip.CashOutActivity;
import com.cylazo.me.vip.ChaoTXActivity;
import com.cylazo.me.vip.VipActionActivity;
import com.cylazo.me.vip.VipDetail2Activity;
import com.cylazo.me.vip.VipDetailActivity;
import com.cylazo.me.vip.VipPlanActivity;
import com.cylazo.me.vip.WebPayActivity;
import com.cylazo.model.AiRole;
import com.cylazo.model.WithdrawalSuccess;
import com.cylazo.review.KnowledgeSearchActivity;
import com.cylazo.review.ReviewCourseActivity;
import com.cylazo.review.ReviewListActivity;
import com.cylazo.review.fragment.KnowledgeFragment;
import com.cylazo.review.fragment.ReviewLessonListFragment;
import com.cylazo.review.fragment.ReviewListFragment;
import com.cylazo.service.ApiService;
import com.cylazo.service.DownloadLessonService;
import com.cylazo.sparring.ChaoMainActivity;
import com.cylazo.sparring.SparringDetailActivity;
import com.cylazo.sparring.SparringHistoryActivity;
import com.cylazo.sparring.fragment.SparringListFragment;
import com.cylazo.talk.MomentDetailActivity;
import com.cylazo.talk.MomentTagDetailActivity;
import com.cylazo.talk.QADetailActivity;
import com.cylazo.talk.TalkTopicActivity;
import com.cylazo.talk.ViewsInfoActivity;
import com.cylazo.talk.fragment.MomentListFragment;
import com.cylazo.talk.view.FollowListView;
import com.cylazo.task.CardDetailActivity;
import com.cylazo.task.TaskCenterActivity;
import com.cylazo.vocabulary.VocabularyDetailActivity;
import com.cylazo.vocabulary.VocabularyListActivity;
import com.cylazo.vocabulary.VocabularyMainActivity;
import com.cylazo.vocabulary.VocabularyStudyActivity;

import java.util.HashMap;

import app.binding.PayActivityBase;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

/** Index mapping each subscriber class to its event handler methods. */
public final class EventSubscriberIndex implements SubscriberInfoIndex {
    /**
     * Keyed by the exact subscriber class, so a lookup for a subclass never returns its parent's
     * entry by itself. The map is filled in the static block below and read by getSubscriberInfo.
     * A HashMap holds one value per key, so a second putIndex for the same class replaces the
     * first rather than merging handler lists.
     */
    public static final HashMap<Class<?>, SubscriberInfo> SUBSCRIBER_INDEX;

    static {
        // Created at the top of the static block so that every putIndex call below has a map to
        // write into; a putIndex placed before this assignment would dereference a null field
        // while the class is loading.
        SUBSCRIBER_INDEX = new HashMap<Class<?>, SubscriberInfo>();

        // The second constructor argument, true, is the library's shouldCheckSuperclass flag and
        // is passed for every entry here. Each SubscriberMethodInfo names a method and its event
        // type, and the library resolves the real Method from that name and parameter type when
        // the class registers. Renaming onMessageEvent or changing its parameter type without
        // changing the matching line here breaks that lookup.
        putIndex(new SimpleSubscriberInfo(DownloadActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessageEvent", DownloadEditSelectEvent.class, ThreadMode.MAIN),
        }));

        // PaySuccessEvent is listed by many entries in this table. One post of it reaches every
        // instance of these classes that is registered at that moment, each on the main thread,
        // while a screen that is not registered at that time misses it.
        putIndex(new SimpleSubscriberInfo(DiscoverAILessonStartActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessageEvent", PaySuccessEvent.class, ThreadMode.MAIN),
        }));

        // Four overloads of onMessageEvent on one class. Posting a ResultEvent calls only the
        // overload whose parameter type matches it, so the order of lines in this array does not
        // decide which handler runs, and all four share priority 0.
        putIndex(new SimpleSubscriberInfo(CharacterCourseActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessageEvent", CollectCharacterEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onMessageEvent", CoinEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onMessageEvent", ResultEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onMessageEvent", ResultPDTEvent.class, ThreadMode.MAIN),
        }));

        // ThreadMode.MAIN means the handler runs on the Android main thread. A post made on that
        // thread calls it directly before post returns, while a post from a background thread is
        // queued to the main thread. Handlers here can therefore touch views, and any long work
        // inside them delays the UI.
        putIndex(new SimpleSubscriberInfo(ResultActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessageEvent", OpenTreasureEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onMessageEvent", CollectEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onMessageEvent", MasterEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onMessageEvent", PaySuccessEvent.class, ThreadMode.MAIN),
        }));

        // The Discover2CourseFinishedEvent line passes priority 0 and sticky true. When this
        // activity registers, the most recent such event sent with postSticky is delivered at
        // once, even if it was posted before the activity existed, and the bus keeps it so a later
        // registration receives it again. The failure event is not sticky and arrives only if the
        // activity is registered when it is posted.
        putIndex(new SimpleSubscriberInfo(Discover2CompleteActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessageEvent", Discover2CourseFinishedEvent.class, ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo("onMessageEvent", Discover2CourseCompletionFailedEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(VipPlanActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessageEvent", PaySuccessEvent.class, ThreadMode.MAIN),
        }));

        // RefreshSparringEvent is also handled by AiHistoryActivity and SparringHistoryActivity
        // further down, so a single post refreshes each of them that is registered at that time,
        // along with this fragment.
        putIndex(new SimpleSubscriberInfo(SparringListFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessageEvent", PaySuccessEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onMessageEvent", RefreshSparringEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(VocabularyDetailActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessageEvent", PaySuccessEvent.class, ThreadMode.MAIN),
        }));

        // Entry for a base activity. EventBus's finder walks from a registered class up through
        // its superclasses and asks the index for each one. So if a registered activity extends
        // LoginBaseActivity, these two handlers are found for it through this entry even though
        // the subclass has no line of its own.
        putIndex(new SimpleSubscriberInfo(LoginBaseActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessageEvent", LoginEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onMessageEvent", WXLoginEvent.class, ThreadMode.MAIN),
        }));

        // AiRole is a model type posted directly as the event. Delivery is matched by the event's
        // class, so every registered AiLessonStartActivity and AiFragment receives each posted
        // AiRole.
        putIndex(new SimpleSubscriberInfo(AiLessonStartActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessageEvent", AiRole.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onMessageEvent", PaySuccessEvent.class, ThreadMode.MAIN),
        }));

        // CountryEvent is also handled by LotteryContactActivity, UserInfoActivity and
        // AccountCheckActivity. If two of these are registered at once, for instance one screen
        // still on the back stack under another, a single post reaches both, since delivery
        // depends only on registration and event type.
        putIndex(new SimpleSubscriberInfo(RegisterActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessageEvent", CountryEvent.class, ThreadMode.MAIN),
        }));

        // ShareSuccessEvent is also handled by CourseActivity, so one share post updates both
        // whenever both are registered.
        putIndex(new SimpleSubscriberInfo(CoinFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessageEvent", ShareSuccessEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(BuyChaoActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessageEvent", PaySuccessEvent.class, ThreadMode.MAIN),
        }));

        // RefreshAiSessionEvent appears only in this entry, so ChaoMainActivity is its sole
        // receiver and gets it only while registered.
        putIndex(new SimpleSubscriberInfo(ChaoMainActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessageEvent", RefreshAiSessionEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(VipActionActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessageEvent", PaySuccessEvent.class, ThreadMode.MAIN),
        }));

        // SwitchCharacterLevelEvent appears only here. If no DiscoverFragment is registered when
        // it is posted, EventBus finds no subscriber and by default logs it and posts a
        // NoSubscriberEvent, without raising an error to the poster.
        putIndex(new SimpleSubscriberInfo(DiscoverFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessageEvent", SwitchCharacterLevelEvent.class, ThreadMode.MAIN),
        }));

        // A custom view subscribes here as well. The index is keyed by class, not by Android
        // component type, so this view receives SubmitCharacterEvent only between its own register
        // and unregister calls. CharacterBookActivity and CharacterMainActivity below handle the
        // same event.
        putIndex(new SimpleSubscriberInfo(CharacterListLayout.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessageEvent", SubmitCharacterEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(AiFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessageEvent", AiRole.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onMessageEvent", IsOverEvent.class, ThreadMode.MAIN),
        }));

        // CollectEvent and MasterEvent are paired in this entry and in several others:
        // ResultActivity, the textbook word and grammar fragments, the two search screens and the
        // grammar list. A post of either reaches each of them that is registered.
        putIndex(new SimpleSubscriberInfo(KnowledgeFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessageEvent", CollectEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onMessageEvent", MasterEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onMessageEvent", KnowledgeFilterEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onMessageEvent", SettingChangeEvent.class, ThreadMode.MAIN),
        }));

        // SettingChangeEvent is also handled by SpeechBaseActivity, the textbook word and grammar
        // fragments and KnowledgeFragment. A single post therefore reaches every registered screen
        // that shows this setting.
        putIndex(new SimpleSubscriberInfo(TextBookDialogueFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessageEvent", SettingChangeEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(ChaoTXActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessageEvent", PaySuccessEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(TextBookWordFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessageEvent", SettingChangeEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onMessageEvent", CollectEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onMessageEvent", MasterEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(CharacterStartActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessageEvent", PaySuccessEvent.class, ThreadMode.MAIN),
        }));

        // Base-class entry, like LoginBaseActivity. Any registered subclass of SpeechBaseActivity
        // also gets this SettingChangeEvent handler when the finder reaches this class on its walk
        // up the hierarchy.
        putIndex(new SimpleSubscriberInfo(SpeechBaseActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessageEvent", SettingChangeEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(AiHistoryActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessageEvent", RefreshSparringEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(AiTransActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessageEvent", PaySuccessEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(CharacterBookActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessageEvent", SubmitCharacterEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(VipDetail2Activity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessageEvent", PaySuccessEvent.class, ThreadMode.MAIN),
        }));

        // DownloadStatusEvent is also handled by DownloadListFragment, ECNUStartActivity and
        // StartActivity. Each of them that is registered receives the same status post, on the
        // main thread, even when the download work posts it from another thread.
        putIndex(new SimpleSubscriberInfo(UnitActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessageEvent", PaySuccessEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onMessageEvent", DownloadStatusEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(TalkTopicActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessageEvent", TalkTopicResumeEvent.class, ThreadMode.MAIN),
        }));

        // ApiService is a service-layer class, not a screen. Because of ThreadMode.MAIN, its
        // FileCacheEvent handler runs on the main thread, so whatever it does there runs on the UI
        // thread.
        putIndex(new SimpleSubscriberInfo(ApiService.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessageEvent", FileCacheEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(CharacterCollectActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessageEvent", CollectCharacterEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(TextBookGrammarFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessageEvent", SettingChangeEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onMessageEvent", CollectEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onMessageEvent", MasterEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(VocabularyListActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessageEvent", PaySuccessEvent.class, ThreadMode.MAIN),
        }));

        // Largest entry, with ten overloads on one class. Adding a new event type to
        // CourseActivity takes both an onMessageEvent overload with that parameter type and a
        // matching line here; the index alone does not create the method. FileCacheReadyEvent here
        // pairs with the FileCacheEvent sent to ApiService.
        putIndex(new SimpleSubscriberInfo(CourseActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessageEvent", FileCacheReadyEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onMessageEvent", LockOptionsEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onMessageEvent", PaySuccessEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onMessageEvent", ExchangeSuccessEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onMessageEvent", ShareSuccessEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onMessageEvent", CollectEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onMessageEvent", ResultDWTKEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onMessageEvent", ResultPDTEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onMessageEvent", ResultEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onMessageEvent", CoinEvent.class, ThreadMode.MAIN),
        }));

        // Both handlers refresh the same fragment from different sources: a payment result and a
        // user-info change. Each is chosen by the posted event's class alone.
        putIndex(new SimpleSubscriberInfo(MeFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessageEvent", PaySuccessEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onMessageEvent", UpdateUserInfoEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(AiEssayInputActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessageEvent", PaySuccessEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(AiImageRecognitionActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessageEvent", PaySuccessEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(MomentTagDetailActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessageEvent", MomentUpdateListEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(LotteryContactActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessageEvent", CountryEvent.class, ThreadMode.MAIN),
        }));

        // A service subscriber. DownloadTaskEvent handling is queued to the main thread when
        // posted from a worker thread, so the handler itself always runs on the main thread.
        putIndex(new SimpleSubscriberInfo(DownloadLessonService.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessageEvent", DownloadTaskEvent.class, ThreadMode.MAIN),
        }));

        // ReviewChoiceBeginEvent is also handled by ReviewListFragment. If both fragments are
        // registered at once, for example as pages of the same screen, both receive each post.
        putIndex(new SimpleSubscriberInfo(ReviewLessonListFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessageEvent", ReviewChoiceBeginEvent.class, ThreadMode.MAIN),
        }));

        // Same four result events as the end of CourseActivity's list, written in the same order.
        // Order inside an entry carries no meaning, since each line maps one event type to one
        // overload.
        putIndex(new SimpleSubscriberInfo(ReviewCourseActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessageEvent", ResultDWTKEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onMessageEvent", ResultPDTEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onMessageEvent", ResultEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onMessageEvent", CoinEvent.class, ThreadMode.MAIN),
        }));

        // EditStatusEvent appears only here, while DownloadStatusEvent is shared with the course
        // and start screens.
        putIndex(new SimpleSubscriberInfo(DownloadListFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessageEvent", EditStatusEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onMessageEvent", DownloadStatusEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(KnowledgeSearchActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessageEvent", CollectEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onMessageEvent", MasterEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(CharacterMainActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessageEvent", SubmitCharacterEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(LessonGuideActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessageEvent", ResultEvent.class, ThreadMode.MAIN),
        }));

        // ReviewChoiceUpdateEvent and SubmitReviewEvent appear only in this entry, so this
        // activity is their sole receiver.
        putIndex(new SimpleSubscriberInfo(ReviewListActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessageEvent", ReviewChoiceUpdateEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onMessageEvent", SubmitReviewEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(ReviewListFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessageEvent", ReviewChoiceBeginEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onMessageEvent", CollectEvent.class, ThreadMode.MAIN),
        }));

        // ZanEvent is also handled by MomentDetailActivity, and MomentUpdateListEvent by
        // MomentTagDetailActivity and QADetailActivity. A list and a detail screen that are
        // registered at once therefore both see the same update.
        putIndex(new SimpleSubscriberInfo(MomentListFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessageEvent", ZanEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onMessageEvent", MomentEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onMessageEvent", MomentUpdateListEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(SparringDetailActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessageEvent", PaySuccessEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(KnowlSearchActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessageEvent", CollectEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onMessageEvent", MasterEvent.class, ThreadMode.MAIN),
        }));

        // FollowUpdateEvent appears only here; a post made while no FollowFragment is registered
        // goes unhandled.
        putIndex(new SimpleSubscriberInfo(FollowFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessageEvent", FollowUpdateEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(DiamondFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessageEvent", PaySuccessEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(TextBookActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessageEvent", PaySuccessEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(GiftFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessageEvent", GiftUpdateEvent.class, ThreadMode.MAIN),
        }));

        // Discover2CourseDataChangedEvent is also handled by Discover2LessonListActivity, so one
        // post refreshes both when both are registered.
        putIndex(new SimpleSubscriberInfo(Discover2Fragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessageEvent", Discover2CourseDataChangedEvent.class, ThreadMode.MAIN),
        }));

        // LoginEvent is also handled by LoginBaseActivity and MainActivity. A login post therefore
        // reaches every one of these that is registered, not only the screen that started the
        // login.
        putIndex(new SimpleSubscriberInfo(UserInfoActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessageEvent", LoginEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onMessageEvent", CountryEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onMessageEvent", EditEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(Discover2LessonListActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessageEvent", Discover2CourseDataChangedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onMessageEvent", Discover2AccessCancelledEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(GuideLevelTestResultActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessageEvent", PaySuccessEvent.class, ThreadMode.MAIN),
        }));

        // UpdateDiscoverLessonData appears only in this entry.
        putIndex(new SimpleSubscriberInfo(ECNUMainActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessageEvent", UpdateDiscoverLessonData.class, ThreadMode.MAIN),
        }));

        // WriteFinished is also handled by WritingExerciseView and LessonWordWriteView. If more
        // than one writing view is registered at the same time, each of them receives every
        // WriteFinished post.
        putIndex(new SimpleSubscriberInfo(CharacterHanZiWriteView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessageEvent", WriteFinished.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(AiImageRecognitionDetailActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessageEvent", PaySuccessEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(ECNUStartActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessageEvent", DownloadStatusEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(MainPinyinActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessageEvent", UpdatePinYinData.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(BuyChao2Activity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessageEvent", PaySuccessEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(ViewsInfoActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessageEvent", PaySuccessEvent.class, ThreadMode.MAIN),
        }));

        // AuthLoginEvent is distinct from LoginEvent, so this activity does not receive plain
        // login posts unless its class inherits an entry that lists LoginEvent.
        putIndex(new SimpleSubscriberInfo(LoginAuthorizeActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessageEvent", AuthLoginEvent.class, ThreadMode.MAIN),
        }));

        // PayProductEvent is also handled by WebPayActivity. Both payment events here run on the
        // main thread, in the order they are posted.
        putIndex(new SimpleSubscriberInfo(LiveFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessageEvent", PayProductEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onMessageEvent", PaySuccessEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(QADetailActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessageEvent", MomentUpdateListEvent.class, ThreadMode.MAIN),
        }));

        // Three unrelated event types on one class, each routed to its own overload by parameter
        // type.
        putIndex(new SimpleSubscriberInfo(VocabularyStudyActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessageEvent", PaySuccessEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onMessageEvent", ResultEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onMessageEvent", ResultPDTEvent.class, ThreadMode.MAIN),
        }));

        // LockOptionsEvent is also handled by CourseActivity and LevelTestActivity. All three
        // receive it if they are registered at the same time.
        putIndex(new SimpleSubscriberInfo(GuideLevelTestActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessageEvent", LockOptionsEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onMessageEvent", ResultDWTKEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onMessageEvent", ResultEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(AccountCheckActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessageEvent", CountryEvent.class, ThreadMode.MAIN),
        }));

        // Mirrors most of CourseActivity's list but leaves out LockOptionsEvent and
        // ShareSuccessEvent. Those two events do not reach ECNUCourseActivity unless its class
        // inherits an entry that lists them.
        putIndex(new SimpleSubscriberInfo(ECNUCourseActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessageEvent", PaySuccessEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onMessageEvent", ExchangeSuccessEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onMessageEvent", FileCacheReadyEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onMessageEvent", CollectEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onMessageEvent", ResultDWTKEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onMessageEvent", ResultPDTEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onMessageEvent", ResultEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onMessageEvent", CoinEvent.class, ThreadMode.MAIN),
        }));

        // SuccessPageEvent is also handled by PayActivityBase, so a post reaches this activity and
        // any registered subclass of that base.
        putIndex(new SimpleSubscriberInfo(Discover2LessonDetailActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessageEvent", PaySuccessEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onMessageEvent", SuccessPageEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(StartActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessageEvent", DownloadStatusEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(SparringHistoryActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessageEvent", RefreshSparringEvent.class, ThreadMode.MAIN),
        }));

        // Handles ResultEvent and CoinEvent, the two types that also close the lists of
        // CourseActivity and ReviewCourseActivity.
        putIndex(new SimpleSubscriberInfo(PinyinActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessageEvent", ResultEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onMessageEvent", CoinEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(VipDetailActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessageEvent", PaySuccessEvent.class, ThreadMode.MAIN),
        }));

        // Lists the same result events as GuideLevelTestActivity plus ResultPDTEvent, in a
        // different order. Order has no effect, because each line is matched by event type.
        putIndex(new SimpleSubscriberInfo(LevelTestActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessageEvent", LockOptionsEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onMessageEvent", ResultPDTEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onMessageEvent", ResultDWTKEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onMessageEvent", ResultEvent.class, ThreadMode.MAIN),
        }));

        // UpdateCardHome appears only here.
        putIndex(new SimpleSubscriberInfo(CardDetailActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessageEvent", UpdateCardHome.class, ThreadMode.MAIN),
        }));

        // Same pair as LiveFragment, so a payment flow that posts both events reaches both classes
        // when they are registered together.
        putIndex(new SimpleSubscriberInfo(WebPayActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessageEvent", PayProductEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onMessageEvent", PaySuccessEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(ChineseTargetActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessageEvent", SwitchLevelEvent.class, ThreadMode.MAIN),
        }));

        // Base class from another package. Its three handlers apply to any registered subclass
        // through the finder's superclass walk, and PayErrorEvent and PayPalEvent appear in no
        // other entry.
        putIndex(new SimpleSubscriberInfo(PayActivityBase.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessageEvent", SuccessPageEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onMessageEvent", PayPalEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onMessageEvent", PayErrorEvent.class, ThreadMode.MAIN),
        }));

        // NextEvent and PreEvent appear only on this base class. A registered subclass of
        // BaseCourseActivity picks them up as the finder walks up to this class.
        putIndex(new SimpleSubscriberInfo(BaseCourseActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessageEvent", NextEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onMessageEvent", PreEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(AiLessonActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessageEvent", FileCacheReadyEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onMessageEvent", PaySuccessEvent.class, ThreadMode.MAIN),
        }));

        // SwitchLevelEvent is also handled by ChineseTargetActivity, and LoginEvent by the login
        // and user-info screens.
        putIndex(new SimpleSubscriberInfo(MainActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessageEvent", SwitchLevelEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onMessageEvent", LoginEvent.class, ThreadMode.MAIN),
        }));

        // UpdateLessonData is also handled by MainV2Fragment, so a lesson-data post refreshes
        // both.
        putIndex(new SimpleSubscriberInfo(TaskCenterActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessageEvent", UpdateLessonData.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(KnowlGrammarListActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessageEvent", CollectEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onMessageEvent", MasterEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(VocabularyMainActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessageEvent", SubmitVocabularyEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(MomentDetailActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessageEvent", ZanEvent.class, ThreadMode.MAIN),
        }));

        // WithdrawalSuccess is a model type used directly as the event, matched by its class like
        // any other event.
        putIndex(new SimpleSubscriberInfo(CashOutActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessageEvent", WithdrawalSuccess.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(WritingExerciseView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessageEvent", WriteFinished.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(AiCustomCreateActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessageEvent", PaySuccessEvent.class, ThreadMode.MAIN),
        }));

        // Three home-refresh events on one fragment, each routed to its own overload by parameter
        // type.
        putIndex(new SimpleSubscriberInfo(MainV2Fragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessageEvent", UpdateLevel.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onMessageEvent", UpdateHomeData.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onMessageEvent", UpdateLessonData.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(LessonWordWriteView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessageEvent", WriteFinished.class, ThreadMode.MAIN),
        }));

        // BlockEvent appears only in this entry, for a view class that must register itself to
        // receive it.
        putIndex(new SimpleSubscriberInfo(FollowListView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessageEvent", BlockEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(DiscoverLessonUnitActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessageEvent", SubmitDiscoverEvent.class, ThreadMode.MAIN),
        }));

        // Last entry. Once it is stored, the static block ends and the map holds every entry
        // written above.
        putIndex(new SimpleSubscriberInfo(BaseAudioActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessageEvent", BaseAudioEvent.class, ThreadMode.MAIN),
        }));

    }

    /**
     * Keys each entry by the class the info itself reports, so key and value cannot disagree.
     * Because the method is public and static, a later call can add or replace an entry, and every
     * lookup made after that returns the new value.
     */
    public static void putIndex(SimpleSubscriberInfo info) {
        SUBSCRIBER_INDEX.put(info.getSubscriberClass(), info);
    }

    @Override
    public final SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        SubscriberInfo info = SUBSCRIBER_INDEX.get(subscriberClass);
        // Both branches return the map's own result, so a class missing from the map yields null
        // rather than an exception.
        if (info != null) {
            return info;
        } else {
            return null;
        }
    }
}
