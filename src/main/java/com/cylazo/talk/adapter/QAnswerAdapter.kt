/*
 * Shows a list of MomentModel answers in a RecyclerView, which may be preceded by a header row
 * holding the write prompt and the AI view. One condition, showWriteHeader together with either no
 * items or showAi, decides whether the header exists. getItemCount, getItemViewType and
 * onBindViewHolder each test it, so they must change together. onCreateViewHolder picks the
 * binding by view type and sets its empty state from items.size. onBindViewHolder then fills each
 * row from items, using either the AI item view or the regular one.
 */
package com.cylazo.talk.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding2.QaAnswerListAiItemBinding
import app.binding2.QaAnswerListBinding
import com.cylazo.model.MomentModel
import ui.hide
import ui.setCornersBg
import app.ui3.setVisibleOrGone as setVisible
import ui.show
import util.DensityUtils

class QAnswerAdapter(
    private val showAi: Boolean,
    private val locked: Boolean,
    private val showWriteHeader: Boolean,
    private val id: String,
    private val itemHeight: Int,
    private val qaAnswerWrite: (Int) -> Unit,
) :
    RecyclerView.Adapter<QAnswerHolder>() {

    /**
     * Rows are drawn from this list, but the adapter never calls notify itself, so whoever changes
     * it must trigger the refresh.
     */
    val items = ArrayList<MomentModel>()

    @JvmField
    val onWriteClick: (Int) -> Unit = qaAnswerWrite

    /**
     * Write view of the most recently created header holder; it stays null until such a holder
     * exists.
     */
    var answerWriteView: LinearLayout? = null

    override fun onBindViewHolder(holderView: QAnswerHolder, position: Int) {
        try {
            // The header row comes first whenever getItemCount adds it; only
            // then do list rows read items[position - 1].
            if (showWriteHeader && (items.size == 0 || showAi)) {
                // Row 0 is the header, so list rows are shifted by one
                if (position > 0) {
                    (holderView.binding as? QaAnswerListBinding)?.apply {
                        with(items[position - 1]) {
                            qaAnswerItemEmptyView.hide()
                            // The bottom spacer appears only on the final adapter row, and
                            // itemCount includes the header, so with 3 items the last row is
                            // position 3.
                            qaAnswerItemEmptyBottomView.setVisible(position == itemCount - 1)
                            if (is_ai == 1) {
                                qaAnswerAiItemView.bind(this, true)
                                qaAnswerAiItemView.show()
                                qaAnswerItemView.hide()
                            } else {
                                qaAnswerItemView.bindModel(this, false)
                                qaAnswerAiItemView.hide()
                                qaAnswerItemView.show()
                            }
                        }
                    }
                } else {
                    (holderView.binding as? QaAnswerListAiItemBinding)?.apply {
                        // When items is empty the header is also the last row, since itemCount is
                        // then 1, so its bottom spacer shows.
                        qaAnswerItemAiEmptyBottomView.setVisible(position == itemCount - 1)
                    }
                }
            } else {
                when (val binding = holderView.binding) {
                    is QaAnswerListBinding -> {
                        with(items[position]) {
                            // Here the top spacer is kept on the first row only, whereas header
                            // mode hides it on every list row.
                            binding.qaAnswerItemEmptyView.setVisible(position == 0)
                            binding.qaAnswerItemEmptyBottomView.setVisible(position == itemCount - 1)
                            if (is_ai == 1) {
                                binding.qaAnswerAiItemView.bind(this, true)
                                binding.qaAnswerAiItemView.show()
                                binding.qaAnswerItemView.hide()
                            } else {
                                binding.qaAnswerItemView.bindModel(this, false)
                                binding.qaAnswerAiItemView.hide()
                                binding.qaAnswerItemView.show()
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception during binding, such as an index past the end of items, is printed,
            // and the row keeps whatever it showed before.
            e.printStackTrace()
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): QAnswerHolder {
        val answerItemHeight = itemHeight
        if (viewType == 1) {
            val binding = QaAnswerListBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            binding.qaAnswerItemEmptyView.run {
                layoutParams.height = answerItemHeight
            }
            // The empty state is chosen from items.size once, when the holder is created, so a
            // recycled holder keeps it after items changes.
            if (items.size < 2) {
                binding.qaAnswerItemListEmptyMessageView.show()
                binding.qaAnswerItemListWriteView.setCornersBg(
                    "#19B0F8", DensityUtils.dp2px(
                        parent.context, 21
                    )
                )
                binding.qaAnswerItemListWriteView.show()
                binding.qaAnswerItemListWriteView.setOnClickListener {
                    qaAnswerWrite(0)
                }
            } else {
                // With two or more items the callback fires at once with 0, during creation, once
                // for each holder made.
                qaAnswerWrite(0)
                binding.qaAnswerItemListEmptyMessageView.hide()
                binding.qaAnswerItemListWriteView.hide()
            }
            return QAnswerHolder(binding)
        } else {
            val binding = QaAnswerListAiItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            binding.qaAnswerItemAiEmptyView.run {
                layoutParams.height = answerItemHeight
            }
            // The lambda reads answerWriteView when it runs, and the field is set to this holder's
            // write view only after bindView returns.
            binding.qaAnswerItemAiView.bindView(
                showAi,
                id
            ) {
                answerWriteView?.show()
            }
            answerWriteView = binding.qaAnswerItemWriteView
            if (items.size < 1) {
                binding.qaAnswerItemEmptyMessageView.show()
                binding.qaAnswerItemWriteView.setCornersBg(
                    "#19B0F8", DensityUtils.dp2px(
                        parent.context, 21
                    )
                )
                // The write button stays hidden when locked is set or the AI view is shown, even
                // with no items.
                binding.qaAnswerItemWriteView.setVisible(!locked && !showAi)
                binding.qaAnswerItemWriteView.setOnClickListener {
                    // Tapping this button passes 1, while the list row's button and both non-empty
                    // paths pass 0.
                    qaAnswerWrite(1)
                }
            } else {
                qaAnswerWrite(0)
                binding.qaAnswerItemEmptyMessageView.hide()
                binding.qaAnswerItemWriteView.hide()
            }
            return QAnswerHolder(binding)
        }
    }

    override fun getItemCount(): Int {
        // The header adds one row: 3 items with showAi give 4 rows, and 0 items give 1.
        return if (showWriteHeader && (items.size == 0 || showAi)) {
            items.size + 1
        } else {
            items.size
        }
    }

    // Type 0 is the header row, type 1 a list row
    override fun getItemViewType(position: Int): Int {
        return if (showWriteHeader && (items.size == 0 || showAi)) {
            if (position == 0) {
                0
            } else {
                1
            }
        } else {
            1
        }
    }
}
