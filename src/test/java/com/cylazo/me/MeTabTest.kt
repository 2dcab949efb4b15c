package com.cylazo.me

import android.view.View
import androidx.fragment.app.FragmentActivity
import backend.Backend
import com.cylazo.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.Start

/** The me tab for a signed-in learner: the profile shows, and the name row opens the profile, not the sign-up. */
@RunWith(RobolectricTestRunner::class)
class MeTabTest {

    @Test
    fun aSignedInLearnersNameRowOpensTheProfile() {
        Backend.start()
        Start.signIn("learner@example.com", "learn123")
        Start.openLauncher()
        val main = Start.next()!! as FragmentActivity
        main.findViewById<View>(R.id.meLayout).performClick()
        assertTrue(Start.waitFor { main.findViewById<android.widget.TextView>(R.id.nickName).text.toString() == "Learner" })
        assertEquals(View.GONE, main.findViewById<View>(R.id.nickName2).visibility)
        main.findViewById<View>(R.id.nickNameLayout).performClick()
        assertEquals("UserInfoActivity", Start.next()!!.javaClass.simpleName)
    }
}
