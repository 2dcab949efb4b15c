/*
 * Renders one tappable picture option for an exercise and turns a tap into a visual verdict plus
 * bus events. The owner sets result, selectMode and the two callbacks before taps arrive. In
 * select mode, onClick marks a pending selection and plays audio. Otherwise it swaps in the
 * selected image, styles the frame by result, and posts a ResultEvent followed by a
 * LockOptionsEvent. refreshImage and reset return the frame to its unselected look.
 */
package com.cylazo.course.options

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.huawei.hms.adapter.PrefsHelper
import com.cylazo.R
import com.cylazo.base.BaseAudioActivity
import com.cylazo.event.LockOptionsEvent
import com.cylazo.event.ResultEvent
import com.cylazo.ext.CoinType
import com.cylazo.ext.Result
import com.cylazo.ext.loadImage as loadImageRes
import com.cylazo.ext.postEventFromView
import com.cylazo.model.ExerciseItem
import app.binding2.OptionsItemDctBinding

class DctOptionItemView(context: Context) : LinearLayout(context),View.OnClickListener {
    /**
     * The layout is inflated without attaching and then added by hand. Inside apply, this is the
     * binding, so the outer view is named explicitly as the click listener, and only imageLayout
     * receives taps.
     */
    private val binding = OptionsItemDctBinding.inflate(LayoutInflater.from(context),this,false).apply {
        addView(root)
        imageLayout.setOnClickListener(this@DctOptionItemView)
    }
    var selectMode = false
    var clickView :View?=null
    var exerciseItem: ExerciseItem? = null

    fun refreshImage(){
        // With no item bound, the image falls back to resource id 0.
        binding.imageView.loadImageRes(exerciseItem?.imageRes ?:0)
        binding.imageLayout.alpha = 1f
        binding.imageLayout.setBackgroundResource(R.drawable.options_default)
    }

    fun reset() = refreshImage()

    override fun onClick(v: View?) {
        clickView = v
        // onItemClickAction fires on every tap, even while the item is disabled, whereas
        // onItemClickListener below fires only for clickable, non-null taps.
        onItemClickAction?.onResult(this, result)
        if(!canClick || v == null) return
        onItemClickListener?.onResult(this, result)
        // Select mode returns early, so no events are posted and the result is never shown for
        // this tap.
        if(selectMode) {
            binding.imageView.loadImageRes(exerciseItem?.imageRes ?:0)
            binding.imageLayout.alpha = 1f
            binding.imageLayout.setBackgroundResource(R.drawable.options_default_select)
            // Plays the option's audio only when item audio is enabled in the preferences
            if (PrefsHelper.getBoolean(0, "CylaZo", "playItemAudio", true)) {
                (context as? BaseAudioActivity)?.playFile(exerciseItem?.audio, false)
            }
            return
        }
        clickView?.run {
            binding.imageLayout.alpha = 1f
            binding.imageView.loadImageRes( exerciseItem?.imageResSelect?:0)
            when(result) {
                Result.Warn -> {
                    // Here this is the tapped view. It shakes sideways in shrinking swings (15,
                    // then 5, then 4 pixels) and settles at 0 over 500 ms, and the item stays
                    // clickable.
                    val imageAnim = ObjectAnimator.ofPropertyValuesHolder(this,
                            PropertyValuesHolder.ofFloat("translationX", 0f, 15f, -15f, 15f, -15f, 5f, -5f, 4f, -4f, 0f))
                    imageAnim.duration = 500
                    imageAnim.start()
                }
                Result.Yes -> {
                    // A correct answer locks the item, so later taps reach only onItemClickAction.
                    canClick = false
                    binding.imageLayout.setBackgroundResource(R.drawable.options_success)
                }
                Result.No -> {
                    binding.imageLayout.setBackgroundResource(R.drawable.options_error)
                }
            }
        }
        postEventFromView(this, ResultEvent(result, 0.0, CoinType.Test, "", true, null))
        postEventFromView(this, LockOptionsEvent())
    }

    var onItemClickListener: DctOptionsResultCallback? = null

    var onItemClickAction: DctOptionsResultCallback? = null

    var result: Result = Result.No

    var canClick: Boolean = true

    var type : String = "line"

    fun setData(data: ExerciseItem){
        exerciseItem=data
        binding.imageView.loadImageRes(exerciseItem?.imageRes ?:0)
    }
}
