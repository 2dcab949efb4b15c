/*
 * Pairs a speech language code with its label; toString uses the SpeechLang prefix.
 */
package com.cylazo.ailesson

/**
 * 语音语言选项
 */
data class SpeechLanguage(
    val lang: String,
    val label: String
) {
    override fun toString(): String = "SpeechLang(lang=$lang, label=$label)"
}
