/*
 * Shows learners in an endlessly repeating marquee: each adapter position wraps onto the list,
 * loads the learner's avatar and flag images, and hands the audio path to the item's play view.
 * onBindingCreated runs for each new view. It stores the parent context in the shared context
 * field, sets the default background and attaches the play-click tracking. bindItem later reads
 * that field to size the highlight corners while audio plays, and falls back to a radius of 0
 * before any view has been created.
 */
package com.cylazo.course.template.guide.adapter

import android.content.Context
import android.view.ViewGroup
import com.jalvemex.library.binding.BaseBindingAdapter
import ui.hide as gone
import ui.show as visible
import com.cylazo.course.playview.PlayViewParent
import androidx.datastore.preferences.AnalyticsTracker as EventTracker
import com.cylazo.ext.loadCircleImage
import com.cylazo.model.LessonGuideListLearner
import com.cylazo.util.DrawableUtil
import com.cylazo.util.LocalDataUtil
import util.DensityUtils
import app.binding2.MarqueeItemBinding as AdapterLytMarqueeItemBinding

class MarqueeLytAdapter(
    private val learners: List<LessonGuideListLearner>,
    private val showStartEmpty: Boolean = false,
    val source: String
) : BaseBindingAdapter<AdapterLytMarqueeItemBinding, LessonGuideListLearner>(
    AdapterLytMarqueeItemBinding::inflate
) {
    var context: Context? = null

    /**
     * Read once when the adapter is built from the night-mode setting, and reused by
     * onBindingCreated and onStop, so a later theme change only applies to a new adapter.
     */
    private val backgroundColor: String = if (LocalDataUtil.isNightMode()) {
        "#303132"
    } else {
        "#FFFFFF"
    }

    // Endless count so the marquee keeps scrolling; positions wrap around the list
    override fun getItemCount(): Int {
        // Returning zero for an empty list keeps bindItem from computing i % 0.
        if (learners.isEmpty()) {
            return 0
        }
        return Int.MAX_VALUE
    }

    override fun bindItem(binding: AdapterLytMarqueeItemBinding, i: Int) {
        try {
            // Only absolute position 0 shows the leading spacer; later positions that wrap back to
            // the first learner hide it.
            if (showStartEmpty && i == 0) {
                binding.startEmptyView.visible()
            } else {
                binding.startEmptyView.gone()
            }
            // Maps the endless position into the list; with 3 learners, position 7 binds learner 7
            // % 3 = 1.
            val learner = learners[i % learners.size]
            binding.lytMarqueeAvatarView.loadCircleImage(learner.avatar)
            binding.lytMarqueeNationalityView.loadCircleImage(learner.nationality_image)
            // A null audio path becomes an empty path.
            binding.lytMarqueePlayView.mPath = learner.audio ?: ""
            // Replaced on every bind, so a recycled view updates only its current row's
            // background.
            binding.lytMarqueePlayView.playListener =
                object : PlayViewParent.PlayListener {
                    override fun onStart() {
                        // While audio plays, the item gets a fixed tinted fill with 15dp corners,
                        // or square corners if context is still null.
                        binding.lytMarqueeItemView.background =
                            DrawableUtil.shape("#26FEAC2B", context?.run {
                                DensityUtils.dpToPx(this, 15)
                            } ?: 0)
                    }

                    override fun onStop() {
                        // Stopping restores the theme background set in onBindingCreated.
                        binding.lytMarqueeItemView.background =
                            DrawableUtil.shape(backgroundColor, context?.run {
                                DensityUtils.dpToPx(this, 15)
                            } ?: 0)
                    }
                }
            binding.marqueeItemView.clickAction = {
                binding.lytMarqueePlayView.setPlayEnabled()
            }
        } catch (e: Exception) {
            // Any failure while binding is printed and swallowed, which can leave the row partly
            // bound.
            e.printStackTrace()
        }
    }

    override fun onBindingCreated(binding: AdapterLytMarqueeItemBinding, parent: ViewGroup) {
        context = parent.context
        binding.lytMarqueeItemView.background =
            DrawableUtil.shape(backgroundColor, DensityUtils.dpToPx(parent.context, 15))
        binding.lytMarqueePlayView.setCanPlay()
        binding.lytMarqueePlayView.setOnActionListener(object : PlayViewParent.PlayActionListener {
            override fun onPlayClick() {
                context?.let {
                    // The click event is logged only after context has been captured and is tagged
                    // with this adapter's source.
                    EventTracker.logEvent(it, "guide_record_useraudio_click", "source", source)
                }
            }

            override fun onPlayStateChanged(playing: Boolean) {
            }
        })
    }

}
