/*
 * A tappable answer tile: it inflates one text view, and on each allowed tap reports its preset
 * Result to the listener, restyles the text view for that Result and posts a PlayYesOrNoEvent and
 * a ResultEvent. The Result defaults to No and should be set with withResult before any tap.
 * canClick gates every tap and a Yes tap clears it, so a correct tile answers once while a wrong
 * one stays tappable.
 */
package com.cylazo.course.options

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.ui3.setTextColorRes
import com.jalvemex.library.util.AnimUtil
import com.cylazo.R
import com.cylazo.event.PlayYesOrNoEvent
import com.cylazo.event.ResultEvent
import com.cylazo.ext.CoinType
import com.cylazo.ext.Result
import com.cylazo.ext.postEvent
import com.cylazo.ext.runDelayed
import com.cylazo.ext.setClickZoom
import app.binding2.OptionsItemGuideXztBinding as LayoutOptionsItemGuideXztBinding

open class OptionsItemGuideXZT(context: Context) : LinearLayout(context) {
    // 点击接口
    interface OnItemClickListener {
        fun onItemClick(view: OptionsItemGuideXZT, result: Result)
    }

    var result = Result.No
    var onItemClickListener: OnItemClickListener? = null
    private val binding: LayoutOptionsItemGuideXztBinding
    private var extraData: String? = null
    var type: String = "line"
    var canClick = true

    init {
        binding = LayoutOptionsItemGuideXztBinding.inflate(LayoutInflater.from(getContext()), this, false)
        addView(binding.root)
        setupClickListener()
    }

    private fun setupClickListener() {
        binding.textView.setClickZoom {
            // Checked before anything else, so a tile locked by an earlier Yes tap sends no
            // callback and no events.
            if (!canClick) return@setClickZoom

            // 调用点击接口
            onItemClickListener?.onItemClick(this, result)

            // The listener runs before restyling, so it sees the tile as it was before this tap.
            updateResultStyle(binding.textView)

            // 发送事件
            postEvent(if (result == Result.Yes) PlayYesOrNoEvent(result, extraData) else PlayYesOrNoEvent(result))

            // 同时也发送ResultEvent
            postEvent(ResultEvent(result, 0.0, CoinType.Test, "", true,null))
        }
    }

    private fun updateResultStyle(view: View) {
        when (result) {
            Result.Yes -> {
                canClick = false
                binding.textView.setBackgroundResource(R.drawable.shape_radio_8_sucess_bg)
                binding.textView.setTextColorRes(R.color.color_202E3B)

                AnimUtil.successPulse(view,"cardBackgroundColor")
            }

            Result.No -> {
                binding.textView.setBackgroundResource(R.drawable.shape_radio_8_error_bg)
                binding.textView.setTextColorRes(R.color.color_202E3B)

                // 使用震动动画
                AnimUtil.errorShake(view,"cardBackgroundColor")

                // A No tile first shows the error style and shake, then after 600 ms switches to a
                // dimmed background and a faded text color.
                runDelayed(600) { // 600毫秒后切换为淡化样式
                    binding.textView.setBackgroundResource(R.drawable.shape_radio_8_opacity40_bg)
                    binding.textView.setTextColor(Color.parseColor("#4DC0C6CE"))
                }
            }

            else -> { /* 默认状态不处理 */
            }
        }
    }

    // 设置内容
    fun setData(data: String, extra: String? = null) {
        binding.textView.text = data
        // The extra is only forwarded in the PlayYesOrNoEvent of a Yes tap.
        extraData = extra // 将字符串存储
    }

    // 设置结果 (Yes/No)
    fun withResult(result: Result): OptionsItemGuideXZT {
        this.result = result
        // Returning this allows chaining, as in
        // OptionsItemGuideXZT(context).withResult(Result.Yes).
        return this
    }

    // 设置TextView背景
    fun setBackgroundRes(resId: Int) {
        binding.textView.setBackgroundResource(resId)
    }

    fun setTextColor(color: Int) {
        // Expects a color resource id, not a color value.
        binding.textView.setTextColorRes(color)
    }
}
