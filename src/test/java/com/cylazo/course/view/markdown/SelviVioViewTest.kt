/*
 * Builds an exercise page through ExerciseTemplateFactory inside a set-up activity and lets its
 * video load. It then takes the page off the screen and puts it back, as a list or pager would,
 * and taps the video's play mark. The player that SelviVioView.playerOf returns must survive the
 * detach. It must not be released, must still be the one attached to the player view, must still
 * hold its media item, and must be set to play.
 */
package com.cylazo.course.view.markdown

import android.os.Looper
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.cylazo.course.template.ChoiceTemplate
import com.cylazo.course.template.ExerciseTemplateFactory
import com.cylazo.course.template.PracticeViewHolder
import com.cylazo.model.BaseExrType
import com.cylazo.model.Config
import com.cylazo.model.ExerciseModel
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The video of an exercise page. */
@RunWith(RobolectricTestRunner::class)
class SelviVioViewTest {

    @Test
    fun aPageShownAgainStillPlaysItsVideo() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The cast throws ClassCastException unless the factory maps this "xzt" model to
        // ChoiceTemplate; the JSON data names the clip that the video view loads.
        val page = ExerciseTemplateFactory.createTemplate(
            host, "", null,
            ExerciseModel(id = "1", type = BaseExrType(template = "xzt", config = Config(items = "")), data = """{"video":"clip.mp4"}"""),
            "", PracticeViewHolder(), 1, null, null,
        ) as ChoiceTemplate
        host.setContentView(page)
        // Runs the work posted to the main looper, so the video is set up before the first check
        // reads the player.
        shadowOf(Looper.getMainLooper()).idle()
        val video = page.binding.videoView
        assertNotNull(SelviVioView.playerOf(video).currentMediaItem)

        // the page leaves the screen and comes back, then its play mark is tapped
        val parent = page.parent as ViewGroup
        // Removing and adding the same page fires the detach and then the attach callbacks on the
        // page and on its video view.
        parent.removeView(page)
        parent.addView(page)
        video.binding.playMarkImage.performClick()

        val player = SelviVioView.playerOf(video)
        assertFalse(player.isReleased)
        assertSame(player, video.binding.playerView.player)
        assertNotNull(player.currentMediaItem)
        assertTrue(player.playWhenReady)
    }
}
