/*
 * Shows a per-character pronunciation breakdown for one ChiVoxWord: each character of its text
 * gets a row with the character, its tone icon and score, and up to two phoneme labels with
 * scores. scoreLevel buckets each score into success, default or error, which picks the text
 * color, the pill background and the tone icon variant. setData rebuilds the rows from toneList,
 * phonemesList and scoreList, indexed by character position, and gives each part a
 * WordAudioClickListener with a code for the tapped part.
 */
package com.cylazo.course.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import com.cylazo.R
import com.cylazo.base.App
import com.cylazo.character.CharacterHelper
import com.cylazo.model.ChiVoxWord
import com.cylazo.view.SCTextView
import app.binding2.WordRecordDetailBinding
import app.binding2.WordRecordDetailItemBinding
import kotlin.math.min
import ui.hide as gone
import app.ui3.setTextColorRes as setStyle
import ui.splitWords as toPinyinList
import ui.show as visible
import util.DensityUtils

class WordRecordDetailView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    companion object {
        const val defaultLevel = 0
        /**
         * 80 and above gives 1, 60 to 79 gives defaultLevel (0), and anything lower gives -1; e.g.
         * 75 gives 0 and 59 gives -1.
         */
        fun scoreLevel(score: Int): Int {
            return if (score >= 80) {
                1
            } else if (score >= 60) {
                defaultLevel
            } else {
                -1
            }
        }

        /**
         * Picks the success, plain or error icon for tones 1 to 4; any other tone leaves the image
         * as it was.
         */
        fun setToneIcon(view: ImageView, score: Int, tone: Int) {
            val level = scoreLevel(score)
            when (level) {
                1 -> {
                    when (tone) {
                        1 -> view.setImageResource(R.mipmap.tone1_success)
                        2 -> view.setImageResource(R.mipmap.tone2_success)
                        3 -> view.setImageResource(R.mipmap.tone3_success)
                        4 -> view.setImageResource(R.mipmap.tone4_success)
                    }
                }
                defaultLevel -> {
                    when (tone) {
                        1 -> view.setImageResource(R.mipmap.tone1)
                        2 -> view.setImageResource(R.mipmap.tone2)
                        3 -> view.setImageResource(R.mipmap.tone3)
                        4 -> view.setImageResource(R.mipmap.tone4)
                    }
                }
                -1 -> {
                    when (tone) {
                        1 -> view.setImageResource(R.mipmap.tone1_error)
                        2 -> view.setImageResource(R.mipmap.tone2_error)
                        3 -> view.setImageResource(R.mipmap.tone3_error)
                        4 -> view.setImageResource(R.mipmap.tone4_error)
                    }
                }
            }
        }
    }

    /**
     * Translucent fills with a large radius make score badges look like pills; each drawable
     * instance is shared by every score view set to that level.
     */
    val neutralBackground = GradientDrawable().also { CharacterHelper.setDrawableColorRadius("#26999999", it, 500f) }
    val errorBackground = GradientDrawable().also { CharacterHelper.setDrawableColorRadius("#26FF6969", it, 500f) }
    val successBackground = GradientDrawable().also { CharacterHelper.setDrawableColorRadius("#265CD47A", it, 500f) }

    val neutralColor = Color.parseColor("#999999")
    val errorColor = Color.parseColor("#FF6969")
    val successColor = Color.parseColor("#5CD47A")

    /**
     * Inflated without attaching so that init can add the root as this layout's child.
     */
    val binding: WordRecordDetailBinding = WordRecordDetailBinding.inflate(LayoutInflater.from(context), this, false)

    @JvmField
    var audioData: ChiVoxWord? = null

    init {
        addView(binding.root)
    }

    /**
     * Writes the score as text and styles the badge by its level.
     */
    fun setScoreView(view: SCTextView, score: Int) {
        view.text = score.toString()
        val level = scoreLevel(score)
        when (level) {
            1 -> {
                view.background = successBackground
                view.setTextColor(successColor)
            }
            defaultLevel -> {
                view.background = neutralBackground
                view.setTextColor(neutralColor)
            }
            -1 -> {
                view.background = errorBackground
                view.setTextColor(errorColor)
            }
        }
    }

    fun setAudioData(model: ChiVoxWord) {
        this.audioData = model
        this.setData(model)
    }

    fun setData(model: ChiVoxWord) {
        try {
            // A null text becomes empty, so no rows are built and the width division below never
            // runs with size 0.
            val chineseTextList = (model.text ?: "").toCharArray()
            // A null chivox leaves pinYinList null, so every py is null and no tone icon is set.
            val pinYinList = model.chivox?.toPinyinList()
            var pyIndex = 0
            val size = chineseTextList.size
            // Clearing first makes repeated calls replace the rows instead of appending to them.
            binding.itemsLayout.removeAllViews()
            for (chineseText in chineseTextList) {
                val py = pinYinList?.get(pyIndex)
                // Incremented before use, so pyIndex - 1 is the current character's position in
                // every list lookup below.
                pyIndex += 1
                val itemBinding = WordRecordDetailItemBinding.inflate(LayoutInflater.from(binding.itemsLayout.context), binding.itemsLayout, false)
                binding.itemsLayout.addView(itemBinding.root)
                // Up to three rows share the screen width minus 38dp; e.g. a 1080px screen at
                // density 3 gives (1080 - 114) / 3 = 322px each, or 483px with two characters.
                itemBinding.itemLayout.layoutParams.width = (App.screenWidth - DensityUtils.dip2px(context, 38)) / min(3, size)
                // Any list shorter than the text throws here or below; the catch then stops the
                // loop, leaving the rows already added.
                val toneScore = model.toneList[pyIndex - 1]

                setScoreView(itemBinding.toneScoreView, toneScore)
                // The first tone digit found, checked from 1 to 4, picks the icon; e.g. ma3 gives
                // tone 3, and a syllable without a digit keeps the layout's default icon.
                if (py?.contains("1") == true) {
                    setToneIcon(itemBinding.toneIconView, toneScore, 1)
                } else if (py?.contains("2") == true) {
                    setToneIcon(itemBinding.toneIconView, toneScore, 2)
                } else if (py?.contains("3") == true) {
                    setToneIcon(itemBinding.toneIconView, toneScore, 3)
                } else if (py?.contains("4") == true) {
                    setToneIcon(itemBinding.toneIconView, toneScore, 4)
                }

                val phonemesScoreList = model.phonemesList[pyIndex - 1]
                val phoneme1 = phonemesScoreList[0]
                itemBinding.pinyin1View.text = phoneme1.phone ?: ""
                // A missing pronunciation score counts as 0 and so shows in error style.
                val score1 = (phoneme1.pronunciation ?: 0)
                setScoreView(itemBinding.pinyin1ScoreView, score1)

                val score1Level = scoreLevel(score1)
                val toneErrorTextColor = errorColor
                val toneSuccessTextColor = successColor
                when (score1Level) {
                    1 -> itemBinding.pinyin1View.setTextColor(toneSuccessTextColor)
                    // The default level uses a color resource here; neutralColor is used only for
                    // the badge.
                    defaultLevel -> itemBinding.pinyin1View.setStyle(R.color.dy_txt_l1)
                    -1 -> itemBinding.pinyin1View.setTextColor(toneErrorTextColor)
                }

                // Click codes tell the listener which part was tapped: 0 first phoneme, 1 joined
                // y/w syllable, 2 second phoneme, 3 character, 4 tone area.
                itemBinding.pinyin1View.setOnClickListener(WordAudioClickListener(this, pyIndex - 1, 0))

                // Only the first two phonemes are shown; any further ones are ignored.
                if (phonemesScoreList.size > 1) {
                    // "y" and "w" initials are shown joined with the following phoneme, scored by the syllable score
                    if (phonemesScoreList[0].phone == "y" || phonemesScoreList[0].phone == "w") {
                        itemBinding.pinyin1View.text = "${phonemesScoreList[0].phone ?: ""}${phonemesScoreList[1].phone ?: ""}"
                        val score = model.scoreList[pyIndex - 1]
                        setScoreView(itemBinding.pinyin1ScoreView, score)
                        val scoreLevel = scoreLevel(score)
                        when (scoreLevel) {
                            1 -> itemBinding.pinyin1View.setTextColor(toneSuccessTextColor)
                            defaultLevel -> itemBinding.pinyin1View.setStyle(R.color.dy_txt_l1)
                            -1 -> itemBinding.pinyin1View.setTextColor(toneErrorTextColor)
                        }
                        itemBinding.pinyin1View.setOnClickListener(WordAudioClickListener(this, pyIndex - 1, 1))
                    } else {
                        val phoneme2 = phonemesScoreList[1]
                        itemBinding.pinyin2View.text = phoneme2.phone ?: ""
                        // The second phoneme views are revealed only in this branch; the y/w
                        // branch leaves them as inflated.
                        itemBinding.pinyin2View.visible()
                        itemBinding.pinyin2ScoreView.visible()
                        val score2 = (phoneme2.pronunciation ?: 0)
                        setScoreView(itemBinding.pinyin2ScoreView, score2)
                        val score2Level = scoreLevel(score2)
                        when (score2Level) {
                            1 -> itemBinding.pinyin2View.setTextColor(toneSuccessTextColor)
                            defaultLevel -> itemBinding.pinyin2View.setStyle(R.color.dy_txt_l1)
                            -1 -> itemBinding.pinyin2View.setTextColor(toneErrorTextColor)
                        }
                        itemBinding.pinyin2View.setOnClickListener(WordAudioClickListener(this, pyIndex - 1, 2))
                    }
                }
                itemBinding.textView.text = chineseText.toString()

                itemBinding.textView.setOnClickListener(WordAudioClickListener(this, pyIndex - 1, 3))
                itemBinding.toneLayout.setOnClickListener(WordAudioClickListener(this, pyIndex - 1, 4))

                // The character's color follows the whole-syllable score, not the tone or phoneme
                // scores.
                val score3Level = scoreLevel(model.scoreList[pyIndex - 1])
                when (score3Level) {
                    1 -> itemBinding.textView.setTextColor(toneSuccessTextColor)
                    defaultLevel -> itemBinding.textView.setStyle(R.color.dy_txt_l1)
                    -1 -> itemBinding.textView.setTextColor(toneErrorTextColor)
                }
                // Hides the divider on the last row only.
                if (pyIndex - 1 == size - 1) {
                    itemBinding.lineView.gone()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
