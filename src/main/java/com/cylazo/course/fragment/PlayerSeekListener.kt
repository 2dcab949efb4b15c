/*
 * Sends a user's drags on a SeekBar to one of several players, chosen by the index given at
 * construction. On each event, holder is cast to the type for that index: 0
 * TextBookDialogueFragment, 1 LessonActionHandler, 2 GuideVideoView, 3 and 4 two different
 * VideoView classes, and any other value SelviVioView. A holder of the wrong type throws
 * ClassCastException on the first drag, not at construction. Progress goes to seekTo unchanged as
 * a Long, so the bar's scale must match what that player's seekTo expects.
 */
package com.cylazo.course.fragment

import android.widget.SeekBar
import com.cylazo.course.TextBookDialogueFragment
import com.cylazo.course.template.LessonActionHandler
import com.cylazo.course.template.guide.GuideVideoView
import com.cylazo.course.view.markdown.SelviVioView
import com.cylazo.im.view.VideoView

class PlayerSeekListener(val holder: Any, val index: Int) :SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        when(index){
            0 -> {
                // Only user drags seek the player, so code that sets progress itself, such as the
                // 50 ms sync in SentenceProgressTask, does not seek back into the player.
                if(fromUser) {
                    val fragment = holder as TextBookDialogueFragment
                    fragment.player.seekTo(progress.toLong())
                }
            }
            1 -> {
                if(fromUser){
                    val helper = holder as LessonActionHandler
                    // This player is reached through a static accessor on the class, not through a
                    // property of the instance.
                    LessonActionHandler.peekPlayer(helper).seekTo(progress.toLong())
                }
            }
            2 -> {
                if(fromUser){
                    val videoView = holder as GuideVideoView
                    videoView.player.seekTo(progress.toLong())
                }
            }
            3 -> {
                if(fromUser){
                    val videoView = holder as VideoView
                    VideoView.getPlayer(videoView).seekTo(progress.toLong())
                }
            }
            4 -> {
                if(fromUser){
                    // This is written out in full because the imported VideoView names a different
                    // class, from com.cylazo.im.view.
                    val videoView = holder as com.cylazo.view.VideoView
                    com.cylazo.view.VideoView.getPlayer(videoView).seekTo(progress.toLong())
                }
            }
            else -> {
                // Any index outside 0 to 4, negatives included, ends up here.
                if(fromUser){
                    val videoView = holder as SelviVioView
                    SelviVioView.getPlayer(videoView).seekTo(progress.toLong())
                }
            }
        }
    }
    override fun onStartTrackingTouch(seekBar: SeekBar) {
        when(index){
            0 -> {
            }
            1 -> {
            }
            2 -> {
            }
            3 -> {
            }
            4 -> {
            }
            else -> {
            }
        }
    }
    override fun onStopTrackingTouch(seekBar: SeekBar) {
        when(index){
            0 -> {
            }
            1 -> {
            }
            2 -> {
            }
            3 -> {
            }
            4 -> {
            }
            else -> {
            }
        }
    }
}
