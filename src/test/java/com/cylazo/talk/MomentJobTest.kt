/*
 * Exercises moments from the talk tab through the in-process Backend. moments() signs in, records
 * the talk guide as done and opens the moments screen from the talk list. The tests write picture
 * files to the cache and return them as a picker result, then check the publish post and the
 * stored upload bytes. Lists are measured and laid out by hand so their rows exist to click. The
 * gift test first connects to the socket as another user and sends a gift before the moment is
 * read.
 */
package com.cylazo.talk

import android.app.Activity
import android.app.Dialog
import android.content.ClipData
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import backend.ObjectStore
import com.cylazo.R
import com.cylazo.main.MainActivity
import com.cylazo.talk.fragment.MomentListFragment
import com.cylazo.talk.fragment.MomentRefreshListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.java_websocket.client.WebSocketClient
import org.java_websocket.handshake.ServerHandshake
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import start.Start
import java.io.File
import java.net.URI

/** A moment posted from the talk tab with its pictures, then liked and commented on in its detail; a moment's like and gift lists. */
@RunWith(RobolectricTestRunner::class)
class MomentJobTest {

    /**
     * Measures and lays out the list at 1080x1920, so its rows exist as children and getChildAt
     * can return them.
     */
    private fun laidOut(list: RecyclerView) = list.apply {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
    }

    /**
     * Writes a file of the given number of zero bytes to the cache and returns its file Uri.
     */
    private fun picture(activity: Activity, name: String, bytes: Int): Uri =
        Uri.fromFile(File(activity.cacheDir, name).apply { writeBytes(ByteArray(bytes)) })

    /** The moments, opened from the talk tab by a learner who went through the talk guide before. */
    private fun moments(): MomentActivity {
        Backend.start()
        Start.signIn("learner@example.com", "learn123")
        com.cylazo.talk.util.TalkUserApi.markGuide(null, 1)
        // Waits until the guide flag has reached the backend before MainActivity opens the talk
        // tab.
        assertTrue(Start.waitFor { Backend.posted("/v1/talk/user-config").any { it["is_guide"] == "1" } })
        val main = Start.open(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java))
        main.findViewById<View>(R.id.talkLayout).performClick()
        // The talk list is ready at 4 items; its second row leads to the moments.
        assertTrue(Start.waitFor { main.findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount == 4 })
        laidOut(main.findViewById(R.id.recyclerView)).getChildAt(1).findViewById<View>(R.id.itemLayoutView).performClick()
        val moments = Start.next()!! as MomentActivity
        assertTrue(Start.waitFor { moments.binding.momentViewPager.adapter != null })
        return moments
    }

    /** The texts a dialog shows, laid out on the screen. */
    private fun shown(dialog: Dialog) = Start.texts(dialog.window!!.decorView.apply {
        // AT_MOST lets the dialog's view take only the height of its content, which is then used
        // for the layout.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        layout(0, 0, 1080, measuredHeight)
    })

    @Test
    fun aMomentWithTextAndPicturesShowsInTheListAndTakesALikeAndAComment() {
        val moments = moments()
        moments.binding.momentAddView.performClick()
        val edit = Start.next()!! as MomentEditActivity
        edit.binding.momentEditView.setText("我喝了绿茶 #Food ")
        // two pictures, and one past the config's size limit (image_max_size MB)
        edit.binding.momentEditPhotoView.performClick()
        val picker = shadowOf(edit).nextStartedActivityForResult
        // Files of 2,048, 1,024 and 11 × 1024 × 1024 bytes; the last is over the limit, so only
        // two are kept and a toast mentioning 10 is shown.
        val picked = listOf(picture(edit, "a.jpg", 2048), picture(edit, "b.jpg", 1024), picture(edit, "c.jpg", 11 * 1024 * 1024))
        val data = Intent().apply { clipData = ClipData.newRawUri("", picked[0]).apply { picked.drop(1).forEach { addItem(ClipData.Item(it)) } } }
        shadowOf(edit).receiveResult(picker.intent, Activity.RESULT_OK, data)
        // Both kept pictures must have finished uploading before the moment can be published.
        assertTrue(Start.waitFor { edit.mediaAdapter.items.size == 2 && edit.mediaAdapter.isAllUploaded() })
        assertTrue(ShadowToast.getTextOfLatestToast().contains("10"))
        edit.binding.momentEditSubmitView.performClick()
        assertTrue(Start.waitFor { edit.isFinishing })
        val sent = Backend.posted("/v2/talk/moment/publish").last()
        // The publish post carries the image list as a JSON array in a string, one stored key for
        // each picture.
        val images = com.google.gson.JsonParser.parseString(sent["images"]).asJsonArray.map { it.asString }
        assertEquals(2, images.size)
        // The first stored object is the 2,048-byte a.jpg, as uploaded.
        assertEquals(2048, ObjectStore.`object`(images[0]).size)

        // the newest list, pulled again, starts with the moment
        moments.binding.momentViewPager.currentItem = 1
        lateinit var newest: MomentListFragment
        // Waits for the "new" fragment to exist and finish loading, keeping it through also.
        assertTrue(Start.waitFor {
            (moments as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<MomentListFragment>()
                .firstOrNull { it.type == "new" }?.also { newest = it }?.isLoading == false
        })
        MomentRefreshListener(newest).onRefresh()
        // The text was typed as "我喝了绿茶 #Food " with a trailing space; the listed moment holds it
        // without that space.
        assertTrue(Start.waitFor { newest.adapter.moments.firstOrNull()?.content == "我喝了绿茶 #Food" })
        val row = laidOut(newest.binding.momentListRecyclerView).getChildAt(0)
        row.findViewById<View>(R.id.momentListZanIconView).performClick()
        assertTrue(Start.waitFor { Backend.posted("/v2/talk/moment/zan").any { it["handle"] == "add" } })
        row.performClick()
        val detail = Start.next()!! as MomentDetailActivity
        // The like shows as zaned 1, and the "#Food" in the text has become the tag "Food".
        assertTrue(Start.waitFor { detail.moment?.zaned == 1 && detail.moment?.tags?.any { it.name == "Food" } == true })
        detail.binding.momentDetailEditView.setText("好喝吗？")
        detail.binding.momentDetailSendView.performClick()
        assertTrue(Start.waitFor { detail.adapter.items.any { (it as? com.cylazo.model.MomentComment)?.content == "好喝吗？" } })
        assertNotNull(detail.moment)
    }

    @Test
    fun anotherSortReloadsTheListAndTakesItsLoadingDialogAway() {
        val moments = moments()
        lateinit var explore: MomentListFragment
        assertTrue(Start.waitFor {
            (moments as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<MomentListFragment>()
                .firstOrNull { it.type == "explore" }?.also { explore = it }?.isLoading == false
        })
        explore.changeSortType(com.cylazo.model.MomentSortTypeModel(sort_type = "hot"))
        // The loading dialog shows as soon as the sort changes, checked without waiting; it must
        // be gone once the reload has finished.
        assertTrue(moments.loadingDialog?.isShowing == true)
        assertTrue(Start.waitFor(5) { !explore.isLoading && moments.loadingDialog?.isShowing == false })
    }

    @Test
    fun aDraftKeptAgainWithItsPictureRemovedComesBackWithoutIt() {
        val moments = moments()
        moments.binding.momentAddView.performClick()
        val edit = Start.next()!! as MomentEditActivity
        edit.binding.momentEditView.setText("我的草稿")
        edit.binding.momentEditPhotoView.performClick()
        val picker = shadowOf(edit).nextStartedActivityForResult
        val data = Intent().apply { clipData = ClipData.newRawUri("", picture(edit, "a.jpg", 2048)) }
        shadowOf(edit).receiveResult(picker.intent, Activity.RESULT_OK, data)
        assertTrue(Start.waitFor { edit.mediaAdapter.items.size == 1 && edit.mediaAdapter.isAllUploaded() })
        // closed with Save; reopened, its picture removed and the draft saved again
        edit.binding.momentEditCloseView.performClick()
        // Saves the draft, picture included, so the next editor opens with it.
        Start.dialog()!!.findViewById<View>(R.id.saveEditConfirmOk).performClick()
        moments.binding.momentAddView.performClick()
        val again = Start.next()!! as MomentEditActivity
        assertEquals(1, again.mediaAdapter.items.size)
        // Removes the draft's only picture before it is saved again.
        laidOut(again.binding.momentEditRecyclerView).getChildAt(0).findViewById<View>(R.id.imageMomentEditDelView).performClick()
        again.binding.momentEditCloseView.performClick()
        Start.dialog()!!.findViewById<View>(R.id.saveEditConfirmOk).performClick()
        moments.binding.momentAddView.performClick()
        val last = Start.next()!! as MomentEditActivity
        assertEquals("我的草稿", last.binding.momentEditView.text.toString())
        // The draft's text survives the second save, but the removed picture does not.
        assertEquals(0, last.mediaAdapter.items.size)
    }

    @Test
    fun aMomentsLikeAndGiftListsShowWhoGaveThem() {
        // Tom gives Mei's moment (101) three flowers
        Backend.start()
        val received = java.util.concurrent.CopyOnWriteArrayList<String>()
        // The socket's port comes from a system property; this client connects as user 2002, Tom,
        // and sends 3 of gift 1 to user 2001 for moment 101.
        object : WebSocketClient(URI("ws://127.0.0.1:${System.getProperty("cylazo.socket.9502")}/?uid=2002&nickname=Tom")) {
            override fun onOpen(handshakedata: ServerHandshake?) {
                send("""{"cmd":"gift_send","gift_id":"1","num":3,"uids":"[2001]","moment_id":"101"}""")
                send("""{"cmd":"talk_ping"}""")
            }
            override fun onMessage(message: String) { received.add(message) }
            override fun onClose(code: Int, reason: String?, remote: Boolean) {}
            override fun onError(ex: Exception?) {}
        }.connectBlocking()
        // the socket answers the ping after the gift, so the gift is counted before the moment is read
        assertTrue(Start.waitFor { received.any { "talk_pong" in it } })
        val moments = moments()
        lateinit var explore: MomentListFragment
        assertTrue(Start.waitFor {
            (moments as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<MomentListFragment>()
                .firstOrNull { it.type == "explore" }?.also { explore = it }?.adapter?.moments?.any { it.id == "101" } == true
        })
        // The row is found as the child at the moment's position in the adapter.
        laidOut(explore.binding.momentListRecyclerView).getChildAt(explore.adapter.moments.indexOfFirst { it.id == "101" }).performClick()
        val detail = Start.next()!! as MomentDetailActivity
        // the header is bound to the moment with the first page of its comments
        assertTrue(Start.waitFor {
            // Ready once the moment shows 3 gifts and its header's like icon has a listener.
            detail.moment?.gift_num == 3 && laidOut(detail.binding.momentDetailCommentRecyclerView)
                .findViewById<View>(R.id.momentListZanIconView).hasOnClickListeners()
        })
        detail.findViewById<View>(R.id.momentListZanIconView).performClick()
        assertTrue(Start.waitFor { Backend.posted("/v2/talk/moment/zan").any { it["target_id"] == "101" && it["handle"] == "add" } })
        detail.findViewById<View>(R.id.momentDetailZanListLayout).performClick()
        // The like list shows the learner who has just liked the moment.
        assertTrue(Start.waitFor { "Learner" in shown(Start.dialog()!!) })
        // Dismissed so that the gift list's dialog is the one read next.
        Start.dialog()!!.dismiss()
        detail.findViewById<View>(R.id.momentListGiftLayout).performClick()
        assertTrue(Start.waitFor { shown(Start.dialog()!!).containsAll(listOf("Tom", "+3", "Moment gift title(1)")) })
    }
}
