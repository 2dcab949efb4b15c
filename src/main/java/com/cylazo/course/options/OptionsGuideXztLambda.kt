/*
 * Action run for a GuideXztItemView. Check 0 handles a tap, and any other value restores the faded
 * resting look. A tap that passes the canClick guard reports the result to the parent
 * OptionsLayoutGuideXZT. On Yes it locks every option and schedules the next step after 300 ms. It
 * then styles and animates the text by result and posts a ResultEvent. A No schedules this class
 * with check 1 after 600 ms, which reverts the red error style.
 */
package com.cylazo.course.options

import android.graphics.Color
import androidx.camera.camera2.adapter.l_2
import androidx.recyclerview.widget.h0_2
import com.cylazo.R
import com.cylazo.event.ResultEvent
import com.cylazo.ext.CoinType
import com.cylazo.ext.Result
import com.cylazo.ext.nextAction
import com.cylazo.ext.postEventFromView
import app.ui3.setTextColorRes
import anim.pulseSuccess
import anim.shakeError

class OptionsGuideXztLambda(val item:GuideXztItemView,val check:Int):() ->Unit{
    override fun invoke() {
        when(check){
            0->{
                item.apply {
                    // Returns from invoke itself, since apply is inline, so no event is posted for
                    // a locked item.
                    if(!canClick)return
                    val ra= result
                    onItemClickListener?.let {
                        // Any tap that has a listener locks this item, including a wrong one, so a
                        // wrong option cannot be retried.
                        canClick = false
                        val listener = it as h0_2
                        val layout = listener.b_3 as OptionsLayoutGuideXZT
                        if(layout.canClick){
                            layout.actionListener?.onChoose(ra, this,null)
                            when(ra){
                                // A wrong choice only signals error(); the layout and the other
                                // options stay clickable.
                                Result.No -> { layout.actionListener?.error()}
                                Result.Yes ->{
                                    layout.optionViews.forEach { v->v.canClick = false }
                                    layout.canClick = false
                                    listener.nextAction(300, l_2(layout, 27))
                                }
                                else->{ }
                            }
                        }
                    }
                    // Styling reads result, which holds the same value as ra above.
                    val textView = binding.textView
                    when(result){
                        Result.Yes->{
                            canClick = false
                            binding.textView.setBackgroundResource(R.drawable.options_guide_xzt_success)
                            binding.textView.setTextColorRes(R.color.dy_txt_white)
                            pulseSuccess(textView)
                        }
                        Result.No->{
                            binding.textView.setBackgroundResource(R.drawable.options_guide_xzt_error)
                            binding.textView.setTextColorRes(R.color.dy_txt_white)
                            shakeError(textView)
                            this.nextAction(600,OptionsGuideXztLambda(item,1))
                        }
                        else ->{ }
                    }
                    // Posted whenever the canClick guard passes, even when onItemClickListener is
                    // null.
                    this.postEventFromView(ResultEvent(result, 0.0, CoinType.Test, "", true, null))
                }

            }
            else->{
                // Delayed revert after a wrong tap: the background switches to the out style and
                // the text turns semi-transparent grey.
                item.binding.textView.setBackgroundResource(R.drawable.options_guide_xzt_out)
                item.binding.textView.setTextColor(Color.parseColor("#4DC0C6CE"))
            }
        }

    }

}
