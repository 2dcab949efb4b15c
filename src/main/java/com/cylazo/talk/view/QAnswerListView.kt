/*
 * Hosts a question's answer list in a RecyclerView with a load-more footer. onAiConfigLoaded sets
 * it up: it stores the AI switch, keyword and top offset, restores the scroll, attaches the
 * adapter and footer, then fetches. fetchAnswers asks TalkMomentHelper for moments and routes the
 * result to onDataLoaded, which appends to or replaces the adapter's items. keyword, topOffset,
 * showAi, auto, openAi and qaAnswerWrite are delegated aliases that share storage with the
 * @JvmField fields.
 */
package com.cylazo.talk.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.recyclerview.widget.LinearLayoutManager

import com.cylazo.course.template.CourseTemplate
import com.cylazo.model.AiConfig
import com.cylazo.model.MomentModel
import com.cylazo.talk.adapter.QAnswerAdapter
import com.cylazo.talk.util.TalkMomentHelper
import com.cylazo.character.CharacterHelper
import app.binding2.QanswerListBinding
import org.slf4j.helpers.LayoutHelper
import widget.LoadMoreWrapper
import ui.hide as gone
import ui.show as visible
import util.DensityUtils

class QAnswerListView: BaseItemView {

    companion object {
        const val initialState = 0

        fun onDataLoaded(
            item: QAnswerListView,
            data: ArrayList<MomentModel>?,
            noMoreData: Boolean
        ) {
            val refreshFooter = item.loadMoreWrapper
            val binding = item.binding
            refreshFooter.setLoadMoreEnabled(noMoreData)

            // loaded holds the noMoreData of the previous call. When it is true, this page is
            // appended; otherwise the empty view is hidden and the items are replaced. Because
            // loaded starts false, the first page always clears leftovers.
            if (item.loaded) {
                val adapter = item.adapter
                val items = adapter.items

                if (data != null) {
                    items.addAll(data)
                }
                adapter.notifyDataSetChanged()
            } else {
                binding.answerListEmptyView.gone()
                binding.answerRecyclerView.visible()

                val adapter = item.adapter
                val items = adapter.items

                items.clear()
                if (data != null) {
                    items.addAll(data)
                }
                adapter.notifyDataSetChanged()
            }
            item.loaded = noMoreData
            item.setLoading(false)
        }
        @JvmStatic
        @JvmName("createEmptyView")
        fun createLoadMoreWrapper(item: QAnswerListView) =
            LoadMoreWrapper.with(item.adapter)
        /** The AI config answer (a2_2 kind 4); without one the list loads with the AI off. */
        @JvmName("onAiConfigAnswer")
        fun onAiConfigLoaded(item: QAnswerListView, id: String?, offset: Int, aiConfig: AiConfig?) =
            onAiConfigLoaded(item, id, offset, aiConfig ?: AiConfig())

        fun onAiConfigLoaded(item: QAnswerListView, id: String?, offset: Int, aiConfig: AiConfig) {
            item.apply {
                // Any show_wenda_ai other than the string "1" turns the AI off.
                this.openAi = aiConfig.show_wenda_ai == "1"
                this.keyword = id
                this.topOffset = offset
            }
            val binding = item.binding
            // Scrolling waits until after the next layout. Then item 0 is placed mScrollY px above
            // the top, which restores the stored scroll, and the listener gets the same value
            // right away.
            LayoutHelper.runAfterNextLayout(binding.answerRecyclerView) {
                val layoutManager = binding.answerRecyclerView.layoutManager
                if (layoutManager != null && layoutManager is LinearLayoutManager) {
                    layoutManager.scrollToPositionWithOffset(0, -item.mScrollY)
                }
            }
            item.scrollYListener?.onScrollChanged(item.mScrollY)
            binding.answerRecyclerView.setScrollViewCallbacks(item.scrollCallbacks)
            //初始化emptyview
            val layoutParams = binding.answerListEmptyView.layoutParams
            if (layoutParams is FrameLayout.LayoutParams) {
                // The empty view sits 50dp below the top offset. For example, at density 2 with an
                // offset of 60px the margin is 100 + 60 = 160px. Other parent layout types keep
                // their margin.
                layoutParams.topMargin = DensityUtils.dip(item.context, 50) + offset
            }
            // The adapter is set and the footer configured and attached first, so the result of
            // the fetch lands in a list that is already wired.
            binding.answerRecyclerView.setAdapter(item.adapter)
            item.loadMoreWrapper.loadMoreAdapter.showNoMoreEnabled = true
            item.loadMoreWrapper.loadMoreAdapter.listener = MessageListener(item)
            item.loadMoreWrapper.attachTo(binding.answerRecyclerView)
            item.fetchAnswers()
        }
    }

    /**
     * Inflated unattached during property init, which runs before either constructor body, so
     * addView there always has a binding.
     */
    val binding: QanswerListBinding = QanswerListBinding.inflate(LayoutInflater.from(context), this, false)
    @JvmField
    var title: String? = null
    @JvmField
    var userId: Int = 0
    @JvmField
    var answers: Boolean = false
    @JvmField
    var questionId: Boolean = false
    @JvmField
    var showQuestion: Boolean = false
    /**
     * Reading or writing keyword reads or writes title; the aliases below pair up with the fields
     * above the same way.
     */
    var keyword:String? by this::title
    var topOffset:Int by this::userId
    var loaded:Boolean = false
    var showAi:Boolean by this::answers
    var auto:Boolean by this::questionId
    var scrollYListener: ScrollYListener? = null
    var mScrollY:Int = 0
    var openAi:Boolean by this::showQuestion
    var page:Int = 1

    /** A page is being requested. */
    @JvmField
    var loading = false

    fun setLoading(loading: Boolean) {
        this.loading = loading
    }

    fun loadData() = fetchAnswers()
    @Suppress("UNCHECKED_CAST")
    @JvmField
    var onItemClick: (Int) -> Unit = QAnswerCallback() as (Int) -> Unit
    var qaAnswerWrite:(Int)->Unit by this::onItemClick

    private val scrollCallbacks: CourseTemplate = CourseTemplate(this, 29)
    /**
     * Created on first use by QAnswerSupplier; the cast throws ClassCastException if another type
     * comes back.
     */
    private val adapter:QAnswerAdapter by lazy { QAnswerSupplier(this, 0).invoke() as QAnswerAdapter }
    private val loadMoreWrapper: LoadMoreWrapper by lazy { QAnswerSupplier(this, 1).invoke() as LoadMoreWrapper }

    constructor(context: Context) : super(context){
        addView(binding.root)
    }
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs){
        addView(binding.root)
    }

    /**
     * Sends the page, the keyword and, when items exist, the id of the model
     * CharacterHelper.getFromEnd picks from them, else null.
     */
    fun fetchAnswers() {
        TalkMomentHelper.getMoments(
            page,
            keyword,
            "",
            null,
            null,
            null,
            null,
            adapter.items.takeIf { it.isNotEmpty() }?.let { CharacterHelper.getFromEnd(1, it) as MomentModel }?.id,
            null,
            null,
            null
        ) { data, noMoreData ->
            onDataLoaded(
                this@QAnswerListView,
                data,
                noMoreData
            )
        }
    }

}
