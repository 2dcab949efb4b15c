/*
 * Checks, under Robolectric, the talk screens' rules by calling their adapters, callbacks, tasks
 * and watchers directly. Chat rows merge by ticker and id, the describer is picked by the stored
 * uid, contribution pages append or replace, the title counter shows the characters left, and a
 * gift raises a moment's count.
 */
package com.cylazo.talk

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cylazo.model.ChatMessageModel
import com.cylazo.model.MomentModel
import com.cylazo.model.TalkContributeTop
import com.cylazo.model.TalkContributeTopModel
import com.cylazo.model.TalkGift
import com.cylazo.model.TalkMessage
import com.cylazo.model.TalkMessageData
import com.cylazo.model.TalkUser
import com.cylazo.talk.adapter.ChatMessageAdapter
import com.cylazo.talk.adapter.TalkChatAdapter
import com.cylazo.talk.view.GiftSendHandler
import com.cylazo.talk.view.MomentView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The talk part's rules: chat merging, the describing user, contribution pages, the title counter and the gift count. */
@RunWith(RobolectricTestRunner::class)
class TalkRulesTest {

    /**
     * Builds a chat message from only the three fields this test varies: server id, local ticker
     * and time.
     */
    private fun msg(id: String?, ticker: String?, at: Long) =
        ChatMessageModel(id = id, ticker = ticker, created_at = at)

    @Test
    fun chatMessagesMergeBySenderTickerAndKeepTheirOrder() {
        val chat = Robolectric.buildActivity(TalkChatActivity::class.java).setup().get()
        val adapter = TalkChatAdapter(ActivityCallback(chat, 4))
        adapter.addOrUpdateMessage(msg(null, "t1", 1L))      // a local send, still pending
        adapter.addOrUpdateMessage(msg("5", null, 2L))       // another user's message
        adapter.addOrUpdateMessage(msg("9", "t1", 3L))       // the server's copy of the send
        adapter.addOrUpdateMessage(msg("5", null, 2L))       // a repeat
        // The server's copy (id 9) took the pending send's place at the front through the shared
        // ticker t1, and the repeated id 5 was not added again, so two rows remain.
        assertEquals(listOf("9", "5"), adapter.messages.map { it.id })
        // The merged row carries the later copy's time, 3, not the pending send's 1.
        assertEquals(3L, adapter.messages[0].created_at)
        adapter.addOrUpdateMessage(msg("-1", "t1", 4L))      // "-1" is never merged
        // A ticker match with id -1 adds a third row instead of replacing one.
        assertEquals(3, adapter.messages.size)
    }

    @Test
    fun onlyTheListedUserWithWordRoleOneDescribes() {
        // Saves uid 7 in preferences; user 7 with word_role 1 is then expected to be the
        // describer, while user 8 with role 2 is not.
        com.huawei.hms.adapter.PrefsHelper.putString(0, "CylaZo", "uid", "7")
        val word = Robolectric.buildActivity(TalkWordActivity::class.java).setup().get()
        val users = arrayListOf(TalkUser(uid = "7").apply { word_role = 1 }, TalkUser(uid = "8").apply { word_role = 2 })
        WordMessageTask(word, TalkMessage(data = TalkMessageData(users = users)), 2).run()
        assertTrue(word.isDescribeUser)
        assertEquals(2, word.userList.size)
        // An empty list keeps the users held but is no match.
        WordMessageTask(word, TalkMessage(data = TalkMessageData(users = arrayListOf())), 2).run()
        assertFalse(word.isDescribeUser)
        assertEquals(2, word.userList.size)
    }

    @Test
    fun contributionPagesAppendOnlyWhileMoreWereAnnounced() {
        val act = Robolectric.buildActivity(TalkContributeActivity::class.java).setup().get()
        // Makes a contribution page of n blank entries, so only list sizes matter.
        val page = { n: Int -> TalkContributeTopModel("top", arrayListOf(*Array(n) { TalkContributeTop() })) }
        val back = TalkContributeCallBack(act, 1)
        // The boolean is the announced hasMore, and the next success appends only when the
        // previous call announced more: 3 then 2 gives 5, and after a false flag the single entry
        // replaces them.
        back.success(page(3), true, 1)
        back.success(page(2), false, 2)   // hasMore was true: appended
        assertEquals(5, act.adapter.items.size)
        back.success(page(1), false, 1)   // hasMore now false: replaced
        assertEquals(1, act.adapter.items.size)
    }

    @Test
    fun topicTitleCounterTurnsRedOnlyPastTheLimit() {
        val create = Robolectric.buildActivity(TalkTopicCreateActivity::class.java).setup().get()
        val red = 0xFFFF0000.toInt()
        val grey = 0xFF888888.toInt()
        val watcher = TalkTitleLengthWatcher(create, red, grey)
        watcher.onTextChanged("a".repeat(create.maxTitleLength), 0, 0, 0)
        // At exactly the limit the counter reads 0 and stays grey, as it shows the limit minus the
        // length.
        assertEquals("0", create.binding.createTitleLengthView.text.toString())
        assertEquals(grey, create.binding.createTitleLengthView.currentTextColor)
        watcher.onTextChanged("a".repeat(create.maxTitleLength + 3), 0, 0, 0)
        // Three characters over gives -3 and turns the counter red.
        assertEquals("-3", create.binding.createTitleLengthView.text.toString())
        assertEquals(red, create.binding.createTitleLengthView.currentTextColor)
    }

    @Test
    fun aGiftSentToAMomentRaisesItsCountByTheGiftsValue() {
        val act = Robolectric.buildActivity(TalkContributeActivity::class.java).setup().get()
        val view = MomentView(act, Robolectric.buildAttributeSet().build())
        val model = MomentModel(id = "m1", gift_num = 3)
        view.giftNum = 3
        // The gift dialog's pick, as MomentLikeTask hands it on: 2 of a gift worth 5.
        GiftSendHandler(model, 0, view, view.binding).invoke(TalkGift(gift_id = "g1", value_num = 5), null, 2)
        // The starting 3 plus the gift's value 5 gives 8, so the quantity 2 does not multiply it;
        // the model and the view's label follow the same number.
        assertEquals(8, view.giftNum)
        assertEquals(8, model.gift_num)
        assertEquals("8", view.binding.momentListGiftNumView.text.toString())
        assertEquals(View.VISIBLE, view.binding.momentListGiftNumView.visibility)
    }

    @Test
    fun theFirstStreamedAiChunkIsAnnouncedAsANewRow() {
        val inserted = ArrayList<Int>()
        val observer = object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { inserted.add(positionStart) }
        }
        ChatMessageAdapter().apply { registerAdapterDataObserver(observer) }.updateAiMessage("你好", false)
        // On a fresh adapter the first chunk is announced as an insertion at position 0, not as a
        // change to an existing row.
        assertEquals(listOf(0), inserted)
    }
}
