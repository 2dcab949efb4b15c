/*
 * Declares the app's server API as one Retrofit interface. Retrofit builds the implementation at
 * runtime and turns each method's HTTP annotation and parameter annotations into a request against
 * the base URL it was built with. Reads mostly send their arguments as @QueryMap entries in the
 * URL query string, and writes are mostly @Multipart POSTs whose @PartMap entries each become one
 * form-data part. Nearly every method returns a cold rx.Observable of retrofit2.Response, so no
 * request goes out until a subscriber arrives, each subscription sends a new request, and HTTP
 * error statuses come back as a Response rather than through onError. The methods hold no state,
 * and nothing here enforces an order between calls.
 */
package com.cylazo.api

import com.cylazo.discover2.model.Discover2CourseList
import com.cylazo.discover2.model.Discover2EventResult
import com.cylazo.discover2.model.Discover2FilterData
import com.cylazo.discover2.model.Discover2Home
import com.cylazo.discover2.model.Discover2LessonDetail
import com.cylazo.discover2.model.Discover2ProgressResult
import com.cylazo.discover2.model.Discover2StudyDataResult
import com.cylazo.discover2.model.Discover2SubmitResult
import com.cylazo.model.ActivityLaunch
import com.cylazo.model.AdInfo
import com.cylazo.model.AiFeedbackTypes
import com.cylazo.model.AiLessonDetail
import com.cylazo.model.AiRecognitionConfig
import com.cylazo.model.AiRecognitionDetail
import com.cylazo.model.AiRecognitionSubmit
import com.cylazo.model.AiSceneConfig
import com.cylazo.model.AiSessionPrompt
import com.cylazo.model.AiSpecialData
import com.cylazo.model.AiSpecialDetail
import com.cylazo.model.AiTransConfig
import com.cylazo.model.AiWenda
import com.cylazo.model.AuthMethod
import com.cylazo.model.BaseData
import com.cylazo.model.BaseLesson
import com.cylazo.model.BaseModel
import com.cylazo.model.BasisGoogleProducts
import com.cylazo.model.CardDetail
import com.cylazo.model.CardDraw
import com.cylazo.model.CardResource
import com.cylazo.model.CardSet
import com.cylazo.model.CardSetModel
import com.cylazo.model.CardStardustCardType
import com.cylazo.model.CardStardustHistory
import com.cylazo.model.CardStardustIndex
import com.cylazo.model.ChaoTXHelp
import com.cylazo.model.ChaoTXUserInfo
import com.cylazo.model.ChaoTrialPopup
import com.cylazo.model.CharacterData
import com.cylazo.model.CharacterIndex
import com.cylazo.model.CharacterIntro
import com.cylazo.model.CharacterIntroDetail
import com.cylazo.model.CharacterLessons
import com.cylazo.model.CharacterLevel
import com.cylazo.model.CharacterModel
import com.cylazo.model.CharacterPracticeHome
import com.cylazo.model.ChatMessageListModel
import com.cylazo.model.ChatMessageModel
import com.cylazo.model.ClockActivity
import com.cylazo.model.ClockGains
import com.cylazo.model.ClockGainsMessage
import com.cylazo.model.ClockIndex
import com.cylazo.model.ClockInfo
import com.cylazo.model.ClockInfoModel
import com.cylazo.model.ClockModel
import com.cylazo.model.ClockShieldRule
import com.cylazo.model.Collect
import com.cylazo.model.CollectFilter
import com.cylazo.model.CollectIndex
import com.cylazo.model.CollectResult
import com.cylazo.model.CollectStatus
import com.cylazo.model.ContentData
import com.cylazo.model.Country
import com.cylazo.model.Diamond
import com.cylazo.model.DiamondRule
import com.cylazo.model.DictWord
import com.cylazo.model.DiscoverExtensionCategory
import com.cylazo.model.DiscoverHomeIndex
import com.cylazo.model.DiscoverHomeIndexItem
import com.cylazo.model.DiscoverIndex
import com.cylazo.model.DiscoverLessonNext
import com.cylazo.model.DiscoverLessonView
import com.cylazo.model.DiscoverLevel
import com.cylazo.model.DurationModel
import com.cylazo.model.EncourageBean
import com.cylazo.model.ErrorInfo
import com.cylazo.model.Essay
import com.cylazo.model.EssayConfig
import com.cylazo.model.ExchangeModel
import com.cylazo.model.ExchangeSuccessModel
import com.cylazo.model.ExerciseModel
import com.cylazo.model.ExerciseType
import com.cylazo.model.FAQ
import com.cylazo.model.FollowUS
import com.cylazo.model.GiftNum
import com.cylazo.model.GrammarType
import com.cylazo.model.GuideStudyNext
import com.cylazo.model.HomeActivityModel
import com.cylazo.model.HomeGuide
import com.cylazo.model.HomeLevelTest
import com.cylazo.model.HomeMenuDynamic
import com.cylazo.model.HomeModelV2
import com.cylazo.model.InviteCode
import com.cylazo.model.KnowlCount
import com.cylazo.model.KnowlFilter
import com.cylazo.model.KnowlIndexModel
import com.cylazo.model.KnowlModel
import com.cylazo.model.KnowlSearchModel
import com.cylazo.model.KnowlUserModel
import com.cylazo.model.Label
import com.cylazo.model.LanguageCountry
import com.cylazo.model.LanguageTranslation
import com.cylazo.model.LanguageTranslationSimple
import com.cylazo.model.Lesson
import com.cylazo.model.LessonGuideModel
import com.cylazo.model.LessonLoading
import com.cylazo.model.LessonOfflineDirectory
import com.cylazo.model.LessonReportModel
import com.cylazo.model.LessonSentence
import com.cylazo.model.LessonStart
import com.cylazo.model.LessonViewUnit
import com.cylazo.model.LessonWordGrammarEntity
import com.cylazo.model.Level
import com.cylazo.model.LevelIndex
import com.cylazo.model.LevelTest
import com.cylazo.model.LotteryGo
import com.cylazo.model.LotteryPrizeItem
import com.cylazo.model.MarkPopup
import com.cylazo.model.MasterModel
import com.cylazo.model.MedalDetailModel
import com.cylazo.model.MedalModel
import com.cylazo.model.MedalUserModel
import com.cylazo.model.MessageCount
import com.cylazo.model.MomentBanner
import com.cylazo.model.MomentComment
import com.cylazo.model.MomentModel
import com.cylazo.model.MomentTag
import com.cylazo.model.MomentTypeModel
import com.cylazo.model.MomentZan
import com.cylazo.model.OauthData
import com.cylazo.model.OffLineLevel
import com.cylazo.model.Order
import com.cylazo.model.OrderThirdPay
import com.cylazo.model.PinYinModel
import com.cylazo.model.PinYinStartModel
import com.cylazo.model.PinYinTable
import com.cylazo.model.PinYinTestModel
import com.cylazo.model.PrivacySettings
import com.cylazo.model.PrizeRecord
import com.cylazo.model.ProductItem
import com.cylazo.model.QuestHomeIndex
import com.cylazo.model.QuestUserCompleteReport
import com.cylazo.model.RankingRewardInfo
import com.cylazo.model.ReviewConfig
import com.cylazo.model.ReviewIndexModel
import com.cylazo.model.ReviewLevelModel
import com.cylazo.model.SpcModel
import com.cylazo.model.SpcNextModel
import com.cylazo.model.StatusModel
import com.cylazo.model.StsToken
import com.cylazo.model.StudyFadeIn
import com.cylazo.model.StudyNext
import com.cylazo.model.SubmitMessage
import com.cylazo.model.SubmitModel
import com.cylazo.model.TalkContributeRule
import com.cylazo.model.TalkContributeTopModel
import com.cylazo.model.TalkGift
import com.cylazo.model.TalkGiftRecord
import com.cylazo.model.TalkGiftWall
import com.cylazo.model.TalkInfoModel
import com.cylazo.model.TalkModel
import com.cylazo.model.TalkMomentGift
import com.cylazo.model.TalkNotifySetting
import com.cylazo.model.TalkRoomConfig
import com.cylazo.model.TalkSceneRule
import com.cylazo.model.TalkSession
import com.cylazo.model.TalkSessionGenerate
import com.cylazo.model.TalkSessionItem
import com.cylazo.model.TalkSessionReport
import com.cylazo.model.TalkSessionRule
import com.cylazo.model.TalkSessionScenes
import com.cylazo.model.TalkSessionTips
import com.cylazo.model.TalkUserNews
import com.cylazo.model.TalkViewInfoModel
import com.cylazo.model.TalkViewRecordModel
import com.cylazo.model.TaskDetail
import com.cylazo.model.TestCDN
import com.cylazo.model.TextBookDetail
import com.cylazo.model.User
import com.cylazo.model.UserAppConfig
import com.cylazo.model.UserAuthorized
import com.cylazo.model.UserBaseConfig
import com.cylazo.model.UserClockBean
import com.cylazo.model.UserDeleteNotify
import com.cylazo.model.UserSetting
import com.cylazo.model.VipActivity
import com.cylazo.model.VipDetailModel
import com.cylazo.model.VipDetailRuleModel
import com.cylazo.model.VipLimit
import com.cylazo.model.VipPayments
import com.cylazo.model.VipPlanDetailModel
import com.cylazo.model.VipPlanModel
import com.cylazo.model.VisitorEntryModel
import com.cylazo.model.VocabularyCollect
import com.cylazo.model.VocabularyIndex
import com.cylazo.model.VocabularyLessonData
import com.cylazo.model.VocabularyLessons
import com.cylazo.model.VocabularyLevel
import com.cylazo.model.VocabularySubmit
import com.cylazo.model.Wallet
import com.cylazo.model.WalletRecord
import com.cylazo.model.WithdrawalChannelModel
import com.cylazo.model.WithdrawalRecord
import com.cylazo.model.WithdrawalRule
import com.cylazo.model.WithdrawalSuccess
import com.cylazo.review.model.ReviewGrammarModel
import com.cylazo.review.model.ReviewWordDetailsModel
import com.cylazo.review.model.ReviewWordModel

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.QueryMap
import retrofit2.http.Streaming

import rx.Observable

interface ApiService {

    /**
     * Each map entry becomes one query parameter, and an empty map sends the bare path. AppVersion
     * is parsed only on a 2xx status; on other statuses body() is null and the server's reply sits
     * in errorBody() of the emitted Response.
     */
    @retrofit2.http.GET("/app/version")
    fun getAppVersion( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<com.cylazo.model.AppVersion>>

    /**
     * The JSON array in the reply maps onto java.util.ArrayList, which is the same class Kotlin's
     * ArrayList aliases, so the fully qualified and short spellings used across this interface
     * declare the same return type.
     */
    @retrofit2.http.GET("/stt/index")
    fun getSttIndex( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<java.util.ArrayList<com.cylazo.model.STTItem>>>

    /**
     * The Observable is cold, so subscribing twice to the same returned Observable sends two
     * requests instead of replaying the first user list.
     */
    @retrofit2.http.GET("/v2/home/users")
    fun getHomeUsers( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<java.util.ArrayList<com.cylazo.model.User>>>

    /**
     * A dropped connection or a body the converter cannot turn into BaseSetting reaches the
     * subscriber through onError; a server error status still arrives through onNext as a Response
     * whose isSuccessful() is false.
     */
    @retrofit2.http.GET("/app/settings")
    fun getAppSettings( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<com.cylazo.model.BaseSetting>>

    /**
     * The reply is typed as String, so no model parsing happens here and any structure inside the
     * settings text is left to the caller.
     */
    @retrofit2.http.GET("/v8/study/setting")
    fun getStudySetting( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<String>>

    /**
     * Home data lives under a v9 path; getOfflineLessons returns a list of the same HomeModelV2
     * type, so an offline lesson entry and the live home payload share one model.
     */
    @retrofit2.http.GET("/v9/home/index")
    fun getHomeIndex( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<com.cylazo.model.HomeModelV2>>

    @retrofit2.http.Multipart
    @retrofit2.http.POST("/v1/ads/google")
    fun submitGoogleAds( @retrofit2.http.PartMap params: Map<String, String>): rx.Observable<retrofit2.Response<String>>

    /**
     * Submits knowledge-point data as multipart fields. The reply is only a String, so callers
     * judge success from the Response status and that text rather than from a typed model.
     */
    @retrofit2.http.Multipart
    @retrofit2.http.POST("/v6/lesson/submit-user-knowl")
    fun submitUserKnowl( @retrofit2.http.PartMap params: Map<String, String>): rx.Observable<retrofit2.Response<String>>

    /**
     * The method declares no page or cursor argument, so any paging for the message list has to
     * travel as entries in params.
     */
    @retrofit2.http.GET("/v2/message/index")
    fun getMessages( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<java.util.ArrayList<com.cylazo.model.MessageModel>>>

    /**
     * The version prefix is part of each literal path, which is why AI endpoints here sit under
     * v1, v2 and v3; moving one endpoint to a new version changes only its own string.
     */
    @retrofit2.http.GET("/v1/ai/config")
    fun getAiConfig( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<com.cylazo.model.AiConfig>>

    /**
     * Posts one lesson chat message and receives an AiLessonMessage; sendAiSpecialMessage returns
     * the same type from its own path, so both chats decode replies with one model.
     */
    @retrofit2.http.Multipart
    @retrofit2.http.POST("/v3/ai/lesson/message")
    fun sendAiLessonMessage( @retrofit2.http.PartMap params: Map<String, String>): rx.Observable<retrofit2.Response<com.cylazo.model.AiLessonMessage>>

    /**
     * Single AiHomeInfo object for the AI home screen, read with a plain GET.
     */
    @retrofit2.http.GET("/v3/ai/home/info")
    fun getAiHomeInfo( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<com.cylazo.model.AiHomeInfo>>

    /**
     * Typed as AiSpecialData, the same model studyAiSpecial returns and getAiSpecialHistory lists,
     * so a report, a study result and a history row decode alike.
     */
    @retrofit2.http.GET("/v2/ai/special/report")
    fun getAiSpecialReport( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<com.cylazo.model.AiSpecialData>>

    /**
     * Same multipart shape and reply type as sendAiLessonMessage; only the path differs.
     */
    @retrofit2.http.Multipart
    @retrofit2.http.POST("/v2/ai/special/message")
    fun sendAiSpecialMessage( @retrofit2.http.PartMap params: Map<String, String>): rx.Observable<retrofit2.Response<com.cylazo.model.AiLessonMessage>>

    /**
     * Elements are ChatMessageModel, the type getAiLessonMessages, getTalkSessionMessages and
     * updateAiMessage also use, so the message lists share one element type.
     */
    @retrofit2.http.GET("/v2/ai/special/messages")
    fun getAiSpecialMessages( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<java.util.ArrayList<com.cylazo.model.ChatMessageModel>>>

    /**
     * A GET whose reply stays a raw String; nothing here parses it.
     */
    @retrofit2.http.GET("/v2/talk/session/message-think")
    fun getTalkMessageThink( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<String>>

    /**
     * Returns ChatMessageContent rather than the ChatMessageModel used by the message lists, so
     * the result of a tool request decodes into its own model.
     */
    @retrofit2.http.Multipart
    @retrofit2.http.POST("/v2/ai/session/tool")
    fun sendAiSessionTool( @retrofit2.http.PartMap params: Map<String, String>): rx.Observable<retrofit2.Response<com.cylazo.model.ChatMessageContent>>

    /**
     * Welcome content comes back as ChaoMainModel, a model none of the other session endpoints
     * use.
     */
    @retrofit2.http.GET("/v2/ai/session/welcome")
    fun getAiSessionWelcome( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<com.cylazo.model.ChaoMainModel>>

    /**
     * Session list typed as ChatMainListModel items, distinct from the ChatMessageListModel that
     * getTalkSessionIndex returns.
     */
    @retrofit2.http.GET("/v2/ai/session/index")
    fun getAiSessions( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<java.util.ArrayList<com.cylazo.model.ChatMainListModel>>>

    /**
     * Although the path is under ai/session, the reply type is TalkSessionConfig from the talk
     * models.
     */
    @retrofit2.http.GET("/v2/ai/session/config")
    fun getAiSessionConfig( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<com.cylazo.model.TalkSessionConfig>>

    /**
     * AI roles come back as a list of AiRole.
     */
    @retrofit2.http.GET("/v2/ai/role/index")
    fun getAiRoles( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<java.util.ArrayList<com.cylazo.model.AiRole>>>

    /**
     * Sends feedback on one AI message as multipart fields; getAiFeedbackTypes reads the types
     * such feedback can choose from.
     */
    @retrofit2.http.Multipart
    @retrofit2.http.POST("/v2/ai/message/feedback")
    fun submitAiMessageFeedback( @retrofit2.http.PartMap params: Map<String, String>): rx.Observable<retrofit2.Response<String>>

    /**
     * List of AiLessonDetail, the same type getAiLessonDetail returns for one item and
     * getAiTutorSessions returns for tutor sessions.
     */
    @retrofit2.http.GET("/v3/ai/lesson/sessions")
    fun getAiLessonSessions( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<java.util.ArrayList<AiLessonDetail>>>

    /**
     * One AiLessonDetail; which lesson is chosen comes from entries in params.
     */
    @retrofit2.http.GET("/v3/ai/lesson/detail")
    fun getAiLessonDetail( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<AiLessonDetail>>

    /**
     * Lesson sentences come back as LessonSentence items.
     */
    @retrofit2.http.GET("/v3/ai/lesson/sentences")
    fun getAiLessonSentences( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<java.util.ArrayList<LessonSentence>>>

    /**
     * Feedback categories arrive as one AiFeedbackTypes object rather than a list.
     */
    @retrofit2.http.GET("/v2/ai/feedback/types")
    fun getAiFeedbackTypes( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<AiFeedbackTypes>>

    /**
     * Reply is TalkSessionReport, the same type getAiLessonReport returns, so session and lesson
     * reports decode with one model.
     */
    @retrofit2.http.GET("/v2/ai/session/report")
    fun getAiSessionReport( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<TalkSessionReport>>

    /**
     * Same report type as getAiSessionReport, read from the lesson path under v2.
     */
    @retrofit2.http.GET("/v2/ai/lesson/report")
    fun getAiLessonReport( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<TalkSessionReport>>

    /**
     * Config object for the translate feature.
     */
    @retrofit2.http.GET("/v2/ai/translate/config")
    fun getAiTranslateConfig( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<AiTransConfig>>

    /**
     * Config object for AI scenes, paired with the scene index, detail and submit endpoints below.
     */
    @retrofit2.http.GET("/v2/ai/scene/config")
    fun getAiSceneConfig( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<AiSceneConfig>>

    /**
     * Essay history as a list of Essay, the same type the detail read and submitAiEssay return.
     */
    @retrofit2.http.GET("/v2/ai/essay/history")
    fun getAiEssayHistory( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<java.util.ArrayList<Essay>>>

    /**
     * One Essay chosen by the entries in params.
     */
    @retrofit2.http.GET("/v2/ai/essay/detail")
    fun getAiEssayDetail( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<Essay>>

    /**
     * A deletion sent as a multipart POST; the reply is a raw String, and a 204 reply would still
     * count as successful with a null body.
     */
    @retrofit2.http.Multipart
    @retrofit2.http.POST("/v2/ai/essay/del")
    fun deleteAiEssay( @retrofit2.http.PartMap params: Map<String, String>): rx.Observable<retrofit2.Response<String>>

    /**
     * EssayConfig for the essay feature.
     */
    @retrofit2.http.GET("/v2/ai/essay/config")
    fun getAiEssayConfig( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<EssayConfig>>

    /**
     * Deletes one AI session via multipart fields; aiSessionDel below posts to the same path with
     * the same types.
     */
    @retrofit2.http.Multipart
    @retrofit2.http.POST("/v2/ai/session/del")
    fun deleteAiSession( @retrofit2.http.PartMap params: Map<String, String>): rx.Observable<retrofit2.Response<String>>

    /**
     * Counter reply kept as a String; any number inside must be parsed by the caller.
     */
    @retrofit2.http.GET("/v1/spc/counter")
    fun getSpcCounter( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<String>>

    /**
     * A POST that creates a session and returns TalkSessionGenerate describing it.
     */
    @retrofit2.http.Multipart
    @retrofit2.http.POST("/v2/ai/session/generate")
    fun generateAiSession( @retrofit2.http.PartMap params: Map<String, String>): rx.Observable<retrofit2.Response<TalkSessionGenerate>>

    /**
     * Supported translation languages as LanguageCountry items.
     */
    @retrofit2.http.GET("/v1/translate/languages")
    fun getTranslateLanguages( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<ArrayList<LanguageCountry>>>

    /**
     * Same path and multipart shape as translateTextSimple, so the server sees the same request;
     * only the model the reply is converted into differs, LanguageTranslation here.
     */
    @retrofit2.http.Multipart
    @retrofit2.http.POST("/v1/translate/text")
    fun translateText( @retrofit2.http.PartMap params: Map<String, String>): rx.Observable<retrofit2.Response<LanguageTranslation>>

    /**
     * Twin of translateText that converts the same reply into the smaller
     * LanguageTranslationSimple model.
     */
    @retrofit2.http.Multipart
    @retrofit2.http.POST("/v1/translate/text")
    fun translateTextSimple( @retrofit2.http.PartMap params: Map<String, String>): rx.Observable<retrofit2.Response<LanguageTranslationSimple>>

    /**
     * Submits text for AI translation and returns the resulting AiTrans, the same type history and
     * detail use.
     */
    @retrofit2.http.Multipart
    @retrofit2.http.POST("/v2/ai/translate/submit")
    fun submitAiTranslate( @retrofit2.http.PartMap params: Map<String, String>): rx.Observable<retrofit2.Response<com.cylazo.model.AiTrans>>

    /**
     * Deletes a translation; the reply is only a String.
     */
    @retrofit2.http.Multipart
    @retrofit2.http.POST("/v2/ai/translate/del")
    fun deleteAiTranslate( @retrofit2.http.PartMap params: Map<String, String>): rx.Observable<retrofit2.Response<String>>

    /**
     * Translation history as AiTrans items.
     */
    @retrofit2.http.GET("/v2/ai/translate/history")
    fun getAiTranslateHistory( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<java.util.ArrayList<com.cylazo.model.AiTrans>>>

    /**
     * One AiTrans chosen by params.
     */
    @retrofit2.http.GET("/v2/ai/translate/detail")
    fun getAiTranslateDetail( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<com.cylazo.model.AiTrans>>

    /**
     * Returns TalkSessionScenes, the type also used by the scene index and detail, startAiTutor
     * and getTalkSceneIndex.
     */
    @retrofit2.http.Multipart
    @retrofit2.http.POST("/v2/ai/scene/submit")
    fun submitAiScene( @retrofit2.http.PartMap params: Map<String, String>): rx.Observable<retrofit2.Response<TalkSessionScenes>>

    /**
     * A random scene object, typed AiSceneRandom.
     */
    @retrofit2.http.GET("/v2/ai/scene/random")
    fun getAiSceneRandom( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<com.cylazo.model.AiSceneRandom>>

    /**
     * Past scene sessions as TalkSessionScenesHistory items.
     */
    @retrofit2.http.GET("/v2/ai/scene/sessions")
    fun getAiSceneSessions( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<java.util.ArrayList<com.cylazo.model.TalkSessionScenesHistory>>>

    /**
     * Scene list as TalkSessionScenes items.
     */
    @retrofit2.http.GET("/v2/ai/scene/index")
    fun getAiSceneIndex( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<java.util.ArrayList<TalkSessionScenes>>>

    /**
     * One TalkSessionScenes chosen by params.
     */
    @retrofit2.http.GET("/v2/ai/scene/detail")
    fun getAiSceneDetail( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<TalkSessionScenes>>

    @retrofit2.http.Multipart
    @retrofit2.http.POST("/upload/file")
    fun uploadFile(@retrofit2.http.Part("description") description: RequestBody,
                   @retrofit2.http.Part file: MultipartBody.Part, @QueryMap params:Map<String, String>): rx.Observable<retrofit2.Response<com.cylazo.model.UploadFile>>

    /**
     * Lesson chat history as ChatMessageModel items.
     */
    @retrofit2.http.GET("/v2/ai/lesson/messages")
    fun getAiLessonMessages( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<java.util.ArrayList<com.cylazo.model.ChatMessageModel>>>

    /**
     * Exchange page data as one ExchangeModel.
     */
    @retrofit2.http.GET("/v1/exchange/index")
    fun getExchangeIndex( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<ExchangeModel>>

    /**
     * Returns ExchangeSuccessModel, the same type submitExchangeTxn returns, so share and
     * transaction results decode alike.
     */
    @retrofit2.http.Multipart
    @retrofit2.http.POST("/v1/exchange/share")
    fun shareExchange( @retrofit2.http.PartMap params: Map<String, String>): rx.Observable<retrofit2.Response<ExchangeSuccessModel>>

    /**
     * Transaction submit under the exchange path with the same reply type as shareExchange.
     */
    @retrofit2.http.Multipart
    @retrofit2.http.POST("/v1/exchange/txn")
    fun submitExchangeTxn( @retrofit2.http.PartMap params: Map<String, String>): rx.Observable<retrofit2.Response<ExchangeSuccessModel>>

    /**
     * The parameter is MutableMap, so callers must pass a mutable map; Retrofit only iterates its
     * entries to build the parts. The reply is the updated ChatMessageModel.
     */
    @retrofit2.http.Multipart
    @retrofit2.http.POST("/v2/ai/message/update")
    fun updateAiMessage(@retrofit2.http.PartMap params: MutableMap<String, String>): rx.Observable<retrofit2.Response<com.cylazo.model.ChatMessageModel>>

    /**
     * Submits an essay as multipart fields and receives the resulting Essay.
     */
    @retrofit2.http.Multipart
    @retrofit2.http.POST("/v2/ai/essay/submit")
    fun submitAiEssay(@retrofit2.http.PartMap params: MutableMap<String, String>): rx.Observable<retrofit2.Response<Essay>>

    /**
     * Ends a scene session; the reply is only a String.
     */
    @retrofit2.http.Multipart
    @retrofit2.http.POST("/v2/ai/scene/session-over")
    fun finishAiScene(@retrofit2.http.PartMap params: MutableMap<String, String>): rx.Observable<retrofit2.Response<String>>

    /**
     * Tutor sessions as AiLessonDetail items, the same type as the AI lesson sessions.
     */
    @retrofit2.http.GET("/v2/ai/tutor/sessions")
    fun getAiTutorSessions(@retrofit2.http.QueryMap params: MutableMap<String, String>): rx.Observable<retrofit2.Response<ArrayList<AiLessonDetail>>>

    /**
     * Returns DiscoverLessonView, the type shared with getDiscoverLessonView, startDiscoverLesson
     * and getDiscoverExtensionView.
     */
    @retrofit2.http.GET("/v3/ai/tutor/view")
    fun getAiTutorView(@retrofit2.http.QueryMap params: MutableMap<String, String>): rx.Observable<retrofit2.Response<DiscoverLessonView>>

    /**
     * Recognition config, read with GET.
     */
    @retrofit2.http.GET("/v2/ai/recognition/config")
    fun getAiRecognitionConfig(@retrofit2.http.QueryMap params: MutableMap<String, String>): rx.Observable<retrofit2.Response<AiRecognitionConfig>>

    /**
     * Recognition history as AiRecognitionDetail items, the same type the detail read returns for
     * one item.
     */
    @retrofit2.http.GET("/v2/ai/recognition/history")
    fun getAiRecognitionHistory(@retrofit2.http.QueryMap params: MutableMap<String, String>): rx.Observable<retrofit2.Response<ArrayList<AiRecognitionDetail>>>

    /**
     * Submits a recognition request and receives AiRecognitionSubmit, a model separate from the
     * detail type.
     */
    @retrofit2.http.Multipart
    @retrofit2.http.POST("/v2/ai/recognition/submit")
    fun submitAiRecognition(@retrofit2.http.PartMap params: MutableMap<String, String>): rx.Observable<retrofit2.Response<AiRecognitionSubmit>>

    /**
     * Deletes a recognition entry; the reply is a String.
     */
    @retrofit2.http.Multipart
    @retrofit2.http.POST("/v2/ai/recognition/del")
    fun deleteAiRecognition(@retrofit2.http.PartMap params: MutableMap<String, String>): rx.Observable<retrofit2.Response<String>>

    /**
     * Words for a recognition as one LessonWordGrammarEntity, while getCharacterWords returns a
     * list of that type.
     */
    @retrofit2.http.GET("/v2/ai/recognition/words")
    fun getAiRecognitionWords(@retrofit2.http.QueryMap params: MutableMap<String, String>): rx.Observable<retrofit2.Response<LessonWordGrammarEntity>>

    /**
     * One AiRecognitionDetail chosen by params.
     */
    @retrofit2.http.GET("/v2/ai/recognition/detail")
    fun getAiRecognitionDetail(@retrofit2.http.QueryMap params: MutableMap<String, String>): rx.Observable<retrofit2.Response<AiRecognitionDetail>>

    /**
     * Reply parsed into AiWenda.
     */
    @retrofit2.http.GET("/v1/ai/wenda")
    fun getAiWenda(@retrofit2.http.QueryMap params: MutableMap<String, String>): rx.Observable<retrofit2.Response<AiWenda>>

    /**
     * Plans come back as Label items, the same generic model getGenders uses.
     */
    @retrofit2.http.GET("/basis/plans")
    fun getBasisPlans( @retrofit2.http.QueryMap params: MutableMap<String, String>): rx.Observable<retrofit2.Response<ArrayList<Label>>>

    /**
     * Country list; getIntlCountries and getNationalities return the same Country type from their
     * own paths.
     */
    @retrofit2.http.GET("/basis/countries")
    fun getCountries( @retrofit2.http.QueryMap params: MutableMap<String, String>): rx.Observable<retrofit2.Response<ArrayList<Country>>>

    /**
     * Same Country type as getCountries, from the intl-list path.
     */
    @retrofit2.http.GET("/basis/intl-list")
    fun getIntlCountries( @retrofit2.http.QueryMap params: MutableMap<String, String>): rx.Observable<retrofit2.Response<ArrayList<Country>>>

    /**
     * Same Country type again, from the nationalities path.
     */
    @retrofit2.http.GET("/basis/nationalities")
    fun getNationalities( @retrofit2.http.QueryMap params: MutableMap<String, String>): rx.Observable<retrofit2.Response<ArrayList<Country>>>

    /**
     * Genders as Label items.
     */
    @retrofit2.http.GET("/basis/genders")
    fun getGenders( @retrofit2.http.QueryMap params: MutableMap<String, String>): rx.Observable<retrofit2.Response<ArrayList<Label>>>

    /**
     * Unlike the others, this path has no leading slash, so Retrofit resolves it against the base
     * URL's path rather than replacing that path; the two forms reach the same address only when
     * the base URL's path is the root.
     */
    @retrofit2.http.GET("basis/google-products")
    fun getGoogleProducts( @retrofit2.http.QueryMap params: MutableMap<String, String>): rx.Observable<retrofit2.Response<BasisGoogleProducts>>

    /**
     * BaseModel from the v2 basis index; getBasisData under v4 returns a different type, BaseData.
     */
    @retrofit2.http.GET("/v2/basis/index")
    fun getBasisIndex( @retrofit2.http.QueryMap params: MutableMap<String, String>): rx.Observable<retrofit2.Response<BaseModel>>

    /**
     * Level items, the same type getTextbookLevels returns.
     */
    @retrofit2.http.GET("/v2/basis/levels")
    fun getBasisLevels( @retrofit2.http.QueryMap params: MutableMap<String, String>): rx.Observable<retrofit2.Response<ArrayList<Level>>>

    /**
     * Adds a clock record via multipart fields; the reply is only a String.
     */
    @retrofit2.http.Multipart
    @retrofit2.http.POST("/v2/clock/add")
    fun addClock( @retrofit2.http.PartMap params: Map<String, String>): rx.Observable<retrofit2.Response<String>>

    /**
     * History as ClockModel items, the type getClockView returns for one record.
     */
    @retrofit2.http.GET("/v2/clock/history")
    fun getClockHistory( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<ArrayList<ClockModel>>>

    /**
     * One ClockModel chosen by params.
     */
    @retrofit2.http.GET("/v2/clock/view")
    fun getClockView( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<ClockModel>>

    /**
     * POSTs to the same path that getClockGains reads with GET; Retrofit tells them apart only by
     * HTTP method, and this one returns a ClockGainsMessage.
     */
    @retrofit2.http.Multipart
    @retrofit2.http.POST("/v2/clock/gains")
    fun submitClockGains( @retrofit2.http.PartMap params: Map<String, String>): rx.Observable<retrofit2.Response<ClockGainsMessage>>

    /**
     * GET on the gains path, returning a list of ClockGains instead of the single message the POST
     * returns.
     */
    @retrofit2.http.GET("/v2/clock/gains")
    fun getClockGains( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<ArrayList<ClockGains>>>

    /**
     * ClockInfo, the same type getClockMendInfo returns.
     */
    @retrofit2.http.GET("/v2/clock/info")
    fun getClockInfo( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<ClockInfo>>

    /**
     * Mend submit sits under v3 while getClockMendInfo sits under v2; each path is literal, so the
     * two versions stay independent.
     */
    @retrofit2.http.Multipart
    @retrofit2.http.POST("/v3/clock/mend")
    fun submitClockMend( @retrofit2.http.PartMap params: Map<String, String>): rx.Observable<retrofit2.Response<String>>

    /**
     * Mend info decoded into ClockInfo, like getClockInfo.
     */
    @retrofit2.http.GET("/v2/clock/mend-info")
    fun getClockMendInfo( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<ClockInfo>>

    /**
     * Shield rule under v1, while getClockShieldSituation is under v2.
     */
    @retrofit2.http.GET("/v1/clock/shield-rule")
    fun getClockShieldRule( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<ClockShieldRule>>

    /**
     * Returns ClockInfoModel, a model separate from ClockInfo.
     */
    @retrofit2.http.GET("/v2/clock/shield-situation")
    fun getClockShieldSituation( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<ClockInfoModel>>

    /**
     * A multipart submit with a String reply.
     */
    @retrofit2.http.Multipart
    @retrofit2.http.POST("/v2/clock/animated")
    fun submitClockAnimated( @retrofit2.http.PartMap params: Map<String, String>): rx.Observable<retrofit2.Response<String>>

    /**
     * Clock activity data as one ClockActivity.
     */
    @retrofit2.http.GET("/v2/clock/activity")
    fun getClockActivity( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<ClockActivity>>

    /**
     * Clock index under v3, decoded into ClockIndex.
     */
    @retrofit2.http.GET("/v3/clock/index")
    fun getClockIndex( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<ClockIndex>>

    /**
     * Switches course level with a multipart POST, while switchCharacterLevel does a similar
     * switch with a GET.
     */
    @retrofit2.http.Multipart
    @retrofit2.http.POST("/discover/course/switch-level")
    fun switchCourseLevel( @retrofit2.http.PartMap params: Map<String, String>): rx.Observable<retrofit2.Response<String>>

    /**
     * Current course level as DiscoverLevel.
     */
    @retrofit2.http.GET("/discover/course/level")
    fun getCourseLevel( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<DiscoverLevel>>

    /**
     * Course index as DiscoverIndex, the same type getDiscoverExtensionCourses returns.
     */
    @retrofit2.http.GET("/discover/course/index")
    fun getCourseIndex( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<DiscoverIndex>>

    /**
     * Returns Lesson, the model also produced by getLessonData, discoverExtensionData, the test
     * and practice reads and getExerciseIndex.
     */
    @retrofit2.http.GET("/discover/lesson/data")
    fun getDiscoverLessonData( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<Lesson>>

    /**
     * Lesson view as DiscoverLessonView from the discover v2 path.
     */
    @retrofit2.http.GET("/discover/v2/lesson/view")
    fun getDiscoverLessonView( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<DiscoverLessonView>>

    /**
     * Next lesson pointer as DiscoverLessonNext.
     */
    @retrofit2.http.GET("/discover/lesson/next")
    fun getNextDiscoverLesson( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<DiscoverLessonNext>>

    /**
     * Users tied to a discover lesson, as User items.
     */
    @retrofit2.http.GET("/discover/lesson/users")
    fun getDiscoverLessonUsers( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<java.util.ArrayList<User>>>

    /**
     * Sends a batch of lesson results in one multipart request and returns SubmitModel, the same
     * type the other batch submits and submitLevelTest return.
     */
    @retrofit2.http.Multipart
    @retrofit2.http.POST("/discover/lesson/batch-submit")
    fun batchSubmitDiscoverLesson( @retrofit2.http.PartMap params: Map<String, String>): rx.Observable<retrofit2.Response<SubmitModel>>

    /**
     * A GET that starts a lesson and returns DiscoverLessonView, so starting and viewing decode
     * into one model.
     */
    @retrofit2.http.GET("/discover/v2/lesson/start")
    fun startDiscoverLesson( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<DiscoverLessonView>>

    /**
     * Adds a vocabulary collect entry; the reply is the Collect that was created.
     */
    @retrofit2.http.Multipart
    @retrofit2.http.POST("/discover/vocabulary/collect")
    fun addVocabularyCollect( @retrofit2.http.PartMap params: Map<String, String>): rx.Observable<retrofit2.Response<Collect>>

    /**
     * Character twin of addVocabularyCollect with the same reply type.
     */
    @retrofit2.http.Multipart
    @retrofit2.http.POST("/discover/hanzi/collect")
    fun addCharacterCollect( @retrofit2.http.PartMap params: Map<String, String>): rx.Observable<retrofit2.Response<Collect>>

    /**
     * Removal returns only a String, unlike the add call which returns a Collect.
     */
    @retrofit2.http.Multipart
    @retrofit2.http.POST("/discover/vocabulary/collect-del")
    fun deleteVocabularyCollect( @retrofit2.http.PartMap params: Map<String, String>): rx.Observable<retrofit2.Response<String>>

    /**
     * Character removal, again with a String reply.
     */
    @retrofit2.http.Multipart
    @retrofit2.http.POST("/discover/hanzi/collect-del")
    fun deleteCharacterCollect( @retrofit2.http.PartMap params: Map<String, String>): rx.Observable<retrofit2.Response<String>>

    /**
     * Collected characters as CharacterModel items, the type getCharacterView returns for one.
     */
    @retrofit2.http.GET("/discover/hanzi/collects")
    fun getCharacterCollects( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<ArrayList<CharacterModel>>>

    /**
     * Words for a character as LessonWordGrammarEntity items.
     */
    @retrofit2.http.GET("/discover/hanzi/words")
    fun getCharacterWords( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<ArrayList<LessonWordGrammarEntity>>>

    /**
     * Character levels as CharacterLevel items.
     */
    @retrofit2.http.GET("/discover/hanzi/levels")
    fun getCharacterLevels( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<ArrayList<CharacterLevel>>>

    /**
     * Lessons for a level as one CharacterLessons object, not a list.
     */
    @retrofit2.http.GET("/discover/hanzi/lessons")
    fun getCharacterLessons( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<CharacterLessons>>

    /**
     * CharacterData, the same type getCharacterPracticeData returns.
     */
    @retrofit2.http.GET("/discover/hanzi/data")
    fun getCharacterData( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<CharacterData>>

    /**
     * Intro content as CharacterIntroDetail, distinct from the CharacterIntro that
     * getCharacterIntro returns.
     */
    @retrofit2.http.GET("/discover/hanzi/intro-data")
    fun getCharacterIntroData( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<CharacterIntroDetail>>

    /**
     * Submits character study results; the reply is only a String.
     */
    @retrofit2.http.Multipart
    @retrofit2.http.POST("/discover/hanzi/submit")
    fun submitCharacter( @retrofit2.http.PartMap params: Map<String, String>): rx.Observable<retrofit2.Response<String>>

    /**
     * The search text rides in the query string; Retrofit percent-encodes values, so non-ASCII
     * characters and symbols such as & or = arrive as one value. The reply is CharacterIndex, like
     * getCharacterIndex.
     */
    @retrofit2.http.GET("/discover/hanzi/search")
    fun searchCharacters( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<CharacterIndex>>

    /**
     * Character index as CharacterIndex, the same type search returns.
     */
    @retrofit2.http.GET("/discover/hanzi/index")
    fun getCharacterIndex( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<CharacterIndex>>

    /**
     * One character as CharacterModel.
     */
    @retrofit2.http.GET("/discover/hanzi/view")
    fun getCharacterView( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<CharacterModel>>

    /**
     * Intro summary as CharacterIntro.
     */
    @retrofit2.http.GET("/discover/hanzi/intro")
    fun getCharacterIntro( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<CharacterIntro>>

    /**
     * Submits an intro step; the reply is a String.
     */
    @retrofit2.http.Multipart
    @retrofit2.http.POST("/discover/hanzi/intro-submit")
    fun submitCharacterIntro( @retrofit2.http.PartMap params: Map<String, String>): rx.Observable<retrofit2.Response<String>>

    /**
     * A level switch sent as GET, so its arguments appear in the URL query string rather than in a
     * request body.
     */
    @retrofit2.http.GET("/discover/hanzi/switch-level")
    fun switchCharacterLevel( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<String>>

    /**
     * Practice home as CharacterPracticeHome.
     */
    @retrofit2.http.GET("/discover/hanzi-practice/home")
    fun getCharacterPracticeHome( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<CharacterPracticeHome>>

    /**
     * Practice data reuses CharacterData from the lesson data endpoint.
     */
    @retrofit2.http.GET("/discover/hanzi-practice/data")
    fun getCharacterPracticeData( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<CharacterData>>

    /**
     * Practice submit with a String reply.
     */
    @retrofit2.http.Multipart
    @retrofit2.http.POST("/discover/hanzi-practice/submit")
    fun submitCharacterPractice( @retrofit2.http.PartMap params: Map<String, String>): rx.Observable<retrofit2.Response<String>>

    /**
     * Users from the follow/me path; getFollowIndex returns the same User list type from
     * follow/index.
     */
    @retrofit2.http.GET("/v1/follow/me")
    fun getMyFollowers( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<ArrayList<User>>>

    /**
     * Filter options for the user's collection, as CollectFilter.
     */
    @retrofit2.http.GET("/v1/user/collect/filter")
    fun getCollectFilter( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<CollectFilter>>

    /**
     * Both add and remove return CollectResult, so callers can handle either result with one
     * model.
     */
    @retrofit2.http.Multipart
    @retrofit2.http.POST("/v1/collect/add")
    fun addCollect( @retrofit2.http.PartMap params: Map<String, String>): rx.Observable<retrofit2.Response<CollectResult>>

    /**
     * Same path and types as collectRemove below.
     */
    @retrofit2.http.Multipart
    @retrofit2.http.POST("/v1/collect/remove")
    fun removeCollect( @retrofit2.http.PartMap params: Map<String, String>): rx.Observable<retrofit2.Response<CollectResult>>

    /**
     * Collect status for an item, as CollectStatus.
     */
    @retrofit2.http.GET("/v1/collect/status")
    fun getCollectStatus( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<CollectStatus>>

    /**
     * Collection list as CollectModel items.
     */
    @retrofit2.http.GET("/v1/collect/index")
    fun getCollectList( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<java.util.ArrayList<com.cylazo.model.CollectModel>>>

    /**
     * Records a reminder event; the reply is a String.
     */
    @retrofit2.http.Multipart
    @retrofit2.http.POST("/v1/remind/user/record")
    fun recordUserRemind( @retrofit2.http.PartMap params: Map<String, String>): rx.Observable<retrofit2.Response<String>>

    /**
     * Pinyin submit returns ErrorInfo rather than a generic status.
     */
    @retrofit2.http.Multipart
    @retrofit2.http.POST("/v1/pinyin/submit")
    fun submitPinyin( @retrofit2.http.PartMap params: Map<String, String>): rx.Observable<retrofit2.Response<ErrorInfo>>

    /**
     * Test data as PinYinTestModel.
     */
    @retrofit2.http.GET("/v1/pinyin/test")
    fun getPinyinTest( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<PinYinTestModel>>

    /**
     * Pinyin grid as PinYinTable.
     */
    @retrofit2.http.GET("/v1/pinyin/grid")
    fun getPinyinGrid( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<PinYinTable>>

    /**
     * Start data as PinYinStartModel.
     */
    @retrofit2.http.GET("/v1/pinyin/start")
    fun getPinyinStart( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<PinYinStartModel>>

    /**
     * Pinyin index under v2 as PinYinModel items.
     */
    @retrofit2.http.GET("/v2/pinyin/index")
    fun getPinyinIndex( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<ArrayList<PinYinModel>>>

    /**
     * Reply is a list of strings; getLessonFiles and getLevelTestFiles have the same shape.
     */
    @retrofit2.http.GET("/v1/pinyin/file")
    fun getPinyinFiles( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<java.util.ArrayList<String>>>

    /**
     * Fade-in study data under v9 as StudyFadeIn.
     */
    @retrofit2.http.GET("/v9/study/fadein")
    fun getStudyFadeIn( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<StudyFadeIn>>

    /**
     * Next study step as StudyNext.
     */
    @retrofit2.http.GET("/v9/study/next")
    fun getNextStudy( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<StudyNext>>

    /**
     * Report as LessonReportModel.
     */
    @retrofit2.http.GET("/v9/study/report")
    fun getStudyReport( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<LessonReportModel>>

    /**
     * A GET under user/event whose reply is only a String.
     */
    @retrofit2.http.GET("/v1/user/event/lesson-loading")
    fun getLessonLoadingEvent( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<String>>

    /**
     * Home guide data as HomeGuide, from the same user/event path family.
     */
    @retrofit2.http.GET("/v1/user/event/home-guide")
    fun getHomeGuide( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<HomeGuide>>

    /**
     * Records a guide step under v2; the reply is a String.
     */
    @retrofit2.http.Multipart
    @retrofit2.http.POST("/v2/user/guide/record")
    fun recordUserGuide( @retrofit2.http.PartMap params: Map<String, String>): rx.Observable<retrofit2.Response<String>>

    /**
     * Submits a guide lesson and returns GuideStudyNext, the next step of the guide.
     */
    @retrofit2.http.Multipart
    @retrofit2.http.POST("/v1/user/guide/lesson-submit")
    fun submitGuideLesson( @retrofit2.http.PartMap params: Map<String, String>): rx.Observable<retrofit2.Response<GuideStudyNext>>

    /**
     * Ends the user guide; the reply is a String.
     */
    @retrofit2.http.Multipart
    @retrofit2.http.POST("/v1/user/guide/over")
    fun finishUserGuide( @retrofit2.http.PartMap params: Map<String, String>): rx.Observable<retrofit2.Response<String>>

    /**
     * Lesson record under v8 with a String reply.
     */
    @retrofit2.http.Multipart
    @retrofit2.http.POST("/v8/lesson/record")
    fun recordLesson( @retrofit2.http.PartMap params: Map<String, String>): rx.Observable<retrofit2.Response<String>>

    /**
     * Study submit under v9 with a String reply.
     */
    @retrofit2.http.Multipart
    @retrofit2.http.POST("/v9/lesson/study")
    fun submitLessonStudy( @retrofit2.http.PartMap params: Map<String, String>): rx.Observable<retrofit2.Response<String>>

    /**
     * Lesson guide under v8 as LessonGuideModel.
     */
    @retrofit2.http.GET("/v8/lesson/guide")
    fun getLessonGuide( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<LessonGuideModel>>

    /**
     * Returns a list of LessonStart, while getLessonStudyPosition returns a single one.
     */
    @retrofit2.http.GET("/v9/lesson/start")
    fun getLessonStart( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<java.util.ArrayList<LessonStart>>>

    /**
     * Single LessonStart from the v10 path.
     */
    @retrofit2.http.GET("/v10/lesson/study-position")
    fun getLessonStudyPosition( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<LessonStart>>

    /**
     * Lesson view as LessonViewUnit, the type getOfflineIndex lists.
     */
    @retrofit2.http.GET("/v9/lesson/view")
    fun getLessonView( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<LessonViewUnit>>

    /**
     * Lesson data under v10 as Lesson.
     */
    @retrofit2.http.GET("/v10/lesson/data")
    fun getLessonData( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<Lesson>>

    /**
     * Loading screen data under v6 as LessonLoading.
     */
    @retrofit2.http.GET("/v6/lesson/loading")
    fun getLessonLoading( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<LessonLoading>>

    /**
     * Version notice content as ContentData, the generic content model talkRechargeNotice and
     * oauthGuide also return.
     */
    @retrofit2.http.GET("/v1/lesson/ver-notice")
    fun getLessonVerNotice( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<ContentData>>

    /**
     * Lesson files as a list of strings under v5.
     */
    @retrofit2.http.GET("/v5/lesson/file")
    fun getLessonFiles( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<java.util.ArrayList<String>>>

    /**
     * Offline levels as OffLineLevel items.
     */
    @retrofit2.http.GET("/v7/offline/level")
    fun getOfflineLevels( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<java.util.ArrayList<OffLineLevel>>>

    /**
     * Offline directory as LessonOfflineDirectory items.
     */
    @retrofit2.http.GET("/v7/offline/directory")
    fun getOfflineDirectory( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<java.util.ArrayList<LessonOfflineDirectory>>>

    /**
     * Offline lessons reuse HomeModelV2 from the home index.
     */
    @retrofit2.http.GET("/v7/offline/lesson")
    fun getOfflineLessons( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<java.util.ArrayList<HomeModelV2>>>

    /**
     * Offline index reuses LessonViewUnit from getLessonView.
     */
    @retrofit2.http.GET("/v7/offline/index")
    fun getOfflineIndex( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<java.util.ArrayList<LessonViewUnit>>>

    /**
     * Test lesson view returns Lesson, not the LessonViewUnit of the regular view.
     */
    @retrofit2.http.GET("/v1/test/lesson-view")
    fun getTestLessonView( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<Lesson>>

    /**
     * Test units as LessonStart items.
     */
    @retrofit2.http.GET("/v1/test/lesson-units")
    fun getTestLessonUnits( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<java.util.ArrayList<LessonStart>>>

    /**
     * Test preview as LessonStart items, the same shape as the test units.
     */
    @retrofit2.http.GET("/v1/test/lesson-preview")
    fun getTestLessonPreview( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<java.util.ArrayList<LessonStart>>>

    /**
     * Profile update as multipart fields; the reply is the updated User.
     */
    @retrofit2.http.Multipart
    @retrofit2.http.POST("/v2/my/update")
    fun updateMyProfile( @retrofit2.http.PartMap params: Map<String, String>): rx.Observable<retrofit2.Response<User>>

    /**
     * User view under v3 as User.
     */
    @retrofit2.http.GET("/v3/user/view")
    fun getUserView( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<User>>

    /**
     * User settings as UserSetting.
     */
    @retrofit2.http.GET("/v1/user/settings")
    fun getUserSettings( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<UserSetting>>

    /**
     * User config as UserBaseConfig, separate from getUserAppConfig.
     */
    @retrofit2.http.GET("/v1/user/config")
    fun getUserConfig( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<UserBaseConfig>>

    /**
     * Search and index of the user's collection both return CollectIndex, so search results and
     * the full index decode alike.
     */
    @retrofit2.http.GET("/v1/user/collect/search")
    fun searchCollects( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<CollectIndex>>

    /**
     * Collection index as CollectIndex.
     */
    @retrofit2.http.GET("/v1/user/collect/index")
    fun getUserCollectIndex( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<CollectIndex>>

    /**
     * Lesson event submit returning StatusModel, like recordUserStudy.
     */
    @retrofit2.http.Multipart
    @retrofit2.http.POST("/v2/user/lesson/event")
    fun submitUserLessonEvent( @retrofit2.http.PartMap params: Map<String, String>): rx.Observable<retrofit2.Response<StatusModel>>

    /**
     * Study record returning StatusModel.
     */
    @retrofit2.http.Multipart
    @retrofit2.http.POST("/v2/user/study/record")
    fun recordUserStudy( @retrofit2.http.PartMap params: Map<String, String>): rx.Observable<retrofit2.Response<StatusModel>>

    /**
     * App config for the user as UserAppConfig.
     */
    @retrofit2.http.GET("/v1/user/app-config")
    fun getUserAppConfig( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<UserAppConfig>>

    /**
     * Notice shown before deletion, as UserDeleteNotify.
     */
    @retrofit2.http.GET("/user/delete-notify")
    fun getDeleteNotify( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<UserDeleteNotify>>

    /**
     * Deletion sent as a GET, so every argument appears in the URL query string; the reply is only
     * a String.
     */
    @retrofit2.http.GET("/user/delete")
    fun deleteUser( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<String>>

    /**
     * Sign-up returns the User, the same type login, auth-login and bind return.
     */
    @retrofit2.http.Multipart
    @retrofit2.http.POST("/v5/user/signup")
    fun signUpUser( @retrofit2.http.PartMap params: Map<String, String>): rx.Observable<retrofit2.Response<User>>

    /**
     * Login as multipart fields, returning User.
     */
    @retrofit2.http.Multipart
    @retrofit2.http.POST("/v5/user/login")
    fun loginUser( @retrofit2.http.PartMap params: Map<String, String>): rx.Observable<retrofit2.Response<User>>

    /**
     * Login through an auth provider, returning User.
     */
    @retrofit2.http.Multipart
    @retrofit2.http.POST("/v5/user/auth-login")
    fun loginAuthUser( @retrofit2.http.PartMap params: Map<String, String>): rx.Observable<retrofit2.Response<User>>

    /**
     * Requests a code; the reply is only a String.
     */
    @retrofit2.http.Multipart
    @retrofit2.http.POST("/v1/user/code")
    fun sendUserCode( @retrofit2.http.PartMap params: Map<String, String>): rx.Observable<retrofit2.Response<String>>

    /**
     * Password reset with a String reply.
     */
    @retrofit2.http.Multipart
    @retrofit2.http.POST("/v1/user/forgetpwd")
    fun resetPassword( @retrofit2.http.PartMap params: Map<String, String>): rx.Observable<retrofit2.Response<String>>

    /**
     * Binding returns the updated User.
     */
    @retrofit2.http.Multipart
    @retrofit2.http.POST("/v5/user/bind")
    fun bindUser( @retrofit2.http.PartMap params: Map<String, String>): rx.Observable<retrofit2.Response<User>>

    /**
     * Account data as User.
     */
    @retrofit2.http.GET("/v1/user/account")
    fun getUserAccount( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<User>>

    /**
     * Starting a trial returns the User.
     */
    @retrofit2.http.Multipart
    @retrofit2.http.POST("/v1/user/trial")
    fun startUserTrial( @retrofit2.http.PartMap params: Map<String, String>): rx.Observable<retrofit2.Response<User>>

    /**
     * A submit done with GET, so its arguments travel in the query string; the reply is a String.
     */
    @retrofit2.http.GET("/v1/user/mark/submit")
    fun submitUserMark( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<String>>

    /**
     * Popup data as MarkPopup.
     */
    @retrofit2.http.GET("/v1/user/mark/popup")
    fun getUserMarkPopup( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<MarkPopup>>

    /**
     * Application submit returning SubmitMessage.
     */
    @retrofit2.http.Multipart
    @retrofit2.http.POST("/v1/edu-apply/add")
    fun addEduApply( @retrofit2.http.PartMap params: Map<String, String>): rx.Observable<retrofit2.Response<SubmitMessage>>

    /**
     * Level test submit returning SubmitModel.
     */
    @retrofit2.http.Multipart
    @retrofit2.http.POST("/v1/leveltest/submit")
    fun submitLevelTest( @retrofit2.http.PartMap params: Map<String, String>): rx.Observable<retrofit2.Response<SubmitModel>>

    /**
     * Begins a level test under v2 and returns LevelTest.
     */
    @retrofit2.http.GET("/v2/leveltest/begin")
    fun beginLevelTest( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<LevelTest>>

    /**
     * Level test files as a list of strings.
     */
    @retrofit2.http.GET("/v1/leveltest/file")
    fun getLevelTestFiles( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<java.util.ArrayList<String>>>

    /**
     * Certificates as HomeLevelTest items.
     */
    @retrofit2.http.GET("/v1/leveltest/certs")
    fun getLevelTestCerts( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<ArrayList<HomeLevelTest>>>

    /**
     * Postpones the level test; the reply is a String.
     */
    @retrofit2.http.Multipart
    @retrofit2.http.POST("/v1/leveltest/later")
    fun postponeLevelTest( @retrofit2.http.PartMap params: Map<String, String>): rx.Observable<retrofit2.Response<String>>

    /**
     * Basis data under v4 as BaseData.
     */
    @retrofit2.http.GET("/v4/basis/data")
    fun getBasisData( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<BaseData>>

    /**
     * Word match returns TalkModel, the type topic match and topic join also return.
     */
    @retrofit2.http.Multipart
    @retrofit2.http.POST("/v1/talk/word-match")
    fun matchTalkWord( @retrofit2.http.PartMap params: Map<String, String>): rx.Observable<retrofit2.Response<TalkModel>>

    /**
     * Topic match returning TalkModel.
     */
    @retrofit2.http.Multipart
    @retrofit2.http.POST("/v1/talk/topic-match")
    fun matchTalkTopic( @retrofit2.http.PartMap params: Map<String, String>): rx.Observable<retrofit2.Response<TalkModel>>

    /**
     * Topic join returning TalkModel.
     */
    @retrofit2.http.Multipart
    @retrofit2.http.POST("/v1/talk/topic-join")
    fun joinTalkTopic( @retrofit2.http.PartMap params: Map<String, String>): rx.Observable<retrofit2.Response<TalkModel>>

    /**
     * Topic groups as TalkModel items.
     */
    @retrofit2.http.GET("/v1/talk/topic-groups")
    fun getTalkTopicGroups( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<ArrayList<TalkModel>>>

    /**
     * Talk user view as User.
     */
    @retrofit2.http.GET("/v1/talk/user-view")
    fun getTalkUserView( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<User>>

    /**
     * Verification returns the User.
     */
    @retrofit2.http.Multipart
    @retrofit2.http.POST("/v2/talk/verify")
    fun verifyTalk( @retrofit2.http.PartMap params: Map<String, String>): rx.Observable<retrofit2.Response<User>>

    /**
     * Clears talk news; the reply is a String.
     */
    @retrofit2.http.Multipart
    @retrofit2.http.POST("/v1/talk/clear-news")
    fun clearTalkNews( @retrofit2.http.PartMap params: Map<String, String>): rx.Observable<retrofit2.Response<String>>

    /**
     * Talk news as TalkUserNews.
     */
    @retrofit2.http.GET("/v2/talk/user-news")
    fun getTalkUserNews( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<TalkUserNews>>

    /**
     * Room config as TalkRoomConfig.
     */
    @retrofit2.http.GET("/v1/talk/room-config")
    fun getTalkRoomConfig( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<TalkRoomConfig>>

    /**
     * Scene rule as TalkSceneRule.
     */
    @retrofit2.http.GET("/v2/talk/scene/rule")
    fun getTalkSceneRule( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<TalkSceneRule>>

    /**
     * Publishing returns the new MomentModel, the same type the moment list and talkMomentDetail
     * use.
     */
    @retrofit2.http.Multipart
    @retrofit2.http.POST("/v2/talk/moment/publish")
    fun publishTalkMoment( @retrofit2.http.PartMap params: Map<String, String>): rx.Observable<retrofit2.Response<MomentModel>>

    /**
     * Moments as MomentModel items.
     */
    @retrofit2.http.GET("/v2/talk/moment/index")
    fun getTalkMoments( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<ArrayList<MomentModel>>>

    /**
     * Follow action with a String reply.
     */
    @retrofit2.http.Multipart
    @retrofit2.http.POST("/v2/talk/moment/follow")
    fun followTalkMoment( @retrofit2.http.PartMap params: Map<String, String>): rx.Observable<retrofit2.Response<String>>

    /**
     * Zan action with a String reply.
     */
    @retrofit2.http.Multipart
    @retrofit2.http.POST("/v2/talk/moment/zan")
    fun zanTalkMoment( @retrofit2.http.PartMap params: Map<String, String>): rx.Observable<retrofit2.Response<String>>

    /**
     * Posting a comment returns the MomentComment, the type getTalkComments lists.
     */
    @retrofit2.http.Multipart
    @retrofit2.http.POST("/v1/talk/comment")
    fun addTalkComment( @retrofit2.http.PartMap params: Map<String, String>): rx.Observable<retrofit2.Response<MomentComment>>

    /**
     * Comments as MomentComment items.
     */
    @retrofit2.http.GET("/v1/talk/comments")
    fun getTalkComments( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<ArrayList<MomentComment>>>

    /**
     * Collecting a moment; the reply is a String.
     */
    @retrofit2.http.Multipart
    @retrofit2.http.POST("/v2/talk/moment/collect")
    fun collectTalkMoment( @retrofit2.http.PartMap params: Map<String, String>): rx.Observable<retrofit2.Response<String>>

    /**
     * Privacy settings as PrivacySettings items.
     */
    @retrofit2.http.GET("/v1/talk/privacy-settings")
    fun getTalkPrivacySettings( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<ArrayList<PrivacySettings>>>

    /**
     * Report submit with a String reply.
     */
    @retrofit2.http.Multipart
    @retrofit2.http.POST("/v1/talk/report")
    fun reportTalk( @retrofit2.http.PartMap params: Map<String, String>): rx.Observable<retrofit2.Response<String>>

    /**
     * Talk user config update with a String reply.
     */
    @retrofit2.http.Multipart
    @retrofit2.http.POST("/v1/talk/user-config")
    fun updateTalkUserConfig( @retrofit2.http.PartMap params: Map<String, String>): rx.Observable<retrofit2.Response<String>>

    /**
     * Reply is a StsToken object, read with GET.
     */
    @retrofit2.http.GET("/v1/talk/sts-token")
    fun getTalkStsToken( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<StsToken>>

    /**
     * Notify settings update with a String reply.
     */
    @retrofit2.http.Multipart
    @retrofit2.http.POST("/v1/talk/notify-update")
    fun updateTalkNotify( @retrofit2.http.PartMap params: Map<String, String>): rx.Observable<retrofit2.Response<String>>

    /**
     * Avatar list as strings.
     */
    @retrofit2.http.GET("/v1/talk/avatar")
    fun getTalkAvatars( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<ArrayList<String>>>

    /**
     * The path ends in sessions and returns TalkSession items; getTalkSessions below uses session,
     * singular, and a different item type, so the two paths differ by one letter.
     */
    @retrofit2.http.GET("/v2/talk/sessions")
    fun getTalkSessionList( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<ArrayList<TalkSession>>>

    /**
     * Path session, singular, returning TalkSessionItem items.
     */
    @retrofit2.http.GET("/v2/talk/session")
    fun getTalkSessions( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<ArrayList<TalkSessionItem>>>

    /**
     * View info as TalkViewInfoModel.
     */
    @retrofit2.http.GET("/v1/talk/view-info")
    fun getTalkViewInfo( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<TalkViewInfoModel>>

    /**
     * View records as TalkViewRecordModel items.
     */
    @retrofit2.http.GET("/v1/talk/view-record")
    fun getTalkViewRecords( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<ArrayList<TalkViewRecordModel>>>

    /**
     * Scene index as TalkSessionScenes items.
     */
    @retrofit2.http.GET("/v2/talk/scene/index")
    fun getTalkSceneIndex( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<ArrayList<TalkSessionScenes>>>

    /**
     * Talk info as TalkInfoModel.
     */
    @retrofit2.http.GET("/v1/talk/info")
    fun getTalkInfo( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<TalkInfoModel>>

    /**
     * Code request under the talk path; the reply is a String.
     */
    @retrofit2.http.Multipart
    @retrofit2.http.POST("/v2/talk/code")
    fun sendTalkCode( @retrofit2.http.PartMap params: Map<String, String>): rx.Observable<retrofit2.Response<String>>

    /**
     * Report update under order; the reply is a String.
     */
    @retrofit2.http.Multipart
    @retrofit2.http.POST("/v1/order/app-metrica-report-update")
    fun updateOrderMetricaReport( @retrofit2.http.PartMap params: Map<String, String>): rx.Observable<retrofit2.Response<String>>

    /**
     * Report list as OrderMetrical items.
     */
    @retrofit2.http.GET("/v1/order/app-metrica-report-list")
    fun getOrderMetricaReports( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<java.util.ArrayList<com.cylazo.model.OrderMetrical>>>

    /**
     * Payment data as ExternalPayment.
     */
    @retrofit2.http.GET("/v1/order/google-external-payments")
    fun getGoogleExternalPayments( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<com.cylazo.model.ExternalPayment>>

    /**
     * Creates an external order and returns ExternalPaymentCreate.
     */
    @retrofit2.http.Multipart
    @retrofit2.http.POST("/v1/order/google-external-create")
    fun createGoogleExternalOrder( @retrofit2.http.PartMap params: Map<String, String>): rx.Observable<retrofit2.Response<com.cylazo.model.ExternalPaymentCreate>>

    /**
     * Payment verification with a String reply; success is read from the status and text.
     */
    @retrofit2.http.Multipart
    @retrofit2.http.POST("/pay/verify/index")
    fun verifyPay( @retrofit2.http.PartMap params: Map<String, String>): rx.Observable<retrofit2.Response<String>>

    /**
     * Progress submit with MutableMap params, returning Discover2ProgressResult.
     */
    @retrofit2.http.Multipart
    @retrofit2.http.POST("/v1/discover/extension/progress")
    fun submitDiscoverExtensionProgress( @retrofit2.http.PartMap params: MutableMap<String, String>): rx.Observable<retrofit2.Response<Discover2ProgressResult>>

    /**
     * Study data submit returning Discover2StudyDataResult.
     */
    @retrofit2.http.Multipart
    @retrofit2.http.POST("/v1/discover/extension/study-data")
    fun submitDiscoverStudyData( @retrofit2.http.PartMap params: MutableMap<String, String>): rx.Observable<retrofit2.Response<Discover2StudyDataResult>>

    /**
     * Submit returning Discover2SubmitResult.
     */
    @retrofit2.http.Multipart
    @retrofit2.http.POST("/v1/discover/extension/submit")
    fun submitDiscoverExtension( @retrofit2.http.PartMap params: MutableMap<String, String>): rx.Observable<retrofit2.Response<Discover2SubmitResult>>

    /**
     * Events submit returning Discover2EventResult.
     */
    @retrofit2.http.Multipart
    @retrofit2.http.POST("/v1/discover/extension/events")
    fun submitDiscoverExtensionEvents( @retrofit2.http.PartMap params: MutableMap<String, String>): rx.Observable<retrofit2.Response<Discover2EventResult>>

    /**
     * Answer commit with a String reply.
     */
    @retrofit2.http.Multipart
    @retrofit2.http.POST("/v2/spc/commit-answer")
    fun commitSpcAnswer( @retrofit2.http.PartMap params: Map<String, String>): rx.Observable<retrofit2.Response<String>>

    /**
     * Despite the get prefix this is a multipart POST, so its arguments go in the body; it returns
     * SpcNextModel.
     */
    @retrofit2.http.Multipart
    @retrofit2.http.POST("/v2/spc/next-exercise")
    fun getSpcNextExercise( @retrofit2.http.PartMap params: Map<String, String>): rx.Observable<retrofit2.Response<SpcNextModel>>

    /**
     * Level switch as a POST under v1 with a String reply.
     */
    @retrofit2.http.Multipart
    @retrofit2.http.POST("/v1/spc/switch-level")
    fun switchSpcLevel( @retrofit2.http.PartMap params: Map<String, String>): rx.Observable<retrofit2.Response<String>>

    /**
     * Creates a paper with GET and returns SpcModel.
     */
    @retrofit2.http.GET("/v1/spc/create-paper")
    fun createSpcPaper( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<SpcModel>>

    /**
     * Trial exercises as ExerciseModel items.
     */
    @retrofit2.http.GET("/v1/spc/try")
    fun getSpcTry( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<ArrayList<ExerciseModel>>>

    /**
     * Vocabulary submit returning VocabularySubmit.
     */
    @retrofit2.http.Multipart
    @retrofit2.http.POST("/discover/vocabulary/submit")
    fun submitVocabulary( @retrofit2.http.PartMap params: Map<String, String>): rx.Observable<retrofit2.Response<VocabularySubmit>>

    /**
     * Vocabulary levels as VocabularyLevel items.
     */
    @retrofit2.http.GET("/discover/vocabulary/level")
    fun getVocabularyLevels( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<ArrayList<VocabularyLevel>>>

    /**
     * Lessons as one VocabularyLessons object.
     */
    @retrofit2.http.GET("/discover/vocabulary/lesson")
    fun getVocabularyLessons( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<VocabularyLessons>>

    /**
     * Vocabulary index as VocabularyIndex items.
     */
    @retrofit2.http.GET("/discover/vocabulary/index")
    fun getVocabularyIndex( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<ArrayList<VocabularyIndex>>>

    /**
     * Search text is percent-encoded into the query string; results are LessonWordGrammarEntity
     * items.
     */
    @retrofit2.http.GET("/discover/vocabulary/search")
    fun searchVocabulary( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<ArrayList<LessonWordGrammarEntity>>>

    /**
     * Collected vocabulary as VocabularyCollect items, separate from the generic collect models.
     */
    @retrofit2.http.GET("/discover/vocabulary/collects")
    fun getVocabularyCollects( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<ArrayList<VocabularyCollect>>>

    /**
     * Lesson data as VocabularyLessonData.
     */
    @retrofit2.http.GET("/discover/vocabulary/data")
    fun getVocabularyData( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<VocabularyLessonData>>

    /**
     * Views endpoint with a String reply.
     */
    @retrofit2.http.GET("/v1/views")
    fun getViews( @retrofit2.http.QueryMap params: MutableMap<String, String>): rx.Observable<retrofit2.Response<String>>

    /**
     * Top users as RankingTopUsersModel.
     */
    @retrofit2.http.GET("/v2/rank/top-users")
    fun getRankTopUsers( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<com.cylazo.model.RankingTopUsersModel>>

    /**
     * Ranking levels as RankingLevelsModel.
     */
    @retrofit2.http.GET("/v2/rank/levels")
    fun getRankLevels( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<com.cylazo.model.RankingLevelsModel>>

    /**
     * Ranked users as RankingUsersModel.
     */
    @retrofit2.http.GET("/v2/rank/users")
    fun getRankUsers( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<com.cylazo.model.RankingUsersModel>>

    /**
     * One user's ranking as RankingUserModel.
     */
    @retrofit2.http.GET("/v2/rank/user")
    fun getRankUser( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<com.cylazo.model.RankingUserModel>>

    /**
     * Ranking guide as RankingGuideModel items.
     */
    @retrofit2.http.GET("/v2/rank/guide")
    fun getRankGuide( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<ArrayList<com.cylazo.model.RankingGuideModel>>>

    /**
     * Reward info as RankingRewardInfo.
     */
    @retrofit2.http.GET("/v2/rank/reward/info")
    fun getRankRewardInfo( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<RankingRewardInfo>>

    /**
     * Receiving a reward is a GET that returns the same RankingRewardInfo as the info read, so the
     * reply shows the reward state after the request.
     */
    @retrofit2.http.GET("/v2/rank/reward/receive")
    fun receiveRankReward( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<RankingRewardInfo>>

    /**
     * Rank setting with a String reply.
     */
    @retrofit2.http.Multipart
    @retrofit2.http.POST("/v2/rank/set")
    fun setRank( @retrofit2.http.PartMap params: Map<String, String>): rx.Observable<retrofit2.Response<String>>

    /**
     * Add done with GET, returning MasterModel.
     */
    @retrofit2.http.GET("/v1/master/add")
    fun addMaster( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<MasterModel>>

    /**
     * Remove done with GET; the reply is a String.
     */
    @retrofit2.http.GET("/v1/master/remove")
    fun removeMaster( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<String>>

    /**
     * Duration as DurationModel.
     */
    @retrofit2.http.GET("/v1/duration/my")
    fun getMyDuration( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<DurationModel>>

    /**
     * Update returns the DurationModel after the change.
     */
    @retrofit2.http.Multipart
    @retrofit2.http.POST("/v1/duration/update")
    fun updateDuration( @retrofit2.http.PartMap params: Map<String, String>): rx.Observable<retrofit2.Response<DurationModel>>

    /**
     * Follow add with a String reply.
     */
    @retrofit2.http.Multipart
    @retrofit2.http.POST("/v1/follow/add")
    fun addFollow( @retrofit2.http.PartMap params: Map<String, String>): rx.Observable<retrofit2.Response<String>>

    /**
     * Follow remove with a String reply.
     */
    @retrofit2.http.Multipart
    @retrofit2.http.POST("/v1/follow/remove")
    fun removeFollow( @retrofit2.http.PartMap params: Map<String, String>): rx.Observable<retrofit2.Response<String>>

    /**
     * Follow list as User items.
     */
    @retrofit2.http.GET("/v1/follow/index")
    fun getFollowIndex( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<ArrayList<User>>>

    /**
     * Card sets as CardSetModel.
     */
    @retrofit2.http.GET("/v1/card/collect/index")
    fun getCardCollectIndex( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<CardSetModel>>

    /**
     * One set as CardSet, the type getCardLimitedDetail also returns.
     */
    @retrofit2.http.GET("/v1/card/collect/detail")
    fun getCardCollectDetail( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<CardSet>>

    /**
     * Limited set as CardSet.
     */
    @retrofit2.http.GET("/v1/card/collect/limited-detail")
    fun getCardLimitedDetail( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<CardSet>>

    /**
     * Card intro under v2 as CardDetail.
     */
    @retrofit2.http.GET("/v2/card/collect/intro")
    fun getCardCollectIntro( @retrofit2.http.QueryMap params: MutableMap<String, String>): rx.Observable<retrofit2.Response<CardDetail>>

    /**
     * Card draw returning CardDraw, the same type exchangeCardStardust returns.
     */
    @retrofit2.http.Multipart
    @retrofit2.http.POST("/v2/card/user/draw")
    fun drawCard( @retrofit2.http.PartMap params: Map<String, String>): rx.Observable<retrofit2.Response<CardDraw>>

    /**
     * Prize records as PrizeRecord items.
     */
    @retrofit2.http.GET("/v1/card/home/prize-records")
    fun getCardPrizeRecords( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<ArrayList<PrizeRecord>>>

    /**
     * Stardust index as CardStardustIndex.
     */
    @retrofit2.http.GET("/v1/card/stardust/index")
    fun getCardStardustIndex( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<CardStardustIndex>>

    /**
     * Stardust history as CardStardustHistory items.
     */
    @retrofit2.http.GET("/v1/card/stardust/history")
    fun getCardStardustHistory( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<ArrayList<CardStardustHistory>>>

    /**
     * Stardust card types as one CardStardustCardType object.
     */
    @retrofit2.http.GET("/v1/card/stardust/types")
    fun getCardStardustTypes( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<CardStardustCardType>>

    /**
     * Exchanging stardust returns CardDraw, so an exchange result decodes like a draw.
     */
    @retrofit2.http.Multipart
    @retrofit2.http.POST("/v1/card/stardust/exchange")
    fun exchangeCardStardust( @retrofit2.http.PartMap params: Map<String, String>): rx.Observable<retrofit2.Response<CardDraw>>

    /**
     * Rarity themes as CardResource items.
     */
    @retrofit2.http.GET("/v1/card/rarity/themes")
    fun getCardRarityThemes( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<ArrayList<CardResource>>>

    /**
     * VIP plan under v4 as VipPlanModel.
     */
    @retrofit2.http.GET("/v4/vip/plan")
    fun getVipPlan( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<VipPlanModel>>

    /**
     * VIP index under v7 as VipDetailModel, the type getTuitionBackIndex and getChaoIndex also
     * return.
     */
    @retrofit2.http.GET("/v7/vip/index")
    fun getVipIndex( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<VipDetailModel>>

    /**
     * VIP activity as VipActivity.
     */
    @retrofit2.http.GET("/v5/vip/activity")
    fun getVipActivity( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<VipActivity>>

    /**
     * VIP limit as VipLimit.
     */
    @retrofit2.http.GET("/v5/vip/limit")
    fun getVipLimit( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<VipLimit>>

    /**
     * Payments as VipPayments.
     */
    @retrofit2.http.GET("/v4/vip/payments")
    fun getVipPayments( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<VipPayments>>

    /**
     * Buying returns an Order, the type diamondBuy and buyProduct also return.
     */
    @retrofit2.http.Multipart
    @retrofit2.http.POST("/v4/vip/buy")
    fun buyVip( @retrofit2.http.PartMap params: Map<String, String>): rx.Observable<retrofit2.Response<Order>>

    /**
     * Package submit with a String reply.
     */
    @retrofit2.http.Multipart
    @retrofit2.http.POST("/v1/vip/package")
    fun submitVipPackage( @retrofit2.http.PartMap params: Map<String, String>): rx.Observable<retrofit2.Response<String>>

    /**
     * Package check returning StatusModel.
     */
    @retrofit2.http.Multipart
    @retrofit2.http.POST("/v1/vip/package-check")
    fun checkVipPackage( @retrofit2.http.PartMap params: Map<String, String>): rx.Observable<retrofit2.Response<StatusModel>>

    /**
     * Observable and Response here are the imported rx.Observable and retrofit2.Response, the same
     * types the fully qualified methods use; the reply is Discover2CourseList.
     */
    @retrofit2.http.GET("/v1/discover/extension/lessons")
    fun getDiscoverExtensionLessons( @retrofit2.http.QueryMap params: Map<String, String>): Observable<Response<Discover2CourseList>>

    /**
     * Discover home as Discover2Home.
     */
    @retrofit2.http.GET("/v1/discover/home")
    fun getDiscoverHome( @retrofit2.http.QueryMap params: Map<String, String>): Observable<Response<Discover2Home>>

    /**
     * Extension detail as Discover2LessonDetail.
     */
    @retrofit2.http.GET("/v1/discover/extension/view")
    fun getDiscoverExtensionDetail( @retrofit2.http.QueryMap params: Map<String, String>): Observable<Response<Discover2LessonDetail>>

    /**
     * Latest lessons reuse Discover2CourseList.
     */
    @retrofit2.http.GET("/v1/discover/extension/latest-lessons")
    fun getLatestDiscoverLessons( @retrofit2.http.QueryMap params: Map<String, String>): Observable<Response<Discover2CourseList>>

    /**
     * Filters as Discover2FilterData.
     */
    @retrofit2.http.GET("/v1/discover/extension/filters")
    fun getDiscoverExtensionFilters( @retrofit2.http.QueryMap params: Map<String, String>): Observable<Response<Discover2FilterData>>

    /**
     * GET on the same path that shareAudio below POSTs to; Retrofit tells them apart only by HTTP
     * method, and both return ShareData.
     */
    @retrofit2.http.GET("/v1/share/audio")
    fun getShareAudio( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<com.cylazo.model.ShareData>>

    /**
     * Share URL as ShareData.
     */
    @retrofit2.http.GET("/v1/share/url")
    fun getShareUrl( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<com.cylazo.model.ShareData>>

    /**
     * Treasure view as EncourageBean.
     */
    @retrofit2.http.GET("/v3/treasure/view")
    fun getTreasureView( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<EncourageBean>>

    /**
     * Prizes as LotteryPrizeItem items.
     */
    @retrofit2.http.GET("/v2/invite/prizes")
    fun getInvitePrizes( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<java.util.ArrayList<LotteryPrizeItem>>>

    /**
     * Invite list as InviteList.
     */
    @retrofit2.http.GET("/v2/invite/index")
    fun getInviteIndex( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<com.cylazo.model.InviteList>>

    /**
     * Invite rule as LotteryRule.
     */
    @retrofit2.http.GET("/v2/invite/rule")
    fun getInviteRule( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<com.cylazo.model.LotteryRule>>

    /**
     * Invite info as LotteryInfo.
     */
    @retrofit2.http.GET("/v2/invite/info")
    fun getInviteInfo( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<com.cylazo.model.LotteryInfo>>

    /**
     * Receiving a prize returns LotteryGo.
     */
    @retrofit2.http.Multipart
    @retrofit2.http.POST("/v2/invite/prize")
    fun receiveInvitePrize( @retrofit2.http.PartMap params: Map<String, String>): rx.Observable<retrofit2.Response<LotteryGo>>

    /**
     * Submitting a code returns InviteCode.
     */
    @retrofit2.http.Multipart
    @retrofit2.http.POST("/v2/invite/code")
    fun submitInviteCode( @retrofit2.http.PartMap params: Map<String, String>): rx.Observable<retrofit2.Response<InviteCode>>

    /**
     * Prize info submit with a String reply.
     */
    @retrofit2.http.Multipart
    @retrofit2.http.POST("/v2/invite/prize-info")
    fun submitInvitePrizeInfo( @retrofit2.http.PartMap params: Map<String, String>): rx.Observable<retrofit2.Response<String>>

    /**
     * Activation with a String reply.
     */
    @retrofit2.http.Multipart
    @retrofit2.http.POST("/v1/activity/active")
    fun activateActivity( @retrofit2.http.PartMap params: Map<String, String>): rx.Observable<retrofit2.Response<String>>

    /**
     * Launch data as ActivityLaunch.
     */
    @retrofit2.http.GET("/v1/activity/launch")
    fun getActivityLaunch( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<ActivityLaunch>>

    /**
     * Publicity index as HomeActivityModel.
     */
    @retrofit2.http.GET("/v2/publicity/index")
    fun getPublicityIndex( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<HomeActivityModel>>

    /**
     * Quest home as QuestHomeIndex.
     */
    @retrofit2.http.GET("/v1/quest/home/index")
    fun getQuestHome( @retrofit2.http.QueryMap params: MutableMap<String, String>): rx.Observable<retrofit2.Response<QuestHomeIndex>>

    /**
     * Completion report as QuestUserCompleteReport.
     */
    @retrofit2.http.GET("/v1/quest/user/complete-report")
    fun getQuestCompleteReport( @retrofit2.http.QueryMap params: MutableMap<String, String>): rx.Observable<retrofit2.Response<QuestUserCompleteReport>>

    /**
     * Medal details under v3 as MedalDetailModel.
     */
    @retrofit2.http.GET("/v3/talk/medals")
    fun getTalkMedalDetails( @retrofit2.http.QueryMap params: MutableMap<String, String>): rx.Observable<retrofit2.Response<MedalDetailModel>>

    /**
     * New medals as MedalModel items.
     */
    @retrofit2.http.GET("/v2/talk/user-new-medal")
    fun getTalkNewMedals( @retrofit2.http.QueryMap params: MutableMap<String, String>): rx.Observable<retrofit2.Response<ArrayList<MedalModel>>>

    /**
     * The update is a POST that returns MedalModel items rather than a status.
     */
    @retrofit2.http.Multipart
    @retrofit2.http.POST("/v3/talk/user-medal-update")
    fun updateTalkUserMedal( @retrofit2.http.PartMap params: MutableMap<String, String>): rx.Observable<retrofit2.Response<ArrayList<MedalModel>>>

    /**
     * Task detail as TaskDetail.
     */
    @retrofit2.http.GET("/v1/task/detail")
    fun getTaskDetail( @retrofit2.http.QueryMap params: MutableMap<String, String>): rx.Observable<retrofit2.Response<TaskDetail>>

    /**
     * Claiming a reward returns MedalModel items, like updateTalkUserMedal.
     */
    @retrofit2.http.Multipart
    @retrofit2.http.POST("/v1/task/claim-reward")
    fun claimTaskReward( @retrofit2.http.PartMap params: MutableMap<String, String>): rx.Observable<retrofit2.Response<ArrayList<MedalModel>>>

    /**
     * Exercise index as Lesson.
     */
    @retrofit2.http.GET("/exercise/index")
    fun getExerciseIndex( @retrofit2.http.QueryMap params: MutableMap<String, String>): rx.Observable<retrofit2.Response<Lesson>>

    /**
     * Exercise types as ExerciseType items.
     */
    @retrofit2.http.GET("/exercise/type")
    fun getExerciseTypes( @retrofit2.http.QueryMap params: MutableMap<String, String>): rx.Observable<retrofit2.Response<ArrayList<ExerciseType>>>

    /**
     * Word practice as Lesson.
     */
    @retrofit2.http.GET("/v6/practice/word")
    fun getPracticeWord( @retrofit2.http.QueryMap params: MutableMap<String, String>): rx.Observable<retrofit2.Response<Lesson>>

    /**
     * Grammar practice as Lesson.
     */
    @retrofit2.http.GET("/v6/practice/grammar")
    fun getPracticeGrammar( @retrofit2.http.QueryMap params: MutableMap<String, String>): rx.Observable<retrofit2.Response<Lesson>>

    /**
     * Lesson practice as Lesson.
     */
    @retrofit2.http.GET("/v6/practice/lesson")
    fun getPracticeLesson( @retrofit2.http.QueryMap params: MutableMap<String, String>): rx.Observable<retrofit2.Response<Lesson>>

    /**
     * Practice submit with a String reply.
     */
    @retrofit2.http.Multipart
    @retrofit2.http.POST("/v6/practice/submit")
    fun submitPractice( @retrofit2.http.PartMap params: MutableMap<String, String>): rx.Observable<retrofit2.Response<String>>

    /**
     * Practice config as ReviewConfig.
     */
    @retrofit2.http.GET("/v6/practice/config")
    fun getPracticeConfig( @retrofit2.http.QueryMap params: MutableMap<String, String>): rx.Observable<retrofit2.Response<ReviewConfig>>

    /**
     * Path v5 knowl/grammar returning ReviewGrammarModel; getKnowlGrammarItems uses v6
     * knowl/grammar with KnowlModel, so the version prefix picks the endpoint and type.
     */
    @retrofit2.http.GET("/v5/knowl/grammar")
    fun getKnowlGrammarOverview( @retrofit2.http.QueryMap params: MutableMap<String, String>): rx.Observable<retrofit2.Response<ReviewGrammarModel>>

    /**
     * Structure as ReviewGrammarModel.
     */
    @retrofit2.http.GET("/v5/knowl/structure")
    fun getKnowlStructure( @retrofit2.http.QueryMap params: MutableMap<String, String>): rx.Observable<retrofit2.Response<ReviewGrammarModel>>

    /**
     * Grammar detail as ReviewGrammarModel.
     */
    @retrofit2.http.GET("/v5/knowl/grammar-detail")
    fun getKnowlGrammarDetail( @retrofit2.http.QueryMap params: MutableMap<String, String>): rx.Observable<retrofit2.Response<ReviewGrammarModel>>

    /**
     * Grammar types as GrammarType items.
     */
    @retrofit2.http.GET("/v6/knowl/grammar-type")
    fun getKnowlGrammarTypes( @retrofit2.http.QueryMap params: MutableMap<String, String>): rx.Observable<retrofit2.Response<ArrayList<GrammarType>>>

    /**
     * Counts as KnowlCount.
     */
    @retrofit2.http.GET("/v6/knowl/count")
    fun getKnowlCount( @retrofit2.http.QueryMap params: MutableMap<String, String>): rx.Observable<retrofit2.Response<KnowlCount>>

    /**
     * Knowledge users as KnowlUserModel items.
     */
    @retrofit2.http.GET("/v6/knowl/user")
    fun getKnowlUsers( @retrofit2.http.QueryMap params: MutableMap<String, String>): rx.Observable<retrofit2.Response<ArrayList<KnowlUserModel>>>

    /**
     * Search text goes in the query string and is percent-encoded; the reply is KnowlSearchModel.
     */
    @retrofit2.http.GET("/v6/knowl/search")
    fun searchKnowl( @retrofit2.http.QueryMap params: MutableMap<String, String>): rx.Observable<retrofit2.Response<KnowlSearchModel>>

    /**
     * Same GET path as getReviewWord; this method converts the reply into KnowlModel while that
     * one uses ReviewWordModel, so the request is the same and only the parsing type differs.
     */
    @retrofit2.http.GET("/v6/knowl/word")
    fun getKnowlWord( @retrofit2.http.QueryMap params: MutableMap<String, String>): rx.Observable<retrofit2.Response<KnowlModel>>

    /**
     * Sentences as KnowlModel.
     */
    @retrofit2.http.GET("/v6/knowl/sentence")
    fun getKnowlSentence( @retrofit2.http.QueryMap params: MutableMap<String, String>): rx.Observable<retrofit2.Response<KnowlModel>>

    /**
     * Grammar items as KnowlModel from the v6 path.
     */
    @retrofit2.http.GET("/v6/knowl/grammar")
    fun getKnowlGrammarItems( @retrofit2.http.QueryMap params: MutableMap<String, String>): rx.Observable<retrofit2.Response<KnowlModel>>

    /**
     * Word detail as ReviewWordDetailsModel.
     */
    @retrofit2.http.GET("/v5/knowl/word-detail")
    fun getKnowlWordDetail( @retrofit2.http.QueryMap params: MutableMap<String, String>): rx.Observable<retrofit2.Response<ReviewWordDetailsModel>>

    /**
     * Levels as KnowlFilter items.
     */
    @retrofit2.http.GET("/v6/knowl/levels")
    fun getKnowlLevels( @retrofit2.http.QueryMap params: MutableMap<String, String>): rx.Observable<retrofit2.Response<ArrayList<KnowlFilter>>>

    /**
     * Knowledge index as KnowlIndexModel items.
     */
    @retrofit2.http.GET("/v6/knowl/index")
    fun getKnowlIndex( @retrofit2.http.QueryMap params: MutableMap<String, String>): rx.Observable<retrofit2.Response<ArrayList<KnowlIndexModel>>>

    /**
     * Review index as ReviewIndexModel.
     */
    @retrofit2.http.GET("/v5/review/index")
    fun getReviewIndex( @retrofit2.http.QueryMap params: MutableMap<String, String>): rx.Observable<retrofit2.Response<ReviewIndexModel>>

    /**
     * Review lessons as BaseLesson items, the type getTextbookIndex also lists.
     */
    @retrofit2.http.GET("/v5/review/lesson")
    fun getReviewLessons( @retrofit2.http.QueryMap params: MutableMap<String, String>): rx.Observable<retrofit2.Response<ArrayList<BaseLesson>>>

    /**
     * Review levels as ReviewLevelModel items.
     */
    @retrofit2.http.GET("/v5/review/level")
    fun getReviewLevels( @retrofit2.http.QueryMap params: MutableMap<String, String>): rx.Observable<retrofit2.Response<ArrayList<ReviewLevelModel>>>

    /**
     * Same path as getKnowlWord, parsed into ReviewWordModel instead of KnowlModel.
     */
    @retrofit2.http.GET("/v6/knowl/word")
    fun getReviewWord( @retrofit2.http.QueryMap params: MutableMap<String, String>): rx.Observable<retrofit2.Response<ReviewWordModel>>

    /**
     * Withdrawal channel as WithdrawalChannelModel.
     */
    @retrofit2.http.GET("/v2/talk/withdrawal-channel")
    fun getTalkWithdrawalChannel( @retrofit2.http.QueryMap params: MutableMap<String, String>): rx.Observable<retrofit2.Response<WithdrawalChannelModel>>

    /**
     * Wallet as Wallet.
     */
    @retrofit2.http.GET("/v2/talk/user-wallet")
    fun getTalkUserWallet( @retrofit2.http.QueryMap params: MutableMap<String, String>): rx.Observable<retrofit2.Response<Wallet>>

    /**
     * Diamond records as WalletRecord items, the type getUserCoins also lists.
     */
    @retrofit2.http.GET("/v2/talk/user-diamonds")
    fun getTalkUserDiamonds( @retrofit2.http.QueryMap params: MutableMap<String, String>): rx.Observable<retrofit2.Response<ArrayList<WalletRecord>>>

    /**
     * Gift records as TalkGiftRecord items.
     */
    @retrofit2.http.GET("/v2/talk/user-gift-record")
    fun getTalkUserGiftRecords( @retrofit2.http.QueryMap params: MutableMap<String, String>): rx.Observable<retrofit2.Response<ArrayList<TalkGiftRecord>>>

    /**
     * Withdrawal records as WithdrawalRecord items.
     */
    @retrofit2.http.GET("/v2/talk/user-withdrawals")
    fun getTalkUserWithdrawals( @retrofit2.http.QueryMap params: MutableMap<String, String>): rx.Observable<retrofit2.Response<ArrayList<WithdrawalRecord>>>

    /**
     * Withdrawal submit returning WithdrawalSuccess.
     */
    @retrofit2.http.Multipart
    @retrofit2.http.POST("/v2/talk/withdrawal")
    fun submitTalkWithdrawal( @retrofit2.http.PartMap params: MutableMap<String, String>): rx.Observable<retrofit2.Response<WithdrawalSuccess>>

    /**
     * Withdrawal rules as WithdrawalRule.
     */
    @retrofit2.http.GET("/v2/talk/withdrawal-rules")
    fun getTalkWithdrawalRules( @retrofit2.http.QueryMap params: MutableMap<String, String>): rx.Observable<retrofit2.Response<WithdrawalRule>>

    /**
     * Gift quantities as a list of Int, so each JSON number maps to a boxed Integer.
     */
    @retrofit2.http.GET("/v3/talk/gift-quantity")
    fun getTalkGiftQuantity( @retrofit2.http.QueryMap params: MutableMap<String, String>): rx.Observable<retrofit2.Response<ArrayList<Int>>>

    /**
     * Process submit with a String reply.
     */
    @retrofit2.http.Multipart
    @retrofit2.http.POST("/app/process-submit")
    fun submitAppProcess(@retrofit2.http.PartMap params: Map<String, String>): Observable<Response<String>>

    /**
     * Process list as TestCDN items.
     */
    @retrofit2.http.GET("/app/process")
    fun getAppProcess( @retrofit2.http.QueryMap params: Map<String, String>): Observable<Response<ArrayList<TestCDN>>>

    /**
     * Feedback submit with a String reply.
     */
    @retrofit2.http.Multipart
    @retrofit2.http.POST("/app/feedback")
    fun submitFeedback(@retrofit2.http.PartMap params: Map<String, String>): Observable<Response<String>>

    /**
     * FAQ list as FAQ items.
     */
    @retrofit2.http.GET("/node/faq")
    fun getFaqs( @retrofit2.http.QueryMap params: Map<String, String>): Observable<Response<ArrayList<FAQ>>>

    @retrofit2.http.GET
    @Streaming
    fun downloadFile(@retrofit2.http.Url url: String): Call<ResponseBody>

    /**
     * Ad info as AdInfo.
     */
    @retrofit2.http.GET("/v1/ad/info")
    fun loadAd( @retrofit2.http.QueryMap params: MutableMap<String, String>): Observable<Response<AdInfo>>

    /**
     * Bug report with a String reply.
     */
    @retrofit2.http.Multipart
    @retrofit2.http.POST("/app/report-bug")
    fun reportBug( @retrofit2.http.PartMap params: Map<String, String>): rx.Observable<retrofit2.Response<String>>

    /**
     * Buying diamonds returns an Order, like buyVip.
     */
    @retrofit2.http.Multipart
    @retrofit2.http.POST("/v2/diamond/buy")
    fun diamondBuy(@retrofit2.http.PartMap params:Map<String, String>): rx.Observable<retrofit2.Response<com.cylazo.model.Order>>

    /**
     * Wrong answers as LessonWrong.
     */
    @retrofit2.http.GET("/v4/lesson/wrongs")
    fun wrongs( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<com.cylazo.model.LessonWrong>>

    /**
     * Auth check returning User.
     */
    @retrofit2.http.GET("/v5/user/auth")
    fun userAuth( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<com.cylazo.model.User>>

    /**
     * Extension data as Lesson.
     */
    @retrofit2.http.GET("/discover/v2/extension/data")
    fun discoverExtensionData( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<com.cylazo.model.Lesson>>

    /**
     * Group users as User items.
     */
    @retrofit2.http.GET("/v1/talk/group-users")
    fun talkGroupUsers( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<java.util.ArrayList<User>>>

    /**
     * Privacy update with a String reply.
     */
    @retrofit2.http.Multipart
    @retrofit2.http.POST("/v1/talk/privacy-update")
    fun talkPrivacyUpdate( @retrofit2.http.PartMap params: Map<String, String>): rx.Observable<retrofit2.Response<String>>

    /**
     * Comment deletion with a String reply.
     */
    @retrofit2.http.Multipart
    @retrofit2.http.POST("/v1/talk/comment-del")
    fun talkCommentDel( @retrofit2.http.PartMap params: Map<String, String>): rx.Observable<retrofit2.Response<String>>

    /**
     * Moment config as MomentConfig.
     */
    @retrofit2.http.GET("/v2/talk/moment/config")
    fun talkMomentConfig( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<com.cylazo.model.MomentConfig>>

    /**
     * One moment as MomentModel.
     */
    @retrofit2.http.GET("/v2/talk/moment/detail")
    fun talkMomentDetail( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<com.cylazo.model.MomentModel>>

    /**
     * Recording scores as a list of Int.
     */
    @retrofit2.http.GET("/v1/recording/score")
    fun andnewsRecordingScore( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<java.util.ArrayList<Int>>>

    /**
     * Gift wall as TalkGiftWall items.
     */
    @retrofit2.http.GET("/v2/talk/user-gifts")
    fun talkUserGifts( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<java.util.ArrayList<TalkGiftWall>>>

    /**
     * Moment deletion with a String reply.
     */
    @retrofit2.http.Multipart
    @retrofit2.http.POST("/v2/talk/moment/del")
    fun andnewsTalkMomentDel( @retrofit2.http.PartMap params: Map<String, String>): rx.Observable<retrofit2.Response<String>>

    /**
     * Zan users as MomentZan items.
     */
    @retrofit2.http.GET("/v1/talk/zan-users")
    fun andnewsTalkZanUsers( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<java.util.ArrayList<MomentZan>>>

    /**
     * Recharge notice as ContentData.
     */
    @retrofit2.http.GET("/v2/talk/recharge-notice")
    fun talkRechargeNotice( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<com.cylazo.model.ContentData>>

    /**
     * Card home as CardHome.
     */
    @retrofit2.http.GET("/v2/card/home/index")
    fun cardHomeIndex( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<com.cylazo.model.CardHome>>

    /**
     * OAuth user info as OauthData, the type getOauthList lists.
     */
    @retrofit2.http.GET("/v1/oauth/userinfo")
    fun oauthUserInfo( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<com.cylazo.model.OauthData>>

    /**
     * OAuth guide as ContentData.
     */
    @retrofit2.http.GET("/v1/oauth/guide")
    fun oauthGuide( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<com.cylazo.model.ContentData>>

    /**
     * Logout as a multipart POST with a String reply.
     */
    @retrofit2.http.Multipart
    @retrofit2.http.POST("/v1/user/logout")
    fun andnewsLogout( @retrofit2.http.PartMap params: Map<String, String>): rx.Observable<retrofit2.Response<String>>

    /**
     * Tag follow with a String reply.
     */
    @retrofit2.http.Multipart
    @retrofit2.http.POST("/v3/talk/follow-tag")
    fun talkFollowTag( @retrofit2.http.PartMap params: Map<String, String>): rx.Observable<retrofit2.Response<String>>

    /**
     * User medals as MedalUserModel.
     */
    @retrofit2.http.GET("/v2/talk/user-medals")
    fun talkUserMedals( @retrofit2.http.QueryMap params: MutableMap<String, String>): rx.Observable<retrofit2.Response<MedalUserModel>>

    /**
     * Talk ads as MomentBanner items.
     */
    @retrofit2.http.GET("/v3/talk/ads")
    fun talkAds( @retrofit2.http.QueryMap params: MutableMap<String, String>): rx.Observable<retrofit2.Response<ArrayList<MomentBanner>>>

    /**
     * Notify settings as TalkNotifySetting.
     */
    @retrofit2.http.GET("/v2/talk/notify/settings")
    fun getGiftNotice( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<TalkNotifySetting>>

    /**
     * Contribute rule as TalkContributeRule.
     */
    @retrofit2.http.GET("/v3/talk/contribute-rule")
    fun getContributeRule( @retrofit2.http.QueryMap params: MutableMap<String, String>): rx.Observable<retrofit2.Response<TalkContributeRule>>

    /**
     * Moment update with a String reply.
     */
    @retrofit2.http.Multipart
    @retrofit2.http.POST("/v2/talk/moment/update")
    fun updateTalkMoment( @retrofit2.http.PartMap params: MutableMap<String, String>): rx.Observable<retrofit2.Response<String>>

    /**
     * Moment action with a String reply.
     */
    @retrofit2.http.Multipart
    @retrofit2.http.POST("/v2/talk/moment/true")
    fun momentTrue( @retrofit2.http.PartMap params: MutableMap<String, String>): rx.Observable<retrofit2.Response<String>>

    /**
     * Clock share via GET with a String reply.
     */
    @retrofit2.http.GET("/v2/clock/share")
    fun clockShare( @retrofit2.http.QueryMap params: MutableMap<String, String>): rx.Observable<retrofit2.Response<String>>

    /**
     * Fast questions as a list of strings.
     */
    @retrofit2.http.GET("/v2/talk/moment/fast-questions")
    fun momentFastQuestions( @retrofit2.http.QueryMap params: MutableMap<String, String>): rx.Observable<retrofit2.Response<ArrayList<String>>>

    /**
     * Session rule as TalkSessionRule.
     */
    @retrofit2.http.GET("/v2/talk/session/rule")
    fun getTalkSessionRule( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<TalkSessionRule>>

    /**
     * Textbook levels as Level items.
     */
    @retrofit2.http.GET("/v1/textbook/levels")
    fun getTextbookLevels( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<ArrayList<Level>>>

    /**
     * Textbook view as TextBookDetail.
     */
    @retrofit2.http.GET("/v2/textbook/view")
    fun getTextbookView( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<TextBookDetail>>

    /**
     * Textbook index as BaseLesson items.
     */
    @retrofit2.http.GET("/v2/textbook/index")
    fun getTextbookIndex( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<ArrayList<BaseLesson>>>

    /**
     * Orders as Order items.
     */
    @retrofit2.http.GET("/v1/order/index")
    fun getOrders( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<ArrayList<Order>>>

    /**
     * Third-party pay data as OrderThirdPay.
     */
    @retrofit2.http.GET("/v1/order/thirdpay")
    fun getOrderThirdPay( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<OrderThirdPay>>

    /**
     * Moment gifts as TalkMomentGift items.
     */
    @retrofit2.http.GET("/v3/talk/moment-gifts")
    fun getTalkMomentGifts( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<ArrayList<TalkMomentGift>>>

    /**
     * OAuth list as OauthData items.
     */
    @retrofit2.http.GET("/v1/oauth/index")
    fun getOauthList( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<ArrayList<OauthData>>>

    /**
     * Special detail as AiSpecialDetail.
     */
    @retrofit2.http.GET("/v2/ai/special/detail")
    fun getAiSpecialDetail( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<AiSpecialDetail>>

    /**
     * Special history as AiSpecialData items.
     */
    @retrofit2.http.GET("/v2/ai/special/history")
    fun getAiSpecialHistory( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<ArrayList<AiSpecialData>>>

    /**
     * Skip via GET with a String reply.
     */
    @retrofit2.http.GET("/v2/ai/special/skip")
    fun skipAiSpecial( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<String>>

    /**
     * Study submit returning AiSpecialData.
     */
    @retrofit2.http.Multipart
    @retrofit2.http.POST("/v2/ai/special/study")
    fun studyAiSpecial( @retrofit2.http.PartMap params: Map<String, String>): rx.Observable<retrofit2.Response<AiSpecialData>>

    /**
     * Special deletion with a String reply.
     */
    @retrofit2.http.Multipart
    @retrofit2.http.POST("/v2/ai/special/del")
    fun deleteAiSpecial( @retrofit2.http.PartMap params: Map<String, String>): rx.Observable<retrofit2.Response<String>>

    /**
     * Visitor index as a multipart POST returning VisitorEntryModel, the same type createVisitor
     * returns.
     */
    @retrofit2.http.Multipart
    @retrofit2.http.POST("/v2/visitor/index")
    fun submitVisitorIndex( @retrofit2.http.PartMap params: Map<String, String>): rx.Observable<retrofit2.Response<VisitorEntryModel>>

    /**
     * Visitor creation returning VisitorEntryModel.
     */
    @retrofit2.http.Multipart
    @retrofit2.http.POST("/v2/visitor/create")
    fun createVisitor( @retrofit2.http.PartMap params: Map<String, String>): rx.Observable<retrofit2.Response<VisitorEntryModel>>

    /**
     * Role setting read as a raw String.
     */
    @retrofit2.http.GET("/v2/ai/role/setting")
    fun getAiRoleSetting( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<String>>

    /**
     * Dynamic menu as HomeMenuDynamic items.
     */
    @retrofit2.http.GET("/v1/menu/dynamic")
    fun getMenuDynamic( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<ArrayList<HomeMenuDynamic>>>

    /**
     * Tuition-back rule as VipDetailRuleModel.
     */
    @retrofit2.http.GET("/v1/tuition-back/rule")
    fun getTuitionBackRule( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<VipDetailRuleModel>>

    /**
     * Tuition-back view as VipPlanDetailModel.
     */
    @retrofit2.http.GET("/v1/tuition-back/view")
    fun getTuitionBackView( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<VipPlanDetailModel>>

    /**
     * Tuition-back index as VipDetailModel.
     */
    @retrofit2.http.GET("/v1/tuition-back/index")
    fun getTuitionBackIndex( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<VipDetailModel>>

    /**
     * Gifts as TalkGift items.
     */
    @retrofit2.http.GET("/v2/talk/gifts")
    fun getTalkGifts( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<ArrayList<TalkGift>>>

    /**
     * Tag detail as MomentTag.
     */
    @retrofit2.http.GET("/v2/talk/tag/detail")
    fun getTalkTagDetail( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<MomentTag>>

    /**
     * Tags as MomentTag items.
     */
    @retrofit2.http.GET("/v3/talk/tags")
    fun getTalkTags( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<ArrayList<MomentTag>>>

    /**
     * Batch submit for extension lessons returning SubmitModel.
     */
    @retrofit2.http.Multipart
    @retrofit2.http.POST("/discover/v2/extension/batch-submit")
    fun batchSubmitDiscoverExtension( @retrofit2.http.PartMap params: Map<String, String>): rx.Observable<retrofit2.Response<SubmitModel>>

    /**
     * Session messages as ChatMessageModel items.
     */
    @retrofit2.http.GET("/v2/talk/session/messages")
    fun getTalkSessionMessages( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<ArrayList<ChatMessageModel>>>

    /**
     * Session index as ChatMessageListModel items.
     */
    @retrofit2.http.GET("/v2/talk/session/index")
    fun getTalkSessionIndex( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<ArrayList<ChatMessageListModel>>>

    /**
     * Despite the get prefix this is a multipart POST; its arguments go in the body and the reply
     * is TalkSessionTips items.
     */
    @retrofit2.http.Multipart
    @retrofit2.http.POST("/v2/talk/session/tips")
    fun getTalkSessionTips( @retrofit2.http.PartMap params: Map<String, String>): rx.Observable<retrofit2.Response<ArrayList<TalkSessionTips>>>

    /**
     * Unread count as MessageCount.
     */
    @retrofit2.http.GET("/v1/message/unread-count")
    fun getUnreadMessageCount( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<MessageCount>>

    /**
     * Extension categories as DiscoverExtensionCategory items.
     */
    @retrofit2.http.GET("/discover/v2/extension/categories")
    fun getDiscoverExtensionCategories( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<ArrayList<DiscoverExtensionCategory>>>

    /**
     * Extension view as DiscoverLessonView.
     */
    @retrofit2.http.GET("/discover/v2/extension/view")
    fun getDiscoverExtensionView( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<DiscoverLessonView>>

    /**
     * Extension index as DiscoverHomeIndexItem items.
     */
    @retrofit2.http.GET("/discover/v2/extension/index")
    fun getDiscoverExtensionIndex( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<ArrayList<DiscoverHomeIndexItem>>>

    /**
     * Extension courses as DiscoverIndex.
     */
    @retrofit2.http.GET("/discover/v2/extension/lessons")
    fun getDiscoverExtensionCourses( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<DiscoverIndex>>

    /**
     * Discover home index as DiscoverHomeIndex.
     */
    @retrofit2.http.GET("/discover/v2/home/index")
    fun getDiscoverHomeIndex( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<DiscoverHomeIndex>>

    /**
     * Diamond products as Diamond items.
     */
    @retrofit2.http.GET("/v2/diamond/product")
    fun getDiamondProducts( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<ArrayList<Diamond>>>

    /**
     * Diamond rules as DiamondRule items.
     */
    @retrofit2.http.GET("/v2/diamond/rules")
    fun getDiamondRules( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<ArrayList<DiamondRule>>>

    /**
     * Blocking a user with a String reply.
     */
    @retrofit2.http.Multipart
    @retrofit2.http.POST("/v1/talk/user-block")
    fun blockTalkUser( @retrofit2.http.PartMap params: Map<String, String>): rx.Observable<retrofit2.Response<String>>

    /**
     * Blacklist as User items.
     */
    @retrofit2.http.GET("/v1/talk/user-blacklist")
    fun getTalkUserBlacklist( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<ArrayList<User>>>

    /**
     * Coins as WalletRecord items.
     */
    @retrofit2.http.GET("/v2/user/coins")
    fun getUserCoins( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<ArrayList<WalletRecord>>>

    /**
     * Session prompts as AiSessionPrompt items.
     */
    @retrofit2.http.GET("/v2/ai/session/prompt")
    fun getAiSessionPrompts( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<ArrayList<AiSessionPrompt>>>

    /**
     * Ad click via GET with a String reply.
     */
    @retrofit2.http.GET("/v1/ad/click")
    fun clickAd( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<String>>

    /**
     * Ad notify via GET with a String reply.
     */
    @retrofit2.http.GET("/v1/ad/notify")
    fun notifyAd( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<String>>

    /**
     * Scene ignore with a String reply.
     */
    @retrofit2.http.Multipart
    @retrofit2.http.POST("/v2/talk/scene/ignore")
    fun ignoreTalkScene( @retrofit2.http.PartMap params: Map<String, String>): rx.Observable<retrofit2.Response<String>>

    /**
     * Clock progress as UserClockBean.
     */
    @retrofit2.http.GET("/v1/user/clock/progress")
    fun getUserClockProgress( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<UserClockBean>>

    /**
     * Profile under v3 as User.
     */
    @retrofit2.http.GET("/v3/my/profile")
    fun getMyProfile( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<User>>

    /**
     * Index as VipDetailModel.
     */
    @retrofit2.http.GET("/v2/chao/index")
    fun getChaoIndex( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<VipDetailModel>>

    /**
     * Trial popup as ChaoTrialPopup.
     */
    @retrofit2.http.GET("/v1/chao/trial-popup")
    fun getChaoTrialPopup( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<ChaoTrialPopup>>

    /**
     * Package rules as ChaoTXHelp items.
     */
    @retrofit2.http.GET("/v2/ai/package/rules")
    fun getAiPackageRules( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<ArrayList<ChaoTXHelp>>>

    /**
     * Package user info as ChaoTXUserInfo.
     */
    @retrofit2.http.GET("/v2/ai/package/userinfo")
    fun getAiPackageUserInfo( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<ChaoTXUserInfo>>

    /**
     * Auth methods as AuthMethod items.
     */
    @retrofit2.http.GET("/app/auth-methods")
    fun getAuthMethods( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<ArrayList<AuthMethod>>>

    /**
     * Social links as FollowUS items.
     */
    @retrofit2.http.GET("/app/social")
    fun getAppSocial( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<ArrayList<FollowUS>>>

    /**
     * App share with a String reply.
     */
    @retrofit2.http.Multipart
    @retrofit2.http.POST("/app/share")
    fun submitAppShare( @retrofit2.http.PartMap params: Map<String, String>): rx.Observable<retrofit2.Response<String>>

    /**
     * Products as ProductItem items.
     */
    @retrofit2.http.GET("/v1/product/index")
    fun getProducts( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<ArrayList<ProductItem>>>

    /**
     * Buying a product returns an Order.
     */
    @retrofit2.http.Multipart
    @retrofit2.http.POST("/v1/product/buy")
    fun buyProduct( @retrofit2.http.PartMap params: Map<String, String>): rx.Observable<retrofit2.Response<Order>>

    /**
     * A multipart POST that returns DictWord, so the text to look up travels in the body, not the
     * URL.
     */
    @retrofit2.http.Multipart
    @retrofit2.http.POST("/v3/participle/view")
    fun getParticipleView( @retrofit2.http.PartMap params: Map<String, String>): rx.Observable<retrofit2.Response<DictWord>>

    /**
     * Scan login via GET returning UserAuthorized.
     */
    @retrofit2.http.GET("/v1/user/scan-login")
    fun scanLogin( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<UserAuthorized>>

    /**
     * Level index as LevelIndex.
     */
    @retrofit2.http.GET("/v3/level/index")
    fun getLevelIndex( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<LevelIndex>>

    /**
     * Contribute top as TalkContributeTopModel.
     */
    @retrofit2.http.GET("/v3/talk/contribute-top")
    fun getTalkContributeTop( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<TalkContributeTopModel>>

    /**
     * Moment types as MomentTypeModel items.
     */
    @retrofit2.http.GET("/v2/talk/moment/types")
    fun getTalkMomentTypes( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<ArrayList<MomentTypeModel>>>

    /**
     * Push tags as a list of strings.
     */
    @retrofit2.http.GET("/v2/push/tags")
    fun getPushTags( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<ArrayList<String>>>

    /**
     * Lesson batch submit under v9 returning SubmitModel.
     */
    @retrofit2.http.Multipart
    @retrofit2.http.POST("/v9/lesson/batch-submit")
    fun batchSubmitLesson( @retrofit2.http.PartMap params: Map<String, String>): rx.Observable<retrofit2.Response<SubmitModel>>

    /**
     * Starts a tutor with GET and returns TalkSessionScenes.
     */
    @retrofit2.http.GET("/v2/ai/tutor/start")
    fun startAiTutor( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<TalkSessionScenes>>

    /** [removeCollect] under the name the collect list's remove uses. */
    @retrofit2.http.Multipart
    @retrofit2.http.POST("/v1/collect/remove")
    fun collectRemove( @retrofit2.http.PartMap params: Map<String, String>): rx.Observable<retrofit2.Response<CollectResult>>

    /** [deleteAiSession] under the name the sparring history's delete uses. */
    @retrofit2.http.Multipart
    @retrofit2.http.POST("/v2/ai/session/del")
    fun aiSessionDel( @retrofit2.http.PartMap params: Map<String, String>): rx.Observable<retrofit2.Response<String>>

    /** Whether a locked lesson shows a purchase recommendation (and its limit) instead of opening. */
    @retrofit2.http.GET("/v1/pay/recommend")
    fun getPayRecommend( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<com.cylazo.model.PayRecommendModel>>

    /** The share page of a recording the user made (the guide sentence's share). */
    @retrofit2.http.Multipart
    @retrofit2.http.POST("/v1/share/audio")
    fun shareAudio( @retrofit2.http.PartMap params: Map<String, String>): rx.Observable<retrofit2.Response<com.cylazo.model.ShareData>>

    /** The H5 packages (id, version, zip) the app keeps unpacked in its h5 folder. */
    @retrofit2.http.GET("/v1/h5/download")
    fun getH5Downloads( @retrofit2.http.QueryMap params: Map<String, String>): rx.Observable<retrofit2.Response<java.util.ArrayList<com.cylazo.model.H5DownloadModel>>>

    /** A talk session message sent as a plain request (no streamed answer), e.g. a picture. */
    @retrofit2.http.Multipart
    @retrofit2.http.POST("/v2/talk/session/message")
    fun sendTalkSessionMessage( @retrofit2.http.PartMap params: Map<String, String>): rx.Observable<retrofit2.Response<String>>
}
