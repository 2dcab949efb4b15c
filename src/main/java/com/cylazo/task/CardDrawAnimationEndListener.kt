/*
 * Handles the end of the card-opening PAG animation by starting background and card box playback
 * and showing the card. What happens next depends on whether the draw is a duplicate: either the
 * user continues drawing, or detail buttons and a close action are set up.
 */
package com.cylazo.task

import androidx.lifecycle.lifecycleScope
import com.cylazo.R
import com.cylazo.model.CardDraw
import com.cylazo.model.CardResource
import com.cylazo.util.PagViewListenerAdapter
import kotlinx.coroutines.launch
import org.libpag.PAGView
import ui.hide
import ui.show

/**
 * 开卡 PAG 动画结束后的处理：展示卡片；重复卡（card_dupe == "1"）显示“继续抽卡”并隐藏详情与分享按钮，
 * 否则设置详情按钮、调整分享按钮布局并显示关闭按钮。
 */
class CardDrawAnimationEndListener(
        val activity: CardDetailActivity, val cardResource: CardResource, val cardDraw: CardDraw
) : PagViewListenerAdapter() {
    override fun onAnimationEnd(view: PAGView?) {
        activity.playBgView(cardResource)
        activity.playCardBoxView(cardResource)
        activity.binding.cardLayout.show()
        if (cardDraw.card_dupe == "1") {
            activity.binding.clickCloseView.setText(activity.getString(R.string.continue_draw))
            activity.binding.showDetailView.hide()
            activity.binding.shareView.hide()
            // The continuation runs in the activity's lifecycle scope, so it is cancelled if the
            // activity is destroyed.
            activity.lifecycleScope.launch {
                activity.continueDrawAnimation(cardResource, cardDraw)
            }
        } else {
            activity.binding.clickCloseView.setText(activity.getString(R.string.click_close))
            activity.binding.showDetailView.setButtons(cardResource.button_left, cardResource.button_middle, cardResource.button_right)
            // Posted rather than run directly because index 2 reads showDetailView's measured
            // width, which is only valid once the buttons just set have been laid out.
            activity.binding.showDetailView.post {
                CardDetailLayoutRunnable(this.activity, 2).run()
            }
            activity.binding.clickCloseView.show()
        }

    }
}
