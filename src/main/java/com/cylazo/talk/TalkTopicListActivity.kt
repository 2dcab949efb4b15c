/*
 * Shows a list of talk topic groups, paged from /v1/talk/topic-groups with pull-to-refresh and
 * load-more, and requests the room config once in initView. onResume and a pull-to-refresh both
 * reset page to 1 and reload. loadTopics advances page before sending each request and passes the
 * reply to TalkGiftOrTopicCallback, which is why loading and page are public fields. Opening a
 * group through joinRoom goes to TalkWordActivity for the "word" type and to TalkTopicActivity
 * otherwise.
 */
package com.cylazo.talk

import android.os.Bundle
import com.bumptech.glide.TalkRoomState
import com.huawei.hms.adapter.PrefsHelper
import com.cylazo.R
import com.cylazo.api.ApiClient
import com.cylazo.api.HttpCallBack
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.character.CharacterHelper
import com.cylazo.model.TalkModel
import com.cylazo.setting.debug.ApiCallbackAdapter
import com.cylazo.talk.adapter.TalkTopicListAdapter
import com.cylazo.talk.util.TalkSocketManager
import com.cylazo.util.AliyunLogger
import com.cylazo.util.AppSettings as AppPrefs
import ui.ViewUtils
import stack.ActivityStack
import widget.Callback2
import widget.LoadMoreWrapper
import widget.RefreshLayout
import app.binding2.ActivityTalkTopicListBinding

class TalkTopicListActivity:CylaZoBaseActivity() {

    companion object{
        const val NO_REQUEST = 0
    }

    val binding: ActivityTalkTopicListBinding by lazy { ActivityBindingInitializer(this, 2).invoke() as ActivityTalkTopicListBinding }

    override fun initView(bundle: Bundle?) {
        AliyunLogger.logDebug("TalkTopicListActivity", "create")
        bindCloseOnClick(binding.topBarLayout.back)
        val nightMode = AppPrefs.nightModeCache ?: PrefsHelper.getBoolean(0, "CylaZo", "nightSwitch", false)
        ViewUtils.setVisible(binding.talkTopicListTopBgView, nightMode.not())

        TalkSocketManager.connect(false)
        TalkSocketManager.addListener(themeListener)

        binding.topicTitle.text = getString(R.string.topic)

        // The adapter's item callback is TalkTopicListCallback with 0, which leads to joinRoom.
        topicAdapter = TalkTopicListAdapter(this, TalkTopicListCallback(this, 0))

        binding.recyclerView.adapter = topicAdapter
        // Load-more waits until a page says more follow (TalkGiftOrTopicCallback enables it).
        loadMoreWrapper = LoadMoreWrapper.with(topicAdapter!!).setLoadMoreEnabled(false).apply {
            loadMoreAdapter.listener = object : Callback2 {
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    loadTopics()
                }
            }
        }
        loadMoreWrapper?.attachTo(binding.recyclerView)

        // A pull restarts paging from page 1 and clears the loading flag.
        binding.topicRefreshLayout.setOnRefreshListener {
            loading = false
            page = 1
            loadTopics()
        }

        // get config
        val configBack: HttpCallBack<*> = ApiCallbackAdapter(TalkTopicListCallback(this, 1), 24)
        val params = ApiClient.buildAuthParams(true)
        configBack.setApi("/v1/talk/room-config")
        ApiClient.signParams(params)
        configBack.setParamsLog(params)
        ApiClient.subscribeObservable(configBack, ApiClient.getApiInterface().getTalkRoomConfig(params))
    }

    val themeListener = object: TalkSocketListener() {
        override fun onMessage(data: String?, event: String) {
        }
    }

    var topicAdapter : TalkTopicListAdapter? = null
    var loadMoreWrapper: LoadMoreWrapper? = null
    @JvmField
    var loading = false
    @JvmField
    var page = 1

    fun loadTopics() {
        // The request uses the page value read before the increment below, so the first call after
        // a reset asks for page 1 and leaves page at 2.
        val currentPage = page
        var lastId: String? = null
        val adapter = topicAdapter
        if (adapter != null) {
            val topics = adapter.topics
            // An empty list leaves lastId null; otherwise lastId comes from the item
            // CharacterHelper.getFromEnd(1, topics) returns, cast to TalkModel.
            if (topics.isNotEmpty()) {
                lastId = (CharacterHelper.getFromEnd(1, topics) as TalkModel).id
            }
        }

        // The page moves on with each request; the callback replaces or appends the topics.
        page = currentPage + 1
        val back: HttpCallBack<*> = ApiCallbackAdapter(TalkGiftOrTopicCallback(this, 1), 26)
        val params = ApiClient.buildAuthParams(true)
        // Asks for 20 items per page.
        PrefsHelper.putPageParams(currentPage, params, "page", "per-page", "20")
        // later pages continue after the last loaded topic
        if (currentPage > 1 && !lastId.isNullOrEmpty()) {
            params["last_id"] = lastId
        }
        back.setApi("/v1/talk/topic-groups")
        ApiClient.signParams(params)
        back.setParamsLog(params)
        ApiClient.subscribeObservable(back, ApiClient.getApiInterface().getTalkTopicGroups(params))
    }

    override fun onDestroy() {
        TalkSocketManager.removeListener(themeListener)
        TalkSocketManager.watchGroupStatus("0", null, null)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        TalkSocketManager.sendPage("list", null)
        // Each return to this screen reloads from page 1 rather than continuing the earlier
        // paging.
        loading = false
        page = 1
        loadTopics()
    }

    /** Opens the room of [model] (TalkTopicListCallback 0, after any confirm). */
    fun joinRoom(model: TalkModel) = openTopicGroup(model)

    fun openTopicGroup(it: TalkModel) {
        // Other TalkTopicActivity instances are cleared only when the tapped group differs from
        // TalkRoomState.groupId; tapping the current group keeps them.
        if (TalkRoomState.groupId != it.id) {
            ActivityStack.getInstance().clearActivity(TalkTopicActivity::class.java)
        }
        // Both targets receive groupId, which is empty when the model id is null, and isVisitor
        // set to true.
        if (it.type == "word") {
            ViewUtils.openActivity(this, TalkWordActivity::class.java, Bundle().apply {
                putString("groupId", it.id ?: "")
                putBoolean("isVisitor", true)
            }, 12)
            return
        }
        ViewUtils.openActivity(this, TalkTopicActivity::class.java, Bundle().apply {
            putString("groupId", it.id ?: "")
            putBoolean("isVisitor", true)
        }, 8)
    }
}
