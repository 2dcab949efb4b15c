/*
 * A gift-sending panel: on construction it shows the wallet balance and fills the preset count
 * list from the server, and loadGifts fetches a gift list per type (cached by type) and splits it
 * into pages of span*2 items. Tapping a gift in a page sets currentGift and re-applies sendNum so
 * the price label follows it. Receiver checks, the select-all toggle and position all end in
 * updateSendState, which dims the send box and hides the count row when selectCount is 0. Tapping
 * send hands the current gift and count to itemClickListener.
 */
package com.cylazo.me.vip.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isVisible
import app.binding2.GiftPanelBinding
import com.cylazo.R
import com.cylazo.api.ApiClient
import com.cylazo.api.HttpCallBack
import com.cylazo.me.vip.WalletActivity
import com.cylazo.me.vip.adapter.GiftNumAdapter
import com.cylazo.me.vip.adapter.PagerGridAdapter
import com.cylazo.model.TalkGift
import com.cylazo.model.TalkUser
import com.cylazo.model.Wallet
import com.cylazo.talk.adapter.TalkSelectAdapter
import com.cylazo.talk.util.TalkSocketManager
import listener.GiftItemClickListener
import org.jetbrains.anko.startActivity
import ui.hide
import app.ui3.setVisibleOrGone as setVisible
import ui.show

class GiftView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    /**
     * Inflated with attachToRoot false, so init must add binding.root itself before any view in it
     * is shown.
     */
    val binding = GiftPanelBinding.inflate(LayoutInflater.from(context), this, false)

    /** The chosen gift with its receivers and count, for the gift dialog's send callback. */
    interface OnGiftSendListener {
        fun onGiftSent(model: TalkGift, users: List<TalkUser>, count: Int)
    }
    /**
     * 1 while every receiver is checked through select-all or the adapter callback, 0 otherwise;
     * the select-all icon is chosen from it.
     */
    var position = 0

    /**
     * True checks every user, sets position to 1 and passes the items back through setUsers; false
     * only drops position from 1 to 0 and leaves the checks alone.
     */
    val userAdapter: TalkSelectAdapter = TalkSelectAdapter {
        if (it) {
            position = 1
            userAdapter.setCheckState(true)
            @Suppress("UNCHECKED_CAST")
            setUsers(userAdapter.items as ArrayList<TalkUser>)
        } else {
            if (position == 1)
                position = 0
        }
        updateSendState()
    }
    /**
     * Values below 1 are stored as 1 (0 or -3 become 1). The label is count times price, e.g.
     * price 5 and count 3 give (¥15), and the price counts as 0 with no gift.
     */
    var sendNum = 1
        set(value) {
            field = value
            if (sendNum <= 1) {
                field = 1
            }
            // setText fires the TextWatcher, which reassigns only when the parsed number differs
            // from sendNum, so this write does not loop.
            binding.giftNumEditText.setText(sendNum.toString())
            binding.giftNumEditText.setSelection(binding.giftNumEditText.text?.length ?: 0)
            val sendText = "${context.getString(R.string.me_gift_send)}(¥${sendNum * (currentGift?.price ?: 0)})"
            binding.giftSendView.text = sendText
        }
    /**
     * A preset with a null num yields 0, which the setter raises to 1; the preset list then slides
     * out.
     */
    val sendNumAdapter = GiftNumAdapter {
        sendNum = it.num ?: 0
        setSendLayoutVisible(false)
    }
    var groupId: String? = null
    /**
     * Keyed by type alone, so a later loadGifts for the same type reuses the list whatever groupId
     * is then.
     */
    val giftCache = hashMapOf<String, ArrayList<TalkGift>>()

    // Number of receivers: 0 without a selected gift, the checked users when the gift allows choosing them, else 1
    private val selectCount: Int
        get() {
            val gift = currentGift ?: return 0
            return if (gift.allow_select_user == 1 && binding.giftUserLayout.isVisible) userAdapter.getCheckedItems().size else 1
        }

    init {
        addView(binding.root)
        TalkSocketManager.connect(false)
        binding.giftUserRecyclerView.adapter = userAdapter
        // Toggles every check at once and flips position, then swaps the icon to match.
        binding.giftUserAllView.setOnClickListener {
            if (position == 0) {
                userAdapter.setCheckState(true)
                position = 1
            } else {
                userAdapter.setCheckState(false)
                position = 0
            }
            binding.giftUserAllView.setImageResource(if (position == 0) R.mipmap.all_close else R.mipmap.all_open)
            updateSendState()
        }
        // Shows the balance only when its text parses as an Int; a value such as 12.5 leaves the
        // label as it was.
        val walletBack: (String) -> Unit = { data ->
            data.toIntOrNull()?.let { amount ->
                binding.giftWalletView.text = amount.toString()
            }
        }
        val walletCall = object : HttpCallBack<Wallet>() {
            override fun success(t: Wallet) {
                walletBack(t.diamond_num.toString())
            }
        }
        // Each request follows the same order: auth params, API path, signing, logging,
        // subscribing; loadGifts puts its extra entries in before signing.
        val walletParams = ApiClient.buildAuthParams(true)
        walletCall.setApi("/v2/talk/user-wallet")
        ApiClient.signParams(walletParams)
        walletCall.setParamsLog(walletParams)
        ApiClient.subscribeObservable(walletCall, ApiClient.getApiInterface().getTalkUserWallet(walletParams))
        binding.giftNumLayout.setOnClickListener {
            setSendLayoutVisible(true)
        }
        binding.giftSendLeftBtn.setOnClickListener {
            setSendLayoutVisible(false)
        }
        binding.giftWalletLayout.setOnClickListener {
            context.startActivity<WalletActivity>()
        }
        binding.giftGiftView.setOnClickListener { binding.giftViewPager.currentItem = 0 }
        binding.giftPlusView.setOnClickListener {
            // Goes through the setter, so the edit text and price label follow.
            sendNum++
        }
        // Does nothing without a listener or a selected gift; receivers are not passed here, only
        // the gift and count.
        binding.giftSendView.setOnClickListener {
            if (sendNum <= 0) return@setOnClickListener
            (itemClickListener ?: return@setOnClickListener).onItemClick(currentGift ?: return@setOnClickListener, sendNum)
        }
        binding.giftNumEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Empty text is skipped so the field can be cleared while typing; non-numeric or
            // overflowing text gives null and is also skipped.
            override fun afterTextChanged(s: Editable?) {
                val text = s.toString()
                if (text.isEmpty()) {
                    return
                }
                text.toIntOrNull()?.let { num ->
                    if (num != sendNum) sendNum = num
                }
            }
        })
        binding.giftNumEditSaveView.setOnClickListener {
            setSendLayoutVisible(false)
        }
        binding.giftSendNumRecyclerView.adapter = sendNumAdapter
        val quantityCall = object : HttpCallBack<ArrayList<Int>>() {
            override fun success(t: ArrayList<Int>) {
                sendNumAdapter.setData(t)
            }
        }
        val quantityParams = ApiClient.buildAuthParams(true)
        quantityCall.setApi("/v3/talk/gift-quantity")
        ApiClient.signParams(quantityParams)
        quantityCall.setParamsLog(quantityParams)
        ApiClient.subscribeObservable(quantityCall, ApiClient.getApiInterface().getTalkGiftQuantity(quantityParams))
    }

    /**
     * Shown: the count row hides, the wallet row slides out and the presets and back button slide
     * in; hidden reverses each step.
     */
    fun setSendLayoutVisible(visible: Boolean) {
        if (visible) {
            binding.giftNumLayout.hide()
            binding.giftWalletLayout.slideLeftOut()
            binding.giftSendNumRecyclerView.slideLeftIn()
            binding.giftSendLeftBtn.slideLeftIn()
        } else {
            binding.giftNumLayout.show()
            binding.giftWalletLayout.slideLeftIn()
            binding.giftSendNumRecyclerView.slideLeftOut()
            binding.giftSendLeftBtn.slideLeftOut()
        }
    }

    /**
     * Null until a page item is tapped; showGiftPages clears it on every new list.
     */
    var currentGift: TalkGift? = null
    /**
     * Null or empty hides the receivers and returns, so past that check the layout is always made
     * visible and tagged 1. The first user is checked before the adapter gets the list, and the
     * select-all icon is only ever switched on here, never off.
     */
    fun setUsers(users: ArrayList<TalkUser>?) {
        if (users.isNullOrEmpty()) {
            binding.giftUserLayout.hide()
            return
        }
        binding.giftUserLayout.setVisible(!users.isNullOrEmpty())
        binding.giftUserLayout.tag = if (users.isNullOrEmpty()) 0 else 1
        users.firstOrNull()?.isChecked = true
        userAdapter.setData(users)
        if (userAdapter.isAllChecked()) {
            binding.giftUserAllView.setImageResource(R.mipmap.all_open)
        }
    }

    /**
     * A cached type is shown at once with no request. Otherwise groupId is read now and sent only
     * when non-empty, and on success the result is cached under type and shown.
     */
    fun loadGifts(span: Int, type: String) {
        giftCache[type]?.let {
            showGiftPages(span, type, it)
            return
        }
        val oldGroupId = groupId
        val back: (ArrayList<TalkGift>) -> Unit = { result ->
            giftCache[type] = result
            showGiftPages(span, type, result)
        }
        val call = object : HttpCallBack<ArrayList<TalkGift>>() {
            override fun success(t: ArrayList<TalkGift>) {
                back(t)
            }
        }
        val params = ApiClient.buildAuthParams(true)
        params["type"] = type
        if (!oldGroupId.isNullOrEmpty()) {
            params["group_id"] = oldGroupId
        }
        call.setApi("/v2/talk/gifts")
        ApiClient.signParams(params)
        call.setParamsLog(params)
        ApiClient.subscribeObservable(call, ApiClient.getApiInterface().getTalkGifts(params))
    }

    /**
     * Starts a new page once the last holds span*2 gifts: span 4 and 10 gifts give pages of 8 and
     * 2. A null list leaves the current pager untouched.
     */
    fun showGiftPages(span: Int, type: String, list: ArrayList<TalkGift>?) {
        val pageList = list ?: return
        val pager = arrayListOf<ArrayList<TalkGift>>()
        for (i in pageList.indices) {
            val item = pageList[i]
            if (pager.size == 0) {
                pager.add(arrayListOf())
            }
            var group = pager.last()
            if (group.size >= span * 2) {
                pager.add(arrayListOf())
                group = pager.last()
            }
            group.add(item)
        }
        // Cleared so price and send state do not refer to a gift from the previous list.
        currentGift = null
        binding.apply {
            giftViewPager.adapter = PagerGridAdapter(type, pager, span) {
                currentGift = it
                // Re-applies the count so the price label follows the newly selected gift.
                sendNum = sendNum
                updateSendState()
            }
            giftIndicatorView.setViewPager(giftViewPager)
        }
        updateSendState()
    }

    /** The receivers' checks changed (all on or off): the send area follows. */
    fun refresh() = updateSendState()

    /**
     * With no gift, or with user choice allowed and nobody checked, selectCount is 0, so the box
     * is dimmed to 0.3 and the count row hidden.
     */
    fun updateSendState() {
        if (selectCount > 0) {
            binding.giftSendBox.alpha = 1f
            binding.giftNumLayout.show()
        } else {
            binding.giftSendBox.alpha = 0.3f
            binding.giftNumLayout.hide()
        }
    }

    /**
     * Receives the selected gift and count when send is tapped.
     */
    var itemClickListener: GiftItemClickListener? = null

    companion object {
        const val DEFAULT_STATE = 0
    }

}

/** The panel's receiver-style calls onto the animation helpers (the wallet/count rows swap sides). */
private fun View.slideLeftIn() = anim.slideLeftIn(this)

/**
 * Counterpart of slideLeftIn, used to move out the wallet row, the presets or the back button.
 */
private fun View.slideLeftOut() = anim.slideLeftOut(this)
