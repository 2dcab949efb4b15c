package com.cylazo.ext

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import kotlinx.coroutines.launch
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A view's coroutine scope follows the view in and out of its window. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ViewCoroutineScopeTest {

    @Test
    fun aViewAttachedAgainRunsWhatIsLaunchedInItsScope() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val parent = FrameLayout(activity).also { activity.setContentView(it) }
        val view = View(activity)
        val scope = ViewCoroutineScope(view)
        // taken out and put back, as a list does with a recycled row
        parent.addView(view)
        parent.removeView(view)
        parent.addView(view)
        var ran = false
        scope.launch { ran = true }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ran)
    }
}
