/*
 * Binds rows that pair a left and a right item list by position. For each side, the row shows text
 * with pinyin, a translation, an image or audio play controls, chosen by that item's type and the
 * type of the item opposite it. The row count follows the left list, and the right side is hidden
 * when the right list has no entry at that position. Tapping a row toggles a content layout whose
 * width is set to half of the content view's width.
 */
package com.cylazo.course.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.legacy.widget.Space
import app.adapter.SingleBindingAdapter
import com.jalvemex.library.view.RoundedImageView
import com.cylazo.R
import com.cylazo.course.playview.PlayViewItem
import com.cylazo.course.playview.PlayViewPDT
import com.cylazo.course.view.RecyclerFlowLayout
import com.cylazo.ext.loadImage
import com.cylazo.font.FontRole
import com.cylazo.font.FontTextView
import com.cylazo.model.ExercisePDTModelItem
import app.binding2.AdapterPdtResultBinding
import app.ui3.setTextOrHide as bindText
import ui.hide
import ui.show

class PDTResultAdapter(context:Context, private val leftItems:ArrayList<ExercisePDTModelItem?>?, private val rightItems:ArrayList<ExercisePDTModelItem?>?, val group:Int) : SingleBindingAdapter<AdapterPdtResultBinding>(AdapterPdtResultBinding::inflate) {

    /**
     * Copies each list into an ArrayList, so later changes to the caller's list do not reach the
     * adapter; a null list stays null and group is 0.
     */
    constructor(context: Context, leftItems: List<ExercisePDTModelItem?>?, rightItems: List<ExercisePDTModelItem?>?) :
        this(context, leftItems?.let { ArrayList(it) }, rightItems?.let { ArrayList(it) }, 0)

    override fun getItemCount(): Int {
        // A null left list gives zero rows, and right items past the left list's size are never
        // shown.
        return leftItems?.size ?: 0
    }

    override fun onBindingCreated(binding: AdapterPdtResultBinding, parent: ViewGroup) {
        binding.leftPinyinLayout.setFonts(FontRole.TEXT_OPTION, FontRole.PINYIN_OPTION, false)
        binding.rightPinyinLayout.setFonts(FontRole.TEXT_OPTION, FontRole.PINYIN_OPTION, false)
        // The width is read inside post so that it is taken after the view has been laid out; for
        // example, a 720-pixel content view makes the layout 360 pixels wide.
        binding.ptdResultContent.post {
            binding.ptdResultContentLayout.layoutParams = binding.ptdResultContentLayout.layoutParams.apply {
                width = binding.ptdResultContent.width / 2
            }
        }
    }

    override fun onBindItem(binding: AdapterPdtResultBinding, position: Int) {
        // A null left entry ends binding for that row before any view is touched.
        val temLft = leftItems?.get(position) ?: return
        // getOrNull returns null rather than throwing when the right list is shorter or null at
        // this position.
        val temRight = rightItems?.getOrNull(position)
        // Each side is passed the opposite item as its second argument, so each side's layout
        // depends on the other side's type.
        bindItemSide(temLft, temRight, binding.imageViewLeft, binding.imageViewLeftLayout, binding.imageViewLeftPlay, binding.trViewLeft, binding.playViewLeft, binding.leftPinyinLayout, binding.leftBottomEmptyView)
        temRight?.let {
            bindItemSide(it, temLft, binding.imageViewRight, binding.imageViewRightLayout, binding.imageViewRightPlay, binding.trViewRight, binding.playViewRight, binding.rightPinyinLayout, binding.rightBottomEmptyView)
        } ?: run {
            binding.imageViewRightLayout.hide()
            binding.rightPinyinLayout.hide()
            binding.trViewRight.hide()
            binding.playViewRight.hide()
            binding.imageViewRightPlay.hide()
            binding.rightBottomEmptyView.hide()
        }

        // The listener is set again on every bind and flips the content layout between shown and
        // hidden.
        binding.root.setOnClickListener {
            if (binding.ptdResultContentLayout.visibility == View.VISIBLE) {
                binding.ptdResultContentLayout.hide()
            } else {
                binding.ptdResultContentLayout.show()
            }
        }
    }

    /**
     * temLft is the item being drawn on this side and temRight is the item opposite it, whichever
     * side is being bound.
     */
    private fun bindItemSide(temLft:ExercisePDTModelItem, temRight:ExercisePDTModelItem?, iv:RoundedImageView, imageLayout:FrameLayout, ppv:PlayViewItem, trv:FontTextView, pdt:PlayViewPDT, pinyinLayout:RecyclerFlowLayout, emptyView:Space) {
        // Every view on this side is hidden first, so a recycled row keeps nothing from an earlier
        // position; each branch then shows only its own views.
        imageLayout.hide()
        pinyinLayout.hide()
        trv.hide()
        pdt.hide()
        ppv.hide()
        emptyView.hide()
        when (temLft.type) {
            1,2,3,4,5 -> {
                pinyinLayout.show()
                pinyinLayout.addWord(15, temLft.text?.trim(), temLft.pinyin?.trim())
                pinyinLayout.setWordColor(R.color.dy_txt_pdt_result)
                pinyinLayout.setPinyinColor(R.color.dy_txt_pdt_result, false)
                // When the opposite item is type 8, the translation is left out here, because the
                // type 8 branch shows it on the other side.
                if (temRight?.type != 8) {
                    trv.bindText(temLft.translation?.trim())
                }
                if (temLft.audio.isNullOrEmpty().not()) {
                    // No play button is added when the opposite item is type 6 or 7, since those
                    // branches supply their own audio control.
                    if (temRight?.type == 7 || temRight?.type == 6) {
                        // nothing to do ..
                    } else {
                        pdt.also {
                            it.drawableJson = "svga_json/play_pdt_green.json"
                            it.updateDrawables(false)
                            it.show()
                        }
                        emptyView.show()
                        pdt.mPath = temLft.audio ?: ""
                    }
                }
            }
            // Type 8 shows only its translation.
            8 -> {
                trv.bindText(temLft.translation?.trim())
            }
            // Type 6 shows an image, and adds a round play button over it only when its audio is
            // non-empty.
            6 -> {
                imageLayout.show()
                iv.loadImage(temLft.image, 0, 0)
                temLft.audio?.let {
                    if (it.isNotEmpty()) {
                        ppv.show()
                        ppv.background = GradientDrawable().apply {
                            setColor(Color.parseColor("#4D000000"))
                            cornerRadius = 200F
                        }
                        ppv.drawableSpeedJson = "svga_json/play_pdt_white.json"
                        ppv.drawableJson = "svga_json/play_pdt_white.json"
                        ppv.updateDrawables(false)
                        ppv.mPath = temLft.audio ?: ""
                    }
                }
            }
            // Type 7 shows the play control unless the opposite item is type 6. Opposite type 6:
            // text, pinyin and translation. Opposite type 8: play control, spacer and text without
            // translation. Any other type: play control only.
            7 -> {
                if (temRight?.type == 6) {
                    // nothing to do ..
                } else {
                    pdt.also {
                        it.drawableJson = "svga_json/play_pdt_green.json"
                        it.updateDrawables(false)
                        it.show()
                    }
                    pdt.mPath = temLft.audio ?: ""
                }
                if (temRight?.type == 6) {
                    pinyinLayout.show()
                    pinyinLayout.addWord(15, temLft.text?.trim(), temLft.pinyin?.trim())
                    pinyinLayout.setWordColor(R.color.dy_txt_pdt_result)
                    pinyinLayout.setPinyinColor(R.color.dy_txt_pdt_result, false)
                    trv.bindText(temLft.translation?.trim())
                } else if (temRight?.type == 8) {
                    emptyView.show()
                    pinyinLayout.show()
                    pinyinLayout.addWord(15, temLft.text?.trim(), temLft.pinyin?.trim())
                    pinyinLayout.setWordColor(R.color.dy_txt_pdt_result)
                    pinyinLayout.setPinyinColor(R.color.dy_txt_pdt_result, false)
                }
            }
        }
    }

}
