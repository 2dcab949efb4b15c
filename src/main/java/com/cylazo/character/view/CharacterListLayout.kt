/*
 * Shows a four-column grid of character cards with pull-to-refresh and load-more, and loads the
 * cards from one of three paged endpoints. The isBook and search flags pick the endpoint.
 * requestCharacters builds signed parameters for 50 items a page and passes them, with a callback
 * that holds this layout, to ApiClient. Searches are guarded by searching and tagged with
 * requestSeq. reload and detaching bump that sequence and drop the pending search. A
 * SubmitCharacterEvent from EventBus triggers a reload from page 1.
 */
package com.cylazo.character.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import factory.AdapterFactory
import app.binding2.CharacterItemBinding3
import app.binding2.RecyclerMoreBinding
import app.binding2.ItemCharacterListBinding
import com.huawei.hms.adapter.PrefsHelper
import com.cylazo.ai.adapter.ActionClickListener
import com.cylazo.api.ApiClient
import com.cylazo.event.SubmitCharacterEvent
import com.cylazo.model.CharacterIndex
import com.cylazo.model.CharacterModel
import com.cylazo.util.AppSettings
import util.DensityUtils
import ui.ViewUtils
import widget.LoadMoreWrapper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CharacterListLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * It is inflated without attaching and then added by hand, so the binding root becomes a child
     * of this layout.
     */
    val binding = RecyclerMoreBinding.inflate(LayoutInflater.from(context), this, false).also {
        addView(it.root)
    }
    // Cached night switch, otherwise read from the stored preferences
    val nightMode = AppSettings.nightSwitch ?: PrefsHelper.getBoolean(0, "CylaZo", "nightSwitch", false)
    /**
     * The corner radius is 13dp converted to pixels and is applied to every card background.
     */
    val radius = DensityUtils.dpToPx(context,13)

    /**
     * This is the page the next request asks for; reload resets it to 1.
     */
    @JvmField
    var page = 1
    @JvmField
    var hasMore = false
    /**
     * While true, any further search request is dropped until reload or detach clears it.
     */
    @JvmField
    var searching = false
    @JvmField
    var loading = false
    /**
     * It is captured into each search callback and incremented whenever a search is abandoned, so
     * results carrying an older value can be told apart.
     */
    var requestSeq = 0L
    /**
     * This is the pending search callback, kept so reload and detach can unsubscribe it.
     */
    var subscription: CharacterSearchCallback? = null

    var isBook = false
    var search = false
    var level_id = ""
    var text = ""
    var characterIndexBack: (CharacterIndex) -> Unit = {}
    var characterSearch: (Int) -> Unit = {}

    /**
     * The binder runs once for each item on that item's CharacterItemBinding3, so the view names
     * inside it are fields of the item binding.
     */
    val adapter = AdapterFactory.create<CharacterModel, CharacterItemBinding3>(CharacterItemBinding3::inflate) { m ->
        characterItemView.setOnClickListener(ActionClickListener(9, this@CharacterListLayout, m))
        // nightMode is a val read once at construction, so cards keep their colour if the setting
        // changes later.
        val color = if (nightMode) "#303132" else "#FFFFFF"
        val drawable = PrefsHelper.createDrawable(color, "color")
        PrefsHelper.setRoundBackground(color, drawable, radius, characterItemView, drawable)
        pinyinView.text = m.pinyin ?: ""
        textView.text = m.text ?: ""
        seekBar.isEnabled = false
        seekBar.max = 100
        // A null mastery shows as 0 on the 0–100 scale, though the bar is hidden just below
        // anyway.
        seekBar.progress = m.mastery ?: 0
        ViewUtils.hide(seekBar)
    }

    val loadMore: LoadMoreWrapper

    init {
        binding.recyclerView.layoutManager = GridLayoutManager(context, 4)
        binding.recyclerView.adapter = adapter
        // Refresh and load-more each get their own CharacterListLayoutCallback wrapping this
        // layout.
        binding.refreshLayout.setOnRefreshListener(CharacterListLayoutCallback(this))
        loadMore = LoadMoreWrapper.with(adapter)
        loadMore.setShowNoMoreEnabled(true).setLoadMoreListener(CharacterListLayoutCallback(this)).attachTo(binding.recyclerView)
        // The layout registers at construction, so it receives events even before it is attached.
        EventBus.getDefault().register(this)
    }

    fun requestCharacters() {
        // Book mode is checked first, so it wins when search is also true; collects is the
        // fallback when neither flag is set.
        if (isBook) {
            val requestPage = page
            val currentLevelId = level_id
            // The second argument is 0 here and 1 for the collects request, which is how the same
            // callback class tells the two lists apart.
            val callBack = CharacterListCallback(this, 0)
            val params = ApiClient.buildAuthParams(true)
            PrefsHelper.putPageParams(params, "level_id", currentLevelId, requestPage, "page")
            params["per-page"] = "50"
            callBack.setApi("/discover/hanzi/index")
            ApiClient.signParams(params)
            callBack.setParamsLog(params)
            ApiClient.subscribeObservable(callBack, ApiClient.getApiInterface().getCharacterIndex(params))
            return
        }
        if (search){
            // A call made while a search is pending returns without queuing anything.
            if (searching){
                return
            }
            // Page, text and sequence are copied before sending, so later changes to the fields do
            // not alter what this callback was made for.
            val currentReqeustSeq = requestSeq
            val  requestPage = page
            val searchString = text
            searching = true
            characterSearch.invoke(0)
            // The callback keeps the sequence number so that stale search results can be told apart
            val callBack = CharacterSearchCallback(this, currentReqeustSeq, searchString, requestPage)
            subscription = callBack
            val params = ApiClient.buildAuthParams(true)
            PrefsHelper.putPageParams(params, "text", searchString, requestPage, "page")
            params["per-page"] = "50"
            callBack.setApi("/discover/hanzi/search")
            ApiClient.signParams(params)
            callBack.setParamsLog(params)
            ApiClient.subscribeObservable(callBack, ApiClient.getApiInterface().searchCharacters(params))
            return
        }
        val requestPage = page
        val currentLevelId = level_id
        val callBack = CharacterListCallback(this, 1)
        val params = ApiClient.buildAuthParams(true)
        // level_id is sent only when it is non-empty here, whereas book mode always sends it.
        if (currentLevelId.isNotEmpty()) {
            params["level_id"] = currentLevelId
        }
        PrefsHelper.putPageParams(requestPage, params, "page", "per-page", "50")
        callBack.setApi("/discover/hanzi/collects")
        ApiClient.signParams(params)
        callBack.setParamsLog(params)
        ApiClient.subscribeObservable(callBack, ApiClient.getApiInterface().getCharacterCollects(params))
    }

    fun reload(){
        if (search){
            requestSeq++
            subscription?.unsubscribe()
            subscription = null
            searching = false
        }
        // Reloading always restarts at page 1 and clears hasMore so the load-more footer can fetch
        // again.
        page = 1
        hasMore = false
        requestCharacters()
    }

    fun getItemSize():Int = adapter.items.size

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The check stops a second registration on the first attach, because init has already
        // registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDetachedFromWindow() {
        // This does the same search reset as reload, so a search that finishes after detaching
        // still carries a stale sequence number.
        if (search){
            requestSeq++
            subscription?.unsubscribe()
            subscription = null
            searching = false
        }

        // Pairs with the register in init and onAttachedToWindow; a layout that is detached and
        // attached again is registered once more on attach.
        EventBus.getDefault().unregister(this)
        super.onDetachedFromWindow()
    }

    /**
     * Delivery on the main thread lets reload touch views and fields directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: SubmitCharacterEvent) {
        reload()
    }


    companion object {
        const val `$r8$clinit` = 0

        /** A character row of a plain character list: a tap opens the character (ActionClickListener 9). */
        @JvmStatic
        fun bindCharacter(layout: CharacterListLayout, binding: ItemCharacterListBinding, model: CharacterModel) {
            // Only the click is bound; the row's content is not filled here.
            binding.root.setOnClickListener(ActionClickListener(9, layout, model))
        }
    }
}
