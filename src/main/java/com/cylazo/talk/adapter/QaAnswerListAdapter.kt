/*
 * Lists answers held as MomentModel objects, with an optional AI header row placed at position 0.
 * The header appears only when openAi is true and either the list is empty or isAuto is true.
 * getItemCount, getItemViewType and onBindViewHolder all repeat that test to shift indices by one.
 * Creating a holder also decides whether the write button shows, and may call onWriteClick(0)
 * right away. The header's own view toggles the write button through writeView. Data enters only
 * through appendModels or replaceModels, and both refresh the whole list.
 */
package com.cylazo.talk.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ui.hide
import ui.show
import app.ui3.setVisibleOrGone as showIf
import com.cylazo.model.MomentModel
import com.cylazo.util.DrawableUtil
import app.binding2.QaAnswerListAiItemBinding as QaAnswerAiItemBinding
import app.binding2.QaAnswerListBinding as QaAnswerItemBinding
import util.DensityUtils
import androidx.viewbinding.ViewBinding as BaseBinding

class QaAnswerListAdapter(private val isAuto: Boolean, private val showAi: Boolean, private val openAi: Boolean, private val id: String, private val heightHeadView: Int, private val onWriteClick: (Int) -> Unit) : RecyclerView.Adapter<QaAnswerListAdapter.BindingViewHolder>() {

    /**
     * The holder keeps the general binding type, so onBindViewHolder checks which concrete binding
     * it got before using it.
     */
    class BindingViewHolder(val binding: BaseBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Holds the write button of the most recently created header. It stays null until a header
     * holder exists.
     */
    private var writeView: View? = null

    private val models = java.util.ArrayList<MomentModel>()

    override fun onBindViewHolder(holderView: BindingViewHolder, position: Int) {
        try{
            val binding = holderView.binding
            // This test must match getItemCount and getItemViewType. For example, with openAi and
            // isAuto true and 3 answers there are 4 rows, position 0 is the header, and position 3
            // reads models[2].
            if (openAi && (models.isEmpty() || isAuto)) {
                // position 0 holds the AI header, answers start at 1
                if (position <= 0) {
                    if (binding is QaAnswerAiItemBinding) {
                        // The header's bottom spacer shows only when the header is the last row,
                        // that is, when there are no answers.
                        binding.qaAnswerItemAiEmptyBottomView.showIf(position == itemCount - 1)
                    }
                    return
                }
                if(binding !is QaAnswerItemBinding) return
                val item = models[position - 1]
                // The spacer with the head view's height is shown only once at the top. That is
                // the header when it exists, otherwise the first answer row.
                binding.qaAnswerItemEmptyView.hide()
                binding.qaAnswerItemEmptyBottomView.showIf(position == itemCount - 1)
                // An is_ai value of 1 selects the AI view, which is given true. Any other value
                // selects the plain view.
                if (item.is_ai == 1) {
                    binding.qaAnswerAiItemView.setData(item, true)
                    binding.qaAnswerAiItemView.show()
                    binding.qaAnswerItemView.hide()
                }else{
                    binding.qaAnswerItemView.setData(item)
                    binding.qaAnswerAiItemView.hide()
                    binding.qaAnswerItemView.show()
                }
            } else {
                if (binding !is QaAnswerItemBinding) return
                val item = models[position]
                binding.qaAnswerItemEmptyView.showIf(position == 0)
                binding.qaAnswerItemEmptyBottomView.showIf(position == itemCount - 1)
                if (item.is_ai == 1) {
                    binding.qaAnswerAiItemView.setData(item, true)
                    binding.qaAnswerAiItemView.show()
                    binding.qaAnswerItemView.hide()
                } else {
                    binding.qaAnswerItemView.setData(item)
                    binding.qaAnswerAiItemView.hide()
                    binding.qaAnswerItemView.show()
                }
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        return if (viewType == 1) {
            val binding = QaAnswerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            binding.qaAnswerItemEmptyView.layoutParams.height = heightHeadView
            // This choice is made when the holder is created, not when it is bound, so it uses
            // models.size at that moment. With 0 or 1 answers the message and write button show,
            // and a click reports 1. With 2 or more answers, onWriteClick(0) runs immediately and
            // both views are hidden.
            if (models.size < 2) {
                binding.qaAnswerItemListEmptyMessageView.show()
                binding.qaAnswerItemListWriteView.background = DrawableUtil.createRoundShape("#19B0F8", DensityUtils.dpToPx(parent.context, 21))
                binding.qaAnswerItemListWriteView.show()
                binding.qaAnswerItemListWriteView.setOnClickListener {
                    onWriteClick(1)
                }
            } else {
                onWriteClick(0)
                binding.qaAnswerItemListEmptyMessageView.hide()
                binding.qaAnswerItemListWriteView.hide()
            }
            BindingViewHolder(binding)
        } else {
            val binding = QaAnswerAiItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            binding.qaAnswerItemAiEmptyView.layoutParams.height = heightHeadView
            // The header view reports a visibility through this lambda, and that visibility is
            // applied to the write button stored in writeView.
            binding.qaAnswerItemAiView.setup(isAuto, id) {
                setWriteViewVisible(it)
            }
            writeView = binding.qaAnswerItemWriteView
            if (models.size < 1) {
                binding.qaAnswerItemEmptyMessageView.show()
                binding.qaAnswerItemWriteView.background = DrawableUtil.createRoundShape("#19B0F8", DensityUtils.dpToPx(parent.context, 21))
                // The write button shows only when neither showAi nor isAuto is set, even when
                // there are no answers.
                binding.qaAnswerItemWriteView.showIf(!showAi && !isAuto)
                binding.qaAnswerItemWriteView.setOnClickListener {
                    //用户回答输入框点击
                    onWriteClick(1)
                }
            } else {
                onWriteClick(0)
                binding.qaAnswerItemEmptyMessageView.hide()
                binding.qaAnswerItemWriteView.hide()
            }
            BindingViewHolder(binding)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Only position 0, and only under the same header test, gets type 0. Every other row is
        // type 1.
        return if (openAi && (models.isEmpty() || isAuto) && position == 0) {
            0
        } else {
            1
        }
    }

    override fun getItemCount(): Int {
        // With openAi true, isAuto false and no answers, the count is 1, the header alone. With
        // openAi false, the count is just models.size.
        return if (openAi && (models.isEmpty() || isAuto)) models.size + 1 else models.size
    }

    /**
     * A null list adds nothing, but the list still refreshes.
     */
    fun appendModels(list: java.util.ArrayList<MomentModel>?) {
        list?.let {
            this.models.addAll(list)
        }
        notifyDataSetChanged()
    }

    /**
     * Clearing first means a null list leaves the adapter empty.
     */
    fun replaceModels(list: java.util.ArrayList<MomentModel>?) {
        this.models.clear()
        appendModels(list)
    }

    /**
     * Returns the id of the last loaded answer, or null when nothing is loaded.
     */
    fun getLastId(): String? {
        return if (models.isNotEmpty()) {
            models[models.size - 1].id
        } else {
            null
        }
    }

    /**
     * This does nothing until a header holder has been created.
     */
    private fun setWriteViewVisible(visible: Boolean) {
        writeView?.showIf(visible)
    }
}
