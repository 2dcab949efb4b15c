package com.cylazo.task

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.cylazo.R
import com.cylazo.ai.util.AiDialog
import com.cylazo.api.ClockApi
import com.cylazo.api.HttpCallBack
import com.cylazo.model.TaskDetailIntro
import com.cylazo.ranking.RankingRewardReceiveActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import start.Start
import java.time.LocalDate
import java.time.ZoneOffset

/** A task is claimed once its steps are done (a check-in, the league chest), and gives its medal, which shows its levels. */
@RunWith(RobolectricTestRunner::class)
class TaskClaimTest {

    private fun taskDetail(): TaskDetailActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), TaskDetailActivity::class.java).putExtra("task_id", "1")
        val detail = Robolectric.buildActivity(TaskDetailActivity::class.java, intent).setup().get()
        assertTrue(Start.waitFor { detail.binding.contentLayout.visibility == View.VISIBLE })
        return detail
    }

    @Test
    fun aFinishedTaskIsClaimedForItsMedal() {
        Backend.start()
        Start.signIn("learner@example.com", "learn123")
        // not finished: the button claims nothing
        taskDetail().binding.btnView.performClick()
        assertEquals(0, Backend.posted("/v1/task/claim-reward").size)

        // the day's study time (a check-in) and the league chest
        ClockApi.updateTime("1", "120", LocalDate.now(ZoneOffset.UTC).toString(), object : HttpCallBack<Any>() {})
        val chest = Robolectric.buildActivity(RankingRewardReceiveActivity::class.java).setup().get()
        assertTrue(Start.waitFor { Backend.posted("/v2/clock/add").isNotEmpty() && chest.binding.coinOffsetView.text.startsWith("+") })

        val detail = taskDetail()
        detail.binding.btnView.performClick()
        assertTrue(Start.waitFor { detail.binding.medalLayout.visibility == View.VISIBLE })
        assertEquals("Week starter", detail.binding.medalTitleView.text.toString())
        assertEquals(1, Backend.posted("/v1/task/claim-reward").size)

        // the medal opens the medal list; tapped there, its type's levels show (/v3/talk/medals)
        detail.binding.medalReceiveView.performClick()
        val medals = Start.next()!!
        val list = medals.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.medalRecyclerView)
        assertTrue(Start.waitFor { list.childCount == 1 })
        list.getChildAt(0).performClick()
        assertTrue(Start.waitFor { Start.dialog()?.findViewById<androidx.viewpager.widget.ViewPager>(R.id.medalListViewPager)?.adapter?.count == 3 })
    }

    @Test
    fun theTaskStepsSheetKeepsEachStepsNumberWhenItsRowsAreBoundAgain() {
        Backend.start()
        Start.signIn("learner@example.com", "learn123")
        AiDialog.showTask(taskDetail(), TaskDetailIntro("Steps", null, arrayListOf("Check in", "Open the chest")))
        val list = Start.dialog()!!.findViewById<RecyclerView>(R.id.recyclerView)
        // the sheet lays out a row a step
        assertTrue(Start.waitFor { list.childCount == 2 })
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        val row = adapter.createViewHolder(android.widget.FrameLayout(list.context), 0)
        fun number(position: Int): String {
            adapter.bindViewHolder(row, position)
            return row.itemView.findViewById<android.widget.TextView>(R.id.numView).text.toString()
        }
        // the second step's row, then the first's bound again into it (as on a scroll back)
        assertEquals(listOf("2", "1"), listOf(number(1), number(0)))
    }
}
