/*
 * Starts FlashCardResultActivity through Robolectric with an "accuracy" extra and reads the text
 * of its content view. The test checks that text against one string resource for each band.
 */
package com.cylazo.course

import android.content.Intent
import android.widget.TextView
import com.cylazo.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The flash-card result's band by accuracy. */
@RunWith(RobolectricTestRunner::class)
class FlashCardResultTest {

    /**
     * Launches a new activity for each value, so no assertion sees state from an earlier one.
     * setup() carries the activity through create, start and resume, which means the content text
     * is already set when it is read.
     */
    private fun contentFor(accuracy: Int): String {
        val intent = Intent(RuntimeEnvironment.getApplication(), FlashCardResultActivity::class.java)
            .putExtra("accuracy", accuracy)
        val activity = Robolectric.buildActivity(FlashCardResultActivity::class.java, intent).setup().get()
        return activity.findViewById<TextView>(R.id.content).text.toString()
    }

    @Test
    fun accuracyChoosesTheBand() {
        val app = RuntimeEnvironment.getApplication()
        // The values 120, 85 and 59 each land in a different band. 120 still gives the hg text, so
        // the top band also takes accuracy above 100.
        assertEquals(app.getString(R.string.report_content_hg), contentFor(120))
        assertEquals(app.getString(R.string.report_content_jg), contentFor(85))
        assertEquals(app.getString(R.string.report_content_jqj), contentFor(59))
    }
}
