package com.cylazo.ext

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import app.ui3.highlightWords
import com.jalvemex.library.util.AnimUtil

/**
 * 点击响应
 * */
@SuppressLint("ClickableViewAccessibility")
fun View.setTouchConsumer(){
    // Returns false, so the touch is not consumed and clicks and other listeners still receive it.
    setOnTouchListener { v, event ->
        // 不消费，继续传递事件
        false
    }
}

@SuppressLint("ClickableViewAccessibility")
fun View.setClickZoom(down:()-> Unit = {}, end:()-> Unit = {}){
    val zoomView = this
    // Returning true consumes every touch, so a separate OnClickListener on this view will never
    // fire; put click work in end instead.
    setOnTouchListener { v, event ->
        when(event.action){
            MotionEvent.ACTION_DOWN -> {
                down()
                AnimUtil.guideItemDownOrUp(v, true)
            }
            // CANCEL is handled like UP so the view always zooms back even when the gesture is
            // aborted; the feedback and end run only on UP.
            MotionEvent.ACTION_UP -> {
                zoomView.context.clickFeedback()
                AnimUtil.guideItemDownOrUp(v, false, end)
            }
            MotionEvent.ACTION_CANCEL -> {
                AnimUtil.guideItemDownOrUp(v, false)
            }
        }
        // 消费事件，停止传递事件
        true
    }
}

/** [app.ui3.highlightWords] for a list of keywords (each is coloured in the text). */
fun android.widget.TextView.highlightText(text: String?, keywords: List<String>, color: String?) =
    highlightWords(text, ArrayList<String?>(keywords), color)
