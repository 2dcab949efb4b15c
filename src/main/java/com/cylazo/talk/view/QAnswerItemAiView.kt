/*
 * Draws an AI answer row for a question in one of two modes. bind shows an existing answer:
 * markdown content, optimum and marvel tags, comment count, like state and time, with a tap going
 * to a TalkClickListener. setup instead shows a tip and a send button, whose tap asks the server
 * for an AI answer through requestAiAnswer; that request is throttled by lastClickTime and handled
 * by an AiCallBack. The loading state reaches the caller through loadingListener, which setup
 * stores and onAnswerLoading invokes, so setup must run before a request for the caller to hear
 * it.
 */
package com.cylazo.talk.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import analytics.AiConfigLoader
import app.binding2.QanswerItemAiBinding
import com.cylazo.R
import com.huawei.hms.adapter.PrefsHelper
import com.cylazo.ai.util.AiCallBack
import com.cylazo.ailesson.AiLessonActivity2
import com.cylazo.api.ActionCallback
import com.cylazo.api.ApiClient
import com.cylazo.course.template.SwitchCallback
import com.cylazo.model.MomentModel
import com.cylazo.talk.QADetailActivity
import com.cylazo.talk.util.TalkClickListener
import com.cylazo.util.DateFormatUtil
import ui.hide
import app.ui3.setMarkdownText as setContentText
import ui.show
import app.ui3.setVisibleOrGone as showIf
import util.DensityUtils

class QAnswerItemAiView(context: Context, attrs: AttributeSet): BaseItemView(context, attrs){

    val cursorHtml = "<font color='#19B0F8'>|</font>"

    /**
     * Shared by all send taps on this view; because it starts at 0 the first tap gets through, and
     * setup does not reset it.
     */
    private var lastClickTime: Long = 0L // 记录最后点击时间

    private fun requestAiAnswer(it: QanswerItemAiBinding, id: String, switchCallback: SwitchCallback) {
        // 防重复点击判断（2 秒内只能点一次）
        if (System.currentTimeMillis() - lastClickTime < 2000) {
            // For example, with taps at t and t+1500 ms, the second gives 1500 < 2000 and is
            // dropped, while a tap at t+2500 goes through.
            return
        }
        // The time is stamped before the request starts, so the window holds even if the request
        // fails at once.
        lastClickTime = System.currentTimeMillis() // 更新时间

        // 更新 UI 状态
        it.qaAnswerItemAiSendView.hide()
        it.qaAnswerItemAiInfoLayout.hide()
        it.qaAnswerItemAiBottomView.hide()
        val activity = context as? AiLessonActivity2
        // The loading text comes only from an AiLessonActivity2 host; any other host leaves the
        // tip empty.
        it.qaAnswerItemAiTipsView.text = activity?.getLoadingText()?:""

        // 构造回调与参数
        val stringBuffer = StringBuffer()
        val answerDetailActivity = context as? QADetailActivity
        // Only a QADetailActivity host is flagged as answering; in any other host the callback
        // gets null for the activity.
        answerDetailActivity?.isAiAnswering=true
        val callback = AiCallBack(
            this,
            answerDetailActivity,
            it,
            switchCallback,
            stringBuffer,
            1
        )
        val disposableBack = ActionCallback(1)
        // The same map, with id added, goes both into the observable and to launchRequest.
        val params = ApiClient.buildAuthParams(true)
        params["id"] = id
        val observable = ApiClient.aiApiInterface.getAiAnswer(params)

        ApiClient.launchRequest(
            observable = observable,
            map = params,
            id = id,
            callBack = callback,
            disposableBack = disposableBack
        )
    }

    /**
     * Each tag gets a 4 dp rounded background in its own color, and this must run after every
     * inflate because the views are new.
     */
    private fun applyTagBackgrounds(it: QanswerItemAiBinding) {
        val optimumRadius = DensityUtils.dip(context, 4)
        val optimumDrawable = PrefsHelper.createDrawable("#1AFEAC2B", "color")
        PrefsHelper.setRoundBackground("#1AFEAC2B", optimumDrawable, optimumRadius, it.qaAnswerItemAiOptimumView, optimumDrawable)
        val marvelRadius = DensityUtils.dip(context, 4)
        val marvelDrawable = PrefsHelper.createDrawable("#1A19B0F8", "color")
        PrefsHelper.setRoundBackground("#1A19B0F8", marvelDrawable, marvelRadius, it.qaAnswerItemAiMarvelView, marvelDrawable)
    }

    fun setData(model: MomentModel, fromList: Boolean) = bind(model, fromList)

    fun bind(model: MomentModel, fromList: Boolean) {
        removeAllViews()
        val vb = QanswerItemAiBinding::class.java.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, java.lang.Boolean.TYPE)
            .invoke(null, LayoutInflater.from(context), this, false) as QanswerItemAiBinding
        addView(vb.root)
        val it = vb
        applyTagBackgrounds(it)
        it.qaAnswerItemAiTipsView.hide()
        it.qaAnswerItemAiSendView.hide()
        it.qaAnswerItemAiInfoLayout.hide()
        it.qaAiContentView.hide()
        it.qaAiContentLine3View.show()
        it.qaAiContentLine3View.setContentText(model.content)

        // 显示/隐藏标签
        it.qaAnswerItemAiOptimumView.showIf(model.is_true == 1)
        // Each tag shows only when its flag is exactly 1; null or any other value leaves it gone.
        it.qaAnswerItemAiMarvelView.showIf(model.is_marvel == 1)

        // 点击整个视图执行流程
        setOnClickListener(TalkClickListener(5,model,this))

        // 底部操作区
        it.qaAnswerItemAiBottomView.show()

        // 评论
        (model.comment_num ?: DEFAULT_FLAG).let { count->
            if(count > DEFAULT_FLAG){
                // For example, a comment_num of 3 shows "3", while null or 0 hides the count.
                it.qAnswerListCommentNumView.text = "$count"
                it.qAnswerListCommentNumView.show()
            }else{
                it.qAnswerListCommentNumView.hide()
            }
        }
        // 点赞数
        updateZanView(false,it.qAnswerListZanIconView,it.qAnswerListZanNumView,model.zaned,model.zan_num)
        bindZanAction(model,it.qAnswerListZanIconView,it.qAnswerListZanNumView)

        // 时间
        it.qAnswerListTimeView.text = DateFormatUtil.formatTime(context, model.created_at ?: DEFAULT_FLAG.toLong())
    }

    /** Hears the AI answer: false while it streams, true once it ended (done or failed). */
    var loadingListener: ((Boolean) -> Unit)? = null

    /** [setup] as the answer list's header calls it: [onLoaded] runs once the AI answer ended. */
    fun bindView(auto: Boolean, id: String, onLoaded: () -> Unit) = setup(auto, id) { if (it) onLoaded() }

    /**
     * The AI answer row of question [id]: the tip and the send button, which the user's AI answer
     * allowance enables (main SwitchCallback 16 once the AI config is known). A tap on an enabled
     * send button asks the AI to answer. [auto] (the list's AI-answered flag) changes nothing here.
     */
    fun setup(auto: Boolean, id: String, onLoading: (Boolean) -> Unit) {
        removeAllViews()
        loadingListener = onLoading
        val vb = QanswerItemAiBinding.inflate(LayoutInflater.from(context), this, false)
        addView(vb.root)
        applyTagBackgrounds(vb)
        // In this mode only the tip and the send button stay visible; the content and the bottom
        // area are hidden.
        vb.qaAnswerItemAiBottomView.hide()
        vb.qaAiContentView.hide()
        vb.qaAiContentLine3View.hide()
        vb.qaAnswerItemAiTipsView.text = context.getString(R.string.qa_super_msg1)
        vb.qaAnswerItemAiTipsView.show()
        vb.qaAnswerItemAiSendView.show()
        // This SwitchCallback is the one from main.fragment, not the course.template one used on
        // send.
        AiConfigLoader.instance.fetchConfig { config -> com.cylazo.main.fragment.SwitchCallback(16, this, vb).invoke(config) }
        vb.qaAnswerItemAiSendView.setOnClickListener {
            // Any other tag, including none, ignores the tap.
            if (it.tag == 1) {
                requestAiAnswer(vb, id, SwitchCallback(this, 30))
            }
        }
    }

    /** The AI answer's loading state goes to the row's owner (course SwitchCallback 30). */
    fun onAnswerLoading(loaded: Boolean) {
        // Without a stored listener the state is dropped.
        loadingListener?.invoke(loaded)
    }

    companion object {
        /**
         * Fallback for a null comment_num or created_at, and the value a comment count must exceed
         * to be shown.
         */
        const val DEFAULT_FLAG = 0
    }
}
