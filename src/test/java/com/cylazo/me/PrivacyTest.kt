package com.cylazo.me

import backend.Backend
import com.cylazo.R
import com.suke.widget.SwitchButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import start.Start

/** A privacy setting switched off is posted under its column and shows off when the screen opens again. */
@RunWith(RobolectricTestRunner::class)
class PrivacyTest {

    /** The third row, "Show me in the ranking", of a newly opened privacy screen. */
    private fun rankingRow(): android.view.View {
        val screen = Robolectric.buildActivity(PrivacySettingsActivity::class.java).setup().get()
        val list = screen.binding.listRecyclerView
        assertTrue(Start.waitFor { list.findViewHolderForAdapterPosition(2) != null })
        return list.findViewHolderForAdapterPosition(2)!!.itemView
    }

    @Test
    fun aSwitchedSettingIsKept() {
        Backend.start()
        Start.signIn("learner@example.com", "learn123")
        val row = rankingRow()
        assertTrue(row.findViewById<SwitchButton>(R.id.privacySettingSwitchButton).isChecked)
        row.performClick()
        assertTrue(Start.waitFor { Backend.posted("/v1/talk/privacy-update").isNotEmpty() })
        assertEquals("0", Backend.posted("/v1/talk/privacy-update")[0]["rank_visible"])
        assertFalse(rankingRow().findViewById<SwitchButton>(R.id.privacySettingSwitchButton).isChecked)
    }
}
