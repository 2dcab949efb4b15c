/*
 * Binds a list of lesson words or grammar points into result rows, using grammar mode when type is
 * 1 and word mode otherwise. For each row it finds the user's record for that entry in userModels,
 * then fills in the text, level tag, explanation or translation and collection icon. When
 * showProgress is set, it also shows a mastery bar with a colour band and a signed change figure.
 * updateCollect and updateMaster edit entries of the same items list in place and then redraw
 * every row, so bound rows reflect those edits.
 */
package com.cylazo.course.adapter

import app.adapter.SingleBindingAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.ViewGroup
import androidx.media3.ui.n_2
import com.cylazo.R
import com.cylazo.ai.SwitchClickListener
import com.cylazo.ext.applyJapaneseTypeface as applyTextStyle
import com.cylazo.ext.bindHskTag
import com.cylazo.ext.withRtlMark
import com.cylazo.model.KnowlUserModel
import com.cylazo.model.LessonWordGrammarEntity
import com.cylazo.util.AppSettings as AppPrefs
import app.binding2.KnowlResultBinding
import androidx.viewbinding.ViewBinding
import ui.hide as gone
import app.ui3.setTextOrHide as showText
import ui.show as visible

/**
 * A null items list gives zero rows through getItemCount, and a null userModels list means every
 * row is bound as if the user had no record.
 */
class KnowlResultAdapter(
    val context: Context,
    val showProgress: Boolean,
    val type: Int,
    val lessonId: String?,
    val items: ArrayList<LessonWordGrammarEntity>?,
    val userModels: ArrayList<KnowlUserModel>?,
) : SingleBindingAdapter<ViewBinding>(KnowlResultBinding::inflate) {

    /** A result page's words (from the page, e.g. "report"; kind "words") with no lesson and no user records. */
    constructor(
        context: Context,
        showProgress: Boolean,
        from: String,
        type: Int,
        kind: String,
        items: ArrayList<LessonWordGrammarEntity>?
    ) : this(context, showProgress, type, null, items, null)

    /**
     * Computed once when the adapter is built: the stored nightSwitch value is used if set,
     * otherwise the preference store is read with a default of false, so switching night mode
     * later does not recolour this adapter's bars.
     */
    val bgColor: Int = run {
        val boolean = AppPrefs.nightSwitch
            ?: com.huawei.hms.adapter.PrefsHelper.getBoolean(0, "CylaZo", "nightSwitch", false)
        if (boolean) Color.parseColor("#1AE5E9EB") else Color.parseColor("#E5E9EB")
    }
    val upColor: Int = Color.parseColor("#23BD4A")
    val downColor: Int = Color.parseColor("#F76B7B")
    val masteredColor: Int = Color.parseColor("#5CD47A")
    val midColor: Int = Color.parseColor("#FEAC2B")
    val lowColor: Int = Color.parseColor("#F76B6B")

    @SuppressLint("SetTextI18n")
    override fun onBindItem(binding: ViewBinding, position: Int) {
        (binding as KnowlResultBinding).apply {
            try {
                if (items == null) return
                testTitle.gone()
                val item = items[position]
                // findLast means that when several records share the entry's id and kind, the one
                // latest in userModels wins; ids are compared as strings so numeric and text ids
                // can match.
                val result = if (type == 1) {
                    userModels?.findLast { it.id.toString() == item.id.toString() && it.type == "grammar" }
                } else {
                    userModels?.findLast { it.id.toString() == item.id.toString() && it.type == "word" }
                }
                // Consecutive entries with the same text show it only once
                val preItem = items.getOrNull(position - 1)
                // At position 0 getOrNull returns null, so preItem?.text is null; an item whose
                // own text is null is then treated as a repeat and its text and pinyin are hidden
                // too.
                if (item.text == preItem?.text) {
                    text.gone()
                    pinyin.gone()
                } else {
                    text.showText(item.text)
                    pinyin.showText(item.pinyin)
                }
                if (!TextUtils.isEmpty(item.hsk_level)) {
                    level.bindHskTag(item.hsk_level_id, item.hsk_level)
                } else {
                    level.gone()
                }
                classifyLabel.showText(item.classifyLabel)
                if (type == 1) {
                    explain.showText(item.explain?.withRtlMark())
                    tr.gone()
                } else {
                    tr.showText(item.translation?.text?.withRtlMark())
                    explain.gone()
                }
                if (item.collect != null) {
                    actionImage.setImageResource(R.mipmap.lesson_collect_yes)
                } else {
                    actionImage.setImageResource(R.mipmap.lesson_collect_no)
                }
                momentLayout.gone()
                // Worked bands: mastery 95 uses masteredColor, 75 uses midColor, 30 uses lowColor,
                // and 0 or a missing record hides the bar even though it was just made visible.
                if (showProgress) {
                    seekBar.gone()
                    partProgress.visible()
                    val partMastery = result?.mastery ?: 0
                    partProgress.setBgColor(bgColor)
                    if (partMastery > 0) {
                        if (partMastery >= 90) {
                            partProgress.setProgressColor(masteredColor)
                        } else if (partMastery >= 60) {
                            partProgress.setProgressColor(midColor)
                        } else {
                            partProgress.setProgressColor(lowColor)
                        }
                        partProgress.visible()
                        // The second argument is passed unchanged to the progress view for every
                        // row.
                        partProgress.setProgress(partMastery, 2.5f)
                    } else {
                        partProgress.gone()
                    }
                    // Sign picks the icon and colour: -5 shows the down icon with "-5%", 12 shows
                    // the up icon with "12%", and 0 or a missing record hides both views.
                    val improveMastery = result?.improve_mastery ?: 0
                    val accuracy = improveMastery
                    if (accuracy < 0) {
                        partAccuracyIcon.setImageResource(R.mipmap.result_progress_down)
                        partAccuracyText.setTextColor(downColor)
                        partAccuracyText.showText("${accuracy}%")
                        partAccuracyIcon.visible()

                    } else if (accuracy > 0) {
                        partAccuracyIcon.setImageResource(R.mipmap.result_progress_up)
                        partAccuracyText.setTextColor(upColor)
                        partAccuracyText.showText("${accuracy}%")
                        partAccuracyIcon.visible()
                    } else {
                        partAccuracyIcon.gone()
                        partAccuracyText.gone()
                    }
                } else {
                    seekBar.gone()
                    partProgress.gone()
                    partAccuracyIcon.gone()
                    partAccuracyText.gone()
                }

                // Listeners are set again on every bind so they capture this row's item and
                // position rather than those of the row's previous contents.
                actionImage.setOnClickListener(
                    SwitchClickListener(
                        item, 8,
                        this,
                        this@KnowlResultAdapter
                    )
                )
                root.setOnClickListener(n_2(this@KnowlResultAdapter, position, item, 6))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onBindingCreated(binding: ViewBinding, parent: ViewGroup) {
        (binding as KnowlResultBinding).apply {
            // Runs once per created row view, so the text style is applied when the row is created
            // rather than on each bind.
            super.onBindingCreated(binding, parent)
            text.applyTextStyle()
        }
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    /**
     * When m carries a non-empty grammar_id, entries match by comparing their id as a string with
     * it; otherwise they match on id equality. Every matching entry is updated, not just the
     * first.
     */
    fun updateCollect(m: LessonWordGrammarEntity) {
        items?.forEach {
            val index = if (!m.grammar_id.isNullOrEmpty()) {
                if (it.id.toString() == m.grammar_id) {
                    it
                } else {
                    null
                }
            } else if (it.id == m.id) {
                it
            } else {
                null
            }
            if (index != null) {
                index.collect = m.collect
            }
        }
        // Redraws all rows because any number of entries may have changed.
        notifyDataSetChanged()
    }

    /**
     * Uses the same matching rules as updateCollect but copies master instead of collect; no row
     * currently reads master when binding.
     */
    fun updateMaster(m: LessonWordGrammarEntity) {
        items?.forEach {
            val index = if (!m.grammar_id.isNullOrEmpty()) {
                if (it.id.toString() == m.grammar_id) {
                    it
                } else {
                    null
                }
            } else if (it.id == m.id) {
                it
            } else {
                null
            }
            if (index != null) {
                index.master = m.master
            }
        }
        notifyDataSetChanged()
    }
}
