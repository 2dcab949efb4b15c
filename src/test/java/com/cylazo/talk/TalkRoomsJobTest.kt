/*
 * Exercises the talk tab's rooms from a learner's side against a local backend and socket server.
 * Before each test, talkTab() signs the learner in, sets the guide flag and opens the talk tab
 * with its four join rows, keeping that MainActivity in main. A second learner is played by
 * otherUser: a real WebSocket client on the port taken from the cylazo.socket.9502 system
 * property. The frames it receives collect in a list that the tests search. App state is read from
 * activity fields and adapters, and server state from Sockets and ObjectStore. The last two tests
 * clear that port property to check the fallback scheme, restoring it in finally.
 */
package com.cylazo.talk

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.widget.EditText
import androidx.core.widget.doAfterTextChanged
import androidx.viewpager.widget.ViewPager
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import backend.ObjectStore
import backend.Sockets
import com.cylazo.R
import com.cylazo.main.MainActivity
import com.cylazo.model.ChatMessageModel
import org.java_websocket.client.WebSocketClient
import org.java_websocket.handshake.ServerHandshake
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import start.Start
import java.io.File
import java.net.URI
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList

/** The talk tab's rooms as a learner reaches them: a room made or picked from the topic list, a random match (its messages, its time-out), a room's gift and watch list, the word room's game and a private chat's picture. */
@RunWith(RobolectricTestRunner::class)
class TalkRoomsJobTest {

    /**
     * Set by talkTab before every test; the talk tab is opened on it.
     */
    private lateinit var main: Activity

    @Before
    fun talkTab() {
        Backend.start()
        Start.signIn("learner@example.com", "learn123")
        // a learner who went through the talk guide before
        com.cylazo.talk.util.TalkUserApi.markGuide(null, 1)
        // The flag must reach the backend before the talk tab loads, so a join row opens its room
        // rather than the profile dialog.
        assertTrue(Start.waitFor { Backend.posted("/v1/talk/user-config").any { it["is_guide"] == "1" } })
        main = Start.open(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java))
        main.findViewById<View>(R.id.talkLayout).performClick()
        assertTrue(Start.waitFor { joinItems().adapter!!.itemCount == 4 })
    }

    /**
     * The list is measured and laid out on every call, so getChildAt always finds the four rows
     * after the list has changed.
     */
    private fun joinItems(): RecyclerView = main.findViewById<RecyclerView>(R.id.recyclerView)!!.apply {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
    }

    /**
     * The height is capped with AT_MOST and the view is then laid out at its measured height, so a
     * wrap-content dialog window gets its natural size.
     */
    private fun laidOut(view: View) = view.apply {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        layout(0, 0, 1080, measuredHeight)
    }

    /** A second user on the talk socket, with what the socket sends it. */
    private fun otherUser(uid: String, onOpen: WebSocketClient.() -> Unit): Pair<WebSocketClient, MutableList<String>> {
        // Frames arrive on the client's own thread while the test reads them on the main thread,
        // so the list is a copy-on-write one.
        val got = CopyOnWriteArrayList<String>()
        val client = object : WebSocketClient(URI("ws://127.0.0.1:${System.getProperty("cylazo.socket.9502")}/?uid=$uid&nickname=U$uid")) {
            override fun onOpen(handshakedata: ServerHandshake?) = onOpen()
            override fun onMessage(message: String) { got.add(message) }
            override fun onClose(code: Int, reason: String?, remote: Boolean) {}
            override fun onError(ex: Exception?) {}
        }
        // Returns once the connection is open or has failed.
        client.connectBlocking()
        return client to got
    }

    @Test
    fun aTitleOfTheAllowedLengthMakesARoomThatTheTopicListShows() {
        joinItems().getChildAt(0).findViewById<View>(R.id.itemLayoutView).performClick()
        val list = Start.next()!! as TalkTopicListActivity
        assertTrue(Start.waitFor { list.binding.createRoomLayout.visibility == View.VISIBLE })
        list.binding.createRoomLayout.performClick()
        val create = Start.next()!! as TalkTopicCreateActivity
        create.binding.createTitleView.setText("Tea")
        create.binding.createRoomBtn.performClick()
        // The title "Tea" is refused: no activity has been started.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        create.binding.createTitleView.setText("Drinking tea in China")
        create.binding.createRoomBtn.performClick()
        val room = Start.next()!! as TalkTopicActivity
        assertTrue(Start.waitFor { room.joined })
        // the room list read again from the talk tab holds the new room
        joinItems().getChildAt(0).findViewById<View>(R.id.itemLayoutView).performClick()
        val again = Start.next()!! as TalkTopicListActivity
        // The list opened again must hold a topic with the room's group_id and the new title.
        assertTrue(Start.waitFor { again.topicAdapter?.topics?.any { it.group_id == room.groupId && it.data?.title == "Drinking tea in China" } == true })
    }

    @Test
    fun aRandomMatchPairsTwoWaitingLearnersAndPassesTheirMessages() {
        joinItems().getChildAt(2).findViewById<View>(R.id.itemLayoutView).performClick()
        val room = Start.next()!! as TalkTopicActivity
        // Tom's talk_match is sent only after the backend reports uid 1001 waiting in the topic
        // queue, so the match pairs the two of them.
        assertTrue(Start.waitFor { Sockets.waiting("topic") == "1001" })
        val (tom, tomGot) = otherUser("2002") { send("""{"cmd":"talk_match","type":"topic"}""") }
        assertTrue(Start.waitFor { room.joined })
        // Tom must receive talk_receive_start carrying the group_id of the learner's room.
        assertTrue(Start.waitFor { tomGot.any { it.contains("talk_receive_start") && it.contains("\"group_id\":\"${room.groupId}\"") } })
        // the matching ("Looking for a partner...") gives way to the room
        assertTrue(Start.waitFor { room.binding.talkTopicView.binding.matchingMessageView.visibility != View.VISIBLE })
        val shown = { text: String -> room.binding.talkTopicView.binding.talkMessageLayout.adapter.messages.count { it.data_json?.content == text } }
        // data_json is sent as a JSON string nested inside the frame, with its quotes escaped.
        val say = { text: String -> tom.send("""{"cmd":"chat_message","group_id":"${room.groupId}","type":"text","data_json":"{\"content\":\"$text\"}"}""") }
        say("你好，我是Tom。")
        assertTrue(Start.waitFor { shown("你好，我是Tom。") > 0 })
        room.findViewById<EditText>(R.id.talkMessageEditView).setText("大家好！")
        room.findViewById<View>(R.id.talkMessageSendView).performClick()
        assertTrue(Start.waitFor { tomGot.any { it.contains("chat_receive_message") && it.contains("大家好！") } })
        say("很高兴认识你。")
        assertTrue(Start.waitFor { shown("很高兴认识你。") > 0 })
        // each message shows once in the room, the learner's own as well
        assertEquals(1, shown("你好，我是Tom。"))
        assertEquals(1, shown("大家好！"))
        // the match's time-out (45 s) finds the room matched: no time-out dialog
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        // When no dialog shows, or a dialog shows without the time-out text, the expression is
        // false, so the assertion passes.
        assertFalse(Start.dialog()?.let { room.getString(R.string.talk_match_time_out) in Start.texts(it.window!!.decorView) } == true)
        tom.close()
    }

    @Test
    fun aRandomMatchWithNoPartnerTimesOutOnceAtTheAnswersTime() {
        // the time-out counts from the answer of /v1/talk/topic-match ("Looking for a partner...", match_timeout
        // 45 s) on the looper's clock, which the room's start (an animation) or a wait may move on before it shows
        var answered = 0L
        // The callbacks are registered before the room opens, so the post-create hook can attach
        // the watcher to the matching text as soon as the room's views exist.
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityPostCreated(a: Activity, saved: Bundle?) {
                (a as? TalkTopicActivity)?.binding?.talkTopicView?.binding?.matchingMessageView?.doAfterTextChanged {
                    // Only the first "Looking for a partner..." text is recorded, so a later
                    // change of the same text cannot move the start time.
                    if (answered == 0L && it.toString() == "Looking for a partner...") answered = SystemClock.uptimeMillis()
                }
            }
            override fun onActivityCreated(a: Activity, saved: Bundle?) {}
            override fun onActivityStarted(a: Activity) {}
            override fun onActivityResumed(a: Activity) {}
            override fun onActivityPaused(a: Activity) {}
            override fun onActivityStopped(a: Activity) {}
            override fun onActivitySaveInstanceState(a: Activity, out: Bundle) {}
            override fun onActivityDestroyed(a: Activity) {}
        })
        joinItems().getChildAt(2).findViewById<View>(R.id.itemLayoutView).performClick()
        val room = Start.next()!! as TalkTopicActivity
        assertTrue(Start.waitFor { answered > 0 })
        val timeOuts = { ShadowDialog.getShownDialogs().count { it.isShowing && room.getString(R.string.talk_match_time_out) in Start.texts(it.window!!.decorView) } }
        // Idles the looper until answered plus s seconds. For example, with answered at 5000 ms
        // and the clock at 7000 ms, at(40) idles 38000 ms, reaching 45000 ms.
        val at = { s: Long -> shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(answered + s * 1000 - SystemClock.uptimeMillis())) }
        at(40)
        assertEquals(0, timeOuts())
        at(50)
        assertEquals(1, timeOuts())
        at(80)
        // At 80 s the count is still one: the time-out dialog shows only once.
        assertEquals(1, timeOuts())
    }

    @Test
    fun aRoomPickedFromTheTopicListIsJoinedAndItsMessagesGoBothWays() {
        joinItems().getChildAt(0).findViewById<View>(R.id.itemLayoutView).performClick()
        val list = Start.next()!! as TalkTopicListActivity
        assertTrue(Start.waitFor { list.topicAdapter?.topics?.any { it.title == "Weekend plans" } == true })
        // The topic list is laid out so the row for "Weekend plans" exists. Its child index is its
        // index in the adapter.
        val rows = list.binding.recyclerView.apply {
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1080, 1920)
        }
        rows.getChildAt(list.topicAdapter!!.topics.indexOfFirst { it.title == "Weekend plans" }).findViewById<View>(R.id.topicItemLayout).performClick()
        // a learner still counted in another room agrees to change rooms
        Start.dialog()?.findViewById<View>(R.id.ynMessageOkView)?.performClick()
        val room = Start.next()!! as TalkTopicActivity
        assertTrue(Start.waitFor { room.joined })
        // The picked room is group 12, and Tom joins that same group directly.
        assertEquals("12", room.groupId)
        val (tom, tomGot) = otherUser("2002") { send("""{"cmd":"talk_join_room","group_id":"12","role":"1"}""") }
        assertTrue(Start.waitFor { tomGot.any { it.contains("talk_receive_start") } })
        val shown = { text: String -> room.binding.talkTopicView.binding.talkMessageLayout.adapter.messages.count { it.data_json?.content == text } }
        tom.send("""{"cmd":"chat_message","group_id":"12","type":"text","data_json":"{\"content\":\"周末你做什么？\"}"}""")
        // Tom's message must show exactly once, not only at least once.
        assertTrue(Start.waitFor { shown("周末你做什么？") == 1 })
        room.findViewById<EditText>(R.id.talkMessageEditView).setText("我去爬山。")
        room.findViewById<View>(R.id.talkMessageSendView).performClick()
        assertTrue(Start.waitFor { tomGot.any { it.contains("chat_receive_message") && it.contains("我去爬山。") } })
        tom.close()
    }

    @Test
    fun aPictureSentInAPrivateChatReachesTheOtherAndShowsFromItsUrl() {
        val session = "s1001_2002"
        // Tom's first message opens the private session on the backend before the learner opens
        // the sessions screen.
        val (tom, tomGot) = otherUser("2002") { send("""{"cmd":"chat_message","session_id":"$session","type":"text","data_json":"{\"content\":\"Hi!\"}"}""") }
        assertTrue(Start.waitFor { Sockets.history(session).isNotEmpty() })
        main.findViewById<View>(R.id.talkSessionView).performClick()
        val sessions = Start.next()!! as TalkSessionActivity
        assertTrue(Start.waitFor { sessions.adapter.imSessions.any { it.session_id == session } })
        val rows = sessions.binding.talkSessionRecyclerView.apply {
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1080, 1920)
        }
        // The session's row is child 5 plus its index in imSessions, so the test counts five rows
        // in front of the sessions.
        rows.getChildAt(5 + sessions.adapter.imSessions.indexOfFirst { it.session_id == session }).findViewById<View>(R.id.sessionIMIContentView).performClick()
        val chat = Start.next()!! as TalkChatActivity
        chat.binding.talkChatPhotoImageView.performClick()
        // The picture is 300 bytes counting up, wrapping past 127 to -128 as toByte does. This
        // lets the stored copy be compared byte for byte.
        val picture = File(chat.cacheDir, "tea.png").apply { writeBytes(ByteArray(300) { it.toByte() }) }
        // The picker that the photo click started is answered with RESULT_OK and the file's uri,
        // just as a picker app would answer.
        shadowOf(chat).receiveResult(shadowOf(chat).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        assertTrue(Start.waitFor { tomGot.any { it.contains("chat_receive_message") && it.contains("\"type\":\"image\"") } })
        // the learner's own row reads the picture from its URL, where the object store holds it whole
        lateinit var url: String
        assertTrue(Start.waitFor {
            chat.adapter.messages.filterIsInstance<ChatMessageModel>().lastOrNull { it.type == "image" }?.data_json?.content?.also { url = it } != null
        })
        assertTrue(url.startsWith("http://127.0.0.1:"))
        // The object key is the part of the URL after "/cylazo-talk/". The object stored under
        // that key must equal the picture's bytes.
        assertArrayEquals(picture.readBytes(), ObjectStore.`object`(url.substringAfter("/cylazo-talk/")))
        tom.close()
    }

    @Test
    fun aPickedGiftShowsItsPriceOnTheSendButton() {
        // The gift dialog is opened straight from TalkDialogs with main and three nulls, without
        // any room.
        val dialog = com.cylazo.talk.util.TalkDialogs.showGiftDialog(main, null, null, null)
        val pager = dialog.findViewById<ViewPager>(R.id.giftViewPager)
        assertTrue(Start.waitFor { (pager.adapter?.count ?: 0) > 0 })
        laidOut(dialog.window!!.decorView)
        // the second gift, tea, costs 10
        (pager.getChildAt(0) as RecyclerView).getChildAt(1).findViewById<View>(R.id.giftItemView).performClick()
        // The send button reads the me_gift_send string followed by the price in brackets.
        assertEquals("${main.getString(R.string.me_gift_send)}(¥10)", dialog.findViewById<android.widget.TextView>(R.id.giftSendView).text.toString())
    }

    @Test
    fun aGiftSentInARoomReachesTheOthersAndCountsInItsContributions() {
        joinItems().getChildAt(2).findViewById<View>(R.id.itemLayoutView).performClick()
        val room = Start.next()!! as TalkTopicActivity
        // As in the match test, Tom only asks for a match once the learner is waiting.
        assertTrue(Start.waitFor { Sockets.waiting("topic") == "1001" })
        val (tom, tomGot) = otherUser("2002") { send("""{"cmd":"talk_match","type":"topic"}""") }
        assertTrue(Start.waitFor { room.joined })
        // the gift goes to the room's users the dialog opens with: Tom among them
        assertTrue(Start.waitFor { room.binding.talkTopicView.userList.any { it.uid == "2002" } })
        room.findViewById<View>(R.id.talkGiftView).performClick()
        assertTrue(Start.waitFor { Start.dialog()?.findViewById<ViewPager>(R.id.giftViewPager) != null })
        val dialog = Start.dialog()!!
        val pager = dialog.findViewById<ViewPager>(R.id.giftViewPager)
        assertTrue(Start.waitFor { (pager.adapter?.count ?: 0) > 0 })
        // The window is laid out again so the pager's first page builds its gift rows.
        dialog.window!!.decorView.apply {
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
            layout(0, 0, 1080, measuredHeight)
        }
        // the first gift, a flower, costs no diamonds; ten of them, from the counts offered
        (pager.getChildAt(0) as RecyclerView).getChildAt(0).findViewById<View>(R.id.giftItemView).performClick()
        val counts = dialog.findViewById<RecyclerView>(R.id.giftSendNumRecyclerView)
        assertTrue(Start.waitFor { (counts.adapter?.itemCount ?: 0) > 1 })
        // The count row opens the counts list. Scrolling to position 1 and laying out again gives
        // that position a view holder, and the test clicks its count.
        dialog.findViewById<View>(R.id.giftNumLayout).performClick()
        counts.scrollToPosition(1)
        dialog.window!!.decorView.apply {
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
            layout(0, 0, 1080, measuredHeight)
        }
        counts.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.giftNumView).performClick()
        dialog.findViewById<View>(R.id.giftSendView).performClick()
        // Tom must receive a gift message whose num is 10.
        assertTrue(Start.waitFor { tomGot.any { it.contains("chat_receive_message") && it.contains("\"type\":\"gift\"") && it.contains("\"num\":10") } })
        // the room's watch list: its contributions (the learner's gift) and, on its first tab, its users
        room.findViewById<View>(R.id.visitorLayout).performClick()
        val watch = Start.dialog()!!
        // The watch dialog first shows the learner's name among the contributions. Its first tab
        // then lists both users, with Tom under the nickname U2002 that otherUser gave him.
        assertTrue(Start.waitFor { "Learner" in Start.texts(laidOut(watch.window!!.decorView)) })
        watch.findViewById<View>(R.id.dialogTalkWatchListTable1Layout).performClick()
        assertTrue(Start.waitFor { Start.texts(laidOut(watch.window!!.decorView)).containsAll(listOf("Learner", "U2002")) })
        watch.dismiss()
        room.findViewById<View>(R.id.contributeUserLayout).performClick()
        val ranking = Start.next()!! as TalkContributeActivity
        assertTrue(Start.waitFor { ranking.adapter.items.isNotEmpty() })
        // The contribution ranking puts the learner, uid 1001, first after the gift.
        assertEquals("1001", ranking.adapter.items[0].user?.uid)
        tom.close()
    }

    @Test
    fun theWordRoomDealsItsWordsAndShowsTheDescribersWordToTheGuesser() {
        joinItems().getChildAt(3).findViewById<View>(R.id.itemLayoutView).performClick()
        val room = Start.next()!! as TalkWordActivity
        assertTrue(Start.waitFor { Sockets.waiting("word") == "1001" })
        val (tom, tomGot) = otherUser("2002") { send("""{"cmd":"talk_match","type":"word"}""") }
        // Once matched, the learner has joined and holds three words.
        assertTrue(Start.waitFor { room.joined && room.wordList.size == 3 })
        val word = room.binding.talkWordView
        assertTrue(word.isDescriber)
        word.binding.openOrNextBtnView.performClick()
        // The learner is the describer. Opening the word must send Tom an openWord frame carrying
        // the first word's title.
        assertTrue(Start.waitFor { tomGot.any { it.contains("openWord") && it.contains(room.wordList[0].title!!) } })
        tom.close()
    }

    @Test
    fun theRoomsSocketWithNoAddressKeptDialsItsOwnOverTls() {
        // the config keeps no talk_ws: the address a phone dials (no stand-in port for it here)
        val port = System.clearProperty("cylazo.socket.9502")
        try {
            assertEquals("wss", com.cylazo.talk.util.TalkSocketManager.buildUri().scheme)
        } finally {
            System.setProperty("cylazo.socket.9502", port)
        }
    }

    @Test
    fun theChatsSocketWithNoAddressKeptDialsItsOwnOverTls() {
        val helper = com.cylazo.talk.util.TalkSocketHelper
        // buildSocketUri is reached through reflection with isAccessible set, and invoked on the
        // helper object itself.
        val build = helper.javaClass.getDeclaredMethod("buildSocketUri").apply { isAccessible = true }
        // the config keeps no talk_ws: the address a phone dials (no stand-in port for it here)
        val port = System.clearProperty("cylazo.socket.9502")
        try {
            assertEquals("wss", (build.invoke(helper) as URI).scheme)
        } finally {
            System.setProperty("cylazo.socket.9502", port)
        }
    }
}
