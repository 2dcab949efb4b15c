/*
 * Produces one value per caseId for the activity: pixel sizes, record-state changes, a smooth
 * scroller, an intent extra, a string resource, a speech language map or the chat adapter. The
 * return type is Any?, so each caller must cast to what its case yields. Case 1 only clears
 * speechStopped and returns Unit.
 */
package com.cylazo.ailesson

import com.cylazo.R
import util.DensityUtils
import app.ui3.getStringExtraOrEmpty as stringExtra

// caseId selects which value this instance produces
class AiLessonInitAction(val owner: AiLessonActivity2, val caseId: Int) :
    () -> Any? {
    override fun invoke(): Any? {
        return when (caseId) {
            // Converts 42 dp to pixels for the owner's display density; case 6 does the same for
            // 35 dp.
            0 -> DensityUtils.dpToPx(owner, 42)
            1 -> {
                owner.speechStopped = false
                Unit
            }

            // The record state's skipText follows the current speechEnabled value at call time.
            2 -> owner.setRecordState(19, 2, skipText = owner.speechEnabled)

            3 -> AiLessonSmoothScroller(owner).apply {
                speedPerPixel = 0.4f
            }

            4 -> owner.setRecordState(32, 4)
            5 -> owner.setRecordState(33, 0, true)
            6 -> DensityUtils.dpToPx(owner, 35)
            7 -> owner.intent.stringExtra("positionType")
            8 -> owner.getString(R.string.speech_zh)
            // Maps app locale codes to a speech language tag and a prompt; zh, zh-rTW and ug all
            // use the default language name, and reading the lazy value creates it on first use.
            9 -> hashMapOf(
                "zh" to SpeechLanguage("zh-CN", owner.defaultLangNameLazy.value),
                "zh-rTW" to SpeechLanguage("zh-TW", owner.defaultLangNameLazy.value),
                "ug" to SpeechLanguage("zh-CN", owner.defaultLangNameLazy.value),
                "en" to SpeechLanguage("en-US", "Speak English"),
                "ko" to SpeechLanguage("ko-KR", "한국어로 말하세요"),
                "th" to SpeechLanguage("th-TH", "พูดไทย"),
                "ru" to SpeechLanguage("ru-RU", "по-русски"),
                "vi" to SpeechLanguage("vi-VN", "Nói tiếng Việt"),
                "ja" to SpeechLanguage("ja-JP", "日本語を話す"),
                "ar" to SpeechLanguage("ar-AE", "تحدث بالعربية"),
                "fr" to SpeechLanguage("fr-FR", "Parler en Français"),
                "es" to SpeechLanguage("es-ES", "Hablar en Español"),
                "de" to SpeechLanguage("de-DE", "Deutsch sprechen"),
                "it" to SpeechLanguage("it-IT", "In italiano"),
                "pt" to SpeechLanguage("pt-PT", "Fale Português"),
                "in" to SpeechLanguage("id-ID", "Bicara Bahasa Indonesia")
            )

            // Case 10 builds a new adapter, while every unmatched caseId returns the existing one.
            10 -> owner.createAdapter()
            else -> owner.getAdapter()
        }
    }
}
