/*
 * Runs posted work for three callers, chosen by the site number. Sites 0 and 1 animate a video
 * view open inside a lesson activity or a report activity. Every other site fills an exercise
 * analysis template with its title, pinyin, subject, translation, audio and option layout. The
 * constructor slots are loosely typed, and each branch casts them to what it needs, so a caller
 * must pass the types its site expects or the cast throws. In the template branch, an exception
 * skips the remaining steps and is only printed.
 */
package com.cylazo.ailesson

import android.content.Context
import android.graphics.Paint
import android.view.Gravity
import android.view.View
import app.async.ActionRunnable
import com.cylazo.base.AppContextHolder
import com.cylazo.course.options.OptionsLayoutLinear
import com.cylazo.course.template.ExerciseAnalysisTemplate
import com.cylazo.course.template.MultiActionFunction
import com.cylazo.course.template.PracticeViewHolder
import com.cylazo.course.view.SubjectPlayAudioLayout
import com.cylazo.ext.applyJapaneseTypeface
import com.cylazo.model.BaseExrType
import com.cylazo.model.ChatMessageModel
import com.cylazo.view.VideoView
import ui.ViewUtils

/**
 * Posted runnable, dispatched on the site field: sites 0 and 1 expand a video view in
 * [AiLessonActivity] and [AiLessonReportActivity], any other site fills in the views of an
 * [ExerciseAnalysisTemplate].
 */
class AiLessonPostRunnable(
    private val self: android.view.KeyEvent.Callback,
    private val view: Any?,
    private val jsonArray: Any?,
    private val index: Int,
    private val bundle: Any?,
    private val `data`: java.io.Serializable?,
    private val site: Int
) : Runnable {

    override fun run() {
        when (site) {
            0 -> {
                val self = self as AiLessonActivity
                val view = view as View
                val jsonArray = jsonArray as VideoView
                val bundle = bundle as ChatMessageModel
                val `data` = `data` as kotlin.jvm.internal.Ref.IntRef
                // The IntRef is shared by reference, so a change the answer action makes to it is
                // seen by whoever created this runnable.
                AiLessonActivity.animateViewExpand(view, self.binding.videoSpaceView, jsonArray, this.index, true, AiLessonAnswerAction(bundle, jsonArray, self, `data`, view, 0));
            }
            1 -> {
                val self = self as AiLessonReportActivity
                val view = view as View
                val jsonArray = jsonArray as VideoView
                val bundle = bundle as ChatMessageModel
                val `data` = `data` as kotlin.jvm.internal.Ref.IntRef
                val indexRef = index
                // Same as site 0 but for the report activity; the index goes both to the animation
                // and to the action.
                AiLessonReportActivity.animateViewExpand(view, self.binding.videoSpaceView, jsonArray, this.index, true, AiLessonInitAction2(bundle, jsonArray, self, `data`, view, indexRef));
            }
            else -> {
                val self = self as ExerciseAnalysisTemplate
                val template = view as BaseExrType?
                val holder = jsonArray as PracticeViewHolder
                val context = bundle as Context
                val showPinYin = `data` as String
                try {
                    val kanProof = self.optionTexts
                    self.binding.title.text = template?.title ?: ""
                    // elasticMoveText is posted, so it runs later from the view's message queue,
                    // after the title text above has been set.
                    self.binding.title.post(Runnable {
                        self.elasticMoveText(
                            self.binding.title,
                            Paint.Align.CENTER
                        )
                    })
                    ViewUtils.setTextOrGone(self.binding.pinyinView, self.model.pinyin)
                    self.binding.textMaxView.applyJapaneseTypeface()
                    ViewUtils.setTextOrGone(self.binding.textMaxView, self.model.subject)
                    ViewUtils.setTextOrGone(self.binding.trView, self.model.translation?.text)
                    // With audio, playback starts, the play button joins the shake views, and a
                    // follow-up action is scheduled for 1000 ms later. Without audio, the button
                    // is hidden and the holder's timer, if present, starts at once with the index.
                    if (self.model.audio.length > 0) {
                        self.binding.play.setAudioPath(self.model.audio)
                        ViewUtils.visible(self.binding.play)
                        SubjectPlayAudioLayout.startPlay(self.binding.play)
                        self.shakeViews.add(self.binding.play)
                        self.postDelayed2(1000L, MultiActionFunction(holder, self, index, 0))
                    } else {
                        ViewUtils.gone(self.binding.play)
                        holder.timerView?.start(this.index)
                    }
                    // The answer is parsed through its string form as a double and then truncated,
                    // so "2", "2.0" and "2.7" all give 2. A value that does not parse gives -1,
                    // which skips the option lookup.
                    self.selectedIndex = self.model.answer.toString().toDoubleOrNull()?.toInt() ?: -1
                    if (self.selectedIndex >= 0) {
                        // In init mode the option is found by its index field; otherwise the
                        // answer is used as a list position.
                        val optListEntity = if (self.model.isInit) {
                            self.model.items.firstOrNull { it.index == self.selectedIndex }
                        } else {
                            self.model.items[self.selectedIndex]
                        }
                        val yinText = optListEntity?.pinyin
                        val text = optListEntity?.text
                        val target = if (template?.config?.items == "image") {
                            optListEntity?.image
                        } else {
                            null
                        }
                    }
                    // Option texts are collected only when at least one item has pinyin.
                    val canSplit = self.model.items.firstOrNull {
                        it.pinyin.length > 0
                    } != null
                    if (canSplit) {
                        self.model.items.forEach {
                            // A text already in the list is not added again, so the list keeps
                            // distinct texts in the order they first appear.
                            if (!kanProof!!.contains(it.text)) {
                                kanProof!!.add(it.text)
                            }
                        }
                    }

                    val box = self.model.items.size
                    // Two or fewer options force one column; with more, the template's current
                    // columnCount is kept.
                    if (box <= 2) {
                        self.columnCount = 1
                    }
                    // The "line" config builds a linear options layout right away. Any other
                    // config posts an ActionRunnable to the item layout instead.
                    if (template?.config?.items == "line") {
                        val layout = OptionsLayoutLinear(context)
                        layout.columnCount = self.columnCount
                        layout.setSelectMode(self.selectMode)
                        layout.setActionListener(self)
                        layout.setGravity(Gravity.BOTTOM)
                        self.binding.itemLayout.addView(layout)
                        // bindData receives the showPinYin string passed in, plus the stored
                        // "showPinYin" preference, which is true when unset.
                        layout.bindData(self.model, showPinYin, (AppContextHolder.getApp().getSharedPreferences("CylaZo", Context.MODE_PRIVATE)).getBoolean("showPinYin", true))
                        self.optionsLinearView = layout
                        // The child count is read after bindData, so every option view it created
                        // is added to the shake views.
                        val beginIndex = layout.childCount
                        for (index in 0 until beginIndex) {
                            val view = layout.getChildAt(index)
                            self.shakeViews.add(view)
                        }
                    } else {
                        self.binding.itemLayout.post(ActionRunnable(context, 20, template, self))
                    }
                    // This call runs on both layout paths. On the non-line path it runs before the
                    // posted ActionRunnable, because View.post only queues that runnable.
                    self.onTemplateReady((AppContextHolder.getApp().getSharedPreferences("CylaZo", Context.MODE_PRIVATE)).getBoolean("showPinYin", true))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
