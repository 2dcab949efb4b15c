/*
 * A text option for a guide exercise. Touches on its text view go through a DragTouchListener,
 * which is given an OptionsGuideXztLambda with check 0 as its action. That lambda reads result and
 * canClick, styles the text and notifies the parent layout.
 */
package com.cylazo.course.options

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.cylazo.ext.Result
import com.cylazo.ailesson.view.LazyValueProvider
import com.cylazo.course.view.DragTouchListener
import app.binding2.OptionsItemGuideXztBinding
import app.ui3.setTextColorRes

class GuideXztItemView : LinearLayout {
    val binding = OptionsItemGuideXztBinding.inflate(LayoutInflater.from(context),this,false)
    var onItemClickListener: OptionsTagL? = null
    /**
     * 选项类型
     */
    var result = Result.No

    var type = "line"

    /**
     * 是否可点击
     */
    var canClick = true

    constructor(context: Context):super(context){
        addView(binding.root)
        val textView = binding.textView
        // Check 0 makes the lambda run the full selection handling rather than the delayed
        // restyle.
        textView.setOnTouchListener(DragTouchListener(LazyValueProvider(17), textView, OptionsGuideXztLambda(this,0), 1))
    }

    companion object {
        /**
         * 设置文字
         */
        @JvmStatic
        fun bindText(view: GuideXztItemView, data: String) {
            // Static, so it can be called with the view as an explicit argument.
            view.binding.textView.text = data
        }
    }
    /**
     * 设置文字颜色
     */
    fun setTextColor(color:Int){
        binding.textView.setTextColorRes(color)
    }

}
