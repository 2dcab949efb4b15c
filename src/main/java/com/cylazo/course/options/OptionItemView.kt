/*
 * Shows one answer option of an exercise as text, pinyin-annotated text or an image, inside
 * whichever layout the supplied binding inflater creates, and reacts to taps with a verdict.
 * Construction runs initViews, which copies the binding's views into the shared nullable fields.
 * bindData then fills those fields according to type, and onClick styles the tapped view by result
 * and posts a ResultEvent followed by a LockOptionsEvent. resetState, showDisabled and
 * showAnswerState switch between the normal, greyed and revealed-answer looks, each also setting
 * canClick.
 */
package com.cylazo.course.options

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import com.huawei.hms.adapter.PrefsHelper
import com.jalvemex.library.view.RoundedImageView
import com.cylazo.R
import com.cylazo.base.BaseAudioActivity
import com.cylazo.course.view.RecyclerFlowLayout
import com.cylazo.event.LockOptionsEvent
import com.cylazo.event.ResultEvent
import com.cylazo.ext.CoinType
import com.cylazo.ext.Result
import com.cylazo.ext.loadLocalImage as loadImageFromDirDefault
import com.cylazo.ext.loadImage as loadImageRes
import com.cylazo.ext.postEventFromView
import com.cylazo.ext.withRtlMark
import com.cylazo.font.FontRole
import com.cylazo.font.FontTextView
import com.cylazo.model.ExerciseItem
import app.binding2.LayoutOptionsItemBinding
import app.binding2.OptionsItemTextBinding
import ui.hide
import app.ui3.setTextColorRes
import ui.show
import ui.splitWords as splitToList

/**
 * bindingInflater receives the inflater, this view as parent and false, so the root is attached by
 * initViews itself rather than by the inflater.
 */
open class OptionItemView(context: Context, private val bindingInflater: (LayoutInflater, ViewGroup, Boolean) -> ViewBinding)
    : LinearLayout(context), View.OnClickListener {

    lateinit var imageView: RoundedImageView
    var imageViewLayout: RelativeLayout? = null
    var imageViewAnswer: ImageView? = null

    var textLayout: ViewGroup? = null
    var textView: FontTextView? = null

    var recyclerFlowLayout: RecyclerFlowLayout? = null

    var selectMode = false

    var clickView: View? = null

    private lateinit var itemLayout: ViewBinding

    var exerciseItem: ExerciseItem? = null

    open fun initViews() {
        val layoutInflater = LayoutInflater.from(context)
        // The binding must be one of the two types matched below, because imageView is lateinit
        // and is read right after the when.
        itemLayout = bindingInflater(layoutInflater, this, false)
        addView(itemLayout.root)
        when(itemLayout) {
            is LayoutOptionsItemBinding -> {
                imageView = (itemLayout as LayoutOptionsItemBinding).imageView
                imageViewLayout = (itemLayout as LayoutOptionsItemBinding).imageViewLayout
                imageViewAnswer = (itemLayout as LayoutOptionsItemBinding).imageViewAnswer
                textLayout = (itemLayout as LayoutOptionsItemBinding).textLayout
                textView = (itemLayout as LayoutOptionsItemBinding).textView
                recyclerFlowLayout = (itemLayout as LayoutOptionsItemBinding).recyclerFlowLayoutView
            }
            is OptionsItemTextBinding -> {
                imageView = (itemLayout as OptionsItemTextBinding).imageItemView
                imageViewLayout = (itemLayout as OptionsItemTextBinding).imageItemViewLayout
                imageViewAnswer = (itemLayout as OptionsItemTextBinding).imageItemViewAnswer
                textView = (itemLayout as OptionsItemTextBinding).textItemView
                val item = (itemLayout as OptionsItemTextBinding).item
                // In the text layout, the item container serves as textLayout, so it is the tap
                // target for the text.
                textLayout = item
                recyclerFlowLayout = (itemLayout as OptionsItemTextBinding).recyclerFlowLayout
            }
        }

        // Both the text container and the image route taps to onClick, which can therefore receive
        // either view as v.
        textLayout?.setOnClickListener(this)
        imageView.setOnClickListener(this)
    }

    /**
     * Re-enables taps and restores the default backgrounds, text color and full opacity, and hides
     * the verdict badge, undoing showDisabled, showAnswerState and tap styling.
     */
    fun resetState() {
        canClick = true
        textLayout?.setBackgroundResource(R.drawable.options_default)
        setTextColor(R.color.dy_txt_l1)
        imageView.setBackgroundResource(R.drawable.options_default)
        imageViewLayout?.hide()
        alpha = 1f
    }

    fun reset() = resetState()

    fun bindData(data: ExerciseItem, localFileDir: String, showPinyin: Boolean, matchParent: Boolean) {
        exerciseItem = data
        // Only "line", "words" and "image" are handled; any other type leaves the views untouched.
        when(type) {
            "line", "words" -> {
                textLayout?.show()
                if(data.showPinyin()) {
                    recyclerFlowLayout?.show()
                    // matchParent only widens the flow layout; setMatchParent is needed to shrink
                    // it back to wrap content.
                    if(matchParent) {
                        recyclerFlowLayout?.layoutParams?.width = LayoutParams.MATCH_PARENT
                    }
                    recyclerFlowLayout?.setFontRoles(FontRole.TEXT_OPTION, FontRole.PINYIN_OPTION, false)
                    recyclerFlowLayout?.setData(4, data.text, data.pinyin)
                    recyclerFlowLayout?.setPinyinVisible(showPinyin)
                } else {
                    textView?.setFontRole(FontRole.OPTION)
                    // Text is preferred and passed through withRtlMark. With null or empty text
                    // the translation shows instead, or an empty string if that is null too.
                    if(!data.text.isNullOrEmpty()) {
                        textView?.text = data.text?.let { it.withRtlMark() }
                    } else {
                        textView?.text = data.translation ?: ""
                    }
                    textView?.show()
                }
            }
            "image" -> {
                // A positive resource id wins; otherwise the image is loaded from localFileDir
                // using data.image.
                if(data.imageRes > 0) {
                    imageView.loadImageRes(data.imageRes)
                    imageView.show()
                } else {
                    imageView.loadImageFromDirDefault(localFileDir, data.image)
                }
            }
        }
    }

    fun showDisabled() {
        canClick = false
        textView?.setTextColorRes(R.color.dy_txt_options_gray)
        recyclerFlowLayout?.setTextColor(R.color.dy_txt_options_gray, false)
        // Half opacity plus grey text marks the option as unavailable; resetState restores both.
        alpha = 0.5f
    }

    fun showAnswerState() {
        canClick = false
        // The image branch applies when the image view is visible; otherwise only the text
        // container gets the answer styling.
        if(imageView.isVisible) {
            imageView.setBackgroundResource(R.drawable.options_answer)
            setTextColor(R.color.dy_txt_answer)
            imageViewLayout?.setBackgroundResource(R.drawable.options_grid_y)
            imageViewAnswer?.setImageResource(R.mipmap.options_y)
            imageViewLayout?.show()
        } else {
            textLayout?.run {
                setBackgroundResource(R.drawable.options_answer)
                // Inside run, this is a ViewGroup without setTextColor, so this call resolves to
                // the item's own setTextColor.
                setTextColor(R.color.dy_txt_answer)
            }
        }
        alpha = 1f
    }

    override fun onClick(v: View?) {
        clickView = v
        // onItemClickAction fires on every tap, even disabled ones, whereas onItemClickListener
        // fires only after the canClick and null checks pass.
        onItemClickAction?.onResult(this, result)
        if(!canClick || v == null) return
        onItemClickListener?.onResult(this, result)
        // Select mode only highlights both containers and plays audio, returning before any
        // verdict styling or events.
        if(selectMode) {
            textLayout?.setBackgroundResource(R.drawable.options_default_select)
            setTextColor(R.color.dy_txt_l1)
            imageView.setBackgroundResource(R.drawable.options_default_select)
            // Plays the option's audio only when item audio is enabled in the preferences
            if (PrefsHelper.getBoolean(0, "CylaZo", "playItemAudio", true)) {
                (context as? BaseAudioActivity)?.playFile(exerciseItem?.audio, true)
            }
            return
        }
        clickView?.run {
            // Backgrounds here go on the tapped view. setTextColor resolves to the item's own
            // method, because View has no such member.
            when(result) {
                Result.Warn -> {
                    // The shake moves sideways 15, 5, then 4 pixels in shrinking swings and ends
                    // at 0 after 500 ms; a warning keeps the item clickable.
                    val imageAnim = ObjectAnimator.ofPropertyValuesHolder(this,
                            PropertyValuesHolder.ofFloat("translationX", 0f, 15f, -15f, 15f, -15f, 5f, -5f, 4f, -4f, 0f))
                    imageAnim.duration = 500
                    imageAnim.start()
                }
                Result.Yes -> {
                    // A correct answer disables further taps, so later ones reach only
                    // onItemClickAction.
                    canClick = false
                    setBackgroundResource(R.drawable.options_success)
                    setTextColor(R.color.dy_txt_white)
                    if(imageView.isVisible) {
                        imageViewLayout?.setBackgroundResource(R.drawable.options_grid_y)
                        imageViewAnswer?.setImageResource(R.mipmap.options_y)
                        imageViewLayout?.show()
                    }
                }
                Result.No -> {
                    setBackgroundResource(R.drawable.options_error)
                    setTextColor(R.color.dy_txt_white)
                    // The badge appears only over a visible image, with the cross icon for a wrong
                    // answer.
                    if(imageView.isVisible) {
                        imageViewLayout?.setBackgroundResource(R.drawable.options_grid_n)
                        imageViewAnswer?.setImageResource(R.mipmap.options_n)
                        imageViewLayout?.show()
                    }
                }
            }
        }
        // Both events are posted for Yes, No and Warn alike, with the result event first.
        postEventFromView(this, ResultEvent(result, 0.0, CoinType.Test, "", true, null))
        postEventFromView(this, LockOptionsEvent())
    }

    var onItemClickListener: OptionsResultCallback? = null
    var onItemClickAction: OptionsResultCallback? = null
    var result: Result = Result.No
    var type : String = "line"
    var canClick: Boolean = true

    /**
     * This block is declared after every property, so canClick, type and the callbacks already
     * hold their defaults when initViews wires up the listeners.
     */
    init {
        initViews()
    }

    /**
     * Reads exerciseItem when called, so call it after bindData. The word lists are split once and
     * captured by both handlers.
     */
    fun setItemClickListener(onItemClickListener: OptionsItemCallback) {
        val textList = exerciseItem?.text.toString().splitToList()
        val pinyinList = exerciseItem?.pinyin.toString().splitToList()
        // A tap on the word at index picks the text and pinyin at that same index, passing null
        // when either list is shorter.
        recyclerFlowLayout?.onItemClickListener = { index, _ ->
            val text: String? = textList.getOrNull(index)
            val pinyin: String? = pinyinList.getOrNull(index)
            onItemClickListener.onOptionSelected(text, pinyin, exerciseItem?.index ?: 0, index, this)
        }
        // Tapping the plain text reports the first word and its pinyin, with word index 0 and the
        // item index defaulting to 0.
        textView?.setOnClickListener {
            val text: String? = textList.getOrNull(0)
            val pinyin: String? = pinyinList.getOrNull(0)
            onItemClickListener.onOptionSelected(text, pinyin, exerciseItem?.index ?: 0, 0, this)
        }
    }

    fun setMatchParent(isMatchParent: Boolean) {
        if (isMatchParent){
            recyclerFlowLayout?.layoutParams?.width = LayoutParams.MATCH_PARENT
        }else{
            recyclerFlowLayout?.layoutParams?.width = LayoutParams.WRAP_CONTENT
        }

    }

    fun setGrid(isGrid: Boolean) {
    }

    /**
     * Applies the same color resource to both the plain text and the flow layout's words, so
     * either display mode shows it.
     */
    fun setTextColor(color: Int) {
        textView?.setTextColorRes(color)
        recyclerFlowLayout?.setTextColor(color, false)
    }
}
