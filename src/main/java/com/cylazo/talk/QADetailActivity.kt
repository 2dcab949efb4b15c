package com.cylazo.talk

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.cylazo.event.MomentUpdateListEvent
import android.os.Bundle
import app.binding2.QaDetailBinding
import com.cylazo.base.BaseAudioActivity
import com.cylazo.model.MomentModel
import com.cylazo.talk.util.TalkMomentHelper

/**
 * One question with its answers (a pager of answer lists), follow, write an answer, the AI answer.
 * QADetailClickListener and ApiCallbackAdapter kind 3 (follow) do the steps.
 */
class QADetailActivity : BaseAudioActivity() {

    val binding: QaDetailBinding by lazy { QaDetailBinding.inflate(layoutInflater) }

    var momentId = ""
    var moment: MomentModel? = null
    var pageSource = ""
    var isLoading = false
    var isAiAnswering = false
    /** The answers pager is built for the first time (its lists load at once). */
    var firstLoad = true
    /** The answers pager (one answer list per tab). */
    var qaAdapter: androidx.viewpager.widget.PagerAdapter? = null
    var requesting = false

    override fun initView(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        momentId = intent.getStringExtra("moment_id") ?: intent.getStringExtra("id") ?: ""
        pageSource = intent.getStringExtra("pageSource") ?: javaClass.simpleName
        binding.topBarLayout.back.setOnClickListener(QADetailClickListener(this, 1))
        binding.qaDetailWriteView.setOnClickListener(QADetailClickListener(this, 2))
        binding.qaDetailFollowLayout.setOnClickListener(QADetailClickListener(this, 3))
        binding.qaDetailSwipeRefreshLayout.setOnRefreshListener { loadData() }
        loadData()
    }

    fun loadData() {
        TalkMomentHelper.getMomentDetail(momentId, "question", this) { model ->
            binding.qaDetailSwipeRefreshLayout.isRefreshing = false
            if (model != null) {
                moment = model
                refreshView()
                // Each load builds the answers pager again (ActionRunnable 28), so a new answer shows.
                app.async.ActionRunnable(this, 28, model, arrayListOf<Any>(getString(com.cylazo.R.string.qa_answer))).run()
            }
        }
    }

    fun loadPage(page: Int) {
        loadData()
    }

    /** An answer was posted or changed: the question reloads. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MomentUpdateListEvent) {
        loadData()
    }

    /** Shows the question, its asker and counts. */
    fun refreshView() {
        val m = moment ?: return
        binding.qaDetailUserNameView.text = m.user?.nickname ?: ""
        binding.qaDetailContentLayout.text = m.content ?: ""
        binding.answerNumView.text = (m.answer_num ?: 0).toString()
        binding.qaDetailFollowNumView.text = (m.follow_num ?: 0).toString()
        binding.qaDetailFollowStatusView.isSelected = m.followed == 1
    }

    /**
     * The answer lists' scroll (CourseTemplate): the question head scrolls away with them and the
     * title bar fades in over its height.
     */
    fun onAnswerListScroll(scrollY: Int) {
        val headHeight = binding.headLayout.height
        val offset = scrollY.coerceIn(0, headHeight.coerceAtLeast(0))
        binding.headLayout.translationY = -offset.toFloat()
        binding.qaAlphaView.alpha = if (headHeight > 0) offset.toFloat() / headHeight else 0f
    }

    /** Write an answer to this question. */
    fun handleActionClick() {
        val bundle = Bundle()
        bundle.putString("pid", momentId)
        bundle.putString("content", moment?.content ?: "")
        startActivityForResult(android.content.Intent(this, QAPushAnswerActivity::class.java).putExtras(bundle), 12)
    }
}
