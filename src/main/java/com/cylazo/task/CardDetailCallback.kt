/*
 * Handles the results of card-screen network requests for a CardDetailActivity, choosing the
 * branch by the actionType given at construction. success casts the result to the type its branch
 * expects, then writes it into the activity's state and views: a card-type picker (0), a draw
 * result (1 and 2, where 2 also posts UpdateCardHome), a card's details (3) or the card home page
 * (4). Branch 4 starts a prize-records request with a new callback of type 5, and that list result
 * lands in the else branch, which fills the flipper. end dismisses the activity's loading dialog
 * for types 0 to 4 and calls the base class for every other type.
 */
package com.cylazo.task

import app.adapter.LambdaBindingAdapter
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import app.binding2.StarCardTypeBinding as ItemCardTypeBinding
import app.binding2.StardustGuideDialogBinding
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.cylazo.R
import com.cylazo.api.ApiClient
import com.cylazo.api.HttpCallBack
import com.cylazo.base.App
import com.cylazo.course.view.BarIconLayoutListener
import com.cylazo.event.UpdateCardHome
import com.cylazo.ext.loadImage
import com.cylazo.ext.postEvent
import com.cylazo.model.CardDetail
import com.cylazo.model.CardDraw
import com.cylazo.model.CardHome
import com.cylazo.model.CardStardustCardType
import com.cylazo.talk.fragment.TalkFragmentDataHandler
import com.cylazo.util.AppSettings as AppPrefs
import com.cylazo.util.CloseDialogClickListener
import com.cylazo.util.DialogUtil
import ui.hide as gone
import app.ui3.setHtmlText as setHtml
import app.ui3.setTextOrHide as showText
import ui.show as visible
import util.dpToPx

/**
 * The actionType must match the request this callback is attached to, because every branch of
 * success casts result without a check, and a mismatch throws ClassCastException.
 */
class CardDetailCallback(val activity: CardDetailActivity, val actionType: Int) : HttpCallBack<Any>() {
    /**
     * Types 0 to 4 each close the activity's loading dialog, while the chained prize-records call
     * (type 5) goes to super.end() instead.
     */
    override fun end() {
        when (actionType) {
            0 -> {
                activity.dismissLoadingDialog()
            }
            1 -> {
                activity.dismissLoadingDialog()
            }
            2 -> {
                activity.dismissLoadingDialog()
            }
            3 -> {
                activity.dismissLoadingDialog()
            }
            4 -> {
                activity.dismissLoadingDialog()
            }
            else -> super.end()
        }
    }

    override fun success(result: Any) {
        when (actionType) {
            0 -> {
                val data = result as CardStardustCardType
                val stardustId = activity.stardustId.value

                // The share listener is detached from the animation view before the type picker
                // appears.
                activity.binding.cardPAGView.removeListener(activity.shareListener.value)
                activity.binding.starCardTypeLayout.visible()

                // Items are laid out in rows that wrap and are centred, so a short last row stays
                // in the middle.
                val layoutManager = FlexboxLayoutManager(activity, 0)
                layoutManager.flexDirection = FlexDirection.ROW
                layoutManager.flexWrap = FlexWrap.WRAP
                layoutManager.justifyContent = JustifyContent.CENTER
                activity.binding.cardTypeRecyclerView.layoutManager = layoutManager
                // The selected-item background is built once here with a 9 dp corner radius and
                // passed to TalkFragmentDataHandler together with the current stardustId.
                val radius = activity.dpToPx(9)
                val selectBgDrawable = GradientDrawable()
                selectBgDrawable.setColor(Color.parseColor("#B3000000"))
                selectBgDrawable.cornerRadius = radius.toFloat()
                val typeBinder = TalkFragmentDataHandler(selectBgDrawable, 1, activity, stardustId)
                val adapter = LambdaBindingAdapter(ItemCardTypeBinding::inflate, { b, item -> typeBinder(b, item) }) {}
                activity.binding.cardTypeRecyclerView.adapter = adapter

                // A null item list leaves the newly attached adapter empty.
                data.items?.let {
                    adapter.replaceItems(it)
                }
            }
            1 -> {
                val data = result as CardDraw
                activity.showDrawResult(data)
            }
            2 -> {
                val data = result as CardDraw
                // Only type 2 posts UpdateCardHome before showing the result, and type 1 shows the
                // same CardDraw without posting.
                activity.postEvent(UpdateCardHome())
                activity.showDrawResult(data)
            }
            3 -> {
                val data = result as CardDetail
                // The card is stored on the activity before showCardInfo is called, and the chat
                // button (CardDetailClickListener type 8) also reads its card_id from this field.
                activity.card = data
                activity.showCardInfo()
            }
            4 -> {
                val data = result as CardHome
                activity.home = data
                activity.binding.topTitleView.showText(data.title)
                activity.binding.backView.visible()
                activity.binding.tipsView.visible()
                activity.binding.cardDrawBottomLayout.visible()
                activity.binding.bottomProgressLayout.visible()
                activity.binding.flipperView.visible()
                activity.binding.cardCollectLayout.visible()
                activity.binding.starShopLayoutView.visible()
                activity.binding.cardPAGView.setPath("assets://pag/card_draw_loop.pag")
                activity.binding.cardPAGView.setRepeatCount(0)
                activity.binding.cardPAGView.play()
                activity.binding.cardPAGView.visible()
                // A null counter counts as zero, so the draw button background is enabled only
                // when the counter is at least 1, and the coupon text then shows "0".
                val hasCounter = (data.counter ?: 0) > 0
                activity.binding.cardDrawView.bgEnable(hasCounter)
                val name = activity.getString(R.string.lottery)
                activity.binding.cardDrawView.setText(name, CardActionFunction(1, activity, data))
                activity.binding.cardCouponsView.text = (data.counter ?: 0).toString()

                // This is a chained request: a new callback of type 5 fetches prize records, and
                // its list result reaches the else branch below. The params are signed, then
                // logged, then subscribed, in that order.
                val callBack = CardDetailCallback(activity, 5)
                val params = ApiClient.buildAuthParams(true)
                callBack.api = "/v1/card/home/prize-records"
                ApiClient.signParams(params)
                callBack.setParamsLog(params)
                ApiClient.subscribeObservable(callBack, ApiClient.getApiInterface().getCardPrizeRecords(params))

                val startColor = Color.parseColor("#FFD181")
                val endColor = Color.parseColor("#10174B")
                val collectBgDrawable = AppPrefs.createDefaultGradientLayerDrawable(startColor, startColor, endColor, activity.dpToPx(30), activity.dpToPx(1), 8)
                activity.binding.cardCollectView.background = collectBgDrawable
                // Shows owned cards over all cards, e.g. user_card_num 3 and all_card_num 20
                // render as "3/20" with the 3 highlighted.
                activity.binding.cardCollectNumView.setHtml("<font color='#FFEC8B'>${data.user_card_num}</font>/${data.all_card_num}")

                data.remaining_pity?.apply {
                    // Missing content becomes an empty string, so the replacements below still
                    // run.
                    var dataCard = content ?: ""
                    // Every key placeholder in the content, for example "{5}", is swapped for the
                    // same text with its braces removed and wrapped in that key's colour. Keys
                    // with a null key string are skipped.
                    keys?.forEach { item ->
                        val kcontent = item.key ?: return@forEach
                        val color = item.color
                        val keyStr = kcontent.replace("}", "").replace("{", "")
                        val content = "<font color='$color'>$keyStr</font>"
                        dataCard = dataCard.replace(kcontent, content)
                    }
                    activity.binding.bottomTipsView.setHtml(dataCard)
                    val newProgress = progress ?: 0
                    val progressLayout = activity.binding.progressLayout
                    val binding = progressLayout.binding
                    binding.seekBar.max = 10000
                    val oldProgress = binding.seekBar.progress
                    // Progress is treated as a value out of 100 (it is compared with 100 below),
                    // while the bar runs to 10000, so it is scaled by 100 and only the difference
                    // from the bar's current position is kept. For example, newProgress 40 with
                    // the bar at 1500 gives 4000 - 1500 = 2500. Zero or negative progress gives 0.
                    val addProgress = if (newProgress <= 0) 0 else (newProgress * 100 - oldProgress)
                    if (!progressLayout.isLaidOut || progressLayout.isLayoutRequested) {
                        // Animate once the layout has been measured
                        progressLayout.addOnLayoutChangeListener(BarIconLayoutListener(newProgress, progressLayout, oldProgress, addProgress))
                    } else {
                        // Zero empties the bar and moves the icon back by its own x, which brings
                        // it to x 0.
                        if (newProgress == 0) {
                            progressLayout.animateProgress(binding.seekBar, 0, 0)
                            progressLayout.animateViewX(binding.barIcon, -binding.barIcon.x)
                        } else {
                            // This equals newProgress * 100 again, because addProgress was taken
                            // relative to oldProgress.
                            val targetProgress = addProgress + oldProgress
                            progressLayout.animateProgress(binding.seekBar, oldProgress, targetProgress)
                            // Converts the target to a pixel offset from the icon's current x. For
                            // example, a 500 px bar at 4000 of 10000 gives 200, so an icon at x 50
                            // moves by 150. The integer product is divided before the float x is
                            // subtracted, and an offset of zero skips the animation.
                            val targetX = binding.seekBar.measuredWidth * targetProgress / binding.seekBar.max - binding.barIcon.x
                            if (targetX != 0f) {
                                progressLayout.animateViewX(binding.barIcon, targetX)
                            }
                        }
                    }
                    // Exactly 100 reveals the box and starts the progress animation, and any other
                    // value hides both.
                    if (newProgress == 100) {
                        binding.boxView.visible()
                        binding.progressPAGView.visible()
                        binding.progressPAGView.setPath("assets://pag/progress.pag")
                        binding.progressPAGView.setRepeatCount(0)
                        binding.progressPAGView.play()

                    } else {
                        binding.progressPAGView.gone()
                        binding.boxView.gone()
                    }
                }
                data.stardust_guide?.apply {
                    // The scroll area is capped at the screen height minus the top bar, so long
                    // guide text scrolls instead of growing past that height.
                    val height = activity.dialogHeight.value
                    val dialogView = StardustGuideDialogBinding.inflate(LayoutInflater.from(activity), null, false)
                    dialogView.scrollView.setMHeightMax(App.screenHeight - activity.resources.getDimension(R.dimen.top_bar).toInt())
                    val dragBgDrawable = GradientDrawable()
                    dragBgDrawable.setColor(Color.parseColor("#33FFFFFF"))
                    dragBgDrawable.cornerRadius = 100f
                    dialogView.dragView.background = dragBgDrawable
                    dialogView.titleView.text = title ?: ""
                    dialogView.contentView.text = content ?: ""
                    dialogView.imageView.loadImage(image, 0, 0)
                    val dialog = Dialog(activity)
                    // The close icon and the button are both wired to CloseDialogClickListener for
                    // the same dialog, each with its own code.
                    dialogView.closeView.setOnClickListener(CloseDialogClickListener(dialog, 20))
                    dialogView.btnView.setOnClickListener(CloseDialogClickListener(dialog, 21))
                    DialogUtil.setupDialogWindow(activity, dialog, dialogView.root, R.style.anim_bottom, height, 0, 81, true)
                    // A response can arrive after the user has left the screen, and showing a
                    // dialog for a finishing or destroyed activity can fail, so the dialog is
                    // shown only while the activity is still alive.
                    if (!activity.isFinishing && !activity.isDestroyed) {
                        dialog.show()
                    }
                }
            }
            else -> {
                // Any actionType other than 0 to 4 lands here, and the only such callback created
                // in this code is the prize-records one (type 5). The result must be a list.
                val list = result as ArrayList<*>
                val text = activity.getString(R.string.prize_record_format)
                // Each record is inflated from flipper_card_user and formatted with the
                // prize_record_format string, and the flipper then rotates them at an interval of
                // 3000.
                activity.binding.flipperView.setViews(list, R.layout.flipper_card_user, TaskListFunction(0, activity, text))
                activity.binding.flipperView.setFlipInterval(3000)
                activity.binding.flipperView.startFlipping()
            }
        }
    }
}
