package com.cylazo.course.playview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import app.binding2.PlayAudioViewBinding

/**
 * A play button with the frame-animated speaker image; volume is the player volume it plays at,
 * playOnClick whether a tap plays (ActionClickListener's default kind).
 */
class PlayAudioView : PlayViewParent {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    var volume = 1f
    var playOnClick = true

    private val binding = PlayAudioViewBinding.inflate(LayoutInflater.from(context), this, true)

    override val imageView: ImageView?
        get() = binding.image
}
