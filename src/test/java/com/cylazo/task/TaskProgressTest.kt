/*
 * Checks with Robolectric how the task center draws progress: the month quest through the page
 * callback and a daily row through its binder, on an activity created fresh for each test.
 */
package com.cylazo.task

import android.view.LayoutInflater
import app.binding2.TaskCenterItemBinding
import backend.Backend
import com.cylazo.model.MonthQuest
import com.cylazo.model.QuestHomeIndex
import com.cylazo.model.QuestModel
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Task progress on the task center: the month quest's bar and a daily quest row. */
@RunWith(RobolectricTestRunner::class)
class TaskProgressTest {
    private lateinit var activity: TaskCenterActivity

    @Before
    fun open() {
        Backend.start()
        activity = Robolectric.buildActivity(TaskCenterActivity::class.java).setup().get()
    }

    @Test
    fun theMonthQuestBarStopsAtItsTotal() {
        val quest = MonthQuest(title = "December", user_quest = QuestModel(title = "20 lessons", total_num = 8, finished_num = 10))
        // Ten finished out of a total of eight: the bar is capped at 100 and the label at the
        // total, 8/8.
        PageCallBack(activity, 1).success(QuestHomeIndex(month_quest = quest))

        assertEquals(100, activity.binding.taskCenterItemView.seekBar.progress)
        assertEquals("8/8", activity.binding.taskCenterItemView.percentView.text.toString())
    }

    @Test
    fun aQuestRowShowsItsShareInWholePercent() {
        val row = TaskCenterItemBinding.inflate(LayoutInflater.from(activity))
        TaskListItemBinder(activity, 0).invoke(row, QuestModel(title = "Listen", total_num = 8, finished_num = 3))

        // Three of eight is 37.5 percent, shown as 37, so the share is cut down to a whole number.
        assertEquals(37, row.seekBar.progress)
        assertEquals("3/8", row.percentView.text.toString())
    }
}
