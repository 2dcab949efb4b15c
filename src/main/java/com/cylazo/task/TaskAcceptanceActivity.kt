/*
 * Plays a quest-completion report as a timed sequence of animations on one screen. setData fills a
 * row for each quest and the monthly box, then walks the rows in order inside a lifecycle
 * coroutine. For each row it animates the progress bar from its old value to its new one, opens a
 * newly finished chest, adds its reward to the coin or draw counter and flies a star toward the
 * monthly counter. totalCount and currentCount are shared between that loop and onBoxAnimationEnd,
 * which raises the counter as each star lands. The sequence ends either with showCard revealing
 * the monthly reward card or with the continue button, and both close the screen.
 */
package com.cylazo.task

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import com.jalvemex.library.R.anim
import anim.growIn
import com.cylazo.R
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.talk.ActivityBindingInitializer
import com.cylazo.ext.loadImage
import com.cylazo.ext.loadImageWithPlaceholder
import com.cylazo.model.CardResource
import com.cylazo.model.QuestUserComplete
import com.cylazo.model.QuestUserCompleteReport
import com.cylazo.util.AppSettings
import app.binding2.TaskAcceptanceBinding
import app.binding2.TaskAcceptanceItemBinding
import util.DensityUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ui.ViewUtils

class TaskAcceptanceActivity : CylaZoBaseActivity() {

    /**
     * Resolved lazily, so the binding is created on its first access from initView or setData.
     */
    val binding by lazy { ActivityBindingInitializer(this, 11).invoke() as TaskAcceptanceBinding }

    companion object {
        const val INITIAL_INDEX: Int = 0
    }
    override fun initView(savedInstanceState: Bundle?) {
        // Both the plain continue button and the one shown under the card reveal simply close the
        // screen.
        binding.continueView.setOnClickListener {
            finish()
        }
        binding.continueCardView.setOnClickListener {
            finish()
        }
        // Queued on the scroll view's message queue, so the runnable runs after initView returns
        // rather than inside it.
        binding.scrollView.post(TaskSetupRunnable(this, 0))
    }

    override fun isWebAlphaActivity(): Boolean = true

    /**
     * Switches from the quest list to the card view and reveals it step by step. Because it
     * suspends, each delay pauses the caller's coroutine and the timings add up: the card grows
     * in, the card animation plays 400 ms later, the share button slides in 600 ms after that if
     * the card has a share link, and the continue button appears 300 ms later.
     */
    private suspend fun showCard(data: QuestUserComplete?) {
        val cardLayout = binding.cardLayout
        val contentLayout = binding.contentLayout
        val textView = binding.cardMessageView
        ViewUtils.hide(contentLayout)
        ViewUtils.show(cardLayout)
        // The card name prefers the translated name, then the plain name, and falls back to an
        // empty string, so the message is still formatted when data or its card is null.
        textView.text = String.format(
            getString(R.string.card_draw_format),
            data?.reward?.card?.translation?.name ?: data?.reward?.card?.name ?: ""
        )
        // With no card, showCard stops after setting the message, and the image, theme and buttons
        // below are all skipped.
        val cardDetail = data?.reward?.card ?: return
        val cardImageView = binding.cardImageView
        cardImageView.loadImageWithPlaceholder(
            cardDetail.image,
            R.mipmap.default_card
        )
        // The theme lookup reports through a callback, and a null resource leaves the current
        // borders untouched.
        CardThemeHolder.getResource(cardDetail.rarity_label) { resource ->
            resource?.let { onCardResource(it) }
        }
        val cardBoxLayout = binding.cardBoxLayout
        growIn(cardBoxLayout)
        delay(400)
        binding.cardAnimationView.playAnimation()
        val shareUrl = cardDetail.share_url
        if (!shareUrl.isNullOrEmpty()) {
            delay(600)
            val shareCardView = binding.shareCardView
            // Checking visibility first keeps the enter animation from replaying on a view that is
            // already shown.
            if (shareCardView.visibility != View.VISIBLE) {
                shareCardView.startAnimation(AnimationUtils.loadAnimation(shareCardView.context, anim.bottom_enter))
                shareCardView.visibility = View.VISIBLE
            }
            binding.shareCardView.setOnClickListener(TaskClickListener(4, this, data))
        }
        delay(300)
        val continueCardView = binding.continueCardView
        if (continueCardView.visibility != View.VISIBLE) {
            continueCardView.startAnimation(AnimationUtils.loadAnimation(continueCardView.context, anim.bottom_enter))
            continueCardView.visibility = View.VISIBLE
        }
    }

    /**
     * Builds and animates the report in a coroutine tied to the activity's lifecycle, so the
     * delays between steps stop if the activity is destroyed. Each call first clears itemsLayout,
     * so rows never pile up across calls.
     */
    fun setData(model: QuestUserCompleteReport) {
        lifecycleScope.launch {
            val itemsLayout = binding.itemsLayout
            itemsLayout.removeAllViews()
            // Star size in pixels, used for both the width and the height of every flying star.
            val dp26 = DensityUtils.dpToPx(this@TaskAcceptanceActivity, 26)
            val items = ArrayList<QuestItemHolder>()
            // This first pass only inflates and fills the rows, so all rows are in place before
            // the second pass animates them one by one.
            model.quests?.forEachIndexed { _, complete ->
                val itemTotal = complete.total_num ?: 0
                val itemFinished = complete.finished_num ?: 0
                val infoView = TaskAcceptanceItemBinding.inflate(
                    LayoutInflater.from(itemsLayout.context),
                    itemsLayout,
                    false
                )
                itemsLayout.addView(infoView.root)
                infoView.boxTitleView.text = complete.title ?: ""
                infoView.percentView.text = "${itemFinished}/${itemTotal}"
                val boxLayout = infoView.boxLayout
                // The box background colour depends on night mode, and the same colour and 13 dp
                // radius are applied to the monthly box below.
                val remindBoxColor = if (AppSettings.isNightMode()) "#303132" else "#F7F8F8"
                val boxRadius = DensityUtils.dpToPx(this@TaskAcceptanceActivity, 13)
                val boxDrawable = GradientDrawable()
                boxDrawable.setColor(Color.parseColor(remindBoxColor))
                boxDrawable.cornerRadius = boxRadius.toFloat()
                boxLayout.background = boxDrawable
                // A quest that is finished and already animated (animation == 1) starts with the
                // open chest. A finished quest that is not yet animated starts closed, and the
                // second pass opens it.
                var isAnimUpdate = false
                if (complete.finished == 1) {
                    isAnimUpdate = complete.animation == 1
                }
                // Difficulties 1 to 3 pick bronze, silver or gold, and any other value leaves the
                // icon as inflated.
                val iconImg = when (complete.difficulty) {
                    1 -> {
                        if (isAnimUpdate) R.mipmap.chest_bronze_open else R.mipmap.chest_bronze
                    }
                    2 -> {
                        if (isAnimUpdate) R.mipmap.chest_silver_open else R.mipmap.chest_silver
                    }
                    3 -> {
                        if (isAnimUpdate) R.mipmap.chest_gold_open else R.mipmap.chest_gold
                    }
                    else -> null
                }
                iconImg?.let { img ->
                    infoView.iconView.setImageResource(img)
                }
                infoView.seekBar.isEnabled = false
                items.add(QuestItemHolder(complete, infoView))
            }
            model.month_quest?.let {
                val monthBoxColor = if (AppSettings.isNightMode()) "#303132" else "#F7F8F8"
                val monthRadius = DensityUtils.dpToPx(this@TaskAcceptanceActivity, 13)
                val monthDrawable = GradientDrawable()
                monthDrawable.setColor(Color.parseColor(monthBoxColor))
                monthDrawable.cornerRadius = monthRadius.toFloat()
                binding.monthLayout.background = monthDrawable
                binding.monthTitleView.text = it.title ?: ""
                // currentCount starts at the count before this report's gains. For example,
                // finished 7 with variation 2 gives 5, shown as "5/10" for a total of 10, and
                // stars landing later raise it back toward 7.
                totalCount = it.total_num ?: 0
                currentCount = (it.finished_num ?: 0) - (it.variation_num ?: 0)
                // The shown count is capped at the total, so 12 of 10 is displayed as "10/10".
                binding.monthPercentView.text =
                    "${if (currentCount < totalCount) currentCount else totalCount}/${totalCount}"
                binding.monthImageView.loadImageWithPlaceholder(
                    it.reward?.card?.image,
                    R.mipmap.card_bg_default
                )
                binding.cardImageView.loadImageWithPlaceholder(
                    it.reward?.card?.image,
                    R.mipmap.default_card
                )
                CardThemeHolder.getResource(it.reward?.card?.rarity_label) { resource ->
                    resource?.let { onCardResource(it) }
                }
            }
            // launchedCount counts stars when they are sent, while currentCount only rises when
            // each star lands. So with 5 of 10, at most 5 stars fly. With no monthly quest both
            // values are 0, and no star is launched.
            var launchedCount = currentCount
            for (item in items) {
                val complete = item.item
                val infoView = item.itemBinding
                val itemTotal = complete.total_num ?: 0
                val itemFinished = complete.finished_num ?: 0
                val variationNum = complete.variation_num ?: 0
                val seekBar = infoView.seekBar
                // Progress is scaled by 100 so the animator has many integer steps per unit. For
                // example, total 5, finished 3 and variation 1 give a max of 500, animated from
                // 200 to 300 over 300 ms.
                seekBar.max = itemTotal * 100
                seekBar.isEnabled = false
                if (itemTotal > 0) {
                    val start = (itemFinished - variationNum) * 100
                    val end = itemFinished * 100
                    seekBar.progress = start
                    val pHolder = PropertyValuesHolder.ofInt("progress", start, end)
                    val animator = ObjectAnimator.ofPropertyValuesHolder(seekBar, pHolder).apply {
                        duration = 300
                        this.start()
                    }
                    // Only finished quests that are not yet animated get the chest opening, the
                    // reward and the star. The rest wait 300 ms and just show the open chest if
                    // finished.
                    if (complete.finished == 1 && complete.animation != 1) {
                        delay(150)
                        when (complete.difficulty) {
                            1 -> infoView.iconView.setAnimation("svga_json/chest_bronze.json")
                            2 -> infoView.iconView.setAnimation("svga_json/chest_silver.json")
                            3 -> infoView.iconView.setAnimation("svga_json/chest_gold.json")
                        }
                        infoView.iconView.playAnimation()
                        delay(100)
                        val rewardType = complete.reward?.type
                        if (rewardType == "coin") {
                            infoView.boxView.setAnimation("svga_json/chest_coin.json")
                            infoView.boxView.playAnimation()
                            delay(100)
                            // The new value is the counter's current text parsed as an integer,
                            // plus the reward value. Either one counts as 0 if it is not numeric.
                            val coinCount = binding.coinView.getText().toString().toIntOrNull() ?: 0
                            val coinView = binding.coinView
                            val rewardCoins = complete.reward!!.value?.toIntOrNull() ?: 0
                            coinView.setText((coinCount + rewardCoins).toString(), true)
                        } else if (rewardType == "draw_card") {
                            infoView.boxView.setAnimation("svga_json/chest_coupons.json")
                            infoView.boxView.playAnimation()
                            delay(100)
                            val drawCount = binding.drawCounterView.getText().toString().toIntOrNull() ?: 0
                            val drawCounterView = binding.drawCounterView
                            val rewardDraws = complete.reward!!.value?.toIntOrNull() ?: 0
                            drawCounterView.setText((drawCount + rewardDraws).toString(), true)
                        }
                        // A star is only launched while the month counter plus stars already
                        // launched is below its total; once full, no further stars fly.
                        if (launchedCount < totalCount) {
                            launchedCount += 1
                            delay(100)
                            // These are the screen coordinates of the chest box. The star is
                            // centred on the box by offsetting half the size difference, and these
                            // on-screen values are used directly as margins in frameLayout.
                            val location = IntArray(2)
                            infoView.boxView.getLocationOnScreen(location)
                            val starView = ImageView(this@TaskAcceptanceActivity)
                            val params = FrameLayout.LayoutParams(dp26, dp26)
                            params.topMargin = (infoView.boxView.height - dp26) / 2 + location[1]
                            params.marginStart = (infoView.boxView.width - dp26) / 2 + location[0]
                            starView.layoutParams = params
                            starView.setImageResource(R.mipmap.star)
                            binding.frameLayout.addView(starView)
                            val targetLocation = IntArray(2)
                            binding.monthPercentView.getLocationOnScreen(targetLocation)
                            val distanceY = (targetLocation[1] - location[1]).toFloat()
                            val distanceX = (targetLocation[0] - location[0]).toFloat()
                            // Gravity scales with the vertical distance, and the launch velocities
                            // are solved so that after 1.2 s the star has moved exactly distanceX
                            // and distanceY. For example, distanceY = -500 gives gravity -1300 and
                            // velocityY = (-500 + 936) / 1.2 ≈ 363, so the star first dips down
                            // before curving up to the target.
                            val gravity = distanceY * 2.6f
                            // The star flies along a parabola from the chest to the month counter
                            val seconds = 1200L / 1000f
                            val velocityX = (distanceX - 0f) / seconds
                            val velocityY = (distanceY - 0f - 0.5f * gravity * seconds * seconds) / seconds
                            val valueAnimator = ValueAnimator.ofFloat(0f, 1f)
                            valueAnimator.duration = 1200
                            valueAnimator.interpolator = LinearInterpolator()
                            valueAnimator.addUpdateListener { animation ->
                                val time = (animation.animatedValue as Float) * seconds
                                starView.translationX = velocityX * time
                                starView.translationY = velocityY * time + 0.5f * gravity * time * time
                            }
                            valueAnimator.addListener(object : AnimatorListenerAdapter() {
                                override fun onAnimationEnd(animation: Animator) {
                                    // Landing updates the monthly counter and removes the star.
                                    onBoxAnimationEnd(starView)
                                }
                            })
                            valueAnimator.start()
                            // The flight takes 1200 ms but the loop waits only 800 ms, so the next
                            // quest starts before this star lands. Several stars may be in the air
                            // at once, and each landing raises the counter by one.
                            delay(800)
                        } else {
                            delay(300)
                        }
                    } else {
                        delay(300)
                        if (complete.finished == 1) {
                            when (complete.difficulty) {
                                1 -> infoView.iconView.setImageResource(R.mipmap.chest_bronze_open)
                                2 -> infoView.iconView.setImageResource(R.mipmap.chest_silver_open)
                                3 -> infoView.iconView.setImageResource(R.mipmap.chest_gold_open)
                            }
                        }
                    }
                }
            }
            // The monthly card is revealed only when the monthly quest is finished, not yet
            // animated and has a reward card. In that case the card view's own continue button is
            // shown instead of this one.
            val monthQuest = model.month_quest
            if (monthQuest != null && monthQuest.finished == 1 && monthQuest.animation != 1 &&
                monthQuest.reward?.card != null
            ) {
                delay(400)
                showCard(model.month_quest)
                return@launch
            }
            binding.continueView.let {
                if (it.visibility != View.VISIBLE) {
                    it.startAnimation(AnimationUtils.loadAnimation(it.context, anim.bottom_enter))
                    it.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Monthly counter state shared between setData and onBoxAnimationEnd. Both values stay 0 until
     * a monthly quest is set.
     */
    var totalCount: Int = 0
    var currentCount: Int = 0

    /**
     * Applies the card border image for its rarity to both the monthly box and the revealed card.
     */
    fun onCardResource(data: CardResource) {
        binding.monthBoxImageView.loadImage(data.border_image, 0, 0)
        binding.cardBoxView.loadImage(data.border_image, 0, 0)
    }

    /**
     * Called once for each star. It raises currentCount by one, redraws the capped counter and
     * detaches the star from frameLayout.
     */
    fun onBoxAnimationEnd(imageView: ImageView) {
        currentCount += 1
        binding.monthPercentView.text = "${if (currentCount < totalCount) currentCount else totalCount}/${totalCount}"
        binding.frameLayout.removeView(imageView)
    }
}
