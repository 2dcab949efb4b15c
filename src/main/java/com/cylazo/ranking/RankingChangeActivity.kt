/*
 * Shows the result of a ranking update: it compares the user's previous and current 1-based ranks
 * stored in RankingHelper, shows the user's zone and a countdown until the cycle expires, and
 * builds one row for each ranked user. The user's own row is first placed at its old position and
 * then animated into its new one. All coroutines run in a MainScope that is cancelled in
 * onDestroy. RankingHelper.lastIndex is overwritten during setup, so a second visit shows no move
 * unless currentIndex has changed in between.
 */
package com.cylazo.ranking

import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import com.cylazo.me.UserDataActivity
import ui.ViewUtils
import com.cylazo.R
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.me.ActivityBindingInflater
import com.cylazo.ext.loadImage
import com.cylazo.ext.loadAvatar as loadUserAvatar
import com.cylazo.main.util.UserSync
import com.cylazo.model.RankingUserInfoModel
import com.cylazo.util.AppSettings
import app.binding2.AdapterRankingItemV2Binding
import app.binding2.RankingChangeBinding
import java.util.Locale
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ui.hide
import ui.makeInvisible
import app.ui3.setTextColorRes
import ui.show

class RankingChangeActivity : CylaZoBaseActivity(), CoroutineScope {

    companion object {

        const val ZERO = 0

    }

    /**
     * Delegates to the MainScope below, so each launch in this activity runs on the main thread
     * and stops when onDestroy cancels it.
     */
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    val scope = MainScope()

    val binding by lazy { ActivityBindingInflater(this, 17).invoke() as RankingChangeBinding }
    var userInfo: RankingUserInfoModel? = null
    var previousIndex = ZERO
    var myIndex = ZERO

    /**
     * Seconds left in the ranking cycle, or -1 when no expiry is known.
     */
    var countdown = -1

    override fun isWebAlphaActivity(): Boolean {
        return !AppSettings.isNightMode()
    }

    override fun onDestroy() {
        super.onDestroy()
        cancel()
    }

    /**
     * Builds one row without attaching it. Indexes 0 to 2 show medal images, and any later index
     * shows index + 1 as a number, so index 7 reads "8". The super-member badge (is_chao) takes
     * precedence over the VIP badge.
     */
    fun createItemView(index: Int, model: RankingUserInfoModel): LinearLayout {
        val contentBinding = AdapterRankingItemV2Binding.inflate(LayoutInflater.from(binding.contentLayout.context), binding.contentLayout, false)
        when (index) {
            0 -> {
                contentBinding.levelNum.hide()
                contentBinding.levelImg.show()
                contentBinding.levelImg.setImageResource(R.mipmap.ranking_1)
            }
            1 -> {
                contentBinding.levelNum.hide()
                contentBinding.levelImg.show()
                contentBinding.levelImg.setImageResource(R.mipmap.ranking_2)
            }
            2 -> {
                contentBinding.levelNum.hide()
                contentBinding.levelImg.show()
                contentBinding.levelImg.setImageResource(R.mipmap.ranking_3)
            }
            else -> {
                contentBinding.levelNum.show()
                contentBinding.levelNum.text = "${index + 1}"
                contentBinding.levelImg.hide()
                contentBinding.levelNum.typeface = Typeface.createFromAsset(assets, "fonts/RankingNum.ttf")
                contentBinding.levelNum.setTextColorRes(R.color.dy_txt_ranking_num)
            }
        }
        contentBinding.name.text = model.user?.nickname
        contentBinding.avatar.loadUserAvatar(model.user?.avatar)
        if (model.user?.nationality_image.isNullOrEmpty()) {
            contentBinding.nationality.hide()
        } else {
            contentBinding.nationality.show()
            contentBinding.nationality.loadImage(model.user?.nationality_image)
        }
        contentBinding.expNum.text = model.exp
        contentBinding.expIcon.setImageResource(R.mipmap.icon_ranking_exp)
        contentBinding.root.setOnClickListener {
            ViewUtils.openActivity(this, "tid", model.uid.toString(), UserDataActivity::class.java)
        }
        if (model.user?.is_chao == 1) {
            contentBinding.chaoView.show()
            contentBinding.vip.hide()
        } else if (model.user?.vip == 1) {
            contentBinding.vip.show()
            contentBinding.chaoView.hide()
        } else {
            contentBinding.vip.hide()
            contentBinding.chaoView.hide()
        }
        return contentBinding.root
    }

    /** Runs a tap's [action] (RankingClickListener 1: the continue button's RankingActionCallback). */
    fun runAction(action: () -> Unit) {
        action()
    }

    override fun initView(savedInstanceState: Bundle?) {
        // RankingHelper keeps 1-based ranks, so rank 5 becomes index 4. A lower current rank, or a
        // missing previous rank, gives -1, which selects the "joined" text instead of the
        // "changed" text.
        previousIndex = RankingHelper.lastIndex - 1
        myIndex = RankingHelper.currentIndex - 1
        if (myIndex > previousIndex) {
            previousIndex = -1
        }
        RankingHelper.lastIndex = RankingHelper.currentIndex
        userInfo = RankingHelper.userModel?.user
        val rankingLevelResultModel = RankingHelper.levelsModel
        if (rankingLevelResultModel != null) {
            val zoneList = rankingLevelResultModel.list
            // The text is refreshed once a second. For example, 90061 seconds yields 1 day, 1 hour
            // and 1 minute.
            countdown = rankingLevelResultModel.cycle?.expireAt ?: -1
            if (countdown > 0) {
                launch(Dispatchers.Main) {
                    while (countdown > 0) {
                        binding.levelChangeTime.text = String.format(Locale.ENGLISH, getString(R.string.ranking_format_time), "${countdown / (24 * 3600)}", "${countdown % (24 * 3600) / 3600}", "${countdown % 3600 / 60}")
                        kotlinx.coroutines.delay(1000L)
                        countdown--
                    }
                }
            }
            // Zones with blank ids never match, so a user without a levelId shows no zone image or
            // text.
            val currentZone = zoneList.firstOrNull { (it.id ?: "").isNotBlank() && (userInfo?.levelId?.toString() == it.id) }
            if (currentZone != null) {
                binding.levelIma.loadImage(currentZone.largeImage)
                binding.levelChangeDes.text = String.format(getString(if (previousIndex < 0) R.string.ranking_format_level_join else R.string.ranking_format_level_change), currentZone.name)
            }
        }
        val rankingResultModel = RankingHelper.usersModel
        if (rankingResultModel != null) {
            val userList = rankingResultModel.list
            var itemView: View? = null
            // The user's own row is built but held back. All other rows are added in order, so
            // each one sits one slot below its new rank until the animation plays.
            userList.forEachIndexed { index, rankingUserInfoModel ->
                if (index == myIndex) {
                    itemView = createItemView(index, rankingUserInfoModel)
                    itemView?.setBackgroundColor(Color.parseColor(if (AppSettings.isNightMode()) "#303132" else "#EFFBFF"))
                } else {
                    binding.contentLayout.addView(createItemView(index, rankingUserInfoModel))
                }
            }
            val userView = itemView
            if (userView != null) {
                // The held row is inserted at its old index. If that index is out of range, the
                // row is appended instead, and previousIndex is set to the last index so that the
                // loop at 230 still covers the rows between.
                if (previousIndex >= 0 && previousIndex < userList.size) {
                    binding.contentLayout.addView(userView, previousIndex)
                } else {
                    previousIndex = userList.size - 1
                    binding.contentLayout.addView(userView)
                }
                // The list stays hidden until it has been scrolled to the old position, so no jump
                // is visible.
                binding.itemScroll.makeInvisible()
                launch(Dispatchers.Main) {
                    // The wait lets the rows be laid out before their top and height are read.
                    kotlinx.coroutines.delay(100L)
                    val viewTop = userView.top
                    val previousY = viewTop - binding.itemScroll.height / 2 + userView.height / 2
                    binding.itemScroll.scrollTo(0, previousY)
                    binding.itemScroll.show()
                    // The child currently at myIndex holds the slot that the user's row moves
                    // into, and its top becomes the target scroll offset.
                    val currentY = binding.contentLayout.getChildAt(myIndex).top - binding.itemScroll.height / 2 + userView.height / 2
                    kotlinx.coroutines.delay(1000L)
                    // Half a second is allowed for each row height moved, clamped to 1000–1500 ms.
                    // For example, a move of two 100-px rows gives 1000 ms, and a move of five
                    // rows gives 2500 ms, which is capped at 1500.
                    var duration = ((previousY - currentY) * 500 / userView.height).toLong()
                    if (duration > 1500) {
                        duration = 1500
                    }
                    if (duration < 1000) {
                        duration = 1000
                    }
                    // The user's row is moved up by translation only. Its layout position stays at
                    // previousIndex while the scroll view follows it.
                    ValueAnimator.ofInt(previousY, currentY).apply {
                        this.duration = duration
                        interpolator = AccelerateDecelerateInterpolator()
                        addUpdateListener {
                            val animatedValue = it.animatedValue as Int
                            userView.translationY = (animatedValue - previousY).toFloat()
                            binding.itemScroll.scrollTo(0, animatedValue)
                        }
                        start()
                    }
                    val list = arrayListOf<View>()
                    // These are the rows between the new and old index. For example, moving from
                    // index 4 to index 1 shifts children 1 to 3, each down by one row height, so
                    // the rows appear to swap.
                    for (i in myIndex until previousIndex) {
                        list.add(binding.contentLayout.getChildAt(i))
                    }
                    ValueAnimator.ofInt(0, userView.height).apply {
                        this.duration = duration
                        interpolator = AccelerateDecelerateInterpolator()
                        addUpdateListener {
                            val translationY = (it.animatedValue as Int).toFloat()
                            list.forEach { v ->
                                v.translationY = translationY
                            }
                        }
                        start()
                    }
                    // The continue button appears only after the animations plus half a second.
                    // The visibility check stops the entry animation from being replayed.
                    kotlinx.coroutines.delay(duration + 500)
                    val continueView = binding.continueView
                    if (continueView.visibility != View.VISIBLE) {
                        continueView.animation = AnimationUtils.loadAnimation(continueView.context, com.jalvemex.library.R.anim.bottom_enter)
                        continueView.show()
                    }
                }
            }
        }
        // Continue and back both leave the screen.
        binding.continueView.setOnClickListener { onBackPressed() }
        UserSync.withUser { }
    }
}
