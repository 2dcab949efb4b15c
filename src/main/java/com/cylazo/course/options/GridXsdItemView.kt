/*
 * A single image option in a grid exercise. A click on the image area reaches onClick, which locks
 * the options, reports the preset result to the parent OptionsLayoutGridXSD's actionListener and
 * schedules follow-up actions. The cell then posts a ResultEvent and calls showResult to restyle
 * and animate itself. The parent is found by casting onItemClickListener to h0_2 and its b_3 to
 * OptionsLayoutGridXSD. The result must be assigned before any click, because onClick only reads
 * it.
 */
package com.cylazo.course.options

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.compose.runtime.n_2
import com.fasterxml.jackson.databind.introspect.h0_2
import com.cylazo.R
import com.cylazo.event.LockOptionsEvent
import com.cylazo.event.ResultEvent
import com.cylazo.ext.CoinType
import com.cylazo.ext.Result
import com.cylazo.ext.loadLocalImage as loadImageFromDirDefault
import com.cylazo.ext.loadImage as loadImageRes
import com.cylazo.ext.nextAction
import com.cylazo.ext.postEventFromView
import com.cylazo.model.ExerciseItem
import anim.pulseSuccess
import anim.shakeError
import ui.show as visible
import app.binding2.OptionsItemXsdBinding

class GridXsdItemView:LinearLayout,View.OnClickListener {
    /**
     * Inflated with attachToParent false, so the constructor has to add the root itself.
     */
    val binding: OptionsItemXsdBinding = OptionsItemXsdBinding.inflate(LayoutInflater.from(context),this,false)
    /**
     * 选项类型
     */
    var result = Result.No
    /**
     * Cleared by showResult on a correct answer or by the parent layout when it locks; onClick
     * returns at once while it is false.
     */
    var canClick = true
    var onItemClickListener:OptionsTagP?=null
    constructor(context: Context) : super(context){
        addView(binding.root)
        binding.imageViewLayout.setOnClickListener(this)
    }
    /**
     * 显示数据
     * @param data ExerciseItem
     * @param localFileDir String
     */
    fun bindItem(data:ExerciseItem,localFileDir:String){
        // A positive bundled resource id wins and is the only branch that calls visible().
        // Otherwise the image is loaded from localFileDir using data.image.
        if(data.imageRes > 0){
            binding.imageView.loadImageRes(data.imageRes)
            binding.imageView.visible()
        }else{
            binding.imageView.loadImageFromDirDefault(localFileDir, data.image)
        }
    }
    /**
     * Only Yes disables the cell. No keeps canClick, so a wrong cell can be tapped again, and Warn
     * only shakes sideways without changing the background.
     */
    fun showResult(){
        when(result){
            Result.Yes->{
                canClick = false
                binding.imageViewLayout.setBackgroundResource(R.drawable.bg_grid_success)
                pulseSuccess(binding.imageViewLayout)
            }
            Result.No->{
                binding.imageViewLayout.setBackgroundResource(R.drawable.bg_grid_error)
                shakeError(binding.imageViewLayout)
            }
            Result.Warn->{
                val animator = ObjectAnimator.ofPropertyValuesHolder(binding.imageViewLayout,
                    PropertyValuesHolder.ofFloat("translationX", 0f, 15f, -15f, 15f, -15f, 5f,-5f,4f,-4f,0f)
                )
                animator.duration = 500
                animator.start()
            }
        }
    }

    override fun onClick(v: View?) {
        if(!canClick || v==null)return
        // Snapshot of the result used for every branch of the parent flow below.
        val ra=result
        onItemClickListener?.let{
            val listener = it as h0_2
            val layout = listener.b_3 as OptionsLayoutGridXSD
            // When the layout is already locked, the parent flow is skipped, but the event posts
            // and showResult below still run.
            if(layout.canClick){
                layout.postEventFromView(LockOptionsEvent())
                // 回调
                layout.actionListener?.onChoose(ra,this,null)
                // 处理答案
                when(ra){
                    Result.Yes->{
                        layout.canClick = false
                        // Other correct cells keep canClick; every other option is locked.
                        layout.optionViews.forEach { v->
                            if(v.result!= Result.Yes){
                                v.canClick = false
                            }
                        }
                        listener.nextAction(500,n_2(layout, 2, listener.c as View, this))
                    }
                    Result.Warn->{
                        listener.nextAction(800,GridSettingAction(layout,1))
                    }
                    Result.No->{
                        // times counts the remaining tries. With times 2, it drops to 1 and a
                        // retry is scheduled at 500 and 800 ms. With times 1, it drops to 0 and
                        // the else branch ends the exercise.
                        layout.times-=1
                        if(layout.times>0){
                            listener.nextAction(500,ImageBackgroundAction(this,1))
                            listener.nextAction(800,GridSettingAction(layout,0))
                        }else{
                            layout.canClick = false
                            layout.optionViews.forEach { v->
                                v.canClick = false
                                // Reveals the correct answers once the tries run out.
                                if(v.result==Result.Yes)v.showResult()
                            }

                            // Type 3 makes OptionsFeedbackTask call this layout's
                            // actionListener.onComplete(false) after 800 ms.
                            layout.nextAction(800, OptionsFeedbackTask(layout, false, 3))
                        }
                    }
                }
            }
        }
        // Posted on every click that passes the first guard, even when onItemClickListener is
        // null.
        this.postEventFromView(ResultEvent(result, 0.0, CoinType.Test, "", true, null))
        postEventFromView(LockOptionsEvent())
        this.showResult()
    }
}
