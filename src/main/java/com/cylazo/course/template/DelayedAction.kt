/*
 * Packs many small deferred UI and network actions into one callable object. A caller builds it
 * from an integer kind and two untyped payloads and hands it off as a no-argument function, for
 * example to runDelayed. Later, invoke casts first and second to the types that kind expects and
 * runs that branch. The branches cover checking and resetting exercises, help tips, one-time
 * submits, talk and vocabulary navigation, socket cleanup, the opening packet of a speech
 * recognition stream, a blocking payment request and a button-text callback. Instances share no
 * state of their own; state lives in the passed objects, including Ref holders that are read when
 * invoke runs rather than when the object is built.
 */
package com.cylazo.course.template

import com.cylazo.ext.runDelayed
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import anim.pulseSuccess
import app.binding2.MainV2ViewBinding
import app.binding2.OptionsTktWordBinding
import app.binding2.WordBinding as TktHelpBinding
import app.binding2.TktLayoutBinding
import app.binding2.TktSimpleBinding
import app.binding2.TktWordBinding
import app.binding2.TktWordItemBinding
import app.binding2.WordSentencesBinding
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.cylazo.R
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.course.hanzi.HanziWritingBridgeView
import com.cylazo.course.options.OptionsFeedbackTask
import com.cylazo.course.view.GrammarView
import com.cylazo.discover2.Discover2CompleteActivity
import com.cylazo.discover2.Discover2CompleteCallback
import com.cylazo.event.LockOptionsEvent
import com.cylazo.event.ResultEvent
import com.cylazo.ext.AppUtils
import com.cylazo.ext.CoinType
import com.cylazo.ext.Result
import com.cylazo.ext.postEventFromView
import com.cylazo.ext.toJson2
import com.cylazo.learning.hanzi.ui.HanziGridState
import com.cylazo.main.fragment.MainV2Fragment
import com.cylazo.main.fragment.MeFragment
import com.cylazo.me.AccountCheckActivity
import com.cylazo.me.MultiModeHandler
import com.cylazo.me.vip.PayPayStatusActivity
import com.cylazo.model.ChatSession
import com.cylazo.model.HomeModelV2
import com.cylazo.model.TalkInfoJoinItem
import com.cylazo.model.TalkSceneHomeBanner
import com.cylazo.model.VocabularyLesson
import com.cylazo.setting.NetworkErrorActivity
import com.cylazo.talk.MomentActivity
import com.cylazo.talk.TalkTopicActivity
import com.cylazo.talk.TalkTopicListActivity
import com.cylazo.talk.TalkWordActivity
import com.cylazo.talk.adapter.TalkSessionAdapter
import com.cylazo.talk.fragment.TalkFragment
import com.cylazo.talk.util.TalkSocketManager
import com.cylazo.talk.view.TalkTopicView
import com.cylazo.talk.view.TalkWordCardView
import com.cylazo.talk.view.TalkWordView
import com.cylazo.util.AdPopupManager
import com.cylazo.util.Prefs.LoginManager as LocaleUtil
import com.cylazo.util.AppLogger
import com.cylazo.view.BtnView
import com.cylazo.vocabulary.VocabularyListActivity
import com.cylazo.vocabulary.VocabularyResultActivity
import ui.ViewUtils
import io.appmetrica.analytics.impl.sp
import kotlin.jvm.internal.Ref
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okio.ByteString.Companion.toByteString
import app.ui.click.Recorder
import recording.PcmPacketCodec
import app.recording.callback.PcmRecognitionSession
import stack.ActivityStack
import app.ui.tasks.ViewTask

// ============================================================
// DelayedAction — 合并的无参 lambda，按 kind 分派执行
// ============================================================

class DelayedAction(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : () -> Any? {

    /**
     * Secondary form for answer checking: it stores the result holder as first and the view as
     * second under kind 1. Whatever Result the holder contains when invoke runs, not when this
     * object is built, decides the check.
     */
    constructor(view: ExerciseAnalysisView, correct: Ref.ObjectRef<Result>) : this(1, correct, view)

    /**
     * Dispatches on kind and returns Unit from every branch except kind 25, which returns what
     * applyGridState gives back. Payloads are cast without checks, so a payload of the wrong type
     * throws ClassCastException when the action runs, not when it is built.
     */
    override fun invoke(): Any? {
        // There are no branches for 26 or 27, so those kinds, like any other unlisted value, fall
        // through to the else branch and are treated as a TextView callback paired with a BtnView.
        when (kind) {
            // 按结果提交答案
            1 -> {
                val view = second as ExerciseAnalysisView
                val correct = first as Ref.ObjectRef<Result>
                // Only Result.Yes counts as correct; any other value in the holder passes false.
                view.onCheck(correct.element == Result.Yes)
            }

            // 重置选项与答题框（次数 >= 2 时保留已答对的），并打乱选项
            0 -> {
                val view = second as ExerciseAnalysisView
                // A count of 2 or more keeps items already tagged as successful. For example, with
                // element 2 a correctly placed option stays as it is while the rest are reset,
                // whereas with element 1 every option and box is cleared.
                val isOkResult = (first as Ref.IntRef).element >= 2
                val bd = view.binding as TktLayoutBinding
                bd.optionFlowLayout.items.forEach {
                    val binding = OptionsTktWordBinding.bind(it.itemView)
                    // Success is read from a view tag compared with 1, so an item without that tag
                    // is always reset.
                    if (isOkResult && binding.root.getTag(R.id.tkt_btn_success_status) == 1) {
                        return@forEach
                    }
                    binding.tktOptionPinyinView.apply {
                        view.setAnswerTextColor(this, R.color.dy_txt_l1, false)
                    }
                    binding.item.setBackgroundResource(R.drawable.bg_grid_default)
                    it.visible = false
                }
                bd.subjectLayout.items.forEach {
                    // Only subject items that carry the box tag are answer boxes; other subject
                    // items are left alone.
                    if (it.itemView.getTag(R.id.tkt_box_tag) != null) {
                        val binding = TktWordBinding.bind(it.itemView)
                        if (isOkResult && binding.root.getTag(R.id.tkt_btn_success_status) == 1) {
                            return@forEach
                        }
                        binding.tktWordCardLayout.removeAllViews()
                        binding.tktWordCardView.setBackgroundResource(R.drawable.bg_grid_gray)
                        // Clearing both select tags marks the box as empty, so a later selection
                        // starts from nothing.
                        binding.root.setTag(R.id.tkt_box_select_tag, null)
                        binding.root.setTag(R.id.tkt_box_select_tag_item_index, null)
                        it.itemView.requestLayout()
                    }
                }
                // Refresh runs only after every tag and child has been reset, so the layout
                // redraws from the cleared state.
                bd.subjectLayout.refresh()
                bd.optionFlowLayout.apply {
                    // The options are shuffled before their refresh, so a retry shows them in a
                    // new order.
                    children.shuffle()
                    refresh()
                }
            }

            // 判定所选答题框，记录答案并反馈结果
            2 -> {
                val view = first as TktSimpleExerciseView
                val states = second as IntArray?
                if (!view.answered) {
                    val answers = ArrayList<Int>()
                    // Builds one entry per box state: 0 at correctIndex and -1 everywhere else.
                    // For example, four states with correctIndex 2 give [-1, -1, 0, -1]. The
                    // states array must not be null.
                    for (index in states!!.indices) {
                        if (index == view.correctIndex) {
                            answers.add(0)
                        } else {
                            answers.add(-1)
                        }
                    }
                    view.model.my_answer = answers
                    // The serialized model is added to the record only when answer_data is not
                    // null.
                    view.record.answer_data?.add(view.model.toJson2())
                    view.chances--
                    view.postEventFromView(LockOptionsEvent())
                    // Correctness means the state at correctIndex is 0, so states must be longer
                    // than correctIndex or this line throws.
                    val correct = states[view.correctIndex] == 0
                    // Colours, the result event and the box background are applied only when a box
                    // is selected; without one, this branch posts no ResultEvent.
                    val box = view.selectedBox
                    if (box != null) {
                        val childCount = box.tktWordCardLayout.childCount
                        for (index in 0 until childCount) {
                            val item = TktWordItemBinding.bind(box.tktWordCardLayout.getChildAt(index))
                            if (correct) {
                                item.tktWordCardPinyinView.setKeyTextColor(ContextCompat.getColor(view.context, R.color.white))
                                ViewUtils.setTextColorRes(item.tktWordCardTextView, R.color.white)
                            } else {
                                item.tktWordCardPinyinView.setKeyTextColor(ContextCompat.getColor(view.context, R.color.white))
                                ViewUtils.setTextColorRes(item.tktWordCardTextView, R.color.white)
                            }
                        }
                        if (correct) {
                            // A correct pick pulses the box, posts Result.Yes with the answer list
                            // as text, and switches the box to the success background.
                            pulseSuccess(box.root)
                            view.postEventFromView(
                                ResultEvent(Result.Yes, 0.0, CoinType.Test, "", true, null, answer = view.model.my_answer.toString())
                            )
                            box.tktWordCardView.setBackgroundResource(R.drawable.bg_grid_success)
                        } else {
                            // A wrong pick posts Result.No and gets the error background, with no
                            // pulse.
                            view.postEventFromView(
                                ResultEvent(Result.No, 0.0, CoinType.Test, "", true, null, answer = view.model.my_answer.toString())
                            )
                            box.tktWordCardView.setBackgroundResource(R.drawable.bg_grid_error)
                        }
                    }
                    if (!correct) {
                        view.setAnswerResult(false)
                    }
                    // With chances at 2 and a wrong answer, chances drops to 1 and a retry runs
                    // after 500 ms. With chances at 1 it drops to 0, so answered is set and final
                    // feedback runs after 800 ms. A correct answer also takes this final path.
                    if (view.chances > 0 && !correct) {
                        view.runDelayed(500L, TemplateAction(view, 1))
                    } else {
                        view.answered = true
                        view.runDelayed(800L, OptionsFeedbackTask(view, correct, 7))
                    }
                    val exerciseBtnLayout = (view.binding as TktSimpleBinding).exerciseBtnLayout
                    // The button bar is animated out only while it is visible, so an already
                    // hidden bar does not replay the animation.
                    if (exerciseBtnLayout.visibility == View.VISIBLE) {
                        exerciseBtnLayout.animation =
                            AnimationUtils.loadAnimation(exerciseBtnLayout.context, com.jalvemex.library.R.anim.bottom_out)
                        ViewUtils.hide(exerciseBtnLayout)
                    }
                }
            }

            // 显示帮助提示（RTL 语言前加 \u200f）
            3 -> {
                val view = first as WordTemplate
                val lesson = view.lesson
                val context = second as Context
                val binding = view.binding as TktHelpBinding
                // In right-to-left locales the Unicode right-to-left mark is put in front of the
                // text, so the tip follows the locale's direction even when the content begins
                // with neutral or left-to-right characters.
                if (LocaleUtil.isRtl()) {
                    ViewUtils.setText(binding.helpTipsView, "\u200f" + lesson.word_entity?.help?.content)
                } else {
                    ViewUtils.setText(binding.helpTipsView, lesson.word_entity?.help?.content)
                }
                binding.helpTipsLayout.animation = AnimationUtils.loadAnimation(context, R.anim.tips_show)
                binding.helpTipsLayout.tag = 1
                ViewUtils.show(binding.helpTipsLayout)
            }

            // 显示帮助提示（RTL 语言前加 \u200f）
            4 -> {
                // Same steps as kind 3, but using the sentence view and its sentence binding.
                val view = first as WordSentenceView
                val lesson = view.lesson
                val context = second as Context
                val binding = view.binding as WordSentencesBinding
                if (LocaleUtil.isRtl()) {
                    ViewUtils.setText(binding.helpTipsView, "\u200f" + lesson.word_entity?.help?.content)
                } else {
                    ViewUtils.setText(binding.helpTipsView, lesson.word_entity?.help?.content)
                }
                binding.helpTipsLayout.animation = AnimationUtils.loadAnimation(context, R.anim.tips_show)
                binding.helpTipsLayout.tag = 1
                ViewUtils.show(binding.helpTipsLayout)
            }

            // 点击继续：只提交一次
            5 -> {
                val isSubmit = first as Ref.BooleanRef
                val view = second as ChoiceTemplate
                AppLogger.log("ReviewLogInfo", "点击继续2:isSubmit:" + isSubmit.element + " text:" + view.model.subject)
                // The shared BooleanRef is set before submitting, so if this action is queued more
                // than once only the first run submits. Either options container may be null, and
                // a null container is skipped.
                if (!isSubmit.element) {
                    isSubmit.element = true
                    view.linearOptions?.submit()
                    view.gridOptions?.submit()
                }
            }

            // 点击继续：只提交一次
            6 -> {
                val isSubmit = first as Ref.BooleanRef
                val view = second as GridChoiceTemplate
                // Same one-time guard as kind 5, here for the big grid and linear options.
                if (!isSubmit.element) {
                    isSubmit.element = true
                    view.bigGridOptions?.submit()
                    view.linearOptions?.submit()
                }
            }

            // 按结果提交答案
            7 -> {
                val view = first as ExerciseAnalysisTemplate
                // Here the Result itself is the second payload and is fixed when the action is
                // built, unlike kind 1, which reads a holder at invoke time.
                view.onCheck(second as Result == Result.Yes)
            }

            // 移除首个已播放项，下一项以非用户方式播放
            8 -> {
                val view = first as GrammarView
                val recorders = second as ArrayList<Recorder>
                // While the view is locked the list is left untouched. Otherwise the head is
                // dropped and the new head, if there is one, is marked as not coming from the
                // user. For example, [a, b, c] becomes [b, c] with b marked.
                if (!view.locked) {
                    if (recorders.isNotEmpty()) {
                        recorders.removeAt(0)
                    }
                    if (recorders.isNotEmpty()) {
                        recorders[0].setFromUser2(false)
                    }
                }
            }

            9 -> {
                val activity = first as Discover2CompleteActivity
                val submitLast = second as Discover2CompleteCallback
                // submitLast runs only while the overlay is shown and the activity is not
                // finishing, so a delayed run after the screen closes does nothing.
                if (activity.overlayShown && !activity.isFinishing) {
                    submitLast(false)
                }
            }

            // 用上一个颜色设置下拉刷新头颜色
            10 -> {
                val v = first as HomeModelV2
                val fragment = second as MainV2Fragment
                val mPColor = v.prevColor
                if (mPColor != null) {
                    try {
                        // Values of three characters or fewer are skipped: "#FFFFFF" is parsed,
                        // while "red" is never tried. Color.parseColor throws
                        // IllegalArgumentException for text it cannot read, and the outer catch
                        // prints that error.
                        if (mPColor.length > 3) {
                            val bd = fragment.binding as MainV2ViewBinding
                            val newColor = Color.parseColor(mPColor)
                            try {
                                bd.ptrHeader.paint.color = newColor
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            11 -> {
                val b = first as CylaZoBaseActivity
                val fragment = second as MainV2Fragment
                // The loading dialog is dismissed before the review buttons are updated.
                b.dismissLoadingDialog()
                fragment.updateReviewButtons()
            }

            // 打开应用详情设置页
            12 -> {
                val activity = first as Context
                val fragment = second as MeFragment
                // The package-scheme URI built from the context's package name points the settings
                // intent at this app's own details page. The fragment, not the context, starts the
                // intent.
                val mIntent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                val uri = Uri.fromParts("package", activity.packageName, null)
                mIntent.data = uri
                fragment.startActivity(mIntent)
            }

            13 -> {
                val bundle = first as Bundle
                val b = second as CylaZoBaseActivity?
                bundle.putString("type", "plus")
                b?.let { ViewUtils.startActivityForResult(it, NetworkErrorActivity::class.java, bundle, 12) }
            }

            // 打开 banner 链接
            14 -> {
                val banner = first as TalkSceneHomeBanner
                val viewPager = second as ViewPager
                // A banner with no action is routed with an empty string.
                AppUtils.routeUriDefaultFrom(
                    banner.action ?: "",
                    viewPager.context,
                    pageFrom = "Ai-Banner"
                )
            }

            15 -> {
                val topicId = first as String
                val path = second as String
                TalkSocketManager.removeUser(topicId, path)
            }

            // 删除会话
            16 -> {
                val a = first as TalkSessionAdapter
                val c = second as ChatSession
                // The update callback receives the session id as text, two empty strings and true.
                // After that, the session is removed from the local list and the list is redrawn.
                // remove drops the first entry equal to the session and does nothing if none
                // matches.
                a.updateAction.invoke(c.session_id.toString(), "", "", true)
                a.imSessions.remove(c)
                a.refreshList()
            }

            17 -> {
                val activity = first as Context
                val fragment = second as TalkFragment
                val bundle = Bundle()
                bundle.putBoolean("onlyEmail", true)
                // The account check opens with onlyEmail set to true and request code 12, and
                // needRefresh is set on the fragment right after the launch.
                ViewUtils.startActivityForResult(activity, AccountCheckActivity::class.java, bundle, 12)
                fragment.needRefresh = true
            }

            // 按入口类型打开页面，未知类型提示版本过旧
            18 -> {
                val joinItem = first as TalkInfoJoinItem
                val fragment = second as TalkFragment
                // Each known type opens its screen through the fragment's context. That context is
                // null when the fragment is detached, and then nothing opens. Only the random
                // topic screen is started with the flag argument true.
                when (joinItem.type) {
                    "topic" -> {
                        fragment.context?.let { ViewUtils.startActivityWithFlag(it, TalkTopicListActivity::class.java, false) }
                    }

                    "moment" -> {
                        fragment.context?.let { ViewUtils.startActivityWithFlag(it, MomentActivity::class.java, false) }
                    }

                    "random" -> {
                        fragment.context?.let { ViewUtils.startActivityWithFlag(it, TalkTopicActivity::class.java, true) }
                    }

                    "word" -> {
                        fragment.context?.let { ViewUtils.startActivityWithFlag(it, TalkWordActivity::class.java, false) }
                    }

                    else -> {
                        ViewUtils.showToast(fragment, R.string.version_old)
                    }
                }
                // canJoin is set even when the type is unknown and only the toast is shown.
                fragment.canJoin = true
            }

            19 -> {
                val topicId = first as String
                val view = second as TalkTopicView
                // A missing groupId is passed as an empty string rather than skipping the removal.
                TalkSocketManager.removeUser(topicId, view.groupId ?: "")
            }

            20 -> {
                val view = first as TalkWordView
                val m = second as TalkWordCardView
                // Android's removeView does nothing if the card is no longer a child of the
                // content view, so a late run does no harm.
                view.binding.cardContentView.removeView(m)
            }

            21 -> {
                val topicId = first as String
                val view = second as TalkWordView
                // As in kind 19, a null groupId becomes an empty string.
                TalkSocketManager.removeUser(topicId, view.groupId ?: "")
            }

            22 -> {
                val activity = first as Activity
                val onCancel = second as () -> Unit
                AdPopupManager.showAd(activity, onCancel)
            }

            // 关闭旧的词汇列表页并重新打开
            23 -> {
                val mLesson = first as VocabularyLesson
                val a = second as VocabularyResultActivity
                ActivityStack.top()
                // Every open vocabulary list screen is closed before a new one starts from this
                // result screen, which then finishes itself. The new screen receives vid (empty if
                // null), stage as text and the type_code copied from this screen's intent.
                ActivityStack.finishActivities(VocabularyListActivity::class.java)
                val intent = Bundle()
                intent.putString("vid", mLesson.vid ?: "")
                intent.putString("stage", mLesson.stage.toString())
                intent.putString("type_code", ViewUtils.getStringExtra(a.intent, "type_code"))
                ViewUtils.startActivityForResult(a, VocabularyListActivity::class.java, intent, 12)
                a.finish()
            }

            // 发送识别首包（配置 JSON），成功后开始录音
            24 -> {
                val s = first as PcmRecognitionSession
                val ws = second as WebSocket
                // The finished check stops the opening packet from going out on a session that has
                // already ended. started is set before anything is sent.
                if (!s.finished.get()) {
                    s.started = true
                    val user = JsonObject().apply { addProperty("uid", s.connectId) }
                    // The audio is described as raw PCM at 16000 Hz, 16 bits and one channel.
                    // language is added only when the request names one.
                    val audio = JsonObject().apply {
                        addProperty("format", "pcm")
                        addProperty("codec", "raw")
                        add("rate", JsonPrimitive(16000))
                        add("bits", JsonPrimitive(16))
                        add("channel", JsonPrimitive(1))
                        if (s.request.language.isNotEmpty()) addProperty("language", s.request.language)
                    }
                    val request = JsonObject().apply {
                        addProperty("model_name", "bigmodel")
                        addProperty("enable_itn", true)
                        addProperty("enable_punc", true)
                        addProperty("enable_ddc", false)
                        addProperty("show_utterances", false)
                        addProperty("result_type", "full")
                    }
                    val payload = JsonObject().apply {
                        add("user", user)
                        add("audio", audio)
                        add("request", request)
                    }
                    // The JSON config is encoded as UTF-8 and compressed. It is then framed as a
                    // fixed 4-byte header, the integer 1, the compressed length and the compressed
                    // bytes, in that order.
                    val payloadBytes = PcmPacketCodec.compress(payload.toString().toByteArray(Charsets.UTF_8))
                    val firstPacket = PcmPacketCodec.concat(
                        byteArrayOf(0x11, 0x11, 0x11, 0x00),
                        PcmPacketCodec.intBytes(1),
                        PcmPacketCodec.intBytes(payloadBytes.size),
                        payloadBytes
                    )
                    // OkHttp's send returns false when the message cannot be queued, for example
                    // when the socket is closing or closed. Recording starts only after the packet
                    // has been queued.
                    if (!ws.send(firstPacket.toByteString())) {
                        s.fail("豆包 WebSocket 首包发送失败", null)
                    } else {
                        s.startRecording()
                    }
                }
            }

            25 -> {
                val view = first as HanziWritingBridgeView
                val gridState = second as HanziGridState
                // This is the only branch whose value reaches the caller of invoke.
                return HanziWritingBridgeView.applyGridState(view, gridState)
            }

            // 请求支付链接，结果回到主线程处理
            28 -> {
                val paymentUrl = first as String
                val a = second as PayPayStatusActivity
                try {
                    // execute blocks the calling thread until a response arrives, and Android
                    // forbids network calls on the main thread, so this kind has to run off it.
                    // Both the success and the failure handling are posted back with
                    // runOnUiThread.
                    val client = OkHttpClient()
                    val requests: Request = Request.Builder()
                        .url(paymentUrl)
                        .build()
                    val response: Response = client.newCall(requests).execute()
                    response.use {
                        a.runOnUiThread(sp(9, a, it))
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    // Any failure, such as an unreachable host or an invalid URL rejected by the
                    // request builder, is printed, and a ViewTask with code 2 is posted to the UI
                    // thread instead.
                    a.runOnUiThread(ViewTask(a, 2))
                }
            }

            else -> {
                // The fallback expects a callback that takes a TextView and applies it to the
                // button's text view.
                val func = first as (TextView) -> Unit
                val btnView = second as BtnView
                func.invoke(btnView.binding.btnTextView)
            }
        }
        return Unit
    }
}

/** The three-argument (kind, first, second) form talk/util/TalkClickListener builds (kind 23: the vocabulary list reopened). */
typealias TemplateAction = DelayedAction
