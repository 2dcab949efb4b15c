/*
 * Binds a list of TalkViewInfoData entries into rows. Each row shows a placeholder avatar and name
 * image, an action button, a title with its number highlighted, and a line giving the time since
 * the last visit and the visit count. The Context comes from onBindingCreated, and each lazy
 * format string reads it on first use, so a row must be created before any binding. Image lists
 * are shuffled once per adapter and picked by position. Each binding runs two independent try
 * blocks, and a failure in the first skips the visit line.
 */
package com.cylazo.talk.adapter

import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import app.adapter.SingleBindingAdapter
import app.binding2.ViewsInfoHintBinding
import com.cylazo.R
import com.cylazo.course.template.ActionClickListener
import com.cylazo.model.TalkViewInfoData
import java.util.Collections
import ui.ViewUtils

class ViewsInfoHintAdapter(
    private val list: ArrayList<TalkViewInfoData>
) : SingleBindingAdapter<ViewsInfoHintBinding>(ViewsInfoHintBinding::inflate) {
    /**
     * Set in onBindingCreated; reading any format string below before that throws, because this is
     * still uninitialized.
     */
    lateinit var context: Context

    // 用于高亮数字的颜色
    val highlightHex = "#19B0F8"
    /**
     * Kept both as a parsed color for the button text and as the hex string, which highlightText
     * and the font tag in formatVisitTime take.
     */
    val highlightColor = Color.parseColor(highlightHex)

    /**
     * Each of these five formats takes the number as its only argument and is looked up once, on
     * first use.
     */
    private val commentFormat by lazy { context.getString(R.string.views_info_format_comment) }
    private val visitFormat by lazy { context.getString(R.string.views_info_format_visit) }
    private val zanFormat by lazy { context.getString(R.string.views_info_format_zan) }
    private val topicFormat by lazy { context.getString(R.string.views_info_format_topic) }
    private val wordFormat by lazy { context.getString(R.string.views_info_format_word) }

    /**
     * These take two arguments in order: the elapsed minutes, hours or days, then the font-tagged
     * visit count.
     */
    private val minuteFormat by lazy { context.getString(R.string.views_info_format_num_m) }
    private val hourFormat by lazy { context.getString(R.string.views_info_format_num_h) }
    private val dayFormat by lazy { context.getString(R.string.views_info_format_num_d) }

    private val avatarResIds = arrayListOf<Int>().apply {
        add(R.mipmap.blurring1)
        add(R.mipmap.blurring2)
        add(R.mipmap.blurring3)
        add(R.mipmap.blurring4)
        add(R.mipmap.blurring5)
    }

    private val vipNameResIds = arrayListOf<Int>().apply {
        add(R.mipmap.blurring_name_vip1)
        add(R.mipmap.blurring_name_vip2)
    }

    private val nameResIds = arrayListOf<Int>().apply {
        add(R.mipmap.blurring_name1)
        add(R.mipmap.blurring_name2)
        add(R.mipmap.blurring_name3)
    }


    /**
     * Shuffled once per adapter, so the order differs between adapter instances but stays fixed
     * while this one is in use.
     */
    init {
        Collections.shuffle(avatarResIds)
        Collections.shuffle(vipNameResIds)
        Collections.shuffle(nameResIds)
    }

    override fun onBindItem(binding: ViewsInfoHintBinding, position: Int) {
        val holder = binding
        val data: TalkViewInfoData
        try {
            data = list[position]
            // 头像 id
            holder.viewsInfoHintAvatarView.setImageResource(avatarResIds[position % avatarResIds.size])
            // 昵称 id
            if (data.user?.vip == 1) {
                // position % size cycles through the shuffled list: with 2 VIP images, positions
                // 0, 2 and 4 share one image and 1, 3 and 5 the other.
                holder.viewsInfoHintNameView.setImageResource(vipNameResIds[position % vipNameResIds.size])
            } else {
                holder.viewsInfoHintNameView.setImageResource(nameResIds[position % nameResIds.size])
            }

            // 互动数量达到20时使用另一种按钮样式
            val countNum = data.num?.toIntOrNull() ?: 0
            // num is a string; a missing or non-numeric value parses to 0 and takes the else
            // style, while "25" parses to 25 and gets the white style.
            if (countNum >= 20) {
                holder.viewsInfoHintBtnView.setTextColor(Color.WHITE)
                holder.viewsInfoHintBtnView.setBackgroundResource(R.drawable.views_info_btn2)
                holder.viewsInfoHintBtnView.setText(R.string.views_info_btn_3)
            } else {
                holder.viewsInfoHintBtnView.setTextColor(highlightColor)
                holder.viewsInfoHintBtnView.setBackgroundResource(R.drawable.views_info_btn1)
                // 按钮文字
                if (data.type == "zan") {
                    holder.viewsInfoHintBtnView.setText(R.string.views_info_btn_2)
                } else {
                    holder.viewsInfoHintBtnView.setText(R.string.views_info_btn_1)
                }
            }

            // Every row gets a listener with this adapter and code 23, whatever its style.
            holder.viewsInfoHintBtnView.setOnClickListener(
                ActionClickListener(this, 23)
            )

            // 标题
            when (data.type) {
                "zan" -> ViewUtils.highlightText(
                    holder.viewsInfoHintTitleView,
                    String.format(zanFormat, data.num ?: "0"),
                    data.num ?: "0",
                    highlightHex
                )

                "comment" -> ViewUtils.highlightText(
                    holder.viewsInfoHintTitleView,
                    String.format(commentFormat, data.num ?: "0"),
                    data.num ?: "0",
                    highlightHex
                )

                "visit" -> ViewUtils.highlightText(
                    holder.viewsInfoHintTitleView,
                    String.format(visitFormat, data.num ?: "0"),
                    data.num ?: "0",
                    highlightHex
                )

                "topic" -> ViewUtils.highlightText(
                    holder.viewsInfoHintTitleView,
                    String.format(topicFormat, data.num ?: "0"),
                    data.num ?: "0",
                    highlightHex
                )

                "word" -> ViewUtils.highlightText(
                    holder.viewsInfoHintTitleView,
                    String.format(wordFormat, data.num ?: "0"),
                    data.num ?: "0",
                    highlightHex
                )
            }
        } catch (e: Exception) {
            // Any failure above, including a position outside list, logs and returns, so the visit
            // line is not updated for this row.
            e.printStackTrace()
            return
        }

        // 内容
        // 最近一次访问距今的时间及访问次数
        try {
            // A missing time or count becomes 0, which formatVisitTime turns into an empty string,
            // so the content view is hidden.
            val lastVisitTime = data.last_visit_at ?: 0
            val visitNum = data.visit_num ?: 0

            // 没有可显示的文字时隐藏
            val visitTimeText = formatVisitTime(visitNum, lastVisitTime)
            if (visitTimeText.isEmpty()){
                ViewUtils.hide(holder.viewsInfoHintContentView)
            }else{
                ViewUtils.showText(holder.viewsInfoHintContentView, visitTimeText)
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    override fun onBindingCreated(binding: ViewsInfoHintBinding, parent: ViewGroup) {
        context = parent.context
    }

    override fun getItemCount(): Int = list.size

    /**
     * Expects lastVisitTime in epoch seconds, since it is compared with the current milliseconds
     * divided by 1000. Returns an empty string unless both inputs are positive and the visit lies
     * in the past.
     */
    private fun formatVisitTime(visitNum: Int, lastVisitTime: Long): String {
        if (lastVisitTime > 0 && visitNum > 0) {
            val now = System.currentTimeMillis() / 1000
            var diffSecs = now - lastVisitTime
            // A visit stamped at or after now yields no text rather than a zero or negative age.
            if (diffSecs <= 0){
                return ""
            }

            // 参数 <font ...> 是让文字高亮的
            val visitNumText = "<font color='${highlightHex}'>${visitNum}</font>"
            // 最近1h
            if (diffSecs < 3600) {
                // Integer division floors, so 150 seconds gives 2 minutes and anything under 60
                // seconds gives 0.
                val min = diffSecs / 60
                return minuteFormat.format(min, visitNumText)
            }

            // 最近24h
            if (diffSecs <= 86400) {
                // The upper bound is inclusive, so exactly 86400 seconds shows as 24 hours; 7200
                // seconds gives 2.
                val hour = diffSecs / 3600
                return hourFormat.format(hour, visitNumText)
            }

            // 超过24h
            if (diffSecs > 86400) {
                // Days are floored too: 90000 seconds gives 1 day and 172800 gives 2.
                val day = diffSecs / 86400
                return dayFormat.format(day, visitNumText)
            }
        }

        return ""
    }
}
