/*
 * Runs a learner's first join from the talk tab through the profile dialog to the topic list,
 * under Robolectric with native graphics so the avatar bitmaps hold real pixels. The profile,
 * country list and confirm dialogs stack on each other, so each is looked up afresh through
 * shown() by a view id it holds. Saving must open TalkTopicListActivity. The user-config posts are
 * then read back from the backend to check the guide flag and the saved gender, avatar and
 * nationality.
 */
package com.cylazo.talk

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import android.widget.ListView
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.cylazo.R
import com.cylazo.main.MainActivity
import com.cylazo.main.util.UserSync
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import start.Start

/** A learner's first join from the talk tab asks for the talk profile (avatar, its pictures loaded, sex, nationality); saved, the rooms open. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TalkGuideJobTest {

    /**
     * The view is measured and laid out at an exact 1080×1920 so that lists inside it create their
     * children. The same view is returned.
     */
    private fun laidOut(view: View) = view.apply {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
    }

    /** The showing dialog that holds the view. */
    private fun shown(id: Int) = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(id) != null }

    @Test
    fun theFirstJoinSavesTheTalkProfileAndOpensTheRooms() {
        Backend.start()
        Start.signIn("learner@example.com", "learn123")
        val main = Start.open(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java))
        main.findViewById<View>(R.id.talkLayout).performClick()
        assertTrue(Start.waitFor { (main.findViewById<RecyclerView>(R.id.recyclerView)?.adapter?.itemCount ?: 0) == 4 })
        // the profile in first: the dialog's sex and the profile's late answer would write the same value
        assertTrue(Start.waitFor { UserSync.user != null })
        (laidOut(main.findViewById(R.id.recyclerView)) as RecyclerView).getChildAt(0).findViewById<View>(R.id.itemLayoutView).performClick()
        // The profile dialog opens after the join click. The test waits until its avatar list
        // holds four items.
        assertTrue(Start.waitFor { shown(R.id.dialogUploadRecyclerView)?.findViewById<RecyclerView>(R.id.dialogUploadRecyclerView)?.adapter?.itemCount == 4 })
        val profile = shown(R.id.dialogUploadRecyclerView)!!
        val save = profile.findViewById<View>(R.id.dialogUploadSave)
        val avatars = laidOut(profile.findViewById(R.id.dialogUploadRecyclerView)) as RecyclerView
        // the avatars load from the object store: each its own colour
        val colours = listOf(0xFFE57373, 0xFF4FC3F7, 0xFF81C784, 0xFFFFD54F).map { it.toInt() }
        // Each avatar's centre pixel is compared with its colour. A drawable that is not yet a
        // BitmapDrawable compares as null, so the wait goes on until all four have loaded.
        assertTrue(Start.waitFor {
            (0 until 4).all { i -> ((avatars.getChildAt(i).findViewById<ImageView>(R.id.avatarView).drawable as? BitmapDrawable)?.bitmap?.let { it.getPixel(it.width / 2, it.height / 2) }) == colours[i] }
        })
        // Avatar child 1 is picked. The saved avatar checked at the end must then end in
        // talk/avatar/2.png.
        avatars.getChildAt(1).performClick()
        profile.findViewById<View>(R.id.dialogSex2).performClick()
        // With an avatar and a sex picked but no nationality, save still shows at 0.3 alpha.
        assertEquals(0.3f, save.alpha)
        // the nationality, picked from its list and confirmed
        profile.findViewById<View>(R.id.dialogNationalityLayout).performClick()
        assertTrue(Start.waitFor { (shown(R.id.dialogCountryListView)?.findViewById<ListView>(R.id.dialogCountryListView)?.adapter?.count ?: 0) > 0 })
        val countries = shown(R.id.dialogCountryListView)!!.findViewById<ListView>(R.id.dialogCountryListView)
        // Country 0 is picked by an item click on the list itself, which opens a separate dialog
        // holding the OK button.
        countries.performItemClick(null, 0, 0)
        assertTrue(Start.waitFor { shown(R.id.dialogNationalityTopsOkBtn) != null })
        shown(R.id.dialogNationalityTopsOkBtn)!!.findViewById<View>(R.id.dialogNationalityTopsOkBtn).performClick()
        // Save reaches full alpha only after the nationality is confirmed.
        assertTrue(Start.waitFor { save.alpha == 1f })
        save.performClick()
        assertTrue(Start.next() is TalkTopicListActivity)
        val kept = Backend.posted("/v1/talk/user-config")
        assertTrue(kept.any { it["is_guide"] == "1" })
        // The guide flag and the profile are both checked among the user-config posts. The last
        // post carrying gender is the profile save, and its gender is "2" from the second sex
        // option.
        val profileKept = kept.last { it.containsKey("gender") }
        assertEquals("2", profileKept["gender"])
        assertTrue(profileKept["avatar"]!!.endsWith("talk/avatar/2.png"))
        assertTrue(profileKept["nationality_id"]!!.isNotEmpty())
    }
}
