/*
 * Runs one of several deferred UI actions picked by an integer mode, so a single Function0 can
 * stand in for lesson timers, talk-room role requests, vocabulary uncollecting, a ranking-change
 * dialog and home-screen widget updates. The target, count and extra values carry different types
 * per mode, and invoke casts them to whatever that branch needs. Modes 0 and 1 move a
 * TimerHolder's timer to the end of a template's play view, and mode 4 both reads stored ranking
 * state and reports back to MainActivity whether or not a dialog was shown.
 */
package com.cylazo.course.template

import android.app.Dialog
import android.appwidget.AppWidgetManager
import android.text.Html
import android.view.LayoutInflater
import android.widget.RemoteViews
import app.binding2.DialogHomeRankingChangeBinding
import app.binding2.SubjectContentBinding
import app.binding2.XztCharacterBinding
import app.config.LessonHelper
import com.cylazo.R
import com.cylazo.base.App
import com.cylazo.ext.loadImage
import com.cylazo.main.MainActivity
import com.cylazo.model.LessonWordGrammarEntity
import com.cylazo.model.TalkMessage
import com.cylazo.ranking.RankingHelper
import com.cylazo.talk.TalkTopicActivity
import com.cylazo.talk.util.TalkSocketManager
import com.cylazo.util.CloseDialogClickListener
import com.cylazo.util.DialogUtil
import com.cylazo.vocabulary.adapter.VocabularyCollectListAdapter
import ui.ViewUtils

/**
 * Nothing checks the types up front: a caller passing a target or extra that doesn't match its
 * mode gets a ClassCastException when invoke runs, not at construction.
 */
class MultiActionFunction(val target: Any?, val count: Int, val extra: Any?, val mode: Int) : Function0<Any?> {

    /**
     * Puts the timer holder into target and the template into extra, the layout modes 0 and 1 cast
     * back to.
     */
    constructor(timerHolder: TimerHolder?, template: BaseTemplateView<*>?, count: Int, mode: Int) : this(timerHolder, count, template, mode)

    override fun invoke(): Any? {
        return when(mode) {
            0 -> {
                (target as TimerHolder).timerView?.follow((((extra as BaseTemplateView<*>).binding as SubjectContentBinding).play.duration / 1000) + count)
                Unit
            }
            1 -> {
                (target as TimerHolder).timerView?.follow((((extra as BaseTemplateView<*>).binding as XztCharacterBinding).play.duration / 1000) + count)
                Unit
            }
            2 -> {
                // A missing data object counts as zero diamonds, so with any positive count the
                // not-enough toast is shown.
                if (((target as TalkMessage).data?.user_diamond_num ?: 0) >= count) {
                    TalkSocketManager.setRoomRole((extra as TalkTopicActivity).groupId, "1")
                } else {
                    ViewUtils.showToast(extra as TalkTopicActivity, R.string.diamond_not_enough)
                }
                Unit
            }
            3 -> {
                (target as VocabularyCollectListAdapter).apply {
                    // count is used as the list position, so the adapter row and the backing list
                    // entry at that index are both dropped before the entry is toggled through
                    // LessonHelper.
                    removeItem(count)
                    list.remove(list[count])
                }
                LessonHelper.toggleCollect(extra as LessonWordGrammarEntity)
                Unit
            }
            4 -> {
                val key = "rankingGroupId" + (target as String)
                // saved ranking group id for this key
                val savedGroupId = com.huawei.hms.adapter.PrefsHelper.getInt(0, 0, "CylaZo", key)
                if (savedGroupId != count) {
                    // Together with the check above, this only lets the dialog path run when the
                    // stored id differs from count.
                    if (count != 0 || savedGroupId != 0) {
                        if (RankingHelper.rankingUser != null && RankingHelper.rankingUser?.sort != null) {
                            val rankingView = RankingHelper.rankingUser?.sort
                            val dialogView = (extra as MainActivity).dialogList
                            val dialog = Dialog(extra)
                            dialog.apply {
                                rankingView?.let {
                                    val binding = DialogHomeRankingChangeBinding.inflate(LayoutInflater.from(extra), null, false)
                                    binding.image.loadImage(it.diff?.image, 0, 0)
                                    when(it.diff?.state) {
                                        "up" -> {
                                            ViewUtils.show(binding.icon)
                                            binding.icon.setImageResource(R.mipmap.icon_ranking_up)
                                        }
                                        "down" -> {
                                            ViewUtils.show(binding.icon)
                                            binding.icon.setImageResource(R.mipmap.icon_ranking_down)
                                        }
                                    }
                                    var title = it.diff?.let {
                                        // The first content entry is the title; the braces around
                                        // placeholders are stripped, so "{Gold}" would show as
                                        // "Gold".
                                        val value = if (it.content.isNotEmpty()) it.content[0]!! else ""
                                        value
                                    } ?: ""
                                    binding.title.text = title.replace("{", "").replace("}", "")
                                    var content = it.diff?.let {
                                        // The second content entry, if present, is the body; with
                                        // fewer than two entries the body stays empty.
                                        val value = if (it.content.isNotEmpty() && it.content.size >= 2) it.content[1]!! else ""
                                        value
                                    } ?: ""
                                    it.diff?.keys?.forEach {
                                        if (it.key != null) {
                                            // Each key's literal text, braces included, is swapped
                                            // for a font tag in that key's color that shows the
                                            // text without braces, so "{Silver}" becomes a colored
                                            // "Silver".
                                            content = content.replace(it.key!!, "<font color='${it.color}'>${it.key?.replace("{","")?.replace("}","")}</font>")
                                        }
                                    }
                                    binding.content.text = Html.fromHtml(content)
                                    binding.continueView.setOnClickListener(CloseDialogClickListener(this, 0))
                                    // Positive changes get an explicit "+", negatives already
                                    // carry their "-", and a zero or missing diffPoints leaves the
                                    // point layout untouched.
                                    if ((it.diffPoints ?: 0) > 0) {
                                        ViewUtils.show(binding.pointLayout)
                                        binding.pointChange.text = Html.fromHtml("<font color='#5CD47A'>+${it.diffPoints}</font>")
                                    } else if ((it.diffPoints ?: 0) < 0) {
                                        ViewUtils.show(binding.pointLayout)
                                        binding.pointChange.text = Html.fromHtml("<font color='#FD6A00'>${it.diffPoints}</font>")
                                    }
                                    DialogUtil.setupDialogWindow(extra, this, binding.root, R.style.anim_bottom, App.screenWidth, 0, 80, true)
                                }
                                // The dialog is shown only while the activity is alive, but it is
                                // added to dialogList either way.
                                if (!extra.isFinishing && !extra.isDestroyed) {
                                    show()
                                }
                                dialogView.add(this)
                            }
                        }
                    }
                }
                (extra as MainActivity).onRankingChecked()
                Unit
            }
            else -> {
                val manager = target as AppWidgetManager
                val views = extra as RemoteViews
                try {
                    // count is the app widget id here; any exception from the update is printed
                    // and swallowed.
                    manager.updateAppWidget(count, views)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                Unit
            }
        }
    }
}
