package com.cylazo.review.adapter

import com.cylazo.course.playview.PlayViewParent

/** A review row's play button: it only plays its audio, so taps and state changes need nothing more. */
class ReviewPlayerActionListener(private val kind: Int) : PlayViewParent.PlayActionListener {
    override fun onPlayClick() {}
    override fun onPlayStateChange(isPlay: Boolean) {}
}
