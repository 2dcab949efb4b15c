/*
 * Follows a unit of lessons from its download row to its downloaded mark. Clicking a row posts a
 * DownloadTaskEvent on EventBus that lists only lessons not yet stored at their current versions.
 * DownloadListFragment.onMessageEvent turns DownloadStatusEvents into seek-bar progress, and it
 * marks the unit downloaded only when the lesson's LessonBean in the database is current. The last
 * two tests run the real DownloadLessonService, first against a local HTTP server and then through
 * the settings screens against Backend. The last of them then opens the unit offline.
 */
package com.cylazo.download

import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import app.binding2.DownloadListItemBinding
import com.cylazo.base.AppContextHolder
import com.cylazo.db.dbInitLessonBean
import com.cylazo.download.adapter.DownloadListAdapter
import com.cylazo.download.fragment.DownloadListFragment
import com.cylazo.event.DownloadStatusEvent
import com.cylazo.event.DownloadTaskEvent
import com.cylazo.model.DownloadFile
import com.cylazo.model.LessonItemCache
import com.cylazo.model.LessonStart
import com.cylazo.model.LessonViewUnit
import com.cylazo.service.DownloadLessonService
import com.sun.net.httpserver.HttpServer
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.InetSocketAddress
import androidx.recyclerview.widget.RecyclerView
import com.cylazo.R
import com.cylazo.ext.getDownloadDir
import start.Start
import java.io.File

@RunWith(RobolectricTestRunner::class)
class DownloadQueueTest {

    /**
     * Collects every DownloadTaskEvent posted on the default EventBus while it is registered, so a
     * test can read what a click queued.
     */
    class Queue {
        val tasks = ArrayList<DownloadTaskEvent>()
        @Subscribe
        fun onMessageEvent(event: DownloadTaskEvent) { tasks.add(event) }
    }

    /**
     * Robolectric's application, used for the preferences, the layout inflater and the row
     * bindings below.
     */
    private val context = RuntimeEnvironment.getApplication()

    /**
     * A lesson at file and data version "2" whose download URL is built from its id.
     */
    private fun lesson(id: String) = LessonStart(id = id, fileVer = "2", dataVer = "2", cache = LessonItemCache(file = "https://cdn/$id.zip"))

    /**
     * Inserts or replaces a LessonBean for the id at versions "2". The tests show the app then
     * treats that lesson as already stored: it is not queued and its unit can be marked
     * downloaded.
     */
    private fun storeCurrent(id: String) = dbInitLessonBean(id).apply { fileVer = "2"; dataVer = "2" }
        .also { AppContextHolder.getApp().daoSession.lessonBeanDao.insertOrReplace(it) }

    /**
     * Adds the unit to the adapter and binds a newly inflated row to position 0. That position is
     * the unit only because each test starts with a new, empty adapter.
     */
    private fun boundRow(adapter: DownloadListAdapter, unit: LessonViewUnit): DownloadListItemBinding {
        adapter.units.add(unit)
        return DownloadListItemBinding.inflate(LayoutInflater.from(context)).also { adapter.onBindItem(it, 0) }
    }

    @Test
    fun tappingAUnitQueuesOnlyItsOutdatedLessons() {
        // With this preference set, the row click queues at once; the settings test below leaves
        // it unset and has to confirm a dialog first.
        context.getSharedPreferences("CylaZo", 0).edit().putBoolean("dialogDownloadMessageCheckBox", true).commit()
        storeCurrent("12")
        val unit = LessonViewUnit(id = 5, unlock = 1, collections = arrayListOf(lesson("11"), lesson("12")))
        val row = boundRow(DownloadListAdapter("L7", false), unit)
        val queue = Queue().also { EventBus.getDefault().register(it) }
        row.root.performClick()
        // Unregistering before the checks keeps later events out of the queue.
        EventBus.getDefault().unregister(queue)

        // single() fails unless the click posted exactly one task event.
        val files = queue.tasks.single().list
        // Lesson 12 is stored at version "2", so only lesson 11's file is queued.
        assertEquals(listOf("https://cdn/11.zip"), files.map { it.url })
        // The expected location string is built from the adapter's "L7" and the lesson id.
        assertEquals("0 L7 11", files.single().location)
        assertEquals(true, unit.isDownloading)
        // The row's seek bar appears as soon as the unit is queued, before any progress arrives.
        assertEquals(View.VISIBLE, row.seekBar.visibility)
    }

    @Test
    fun aUnitIsMarkedDownloadedOnlyOnceItsFilesAreStored() {
        val unit = LessonViewUnit(id = 5, unlock = 1, collections = arrayListOf(lesson("21")))
        val adapter = DownloadListAdapter("L7", false)
        val row = boundRow(adapter, unit)
        // The fragment is never attached. Its lessonId and adapter are set by hand so that
        // onMessageEvent can be called on it directly.
        val page = DownloadListFragment().apply { lessonId = "L7"; this.adapter = adapter }
        val file = DownloadFile(url = "https://cdn/21.zip", tag = "21", location = "0 L7 21")

        // A progress of 50 out of a max of 100 is expected to show as 5000 on the row's seek bar.
        page.onMessageEvent(DownloadStatusEvent(1, file, max = 100, progress = 50))
        assertEquals(View.VISIBLE, row.seekBar.visibility)
        assertEquals(5000, row.seekBar.progress)

        // The file ended without being stored (a failed download): the unit stays undownloaded.
        page.onMessageEvent(DownloadStatusEvent(3, file, max = 100, progress = 100))
        assertEquals(false, unit.isDownloaded)
        assertEquals(View.VISIBLE, row.seekBar.visibility)

        storeCurrent("21")
        // The same event as before now finds lesson 21 stored. The downloaded mark therefore
        // follows the database, not the event, and the status icon takes the seek bar's place.
        page.onMessageEvent(DownloadStatusEvent(3, file, max = 100, progress = 100))
        assertEquals(true, unit.isDownloaded)
        assertNotEquals(View.VISIBLE, row.seekBar.visibility)
        assertEquals(View.VISIBLE, row.statusIcon.visibility)
    }

    @Test
    fun aUnitQueuedFromItsRowIsShownDownloadedOnceTheServiceFetchedIt() {
        // Port 0 lets the system pick a free port, which is read back from server.address. Every
        // path answers 200 with the four bytes "zip!".
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { ex -> ex.sendResponseHeaders(200, 4); ex.responseBody.use { it.write("zip!".toByteArray()) } }
        server.start()
        // The service is created directly so it can take the queued task. The finally block
        // destroys it and stops the server even when an assertion fails.
        val service = Robolectric.buildService(DownloadLessonService::class.java).create()
        try {
            context.getSharedPreferences("CylaZo", 0).edit().putBoolean("dialogDownloadMessageCheckBox", true).commit()
            val lesson = LessonStart(id = "31", fileVer = "2", dataVer = "2", cache = LessonItemCache(file = "http://127.0.0.1:${server.address.port}/31.zip"))
            val unit = LessonViewUnit(id = 5, unlock = 1, collections = arrayListOf(lesson))
            val adapter = DownloadListAdapter("L7", false)
            val row = boundRow(adapter, unit)
            val page = DownloadListFragment().apply { lessonId = "L7"; this.adapter = adapter }
            // Registered so that the service's status events reach the fragment's onMessageEvent
            // as they would on screen.
            EventBus.getDefault().register(page)
            row.root.performClick()
            // Polls for up to ten seconds. The download runs off the main thread, and idling the
            // main looper after each 20 ms sleep delivers whatever events it posted there.
            val end = System.currentTimeMillis() + 10000
            while (unit.isDownloaded != true && System.currentTimeMillis() < end) {
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idle()
            }
            EventBus.getDefault().unregister(page)
            assertEquals(true, unit.isDownloaded)
            // The service has stored the lesson's bean at version "2", which is the condition the
            // previous test showed the downloaded mark depends on.
            assertEquals("2", dbInitLessonBean("31").fileVer)
            assertEquals(View.VISIBLE, row.statusIcon.visibility)
        } finally {
            service.destroy()
            server.stop(0)
        }
    }

    @Test
    fun aUnitDownloadedFromTheSettingsIsFetchedAndShownDownloaded() {
        backend.Backend.start()
        // The service that the screens bind (CylaZoBaseActivity), created as the system would: Robolectric binds none.
        val service = Robolectric.buildService(DownloadLessonService::class.java).create()
        Start.signIn("learner@example.com", "learn123")
        var main = Start.openLauncher()
        while (main.javaClass.simpleName != "MainActivity") main = Start.next(30)!!
        main.findViewById<View>(R.id.meLayout).performClick()
        assertTrue(Start.waitFor { main.findViewById<View>(R.id.settingView)?.isShown == true })
        main.findViewById<View>(R.id.settingView).performClick()
        Start.next()!!.findViewById<View>(R.id.downloadLayout).performClick()
        val downloads = Start.next()!!
        fun rows() = downloads.findViewById<RecyclerView>(R.id.downloadRecyclerView)
        // Three unit rows must show before the first is clicked; only that first unit is
        // downloaded here.
        assertTrue(Start.waitFor { rows()?.childCount == 3 })   // level 1's units: /v7/offline/level, /v7/offline/index
        rows()!!.getChildAt(0).performClick()
        // With the preference unset, the click first shows a dialog, and its action button starts
        // the download.
        Start.dialog()!!.findViewById<View>(R.id.dialogDownloadMessageAction).performClick()
        val units = (rows()!!.adapter as DownloadListAdapter).units
        assertTrue(Start.waitFor { units[0].isDownloaded == true })
        // The second unit was never clicked, so it must stay undownloaded.
        assertEquals(false, units[1].isDownloaded)
        // Lessons 1011 and 1012 must be stored at file version "1" after the first unit's
        // download.
        assertEquals(listOf("1", "1"), listOf("1011", "1012").map { dbInitLessonBean(it).fileVer })
        // The service is destroyed once the download has finished. From here on, only what was
        // written to disk and to the database is checked.
        service.destroy()
        assertTrue(File(downloads.getDownloadDir(), "1012.json").readText().contains("\"title\":\"Goodbye\""))   // the lesson's pages
        // Offline, the downloaded unit opens from what its download kept
        backend.Backend.stop()
        rows()!!.getChildAt(0).performClick()
        val unit = Start.next()!!
        assertEquals("UnitActivity", unit.javaClass.simpleName)
        assertTrue(Start.waitFor { Start.texts(unit.window.decorView).containsAll(listOf("L1-1 Greetings", "Hello", "Goodbye")) })
    }
}
