/*
 * Serializable talk-session settings covering help link, recording limit, audio, playback rates,
 * transcription and recognition engine.
 */
package com.cylazo.model

import java.io.Serializable

/**
 * Only the recording limit and rate list have non-null defaults; rate_config and recognize_engine
 * stay reassignable.
 */
data class TalkSessionConfig(
    // 帮助说明网址
    val help_url: String? = null,
    // 对话音频单句最长录制时长
    val single_sentence_max_time: Long = 180,
    // 对话音频 效果配置
    val audio_config: AudioConfig? = null,
    // 音频变速配置
    var rate_config: ArrayList<RateConfig> = arrayListOf(
        RateConfig(0, "-40.00%", "0.5X"),
        RateConfig(0, "-30.00%", "0.7X"),
        RateConfig(1, "-20.00%", "1.0X")
    ),
    // 聊天转文字功能配置
    val azure_transcribe_config: AzureTranscribeConfig? = null,
    // 豆包配置
    val doubao_config: DoubaoConfig? = null,
    // 录音识别语音引擎
    var recognize_engine: String? = null
): Serializable
