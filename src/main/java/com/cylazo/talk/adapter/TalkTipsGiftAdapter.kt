/*
 * Renders one of two lists, picked by the constructor used. A gift contribution ranking pads
 * itself to at least four rows, shows the giver's details where a gift exists, and shows an empty
 * slot otherwise. A list of topic hints shows pinyin text, a cycling background, and a
 * translation. getItemCount in the ranking mode sets the shared nightMode flag to whether the
 * current user is among the givers. onBindItem then reads that flag to hide the empty slot's send
 * view.
 */
package com.cylazo.talk.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.fasterxml.jackson.annotation.TalkUtil
import com.cylazo.R
import com.cylazo.base.CylaZoBaseActivity
import ui.setCustomBgColor
import util.dpToPx as dp
import com.cylazo.ext.loadImage
import com.cylazo.ext.loadAvatar as loadUserAvatar
import com.cylazo.main.fragment.SwitchCallback
import com.cylazo.medal.adapter.ActionClickListener
import com.cylazo.model.TalkMomentGift
import com.cylazo.model.TalkTopicHint
import com.cylazo.util.AppSettings as AppPrefs
import app.adapter.SingleBindingAdapter
import androidx.viewbinding.ViewBinding
import app.binding2.TalkGiftBinding
import app.binding2.TipsBinding
import com.cylazo.base.App
import ui.hide as gone
import ui.hide
import app.ui3.setTextOrHide as setTextAndVisibility
import app.ui3.setVisibleOrGone as setVisible
import ui.show as visible

class TalkTipsGiftAdapter: SingleBindingAdapter<ViewBinding> {

    /**
     * 0 for the gift ranking and 1 for topic hints, fixed by the constructor; every method
     * branches on it.
     */
    val type: Int
    val items: ArrayList<Any>
    /**
     * Holds the title-to-translation HashMap for type 1 and the SwitchCallback for type 0, so each
     * mode must cast it to its own type.
     */
    @JvmField
    val extra: Any
    /**
     * Filled from the parent's context in onBindingCreated (type 0 only), and stays null when that
     * context is not a CylaZoBaseActivity.
     */
    var host: CylaZoBaseActivity? = null
    // type 0 时表示当前用户是否已送礼
    var nightMode = false

    /**
     * Backgrounds cycled through by position for hint rows in day mode.
     */
    var hostTips = arrayOf(R.drawable.talk_tips1, R.drawable.talk_tips2, R.drawable.talk_tips3)

    // type 0-贡献值排行榜适配器 type 1-提示内容适配器

    constructor(context: Context, items: ArrayList<Any>, googleTrMap: HashMap<String, String>) : super(TipsBinding::inflate) {
        this.type = 1
        this.items = items
        this.extra = googleTrMap
        // Uses the cached night-mode value when present, otherwise reads "nightSwitch" from the
        // "CylaZo" preferences, defaulting to false.
        nightMode = AppPrefs.nightModeCache ?: App.instance.getSharedPreferences("CylaZo", 0).getBoolean("nightSwitch", false)
    }

    constructor(sendBack: SwitchCallback) : super(TalkGiftBinding::inflate) {
        this.type = 0
        this.items = ArrayList()
        this.extra = sendBack
    }

    override fun onBindingCreated(binding: ViewBinding, parent: ViewGroup) {
        when (type) {
            0 -> {
                with(binding as TalkGiftBinding) {
                    host = parent.context as? CylaZoBaseActivity
                    // This local value shadows the field, so the rank badge colour follows the
                    // real night setting, not the "already sent" meaning the field has in type 0.
                    val nightMode = AppPrefs.nightModeCache ?: App.instance.getSharedPreferences("CylaZo", 0).getBoolean("nightSwitch", false)
                    val backColor = if (nightMode) "#0DF0F5F9" else "#EEEFF2"
                    talkGiftNumText.createCornerDrawable(parent.context.dp(50), color = backColor)
                    talkGiftEmptySendView.createCornerDrawable(parent.context.dp(12), color = "#1A19B0F8")
                    talkGiftMySendView.createCornerDrawable(parent.context.dp(12), color = "#1A19B0F8")
                    // Both send views share one listener class, and the second argument (0 for the
                    // empty slot, 1 for the user's own row) tells them apart.
                    talkGiftEmptySendView.setOnClickListener(TalkTabClickListener(this@TalkTipsGiftAdapter, 0))
                    talkGiftMySendView.setOnClickListener(TalkTabClickListener(this@TalkTipsGiftAdapter, 1))
                }
            }
            else -> super.onBindingCreated(binding, parent)
        }
    }

    override fun onBindItem(binding: ViewBinding, item: Int) {
        when (type) {
            0 -> {
                with(binding as TalkGiftBinding) {
                    try {
                        // Ranks 1–3 use medal images, and later rows print the 1-based rank. For
                        // example, item 3 shows "4".
                        when (item) {
                            0 -> {
                                talkGiftNumIcon.setImageResource(R.mipmap.gift_num_1)
                                talkGiftNumIcon.visible()
                                talkGiftNumText.gone()
                            }
                            1 -> {
                                talkGiftNumIcon.setImageResource(R.mipmap.gift_num_2)
                                talkGiftNumIcon.visible()
                                talkGiftNumText.gone()
                            }
                            2 -> {
                                talkGiftNumIcon.setImageResource(R.mipmap.gift_num_3)
                                talkGiftNumIcon.visible()
                                talkGiftNumText.gone()
                            }
                            else -> {
                                talkGiftNumIcon.gone()
                                talkGiftNumText.visible()
                                talkGiftNumText.text = "${item + 1}"
                            }
                        }
                        // Positions past the data are padding rows from getItemCount. With 2
                        // gifts, positions 2 and 3 show the empty layout.
                        if (item < items.size) {
                            talkGiftEmptyLayout.gone()
                            talkGiftContentLayout.visible()
                            val momentGift =  items[item] as TalkMomentGift
                            talkGiftAvatar.loadUserAvatar(momentGift.user?.avatar)
                            talkGiftAvatar.setOnClickListener(ActionClickListener(15, this@TalkTipsGiftAdapter, momentGift))
                            val userId = momentGift.user?.uid
                            // Loads the current uid from preferences the first time it is needed,
                            // with "" if none is stored.
                            if (AppPrefs.uidCache.isEmpty()) {
                                AppPrefs.uidCache = App.instance.getSharedPreferences("CylaZo", 0).getString("uid", "") ?: ""
                            }
                            talkGiftMySendView.setVisible(userId == AppPrefs.uidCache)
                            talkGiftName.text = momentGift.user?.nickname ?: ""
                            // A null gift count is shown as "+0", and a fractional count is
                            // truncated by toInt.
                            talkGiftNum.text = "+${momentGift.gift_num?.toInt() ?: 0}"
                            // The VIP badge is hidden for is_chao users, so only one of the two
                            // badges shows at a time.
                            talkGiftVip.setVisible((momentGift.user?.vip == 1) && (momentGift.user?.is_chao != 1))
                            talkGiftChaoView.setVisible(momentGift.user?.is_chao == 1)
                            talkGiftMedalLayout.showMedals(momentGift.user?.uid ?: "", momentGift.user?.medals, width = 20)
                            //国家
                            if (momentGift.user?.nationality_image.isNullOrEmpty()) {
                                talkGiftNationality.gone()
                            } else {
                                talkGiftNationality.visible()
                                talkGiftNationality.loadImage(momentGift.user?.nationality_image, 0, 0)
                            }
                        } else {
                            talkGiftContentLayout.gone()
                            talkGiftEmptyLayout.visible()
                            // Here nightMode holds the flag that getItemCount computed, whether
                            // the current user already appears as a giver. This relies on
                            // RecyclerView asking for the count before it binds rows.
                            if (nightMode) {
                                talkGiftEmptySendView.gone()
                           } else {
                               talkGiftEmptySendView.visible()
                            }
                        }
                    } catch (e: Exception) {
                        // Any failure, such as a cast error, is only printed, and the row may be
                        // left partly bound.
                        e.printStackTrace()
                    }
                }
            } else -> {
                with(binding as TipsBinding) {
                    try {
                        val topicHint = items[item] as TalkTopicHint
                        if (nightMode) {
                            tipsItemLayout.setBackgroundResource(R.drawable.talk_tips_night)
                        } else {
                            // The background repeats every three rows. Position 4 gives 4 % 3 = 1,
                            // which is talk_tips2.
                            tipsItemLayout.setBackgroundResource(hostTips[item % hostTips.size])
                        }
                        tipsFlowLayout.setPinyinText(16, topicHint.title, topicHint.pinyin)
                        val topicTrans = TalkUtil.pickTrans(topicHint.trans)
                        // When pickTrans finds no titled translation, the text comes from the map
                        // in extra, keyed by the hint title. The Google marker then follows
                        // whatever visibility that text left on tipsTransView.
                        if (topicTrans == null || topicTrans.title.isNullOrEmpty()) {
                            tipsTransView.setTextAndVisibility((extra as HashMap<String, String>)[topicHint.title])
                            if (tipsTransView.isVisible) {
                                tipsGoogleTransView.visible()
                            } else {
                                tipsGoogleTransView.hide()
                            }
                        } else {
                            // A picked translation always hides the Google marker.
                            tipsGoogleTransView.hide()
                            tipsTransView.setTextAndVisibility(TalkUtil.pickTrans(topicHint.trans)?.title)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    override fun getItemCount(): Int {
        when (type) {
            0 -> {
                // Checks every item against the current uid. The result is stored in nightMode
                // below, so each count query also refreshes the flag that onBindItem uses.
                val isMySend = items.any {
                    val userId = (it as TalkMomentGift).user?.uid
                    if (AppPrefs.uidCache.isEmpty()) {
                        AppPrefs.uidCache = App.instance.getSharedPreferences("CylaZo", 0).getString("uid", "") ?: ""
                    }
                    userId == AppPrefs.uidCache
                }
                nightMode = isMySend
                // Pads the ranking to four rows. One gift gives 4 rows, and six gifts give 6.
                if (items.size >= 4) {
                    return items.size
                }
                return 4
            }
            else -> {
                // Hint rows map one-to-one onto items, with no padding.
                return items.size
            }
        }
    }

    /** Redraws the list after its items were replaced or a page was added. */
    fun notifyItemsChanged() = notifyDataSetChanged()

    /** The screen the rows open user cards over (shows and hides the loading dialog). */
    val hostContext: CylaZoBaseActivity? get() = host

    /** The gift ranking's send callback (type 0), told 0 when an avatar is tapped. */
    @Suppress("UNCHECKED_CAST")
    val clickListener: (Any?) -> Any? get() = extra as (Any?) -> Any?
}

/** A solid rounded background of [color] with corner [radius] px. */
private fun android.view.View.createCornerDrawable(radius: Int, color: String) = setCustomBgColor(color, radius)
