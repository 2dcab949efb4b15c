package com.cylazo.course.playview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import anim.spin
import app.binding2.PlayViewItemBinding
import com.airbnb.lottie.LottieAnimationView
import com.huawei.hms.adapter.PrefsHelper
import com.cylazo.util.AppSettings
import ui.hide as gone
import ui.makeInvisible as invisible
import ui.show as visible

class PlayViewItem @JvmOverloads constructor(context: Context, attrs: AttributeSet)
    : PlayViewParent(context, attrs) {
    var canContinue: Boolean = false

    /**
     * AppSettings.nightSwitch takes priority; the stored "nightSwitch" preference, default false,
     * is used only when it is null.
     */
    override var drawableJson = if (AppSettings.nightSwitch ?: PrefsHelper.getBoolean(0, "CylaZo", "nightSwitch", false)) "svga_json/play_dht_sys_night.json" else "svga_json/play_dht_sys.json"
    override var drawableSpeedJson = if (AppSettings.nightSwitch ?: PrefsHelper.getBoolean(0, "CylaZo", "nightSwitch", false)) "svga_json/play_dht_sys_speed_night.json" else "svga_json/play_dht_sys_speed.json"

    override val lottieAnimationView: LottieAnimationView
        get() = binding.imageItemLottie

    // The binding is created through its static inflate method and attached by hand
    private val binding = (PlayViewItemBinding::class.java
        .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
        .invoke(null, LayoutInflater.from(getContext()), this, false) as PlayViewItemBinding)
        .also { addView(it.root) }

    override fun isRecording(): Boolean {
        return !canContinue
    }

    /**
     * Cancels the spinner's animation and hides it, then shows the Lottie view again, leaving the
     * view in its idle state.
     */
    override fun reset() {
        binding.imageItemLoading.animate().cancel()
        binding.imageItemLoading.clearAnimation()
        binding.imageItemLoading.gone()
        lottieAnimationView.visible()
    }

    fun setBlueCirclePlay(isSpeed: Boolean) {
        // Both assets are replaced before updateDrawables(), which loads whichever one isSpeed
        // selects.
        drawableSpeedJson = "svga_json/play_blue_circle_speed.json"
        drawableJson = "svga_json/play_blue_circle.json"
        updateDrawables(isSpeed)
    }

    fun setPdtYellow() {
        drawableSpeedJson = "svga_json/play_pdt_yellow.json"
        drawableJson = "svga_json/play_pdt_yellow.json"
        updateDrawables(false)
    }

    /**
     * reset() runs before the superclass detach so the spinner animation is cancelled while the
     * view is still attached.
     */
    override fun onDetachedFromWindow() {
        reset()
        super.onDetachedFromWindow()
    }

    fun setGuidePlay(isNight: Boolean = AppSettings.nightSwitch ?: PrefsHelper.getBoolean(0, "CylaZo", "nightSwitch", false)) {
        drawableSpeedJson = if (isNight) "svga_json/guide_lesson_play_night.json" else "svga_json/guide_lesson_play.json"
        // The guide animation uses the same asset at both speeds.
        drawableJson = drawableSpeedJson
        updateDrawables(false)
    }

    fun setAiPlayJson(userFile: Boolean, speed: Boolean, night: Boolean = AppSettings.nightSwitch ?: PrefsHelper.getBoolean(0, "CylaZo", "nightSwitch", false)) {
        // Builds e.g. "svga_json/night_ai_play_speed.json" or "svga_json/ai_play_user.json".
        // userFile only matters when speed is false, and only the slot matching speed is replaced.
        val path = if (night) {
            "svga_json/night_"
        } else {
            "svga_json/"
        }
        val ext = if (speed) {
            "_speed.json"
        } else {
            if (userFile) {
                "_user.json"
            } else {
                ".json"
            }
        }
        if (speed) {
            drawableSpeedJson = "${path}ai_play${ext}"
        } else {
            drawableJson = "${path}ai_play${ext}"
        }
        updateDrawables(speed)
    }

    override fun setDuration(duration: Int) {
        super.setDuration(duration)
        // A zero or negative duration leaves any loading spinner showing.
        if (duration > 0) {
            binding.imageItemLoading.gone()
            lottieAnimationView.visible()
        }
    }

    fun setLoading(isMust: Boolean) {
        // The spinner shows only while no duration is known, unless isMust forces it.
        if (mDuration == 0 || isMust) {
            binding.imageItemLoading.visible()
            lottieAnimationView.invisible()
            spin(binding.imageItemLoading)
        }
    }

    override fun stop() {
        super.stop()
        binding.imageItemLoading.gone()
        lottieAnimationView.visible()
    }

    fun applyAiPlay(userFile: Boolean, speed: Boolean) = setAiPlayJson(userFile, speed)

    /** The recording's amplitudes (0..1, one a frame), as AudioFileReader.getWaveform reads them. */
    private var waveformData: FloatArray? = null
    val waveform: FloatArray?
        get() = waveformData

    fun setWaveform(data: FloatArray?) {
        waveformData = data
    }

    /** The look of a user's (userFile) or the dictionary's recording, at normal or slow speed (= setAiPlayJson). */
    fun autoPlay(userFile: Boolean, speed: Boolean) = setAiPlayJson(userFile, speed)

    /** Plays the recording at path; typing is the recording's kind, the same player for each. */
    fun play(path: String, typing: String?) {
        mPath = path
        play(true)
    }

    fun setStyle(userFile: Boolean, speed: Boolean) = setAiPlayJson(userFile, speed)

    /** The view may play its path (a marquee clip, ready once its row is made). */
    fun setCanPlay() = setEnable(true)

    /** A tap on the row the view sits in: the same as a tap on the view (plays, or stops what plays). */
    fun setPlayEnabled() {
        performClick()
    }

    companion object {
        /** Static forms of setAiPlayJson / setGuidePlay that the callers in other folders use. */
        fun applyAiPlay(view: PlayViewItem, userFile: Boolean, speed: Boolean) = view.setAiPlayJson(userFile, speed)

        fun returnItemPlayView(view: PlayViewItem, userFile: Boolean, speed: Boolean) = view.setAiPlayJson(userFile, speed)

        fun updateStyle(view: PlayViewItem, userFile: Boolean, speed: Boolean) = view.setAiPlayJson(userFile, speed)

        fun applyGuidePlay(view: PlayViewItem) = view.setGuidePlay()
    }
}
