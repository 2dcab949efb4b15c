package com.cylazo.vocabulary

import android.content.Intent
import backend.Backend
import com.cylazo.model.VocabularyRecordSubmit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class VocabularyTestResultTest {

    @Test
    fun theResultCountsWordsAnsweredAndGivesStarsByAccuracy() {
        Backend.start()
        val intent = Intent().putExtra("vid", "v1").putExtra("stage", "2")
        val activity = Robolectric.buildActivity(VocabularyStudyActivity::class.java, intent).setup().get()
        // 7 of 9 answers right: 700 / 9 rounds down to 77 %, two stars.
        for (word in 1..9) activity.recordAnswer("$word", if (word <= 7) 1 else 0, 1.0, 2.0, 10L)
        activity.goNext()
        // The result opens once the submit request has answered.
        var result: Intent? = null
        // This is a ten-second cap: if nothing is started, result stays null and the `!!` below
        // fails the test instead of letting it hang.
        val end = System.currentTimeMillis() + 10_000
        while (result == null && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            // Main-looper tasks posted from the request's thread run only when the looper is idled
            // here.
            ShadowLooper.idleMainLooper()
            result = shadowOf(activity).nextStartedActivity
        }
        assertEquals(1, Backend.posted("/discover/vocabulary/submit").size)
        assertEquals(VocabularyResultActivity::class.java.name, result!!.component?.className)
        val model = result.getSerializableExtra("model") as VocabularyRecordSubmit
        assertEquals("9", model.exr_count)
        assertEquals("7", model.exr_correct_count)
        assertEquals("77", model.accuracy)
        assertEquals(2, model.stars)
    }
}
