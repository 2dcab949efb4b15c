/*
 * Dispatches a view click to one of many actions picked by an integer code, with the two
 * constructor values cast to whatever types that code expects. Each branch casts target and data
 * to concrete types, so a code paired with objects of other types throws ClassCastException at
 * click time. Branches either confirm and delete history records, toggle collection state, open
 * screens with bundles, start network requests, or stop recording and advance an exercise. Codes 0
 * through 28 have their own branches and every other value falls to the else branch. The secondary
 * constructors fix the code or reorder arguments so callers can build listeners from adapter-side
 * values.
 */
package com.cylazo.ai.adapter

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView.Adapter
import app.binding2.AiLessonChatUserBinding
import app.binding2.ExerciseRecordBinding
import app.binding2.KewenSentenceBinding
import app.binding2.KewenTemplateBinding
import app.binding2.KnowlContentBinding
import app.binding2.KnowlItemBinding
import app.binding2.LytCharacterBinding as RecordExerciseBinding
import app.binding2.AdapterTextbookGrammarBinding as TextbookGrammarBinding
import app.binding2.TextbookWordBinding
import com.cylazo.talk.ActivityCallback
import callbacks.LoadingCallBack
import app.config.LessonHelper
import com.cylazo.R
import com.cylazo.ai.DispatchCallBack
import com.cylazo.ailesson.adapter.AiLessonTeacherAdapter
import com.cylazo.api.ApiClient
import com.jalvemex.library.base.BaseActivity
import com.cylazo.base.RecordAudioActivity
import com.cylazo.character.CharacterMainActivity
import com.cylazo.character.adapter.CharacterLevelAdapter
import com.cylazo.character.view.CharacterListLayout
import com.cylazo.character.view.CharacterView
import com.cylazo.course.GrammarActivity
import com.cylazo.course.KnowlGrammarListActivity
import com.cylazo.course.TextBookDetailActivity
import com.cylazo.course.TextBookHolder
import com.cylazo.course.WordActivity
import com.cylazo.course.adapter.CombinationOptionsAdapter
import com.cylazo.course.adapter.KnowlItemAdapter
import com.cylazo.course.adapter.LessonCardAdapter
import com.cylazo.course.adapter.LessonMultiAdapter
import com.cylazo.course.adapter.UnitItemAdapter as LessonStartAdapter
import com.cylazo.course.adapter.TextBookAdapter
import com.cylazo.course.pinyin.PinyinActivity
import com.cylazo.course.pinyin.PinyinSettingListener
import com.cylazo.course.template.ExerciseTemplateView
import com.cylazo.course.template.KewenTemplate
import com.cylazo.course.template.CourseTemplate as KnowledgeClickHandler
import com.cylazo.course.template.MatchExercise
import com.cylazo.course.template.RecordExerciseTemplate
import com.cylazo.course.template.KewenTemplate as SentenceListTemplate
import com.cylazo.course.view.FlowLayout
import com.cylazo.course.view.ItemViewState
import com.cylazo.course.view.PinYinData
import com.cylazo.course.view.PinyinFlexboxLayout
import com.cylazo.course.view.PinyinItemData
import com.cylazo.discover.DiscoverAILessonStartActivity
import com.cylazo.discover.DiscoverAILessonUnitActivity
import com.cylazo.discover.DiscoverStudyActivity
import com.cylazo.discover.StudyOptionChangeListener
import com.cylazo.discover2.adapter.Discover2Adapter
import com.cylazo.discover2.fragment.Discover2ClickHandler
import com.cylazo.discover2.model.Discover2Column
import com.cylazo.event.NextEvent
import com.cylazo.ext.Result
import com.cylazo.ext.VocabularyCache
import com.cylazo.ext.AppUtils.openPayPage as openVipPage
import com.cylazo.ext.postEvent
import com.cylazo.model.AiRecognitionDetail
import com.cylazo.model.AiRole
import com.cylazo.model.AiSpecialData
import com.cylazo.model.AiTrans
import com.cylazo.model.BaseLesson
import com.cylazo.model.CharacterLevel
import com.cylazo.model.CharacterModel
import com.cylazo.model.ChatMessageModel
import com.cylazo.model.Combination
import com.cylazo.model.Essay
import com.cylazo.model.GrammarType
import com.cylazo.model.KnowlItemModel
import com.cylazo.model.LessonEntity
import com.cylazo.model.LessonSentence
import com.cylazo.model.LessonStart
import com.cylazo.model.LessonWordGrammarEntity
import com.cylazo.model.TalkSessionScenes
import com.cylazo.model.TalkSessionScenesHistory
import com.cylazo.review.KnowledgeActivity
import com.cylazo.test.UnitListActivity
import com.cylazo.util.DialogUtil
import analytics.DialogHelper
import java.io.Serializable
import kotlin.jvm.internal.Ref
import ui.hide as gone
import ui.openActivity
import com.cylazo.ext.startActivityWithExtra as openActivity
import com.cylazo.ext.startActivityWithBundle as openActivity
import app.ui3.setTextOrHide as setContent
import ui.showToast
import ui.show as visible

/**
 * Shared click listener; [actionType] selects the action, [target] and [data] are the objects it works on.
 */
class ActionClickListener(@JvmField val actionType: Int, @JvmField val target: Any?, @JvmField val data: Any?) : View.OnClickListener {
    /**
     * The when covers codes 0 to 28 explicitly; any other value, including negatives, reaches the
     * else branch.
     */
    override fun onClick(v: View) {
        when (actionType) {
            // Codes 0 to 4 share one pattern: a confirmation dialog is shown first and the
            // adapter's delete method runs only inside its callback, so dismissing the dialog
            // deletes nothing; only the record type and the delete method differ.
            0 -> {
                val a = target as AiHistoryAdapter
                val m = data as Essay
                DialogHelper.showDeleteSessionDialog(v.context, v.context.getString(R.string.record_del)) {
                    a.deleteEssay(m)
                }
            }

            // Same confirm-then-delete flow as code 0, for a recognition record.
            1 -> {
                val a = target as AiHistoryAdapter
                val m = data as AiRecognitionDetail
                DialogHelper.showDeleteSessionDialog(v.context, v.context.getString(R.string.record_del)) {
                    a.deleteRecognition(m)
                }
            }

            // Same confirm-then-delete flow, for a special-data record.
            2 -> {
                val a = target as AiHistoryAdapter
                val m = data as AiSpecialData
                DialogHelper.showDeleteSessionDialog(v.context, v.context.getString(R.string.record_del)) {
                    a.deleteSpecial(m)
                }
            }

            // Same confirm-then-delete flow, for a scene session history record.
            3 -> {
                val a = target as AiHistoryAdapter
                val m = data as TalkSessionScenesHistory
                DialogHelper.showDeleteSessionDialog(v.context, v.context.getString(R.string.record_del)) {
                    a.deleteScenes(m)
                }
            }

            // Same confirm-then-delete flow, for a translation record.
            4 -> {
                val a = target as AiHistoryAdapter
                val m = data as AiTrans
                DialogHelper.showDeleteSessionDialog(v.context, v.context.getString(R.string.record_del)) {
                    a.deleteTrans(m)
                }
            }

            // Passes the clicked role to the adapter's onRoleClick callback; a null data value
            // throws at the !! before the callback runs.
            5 -> {
                val a = target as AiLessonTeacherAdapter
                val m = data as AiRole?
                a.onRoleClick.invoke(m!!)
            }
            // Reveals the advice for a user chat message, and the local binding here shadows the
            // clicked view parameter.
            6 -> {
                val a = target as ChatMessageModel
                val v = data as AiLessonChatUserBinding
                // The flag is written on the model, so the revealed state stays with the message;
                // when data_json is null this does nothing.
                a.data_json?.adviceClick = true
                // The animation is cleared before hiding so the collapsed layout does not keep
                // animating after it is gone.
                v.rightAdviceLayout.clearAnimation()
                v.rightAdviceLayout.gone()
                v.rightAdviceTitleView.visible()
                v.rightAdviceContentView.visible()
                v.rightAdviceContentView.setContent(a.data_json?.advice)
                // The ask line and button appear only when show_advice_ask is exactly 1; any other
                // value, or a null data_json, hides both.
                if (a.data_json?.show_advice_ask == 1) {
                    v.rightAdviceAskLineView.visible()
                    v.rightAdviceAskView.visible()
                } else {
                    v.rightAdviceAskLineView.gone()
                    v.rightAdviceAskView.gone()
                }
            }
            // Puts the whole list into the bundle under "models" and opens the unit list, passing
            // 12 as in the other screen-opening branches.
            7 -> {
                val a = target as ArrayList<*>
                val c = data as BaseActivity
                val bundle = Bundle().apply {
                    putSerializable("models", a)
                }
                c.openActivity(UnitListActivity::class.java, bundle, 12)
            }
            // Records the chosen level on the adapter, falling back to "1" when level_id is null.
            8 -> {
                val a = target as CharacterLevelAdapter
                val model = data as CharacterLevel
                a.selectedLevelId = model.level_id ?: "1"
                // The listener's target must be a CharacterMainActivity; the drawer closes before
                // the level is applied.
                a.levelListener?.let {
                    val m = it.target as CharacterMainActivity
                    m.requireBinding().drawerLayout.closeDrawer(5)
                    m.selectLevel(model, false)
                }
                // Runs whether or not a listener exists, so the list always redraws with the new
                // selection.
                a.notifyDataSetChanged()
            }
            // Builds a fresh CharacterView, requests the character's details for it and shows it
            // in a bottom dialog.
            9 -> {
                val b = target as CharacterListLayout
                val model = data as CharacterModel
                val view = CharacterView(b.context)
                val id = model.hanzi_id.toString()
                val back = DispatchCallBack(view, 7)
                // hanzi_id is added to the parameter map before signParams is called, and
                // setParamsLog receives the map after signing.
                val param = ApiClient.buildAuthParams(true)
                param["hanzi_id"] = id
                back.setApi("/discover/hanzi/view")
                ApiClient.signParams(param)
                back.setParamsLog(param)
                ApiClient.subscribeObservable(back, ApiClient.getApiInterface().getCharacterView(param))
                // The dialog is shown right after the request is subscribed, holding the same view
                // instance the callback was built with.
                DialogUtil.showBottomDialog(b.context, view, R.drawable.dy_dialog_bg_top_radius3, false)
            }
            // A locked adapter ignores the click entirely, without notifying the listener or
            // redrawing.
            10 -> {
                val a = target as CombinationOptionsAdapter
                val combination = data as Combination?
                if (a.isLocked) {
                    return
                }
                // A null combination throws at the !! when a listener is set; the list redraws
                // afterwards so selection state updates.
                a.clickListener?.onCombinationSelected(combination!!)
                a.notifyDataSetChanged()
            }
            // Opens either the grammar or the word screen from the knowledge bank, filling the
            // shared VocabularyCache list first.
            11 -> {
                val a = target as KnowlItemAdapter
                val t = data as LessonWordGrammarEntity
                val activity = a.context
                val list = a.items
                // Type 1 is the grammar list; a locked grammar item (unlock other than "1") does
                // nothing.
                if (a.type == 1) {
                    if (t.unlock == "1") {
                        androidx.datastore.preferences.AnalyticsTracker.logEvent(activity, "knowledgeBank_clickGrammar")
                        val bundle = Bundle()
                        VocabularyCache.items.clear()
                        val models = arrayListOf<LessonWordGrammarEntity>()
                        // Only unlocked items are copied, so the index is a position in the
                        // filtered list: with [A locked, B unlocked, C unlocked], clicking C gives
                        // models [B, C] and index 1.
                        list.forEach {
                            if (it.unlock == "1") {
                                models.add(it)
                            }
                        }
                        VocabularyCache.items.addAll(models)
                        bundle.putInt("index", VocabularyCache.items.indexOf(t))
                        activity.openActivity(GrammarActivity::class.java, bundle, 12)
                    }
                } else {
                    // Any type other than 1 takes the vocabulary path, which copies every item
                    // with no unlock filter.
                    androidx.datastore.preferences.AnalyticsTracker.logEvent(activity, "knowledgeBank_clickVocab")
                    val bundle = Bundle()
                    val models = VocabularyCache.items
                    models.clear()
                    models.addAll(list)
                    // The index is taken from the full list, which matches the cache because the
                    // cache was just filled with that same list in order.
                    bundle.putInt("index", list.indexOf(t))
                    bundle.putBoolean("hasSentenceWords", true)
                    // Clears any earlier selection held in the cache before the word screen opens.
                    VocabularyCache.selected = null
                    activity.openActivity(WordActivity::class.java, bundle, 12)
                }
            }
            // Opens the grammar list only when the adapter's extra is set; its target must be a
            // KnowledgeActivity, whose knowlType is forwarded.
            12 -> {
                val a = target as LessonMultiAdapter
                val model = data as GrammarType
                val m = a.extra as KnowledgeClickHandler?
                if (m != null) {
                    val activity = m.target as KnowledgeActivity
                    val bundle = Bundle()
                    bundle.putSerializable("model", model)
                    bundle.putString("knowl_type", activity.knowlType)
                    activity.openActivity(KnowlGrammarListActivity::class.java, bundle, 12)
                }
            }
            // Shows an OK dialog titled with the lock-list string; a null message in the ref
            // becomes an empty string.
            13 -> {
                val a = target as LessonCardAdapter
                val actionName = data as Ref.ObjectRef<String?>
                val context = a.context
                val title = context.getString(R.string.lock_list)
                DialogUtil.showOkDialog(context, title, actionName.element.orEmpty(), null)
            }
            // Handles a textbook lesson click only when the adapter has a holder.
            14 -> {
                val a = target as TextBookAdapter
                val m = data as BaseLesson
                val h = a.holder as TextBookHolder?
                if (h != null) {
                    val context = h.activity
                    // The event name ends with the level id and lesson number, for example level 1
                    // and lesson 3 give "textBooks_click_Level_1_3".
                    androidx.datastore.preferences.AnalyticsTracker.logEvent(context, "textBooks_click_Level_" + context.levelId + "_" + m.num)
                    // Order of checks: a lesson whose unlock is not 1 only shows a toast; an
                    // unlocked lesson opens if free or if the stored vip value is 1; otherwise the
                    // pay page opens.
                    if (m.unlock != 1) {
                        val text = context.getString(R.string.msg_level_lock)
                        context.showToast(text)
                    } else if (m.free == 1 || com.huawei.hms.adapter.PrefsHelper.getInt(0, 0, "CylaZo", "vip") == 1) {
                        // Free lessons and vip users open the detail page
                        val bundle = Bundle()
                        // For label "2", lesson number 3 and title "Hello" the title below becomes
                        // "L2-3 Hello".
                        bundle.putString("id", m.id.toString())
                        val label = context.adapter?.levelLabel as String?
                        bundle.putString("title", "L$label-${m.num} ${m.title}")
                        context.openActivity(TextBookDetailActivity::class.java, bundle, 12)
                    } else {
                        openVipPage(context, "课本列表-付费", "课本列表-付费", 8)
                    }
                }
            }
            // Toggles the lesson's grammar in or out of the collection: a non-null collect means
            // already collected, so it is cancelled; nothing happens when grammar_entity is null.
            15 -> {
                val a = target as LessonEntity
                val v = data as TextbookGrammarBinding
                a.grammar_entity?.let {
                    if (it.collect != null) {
                        LessonHelper.cancelCollect(it, v.actionImage)
                    } else {
                        LessonHelper.collect("grammar", it, v.actionImage)
                    }
                }
            }
            // Same toggle for the lesson's word, collected under "word".
            16 -> {
                val a = target as LessonEntity
                val v = data as TextbookWordBinding
                a.word_entity?.let {
                    if (it.collect != null) {
                        LessonHelper.cancelCollect(it, v.actionImage)
                    } else {
                        LessonHelper.collect("word", it, v.actionImage)
                    }
                }
            }
            // Forwards the unit item to the adapter's callback; nothing happens when no callback
            // is set.
            17 -> {
                val a = target as LessonStartAdapter
                val item = data as LessonStart
                a.callback?.onStart(item)
            }
            // Opens the pinyin settings dialog with the given listener.
            18 -> {
                val a = target as PinyinActivity
                val listener = data as PinyinSettingListener
                DialogUtil.showSettingOptionsDialog(a, listener)
            }
            // Skips a record exercise once: the isSkipped check makes repeated clicks do nothing
            // once skipped.
            19 -> {
                val a = target as ExerciseTemplateView<*>
                val context = data as Context
                if (!a.isSkipped) {
                    a.setDetached(true)
                    (a.binding as ExerciseRecordBinding).recordingPanel.setSkip(true)
                    // The context must be a RecordAudioActivity; recording is stopped before
                    // moving on, and playback only if it is running.
                    val m = context as RecordAudioActivity
                    m.stopRecord()
                    if (m.isPlaying()) {
                        m.stopPlay()
                    }
                    // Advances by posting NextEvent(0) instead of calling a next method on the
                    // template.
                    a.postEvent(NextEvent(0))
                }
            }
            // Shows a sentence translation, fetching it only when none is cached on the sentence.
            20 -> {
                val a = target as LessonSentence
                val v = data as KewenSentenceBinding
                val text = a.translation?.text
                if (!text.isNullOrEmpty()) {
                    v.sentenceContentTrView.visible()
                } else {
                    // A null sentence text becomes empty, and the text parameter is then left out
                    // of the request.
                    val sentence = a.text ?: ""
                    v.sentenceTrLoadingView.visible()
                    // The loading view is shown before the request, and the callback gets both the
                    // translation and loading views.
                    val back = LoadingCallBack(a, 4, v.sentenceContentTrView, v.sentenceTrLoadingView)
                    val param = ApiClient.buildAuthParams(true)
                    param["type"] = "translation"
                    if (sentence.isNotEmpty()) {
                        param["text"] = sentence
                    }
                    back.setApi("/v2/ai/session/tool")
                    ApiClient.signParams(param)
                    back.setParamsLog(param)
                    ApiClient.subscribeObservable(back, ApiClient.getApiInterface().sendAiSessionTool(param))
                }
            }
            // isSkipped is set first so a second click during the stop calls does not skip twice;
            // then recording and playback stop and the template advances.
            21 -> {
                val a = target as KewenTemplate
                val c = data as Context
                if (!a.isSkipped) {
                    a.isSkipped = true
                    androidx.datastore.preferences.AnalyticsTracker.logEvent(c, "practice_recording_skip")
                    (a.binding as KewenTemplateBinding).recordingPanel.setSkip(true)
                    val m = c as RecordAudioActivity
                    m.stopRecord()
                    if (m.isPlaying()) {
                        m.stopPlay()
                    }
                    a.next()
                }
            }
            // Same skip flow as code 21 for the record exercise template.
            22 -> {
                val a = target as RecordExerciseTemplate
                val c = data as Context
                if (!a.isSkipped) {
                    a.isSkipped = true
                    androidx.datastore.preferences.AnalyticsTracker.logEvent(c, "practice_recording_skip")
                    (a.binding as RecordExerciseBinding).recordingPanel.setSkip(true)
                    val m = c as RecordAudioActivity
                    m.stopRecord()
                    if (m.isPlaying()) {
                        m.stopPlay()
                    }
                    a.next()
                }

            }
            // Only the first click counts: isAnswered is set before onResult, which receives true
            // only when the ref holds Result.Yes.
            23 -> {
                val a = target as MatchExercise
                val s = data as Ref.ObjectRef<Result>
                if(!a.isAnswered) {
                    a.isAnswered = true
                    a.onResult(s.element == Result.Yes)
                }
            }
            // Forwards the item state to the layout's listener, if any.
            24 -> {
                val a = target as FlowLayout
                val itemViewState = data as ItemViewState
                a.listener?.onItemClick(itemViewState)
            }
            25 -> {
                val a = target as PinyinFlexboxLayout
                val item = data as PinyinItemData
                // The clicked view v is passed through unchanged with the item's index and hanzi.
                val index = item.index
                // The PinYinData is filled from the item: its hanzi as text, its pinyin, index and
                // sentence.
                a.listener?.onItemClick(index, v, item.hanzi, PinYinData(
                    text = item.hanzi,
                    pinyin = item.pinyin,
                    index = index,
                    sentence = item.sentence
                ))
            }
            // Starts the scene with both flags false.
            26 -> {
                val a = target as DiscoverAILessonStartActivity
                val model = data as TalkSessionScenes
                a.startScene(model, false, false)
            }

            // Same scene start as code 26, from the unit screen.
            27 -> {
                val a = target as DiscoverAILessonUnitActivity
                val model = data as TalkSessionScenes
                a.startScene(model, false, false)
            }

            // Opens the study settings dialog, passing false as its third argument.
            28 -> {
                val fragment = target as DiscoverStudyActivity
                val item = data as StudyOptionChangeListener
                DialogUtil.showSettingOptionsDialog(fragment, item, false)
            }

            else -> {
                // Every unmatched code casts to Discover2Adapter and invokes its click handler
                // with the column.
                val a = target as Discover2Adapter
                val item = data as Discover2Column
                (a.onClick as Discover2ClickHandler).invoke(item)
            }
        }
    }

    /**
     * position is not stored; the adapter becomes target and the serializable becomes data.
     */
    constructor(adapter: Adapter<*>?, position: Int, serializable: Serializable?, actionType: Int) : this(
        actionType,
        adapter, serializable
    )

    /**
     * Always builds code 11, with the adapter as target and the entity as data.
     */
    constructor(
        a: KnowlItemAdapter?,
        it: LessonWordGrammarEntity?,
        itemBinding: KnowlItemBinding?,
        model: KnowlItemModel?,
        contentBinding: app.binding2.AdapterKnowlBinding?
    ) : this(
        11,
        a, it
    )

    /**
     * Always builds code 20, with the sentence as target and its binding as data.
     */
    constructor(sentence: LessonSentence?, template: SentenceListTemplate?, binding: KewenSentenceBinding?) : this(20, sentence, binding)
}
