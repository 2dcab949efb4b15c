/*
 * Binds list rows in one of two modes, fixed by which constructor is used. Record mode (0) shows
 * each RecordInfo's word with its pinyin, a score badge and a tap that plays or stops the record's
 * audio. Lesson mode (1) shows each BaseLesson's cover and title and sends row taps to the
 * textbook activity. The mode picks the row binding, how onBindingCreated styles a new row, which
 * list onBindItem reads and which count getItemCount returns.
 */
package com.cylazo.course.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.adapter.SingleBindingAdapter
import app.binding2.RecordItemBinding
import app.binding2.TextbookItemBinding
import com.huawei.hms.adapter.PrefsHelper
import com.cylazo.base.App
import com.cylazo.course.TextBookActivity
import com.cylazo.course.TextBookHolder
import com.cylazo.course.view.PinYinData
import com.cylazo.ext.loadImage as loadImageSizedDefault
import com.cylazo.ext.withRtlMark
import com.cylazo.model.BaseLesson
import com.cylazo.model.RecordInfo
import com.cylazo.util.AppSettings
import java.io.Serializable
import ui.hide as gone
import ui.show as visible

/**
 * Mode 0 is paired with RecordItemBinding and any other value with TextbookItemBinding; every cast
 * in the methods below relies on that pairing.
 */
class TextBookAdapter private constructor(
    private val mode: Int,
    bindingInflater: (LayoutInflater, ViewGroup, Boolean) -> ViewBinding
) : SingleBindingAdapter<ViewBinding>(bindingInflater) {

    var lessons: ArrayList<BaseLesson>? = null

    /**
     * Holds the RecordInfo list in record mode, which onBindItem and getItemCount cast it to;
     * lesson mode stores the string "1" here instead.
     */
    var records: Serializable? = null

    var pendingItems: Any? = null

    /** The textbook screen of a lesson list (lesson mode), for its rows' taps. */
    var holder: TextBookHolder? = null

    /**
     * Lesson mode: lessons starts null, so getItemCount reports 0 until a list is assigned.
     */
    constructor(context: TextBookActivity) : this(
        1,
        TextbookItemBinding::inflate
    ) {
        lessons = null
        records = "1"
        holder = TextBookHolder(context)
    }

    constructor() : this(
        0,
        RecordItemBinding::inflate
    ) {
        lessons = arrayListOf()
        pendingItems = arrayListOf<BaseLesson>()
        records = arrayListOf<RecordInfo>()
    }

    override fun onBindItem(binding: ViewBinding, position: Int) {
        when (mode) {
            0 -> {
                val rb = binding as RecordItemBinding
                try {
                    // An index past the end of the list throws here, and the catch below leaves
                    // the row unbound.
                    val item = (records as ArrayList<RecordInfo>)[position]
                    rb.title.gone()
                    // The pinyin, score and tap handler are set in a Runnable queued on the
                    // layout, so they take effect after this bind call returns.
                    rb.pinyinLayout.post(Runnable {
                        val pinYinData = PinYinData()
                        pinYinData.word = item.title ?: ""
                        pinYinData.pinyinList = arrayListOf()
                        pinYinData.wordList = arrayListOf()
                        pinYinData.pinyinList!!.add(item.pronunciation ?: "")
                        pinYinData.wordList!!.add(item.title ?: "")
                        pinYinData.type = "word"
                        pinYinData.isShowWord = true
                        pinYinData.isReplaceNumber = false
                        pinYinData.fontSize = 46f
                        pinYinData.wordFontSize = 36f
                        rb.pinyinLayout.loadData(pinYinData)

                        // The badge is shown only when the record has a recording, and it shows
                        // pyTotal or score depending on the pinyin display setting.
                        rb.scoreView.toggle(item.dictVoice.isNotEmpty())
                        rb.scoreView.setScore(if (App.isPinyinDisplay()) item.pyTotal else item.score)
                        rb.scoreView.action {
                            // Tapping the badge while the frame is visible stops the frame's
                            // player and sets the badge's action state to true.
                            if (rb.attachUserAudioView.isShow()) {
                                rb.attachUserAudioView.anyone {
                                    it.stop()
                                }
                                rb.scoreView.setAction(true)
                            } else {
                                // Otherwise the row's audio view is added to the frame, and the
                                // frame's first player is stopped; for VIP users only, it then
                                // plays dictVoice with typing and sets the action state to false.
                                rb.attachUserAudioView.addView(rb.userAudioView)
                                rb.attachUserAudioView.anyone {
                                    it.stop()
                                    if (isPremium(rb.root.context)) {
                                        rb.userAudioView.play(item.dictVoice, item.typing)
                                        rb.scoreView.setAction(false)
                                    }
                                }
                            }
                        }
                    })
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            else -> {
                val tb = binding as TextbookItemBinding
                try {
                    val lesson = lessons?.get(position)
                    lesson?.let {
                        tb.image.loadImageSizedDefault(it.cover)
                        tb.lesson.text =
                            ("${it.lesson} ${it.title}").withRtlMark()
                        // The listener keeps the lesson bound at this moment and passes it to
                        // lessonClick only when the row's context is a TextBookActivity.
                        tb.itemLayout.setOnClickListener { _ ->
                            (binding.root.context as? TextBookActivity)?.lessonClick(it)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun onBindingCreated(
        binding: ViewBinding,
        parent: ViewGroup
    ) {
        when (mode) {
            0 -> {
                val rb = binding as RecordItemBinding
                rb.userAudioView.autoPlay(true, false)
                // badge size derived from the parent's context
                val size = PrefsHelper.dpToPx(parent, "getContext(...)", 30)
                rb.scoreView.binding.apply {
                    // The badge's text layout becomes a square of 30 dp converted to pixels, with
                    // 14 sp text.
                    scoreTextLayout.layoutParams.width = size
                    scoreTextLayout.layoutParams.height = size
                    scoreTextView.textSize = 14f
                }
            }

            else -> {
                val tb = binding as TextbookItemBinding
                // cached night-mode flag, otherwise the stored preference
                val isNightMode = AppSettings.nightSwitch
                    ?: PrefsHelper.getBoolean(0, "CylaZo", "nightSwitch", false)
                if (isNightMode) tb.imageAlpha.visible()
            }
        }
    }

    override fun getItemCount(): Int {
        return when (mode) {
            0 -> {
                (records as ArrayList<RecordInfo>).size
            }

            else -> {
                // A null lessons list counts as zero rows.
                lessons?.size ?: 0
            }
        }
    }
}

/** Whether a view is shown. */
fun android.view.View.isShow(): Boolean = visibility == android.view.View.VISIBLE

/** Runs block on the recording player the frame holds, if it holds one. */
fun android.view.ViewGroup.anyone(block: (com.cylazo.course.playview.PlayViewItem) -> Unit) {
    // Only the first PlayViewItem child receives block; later ones and children of other types are
    // skipped, and a frame without one runs nothing.
    for (i in 0 until childCount) {
        val child = getChildAt(i)
        if (child is com.cylazo.course.playview.PlayViewItem) {
            block(child)
            return
        }
    }
}

/** Whether the user is a VIP (the stored "vip" flag is 1); a record's own recording plays only for them. */
fun isPremium(context: android.content.Context): Boolean = com.huawei.hms.adapter.PrefsHelper.getInt(0, 0, "CylaZo", "vip") == 1
