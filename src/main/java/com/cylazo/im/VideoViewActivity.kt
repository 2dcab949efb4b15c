/*
 * Plays the video named by the intent's "url" extra, starting on its own only when "autoPlay" is
 * true (false when absent); the back button closes the screen.
 */
package com.cylazo.im

import android.os.Bundle
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.talk.ActivityBindingInitializer
import app.binding2.VideoBinding
import ui.ViewUtils

class VideoViewActivity : CylaZoBaseActivity() {

    private val bindingDelegate = lazy(ActivityBindingInitializer(this, 23))

    private val binding: VideoBinding
        get() = bindingDelegate.value as VideoBinding

    override fun initView(savedInstanceState: Bundle?) {
        bindCloseOnClick(binding.topBarLayout.back)
        binding.videoView.setVideo(ViewUtils.getIntentString(intent, "url"), intent.getBooleanExtra("autoPlay", false))
    }


}
