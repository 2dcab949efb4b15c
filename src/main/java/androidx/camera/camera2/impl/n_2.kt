package androidx.camera.camera2.impl

import android.os.Bundle
import android.view.View
import com.cylazo.R
import com.cylazo.ext.VocabularyCache
import com.cylazo.model.LessonWordGrammarEntity
import com.cylazo.model.VocabularyLessonData
import com.cylazo.talk.TalkInvokeTask
import com.cylazo.talk.TalkTopicActivity
import com.cylazo.talk.util.TalkDialogs
import com.cylazo.talk.util.TalkSocketManager
import com.cylazo.vocabulary.VocabularyDetailActivity
import com.cylazo.vocabulary.VocabularyListActivity
import ui.ViewUtils

/**
 * The project's own one-argument callbacks (not a CameraX class), chosen by [kind]:
 * 1: (notSeated, uid, groupId, view) the room owner's pick in a chat user's card: 11 invites a
 * user without a seat up (or takes a seated one down), 12 asks to move the user out of the room,
 * 13 leaves the user's own seat.
 * 2: (isPay, lesson data, words, list screen) a tapped word of the vocabulary list: the word
 * cards open at it, with the list's strategy and trial position (the cards lock past the trial
 * themselves, so the list's access is not checked here).
 */
class n_2(
    @JvmField val a: Any?,
    @JvmField val b: Any?,
    @JvmField val c: Any?,
    @JvmField val d: Any?,
    @JvmField val kind: Int
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (kind) {
            1 -> {
                val notSeated = a as Boolean
                val uid = b as String
                val groupId = c as String
                val view = d as View
                when (value as Int) {
                    11 -> if (notSeated) {
                        TalkSocketManager.inviteSeat(uid, groupId)
                    } else {
                        TalkSocketManager.leaveSeat(uid, groupId)
                    }
                    12 -> {
                        val activity = view.context as TalkTopicActivity
                        TalkDialogs.showYesNoDialog(activity, activity.getString(R.string.owner_out_msg), TalkInvokeTask(1, uid, activity))
                    }
                    13 -> TalkSocketManager.leaveSeat(uid, groupId)
                }
            }
            2 -> {
                val data = b as VocabularyLessonData
                val items = c as ArrayList<LessonWordGrammarEntity>
                val activity = d as VocabularyListActivity
                val entity = value as LessonWordGrammarEntity
                VocabularyCache.lessonData = data
                VocabularyCache.wordList.clear()
                VocabularyCache.wordList.addAll(items)
                val bundle = Bundle()
                activity.intent.extras?.let { bundle.putAll(it) }
                bundle.putInt("strategy", data.strategy ?: 0)
                bundle.putInt("try_position", data.try_position ?: 0)
                bundle.putInt("index", items.indexOf(entity).coerceAtLeast(0))
                ViewUtils.launch(activity, VocabularyDetailActivity::class.java, bundle, 12)
            }
        }
    }
}
