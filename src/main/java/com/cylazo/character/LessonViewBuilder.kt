/*
 * Rebuilds the column of lesson items laid along a vine view. It clears the container and inflates
 * one item per lesson. Each item shows either development icons or a number, click handler and
 * stars. It is placed at the running offset, centred on the vine's x there, and offset is then
 * advanced. The last active lesson's view gets a follow-up task posted to it.
 */
package com.cylazo.character

import android.graphics.drawable.LayerDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import app.binding2.VocabularyItemBinding
import com.cylazo.R
import com.cylazo.ailesson.view.LessonClickHandler
import com.cylazo.course.view.ActionRunnable
import com.cylazo.ext.loadImage as loadImageSizedDefault
import com.cylazo.model.CharacterLessons
import com.cylazo.model.VocabularyLessons
import com.cylazo.vocabulary.VocabularyMainActivity
import kotlin.jvm.internal.Ref
import ui.hide as gone
import ui.show as visible

/**
 * target and data swap roles: mode 0 takes CharacterLessons and CharacterMainActivity, other modes
 * take VocabularyMainActivity and VocabularyLessons. offset is the caller's running top margin,
 * advanced in place.
 */
class LessonViewBuilder(
    private val target: Any,
    private val data: Any,
    private val itemBackground: LayerDrawable,
    private val itemWidth: Int,
    private val offset: Ref.IntRef,
    private val spacing: Int,
    private val wideStep: Int,
    private val mode: Int
) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                val characterLessons = target as CharacterLessons
                val activity = data as CharacterMainActivity
                var lastTarget: View? = null
                val intro = characterLessons.intro
                if (intro != null) {
                    activity.binding.characterPrimaryView.visible()
                    activity.binding.characterImageView.loadImageSizedDefault(intro.image, R.mipmap.character_first, 4)
                    activity.binding.characterTextView.text = intro.title ?: ""
                } else activity.binding.characterPrimaryView.gone()

                // Removes items from an earlier run so they are not duplicated; offset is not
                // reset, so the caller sets its start before each run.
                activity.binding.itemsLayout.removeAllViews()
                characterLessons.lessons?.map {
                    // Calls the binding's static inflate(LayoutInflater, ViewGroup, boolean) by
                    // reflection; false leaves the view detached, so the addView below is its only
                    // attachment.
                    val lessonBinding =
                        VocabularyItemBinding::class.java.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java
                        ).invoke(null, LayoutInflater.from(activity.binding.itemsLayout.context), activity.binding.itemsLayout, false) as VocabularyItemBinding
                    val lessonView = lessonBinding.root
                    activity.binding.itemsLayout.addView(lessonView)
                    // A lesson under development gets no number, click handler or stars and can't
                    // become lastTarget, yet still takes a place and a step on the vine.
                    if (it.developing == 1) {
                        lessonBinding.itemIconView.visible()
                        lessonBinding.itemDevView.visible()
                    } else {
                        // Each active lesson overwrites lastTarget, so the last active one in list
                        // order receives the posted task.
                        if (it.active == "1") {
                            lastTarget = lessonView
                        }
                        lessonBinding.itemNumView.text = "${it.num}"
                        lessonBinding.itemNumView.background = itemBackground
                        lessonBinding.itemNumView.setOnClickListener(LessonClickHandler(2,it, activity))
                        // Null counts as 0 and the count is taken modulo 4: 5 shows one star, 4
                        // shows none, and since Kotlin's % keeps the sign a negative count matches
                        // no branch.
                        val stars = (it.stars ?: 0) % 4
                        when (stars) {
                            1 -> {
                                lessonBinding.starCenterMinView.visible()
                            }
                            2 -> {
                                lessonBinding.starLeftView.visible()
                                lessonBinding.starRightView.visible()
                            }
                            3 -> {
                                lessonBinding.starLeftView.visible()
                                lessonBinding.starCenterMaxView.visible()
                                lessonBinding.starRightView.visible()
                            }
                        }
                    }

                    val lp = RelativeLayout.LayoutParams(itemWidth, RelativeLayout.LayoutParams.WRAP_CONTENT).apply {
                        topMargin = offset.element
                    }
                    // Subtracting half the width centres the item on the vine: xAtY 300 with
                    // itemWidth 120 gives leftMargin 240.
                    val currentX = activity.binding.vineView.xAtY(offset.element).toInt() - itemWidth / 2
                    lp.leftMargin = currentX
                    lessonView.layoutParams = lp

                    // The step depends on the vine's sideways drift over one spacing: with spacing
                    // 100 and wideStep 150, a move from 240 to 300 adds 100 to offset, from 240 to
                    // 400 adds 150.
                    val nextX = activity.binding.vineView.xAtY(offset.element + spacing).toInt() - itemWidth / 2
                    offset.element += if (Math.abs(nextX - currentX) < spacing) spacing else wideStep
                }
                // Posting queues the task on the view rather than running it now; nothing is
                // posted when no lesson is active.
                lastTarget?.let{target -> target.post(CharacterDelayedTask(1,target,activity))}
            }
            else -> {
                // Same steps as mode 0 but without the intro, labelled with stage, starred from
                // star_count, handler code 16 and ActionRunnable for the active lesson.
                val vocabularyActivity = target as VocabularyMainActivity
                val currentLesson = data as VocabularyLessons
                var lastTarget: View? = null
                vocabularyActivity.binding.itemsLayout.removeAllViews()
                currentLesson.lessons?.map {
                    val lessonBinding =
                        VocabularyItemBinding::class.java.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java
                        ).invoke(null, LayoutInflater.from(vocabularyActivity.binding.itemsLayout.context),
                            vocabularyActivity.binding.itemsLayout, false
                        ) as VocabularyItemBinding
                    val lessonView = lessonBinding.root
                    vocabularyActivity.binding.itemsLayout.addView(lessonView)
                    if (it.developing == 1) {
                        lessonBinding.itemIconView.visible()
                        lessonBinding.itemDevView.visible()
                    } else {
                        if (it.active == "1") {
                            lastTarget = lessonView
                        }
                        lessonBinding.itemNumView.text = "${it.stage}"
                        lessonBinding.itemNumView.background = itemBackground
                        lessonBinding.itemNumView.setOnClickListener(LessonClickHandler(16,it, vocabularyActivity))
                        val stars = (it.star_count ?: 0) % 4
                        when (stars) {
                            1 -> {
                                lessonBinding.starCenterMinView.visible()
                            }
                            2 -> {
                                lessonBinding.starLeftView.visible()
                                lessonBinding.starRightView.visible()
                            }
                            3 -> {
                                lessonBinding.starLeftView.visible()
                                lessonBinding.starCenterMaxView.visible()
                                lessonBinding.starRightView.visible()
                            }
                        }
                    }

                    val lp = RelativeLayout.LayoutParams(itemWidth, RelativeLayout.LayoutParams.WRAP_CONTENT).apply {
                        topMargin = offset.element
                    }
                    val currentX = vocabularyActivity.binding.vineView.xAtY(offset.element).toInt() - itemWidth / 2
                    lp.leftMargin = currentX
                    lessonView.layoutParams = lp

                    val nextX = vocabularyActivity.binding.vineView.xAtY(offset.element + spacing).toInt() - itemWidth / 2
                    offset.element += if (Math.abs(nextX - currentX) < spacing) spacing else wideStep
                }
                lastTarget?.let{target -> target.post(ActionRunnable(11,target,vocabularyActivity))}
            }
        }
    }
}
