/*
 * Checks the letter strip's touch handling by dispatching hand-made MotionEvents to a SideBar. The
 * listener's letters are collected in a list, and the TextView set as its overlay is read for text
 * and visibility. The gesture runs down, move, release, down and cancel in one sequence, so each
 * assertion depends on the selection the earlier events left behind.
 */
package com.jalvemex.library.util.country

import android.app.Application
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SideBarTest {

    /**
     * Every event has down and event times of 0 and x of 10, which lies inside the strip's
     * 40-pixel width, so calls differ only in action and y.
     */
    private fun touch(bar: SideBar, action: Int, y: Float) =
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10f, y, 0))

    @Test
    fun reportsTheLetterUnderTheFingerOnceAndHidesTheOverlayOnRelease() {
        val context = RuntimeEnvironment.getApplication()
        val bar = SideBar(context, null, 0)
        // Gives the bar its 560-pixel height, the divisor in the slot arithmetic noted beside the
        // first touch.
        bar.layout(0, 0, 40, 560)
        val overlay = TextView(context)
        bar.setTextView(overlay)
        val letters = mutableListOf<String>()
        bar.setOnTouchingLetterChangedListener { letters.add(it) }

        touch(bar, MotionEvent.ACTION_DOWN, 100f)   // 100 / 560 * 28 = slot 5
        touch(bar, MotionEvent.ACTION_MOVE, 105f)   // same slot: no second call
        touch(bar, MotionEvent.ACTION_MOVE, 600f)   // below the strip: ignored
        assertEquals(listOf("E"), letters)
        assertEquals("E", overlay.text.toString())
        assertEquals(View.VISIBLE, overlay.visibility)

        touch(bar, MotionEvent.ACTION_UP, 105f)
        assertEquals(-1, bar.selectedIndex)
        assertEquals(View.INVISIBLE, overlay.visibility)
        touch(bar, MotionEvent.ACTION_DOWN, 105f)   // after release the same slot counts again
        assertEquals(listOf("E", "E"), letters)
        touch(bar, MotionEvent.ACTION_CANCEL, 105f)   // a parent took the gesture: the same as a release
        assertEquals(-1, bar.selectedIndex)
        assertEquals(View.INVISIBLE, overlay.visibility)
    }
}
