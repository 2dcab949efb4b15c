/*
 * Runs the duplicate-card sequence as one suspend call: the stardust breakdown plays over a
 * shrinking card, the dupe panel and counters fade in, and then both counters count up. Its delays
 * (2000, 1500, 200 ms) set the pacing, so it must run in a coroutine tied to the activity. It
 * works entirely through the activity's binding.
 */
package com.cylazo.task

import android.view.View
import anim.fadeIn
import anim.shrinkAndFade
import anim.slideBottomIn
import com.huawei.hms.adapter.PrefsHelper
import com.cylazo.R
import com.cylazo.ext.loadImage
import com.cylazo.ext.loadImageWithPlaceholder
import com.cylazo.ext.AppUtils
import com.cylazo.model.CardDraw
import com.cylazo.model.CardResource
import kotlinx.coroutines.delay
import ui.openActivity
import com.cylazo.ext.startActivityWithExtra as openActivity
import com.cylazo.ext.startActivityWithBundle as openActivity
import ui.show
import util.dpToPx as dp

class CardDetailOpenCarAnimEnd(
    private val activity: CardDetailActivity,
    val resource: CardResource,
    val draw: CardDraw,
) {

    suspend fun animate() {
        with(activity){
            binding.coinBgView.apply {
                setPath(AppUtils.resolveCachedFile(resource.decompose_stardust ?: ""))
                setRepeatCount(1)
            }
            // The path is set before the wait, so the breakdown can start as soon as the
            // appearance ends 2 s later.
            delay(2000)
            binding.coinBgView.show()
            binding.coinBgView.play()
            shrinkAndFade(binding.cardView)
            shrinkAndFade(binding.cardBoxView)
            // The shop counter starts at the balance before the draw (stardust_num, the balance
            // after it, less draw.stardust) and the card counter starts at 0. The shop counter
            // then adds draw.stardust and the card counter counts to it, over 400 ms.
            val currentStar = (draw.stardust_num ?: 0) - (draw.stardust ?: 0)
            // With stardust_num 150 and stardust 30, the shop counter starts at 120 and goes to
            // 150, while the card counter goes from 0 to 30.
            binding.starShopNumView.apply {
                tagString = ""
                currentValue = currentStar
                targetValue = currentStar
            }
            binding.starNumView.apply {
                currentValue = 0
                targetValue = 0
            }
            delay(1500)
            binding.cardInfoDupeImageView.loadImageWithPlaceholder(draw.card?.image, R.mipmap.default_card)
            binding.cardInfoDupeImageBoxView.loadImage(resource.border_image)
            val dupeBackground = PrefsHelper.createDrawable("#1A4FCDFF", "color")
            PrefsHelper.setRoundBackground("#1A4FCDFF", dupeBackground, dp(12), binding.cardInfoDupeLayout, dupeBackground)

            fadeIn(binding.starNumView)
            fadeIn(binding.starShopLayout)
            fadeIn(binding.cardInfoDupeLayout)
            fadeIn(binding.shopView)
            slideBottomIn(binding.clickCloseView)
            binding.shopView.setOnClickListener { onStarShopClick(activity,it) }
            delay(200)

            binding.starShopNumView.animateTo(currentStar + (draw.stardust ?: 0), 400L)
            binding.starNumView.animateTo(draw.stardust ?: 0, 400L)
        }
    }

    /**
     * Opens the shop and then resets the card: in home mode that readies a new draw, and otherwise
     * resetCard finishes the activity.
     */
    private fun onStarShopClick(
        activity: CardDetailActivity,
        it: View
    ) {
        activity.openActivity(StarShopActivity::class.java, false)
        activity.resetCard()
    }
}
