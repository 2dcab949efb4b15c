/*
 * Handles taps on the middle encourage screen, with the branch fixed by type at construction. Type
 * 0 opens the treasure box: if a chao introduction exists, it shows the flying chao and starts a
 * coroutine that steps through its items. Otherwise it blurs a snapshot of layout2 as the medal
 * backdrop, fills in coin, experience and coupon text, and plays the box-open animation. Types 1
 * to 4 forward a chao tap, close the screen, open the VIP route, or close with an event, and every
 * other type opens the share screen.
 */
package com.cylazo.encourage

import android.graphics.Bitmap
import android.view.View
import androidx.datastore.preferences.AnalyticsTracker
import anim.ActionWrapper
import com.airbnb.lottie.LottieAnimationView
import com.android.billingclient.api.ProductDetails
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.cylazo.ext.routeUriDefaultFrom
import com.cylazo.lottery.LotteryShareActivity
import com.cylazo.util.BillingClientUtil
import com.cylazo.util.getPriceAmount
import com.cylazo.util.getPriceCurrency
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import jp.wasabeef.glide.transformations.BlurTransformation
import ui.makeInvisible as invisible
import ui.openActivity
import com.cylazo.ext.startActivityWithExtra as openActivity
import com.cylazo.ext.startActivityWithBundle as openActivity
import ui.show as visible

class MiddleActivityClickListener(
    val activity: EncourageMiddleActivity,
    val type: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            // 第一阶段点击 打开卡片
            0 -> {
                AnalyticsTracker.logEvent(activity, "achieveTodayGoalWinTreasureChest_click")
                // 关闭手部动画
                val boxSVGA = activity.middleBinding().boxSVGA
                // Cancelling both animations and removing the box's click listener keeps a second
                // tap from running this branch again.
                boxSVGA.cancelAnimation()
                activity.middleBinding().handSVGA.cancelAnimation()
                activity.middleBinding().handSVGA.invisible()
                activity.middleBinding().boxSVGA.setOnClickListener(null)
                // 展示朝坨坨
                val chaoIntro = activity.chaoIntro
                if (chaoIntro != null) {
                    activity.middleBinding().boxLayout.invisible()
                    activity.middleBinding().shareIcon.invisible()
                    activity.middleBinding().medalAlphaBg.invisible()
                    activity.middleBinding().medalLayout.visible()
                    // 打开宝箱，宝箱翻上去
                    activity.middleBinding().medalSVGA.setAnimation("svga_json/box_open.json")
                    activity.middleBinding().medalSVGA.playAnimation()

                    // With no items the box-open animation still plays, but the chao layout stays
                    // hidden and no stepping coroutine starts.
                    if (chaoIntro.items.isNullOrEmpty()) return
                    activity.middleBinding().chaoLayout.visible()

                    activity.middleBinding().chaoFullAnimationView.setAnimation("svga_json/chao_fly.json")
                    activity.middleBinding().chaoFullAnimationView.playAnimation()
                    // These holders are handed to beginShowChaoBlock as mutable shared state;
                    // ChaoStepListener takes the same three types as its done flag, index and
                    // per-step views.
                    val viewMap =  hashMapOf<Int, LottieAnimationView>()
                    var indexRef = Ref.IntRef()
                    var doneFlag = Ref.BooleanRef()
                    // 循环动画展示
                    activity.launch(
                        block = activity.beginShowChaoBlock(
                            chaoIntro,
                            doneFlag,
                            indexRef,
                            viewMap
                        )
                    )
                } else {
                    // The wrapped action of type 0 logs the reward event and launches
                    // beginShowMedalAnim on the main dispatcher; ActionWrapper decides when it
                    // runs.
                    activity.middleBinding().medalSVGA.addAnimatorListener(ActionWrapper(0, MiddleActivityAction(activity, 0)))

                    // Caching is turned on and built only for this snapshot and is destroyed and
                    // turned off just after, so layout2 is not left caching.
                    activity.middleBinding().layout2.isDrawingCacheEnabled = true
                    activity.middleBinding().layout2.buildDrawingCache()
                    // Glide loads a bitmap cut from this cache at layout2's width and height into
                    // medalBg, blurred with BlurTransformation(5, 25).
                    val bitmap = activity.middleBinding().layout2.getDrawingCache();
                    // 将bitmap模糊化
                    Glide.with(activity)
                        .load(Bitmap.createBitmap(bitmap, 0, 0, activity.middleBinding().layout2.width, activity.middleBinding().layout2.height))
                        .apply(RequestOptions.bitmapTransform(BlurTransformation(5, 25)))
                        .into(activity.middleBinding().medalBg)
                    activity.middleBinding().layout2.destroyDrawingCache()
                    activity.middleBinding().layout2.isDrawingCacheEnabled = false

                    // A null bean or list skips all reward text; get throws if selectedIndex is
                    // outside the list.
                    activity.encourageBean?.list?.get(activity.selectedIndex)?.let {
                        // A missing coin or exp value shows as +0.
                        activity.middleBinding().medalGiftNumber.text = "+${it.data?.coin ?: 0}"
                        activity.middleBinding().medalGiftExpNumber.text = "+${it.data?.exp ?: 0}"
                        // The discount text starts blank, so a missing coupon leaves it empty.
                        activity.middleBinding().medalDiscountPrice.text = ""
                        it.data?.coupon?.let { coupon ->
                            //获取库存价格
                            val productMap = BillingClientUtil.productCache
                            val productDetailOrg =
                                productMap[coupon.product?.google_pid] as ProductDetails?
                            val productDetailChange =
                                productMap[coupon.discountProduct?.google_pid] as ProductDetails?
                            if (productDetailOrg != null && productDetailChange != null) {
                                val unit = productDetailOrg.getPriceCurrency()
                                // A missing price reads as 0.0, so a missing discounted price
                                // shows the whole original price as the saving.
                                val priceOrg = productDetailOrg.getPriceAmount(coupon.product?.google_pid ?: "")  ?: 0.0
                                val priceChange = productDetailChange.getPriceAmount(coupon.discountProduct?.google_pid ?: "") ?: 0.0

                                // The unit comes from the original product only; for example, unit
                                // USD with prices 10.0 and 4.0 shows "USD 6.0", an unrounded
                                // Double.
                                activity.middleBinding().medalDiscountPrice.text = "${unit} ${priceOrg - priceChange}"
                            } else {
                                activity.middleBinding().medalDiscountPrice.text = "CNY ${coupon.amount}"
                            }

                            // 显示时间
                            val leftLong = Ref.IntRef()
                            // A null left counts as 0, which still starts the countdown block;
                            // only a negative value clears the discount text. The IntRef lets
                            // initMedalLayoutDateBlock hold and change the remaining value.
                            leftLong.element = coupon.left?: 0
                            // A tap on the discount area leads to branch 3 of this class.
                            activity.middleBinding().medalDiscountLayout.setOnClickListener(MiddleActivityClickListener(activity, 3))
                            if (leftLong.element >= 0) {
                                activity.launch(
                                    Dispatchers.Main,
                                    block = activity.initMedalLayoutDateBlock(leftLong),
                                )
                            } else {
                                activity.middleBinding().medalDiscountPrice.text = ""
                            }
                        } // end coupon let
                    } // end encour list let

                    // medalLayout is shown and the open animation plays even when there is no
                    // bean, entry or coupon.
                    activity.middleBinding().medalLayout.visible()
                    activity.middleBinding().medalSVGA.setAnimation("svga_json/encourage_box_open.json")
                    activity.middleBinding().medalSVGA.playAnimation()
                }
            }
            // 点击坨坨
            1 -> {
                activity.handleChaoClick(view)
            }
            // 点击继续
            2 -> {
                AnalyticsTracker.logEvent(activity, "noneStreakAdvanceNotice_click_continue")
                activity.closeEncourage()
            }
            // 点击折扣礼包
            3 -> {
                AnalyticsTracker.logEvent(activity, "treasureChestRewards_haveDiscount_useNow")
                // Both label arguments pass the same treasure-coupon string.
                routeUriDefaultFrom(
                    "cylazo://vip",
                    activity,
                    "宝箱优惠券",
                    "宝箱优惠券"
                )
            }
            // 点击继续
            4 -> {
                // Here the screen closes before the event is logged, while branch 2 logs first.
                activity.closeEncourage()
                AnalyticsTracker.logEvent(activity, "treasureChestRewards_click_continue")
            }
            // 点击分享
            else -> {
                // Every type outside 0 to 4 lands here; shareFlag is set on the activity before
                // LotteryShareActivity opens.
                activity.shareFlag = true
                activity.openActivity(LotteryShareActivity::class.java, false)
            }
        }
    }
}
