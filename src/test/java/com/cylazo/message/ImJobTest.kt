/*
 * Runs the support chat end to end against the local backend: supportChat signs in, opens the me
 * tab's message list, lays it out at a fixed size and clicks the row showing Support to reach
 * IMActivity. One test plays the agent with its own WebSocket client on the socket port the test
 * backend publishes as a system property. Another compares a picked picture's upload with the
 * object store, and two call the socket clients directly. IMHelper's private client field and
 * createUri method are reached by reflection, so renaming them breaks these tests.
 */
package com.cylazo.message

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import backend.ObjectStore
import com.cylazo.R
import com.cylazo.im.IMActivity
import com.cylazo.im.VideoViewActivity
import com.cylazo.im.model.MessageViewItem
import com.cylazo.im.util.IMHelper
import com.cylazo.main.MainActivity
import org.java_websocket.client.WebSocketClient
import org.java_websocket.handshake.ServerHandshake
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.Start
import java.io.File
import java.net.URI
import java.util.concurrent.CopyOnWriteArrayList

/** The me tab's messages: the support message opens its conversation, where a message sent reaches the agent and the reply shows, a video it carries plays, and a picture sent is kept and shows. */
@RunWith(RobolectricTestRunner::class)
class ImJobTest {

    /** The me tab's messages, then the support conversation. */
    private fun supportChat(): IMActivity {
        Backend.start()
        Start.signIn("learner@example.com", "learn123")
        val main = Start.open(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java))
        main.findViewById<View>(R.id.meLayout).performClick()
        assertTrue(Start.waitFor { main.findViewById<View>(R.id.message)?.isShown == true })
        main.findViewById<View>(R.id.message).performClick()
        val messages = Start.next()!! as MessageActivity
        lateinit var list: RecyclerView
        // The list is captured inside the wait lambda, and more than one item is required before
        // layout so the Support row can be among them.
        assertTrue(Start.waitFor { (messages.findViewById<RecyclerView>(R.id.recyclerView)?.also { list = it }?.adapter?.itemCount ?: 0) > 1 })
        // A RecyclerView makes no child views until it is measured and laid out; 1080 by 1920
        // leaves room for the rows searched next.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        // first throws when no laid-out row shows Support, so the test fails rather than opening
        // another conversation.
        val support = (0 until list.childCount).map { list.getChildAt(it) }.first { "Support" in Start.texts(it) }
        support.performClick()
        return Start.next()!! as IMActivity
    }

    @Test
    fun aPictureSentInTheSupportChatIsKeptWholeAndShows() {
        val im = supportChat()
        im.findViewById<View>(R.id.imageItemView).performClick()
        // A 40 by 30 solid red PNG in the cache directory goes back as the picked image, through
        // the request the image button started.
        val picture = File(im.cacheDir, "desk.png").apply {
            outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        shadowOf(im).receiveResult(shadowOf(im).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        // the (compressed) picture is uploaded, kept byte for byte, and its message shows it from its URL
        lateinit var url: String
        assertTrue(Start.waitFor {
            // Polls for the last image message in the adapter until its content has a URL, keeping
            // that URL for the checks below.
            im.adapter!!.items.filterIsInstance<MessageViewItem>().lastOrNull { it.type == "image" }?.content?.url?.also { url = it } != null
        })
        assertTrue(url.startsWith("http://127.0.0.1:"))
        // Backend.posted gives the recorded /upload/file requests, and the last one's
        // file_filename names the cache file that was sent.
        val uploaded = File(im.cacheDir, Backend.posted("/upload/file").last()["file_filename"]!!)
        // The object key is the part of the URL after the talk prefix, and the stored object must
        // equal the sent file byte for byte.
        assertArrayEquals(uploaded.readBytes(), ObjectStore.`object`(url.substringAfter("/cylazo-talk/")))
    }

    @Test
    fun aMessageSentInTheSupportChatReachesTheAgentAndTheReplyShows() {
        val im = supportChat()
        val agentGot = CopyOnWriteArrayList<String>()
        val video = "http://127.0.0.1:1/help/streak.mp4"
        // The agent joins as its own user on the backend's published port and asks for
        // conversation 7's history when it opens.
        val agent = object : WebSocketClient(URI("ws://127.0.0.1:${System.getProperty("cylazo.socket.9501")}/?uid=9001&nickname=Agent")) {
            override fun onOpen(handshakedata: ServerHandshake?) = send("""{"cmd":"chat_history","conv_id":"7"}""")
            override fun onMessage(message: String) {
                agentGot.add(message)
                // Replies only to the learner's question as relayed with that uid; the uid appears
                // with escaped quotes inside the relayed content, so the check must match that
                // escaped form.
                if ("How do I keep my streak" in message && "\"uid\\\":\\\"1001" in message) {
                    // Sends a text reply, then a video message; each content is itself a JSON
                    // string, so its quotes are escaped.
                    send("""{"cmd":"chat_message","conv_id":"7","type":"text","content":"{\"text\":\"Study once a day.\"}"}""")
                    send("""{"cmd":"chat_message","conv_id":"7","type":"video","content":"{\"url\":\"$video\"}"}""")
                }
            }
            override fun onClose(code: Int, reason: String?, remote: Boolean) {}
            override fun onError(ex: Exception?) {}
        }
        // connectBlocking returns once the handshake is done, so the agent is listening before the
        // learner sends.
        agent.connectBlocking()
        // the conversation's socket opens on the screen's first request
        val socket = IMHelper::class.java.getDeclaredField("client").apply { isAccessible = true }
        // The test waits until IMHelper's private client reports open before typing, so the
        // message goes out on a live connection.
        assertTrue(Start.waitFor { (socket.get(IMHelper) as WebSocketClient).isOpen })
        im.findViewById<EditText>(R.id.contentEditView).setText("How do I keep my streak?")
        im.findViewById<View>(R.id.sendView).performClick()
        assertTrue(Start.waitFor { agentGot.any { "How do I keep my streak?" in it } })
        assertTrue(Start.waitFor { "Study once a day." in Start.texts(im.window.decorView) })
        // the agent's video shows on its side and plays in the video screen
        val chat = im.findViewById<RecyclerView>(R.id.recyclerView)
        // At least three items are awaited: the learner's question, the text reply and the video.
        assertTrue(Start.waitFor { (chat.adapter?.itemCount ?: 0) >= 3 })
        chat.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        chat.layout(0, 0, 1080, 1920)
        // The last laid-out row is the agent's video, and its left-side video view opens the
        // player.
        chat.getChildAt(chat.childCount - 1).findViewById<View>(R.id.leftVideoView).performClick()
        val player = Start.next()!! as VideoViewActivity
        assertEquals(video, player.intent.getStringExtra("url"))
        agent.close()
    }

    @Test
    fun aMessageSentBeforeTheImSocketOpensIsReportedUnsent() {
        Backend.start()
        Start.signIn("learner@example.com", "learn123")
        // A reconnect time of now keeps sendMessage from dialling, so no socket opens and the send
        // must report false.
        app.chat.ImClient.lastReconnectTime = System.currentTimeMillis()  // no dial from here
        assertEquals(false, app.chat.ImClient.sendMessage("text", "Hello", "7"))
    }

    @Test
    fun theSupportChatsSocketWithNoAddressKeptDialsItsOwnOverTls() {
        Backend.start()
        Start.signIn("learner@example.com", "learn123")
        val helper = IMHelper
        // createUri is private, so it is made accessible and invoked on the IMHelper object.
        val build = IMHelper::class.java.getDeclaredMethod("createUri").apply { isAccessible = true }
        // no user_ws was kept: the address a phone dials (no stand-in port for it here)
        val port = System.clearProperty("cylazo.socket.9501")
        try {
            // With the property cleared and no user_ws kept, both IMHelper and ImClient must build
            // a wss URI.
            assertEquals("wss", (build.invoke(helper) as URI).scheme)
            assertEquals("wss", app.chat.ImClient.buildUri().scheme)
        } finally {
            System.setProperty("cylazo.socket.9501", port)
        }
    }
}
