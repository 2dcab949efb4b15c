/*
 * Routes clicks on the card detail screen to CardDetailActivity, picking the action by the
 * actionType fixed at construction, so one listener class serves many buttons. Most types call a
 * single activity method. Some open another screen with a Bundle, one swaps between two content
 * views, and every unlisted type toggles pinyin display and saves the choice.
 */
package com.cylazo.task

import android.os.Bundle
import android.view.View
import com.cylazo.base.AppContextHolder
import com.cylazo.talk.QaChatActivity
import ui.hide as gone
import ui.openActivity
import com.cylazo.ext.startActivityWithExtra as openActivity
import com.cylazo.ext.startActivityWithBundle as openActivity
import ui.openActivity as openActivityWithExtras
import ui.show as visible

class CardDetailClickListener(
    val activity: CardDetailActivity,
    val actionType: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (actionType) {
            0 -> {
                activity.resetCard()
            }
            1 -> {
                activity.showCardInfo()
            }
            2 -> {
                activity.showCardInfo()
            }
            3 -> {
                activity.share()
            }
            4 -> {
                activity.share()
            }
            5 -> {
                val bundle = Bundle()
                bundle.putBoolean("hideBanner", true)
                // Opens CardSetActivity with hideBanner set to true.
                activity.openActivityWithExtras(CardSetActivity::class.java, bundle, 12)
            }
            6 -> {
                activity.onCardTypeSelected(0)
            }
            7 -> {
                activity.onCardTypeSelected(1)
            }
            8 -> {
                val bundle = Bundle()
                bundle.putString("type", "card")
                // If no card has loaded yet, target_id is sent as an empty string instead of being
                // left out.
                val cardId = activity.card?.card_id ?: ""
                bundle.putString("target_id", cardId)
                bundle.putBoolean("show_history", true)
                activity.openActivityWithExtras(QaChatActivity::class.java, bundle, 12)
            }
            9 -> {
                activity.onCardTypeSelected(2)
            }
            10 -> {
                activity.openActivity(StarShopActivity::class.java, false)
            }
            11 -> {
                activity.showTaskTipsDialog()
            }
            12 -> {
                // Swaps which of the two content views is visible. From any state other than
                // VISIBLE, whether GONE or INVISIBLE, the flow layout is the one shown.
                if (activity.binding.cardContentFlowLayout.visibility == View.VISIBLE) {
                    activity.binding.cardContentFlowLayout.gone()
                    activity.binding.cardContentView.visible()
                } else {
                    activity.binding.cardContentFlowLayout.visible()
                    activity.binding.cardContentView.gone()
                }
            }
            else -> {
                // Every type not listed above, including negative ones, flips showPinYin. The new
                // value is saved with apply, which writes to disk in the background, and
                // updatePinyinVisibility is called after that.
                activity.showPinYin = !activity.showPinYin
                val sharedPreferences = AppContextHolder.getApp().getSharedPreferences("CylaZo", 0)
                val editor = sharedPreferences.edit()
                editor.putBoolean("showPinYin", activity.showPinYin)
                editor.apply()
                activity.updatePinyinVisibility()
            }
        }
    }
}
