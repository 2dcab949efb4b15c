package com.cylazo.discover2

import android.view.ViewGroup
import backend.Backend
import com.cylazo.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.Start

@RunWith(RobolectricTestRunner::class)
class Discover2HomeTest {

    @Test
    fun theDiscoverTabShowsItsModulesAndTheVocabularyModuleOpensTheBooks() {
        Backend.start()
        Start.signIn("learner@example.com", "learn123")
        Start.openLauncher()
        val main = Start.next()!!
        main.findViewById<android.view.View>(R.id.discoverLayout).performClick()
        assertTrue(Start.waitFor { Start.texts(main.window.decorView).containsAll(listOf("Vocabulary", "Characters", "At the market")) })
        // the module's link goes through the app's router
        main.findViewById<ViewGroup>(R.id.shortcutLayout).getChildAt(0).performClick()
        val books = Start.next()!!
        assertEquals("VocabularyBookActivity", books.javaClass.simpleName)
        assertTrue(Start.waitFor { Start.texts(books.window.decorView).contains("HSK words") })
    }
}
