/*
 * Four unrelated two-argument callbacks share this class, picked by mode. Each branch casts its
 * captured objects from first, second and third, so a caller must pass them in the order that
 * branch expects or the cast throws. Mode 0 fills the talk page from a detail request and may
 * schedule the next refresh. Mode 1 binds a card set row, and mode 2 reports an ad click before
 * running a delayed follow-up. Any other mode turns a lesson word into a writing exercise appended
 * to a list.
 */
package com.cylazo.talk.fragment

import android.app.Activity
import android.graphics.drawable.GradientDrawable
import android.view.View
import com.huawei.hms.adapter.PrefsHelper
import com.cylazo.R
import com.cylazo.api.ApiClient
import com.cylazo.api.HttpCallBack
import com.cylazo.course.template.DelayedAction
import com.cylazo.course.template.CourseTemplate as TemplateAction
import com.cylazo.discover.DiscoverClickListener
import com.cylazo.ecnu.ECNUCourseActivity
import com.cylazo.ext.loadImage
import com.cylazo.ext.loadAvatar as loadUserAvatar
import com.cylazo.ext.nextAction
import com.cylazo.ext.nextActionByJob
import com.cylazo.ext.toJson2
import com.cylazo.model.AdInfoItem
import com.cylazo.model.BaseExrType
import com.cylazo.model.CardSet
import com.cylazo.model.ExerciseJson
import com.cylazo.model.ExerciseModel
import com.cylazo.model.LessonEntity
import com.cylazo.model.TalkInfoModel
import com.cylazo.sparring.adapter.SparringCallback
import com.cylazo.task.CardDetailActivity
import com.cylazo.util.AdPopupManager
import app.config.ExerciseGenerator
import app.binding2.StarCardTypeBinding
import app.binding2.TalkBinding
import kotlinx.coroutines.Job
import ui.hide as gone
import ui.show as visible

class TalkFragmentDataHandler(val first: Any?, val mode: Int, val second: Any?, val third: Any?) : Function2<Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?) {
        when (mode) {
            0 -> {
                val fragment = first as TalkFragment
                val job: Job = second as Job
                val getDetailFun = third as View
                val detail = p1 as TalkInfoModel?
                val isRetry = p2 as Boolean
                // Only a non-null result replaces talkInfo, so a failed request keeps the
                // previously loaded data on the fragment.
                if (detail != null) {
                    fragment.talkInfo = detail
                }
                // The job handed in as second is cancelled as soon as any result, even null,
                // arrives.
                job.cancel(null)
                (fragment.binding as TalkBinding?)?.run {
                    // Both the pull-to-refresh and the shine started by TalkFragmentViewAction are
                    // stopped before the early return, so neither keeps running on the error view.
                    talkRefreshLayout.finishRefresh()
                    shineLayout.stopShine()
                    // The error view appears only when there is neither fresh nor cached data;
                    // with cached data the page is still filled from the cached talkInfo.
                    if (detail == null && fragment.talkInfo == null) {
                        netWorkErrorView.visible()
                        return@run
                    }
                    netWorkErrorView.gone()
                    val info = fragment.talkInfo
                    fragment.welcomeTitle = info?.welcome_message?.title ?: ""
                    fragment.welcomeMessage = info?.welcome_message?.message ?: ""
                    if (fragment.welcomeMessage.isEmpty()) {
                        talkLatterView.gone()
                    } else {
                        talkLatterView.visible()
                    }
                    // 用户头像
                    talkAvatar.loadUserAvatar(info?.avatar)
                    // The flag image comes from stored preferences rather than the detail, so it
                    // shows even when the page is filled from cached data.
                    val nationalityImage = PrefsHelper.getString(0, "CylaZo", "nationalityImage", "") ?: ""
                    if (nationalityImage.isEmpty()) {
                        talkNationality.gone()
                    } else {
                        talkNationality.visible()
                        talkNationality.loadImage(nationalityImage, 0, 0)
                    }
                    // 主标题
                    talkTitle.text = info?.title ?: ""
                    // 副标题
                    talkContent.text = info?.content ?: ""
                    // 雷达
                    talkRadarView.setUsers(info?.users)
                    // 计数
                    detail?.user_total?.let {
                        // The count is read from the fresh detail, not talkInfo, so after a failed
                        // request it keeps its earlier text; the join list behaves the same way.
                        val format = fragment.getString(R.string.talk_user_total)
                        PrefsHelper.setFormattedText(arrayOf<Any?>(it), 1, format, "format(...)", talkUserTotalView)
                    }
                    // 参与角色
                    detail?.join_items?.let {
                        fragment.joinAdapter.clickListener = TemplateAction(fragment, 27)
                        fragment.joinAdapter.setItems(it)
                    }
                    talkAvatar.setOnClickListener(TalkFragmentClickListener(fragment, 0))
                    // 定时刷新
                    if (!isRetry && (detail?.refreshTime ?: 0L) > 0L) {
                        val interval = detail?.refreshTime ?: 10L
                        fragment.refreshJob = nextActionByJob(interval * 1000, TalkFragmentViewAction(fragment, getDetailFun, 0))
                    }
                }
            }
            1 -> {
                // Card set row binding: the border drawable, the activity and the filter come from
                // the constructor, the binding and the CardSet from each call.
                val borderBackground = first as GradientDrawable
                val activity = second as CardDetailActivity
                val filter = third as String
                val defaultItemIndex = CardDetailActivity.DEFAULT_INDEX
                val binding = p1 as StarCardTypeBinding
                val item = p2 as CardSet
                binding.imageView.loadImage(item.prize_image, 0, 0)
                binding.nameView.text = item.name ?: ""
                // The collect-all badge shows only when all_collected equals 1; any other value
                // hides it. The same drawable object becomes the background of every shown badge.
                if (item.all_collected != 1) {
                    binding.collectAllView.gone()
                } else {
                    binding.collectAllView.visible()
                    binding.collectAllView.background = borderBackground
                }
                binding.root.setOnClickListener(DiscoverClickListener(item, 1, filter, activity))
            }
            2 -> {
                val itemData = first as AdInfoItem
                val activity = second as Activity
                val delayedAction = third as Function0<Unit>
                val code = p1 as AdInfoItem
                val extra = p2 as HashMap<String, Any>
                val id = itemData.id.toString()
                val callback: HttpCallBack<*> = SparringCallback(5, false)
                // The click is reported to /v1/ad/click only when the extra map has entries; with
                // an empty map nothing is sent, but the delayed follow-up still runs.
                if (extra.isNotEmpty()) {
                    val params = ApiClient.buildAuthParams(true)
                    params.put("id", id)
                    extra.forEach {
                        params.put(it.key, it.value.toString())
                    }
                    callback.api = "/v1/ad/click"
                    // Signing happens after the id and every extra entry are in place, and the
                    // signed params are logged on the callback before the request is subscribed.
                    ApiClient.signParams(params)
                    callback.setParamsLog(params)
                    ApiClient.subscribeObservable(callback, ApiClient.getApiInterface().clickAd(params))
                }
                // The follow-up is wrapped in DelayedAction mode 22 and scheduled with a delay of
                // 500L, whether or not a request was made.
                AdPopupManager.nextAction(500L, DelayedAction(22, activity, delayedAction))
            }
            else -> {
                // Lesson word to writing exercise: the activity, the source lesson and the target
                // list come from the constructor, p1 carries the word entity and p2 the expected
                // answer.
                val activity = first as ECNUCourseActivity
                val item = second as LessonEntity
                val list = third as ArrayList<Any>
                val characters = p1 as LessonEntity
                val fillBlankCharacter = p2 as String
                // Nothing is added unless the word entity has a non-empty characters list.
                if (characters.word_entity != null && characters.word_entity?.characters != null && characters.word_entity?.characters!!.isNotEmpty()) {
                    val itemData = LessonEntity()
                    itemData.entity_type = "exercise"
                    // An id of 0 counts as unset, so entity_id is used instead; e.g. id 0 with
                    // entity_id 57 gives an exercise item id of 57.
                    if (item.id == 0) {
                        itemData.id = item.entity_id
                    } else {
                        itemData.id = item.id
                    }
                    itemData.entity_id = item.entity_id
                    itemData.knowl_id = item.knowl_id
                    itemData.knowl_type = item.knowl_type
                    itemData.coin = item.coin
                    itemData.coinx = item.coinx
                    // The exercise id is the shared counter's current value, and the counter is
                    // then incremented, so consecutive generated exercises get consecutive ids.
                    itemData.exercise_entity = ExerciseModel(ExerciseGenerator.idCounter.toString())
                    ExerciseGenerator.idCounter++
                    itemData.exercise_entity?.run {
                        type = BaseExrType().apply {
                            title = activity.getString(R.string.writing_title)
                            config.repost = 1
                            config.answerAudio = true
                            template = "writing"
                        }
                        // Word fields are trimmed, a missing text, pinyin, audio or label becomes
                        // an empty string, and the filled ExerciseJson is stored in serialized
                        // form through toJson2.
                        data = ExerciseJson(
                                auto_generate_id = characters.word_entity?.id,
                                auto_generate_type = "word"
                        ).also {
                            it.answer = fillBlankCharacter
                            it.answerAudio = characters.word_entity?.audio?.trim() ?: ""
                            it.subject = characters.word_entity?.text?.trim() ?: ""
                            it.subjectPinyin = characters.word_entity?.pinyin?.trim() ?: ""
                            it.classifyLabel = characters.word_entity?.classifyLabel?.trim() ?: ""
                            it.characters = characters.word_entity?.characters
                            it.translation = characters.word_entity?.translation
                        }.toJson2()
                    }
                    list.add(itemData)
                }
                Unit
            }
        }
    }
}
