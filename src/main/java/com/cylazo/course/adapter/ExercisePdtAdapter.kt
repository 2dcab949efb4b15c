/*
 * Binds a list of matching-exercise options to item bindings. Each option's type picks the view
 * that shows it, and its submit, success, match and selection flags pick the row's colors and
 * backgrounds. isReversed and isRightMatch pick the layout variant: which side panel and which
 * background drawables appear, and whether the side panels are sized from the card's measured
 * height. Callers get row and audio taps through adapterListener, move or select rows with
 * selectItem, and flash a wrong answer with showWrongAnswer. Those two calls rely on state kept
 * while binding: selectedPosition and bindingsByIndex.
 */
package com.cylazo.course.adapter

import android.content.Context
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import app.adapter.SingleBindingAdapter
import app.binding2.PdtItemBinding
import com.huawei.hms.adapter.PrefsHelper
import com.cylazo.R
import com.cylazo.base.AppContextHolder
import com.cylazo.course.view.RecyclerFlowLayout
import com.cylazo.ext.GuideRunnable
import com.cylazo.ext.loadImage
import com.cylazo.ext.nextAction
import com.cylazo.ext.applyJapaneseTypeface as setFont
import com.cylazo.font.FontRole
import com.cylazo.model.ExercisePDTModelItem
import anim.shakeError
import ui.getColorCompat
import ui.hide as gone
import app.ui3.setTextColorRes
import app.ui3.setTextOrHide as showText
import ui.show as visible

/**
 * A null items list gives an empty adapter. Only the first entry of guideItems is read: when its
 * type is 7, type 4 and 5 options also show their translation.
 */
internal class ExercisePdtAdapter(
    private val context: Context,
    private val isReversed: Boolean,
    val items: ArrayList<ExercisePDTModelItem>?,
    private val guideItems: ArrayList<ExercisePDTModelItem>?,
    private val isRightMatch: Boolean,
    private val pageIndex: Int
) : SingleBindingAdapter<PdtItemBinding>(PdtItemBinding::inflate) {

    /**
     * Called with the row position and an action code: 0 for a tap on the row, 4 for a tap on the
     * audio view of a type 7 option.
     */
    var adapterListener: IndexCallback? = null

    /**
     * Target position from selectItem whose matched row plays the line_show animation; -1 means no
     * row is waiting for it.
     */
    var selectedPosition = -1
    /**
     * Maps each position to the binding that currently shows it. A rebound binding drops its
     * earlier entry first.
     */
    private val bindingsByIndex = HashMap<Int, PdtItemBinding>()

    /**
     * Sets fonts and sizing that depend only on the adapter's mode, not on any item.
     */
    override fun onBindingCreated(binding: PdtItemBinding, parent: ViewGroup) {
        with(binding) {
            pinyinLayout.setFontRoles(FontRole.TEXT_OPTION, FontRole.PINYIN_OPTION, false)

            if (!isReversed) {
                // In normal mode the card and panels grow with their text but never drop below
                // pdt_item_height2, so short and long options both fit.
                val height = context.resources.getDimensionPixelSize(R.dimen.pdt_item_height2)
                // Height adjustment for text
                contentLayout.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                matchLayoutRight.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                matchLayoutLeft.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                imageLayout.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT

                contentLayout.minimumHeight = height
                matchLayoutRight.minimumHeight = height
                matchLayoutLeft.minimumHeight = height
                imageLayout.minimumHeight = height
            } else {
                // The card's height is only known after layout, so the side panels are sized in a
                // posted task. The height is measured again on every bind.
                contentLayout.post {
                    // Side panels follow the height the card got after layout
                    val height = contentLayout.height
                    matchLayoutRight.layoutParams.height = height
                    matchLayoutLeft.layoutParams.height = height
                    imageLayout.layoutParams.height = height
                    root.requestLayout()
                }
            }
            // onBindItem does not set the typeface of textView again, only its text and color.
            textView.setFont()
        }
    }

    override fun onBindItem(binding: PdtItemBinding, position: Int) {
        // With this removal a recycled binding is found under one position at most, so
        // showWrongAnswer for its old position finds nothing.
        bindingsByIndex.values.remove(binding)
        // When items is null the bind stops here, after the old mapping is already gone.
        val item = items?.get(position) ?: return
        with(binding) {
            // Each position keys the binding that shows it, so items without an index stay apart.
            bindingsByIndex[position] = binding
            if (isReversed) {
                // New content can change the card's height, for example a two-line text makes
                // contentLayout taller, and the panels then take that new height.
                contentLayout.post {
                    // Side panels follow the height the card got after layout
                    val height = contentLayout.height
                    matchLayoutRight.layoutParams.height = height
                    matchLayoutLeft.layoutParams.height = height
                    imageLayout.layoutParams.height = height
                    root.requestLayout()
                }
            }

            // Reset visibility
            imageView.gone()
            contentView.gone()
            playView.gone()
            pinyinView.gone()
            pinyinLayout.gone()
            textView.gone()
            matchLayoutLeft.gone()
            matchLayoutRight.gone()
            line.gone()

            // Content display logic based on type
            when (item.type) {
                // Types 1 and 2 show only the trimmed text in textView.
                1, 2 -> {
                    textView.showText(item.text?.trim())
                }
                3 -> {
                    contentView.setFontRole(FontRole.PINYIN_OPTION)
                    contentView.showText(item.pinyin?.trim())
                }
                4, 5 -> {
                    val guideItem = guideItems?.firstOrNull()
                    // Type 7 is the same type this adapter shows as audio. Only when the first
                    // guide item has it does the option add its translation in contentView.
                    if (guideItem?.type == 7) {
                        contentView.setFontRole(FontRole.TRANSLATION)
                        contentView.showText(item.translation?.trim())
                        // Tag 1 keeps the translation color when text colors are updated
                        contentView.setTag(1)
                        contentView.setTextColorRes(R.color.dy_txt_l3)
                    }
                    pinyinLayout.visible()
                    // Text and pinyin are laid out together at size 15. Whether the pinyin line
                    // shows follows the showPinYin preference, which is true when never stored.
                    pinyinLayout.setPinyinText(15, item.text, item.pinyin)

                    val show = AppContextHolder.getContext().getSharedPreferences("CylaZo", 0)
                        .getBoolean("showPinYin", true)
                    pinyinLayout.showPinyin(show)
                }
                6 -> {
                    imageView.visible()
                    imageView.loadImage(item.image, 0, 0)
                }
                7 -> {
                    // Audio
                    playView.visible()
                    playView.mPath = item.audio ?: ""
                    // The listener returns true, and action code 4 tells adapterListener that the
                    // audio was tapped rather than the row.
                    playView.setOnActionListener { adapterListener?.invoke(position, 4); true }
                }
                8 -> {
                    contentView.setFontRole(FontRole.TRANSLATION)
                    contentView.showText(item.translation?.trim())
                }
            }

            // Visuals for selection/match
            if (item.isSubmit) {
                // Only the plain mode, neither reversed nor right-match, toggles itemLayout. Other
                // modes leave it as it was.
                if (!isReversed && !isRightMatch) {
                    itemLayout.visible()
                }
                playView.drawableJson = "svga_json/play_pdt_white.json"
                playView.updateDrawables(false)
                // All four corner lines take the success or error color, so a submitted row is
                // framed by its result.
                val color = context.getColorCompat(if (item.isSuccess) R.color.dy_btn_success else R.color.dy_btn_error)
                rightTopLine.setBackgroundColor(color)
                leftTopLine.setBackgroundColor(color)
                rightBottomLine.setBackgroundColor(color)
                leftBottomLine.setBackgroundColor(color)
                // Clearing tag 1 lets updateTextColor recolor a translation too, so every text in
                // a submitted row turns white.
                contentView.tag = 0

                // Right-match rows color the right panel and use the _left backgrounds. Left-match
                // rows color the left panel and use the _right backgrounds. Only reversed rows
                // make that panel visible; the others use the plain success or error background.
                if (isRightMatch) {
                    if (item.isSuccess) {
                        matchLayoutRight.setBackgroundColor(context.getColorCompat(R.color.dy_btn_success))
                        updateTextColor(binding, R.color.dy_txt_white, item.isSubmit)
                        if (isReversed) {
                            matchLayoutRight.visible()
                            line.gone()
                            contentLayout.setBackgroundResource(R.drawable.word_link_success_left)
                        } else {
                            contentLayout.setBackgroundResource(R.drawable.word_link_success)
                        }
                    } else {
                        matchLayoutRight.setBackgroundColor(context.getColorCompat(R.color.dy_btn_error))
                        updateTextColor(binding, R.color.dy_txt_white, item.isSubmit)
                        if (isReversed) {
                            matchLayoutRight.visible()
                            line.gone()
                            contentLayout.setBackgroundResource(R.drawable.word_link_error_left)
                        } else {
                            contentLayout.setBackgroundResource(R.drawable.word_link_error)
                        }
                    }
                } else {
                    if (item.isSuccess) {
                        matchLayoutLeft.setBackgroundColor(context.getColorCompat(R.color.dy_btn_success))
                        updateTextColor(binding, R.color.dy_txt_white, item.isSubmit)
                        if (isReversed) {
                            matchLayoutLeft.visible()
                            contentLayout.setBackgroundResource(R.drawable.word_link_success_right)
                        } else {
                            contentLayout.setBackgroundResource(R.drawable.word_link_success)
                        }
                    } else {
                        matchLayoutLeft.setBackgroundColor(context.getColorCompat(R.color.dy_btn_error))
                        updateTextColor(binding, R.color.dy_txt_white, item.isSubmit)
                        if (isReversed) {
                            matchLayoutLeft.visible()
                            contentLayout.setBackgroundResource(R.drawable.word_link_error_right)
                        } else {
                            contentLayout.setBackgroundResource(R.drawable.word_link_error)
                        }
                    }
                }
            } else {
                // Not submitted yet
                playView.drawableJson = "svga_json/play_pdt_yellow.json"
                playView.updateDrawables(false)
                val color = context.getColorCompat(R.color.dy_pdt_match_color)
                rightTopLine.setBackgroundColor(color)
                leftTopLine.setBackgroundColor(color)
                rightBottomLine.setBackgroundColor(color)
                leftBottomLine.setBackgroundColor(color)

                // Both panels get the neutral match color, so whichever one becomes visible below
                // never keeps a success or error color from a recycled row.
                matchLayoutRight.setBackgroundColor(ContextCompat.getColor(context, R.color.dy_pdt_match_color))
                matchLayoutLeft.setBackgroundColor(ContextCompat.getColor(context, R.color.dy_pdt_match_color))

                if (item.isMatch) {
                     if (isRightMatch) {
                         if (isReversed) {
                             matchLayoutRight.visible()
                             // This row animates its connecting line once, because
                             // selectedPosition is cleared here. For example, after selectItem(3,
                             // 1), row 1 animates on the next full rebind, and later binds of row
                             // 1 just show the line.
                             if (position == selectedPosition) {
                                 selectedPosition = -1
                                 line.animation = AnimationUtils.loadAnimation(context, R.anim.line_show)
                             }
                             contentLayout.setBackgroundResource(R.drawable.word_link_match_left)
                             line.visible()
                         } else {
                             contentLayout.setBackgroundResource(R.drawable.word_link_select)
                         }
                     } else {
                         if (isReversed) {
                             contentLayout.setBackgroundResource(R.drawable.word_link_match_right)
                             matchLayoutLeft.visible()
                         } else {
                             contentLayout.setBackgroundResource(R.drawable.word_link_select)
                             // In plain mode a matched row hides itemLayout. The unmatched and
                             // submitted paths show it again.
                             itemLayout.gone()
                         }
                     }
                     // Matched rows pass highlight true, so the pinyin key text takes the color.
                     // Unmatched rows reset it.
                     updateTextColor(binding, R.color.dy_txt_l1, item.isMatch)
                } else {
                    updateTextColor(binding, R.color.dy_txt_l1, item.isMatch)
                    if (item.isSelected) {
                        contentLayout.setBackgroundResource(R.drawable.word_link_select)
                    } else {
                        contentLayout.setBackgroundResource(R.drawable.word_link_default)
                    }
                    if (!isReversed && !isRightMatch) {
                        itemLayout.visible()
                    }
                }
            }

            // Guide
            if (isRightMatch && position == 1) {
                 val guideKey = "GuideUtil_guideActionPDT"
                 if (PrefsHelper.getBoolean(0, "CylaZo", guideKey, true)) {
                     root.post(GuideRunnable(root, 1))
                 }
            }

            // The listener is set again on each bind, so it reports the position this binding
            // shows now.
            root.setOnClickListener {
                adapterListener?.invoke(position, 0)
            }
        }
    }

    /**
     * Flashes one option as wrong without changing its data. indexOf compares with equals, so the
     * first equal item decides the row. A null item, a null list or an item not in the list gives
     * -1, which never has a binding.
     */
    fun showWrongAnswer(item: ExercisePDTModelItem?) {
        // The item's position in the list finds its binding. If no binding is stored, nothing
        // happens.
        val position = item?.let { items?.indexOf(it) } ?: -1
        bindingsByIndex[position]?.let {
            updateTextColor(it, R.color.dy_txt_white, true)
            it.contentLayout.setBackgroundResource(R.drawable.word_link_error)
            val root = it.root
            shakeError(root)
            // After 600 ms the row goes back to the default look, unless the binding now shows
            // another position.
            nextAction(600L) {
                // The identity check works because a rebind removes the binding's old key. The
                // lookup then returns null or another binding, and the reset is skipped.
                if (bindingsByIndex[position] === it) {
                    // Restores the default unhighlighted look, not the item's submitted or matched
                    // look.
                    updateTextColor(it, R.color.dy_txt_l1, false)
                    it.contentLayout.setBackgroundResource(R.drawable.word_link_default)
                }
            }
        }
    }

    /**
     * type is the target position. When it differs from position, the move is animated first;
     * after 300 ms, selectedPosition becomes the target and every row rebinds. Equal values select
     * and rebind at once. items itself is not reordered here. The method returns early when items
     * is null or holds null at position.
     */
    fun selectItem(position: Int, type: Int) {
        if (items?.get(position) == null) {
            return
        }
        if (position != type) {
            notifyItemMoved(position, type)
            nextAction(300L) {
                selectedPosition = type
                notifyDataSetChanged()
            }
            return
        }
        selectedPosition = type
        notifyDataSetChanged()
    }

    /**
     * color is a color resource id. pinyinView gets it resolved to a color value, while the other
     * calls take the id.
     */
    fun updateTextColor(binding: PdtItemBinding, color: Int, highlight: Boolean) {
        binding.textView.setTextColorRes(color)
        // highlight colors the pinyin key text. Without it, the key color is reset and the whole
        // pinyin layout takes the color.
        if (highlight) {
            binding.pinyinView.setKeyTextColor(ContextCompat.getColor(context, color))
            binding.pinyinLayout.setKeyTextColor(color, false)
        } else {
            binding.pinyinView.resetKeyTextColor()
            RecyclerFlowLayout.setTextColor(binding.pinyinLayout, color)
        }
        binding.textView.setTextColorRes(color)
        if (binding.contentView.tag != 1) {
            binding.contentView.setTextColorRes(color)
        }
    }

    /**
     * A null list shows no rows.
     */
    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

}
