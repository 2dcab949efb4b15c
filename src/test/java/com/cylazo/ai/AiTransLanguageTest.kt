/*
 * Checks which source and target language the translation screen picks from the stored lang and
 * studyLang preferences, and when its swap exchanges them. Each test writes both preferences,
 * builds the activity, then hands it a translation config straight through the success callback,
 * with a fixed five-language list and a 300-word limit.
 */
package com.cylazo.ai

import android.view.View
import com.cylazo.model.AiTransConfig
import com.cylazo.model.AiTransLang
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Which languages the translation screen starts with and how the user changes them. */
@RunWith(RobolectricTestRunner::class)
class AiTransLanguageTest {
    /**
     * Order matters: index 0 is the auto entry and index 1 English, since the swap test picks them
     * by position.
     */
    private val languages = arrayListOf(
        AiTransLang("auto", "Auto"), AiTransLang("en", "English"), AiTransLang("ja", "日本語"),
        AiTransLang("zh", "中文"), AiTransLang("zh-Hant", "繁體中文")
    )

    private fun open(lang: String, studyLang: String): AiTransActivity {
        org.robolectric.RuntimeEnvironment.getApplication()
            .getSharedPreferences("CylaZo", 0).edit()
            .putString("lang", lang).putString("studyLang", studyLang).commit()
        val activity = Robolectric.buildActivity(AiTransActivity::class.java).setup().get()
        AiTransCallback2(activity, 0).success(AiTransConfig(max_words_num = 300, languages = languages))
        return activity
    }

    @Test
    fun theUsersLanguageIsTranslatedIntoTheStudiedScript() {
        // A Japanese user studying zh-rTW gets ja as source and the zh-Hant entry as target.
        val activity = open("ja", "zh-rTW")
        assertEquals("ja", activity.sourceLang?.lang)
        assertEquals("zh-Hant", activity.targetLang?.lang)
        assertEquals(300, activity.maxWordsNum)
    }

    @Test
    fun aChineseSpeakerTranslatesFromEnglish() {
        val activity = open("zh", "zh")
        assertEquals("en", activity.sourceLang?.lang)
        assertEquals("zh", activity.targetLang?.lang)
    }

    @Test
    fun theSwapIsRefusedWhileTheSourceIsDetected() {
        val activity = open("en", "zh")
        AiTransLangSelectAction(activity, 0).invoke(languages[0], true)
        AiTransClickListener(activity, 9).onClick(View(activity))
        assertEquals("auto", activity.sourceLang?.lang)
        // With English picked instead of auto, the same click exchanges the pair, giving zh to en.
        AiTransLangSelectAction(activity, 0).invoke(languages[1], true)
        AiTransClickListener(activity, 9).onClick(View(activity))
        assertEquals("zh", activity.sourceLang?.lang)
        assertEquals("en", activity.targetLang?.lang)
    }
}
