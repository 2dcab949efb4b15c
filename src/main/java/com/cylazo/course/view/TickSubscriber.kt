/*
 * Runs one step of a periodic job for each emitted value, with type choosing which target is cast
 * and driven. The steps redraw bubbles, advance a timer's angle, call registered fragment
 * listeners and re-init a talk room. Others place the next waiting user on an animated radar path
 * or count down three different screens to their end action. Counters live on the targets, so only
 * their fields carry state between ticks. A target of the wrong class for its type makes the cast
 * throw.
 */
package com.cylazo.course.view

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.PathMeasure
import android.view.LayoutInflater
import android.widget.RelativeLayout
import app.binding2.TalkRadarUserBinding
import anim.ActionWrapper
import app.anim.AnimationUpdateHandler as RadarUpdateListener
import com.cylazo.main.fragment.MainV2Fragment
import com.cylazo.me.vip.VipActionActivity
import com.cylazo.setting.DelAccountActivity
import com.cylazo.talk.TalkRoomBaseActivity
import com.cylazo.talk.util.TalkClickListener
import com.cylazo.talk.view.TalkRadarView
import com.cylazo.talk.view.TalkResultView
import com.cylazo.util.SilentSubscriber
import com.cylazo.ext.formatDuration
import com.cylazo.ext.loadImage
import com.cylazo.ext.loadAvatar as loadUserAvatar
import app.ui.click.ClickDispatcher
import ui.hide
import ui.makeInvisible as invisible
import ui.show
import util.DensityUtils

class TickSubscriber(private val target: Any, private val type: Int) : SilentSubscriber() {
    override fun onNext(t: Any?) {
        when (type) {
            // 0: BubbleView — update all bubbles
            0 -> BubbleView::class.java.cast(target)!!.let { v ->
                v.popList.forEach { it.update() }
                // Each bubble updates its own state first, then a single invalidate redraws them
                // all.
                v.invalidate()
            }
            // 1: TimerView — advance countdown animation
            1 -> TimerView::class.java.cast(target)!!.let { v ->
                if (!v.finished && !v.paused) {
                    // Elapsed grows by 200 each tick and the angle is its share of duration scaled
                    // to 360.
                    v.elapsed += 200
                    v.angle = v.elapsed / v.duration * 360L
                    v.invalidate()
                    // Completion fires once, because finished is set before the listener runs and
                    // blocks later ticks.
                    if (v.elapsed >= v.duration) {
                        v.finished = true
                        v.completeListener?.onComplete()
                    }
                }
            }
            // 2: MainV2Fragment — invoke all registered listeners each tick
            2 -> MainV2Fragment::class.java.cast(target)!!.let { v ->
                v.listeners.forEach { it.invoke() }
            }
            // 3: TalkRoomBaseActivity — call initView
            3 -> TalkRoomBaseActivity::class.java.cast(target)!!.initView()
            // 4: TalkRadarView — add and animate the next waiting user on the radar
            4 -> TalkRadarView::class.java.cast(target)!!.let { v ->
                val result = v.users
                // Only the first user not yet running is handled per tick, so users enter the
                // radar one at a time.
                if (result.isNotEmpty()) {
                    val spareViews = v.spareViews
                    result.firstOrNull { !it.isRun }?.let { item ->
                        if (!item.uid.isNullOrEmpty()) v.hasUid = true
                        // Once any user with a uid has been seen, hasUid stays true and later
                        // users without a uid are removed instead of shown.
                        if (!v.hasUid || !item.uid.isNullOrEmpty()) {
                            item.isRun = true
                            // Rings are chosen from colors in round-robin order, and index grows
                            // with every placed user, e.g. 3 entries and index 4 give colors[1].
                            val pos = v.colors[v.index % v.colors.size].also { v.index++ }
                            val pathMeasure = PathMeasure(v.paths[pos], false)
                            val animator = ValueAnimator.ofFloat(0f, pathMeasure.length)
                            // Reuses a spare binding when one exists, otherwise inflates a new
                            // one.
                            val binding = spareViews.let { views ->
                                if (views.isNotEmpty()) {
                                    val b = views[0]
                                    views.remove(b)
                                    b
                                } else {
                                    TalkRadarUserBinding.inflate(LayoutInflater.from(v.context))
                                }
                            }
                            // A user with an emptyColor is drawn as a solid round placeholder with
                            // no avatar or nationality image.
                            if (item.emptyColor.isNullOrEmpty()) {
                                binding.root.background = null
                                binding.talkRadarUserAvatar.show()
                                binding.talkRadarUserAvatar.loadUserAvatar(item.avatar)
                                if (item.nationality_image.isNullOrEmpty()) {
                                    binding.talkRadarUserNationality.hide()
                                } else {
                                    binding.talkRadarUserNationality.loadImage(item.nationality_image, 0, 0)
                                    binding.talkRadarUserNationality.show()
                                }
                            } else {
                                binding.root.background = com.huawei.hms.adapter.PrefsHelper.createDrawable(item.emptyColor, "color").apply {
                                    setColor(Color.parseColor(item.emptyColor))
                                    cornerRadius = 500f
                                }
                                binding.talkRadarUserAvatar.invisible()
                                binding.talkRadarUserNationality.hide()
                            }
                            binding.talkRadarUserAvatar.setOnClickListener(TalkClickListener(10, item, v))
                            val dpToPx = DensityUtils.dpToPx(v.context, 30)
                            v.addView(binding.root, RelativeLayout.LayoutParams(-2, -2).apply {
                                // The top margin steps by ringSpacing per ring, e.g. spacing 40
                                // and pos 3 give 120; the left margin starts the view 30 dp off
                                // the left edge.
                                topMargin = (v.ringSpacing * pos - 0).toInt()
                                leftMargin = -dpToPx
                            })
                            val floats = FloatArray(2)
                            animator.addUpdateListener(RadarUpdateListener(pathMeasure, floats, binding, dpToPx))
                            // Ring 3 takes 15000 ms and ring 5 takes 7000 ms; any ring not listed
                            // takes 8000 ms.
                            val duration = when (pos) {
                                1 -> 9000L
                                2 -> 9000L
                                3 -> 15000L
                                4 -> 11000L
                                5 -> 7000L
                                else -> 8000L
                            }
                            val scaleXAnim = ObjectAnimator.ofFloat(binding.root, "scaleX", 0.9f, 1.4f)
                            val scaleYAnim = ObjectAnimator.ofFloat(binding.root, "scaleY", 0.9f, 1.4f)
                            AnimatorSet().apply {
                                // The path animation and both scales play together over one
                                // duration, so the view grows from 0.9 to 1.4 while it travels its
                                // ring path.
                                addListener(ActionWrapper(0, androidx.compose.runtime.n_2(v, 23, item, binding)))
                                play(animator).with(scaleXAnim).with(scaleYAnim)
                                setDuration(duration)
                                start()
                            }
                        } else {
                            result.remove(item)
                        }
                    }
                }
            }
            // 5: TalkResultView — count-down timer with time-limit check
            5 -> TalkResultView::class.java.cast(target)!!.let { v ->
                if (v.loaded && !v.visitor) {
                    // Counts down through zero: timeLimit 2 shows 2, 1 and 0 over three ticks, and
                    // the fourth tick resets and stops.
                    if (v.timeLimit >= 0) {
                        v.updateTime(v.timeLimit)
                        v.timeLimit--
                    } else {
                        // Clearing loaded keeps any tick that arrives before the unsubscribe from
                        // acting again.
                        v.loaded = false
                        v.listener?.reset()
                        v.timerSubscription?.unsubscribe()
                    }
                }
            }
            // 6: VipActionActivity — decrement time-left display
            6 -> VipActionActivity::class.java.cast(target)!!.let { act ->
                if (act.buy!!.time_left >= 0) {
                    // Same count-down pattern as above; buy must be non-null or the !! throws.
                    act.binding.timeLeftView.text = formatDuration(act.buy!!.time_left)
                    act.buy!!.time_left--
                } else {
                    act.onCountdownEnd()
                }
            }
            // else (7): DelAccountActivity — count-down for account deletion button
            else -> DelAccountActivity::class.java.cast(target)!!.let { act ->
                val countdownText by act.lazyText
                // Ticks are ignored while isCounting is false.
                if (act.isCounting) {
                    if (act.countdown >= 0) {
                        // Shows the lazy text with the remaining count in brackets, e.g. countdown
                        // 5 gives the text followed by (5).
                        act.binding.delAccountBtn.text = "$countdownText(${act.countdown})"
                        act.countdown--
                    } else {
                        // Once the count drops below zero, this subscriber stops itself and then
                        // restores the plain label, full opacity and a click handler.
                        unsubscribe()
                        act.binding.delAccountBtn.text = countdownText
                        act.binding.delAccountBtn.setTextColor(Color.parseColor("#F8707A"))
                        act.binding.delAccountBtn.alpha = 1f
                        act.binding.delAccountBtn.setOnClickListener(ClickDispatcher(act, 9))
                    }
                }
            }
        }
    }
}
