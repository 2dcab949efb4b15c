/*
 * Builds a pinyin lesson card from a PinYinStartModelItem. The init block fills the title and
 * subtitle, then inflates one row per entry of target_pycomb.items into listContent, choosing the
 * row binding and styling from the target_pycomb.layout string. Rows for "list:1" and "list:2"
 * share one item binding and resize their image after layout, while "list:3" rows use another
 * binding with alternating backgrounds and a tappable audio player. An exception anywhere in the
 * build is printed, and rows added before it stay on the card. The navigation and state callbacks
 * are fixed or empty.
 */
package com.cylazo.course.template

import android.content.Context
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import listener.ActionListener
import listener.AudioControl
import com.cylazo.R
import com.cylazo.ext.loadImage
import com.cylazo.ext.logText
import com.cylazo.ext.withRtlMark
import com.cylazo.model.PinYinStartModelItem
import app.binding2.PinyinListFormatBinding
import app.binding2.PinyinListItemBinding2
import app.binding2.PinyinListItemBinding3
import ui.hide as gone
import app.ui3.setTextOrHide as showText
import ui.show as visible

class LayoutPinyinListFormat(
    context: Context,
    localFileDir: String,
    val modelItem: PinYinStartModelItem
) : BaseCardView<PinyinListFormatBinding>(context, PinyinListFormatBinding::inflate, localFileDir, null), AudioControl,
    ActionListener {

    override fun onStateChanged(preState: Boolean) {

    }

    override fun canGoPrevious() = true

    override fun canGoNext() = true

    override fun onOptionChanged(visible: Boolean) {

    }

    /**
     * Hints come from target_pycomb.help, and are null when target_pycomb is missing.
     */
    override fun getSupportHints() = modelItem.target_pycomb?.help

    override fun onTemplateReady(ready: Boolean) {

    }


    init {
        try {
            // The title line is shown only with a non-empty title; a null or empty title hides the
            // title and leaves the line as the layout set it.
            if (modelItem.title?.isNotEmpty() == true) {
                binding.title.showText(modelItem.title?.withRtlMark())
                binding.titleLine.visible()
            } else {
                binding.title.gone()
            }
            if (modelItem.target_pycomb?.title?.isNotEmpty() == true) {
                binding.subTitle.showText(modelItem.target_pycomb?.title?.withRtlMark())
            } else {
                binding.subTitle.gone()
            }
            // Clearing first keeps rows from piling up if the container already held children.
            binding.listContent.removeAllViews()
            val bgItem1 = ContextCompat.getColor(context, R.color.dy_pinyin_item_bg1)
            val bgItem2 = ContextCompat.getColor(context, R.color.dy_pinyin_item_bg2)
            // index counts only the non-null rows since the last empty row, apart from i, so empty
            // entries do not shift the alternating colour in "list:3".
            var index = 0
            // The when below yields true only for an unknown layout value, and that result decides
            // the logging, so each item of an unknown layout writes one log line and adds no row.
            modelItem.target_pycomb?.items?.forEachIndexed { i, item ->
                if (when (modelItem.target_pycomb?.layout) {
                        "list:1" -> {
                            val itemBinding = PinyinListItemBinding3.inflate(
                                LayoutInflater.from(binding.listContent.context),
                                binding.listContent,
                                false
                            )
                            binding.listContent.addView(itemBinding.root)
                            // Only "list:1" rows show the empty spacer view.
                            itemBinding.emptyView.visible()
                            itemBinding.text.showText(item?.title?.withRtlMark())
                            itemBinding.content.showText(item?.text?.withRtlMark())
                            if (item?.image?.isNotEmpty() == true) {
                                itemBinding.image.visible()
                                if (item.image_height != null && item.image_width != null) {
                                    // The resize is posted so it runs after layout, when the
                                    // image's real width is known, and the height keeps the source
                                    // ratio: width 600 with image_width 300 and image_height 200
                                    // gives 600 / 300 * 200 = 400. Layout params are reassigned
                                    // only when the height changes, avoiding a needless relayout.
                                    itemBinding.image.post {
                                        val params = itemBinding.image.layoutParams
                                        val width = itemBinding.image.width
                                        val height = width.div(item.image_width!!)
                                            .times(item.image_height!!)
                                            .toInt()
                                        if (params.height != height) {
                                            params.height = height
                                            itemBinding.image.layoutParams = params
                                        }
                                    }
                                }
                                // Loading happens whether or not both dimensions are given;
                                // without them the image keeps its layout-defined height.
                                itemBinding.image.loadImage(item?.image, 0, 0)
                            }
                            false
                        }
                        "list:2" -> {
                            val itemBinding = PinyinListItemBinding3.inflate(
                                LayoutInflater.from(binding.listContent.context),
                                binding.listContent,
                                false
                            )
                            binding.listContent.addView(itemBinding.root)
                            // The divider shows under every row but the last: with three items,
                            // rows 0 and 1 get a line.
                            if (i < modelItem.target_pycomb?.items?.size!! - 1) {
                                itemBinding.line.visible()
                            }
                            itemBinding.text.showText(item?.title?.withRtlMark())
                            itemBinding.content.showText(item?.text?.withRtlMark())
                            if (item?.image?.isNotEmpty() == true) {
                                itemBinding.image.visible()
                                if (item.image_height != null && item.image_width != null) {
                                    itemBinding.image.post {
                                        val params = itemBinding.image.layoutParams
                                        val width = itemBinding.image.width
                                        val height = width.div(item.image_width!!)
                                            .times(item.image_height!!)
                                            .toInt()
                                        if (params.height != height) {
                                            params.height = height
                                            itemBinding.image.layoutParams = params
                                        }
                                    }
                                }
                                itemBinding.image.loadImage(item?.image, 0, 0)
                            }
                            false
                        }
                        "list:3" -> {
                            val itemBinding = PinyinListItemBinding2.inflate(
                                LayoutInflater.from(binding.listContent.context),
                                binding.listContent,
                                false
                            )
                            binding.listContent.addView(itemBinding.root)
                            // A null entry renders as a blank spacer row.
                            if (item == null) {
                                itemBinding.itemEmptyView.visible()
                                itemBinding.itemContent.gone()
                                // an empty row restarts the alternating background
                                index = 0
                            } else {
                                // For example, items A, B, null, C give A bg1, B bg2, a spacer,
                                // then C bg1 again because the spacer reset the count.
                                itemBinding.itemContent.setBackgroundColor(if (index % 2 == 0) bgItem1 else bgItem2)
                                itemBinding.itemPinyin.showText(item.text?.withRtlMark())
                                itemBinding.itemExplain.showText(item.explain?.withRtlMark())
                                index++
                                itemBinding.playView.mPath = item.audio.toString()
                                // Tapping anywhere on the row plays the audio set on playView.
                                itemBinding.root.setOnClickListener {
                                    itemBinding.playView.click()
                                }
                            }
                            false
                        }
                        else -> true
                    }
                ) {
                    logText("LayoutPinyinListFormat:no item layout:" + modelItem.target_pycomb?.layout)
                }
            }
            // Runs only after every row is added; an exception above skips it.
            onTemplateUpdated()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
