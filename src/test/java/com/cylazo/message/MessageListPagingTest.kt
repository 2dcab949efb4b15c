/*
 * Feeds pages to MessageFragment through TaggedCallBack's success and end callbacks, without a
 * backend, then reads the fragment's page, hasMore, isLoading and adapter items. The fragment's
 * page value decides whether a success replaces the list, on page 1, or appends to it on later
 * pages.
 */
package com.cylazo.message

import androidx.fragment.app.FragmentActivity
import com.cylazo.main.fragment.TaggedCallBack
import com.cylazo.model.MessageModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The message list pages on: another page is asked for only while one follows and none is loading. */
@RunWith(RobolectricTestRunner::class)
class MessageListPagingTest {
    /**
     * setup takes the host through create, start and resume, so commitNow can attach the fragment
     * and build its view as the test class is built.
     */
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val fragment = MessageFragment().also {
        activity.supportFragmentManager.beginTransaction().add(it, "m").commitNow()
    }

    /**
     * Builds a page of models with only their ids set: page("1", "2") gives two models.
     */
    private fun page(vararg ids: String) = ArrayList(ids.map { MessageModel(id = it) })

    @Test
    fun aPageThatSaysMoreFollowLetsTheNextOneLoad() {
        // The true argument says more pages follow, which sets hasMore.
        TaggedCallBack(fragment, activity, 23).success(page("1", "2"), true, 0)
        assertTrue(fragment.hasMore)
        assertEquals(listOf("1", "2"), fragment.adapter!!.items!!.map { it.id })

        // With hasMore set and nothing loading, loadData moves page from 1 to 2 and marks the
        // fragment loading until end is called.
        fragment.loadData()
        assertEquals(2, fragment.page)
        assertTrue(fragment.isLoading)
        TaggedCallBack(fragment, activity, 23).end()
        assertFalse(fragment.isLoading)
    }

    @Test
    fun aLaterPageIsAddedBelowTheShownOnesAndAReloadStartsOver() {
        TaggedCallBack(fragment, activity, 23).success(page("1", "2"), true, 0)
        // Setting page by hand makes the next success count as page 2, so it appends.
        fragment.page = 2
        TaggedCallBack(fragment, activity, 23).success(page("3"), true, 0)
        assertEquals(listOf("1", "2", "3"), fragment.adapter!!.items!!.map { it.id })

        // Back on page 1, a success replaces the list, giving 1, 2 rather than 1, 2, 3, 1, 2.
        fragment.page = 1
        TaggedCallBack(fragment, activity, 23).success(page("1", "2"), true, 0)
        assertEquals(listOf("1", "2"), fragment.adapter!!.items!!.map { it.id })
    }
}
