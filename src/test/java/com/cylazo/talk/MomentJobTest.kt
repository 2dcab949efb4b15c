package com.cylazo.talk

import android.app.Activity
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
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import start.Start
import java.io.File

/** A moment posted from the talk tab with its pictures, then liked and commented on in its detail. */
@RunWith(RobolectricTestRunner::class)
class MomentJobTest {

    private fun laidOut(list: RecyclerView) = list.apply {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
    }

    private fun picture(activity: Activity, name: String, bytes: Int): Uri =
        Uri.fromFile(File(activity.cacheDir, name).apply { writeBytes(ByteArray(bytes)) })

    @Test
    fun aMomentWithTextAndPicturesShowsInTheListAndTakesALikeAndAComment() {
        Backend.start()
        Start.signIn("learner@example.com", "learn123")
        // a learner who went through the talk guide before
        com.cylazo.talk.util.TalkUserApi.markGuide(null, 1)
        assertTrue(Start.waitFor { Backend.posted("/v1/talk/user-config").any { it["is_guide"] == "1" } })
        val main = Start.open(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java))
        main.findViewById<View>(R.id.talkLayout).performClick()
        assertTrue(Start.waitFor { main.findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount == 4 })
        laidOut(main.findViewById(R.id.recyclerView)).getChildAt(1).findViewById<View>(R.id.itemLayoutView).performClick()
        val moments = Start.next()!! as MomentActivity
        assertTrue(Start.waitFor { moments.binding.momentViewPager.adapter != null })
        moments.binding.momentAddView.performClick()
        val edit = Start.next()!! as MomentEditActivity
        edit.binding.momentEditView.setText("我喝了绿茶 #Food ")
        // two pictures, and one past the config's size limit (image_max_size MB)
        edit.binding.momentEditPhotoView.performClick()
        val picker = shadowOf(edit).nextStartedActivityForResult
        val picked = listOf(picture(edit, "a.jpg", 2048), picture(edit, "b.jpg", 1024), picture(edit, "c.jpg", 11 * 1024 * 1024))
        val data = Intent().apply { clipData = ClipData.newRawUri("", picked[0]).apply { picked.drop(1).forEach { addItem(ClipData.Item(it)) } } }
        shadowOf(edit).receiveResult(picker.intent, Activity.RESULT_OK, data)
        assertTrue(Start.waitFor { edit.mediaAdapter.items.size == 2 && edit.mediaAdapter.isAllUploaded() })
        assertTrue(ShadowToast.getTextOfLatestToast().contains("10"))
        edit.binding.momentEditSubmitView.performClick()
        assertTrue(Start.waitFor { edit.isFinishing })
        val sent = Backend.posted("/v2/talk/moment/publish").last()
        val images = com.google.gson.JsonParser.parseString(sent["images"]).asJsonArray.map { it.asString }
        assertEquals(2, images.size)
        assertEquals(2048, ObjectStore.`object`(images[0]).size)

        // the newest list, pulled again, starts with the moment
        moments.binding.momentViewPager.currentItem = 1
        lateinit var newest: MomentListFragment
        assertTrue(Start.waitFor {
            (moments as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<MomentListFragment>()
                .firstOrNull { it.type == "new" }?.also { newest = it }?.isLoading == false
        })
        MomentRefreshListener(newest).onRefresh()
        assertTrue(Start.waitFor { newest.adapter.moments.firstOrNull()?.content == "我喝了绿茶 #Food" })
        val row = laidOut(newest.binding.momentListRecyclerView).getChildAt(0)
        row.findViewById<View>(R.id.momentListZanIconView).performClick()
        assertTrue(Start.waitFor { Backend.posted("/v2/talk/moment/zan").any { it["handle"] == "add" } })
        row.performClick()
        val detail = Start.next()!! as MomentDetailActivity
        assertTrue(Start.waitFor { detail.moment?.zaned == 1 && detail.moment?.tags?.any { it.name == "Food" } == true })
        detail.binding.momentDetailEditView.setText("好喝吗？")
        detail.binding.momentDetailSendView.performClick()
        assertTrue(Start.waitFor { detail.adapter.items.any { (it as? com.cylazo.model.MomentComment)?.content == "好喝吗？" } })
        assertNotNull(detail.moment)
    }
}
