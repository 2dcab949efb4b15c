/*
 * Shows the lesson's grammar cards in a list sized to 11/12 of the screen width. It reads its data
 * from the hosting TextBookDetailActivity's textBookDetail when the view is created. Bus events
 * then redraw the cards or update one card's collect or master state.
 */
package com.cylazo.course.fragment

import android.view.View
import app.binding2.TextbookGrammarBinding
import com.cylazo.base.BaseBindingFragment as BaseFragment
import com.cylazo.base.App
import com.cylazo.course.TextBookDetailActivity
import com.cylazo.course.adapter.TextBookGrammarAdapter
import com.cylazo.event.CollectEvent
import com.cylazo.event.MasterEvent
import com.cylazo.event.SettingChangeEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The grammar tab of the textbook detail screen, beside TextBookWordFragment: the lesson's grammar
 * cards, kept in step with setting, collect and master events.
 */
class TextBookGrammarFragment : BaseFragment<TextbookGrammarBinding>(TextbookGrammarBinding::inflate) {

    var adapter: TextBookGrammarAdapter? = null

    override fun useEventBus(): Boolean = true

    override fun initView(view: View) {
        // Integer math; for example, a screen width of 1080 gives 1080 * 11 / 12 = 990 px.
        binding!!.recyclerView.layoutParams.width = App.screenWidth * 11 / 12
        // Under any other host, the list stays empty.
        val activity = activity as? TextBookDetailActivity ?: return
        val data = activity.textBookDetail
        // If the detail has not arrived yet, adapter stays null, and each event handler below does
        // nothing.
        data?.let {
            // If context is null, no adapter is made.
            adapter = TextBookGrammarAdapter(context ?: return, it.grammar, 0)
            binding!!.recyclerView.adapter = adapter
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: SettingChangeEvent) {
        // A settings change redraws every grammar card.
        adapter?.notifyDataSetChanged()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: CollectEvent) {
        // Any exception from the adapter's update is printed and swallowed here, so it does not
        // leave this handler.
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
