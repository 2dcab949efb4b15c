/*
 * Builds each template through ExerciseTemplateFactory from inline JSON data and drives its answer
 * path directly: onResult, checkAnswer, the check button, option clicks, writing evaluations and
 * adapter callbacks. Tests that read laid-out children first attach the template to a set-up bare
 * Activity and idle the main looper. The writing test also listens on the default EventBus for
 * what the template posts. The final test binds a dialogue-ordering row several times to confirm
 * its segment order stays stable.
 */
package com.cylazo.course.template

import android.app.Activity
import android.os.Looper
import android.view.View
import com.cylazo.R
import com.cylazo.course.CourseActivity
import com.cylazo.event.NextEvent
import com.cylazo.event.ResultEvent
import com.cylazo.ext.Result
import com.cylazo.model.BaseExrType
import com.cylazo.model.Config
import com.cylazo.model.ExerciseModel
import hanzi.writing.WriteDone
import hanzi.writing.WriteMismatch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Each template family's answer check, one right and one wrong answer each. */
@RunWith(RobolectricTestRunner::class)
class TemplateAnswerCheckTest {
    private val context = Robolectric.buildActivity(CourseActivity::class.java).get()

    /**
     * The !! makes a code the factory rejects fail here, before any cast.
     */
    private fun create(code: String, data: String, items: String? = "") = ExerciseTemplateFactory.createTemplate(
        context, "", null,
        ExerciseModel(id = "1", type = BaseExrType(template = code, config = Config(items = items)), data = data),
        "", PracticeViewHolder(), 1, null, null,
    )!!

    @Test
    fun choiceRecordsThePickAndAWrongPickMarksTheQuestion() {
        val t = create("xzt", """{"items":[{"text":"你","index":0},{"text":"我","index":1}],"answer":1}""") as ChoiceTemplate
        // The item at index 1 matches answer 1, so answerResult becomes true and my_answer takes
        // the picked index.
        t.onResult(Result.Yes, View(context), t.model.items[1])
        assertTrue(t.answerResult)
        assertEquals(1, t.model.my_answer)
        // A later wrong pick overwrites both values: the result goes false and my_answer becomes
        // 0.
        t.onResult(Result.No, View(context), t.model.items[0])
        assertFalse(t.answerResult)
        assertEquals(0, t.model.my_answer)
    }

    @Test
    fun orderingAcceptsTheSentenceOrItsPinyinOnly() {
        // answers lists item indexes in order, so [0,1] spells 我好, whose pinyin is wǒ hǎo.
        val t = create("pxt", """{"items":[{"text":"我","pinyin":"wǒ","index":0},{"text":"好","pinyin":"hǎo","index":1}],
            "answers":[{"answer":[0,1]}]}""", "words") as SortTktExercise
        t.binding.inputTextView.setText("我好")
        assertEquals(Result.Yes, t.checkAnswer())
        // The tone-numbered pinyin of the right order is accepted as well.
        t.binding.inputTextView.setText("wo3 hao3")
        assertEquals(Result.Yes, t.checkAnswer())
        // The same characters in reverse order give No.
        t.binding.inputTextView.setText("好我")
        assertEquals(Result.No, t.checkAnswer())
    }

    @Test
    fun fillInKeepsEachBlanksPickAgainstItsAnswer() {
        val t = create("dwtk", """{"subject":"我__你，你__我","children":[
            {"answer":0,"items":[{"text":"爱","index":0},{"text":"怕","index":1}]},
            {"answer":1,"items":[{"text":"怕","index":0},{"text":"爱","index":1}]}]}""") as FillBlankExercise
        // The template is attached and the looper idled before the subject layout's children are
        // read. The blank boxes are the children tagged with an Int.
        Robolectric.buildActivity(Activity::class.java).setup().get().setContentView(t)
        shadowOf(Looper.getMainLooper()).idle()
        val boxes = (0 until t.binding.subjectLayout.childCount).map { t.binding.subjectLayout.getChildAt(it) }
            .filter { it.getTag(R.id.tkt_box_tag) is Int }
        // Both blanks pick index 0. Blank one's answer is 0 and blank two's is 1, so one pick is
        // right and one is wrong.
        boxes[0].setTag(R.id.tkt_box_select_tag, 0)
        boxes[1].setTag(R.id.tkt_box_select_tag, 0)
        t.binding.exerciseBtnLayout.binding.btnView.performClick()
        // After the button press, each child's ans holds its box's pick, and each pick is compared
        // with that child's own answer.
        assertEquals(0, t.model.children[0].ans)
        assertEquals(t.model.children[0].answer, t.model.children[0].ans)
        assertTrue(t.model.children[1].ans != t.model.children[1].answer)
    }

    @Test
    fun trueFalsePickIsCheckedAtOnce() {
        val t = create("dct", """{"answer":1}""") as ExerciseTemplate
        Robolectric.buildActivity(Activity::class.java).setup().get().setContentView(t)
        shadowOf(Looper.getMainLooper()).idle()
        // Hidden first, so seeing it visible shows the pick alone brought the buttons back.
        val buttons = t.binding.exerciseBtnLayout.apply { visibility = View.GONE }
        // optionViews[1] is the option for answer 1. Calling onClick runs its handler without a
        // touch event.
        val yes = t.optionsLayout!!.optionViews[1]
        yes.onClick(yes)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, buttons.visibility)
    }

    @Test
    fun aCharacterPickedAgainLeavesItsSlot() {
        // Three characters for a two-character subject leave one spare option.
        val t = create("chzc", """{"subject":"你好","items":[{"text":"你","index":0},{"text":"好","index":1},{"text":"我","index":2}]}""") as WordTktExerciseView
        val options = t.binding.wordTktOptionsRecyclerView.adapter as com.cylazo.course.adapter.CombinationOptionsAdapter
        val slots = (t.binding.wordTktSubjectRecyclerView.adapter as com.cylazo.course.adapter.WordTKTSubjectAdapter).combinations
        fun pick(text: String) = options.clickListener!!.onCombinationSelected(options.combinations.first { it.text == text })
        pick("我")
        assertEquals("我", slots[0].text)
        // 我 filled slot 0, and picking it again frees that slot, so 你 and 好 then fill slots 0 and
        // 1 in order.
        pick("我")   // taken back: its slot is free again
        pick("你"); pick("好")
        assertEquals(listOf("你", "好"), slots.map { it.text })
    }

    /**
     * Subscribes to Any, so every event posted on the bus lands in got.
     */
    class Events { val got = mutableListOf<Any>(); @Subscribe fun on(e: Any) { got += e } }

    @Test
    fun writingRewardsOnlyTheFinishedCharacterAndThenShowsTheButtons() {
        val t = create("writing", """{"subject":"我爱你","answer":"爱"}""") as WritingExerciseView
        val events = Events().also { EventBus.getDefault().register(it) }
        val buttons = t.binding.exerciseBtnLayout.apply { visibility = View.GONE }
        // After a mismatch and two seconds of idling, no event has been posted and the buttons
        // stay hidden.
        t.binding.writeComposeView.onEvaluation(WriteMismatch)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(events.got.isEmpty())
        assertEquals(View.GONE, buttons.visibility)
        t.binding.writeComposeView.onEvaluation(WriteDone)
        // Once WriteDone arrives, the word view shows the whole subject.
        assertEquals("我爱你", t.binding.word.text.toString())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // Unregistered before the events are read, so the default bus keeps no test subscriber.
        EventBus.getDefault().unregister(events)
        // Exactly one ResultEvent arrives, Yes with the answer 爱, and no NextEvent follows:
        // finishing the character grades it without advancing.
        val result = events.got.filterIsInstance<ResultEvent>().single()
        assertEquals(Result.Yes, result.result)
        assertEquals("爱", result.answer)
        assertTrue(events.got.none { it is NextEvent })
        assertEquals(View.VISIBLE, buttons.visibility)
    }

    @Test
    fun aDialogueOrderingRowKeepsItsSegmentOrderWhenBoundAgain() {
        val adapter = com.cylazo.course.adapter.DHTExerciseAdapter("1", com.cylazo.model.ExerciseDHTRole(role = 1), null)
        // pxt_text holds six segments split by "|", with matching pinyin.
        adapter.add(com.cylazo.model.ExerciseDHTItem(role = 1, showType = 4, pxt_text = "我|明天|早上|八点|坐|地铁", pinyin = "wǒ míngtiān zǎoshang bādiǎn zuò dìtiě"))
        val holder = adapter.onCreateViewHolder(androidx.recyclerview.widget.RecyclerView(context).apply { layoutManager = androidx.recyclerview.widget.LinearLayoutManager(context) }, 0) as app.adapter.SingleBindingHolder
        // Each call rebinds position 0 and lists the first text of each entry in the row's flow
        // adapter.
        fun order(): List<String?> {
            adapter.onBindViewHolder(holder, 0)
            val row = (holder.binding as app.binding2.DhtExerciseItemBinding).rightPXTRecyclerView.adapter
            return (row as com.cylazo.ailesson.adapter.AiPinYinFlowAdapter).items.map { it.first().text }
        }
        val first = order()
        // Five more bindings must each give the order of the first.
        repeat(5) { assertEquals(first, order()) }
    }
}
