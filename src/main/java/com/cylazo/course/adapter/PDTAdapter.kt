/*
 * Shows one column of exercise items in a RecyclerView, using a view binding per row. Each item's
 * type picks which views show (text, pinyin, image, audio or translation), and its submit,
 * success, match and selected flags pick the colors and backgrounds. The items list drives
 * getItemCount and bindItem, while otherItems is read only to check whether its first entry is
 * type 7. moveItem sets focusPosition, and the next bindItem of that row in left horizontal
 * matched mode reads it and clears it. Row clicks and audio actions both go to the listener as the
 * bound position.
 */
package com.cylazo.course.adapter

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import com.jalvemex.library.binding.BaseBindingAdapter
import app.ui3.setTextOrHide as bindText
import ui.getColorCompat
import ui.hide as gone
import app.ui3.setTextColorRes
import ui.show as visible
import com.cylazo.R
import com.cylazo.course.playview.PlayViewParent
import app.binding2.PdtItemBinding as AdapterPdtBinding
import com.cylazo.ext.loadImage
import com.cylazo.ext.runDelayed
import com.cylazo.ext.showGuideActionPDT
import com.cylazo.model.ExercisePDTModelItem
import com.cylazo.util.LocalDataUtil

/**
 * If items is null, the adapter shows no rows. The left flag chooses whether result and match
 * strips use matchLayoutRight (left column) or matchLayoutLeft (other column). The horizontal flag
 * chooses both the row sizing and the drawables used.
 */
class PDTAdapter(
    private val context: Context,
    private val horizontal: Boolean,
    val items: ArrayList<ExercisePDTModelItem>?,
    private val otherItems: ArrayList<ExercisePDTModelItem>?,
    private val left: Boolean = true
) : BaseBindingAdapter<AdapterPdtBinding, ExercisePDTModelItem>({ layoutInflater, root, attachToRoot ->
    AdapterPdtBinding.inflate(layoutInflater, root, attachToRoot)
}) {

    // Receives the bound position from row clicks and from the audio view's onAction callback.
    var listener: ItemClickListener? = null
    // -1 means no row is waiting for the focus animation.
    private var focusPosition = -1

    // If items is null, nothing happens. An index i outside the list makes ArrayList.get throw.
    // Example with [A,B,C] and moveItem(0,2): notifyItemMoved(0,2) runs at once. After 300 ms, A
    // is removed, leaving [B,C], then inserted at 2, giving [B,C,A], and focusPosition becomes 2.
    fun moveItem(i: Int, j: Int) {
        items?.get(i)?.let {
            if (i != j) {
                // When i and j differ, the move is shown first and the list is reordered only after the 300
                // ms delay, so the data still matches what is on screen while the animation plays.
                notifyItemMoved(i, j)
                // 动画结束后再调整数据顺序
                runDelayed(300) {
                    focusPosition = j
                    val item = items[i]
                    items.remove(item)
                    items.add(j, item)
                    // A full refresh rebinds every row, so the click handlers capture the new
                    // positions and row j picks up focusPosition.
                    notifyDataSetChanged()
                }
            } else {
                // No move is needed when i equals j, but the row is still marked for the focus
                // animation and the rows are refreshed at once.
                focusPosition = j
                notifyDataSetChanged()
            }
        }
    }

    // Runs once per created binding, so the sizing below applies to the row for all later binds.
    // All four layouts get the same height so the match strips line up with the content.
    override fun onBindingCreated(binding: AdapterPdtBinding, parent: ViewGroup) {
        if (!horizontal) {
            // 竖题模式：使用WRAP_CONTENT，设置最小高度
            val minHeight = context.resources.getDimensionPixelSize(R.dimen.dp_48)
            
            binding.contentLayout.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            binding.matchLayoutRight.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            binding.matchLayoutLeft.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            binding.imageLayout.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT

            binding.contentLayout.minimumHeight = minHeight
            binding.matchLayoutRight.minimumHeight = minHeight
            binding.matchLayoutLeft.minimumHeight = minHeight
            binding.imageLayout.minimumHeight = minHeight
        } else {
            // 横题模式：按宽度比例设置高度
            binding.contentLayout.post {
                if (binding.contentLayout.measuredWidth > 0) {
                    // Integer math keeps a 154:96 width-to-height ratio, for example a width of
                    // 308 px gives 308*96/154 = 192 px.
                    val height = binding.contentLayout.measuredWidth * 96/154
                    binding.contentLayout.layoutParams.height = height
                    binding.matchLayoutRight.layoutParams.height = height
                    binding.matchLayoutLeft.layoutParams.height = height
                    binding.imageLayout.layoutParams.height = height
                    binding.contentLayout.requestLayout()
                }
            }
        }
    }

    // Views are recycled, so every optional view is hidden first and then only the ones for this
    // item's type are shown. After that the state flags set the colors, and the click handler is
    // attached last.
    override fun bindItem(binding: AdapterPdtBinding, position: Int) {

        items?.get(position)?.let {
            binding.imageView.gone()
            binding.contentView.gone()
            binding.playView.gone()
            binding.pinyinView.gone()
            binding.textView.gone()
            binding.matchLayoutLeft.gone()
            binding.matchLayoutRight.gone()
            binding.line.gone()

            // Types 1 and 2 use textView, 3 puts pinyin in contentView, and 4 and 5 add pinyin and
            // sometimes a translation. Type 6 loads an image, 7 shows the audio view and 8 shows
            // the translation. Any other type leaves all content views hidden.
            when (it.type) {
                1, 2 -> {
                    binding.textView.bindText(it.text)
                }
                3 -> {
                    binding.contentView.bindText(it.pinyin)
                }
                4, 5 -> {
                    binding.textView.bindText(it.text)
                    // The translation is shown only when the other column starts with an audio
                    // item. Tag 1 marks contentView as gray so setTextSizes leaves its color
                    // alone.
                    if (otherItems?.firstOrNull()?.type == 7) {
                        binding.contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
                        binding.contentView.bindText(it.translation)
                        binding.contentView.tag = 1
                        binding.contentView.setTextColorRes(R.color.txt_gray)
                    }
                    // When the showPinYin setting is missing, it counts as true.
                    if (!LocalDataUtil.getBoolean2("showPinYin", true)) {
                        binding.pinyinView.gone()
                    } else {
                        binding.pinyinView.bindText(it.pinyin)
                    }
                }
                6 -> {
                    binding.imageView.visible()
                    binding.imageView.loadImage(it.image)
                }
                7 -> {
                    binding.playView.visible()
                    // A null audio path becomes an empty string.
                    binding.playView.mPath = it.audio?:""
                    binding.playView.setOnActionListener(object : PlayViewParent.PlayActionListener {
                        override fun onAction() {
                            listener?.onItemClick(position)
                        }
                        override fun onToggle(show: Boolean) {
                        }
                    })
                }
                8 -> {
                    binding.contentView.bindText(it.translation)
                }
            }

            // For a submitted item, all four border lines turn green on success and red otherwise.
            // Example: left, horizontal, not successful gives a red matchLayoutRight made visible,
            // line hidden and background pbg_r_01. In vertical mode no strip is made visible and
            // only the content background changes.
            if (it.isSubmit) {
                binding.playView.setSubmitState()
                val color = if (it.isSuccess) {
                    context.getColorCompat(R.color.green_1fc800)
                } else {
                    context.getColorCompat(R.color.red_ea2026)
                }
                binding.rightTopLine.setBackgroundColor(color)
                binding.leftTopLine.setBackgroundColor(color)
                binding.rightBottomLine.setBackgroundColor(color)
                binding.leftBottomLine.setBackgroundColor(color)
                if (left) {
                    if (!it.isSuccess) {
                        binding.matchLayoutRight.setBackgroundColor(context.getColorCompat(R.color.red_ea2026))
                        // Despite its name, this call takes a color resource and sets it as the
                        // text color.
                        binding.setTextSizes(R.color.white)
                        if (horizontal) {
                            binding.matchLayoutRight.visible()
                            binding.line.gone()
                            binding.contentLayout.setBackgroundResource(R.drawable.pbg_r_01)
                        } else {
                            binding.contentLayout.setBackgroundResource(R.drawable.pbg_light_red)
                        }
                    } else {
                        binding.matchLayoutRight.setBackgroundColor(context.getColorCompat(R.color.green_1fc800))
                        binding.setTextSizes(R.color.white)
                        if (horizontal) {
                            binding.matchLayoutRight.visible()
                            binding.line.gone()
                            binding.contentLayout.setBackgroundResource(R.drawable.pbg_rc_13)
                        } else {
                            binding.contentLayout.setBackgroundResource(R.drawable.pbg_rc_03)
                        }
                    }
                } else {
                    if (!it.isSuccess) {
                        binding.matchLayoutLeft.setBackgroundColor(context.getColorCompat(R.color.red_ea2026))
                        binding.setTextSizes(R.color.white)
                        if (horizontal) {
                            binding.matchLayoutLeft.visible()
                            binding.contentLayout.setBackgroundResource(R.drawable.pbg_rc_12)
                        } else {
                            binding.contentLayout.setBackgroundResource(R.drawable.pbg_light_red)
                        }
                    } else {
                        binding.matchLayoutLeft.setBackgroundColor(context.getColorCompat(R.color.green_1fc800))
                        binding.setTextSizes(R.color.white)
                        if (horizontal) {
                            binding.matchLayoutLeft.visible()
                            binding.contentLayout.setBackgroundResource(R.drawable.pbg_rc_14)
                        } else {
                            binding.contentLayout.setBackgroundResource(R.drawable.pbg_rc_03)
                        }
                    }
                }
            } else {
                // For an item not yet submitted, the borders and both strips reset to gray_light,
                // undoing any result colors left on a recycled view.
                binding.playView.setNormalState()
                val color = context.getColorCompat(R.color.gray_light)
                binding.rightTopLine.setBackgroundColor(color)
                binding.leftTopLine.setBackgroundColor(color)
                binding.rightBottomLine.setBackgroundColor(color)
                binding.leftBottomLine.setBackgroundColor(color)
                binding.matchLayoutRight.setBackgroundColor(context.getColorCompat(R.color.gray_light))
                binding.matchLayoutLeft.setBackgroundColor(context.getColorCompat(R.color.gray_light))
                // A matched item shows its strip only in horizontal mode. Vertical mode only gets
                // the pbg_gray_light_02 background.
                if (it.isMatch) {
                    if (left) {
                        if (!horizontal) {
                            binding.contentLayout.setBackgroundResource(R.drawable.pbg_gray_light_02)
                        } else {
                            binding.matchLayoutRight.visible()
                            // Clearing focusPosition here means the scale animation on line plays
                            // once and is not replayed by later rebinds of this row.
                            if (position == focusPosition) {
                                focusPosition = -1
                                val animation = AnimationUtils.loadAnimation(context, R.anim.view_scale_focus)
                                binding.line.animation = animation
                            }
                            binding.contentLayout.setBackgroundResource(R.drawable.pbg_rc_11)
                            binding.line.visible()
                        }
                    } else {
                        if (!horizontal) {
                            binding.contentLayout.setBackgroundResource(R.drawable.pbg_gray_light_02)
                            // Vertical matched rows in the other column hide itemLayout. The
                            // unmatched branch below makes it visible again on recycled views.
                            binding.itemLayout.gone()
                        } else {
                            binding.contentLayout.setBackgroundResource(R.drawable.pbg_rc_10)
                            binding.matchLayoutLeft.visible()
                        }
                    }
                    binding.setTextSizes(R.color.txt_black)
                } else {
                    binding.setTextSizes(R.color.txt_black)
                    // Unmatched rows use pbg_gray_light_02 when selected and pbg_gray_light_03
                    // otherwise.
                    if (it.isSelected) {
                        binding.contentLayout.setBackgroundResource(R.drawable.pbg_gray_light_02)
                    } else {
                        binding.contentLayout.setBackgroundResource(R.drawable.pbg_gray_light_03)
                    }
                    if (!horizontal ) {
                        if (!left) {
                            binding.itemLayout.visible()
                        }
                    }
                }
            }
            // In the left column, the guide is shown on the row at position 1 each time that row
            // is bound.
            if (left && position == 1) {
                binding.root.showGuideActionPDT()
            }
            // The listener is told first, then audio plays. playView is visible only for type 7
            // rows, because it was hidden at the start of bindItem.
            binding.root.setOnClickListener {
                listener?.onItemClick(position)
                if (binding.playView.visibility == View.VISIBLE) {
                    binding.playView.play(true)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    // Applies the color resource to textView and pinyinView, and to contentView unless its tag is
    // 1.
    private fun AdapterPdtBinding.setTextSizes(size: Int) {
        textView.setTextColorRes(size)
        pinyinView.setTextColorRes(size)
        // 单独设置过颜色的译文不再覆盖
        if (contentView.tag != 1) {
            contentView.setTextColorRes(size)
        }
    }

    // Implemented outside the adapter and set through the listener field. It receives positions as
    // they were at bind time.
    interface ItemClickListener {
        fun onItemClick(position: Int)
    }
}
