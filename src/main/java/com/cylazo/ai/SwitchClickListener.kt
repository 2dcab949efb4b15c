/*
 * Routes click events from many screens through one View.OnClickListener. Each instance carries a
 * kind code plus three untyped slots (target, extra and data), and onClick casts those slots to
 * the types that kind expects before acting. Most branches start an activity with a Bundle, show a
 * dialog, or send a collect or uncollect request by filling an ApiClient parameter map, attaching
 * the API path, signing, logging and subscribing a callback. Several branches share mutable state
 * with the code that built the listener through kotlin.jvm.internal.Ref holders, so writes made
 * here are seen by whoever else holds the same Ref. The creator must pair each kind with values of
 * the matching types, because a mismatch only throws ClassCastException when the view is tapped.
 */
package com.cylazo.ai

import android.animation.ValueAnimator
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView

import androidx.camera.video.internal.audio.FlowLayoutPostRunnable
import androidx.compose.runtime.n_2 as EitherInputViewAction
import androidx.datastore.preferences.AnalyticsTracker
import com.huawei.hms.adapter.PrefsHelper
import com.jalvemex.library.base.BaseActivity
import com.cylazo.R
import com.cylazo.ailesson.PositionSelectAction
import com.cylazo.ailesson.view.AiReviewSelectView
import com.cylazo.api.ApiClient
import com.cylazo.api.HttpCallBack
import com.cylazo.base.App
import com.cylazo.base.BaseAudioActivity
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.base.SpeechBaseActivity
import com.cylazo.character.CharacterBookActivity
import com.cylazo.character.CharacterResultActivity
import com.cylazo.character.HanziCollectCallBack
import com.cylazo.character.view.CharacterView
import com.cylazo.course.BaseCourseActivity
import com.cylazo.course.CourseActivity
import com.cylazo.course.DismissListener
import com.cylazo.course.GrammarActivity
import com.cylazo.util.DialogResultCallback as GuideCutListener
import com.cylazo.course.WordActivity
import com.cylazo.course.adapter.PinyinFlowAdapter
import com.cylazo.course.adapter.BindingViewHolder as PinyinFlowHolder
import com.cylazo.course.adapter.KnowlResultAdapter as ResultListAdapter
import com.cylazo.course.adapter.KnowlItemAdapter as WordGrammarAdapter
import com.cylazo.course.pinyin.PinyinRequestCallback
import com.cylazo.course.playview.PlayViewItem
import com.cylazo.course.template.GrammarExplainTemplate
import com.cylazo.course.template.GrammarLessonView
import com.cylazo.course.template.KewenPlayerView
import com.cylazo.course.view.PinYinData as PinyinItem
import com.cylazo.course.view.RecordingPanel
import com.cylazo.course.view.TranslationLayout
import com.cylazo.course.view.TranslationLayoutHolder
import com.cylazo.ext.ImagePreview
import com.cylazo.ext.UrlUtil
import com.cylazo.ext.VocabularyCache
import com.cylazo.ext.CollectWordCallBack as WordCollectCallBack
import com.cylazo.font.FontRole
import com.cylazo.im.adapter.MessageAdapter
import com.cylazo.im.model.MessageViewItem
import com.cylazo.me.CollectMainActivity
import com.cylazo.me.LoginStartActivity
import com.cylazo.me.adapter.CollectItemAdapter as CollectAdapter
import com.cylazo.me.adapter.LangAdapter as LanguageAdapter
import com.cylazo.me.fragment.CoinFragment
import com.cylazo.model.AiLessonPosition
import com.cylazo.model.CharacterModel
import com.cylazo.model.CharacterPracticeSpecialItem
import com.cylazo.model.ChatMainListModel
import com.cylazo.model.DictWord
import com.cylazo.model.ExchangeRuleModel
import com.cylazo.model.KnowlEntity
import com.cylazo.model.KnowlItemModel
import com.cylazo.model.LessonWordGrammarEntity
import com.cylazo.model.SegmentedEvaluation
import com.cylazo.review.adapter.ExpandContentAction as AnimEndAction
import com.cylazo.review.adapter.ExpandAnimationListener as HeightUpdateListener
import com.cylazo.review.adapter.KnowledgeAdapter
import com.cylazo.review.adapter.ReviewParentAdapter as ReviewAdapter
import com.cylazo.review.adapter.CollectCallback as ReviewGrammarCollectCallBack
import com.cylazo.review.adapter.CollectCallback2 as ReviewWordCollectCallBack
import com.cylazo.review.model.ReviewParentModel
import com.cylazo.setting.DebugActivity
import com.cylazo.setting.debug.DebugItemSelectListener as OptionSelectAction
import com.cylazo.sparring.SparringChatActivity
import com.cylazo.sparring.SparringSentenceActivity
import com.cylazo.sparring.SparringSentenceTestActivity
import com.cylazo.sparring.adapter.SparringChatMainAdapter
import com.cylazo.sparring.adapter.SparringSentenceAdapter
import com.cylazo.util.AppSettings as AppPrefs
import com.cylazo.util.CloseDialogClickListener
import com.cylazo.util.DialogUtil

import java.util.ArrayList

import kotlin.jvm.internal.Ref

import app.binding2.SplitEvaluationDialogBinding
import app.binding2.GrammarLayoutBinding
import app.binding2.KnowlResultBinding
import app.binding2.KnowledgeItemBinding
import app.binding2.GrammarSentencesItemBinding
import app.binding2.KnowledgeItemBinding2
import app.binding2.ReviewWordItemBinding
import app.binding2.DialogCountryBinding
import app.binding2.CharacterItemBinding2
import app.binding2.CollectItemBinding
import app.binding2.ReviewSelectBinding
import app.binding2.PopWordBinding
import app.binding2.AdapterReviewTitleBinding
import app.binding2.DialogAiRoleInfoBinding
import app.binding2.ExerciseTemplateBinding

import confirm.ConfirmDialog
import debugconfig.OptionStore
import util.DensityUtils
import evaluation.CloseClickListener
import app.config.LessonHelper as CollectHelper
import app.config.NextClickListener
import app.config.RecordClickListener
import app.config.ResetClickListener
import app.config.RecordResultRenderer as SpeechEvaluationHelper
import learnmode.LearningModeHelper
import com.jalvemex.library.util.AnimatorEndListener
import anim.expandByFraction
import ui.ViewUtils
import app.adapter.LambdaBindingAdapter as WordsReceiver

/**
 * Holds one click behaviour chosen by kind. target, extra and data are stored untyped and
 * reinterpreted per kind, so the same slot can be an adapter in one kind and a Context or Ref in
 * another. The secondary constructor fixes kind to 14, with the text in extra and the evaluation
 * list in data.
 */
class SwitchClickListener(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
    @JvmField val extra: Any?,
    @JvmField val data: Any?
) : View.OnClickListener {

    // Opens the segmented evaluation dialog of a RecordingPanel.
    constructor(panel: RecordingPanel, evaluations: ArrayList<*>?, text: String?) : this(panel, 14, text, evaluations)

    /**
     * Starts SparringSentenceTestActivity with the sentences in the "list" extra. In select mode
     * only the adapter's selected sentences are sent, and an empty selection starts nothing.
     * Otherwise the whole list held in data is sent.
     */
    private fun startSparringTest(v: View) {
        val adapter = target as SparringSentenceAdapter
        val activity = extra as SparringSentenceActivity
        val list = data as ArrayList<*>
        if (adapter.isSelectMode) {
            if (adapter.getSelectedSentences().isEmpty()) return
            val bundle = Bundle()
            bundle.putSerializable("list", adapter.getSelectedSentences())
            ViewUtils.startActivityWithResult(
                activity,
                SparringSentenceTestActivity::class.java, bundle,
                12
            )
        } else {
            val bundle = Bundle()
            bundle.putSerializable("list", list)
            ViewUtils.startActivityWithResult(
                activity,
                SparringSentenceTestActivity::class.java, bundle,
                12
            )
        }
    }
    /**
     * Dispatches on kind, and each branch casts the three slots itself. The tapped view is used
     * only by branches that need it, for example to anchor a popup, read its rotation or reach a
     * context. Any kind outside 0 to 28 falls into the else branch.
     */
    override fun onClick(view: View) {
        when (kind) {
            // 0 AiQaStartActivity special exercise per-item click.
            0 -> {
                // started is set only after AiQaActivity is launched. A missing role id is sent as
                // an empty string, while a null special id is put into the bundle as null.
                val start = target as AiQaStartActivity
                val id = extra as String?
                val roleId = data as String?
                val bundle = Bundle().apply {
                    putString("specialType", start.specialType)
                    putString("specialLevel", start.specialLevel)
                    putString("specialId", id)
                    putString("role_id", roleId ?: "")
                    putString("type", "special_exercise")
                }
                ViewUtils.startActivityWithResult(start, AiQaActivity::class.java, bundle, 12)
                start.started = true
            }
            // 1 AI lesson position picked in dialog.
            1 -> {
                val widgets = target as PositionSelectAction
                val status = extra as AiLessonPosition
                val dialog = data as Dialog
                // The chosen position reaches the callback before the dialog closes, so the
                // callback runs while the dialog is still showing.
                widgets.invoke(status)
                dialog.dismiss()
            }
            // 2 AiReviewSelectView item click.
            2 -> AiReviewSelectView.onItemClick(target as AiReviewSelectView, extra as KnowlEntity, data as ReviewSelectBinding)
            // 3 CharacterBookActivity practice item click.
            3 -> {
                // The dialog sits in an ObjectRef that may still hold null, hence the safe-call
                // dismiss. Before the course opens, a null practice type becomes an empty string
                // and a null strategy becomes 0.
                @Suppress("UNCHECKED_CAST")
                val dialog = (target as Ref.ObjectRef<Dialog?>).element
                val start = extra as CharacterBookActivity
                val item = data as CharacterPracticeSpecialItem
                dialog?.dismiss()
                CharacterBookActivity.openCourse(start, item.type.orEmpty(), item.strategy ?: 0)
            }
            // 4 CharacterResultActivity / CharacterItemBinding2 collect toggle.
            4 -> {
                val activity = target as CharacterResultActivity
                val m = extra as CharacterModel
                val binding = data as CharacterItemBinding2
                val collect = binding.collectView
                // A missing collect id means the character is not collected yet, so this branch
                // adds it with type and target_id. Otherwise the delete call sends the existing id
                // under ids. The two HanziCollectCallBack instances differ only in their last
                // argument: 0 for add and 1 for delete.
                if (m.collect?.id == null) {
                    val back: HttpCallBack<*> = HanziCollectCallBack(collect, m, activity, 0)
                    val map = ApiClient.buildAuthParams(true)
                    map["type"] = "hanzi"
                    map["target_id"] = m.hanzi_id.toString()
                    back.setApi("/discover/hanzi/collect")
                    // Each request in this class puts all its fields into the map before
                    // signParams. It then passes the signed map to setParamsLog and subscribes the
                    // callback.
                    ApiClient.signParams(map)
                    back.setParamsLog(map)
                    ApiClient.subscribeObservable(back, ApiClient.getApiInterface().addCharacterCollect(map))
                } else {
                    val back: HttpCallBack<*> = HanziCollectCallBack(collect, m, activity, 1)
                    val map = ApiClient.buildAuthParams(true)
                    map["ids"] = m.collect?.id.toString()
                    back.setApi("/discover/hanzi/collect-del")
                    ApiClient.signParams(map)
                    back.setParamsLog(map)
                    ApiClient.subscribeObservable(back, ApiClient.getApiInterface().deleteCharacterCollect(map))
                }
            }
            // 5 CharacterView "more words" button: load related words.
            5 -> {
                val cv = target as CharacterView
                val m = extra as CharacterModel
                val receiver = data as WordsReceiver
                // The more-words button is hidden before the request goes out, and nothing in this
                // branch shows it again. The loaded words reach the receiver through
                // DispatchCallBack with kind 6.
                ViewUtils.gone(cv.binding.wordMoreView)
                val back: HttpCallBack<*> = DispatchCallBack(receiver, 6)
                val map = ApiClient.buildAuthParams(true)
                map["hanzi_id"] = m.hanzi_id.toString()
                back.setApi("/discover/hanzi/words")
                ApiClient.signParams(map)
                back.setParamsLog(map)
                ApiClient.subscribeObservable(back, ApiClient.getApiInterface().getCharacterWords(map))
            }
            // 6 CourseActivity try-learn guide: log events and show the VIP guide dialog.
            6 -> {
                val activity = target as CourseActivity
                val cutListener = extra as GuideCutListener
                @Suppress("UNCHECKED_CAST") val positionCallback = data as () -> Unit
                // The plain tryLearnGuideBuy event is cleared, then two events are logged. The
                // first is keyed by lesson code, and the second also embeds level and lesson
                // number, e.g. Level_2_5_ followed by the code. If lessonStart or its lesson is
                // null, those parts appear as the text null.
                AnalyticsTracker.clearEvent(activity, "tryLearnGuideBuy")
                val eventName = "tryLearnGuideBuy_" + CourseActivity.lessonCode(activity.lessonStart)
                AnalyticsTracker.logEvent(activity, eventName)
                val id1 = "tryLearnGuideBuy_Level_${activity.lessonStart?.lesson?.level}_${activity.lessonStart?.lesson?.num}_${CourseActivity.lessonCode(activity.lessonStart)}"
                AnalyticsTracker.logEvent(activity, id1)
                // allowContinue is passed as a boolean that is true only when it equals 1.
                // cutListener and positionCallback go to the VIP dialog unchanged.
                DialogUtil.showVipDialog(
                    activity,
                    activity.lesson?.allowContinue == 1,
                    2,
                    activity.lessonEntity?.vip_entity,
                    cutListener,
                    positionCallback
                )
            }
            // 7 word/grammar list collect toggle.
            7 -> {
                val word = target as LessonWordGrammarEntity
                val adapter = extra as WordGrammarAdapter
                val playType = adapter.type
                val touchView = adapter.context
                val binding = data as ExerciseTemplateBinding
                // A non-null collect marks the item as collected, so the click removes it;
                // otherwise it is added. Adapter type 0 means vocabulary for both the event name
                // and the collect type, and any other type is treated as grammar.
                if (word.collect != null) {
                    AnalyticsTracker.logEvent(touchView, if (playType == 0) "knowledgeBank_vocabList_click_cancelCollect" else "grammarList_click_cancelCollect")
                    val collect = binding.actionImage
                    CollectHelper.removeCollect(word, collect)
                } else {
                    AnalyticsTracker.logEvent(touchView, if (playType == 0) "knowledgeBank_vocabList_click_collect" else "grammarList_click_collect")
                    val type = if (playType == 0) "word" else "grammar"
                    val collect = binding.actionImage
                    CollectHelper.addCollect(type, word, collect)
                }
            }
            // 8 KnowlResultBinding collect toggle (result list).
            8 -> {
                val word = target as LessonWordGrammarEntity
                val binding = extra as KnowlResultBinding
                val adapter = data as ResultListAdapter
                // The type test here is the reverse of kind 7: adapter type 1 means grammar, and
                // every other value, including 0, means word. No analytics event is logged in this
                // branch.
                if(word.collect!=null){
                    CollectHelper.removeCollect(word,binding.actionImage)
                }else{
                    val type = if (adapter.type == 1) "grammar" else "word"
                    CollectHelper.addCollect(type,word,binding.actionImage)
                }
            }
            // 9 pinyin flow item click.
            9 -> {
                val h = target as PinyinFlowHolder
                val adapter = extra as PinyinFlowAdapter
                val pinyinModel = data as PinyinItem
                val binding = h.binding!!
                // An item whose text view is not visible and whose sub-item layout has no children
                // has nothing to show. Such a click is dropped before it reaches the adapter's
                // listener.
                if (binding.itemLayout.textView.visibility != View.VISIBLE && binding.itemsLayout.childCount == 0) {
                    return
                }
                // A missing index is reported as -1 and missing text as an empty string. If
                // clickListener is null, the click does nothing.
                adapter.clickListener?.onItemClick(pinyinModel.index ?: -1, view,pinyinModel.text ?: "",pinyinModel)
            }
            // 10 GrammarLessonView image preview.
            10 -> {
                val context = target as Context
                val p = extra as String
                val v = data as GrammarLessonView
                (context as BaseCourseActivity).isSkipPause = true
                // The cast above requires the context to be a BaseCourseActivity, and isSkipPause
                // is raised before the preview opens. extra holds the base URL, which is joined
                // with the grammar entity's image to form the preview address. The lesson view's
                // imageView is passed as the source view.
                val image = UrlUtil.joinUrl(p, v.m.grammar_entity?.image)
                val binding = v.binding
                ImagePreview.show(context, image, binding.imageView)
            }
            // 11 GrammarExplainTemplate: stop the player and hide the recording panel.
            11 -> {
                val isShow = target as Ref.BooleanRef
                val touchView = extra as BaseAudioActivity
                val grammarExplain = data as GrammarExplainTemplate
                // This BooleanRef is shared with the code that built the listener, so the write is
                // visible there. The player is stopped before the recording panel is hidden.
                isShow.element = true
                touchView.stopPlayer()
                val binding = grammarExplain.actionPanel.recordingPanel
                ViewUtils.gone(binding)
            }
            // 12 KewenPlayerView: stop the player and hide the recording panel.
            12 -> {
                val isShow = target as Ref.BooleanRef
                val touchView = extra as BaseAudioActivity
                val kewenPlayerView = data as KewenPlayerView
                // Same steps as kind 11, except the recording panel belongs to a KewenPlayerView.
                isShow.element = true
                touchView.stopPlayer()
                val binding = kewenPlayerView.actionPanel.recordingPanel
                ViewUtils.gone(binding)
            }
            // 13 GrammarView sentence image expand click.
            13 -> {
                val binding = target as GrammarSentencesItemBinding
                val imageWidth = extra as Ref.FloatRef
                val imageWidthFinal = data as Ref.FloatRef
                // The row width is capped at App.maxContentWidth, so on wide screens the fractions
                // are computed against that cap.
                val width = Math.min(binding.getRoot().width, App.maxContentWidth)
                // Both fractions are computed once, on the first click while each Ref still holds
                // 0, and are reused after that. Example: a 1000 px row and a 250 px image give
                // imageWidth (1000 - 250) / 250 = 3.0 and imageWidthFinal (1000 - 250) / 1000 =
                // 0.75. Both 3.0 × 250 and 0.75 × 1000 equal the 750 px gap.
                if (imageWidth.element == 0F) {
                    imageWidth.element = (width - binding.grammarSentencesImage.width) / binding.grammarSentencesImage.width.toFloat()
                }
                if (imageWidthFinal.element == 0F) {
                    imageWidthFinal.element = (width - binding.grammarSentencesImage.width) / width.toFloat()
                }
                val tag = binding.grammarSentencesImage.tag
                // The tag flips between 1 and 0, and an untagged image counts as not 1. So the
                // first click sets 1 and passes imageWidth, and the next click sets 0 and passes
                // the negated imageWidthFinal.
                binding.grammarSentencesImage.tag = if (tag == 1) 0 else 1
                expandByFraction(binding.grammarSentencesImage, if (binding.grammarSentencesImage.tag == 1) imageWidth.element else -imageWidthFinal.element)
            }
            // 14 RecordingPanel: show the segmented evaluation dialog.
            14 -> {
                val panel = target as RecordingPanel
                @Suppress("UNCHECKED_CAST")
                val finalEvaluations = data as ArrayList<SegmentedEvaluation>?
                val finalText = extra as String?
                val context = panel.context
                // Night mode comes from AppPrefs.nightMode when that is set, otherwise from the
                // stored nightSwitch preference, which defaults to false. The three color strings
                // below switch on this flag.
                val isNightMode = AppPrefs.nightMode ?: PrefsHelper.readBoolean(0, "CylaZo", "nightSwitch", false)
                val contentTextColor = if (isNightMode) "#FFFFFF" else "#333333"
                val pinyinSubjectColor = if (isNightMode) "#4DFFFFFF" else "#4D333333"
                val lightTextColor1 = if (isNightMode) "#0DFFFFFF" else "#0D55596E"
                // The content color gets its own night and day values only when
                // LearningModeHelper.mode is 1. In any other mode it equals contentTextColor.
                val contentTextColor1 = if (LearningModeHelper.mode == 1) {
                    if (isNightMode) "#66FFFFFF" else "#80333333"
                } else {
                    contentTextColor
                }
                // activity is null when the panel's context is not a SpeechBaseActivity. The
                // listeners below accept that null, but the check at the end then never shows the
                // dialog.
                val activity = context as? SpeechBaseActivity
                val dialog = SplitEvaluationDialogBinding.inflate(LayoutInflater.from(context), null, false)
                val contentLayout = dialog.contentLayout
                // The content height is the screen height minus DensityUtils.dp(context, 170). For
                // example, a 2000 px screen with dp returning 510 leaves 1490 px.
                val statusHegiht = App.screenHeight - DensityUtils.dp(context, 170)
                contentLayout.layoutParams.height = statusHegiht
                // The two flow layouts share the text and pinyin subject font roles but differ in
                // the third argument: true for flowLayout and false for itemFlowLayout.
                dialog.flowLayout.setFontRoles(
                    FontRole.TEXT_SUBJECT,
                    FontRole.PINYIN_SUBJECT,
                    true
                )
                dialog.itemFlowLayout.setFontRoles(
                    FontRole.TEXT_SUBJECT,
                    FontRole.PINYIN_SUBJECT,
                    false
                )

                val radius = DensityUtils.dp(context, 50)
                // One GradientDrawable instance is assigned to both userAudioLayout and resetView.
                // nextView gets a separate drawable built with the same color and radius.
                val drawable = GradientDrawable().apply {
                    setColor(Color.parseColor(lightTextColor1))
                    cornerRadius = radius.toFloat()
                }
                dialog.userAudioLayout.background = drawable
                dialog.resetView.background = drawable

                val nextRadius = DensityUtils.dp(context, 50)
                val nextDrawable = GradientDrawable().apply {
                    setColor(Color.parseColor(lightTextColor1))
                    cornerRadius = nextRadius.toFloat()
                }
                dialog.nextView.background = nextDrawable

                dialog.userAudioView.setAiPlayJson(true, false)

                // These Ref holders are the state shared by the renderer and by the record, reset,
                // next, dismiss and close listeners below. They hold the play flag, the joined
                // text, pinyin and text_chivox strings, the current index, the per-index word map
                // and the Job kept as mp3.
                val isPlay = Ref.BooleanRef()
                val text = Ref.ObjectRef<String>()
                text.element = ""
                val pinyinText = Ref.ObjectRef<String>()
                pinyinText.element = ""
                val text_chivox = Ref.ObjectRef<String>()
                text_chivox.element = ""
                // Segment strings are joined without separators and trimmed once at the end. A
                // null evaluation list leaves all three strings empty.
                finalEvaluations?.forEach {
                    text.element = text.element + it.text
                    pinyinText.element = pinyinText.element + it.pinyin
                    text_chivox.element = text_chivox.element + it.text_chivox
                }
                text.element = text.element.trim()
                pinyinText.element = pinyinText.element.trim()
                text_chivox.element = text_chivox.element.trim()
                // currentIndex starts at 0 and the map starts empty. renderResultWithDefaults sees
                // both before any listener can change them.
                val currentIndex = Ref.IntRef()
                val data = hashMapOf<Int, ArrayList<com.cylazo.model.ChiVoxWord>>()
                val mp3 = Ref.ObjectRef<kotlinx.coroutines.Job?>()
                SpeechEvaluationHelper.renderResultWithDefaults(
                    dialog,
                    context,
                    finalEvaluations,
                    currentIndex,
                    text,
                    pinyinText,
                    contentTextColor,
                    pinyinSubjectColor,
                    contentTextColor1,
                    data
                )
                dialog.recordingView.setOnClickListener(
                    RecordClickListener(
                        currentIndex, finalEvaluations, mp3, activity, isPlay, dialog,
                        text, pinyinText, text_chivox, data, context, contentTextColor,
                        pinyinSubjectColor, contentTextColor1, finalText ?: ""
                    )
                )
                dialog.panelClickView.setOnClickListener(app.dialog.ClickHandler(9,dialog, activity))
                dialog.resetView.setOnClickListener(ResetClickListener(currentIndex, data, dialog, text, pinyinText, context, finalEvaluations, contentTextColor, pinyinSubjectColor, contentTextColor1))
                dialog.nextView.setOnClickListener(NextClickListener(currentIndex, dialog, activity, finalEvaluations, context, text, pinyinText, contentTextColor, pinyinSubjectColor, contentTextColor1, data))
                val bg = Dialog(context)
                // The dismiss listener receives isPlay and the mp3 Job, so it runs however the
                // dialog closes. The top and bottom close views pass 0 and 1 respectively to
                // CloseClickListener.
                bg.setOnDismissListener(DismissListener(3, isPlay, mp3, activity))
                dialog.closeTopView.setOnClickListener(CloseClickListener(isPlay, bg, 0))
                dialog.closeView.setOnClickListener(CloseClickListener(isPlay, bg, 1))
                // View.post defers FlowLayoutPostRunnable to a later pass on the UI thread, after
                // this setup has finished.
                dialog.flowLayout.post(FlowLayoutPostRunnable(5, dialog, isNightMode))
                // The window spans App.screenWidth with a height argument of 0, is gravity-bottom
                // and uses the anim_bottom style.
                DialogUtil.setupDialogWindow(context, bg, dialog.getRoot(), R.style.anim_bottom, App.screenWidth, 0, Gravity.BOTTOM, true)
                // The dialog is shown only for a live SpeechBaseActivity. Any other context builds
                // the dialog without ever showing it.
                if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                    bg.show()
                }
            }
            // 15 TranslationLayout language picker click.
            15 -> {
                val context = target as Context
                val translationLayout = extra as TranslationLayout
                @Suppress("UNCHECKED_CAST")
                val lang = data as Ref.ObjectRef<String>
                val listener = TranslationLayoutHolder(translationLayout, lang)
                val binding = DialogCountryBinding.inflate(LayoutInflater.from(context), null, false)
                val dialog = Dialog(context)
                // The language list is fetched only while DialogUtil.allCountries is empty.
                // PinyinRequestCallback gets the binding, listener and dialog it needs to fill the
                // picker when the response arrives. When the list is already filled, the picker is
                // filled at once.
                if (DialogUtil.allCountries.isEmpty()) {
                    val back: HttpCallBack<*> = PinyinRequestCallback(context, binding, listener, dialog, 3)
                    val map = ApiClient.buildAuthParams(true)
                    ApiClient.signParams(map)
                    back.setParamsLog(map)
                    back.setApi("/v1/translate/languages")
                    ApiClient.subscribeObservable(back, ApiClient.getApiInterface().getTranslateLanguages(map))
                } else {
                    DialogUtil.showCountryPicker(context, binding, listener, dialog)
                }

                binding.dialogCountryClose.setOnClickListener(CloseDialogClickListener(dialog,10))
                // The window takes the full screen width and nine tenths of the screen height,
                // e.g. 1800 px on a 2000 px screen.
                DialogUtil.setupDialogWindow(
                    context,
                    dialog,
                    binding.getRoot(),
                    R.style.anim_bottom,
                    App.screenWidth,
                    App.screenHeight * 9 / 10,
                    Gravity.BOTTOM,
                    true
                )
                // Only a BaseActivity that is neither finishing nor destroyed shows the dialog.
                // Any other context never shows it.
                val baseActivity = context as? BaseActivity
                if (baseActivity != null && !baseActivity.isFinishing && !baseActivity.isDestroyed) {
                    dialog.show()
                }
            }
            // 16 dictionary word collect toggle.
            16 -> {
                val v = target as View
                @Suppress("UNCHECKED_CAST")
                val dictWord = extra as Ref.ObjectRef<DictWord?>
                val binding = data as PopWordBinding
                val context = v.context
                val collectWord = dictWord.element?.word
                val collect = binding.dictCollectView
                // Both branches do nothing when the dictionary entry or its word is null. Without
                // a collect record the word is added by target_id; otherwise the record is removed
                // by its collect id. The two WordCollectCallBack instances differ only in their
                // first argument, 0 or 1.
                if (collectWord?.collect == null) {
                    if (null != collectWord) {
                        val back: HttpCallBack<*> = WordCollectCallBack(0, context, collect, collectWord)
                        val map = ApiClient.buildAuthParams(true)
                        map["type"] = "word"
                        map["target_id"] = collectWord.id.toString()
                        back.setApi("/v1/collect/add")
                        ApiClient.signParams(map)
                        back.setParamsLog(map)
                        ApiClient.subscribeObservable(back, ApiClient.getApiInterface().addCollect(map))
                    }
                } else {
                    if (null != collectWord) {
                        val back: HttpCallBack<*> = WordCollectCallBack(1, context, collect, collectWord)
                        val map = ApiClient.buildAuthParams(true)
                        map["id"] = collectWord.collect?.id.toString()
                        back.setApi("/v1/collect/remove")
                        ApiClient.signParams(map)
                        back.setParamsLog(map)
                        ApiClient.subscribeObservable(back, ApiClient.getApiInterface().removeCollect(map))
                    }
                }

            }
            // 17 chat message image preview.
            17 -> {
                val adapter = target as MessageAdapter
                val messageViewItem = extra as MessageViewItem
                val image = data as ImageView
                val context = adapter.activity
                // A null content or URL becomes an empty string before UrlUtil.fullUrl builds the
                // preview address. The tapped ImageView is passed as the source view.
                val url = messageViewItem.content?.url ?: ""
                ImagePreview.show(context, UrlUtil.fullUrl(url), image)
            }
            // 18 LoginStartActivity: mark the current language and show the language popup.
            18 -> {
                val activity = target as LoginStartActivity
                @Suppress("UNCHECKED_CAST")
                val lanArray = extra as kotlin.Array<String>
                val adapter = data as LanguageAdapter
                AnalyticsTracker.logEvent(activity, "Entrance_language")
                // Each entry is compared by the part before its first |, and the stored lang is
                // read once per entry. found stays 0 when nothing matches, so the first entry is
                // selected, and when several match the last one wins. For example, entries a|x and
                // b|y with a stored lang of b give index 1.
                var found = 0
                var index = 0
                lanArray.forEach {
                    if (it.split("|")[0] == (PrefsHelper.readString(0, "CylaZo", "lang", "") ?: "")) {
                        found = index
                    }
                    index++
                }
                adapter.selectedIndex = found
                adapter.notifyDataSetChanged()
                // The popup is anchored to the tapped view, shifted right by the view's x and
                // raised by a fifth of its height, e.g. 20 px for a 100 px view. A null
                // popupWindow skips the popup.
                activity.popWindow.popupWindow?.showAsDropDown(view, view.x.toInt(),-view.height/5)
            }
            // 19 collect item click: select toggle or open detail.
            19 -> {
                val adapter = target as CollectAdapter
                val item = extra as LessonWordGrammarEntity
                val binding = data as CollectItemBinding
                if (adapter.selectMode) {
                    // isSelected is nullable, and anything other than true, including null,
                    // becomes true. A newly selected item is added only if the list does not
                    // already contain it, while deselection removes every entry with the same id.
                    item.isSelected = item.isSelected != true
                    if (item.isSelected == true) {
                        if (!adapter.selectedItems.contains(item)) {
                            adapter.selectedItems.add(item)
                        }
                        binding.selectView.setImageResource(R.mipmap.select_y)
                    } else {
                        adapter.selectedItems.removeIf { it.id == item.id }
                        binding.selectView.setImageResource(R.mipmap.select_n)
                    }
                    // The item listener's target is cast to CollectMainActivity so that its select
                    // state can be refreshed. With no listener set, this step is skipped.
                    adapter.itemListener?.let { CollectMainActivity.updateSelectState(it.target as CollectMainActivity) }
                } else {
                    // VocabularyCache is reduced to this single item before the detail page opens,
                    // which is why index 0 is passed. When the collect type is neither word nor
                    // grammar, the branch returns without starting anything, but the cache has
                    // already been replaced.
                    VocabularyCache.words.clear()
                    VocabularyCache.words.add(item)
                    ViewUtils.startActivityWithResult(
                        view.context,
                        if (item.collect?.type == "word") WordActivity::class.java else if (item.collect?.type == "grammar") GrammarActivity::class.java else return,
                        Bundle().apply {
                            putBoolean("hintCollect", true)
                            putInt("index", 0)
                        },
                        12
                    )
                }
            }
            // 20 CoinFragment redeem-exchange rule dialog.
            20 -> {
                val fragment = target as CoinFragment
                val p = extra as Context
                val exchangeRuleModel = data as ExchangeRuleModel
                // The view-rule page event is logged against the fragment, while the dialog uses
                // the Context from extra. A missing title or body shows as an empty string.
                AnalyticsTracker.logPageEvent(fragment, "redeemMonkeyCoins_viewRule")
                DialogUtil.showSimpleDialog(p, exchangeRuleModel.title?:"", exchangeRuleModel.body?:"")
            }
            // 21 knowledge item select-all toggle.
            21 -> {
                val data = target as KnowlItemModel
                val binding = extra as KnowledgeItemBinding
                val adapter = this.data as KnowledgeAdapter
                val selectedList = adapter.selectedList
                // findLast only tests whether any item is unselected. If one is, every item is
                // selected and added to the list once; if all are already selected, every item is
                // deselected and removed. The whole adapter is then redrawn, and the callback
                // receives the group's first item.
                if (data.list.findLast { it.isSelected != true } != null) {
                    data.list.forEach {
                        it.isSelected = true
                        if (!selectedList.contains(it)) {
                            selectedList.add(it)
                        }
                    }
                    binding.selectViewAll.setImageResource(R.mipmap.select_y)
                } else {
                    data.list.forEach {
                        it.isSelected = false
                        selectedList.remove(it)
                    }
                    binding.selectViewAll.setImageResource(R.mipmap.select_n)
                }
                adapter.notifyDataSetChanged()
                adapter.callback?.onSelectChanged(data.list[0])
                
            }
            // 22 knowledge item collect toggle.
            22 -> {
                val word = target as LessonWordGrammarEntity
                val adapter = extra as KnowledgeAdapter
                val playType = adapter.listType
                val touchView = adapter.context
                val binding = data as KnowledgeItemBinding2
                if (word.collect != null) {
                    AnalyticsTracker.logEvent(touchView, if (playType == 0) "knowledgeBank_vocabList_click_cancelCollect" else "grammarList_click_cancelCollect")
                    val collect = binding.actionImage
                    CollectHelper.removeCollect(word, collect)
                } else {
                    AnalyticsTracker.logEvent(touchView, if (playType == 0) "knowledgeBank_vocabList_click_collect" else "grammarList_click_collect")
                    // listType 0 means word. Otherwise the collect type is sentence when the
                    // adapter source is ecnu_1000 and grammar for any other source, while the
                    // analytics name still uses the grammar event.
                    val type = if (playType == 0) "word" else if (adapter.source != "ecnu_1000") "grammar" else "sentence"
                    val collect = binding.actionImage
                    CollectHelper.addCollect(type, word, collect)
                }
            }
            // 23 review section header expand/collapse animation.
            23 -> {
                val parentAdapter = target as ReviewAdapter
                val childrenAdapter = extra as AdapterReviewTitleBinding
                val data = data as ReviewParentModel
                // A rotation of 0 takes the collapse path: it marks the model closed and stores
                // the measured content height, so a later expand can animate back to it. Both
                // animators run for 500 ms, and the same flag (1 for collapse, 0 for expand) goes
                // to the update and end listeners.
                if (view.rotation == 0F) {
                    val animator = ValueAnimator.ofFloat(1F, 0F)
                    val contentLayoutHeight = childrenAdapter.contentLayout.measuredHeight
                    data.isOpen = false
                    data.childHeight = contentLayoutHeight
                    animator.duration = 500
                    animator.addUpdateListener(HeightUpdateListener(childrenAdapter, contentLayoutHeight,1))
                    animator.addListener(AnimatorEndListener(AnimEndAction(childrenAdapter,1)))
                    animator.start()
                } else {
                    // Expanding first calls collapseItem on the parent adapter. It then makes the
                    // content visible at height 0, so the animation starts from nothing and grows
                    // toward the stored childHeight.
                    parentAdapter.collapseItem(childrenAdapter, data)
                    val animator = ValueAnimator.ofFloat(0F, 1F)
                    val contentLayoutHeight = data.childHeight
                    data.isOpen = true
                    ViewUtils.show(childrenAdapter.contentLayout)
                    childrenAdapter.contentLayout.layoutParams.height = 0
                    animator.duration = 500
                    animator.addUpdateListener(HeightUpdateListener(childrenAdapter, contentLayoutHeight,0))
                    animator.addListener(AnimatorEndListener(AnimEndAction(childrenAdapter,0)))
                    animator.start()
                }

            }
            // 24 review word collect (add/remove).
            24 -> {
                val word = target as LessonWordGrammarEntity
                val adapter = extra as ReviewAdapter
                val binding = data as ReviewWordItemBinding
                (view.context as? CylaZoBaseActivity)?.showLoadingDialog()
                // The loading dialog appears only when the context is a CylaZoBaseActivity. Add or
                // remove is chosen by isCollect, not by whether collect is null.
                if (!word.isCollect) {
                    val wordsType = adapter.type
                    val back: HttpCallBack<*> = ReviewWordCollectCallBack(word, binding, view, view.context, 0)
                    val m = ApiClient.buildAuthParams(true)
                    m["target_id"] = word.id.toString()
                    // An adapter type of words is sent as word, and every other type is sent
                    // unchanged. For example, words becomes word while grammar stays grammar.
                    m["type"] = if (wordsType == "words") "word" else wordsType
                    back.setApi("/v1/collect/add")
                    ApiClient.signParams(m)
                    back.setParamsLog(m)
                    ApiClient.subscribeObservable(back, ApiClient.getApiInterface().addCollect(m))
                } else {
                    // Without a collect record the id becomes an empty string and is left out of
                    // the map, so the remove request carries only target_id.
                    val id = (word.collect?.id ?: "").toString()
                    val back: HttpCallBack<*> = ReviewWordCollectCallBack(word, binding, view, view.context, 1)
                    val m = ApiClient.buildAuthParams(true)
                    m["target_id"] = word.id.toString()
                    if (id.isNotEmpty()) {
                        m["id"] = id
                    }
                    back.setApi("/v1/collect/remove")
                    ApiClient.signParams(m)
                    back.setParamsLog(m)
                    ApiClient.subscribeObservable(back, ApiClient.getApiInterface().removeCollect(m))
                }
            }
            // 25 review grammar collect (add/remove).
            25 -> {
                val data = target as LessonWordGrammarEntity
                val adapter = extra as ReviewAdapter
                val binding = this.data as View
                (view.context as? CylaZoBaseActivity)?.showLoadingDialog()
                // Same flow as kind 24, except the row reaches ReviewGrammarCollectCallBack as a
                // plain View.
                if (!data.isCollect) {
                    val wordsType = adapter.type
                    val back: HttpCallBack<*> = ReviewGrammarCollectCallBack(data, binding, view, view.context, 0)
                    val m = ApiClient.buildAuthParams(true)
                    m["target_id"] = data.id.toString()
                    m["type"] = if (wordsType == "words") "word" else wordsType
                    back.setApi("/v1/collect/add")
                    ApiClient.signParams(m)
                    back.setParamsLog(m)
                    ApiClient.subscribeObservable(back, ApiClient.getApiInterface().addCollect(m))
                } else {
                    val id = (data.collect?.id ?: "").toString()
                    val back: HttpCallBack<*> = ReviewGrammarCollectCallBack(data, binding, view, view.context, 1)
                    val m = ApiClient.buildAuthParams(true)
                    m["target_id"] = data.id.toString()
                    if (id.isNotEmpty()) {
                        m["id"] = id
                    }
                    back.setApi("/v1/collect/remove")
                    ApiClient.signParams(m)
                    back.setParamsLog(m)
                    ApiClient.subscribeObservable(back, ApiClient.getApiInterface().removeCollect(m))
                }

            }
            // 26 DebugActivity option item select.
            26 -> {
                @Suppress("UNCHECKED_CAST")
                val items = target as ArrayList<Any>
                val activity = extra as DebugActivity
                @Suppress("UNCHECKED_CAST")
                val keys = data as ArrayList<String>
                // The current option value is looked up in items so the dialog opens with it
                // preselected. keys are passed as the dialog's options, and OptionSelectAction
                // receives the same items with flag 1.
                val index = OptionStore.indexOf(OptionStore.currentValue(), items)
                DialogUtil.showTextOptionsDialog(
                    index,
                    activity,
                    keys,
                    OptionSelectAction(items, activity, 1)
                )
            }
            // 27 SparringChatActivity AI role info dialog.
            27 -> {
                val p = target as SparringChatActivity
                val roleName = extra as String
                val roleDesc = data as String
                // The first row shows the title extra from the activity's intent. The other two
                // rows show the role name and description taken from extra and data.
                val title = ViewUtils.stringExtra(p.intent, "title")
                val dialog = DialogAiRoleInfoBinding.inflate(LayoutInflater.from(p), null, false)
                // The night-mode flag is read twice, once for the row backgrounds and once for the
                // divider color, each time with the same fallback to the nightSwitch preference.
                val isDark = AppPrefs.nightMode ?: PrefsHelper.readBoolean(0, "CylaZo", "nightSwitch", false)
                val item1BackgroundColor = if (isDark) "#222223" else "#F7F8F8"
                val radius = DensityUtils.dp(p, 17).toFloat()
                dialog.aiRoleInfoItem1View.background = AppPrefs.createCornerDrawable(item1BackgroundColor, radius)
                dialog.aiRoleInfoItem2View.background = AppPrefs.createCornerDrawable(item1BackgroundColor, radius)
                dialog.aiRoleInfoItem3View.background = AppPrefs.createCornerDrawable(item1BackgroundColor, radius)
                val lineDark = AppPrefs.nightMode ?: PrefsHelper.readBoolean(0, "CylaZo", "nightSwitch", false)
                val itemLineColor = if (lineDark) "#1AFFFFFF" else "#1A000000"
                dialog.aiRoleInfoLineView.background = AppPrefs.createCornerDrawable(itemLineColor, 20F)
                dialog.aiRoleInfoItem1TextView.text = title
                dialog.aiRoleInfoItem2TextView.text = roleName
                dialog.aiRoleInfoItem3TextView.text = roleDesc
                val bg = Dialog(p)
                DialogUtil.setupDialogWindow(p, bg, dialog.getRoot(), R.style.anim_bottom, App.screenWidth, 0, Gravity.BOTTOM, true)
                // The sheet is shown only while the activity is neither finishing nor destroyed.
                if (!p.isFinishing && !p.isDestroyed) {
                    bg.show()
                }
            }
            // 28 start the sparring sentence test.
            28 -> {
                startSparringTest(view)
            }
            // Otherwise: confirm deleting a chat session.
            else -> {
                // Any kind not matched above lands here, so the slots must hold a
                // SparringChatMainAdapter and two ChatMainListModel values. The confirm dialog
                // receives them wrapped in EitherInputViewAction with 18.
                val adapter = target as SparringChatMainAdapter
                val result = extra as ChatMainListModel
                val activity = data as ChatMainListModel
                ConfirmDialog.show(view.context, view.context.getString(R.string.del_session_title), EitherInputViewAction(adapter, 18, result, activity))

            }
        }
    }
}
