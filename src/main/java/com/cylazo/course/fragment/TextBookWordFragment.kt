/*
 * Shows a textbook's words in a RecyclerView, built from the textBookDetail of the
 * TextBookDetailActivity that hosts it. It takes EventBus events on the main thread: a setting
 * change redraws every row, while collect and master events pass their entity to the adapter and
 * only log any exception.
 */
package com.cylazo.course.fragment

import android.view.View
import app.binding2.TextbookWordBinding2
import com.cylazo.base.BaseBindingFragment as BaseFragment
import com.cylazo.base.App
import com.cylazo.course.TextBookDetailActivity
import com.cylazo.course.adapter.WordLessonAdapter
import com.cylazo.event.CollectEvent
import com.cylazo.event.MasterEvent
import com.cylazo.event.SettingChangeEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TextBookWordFragment : BaseFragment<TextbookWordBinding2>(TextbookWordBinding2::inflate) {

    /**
     * This stays null when initView returns early, and the ?. calls below then make every event do
     * nothing.
     */
    var adapter: WordLessonAdapter? = null

    override fun useEventBus(): Boolean = true

    override fun initView(view: View) {
        // Multiplying before dividing keeps integer precision: a width of 1080 gives 11880 / 12 =
        // 990.
        binding!!.recyclerView.layoutParams.width = App.screenWidth*11/12
        // With a different host activity, or a null context below, no adapter is set and the list
        // stays empty.
        val activity = activity as? TextBookDetailActivity ?: return
        val data = activity.textBookDetail
        data?.let {
            adapter = WordLessonAdapter(context?:return, it.word, it.sentence_words)
            binding!!.recyclerView.adapter = adapter
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: SettingChangeEvent) {
        adapter?.notifyDataSetChanged()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: CollectEvent) {
        try {
            adapter?.updateCollect(event.entity)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MasterEvent) {
        try {
            adapter?.updateMaster(event.entity)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
