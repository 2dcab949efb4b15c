package com.cylazo.course.adapter

import android.content.Context
import android.graphics.Color
import android.view.View
import com.jalvemex.library.binding.BaseBindingAdapter
import ui.hide as gone
import ui.show as visible
import com.cylazo.model.Level
import app.binding2.TextbookOptionsItemBinding as AdapterTextbookOptionsBinding

/**
 * Shows level options with a single highlighted row. The adapter keeps its own copy of the levels.
 */
class TextBookOptionsAdapter(private var context: Context):
    BaseBindingAdapter<AdapterTextbookOptionsBinding, Level>(AdapterTextbookOptionsBinding::inflate) {
    private val levels: ArrayList<Level> = ArrayList()
    private val selectedColor = Color.parseColor("#FFFEAC2B")
    private val unselectedColor = Color.parseColor("#FF6C7275")
    /**
     * -1 means that no row is highlighted.
     */
    private var selectedPosition = -1
    private var listener: OnLevelClickListener? = null


    override fun bindItem(binding: AdapterTextbookOptionsBinding, position: Int) {
        try{
            val bean = levels[position]
            binding.levelView.text = bean.title
            // Only the row at selectedPosition gets the highlight colour and the marker. Rows
            // beyond the list are never highlighted.
            if(position == selectedPosition){
                binding.levelView.setTextColor(selectedColor)
                binding.levelSelectedView.visible()

            }else{
                binding.levelView.setTextColor(if (normalColor != 0) normalColor else unselectedColor)
                binding.levelSelectedView.gone()
            }
            binding.root.setOnClickListener {
                onLevelItemClick(bean, position,it)
            }
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    /**
     * Clicks only notify the listener. The highlight changes only when the caller calls
     * refreshSelection or selectPosition.
     */
    private fun onLevelItemClick(bean: Level, position: Int, it: View) {
        if(listener != null){
            listener?.onLevelClick(bean, position)
        }
    }

    // sets the selection without refreshing the list
    fun selectPosition(position: Int) {
        selectedPosition = position
    }

    /** The text colour of the levels not selected (the screen's level title colour); 0: the default grey. */
    var normalColor = 0

    fun refresh() = notifyDataSetChanged()

    /** The words and grammar of the textbook these levels belong to, and its record ids (SwitchedHttpCallBack 10 sets them, then refreshes). */
    var dataList = ArrayList<com.cylazo.model.LessonWordGrammarEntity>()
    var records = ""

    /** The selected level's name (the "L<name>-<num>" in a textbook lesson's title). */
    val levelLabel: String?
        get() = levels.getOrNull(selectedPosition)?.name

    /** The levels with the one at position selected (= setData). */
    fun addListAll(t: ArrayList<Level>, position: Int) = setData(t, position)

    var onClickLevel: OnLevelClickListener?
        get() = listener
        set(value) {
            listener = value
        }

    var selectedIndex: Int
        get() = selectedPosition
        set(value) {
            selectedPosition = value
        }

    fun setOnLevelClickListener(listener: OnLevelClickListener?) {
        this.listener = listener
    }


    override fun getItemCount(): Int {
        return levels.size
    }


    fun refreshSelection(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }

    /**
     * Replaces the contents rather than the reference, so an outside list changed later does not
     * affect the adapter.
     */
    fun setData(t: ArrayList<Level>, position: Int) {
        levels.clear()
        levels.addAll(t)
        selectedPosition = position
        notifyDataSetChanged()
    }

    interface OnLevelClickListener{
        fun onLevelClick(level: Level, position: Int)
    }

}
