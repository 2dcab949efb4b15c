/*
 * Shows a feed of moments in a RecyclerView with pull-to-refresh and a load-more footer, set up
 * from the fragment's arguments in initView. initView reads the arguments, attaches the lazily
 * built adapter to the load-more wrapper, fills the sort header from the type model's sorts, and
 * starts the first load unless the list is a blacklist placeholder or sits in a search screen.
 * loadData fetches a page through TalkMomentHelper, optionally with the Q&A header data, and
 * replaces or appends the adapter's moments depending on the page it asked for. changeSortType and
 * the EventBus handlers either set page back to 1 and reload, or patch moments in place; page,
 * isLoading, sortLoading and sortType are the state they share.
 */
package com.cylazo.talk.fragment

import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding2.MomentListBinding
import com.cylazo.base.ScrollObserverFragment
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.character.CharacterHelper
import com.cylazo.event.MomentEvent
import com.cylazo.event.MomentUpdateListEvent
import com.cylazo.event.ZanEvent
import com.cylazo.me.UserDataActivity
import com.cylazo.model.MomentSortTypeModel
import com.cylazo.model.MomentTypeModel
import com.cylazo.talk.MomentSearchActivity
import com.cylazo.talk.adapter.MomentFeedAdapter
import com.cylazo.talk.util.TalkMomentHelper
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import ui.hide as gone
import ui.show as visible
import android.view.View
import widget.LoadMoreWrapper

class MomentListFragment :
    ScrollObserverFragment<MomentListBinding>(MomentListBinding::inflate) {
    /**
     * Sent as the user id of every loadMomentIndex request and exposed as uid.
     */
    var tid: String? = null
    /**
     * Its sorts fill the adapter's sort header, and the one marked default chooses the starting
     * sortType.
     */
    private var typeModel: MomentTypeModel? = null
    private var text: String? = null
    var knowlType: String? = null
    /**
     * When true, loadData also requests tags and ads for the Q&A headers besides the page of
     * moments.
     */
    private var isCheckHeadLayout:Boolean = false
    lateinit var loadMoreWrapper: LoadMoreWrapper
    private var argHeight = 0
    var isReloading = false
    /**
     * True when hosted by MomentSearchActivity; initView then skips the first load, and loadData
     * does nothing until keyword is non-empty.
     */
    private var isSearch: Boolean = false
    var keyword: String = ""
    /**
     * Passed to the adapter and every request; the value "new" also decides whether
     * MomentUpdateListEvent reloads.
     */
    var type: String = "explore"
    /**
     * An empty string is sent when the type model has no default sort.
     */
    var sortType: String = ""
    /**
     * Only "1" makes isMine true.
     */
    private var isMyself: String = ""
    var subtype: String = ""
    private var tagId: String = ""
    private var tagName: String = ""
    private var showSortLayout: Boolean = true
    /**
     * "1" shows only the empty view and never loads.
     */
    var blacklisted: String = ""
    /**
     * Captured by loadData before each request; changeSortType and the update event set it back to
     * 1.
     */
    var page = 1

    /** A page request is running; the refresh listener starts no other one meanwhile. */
    var isLoading = false
    /** A sort change showed the loading dialog; the reload it starts takes it away. */
    private var sortLoading = false
    /** The last page's answer said more pages follow (the next answer is appended). */
    var hasMore = false
    /** The filter of a Q&A list (key and value of the request); an empty filtered list asks for questions. */
    var filterKey: String? = null
    var filterValue: String? = null
    val momentAdapter get() = adapter
    /** The list's type, whose moments it shows, and whether they are the user's own. */
    val momentType: String get() = type
    val uid: String? get() = tid
    val isMine: Boolean get() = isMyself == "1"

    /**
     * Opts the fragment into EventBus delivery for the three onMessageEvent handlers.
     */
    override fun useEventBus(): Boolean {
        return true
    }

    override fun initView(view: View) {
        // Each argument has a fallback, so a missing bundle leaves "explore" and empty strings.
        type = arguments?.getString("type", "explore") ?: "explore"
        typeModel = arguments?.getSerializable("typeModel") as? MomentTypeModel
        text = arguments?.getString("text", null)
        tagName = arguments?.getString("tag_name", null) ?: ""
        val knowlType = arguments?.getString("knowl_type", null)
        this.knowlType = knowlType
        tid = arguments?.getString("tid")
        tagId = arguments?.getString("tagId") ?: ""
        isMyself = arguments?.getString("is_myself") ?: ""
        subtype = arguments?.getString("subtype") ?: ""
        blacklisted = arguments?.getString("blacklisted") ?: ""
        arguments?.getBoolean("isMy")
        isCheckHeadLayout = arguments?.getBoolean("isCheckHeadLayout")?:false
        showSortLayout = arguments?.getBoolean("showSortLayout", true)?:true
        argHeight = arguments?.getInt("ARG_HEIGHT", 0)?:0
        // This is the first access of the lazy adapter, which captures argHeight, type and
        // showSortLayout when it is built, so those must be read above this line.
        loadMoreWrapper = LoadMoreWrapper.with(adapter)
        binding!!.momentListRecyclerView.adapter = adapter
        // 初始化滚动位置
        var targetScrollY = 0
        if (arguments != null) {
            // The saved offset is applied only after the next layout pass, because onScrolled does
            // nothing while the list has no children.
            targetScrollY = arguments?.getInt("ARG_SCROLL_Y", 0) ?: 0
        }
        binding!!.momentListRecyclerView.let { rv ->
            org.slf4j.helpers.LayoutHelper.runAfterNextLayout(rv) {
                rv.scrollVerticallyTo(targetScrollY)
            }
        }
        // Forwarded at once, so the parent activity matches the restored offset before the list
        // scrolls.
        onScrollChanged(targetScrollY)
        binding!!.momentListRecyclerView.setScrollViewCallbacks(this)

        loadMoreWrapper.loadMoreAdapter.listener = MomentRefreshListener(this)
        loadMoreWrapper.attachTo(binding!!.momentListRecyclerView)
        loadMoreWrapper.loadMoreAdapter.showNoMoreEnabled = true
        // The footer and the swipe layout each get their own listener instance.
        binding!!.momentListRefreshLayout.setOnRefreshListener(MomentRefreshListener(this))
        isSearch = activity is MomentSearchActivity
        typeModel?.let {
            val sorts = it.sorts
            if (sorts != null) {
                // When no sort has default == 1, sortType is "". An empty sorts list leaves the
                // header as the adapter set it.
                val model = sorts.find { sort -> sort.default == 1 }
                sortType = model?.sort_type ?: ""
                adapter.sortTypes.apply {
                    if (sorts.isNotEmpty()) {
                        adapter.hasSortHeader = true
                        clear()
                        addAll(sorts)
                        adapter.notifyDataSetChanged()
                    }
                }
            }
        }
        // Returns before loadData, so no request is made. The empty view is pushed below the
        // parent's header by argHeight.
        if (blacklisted == "1") {
            // 检查 LayoutParams 类型并设置 margin
            val layoutParams = binding!!.momentListEmptyView.layoutParams
            (layoutParams as? FrameLayout.LayoutParams)?.topMargin = argHeight

            binding!!.momentListEmptyView.visible()
            binding!!.momentListRefreshLayout.gone()
            return
        }
        // 检查是否需要延迟加载数据
        if (isSearch) return
        loadData()
    }


    // 公共方法用于滚动到指定位置
    override fun onScrolled(currentScrollY: Int, previousScrollY: Int) {
        // 处理RecyclerView滚动
        if (binding == null) return

        // Converts a pixel offset into a position using the first child's height. For example,
        // with a height of 200 and currentScrollY 450 while scrolling down, pos 2 and rest 50 give
        // position 2 at offset -50. Otherwise it uses position 0 with the whole offset.
        val rv = binding!!.momentListRecyclerView
        // 确保我们处理的是已经加载的RecyclerView
        if (rv.childCount > 0) {
            val firstChild = rv.getChildAt(0)
            val itemHeight = firstChild.height

            // 向下滚动时按第一个 item 的高度换算位置和偏移
            var pos = 0
            var rest = currentScrollY
            if (previousScrollY < currentScrollY) {
                pos = currentScrollY / itemHeight
                rest = currentScrollY % itemHeight
            }
            val layoutManager = binding!!.momentListRecyclerView.layoutManager
            (layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(pos, -rest)
        }
    }

    /**
     * Forwards only when hosted by UserDataActivity; other hosts ignore scroll changes.
     */
    override fun onScrollChanged(scrollY: Int) {
        // 转发滚动事件到父Activity (UserDataActivity)
        if (this.activity is UserDataActivity) {
            (this.activity as? UserDataActivity)?.onListScrollChanged(scrollY)
        }
    }


    val adapter by lazy {
        MomentFeedAdapter(argHeight, type, showSortLayout, MomentWendaCallback(this, 3)).apply {
            // Repeats the sort-header check that initView does, so the header is also set when the
            // adapter is first built elsewhere.
            if (typeModel?.sorts?.isNotEmpty() == true) {
                hasSortHeader = true
            }
        }
    }

    fun loadData() {
        // Returns when the view is gone, so a late call never touches a destroyed binding.
        val _binding = binding ?: return
        if (isSearch && keyword.isEmpty()) {
            // Clears the spinner and the flag even without a request, so a pull on an empty search
            // never keeps spinning.
            _binding.momentListRefreshLayout.isRefreshing = false
            isLoading = false
            return
        }
        isLoading = true
        if(isCheckHeadLayout){
            // The header requests run independently of the moment request, and each callback sets
            // only its own header's data and flag.
            TalkMomentHelper.loadTags(type) { result ->
                _binding.run {
                    if (result != null && result.wenda.isNotEmpty()) {
                        adapter.hasWendaHeader = true
                        adapter.wendaList.clear()
                        adapter.wendaList.addAll(result.wenda)
                        adapter.notifyDataSetChanged()
                    }
                }
            }
            TalkMomentHelper.loadAds(type) { result ->
                _binding.run {
                    // A null result, or a null or empty wenda, hides the new-Q&A view instead of
                    // showing an empty header.
                    if (result?.wenda == null || result.wenda?.isEmpty() == true) {
                        binding?.momentWendaNew?.visibility = View.GONE
                    } else {
                        adapter.hasWendaNewHeader = true
                        adapter.wendaNew.clear()
                        adapter.wendaNew.addAll(result.wenda)
                        adapter.notifyDataSetChanged()
                    }
                    // The tag header needs both a title and a non-empty tags list.
                    if (result?.title == null || result.tags.isNullOrEmpty()) {
                        binding?.momentWendaTag?.visibility = View.GONE
                    } else {
                        adapter.hasWendaTagHeader = true
                        adapter.title = result.title
                        adapter.wendaTag.clear()
                        adapter.wendaTag.addAll(result.tags)
                        adapter.notifyDataSetChanged()
                    }
                }
            }
        }
        // 调用 loadMomentIndex
        val requested = page
        // The id comes from CharacterHelper.getFromEnd(1, moments) and is null while the list is
        // empty, as on the very first load.
        val filedId = adapter.moments.takeIf { it.isNotEmpty() }?.let { moment ->
            CharacterHelper.getFromEnd(1, moment).id
        }
        TalkMomentHelper.loadMomentIndex(
            page,
            null,
            type,
            sortType,
            subtype,
            isMyself,
            tid,
            filedId,
            tagId,
            tagName,
            keyword
        ) { result ->
            _binding.run {
                // Clears the pull-to-refresh spinner, the loading flag and a sort change's loading
                // dialog even when result is null, so the list is never stuck in the loading state.
                momentListRefreshLayout.isRefreshing = false
                isLoading = false
                if (sortLoading) (context as? CylaZoBaseActivity)?.dismissLoadingDialog()
                sortLoading = false
                // The first page replaces the list and later pages append to it (the page this
                // answer was asked for, though a reload has set page back to 1 meanwhile); the
                // footer asks for more only while a page came with moments.
                if (requested == 1) {
                    adapter.moments.clear()
                }
                result?.moments?.let { adapter.moments.addAll(it) }
                // A null result counts as no more pages.
                loadMoreWrapper.setHasMore(result?.hasMore == true)
                adapter.notifyDataSetChanged()
            }
        }
    }

    fun changeSortType(m: MomentSortTypeModel) {
        // A null sort_type matches the empty sortType. Returning here avoids showing a loading
        // dialog that no reload would dismiss.
        if (sortType == (m.sort_type ?: "")) {
            return
        }
        (context as? CylaZoBaseActivity)?.showLoadingDialog()
        // Tells the loadData callback to dismiss the dialog shown above.
        sortLoading = true
        sortType = m.sort_type ?: ""
        isReloading = false
        page = 1
        loadData()
    }


    /**
     * Updates the like state and count of the matching moment in place, without a reload. A blank
     * id or no match changes nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ZanEvent) {
        adapter.run {
            if (event.id.isNotEmpty()) {
                val m = moments.find { it.id == event.id }
                m?.let {
                    it.zaned = event.zaned
                    it.zan_num = event.zanNum
                    notifyDataSetChanged()
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MomentEvent) {
        adapter.run {
            if (event.id.isNotEmpty()) {
                val m = moments.find { it.id == event.id }
                m?.let {
                    if (event.isDel) {
                        moments.remove(m)
                    }
                    it.visible = event.visible
                    notifyDataSetChanged()
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MomentUpdateListEvent) {
        // A question update always reloads from page 1. Other updates reload only the "new" list
        // while it is still on its first page, so a list paged further keeps its place.
        if (event.updateQuestion) {
            isReloading = false
            page = 1
            loadData()
        } else {
            if (page == 1 && type == "new") {
                isReloading = false
                page = 1
                loadData()
            }
        }
    }
}
