/*
 * Handles clicks for one control of a shared TalkWordView, picking the action by a fixed type
 * code: toggling close, toggling ready, opening the card or moving to the next one, showing
 * options, opening the gift or watch-list dialog, the primary and secondary actions, and showing
 * or hiding the tips and options panels. Most branches first check the network through
 * TalkSocketManager and show a toast and stop when it is down. Branches 4, 5, 8 and the fallback
 * skip that check. State lives in mutable fields on the view (close, openClick, showOptions,
 * isLocked) and in the ready button's tag, and changes are reported to view.listener, which may be
 * null.
 */
package com.cylazo.talk.view

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.animation.AnimationUtils
import com.cylazo.R
import com.cylazo.talk.util.TalkDialogs
import com.cylazo.talk.util.TalkMomentHelper
import com.cylazo.talk.util.TalkSocketManager
import ui.hide as gone
import app.ui3.showToast as toast
import ui.show as visible

// type selects which control of the TalkWordView this listener handles
class CollectStatusCallback(
    val view: TalkWordView,
    val context: Context,
    val type: Int
) : View.OnClickListener {

    /**
     * Takes the same three values in a different order and delegates to the primary constructor.
     */
    constructor(context: Context, view: TalkWordView, type: Int) : this(view, context, type)

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                if (!TalkSocketManager.isNetworkAvailable(context.applicationContext)) {
                    view.toast(R.string.network_error_msg)
                    return
                }
                // The flag flips before the listener and updateCloseView run, so both see the new
                // value.
                view.close = !view.close
                view.listener?.onCloseChanged(view.close)
                view.updateCloseView()
            }
            1 -> {
                if (!TalkSocketManager.isNetworkAvailable(context.applicationContext)) {
                    view.toast(R.string.network_error_msg)
                    return
                }
                // When the view is locked a ready click does nothing beyond the network check.
                val isReady = !view.isLocked
                if (isReady) {
                    // The tag holds the ready state: 1 means ready, and any other value, including
                    // an unset null tag, counts as not ready. So the first click marks the user
                    // ready and sends "1".
                    if (view.binding.readyBtnView.tag != 1) {
                        view.binding.readyBtnView.tag = 1
                        view.binding.talkWordUser1Icon.visible()
                        view.binding.readyBtnView.setBackgroundResource(R.drawable.talk_result_cancel)
                        view.binding.readyBtnView.text = context.getString(R.string.cancel)
                        view.binding.readyMessageView.text = context.getString(R.string.talk_ready_message2)
                        view.binding.readyBtnView.setTextColor(Color.parseColor("#19B0F8"))
                        // The listener receives the state as the string "1" or "0", not as a
                        // boolean.
                        view.listener?.onReadyChanged("1")
                    } else {
                        view.binding.readyBtnView.tag = 0
                        view.binding.talkWordUser1Icon.gone()
                        view.binding.readyBtnView.setBackgroundResource(R.drawable.talk_result_continue)
                        view.binding.readyBtnView.text = context.getString(R.string.ready)
                        view.binding.readyMessageView.text = context.getString(R.string.talk_ready_message1)
                        view.binding.readyBtnView.setTextColor(Color.WHITE)
                        view.listener?.onReadyChanged("0")
                    }
                }
            }
            2 -> {
                if (!TalkSocketManager.isNetworkAvailable(context.applicationContext)) {
                    view.toast(R.string.network_error_msg)
                    return
                }
                // openClick is only ever set here, never cleared, so once it is true later type-2
                // clicks do nothing until it is false again.
                if (!view.openClick && !view.isLocked) {
                    view.openClick = true
                    // Clearing showOptions lets a type-3 click act again, and the last two lines
                    // of this branch undo that branch's dimmed alpha and changed text.
                    view.showOptions = false
                    if (view.binding.talkWordTipsGuideView.visibility == View.VISIBLE) {
                        view.binding.talkWordTipsGuideView.animation = AnimationUtils.loadAnimation(context, R.anim.talk_tips_out)
                        view.binding.talkWordTipsGuideView.gone()
                    }
                    // If cardView is null, null == false is false, so a missing card takes the
                    // next() path and not open().
                    if (view.cardView?.isOpen == false) {
                        view.cardView?.open()
                        view.listener?.open()
                        view.updateOpenButton(true)
                    } else {
                        view.listener?.next()
                        view.updateOpenButton(false)
                    }
                    view.binding.showOptionsView.alpha = 1f
                    view.binding.showOptionsView.text = context.getString(R.string.word_show_options1)
                }
            }
            3 -> {
                if (!TalkSocketManager.isNetworkAvailable(context.applicationContext)) {
                    view.toast(R.string.network_error_msg)
                    return
                }
                // showOptions works as a one-shot latch that only the type-2 branch clears.
                if (!view.showOptions && !view.isLocked) {
                    view.showOptions = true
                    TalkMomentHelper.playQuickPulse(view.binding.showOptionsView)
                    // Half alpha marks the options as already shown.
                    view.binding.showOptionsView.alpha = 0.5f
                    view.binding.showOptionsView.text = context.getString(R.string.word_show_options2)
                    view.listener?.onShowOptions()
                }
            }
            4 -> {
                // This branch has no network or lock check, and the dialog gets the view's user
                // list and group id.
                TalkDialogs.showGiftDialog(context, view.userList, view.groupId, GiftSendCallback(view, 1))
            }
            5 -> {
                // A null groupId is passed as an empty string, and the callback ignores both of
                // its arguments and just refreshes through onWatchListChanged.
                TalkDialogs.showWatchListDialog(context, view.groupId
                        ?: "", false, { _, _ -> view.onWatchListChanged(context) }, 4)
            }
            6 -> {
                if (!TalkSocketManager.isNetworkAvailable(context.applicationContext)) {
                    view.toast(R.string.network_error_msg)
                    return
                }
                view.listener?.onPrimaryAction()
            }
            7 -> {
                if (!TalkSocketManager.isNetworkAvailable(context.applicationContext)) {
                    view.toast(R.string.network_error_msg)
                    return
                }
                view.listener?.onSecondaryAction()
            }
            8 -> {
                if (!view.isLocked) {
                    // v!! throws if the click arrives with a null view.
                    TalkMomentHelper.playPressBounce(v!!)
                    // A describer toggles the tips list and everyone else toggles the options
                    // list. In both cases clickView is shown and hidden together with the panel.
                    if (view.isDescriber) {
                        if (view.binding.talkWordTipsGuideView.visibility == View.VISIBLE) {
                            view.binding.talkWordTipsGuideView.animation = AnimationUtils.loadAnimation(context, R.anim.talk_tips_out)
                            view.binding.talkWordTipsGuideView.gone()
                        }
                        if (view.binding.tipsRecyclerView.visibility == View.VISIBLE) {
                            view.binding.tipsRecyclerView.animation = AnimationUtils.loadAnimation(context, R.anim.talk_tips_out)
                            view.binding.tipsRecyclerView.gone()
                            view.binding.clickView.gone()
                        } else {
                            view.binding.tipsRecyclerView.animation = AnimationUtils.loadAnimation(context, R.anim.talk_tips_enter)
                            view.binding.tipsRecyclerView.visible()
                            view.binding.clickView.visible()
                        }
                    } else {
                        if (view.binding.optionsRecyclerView.visibility == View.VISIBLE) {
                            view.binding.optionsRecyclerView.animation = AnimationUtils.loadAnimation(context, R.anim.talk_tips_out)
                            view.binding.optionsRecyclerView.gone()
                            view.binding.clickView.gone()
                        } else {
                            view.binding.optionsRecyclerView.animation = AnimationUtils.loadAnimation(context, R.anim.talk_tips_enter)
                            view.binding.optionsRecyclerView.visible()
                            view.binding.clickView.visible()
                        }
                    }
                }
            }
            else -> {
                // Any type outside 0 to 8 ends up here, closing whichever panels are open and
                // always hiding clickView.
                if (view.binding.tipsRecyclerView.visibility == View.VISIBLE) {
                    view.binding.tipsRecyclerView.animation = AnimationUtils.loadAnimation(context, R.anim.talk_tips_out)
                    view.binding.tipsRecyclerView.gone()
                }
                if (view.binding.optionsRecyclerView.visibility == View.VISIBLE) {
                    view.binding.optionsRecyclerView.animation = AnimationUtils.loadAnimation(context, R.anim.talk_tips_out)
                    view.binding.optionsRecyclerView.gone()
                }
                view.binding.clickView.gone()
            }
        }
    }

}
