package com.cylazo.talk

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.cylazo.event.ZanEvent
import android.os.Bundle
import android.view.View
import app.binding2.MomentDetailBinding
import com.cylazo.base.BaseAudioActivity
import com.cylazo.model.MomentComment
import com.cylazo.model.MomentModel
import com.cylazo.talk.adapter.MomentCommentAdapter
import com.cylazo.talk.util.TalkMomentHelper
import widget.LoadMoreWrapper

/**
 * One moment (or question) with its comments: pull to reload, load more, reply, send. The steps
 * live in MomentDetailClickListener, MomentDetailRefreshListener, MomentDetailHandler and
 * ActivityCallback kind 0.
 */
class MomentDetailActivity : BaseAudioActivity() {

    val binding: MomentDetailBinding by lazy { MomentDetailBinding.inflate(layoutInflater) }

    @Suppress("UNCHECKED_CAST")
    val adapter: MomentCommentAdapter by lazy { MomentDetailCallback(this, 0).invoke() as MomentCommentAdapter }

    /** The comment list with its load-more footer (the next page of comments). */
    val loadMoreWrapper: LoadMoreWrapper by lazy { LoadMoreWrapper.with(adapter) }

    @JvmField
    var momentId = ""
    var moment: MomentModel? = null
    @JvmField
    var page = 1
    @JvmField
    var hasMore = false
    var visible = 0
    var scrollToComment = false
    /** A page is loading: the base's isSwipeBackEnabled, the flag the Java refresh listener reads. */
    var isLoading: Boolean
        get() = isSwipeBackEnabled
        set(value) {
            isSwipeBackEnabled = value
        }
    var isRefreshing = false
    val toClassName get() = javaClass.simpleName

    /** The comment the next send replies to (null: a comment on the moment). */
    private var replyComment: MomentComment? = null

    override fun initView(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        momentId = intent.getStringExtra("moment_id") ?: intent.getStringExtra("id") ?: ""
        scrollToComment = !intent.getStringExtra("comment_id").isNullOrEmpty()
        loadMoreWrapper.attachTo(binding.momentDetailCommentRecyclerView)
        binding.momentDetailSendView.setOnClickListener(MomentDetailClickListener(this, 0))
        binding.aiSessionView.setOnClickListener(MomentDetailClickListener(this, 1))
        binding.momentDetailEditView.setOnEditorActionListener(MomentEditorActionListener(this, 0))
        binding.momentDetailEditView.addTextChangedListener(com.cylazo.ai.TextChangeWatcher(this, 11))
        val refresh = MomentDetailRefreshListener(this)
        loadMoreWrapper.setLoadMoreListener(refresh)
        binding.momentDetailRefreshLayout.setOnRefreshListener { refresh.run() }
        loadDetail(true)
    }

    /**
     * Loads the moment, then its first page of comments; a full reload ([refresh]) replaces the
     * list (ActivityCallback 0 appends while isRefreshing holds, as a next page does).
     */
    fun loadDetail(refresh: Boolean) {
        isRefreshing = !refresh
        TalkMomentHelper.getMomentDetail(momentId, "moment", this) { model ->
            binding.momentDetailRefreshLayout.isRefreshing = false
            if (model != null) {
                moment = model
                adapter.moment = model
                visible = model.visible ?: 0
            }
            TalkMomentHelper.getComments(page, momentId, null) { list, more ->
                hasMore = more
                ActivityCallback(this, 0).invoke(list, more)
            }
        }
    }

    fun replyTo(comment: MomentComment) {
        showCommentInput(comment)
    }

    /** A like given or taken back elsewhere: this moment keeps its state and count. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ZanEvent) {
        if (event.id == momentId) moment?.apply { zaned = event.zaned; zan_num = event.zanNum }
    }

    fun showCommentInput(comment: MomentComment?) {
        replyComment = comment
        binding.momentDetailEditLayout.visibility = View.VISIBLE
        binding.momentDetailEditView.hint = comment?.user?.nickname?.let { "@$it" } ?: ""
        binding.momentDetailEditView.requestFocus()
    }

    fun sendComment() {
        val content = binding.momentDetailEditView.text.toString().trim()
        if (content.isEmpty()) return
        showLoadingDialog()
        TalkMomentHelper.addComment(content, momentId, replyComment?.id) { comment ->
            dismissLoadingDialog()
            if (comment != null) {
                binding.momentDetailEditView.setText("")
                replyComment = null
                page = 1
                loadDetail(true)
            }
        }
    }
}
