package com.cylazo.task.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.binding2.CardButtonBinding
import app.ui2.CardBackgroundTarget
import com.bumptech.glide.Glide
import com.cylazo.ext.loadImage
import com.cylazo.ext.localDirResourcePath

/**
 * The card screens' button (card_btn): a text over a background made of the rarity theme's left,
 * middle and right images.
 */
class CardBtnView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    val binding = CardButtonBinding.inflate(LayoutInflater.from(context), this, true)

    /** A disabled button is dimmed and ignores clicks. */
    fun bgEnable(enable: Boolean) {
        isEnabled = enable
        alpha = if (enable) 1f else 0.5f
    }

    fun setText(text: String, action: () -> Any?) {
        binding.textView.text = text
        setOnClickListener { action() }
    }

    fun setLabel(text: String, action: () -> Any?) = setText(text, action)

    /** The middle image fills the text's background; the ends are drawn beside it. */
    fun setButtons(left: String?, middle: String?, right: String?) {
        binding.leftBgView.loadImage(left, 0, 0)
        binding.rightBgView.loadImage(right, 0, 0)
        if (!middle.isNullOrEmpty()) {
            Glide.with(this).asBitmap().load(middle.localDirResourcePath("", 0, 0)).into(CardBackgroundTarget(this))
        }
    }
}
