/*
 * Routes Media3 player callbacks to one of six UI owners, chosen by the integer kind that is
 * passed along with the untyped target, and updates that owner's play button, posted runnable and
 * pending job. When the player is ready, each owner posts its runnable and swaps its pending job
 * for a new one built by nextActionByJob with 2000L. On end or error, each owner shows the
 * play_reset image and removes the runnable. Every branch casts target without checking it, so
 * kind must match the target's runtime class or the callback throws ClassCastException.
 */
package com.cylazo.course.fragment

import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import app.callback.VideoViewAction
import app.callback.VideoViewRunnable
import com.huawei.hms.adapter.PrefsHelper
import com.cylazo.R
import com.cylazo.course.TextBookDialogueFragment
import com.cylazo.course.template.LessonActionHandler
import com.cylazo.course.template.guide.GuideMediaControlAction
import com.cylazo.course.template.guide.GuideVideoView
import com.cylazo.course.view.markdown.SelviVioView
import com.cylazo.ext.nextActionByJob
import com.cylazo.im.view.VideoView
import app.binding2.KewenBinding
import app.binding2.LessonGuideKewenBinding
import app.binding2.TextbookDialogueBinding
import app.selvivio.SelviVioTask as SelviVioSetup
import app.selvivio.SelviVioVisibility as SelviVioUiUpdater
import ui.hide
import ui.show
import video.view.VideoSetup
import video.view.VideoUiUpdater
import java.io.PrintWriter
import java.io.StringWriter

/**
 * The only state is the two constructor values, and target is cast again on each callback, so one
 * listener class serves every owner type.
 */
class PlayerEventHandler(val target: Any, val kind: Int) : Player.Listener {

    // playbackState: 2 = buffering, 3 = ready, 4 = ended
    override fun onPlaybackStateChanged(playbackState: Int) {
        // Any kind outside 0..4 falls through to the SelviVioView branch, so an unknown kind is
        // treated as kind 5 rather than ignored.
        when (kind) {
            // kind 0: TextBookDialogueFragment
            0 -> {
                val self = target as TextBookDialogueFragment
                // Casting to the nullable binding type lets a null binding end the callback before
                // any UI work is done.
                val binding = self.binding as TextbookDialogueBinding? ?: return
                when (playbackState) {
                    3 -> {
                        // The runnable is posted on the binding's root view, and the end and error
                        // paths remove it from that same root, so the post and the removal use the
                        // same view queue.
                        binding.root.post(self.runnable)
                    }
                }
                // This second when on the same state runs after the post above, so on ready the
                // runnable is queued before the resume job is created.
                when (playbackState) {
                    3 -> {
                        // Ready can be reported again after a buffering phase or a seek.
                        // Cancelling the old job before replacing it stops an earlier resume job
                        // from running alongside the new one.
                        self.playJob?.cancel()
                        self.playJob = this.nextActionByJob(2000L) {
                            self.resumePlayback()
                        }
                    }

                    4 -> {
                        // The videoPlayRepeat read defaults to false. When it is true and the
                        // fragment is not destroyed, the end becomes a loop: seek to 0, resume,
                        // then return before the end UI, so the runnable is not removed.
                        if (PrefsHelper.getBoolean(0, "CylaZo", "videoPlayRepeat", false) && !self.isDestroyed) {
                            self.player.seekTo(0L)
                            self.resumePlayback()
                            return
                        }
                        // Without repeat, the end is shown with the play_reset image, and removing
                        // the runnable drops its pending posts from the root's queue.
                        self.isPlaying = true
                        binding.play.setImageResource(R.mipmap.play_reset)
                        binding.play.show()
                        binding.root.removeCallbacks(self.runnable)
                    }
                }
            }

            // kind 1: LessonActionHandler
            1 -> {
                val self = target as LessonActionHandler
                // actionPanel is read first because the end branch stops both of its listening
                // controls.
                val actionPanel = self.actionPanel
                when (playbackState) {
                    3 -> {
                        // Here post and removeCallbacks are both called on the handler itself, so
                        // they act on the same queue.
                        self.post(self.runnable)
                    }
                }
                when (playbackState) {
                    3 -> {
                        // Same cancel-then-replace step as kind 0, but the delayed action calls
                        // resumePlaybackFromPosition and the video background is hidden once the
                        // player is ready.
                        self.playJob?.cancel()
                        self.playJob = this.nextActionByJob(2000L) {
                            self.resumePlaybackFromPosition()
                        }
                        (self.binding as KewenBinding).videoBackground.hide()
                    }

                    4 -> {
                        // On end, isCompleted is set, then both listen controls are stopped so no
                        // panel playback continues past the end of the video.
                        self.isCompleted = true
                        (self.binding as KewenBinding).play.setImageResource(R.mipmap.play_reset)
                        (self.binding as KewenBinding).play.show()
                        actionPanel.actionPanelListen.stop()
                        actionPanel.actionPanelListenSpeed.stop()
                        self.removeCallbacks(self.runnable)
                    }
                }
            }

            // kind 2: GuideVideoView
            2 -> {
                val self = target as GuideVideoView
                when (playbackState) {
                    3 -> {
                        // The post, cancel and replace happen in a single ready branch and in the
                        // same order as kinds 0 and 1. The delayed action is a
                        // GuideMediaControlAction with argument 1 rather than a lambda.
                        self.post(self.runnable)
                        self.job?.cancel()
                        self.job = this.nextActionByJob(2000L, GuideMediaControlAction(self, 1))
                        (self.binding as LessonGuideKewenBinding).videoBackground.hide()
                    }

                    // The end branch also swaps the skip control for the continue control, so
                    // after the guide video ends only continuing is offered.
                    4 -> {
                        self.isCompleted = true
                        (self.binding as LessonGuideKewenBinding).play.setImageResource(R.mipmap.play_reset)
                        (self.binding as LessonGuideKewenBinding).play.show()
                        self.removeCallbacks(self.runnable)
                        (self.binding as LessonGuideKewenBinding).skipGuideVideoView.hide()
                        (self.binding as LessonGuideKewenBinding).continueView.show()
                    }
                }
            }

            // kind 3: VideoView (im)
            3 -> {
                // The player and the runnable are fetched through VideoView's static accessors at
                // each use, so every check reads the player's current playWhenReady.
                val self = target as VideoView
                val binding = self.binding
                when (playbackState) {
                    4 -> {
                        // The end UI is applied only when the player is set to play when ready; otherwise
                        // the end event changes nothing in this view.
                        if ((VideoView.playerOf(self) as ExoPlayer).playWhenReady) {
                            self.firstPlay = true
                            binding.playMarkImage.setImageResource(R.mipmap.play_reset)
                            binding.playMarkImage.show()
                            self.removeCallbacks(VideoView.runnableOf(self))
                        }
                    }
                    3 -> {
                        // When playWhenReady is false, the VideoUiUpdater with argument 1 is posted instead
                        // of the runnable and hide job; argument 2 is posted in both cases.
                        if ((VideoView.playerOf(self) as ExoPlayer).playWhenReady) {
                            self.post(VideoView.runnableOf(self))
                            self.hideJob?.cancel()
                            // Posts to the same view run in posting order, so VideoUiUpdater 2
                            // runs after either the runnable or VideoUiUpdater 1.
                            self.hideJob = this.nextActionByJob(2000L, VideoSetup(self, 2))
                        } else {
                            self.post(VideoUiUpdater(self, 1))
                        }
                        self.post(VideoUiUpdater(self, 2))
                    }
                    2 -> {
                        // Buffering posts VideoUiUpdater with argument 0. Kinds 0 to 2 have no
                        // buffering branch.
                        self.post(VideoUiUpdater(self, 0))
                    }
                }
            }

            // kind 4: VideoView (view)
            4 -> {
                // This VideoView is fully qualified because the short name is the imported im
                // VideoView.
                val self = target as com.cylazo.view.VideoView
                val binding = self.binding
                when (playbackState) {
                    4 -> {
                        // This variant resets on end: it seeks to position 0, calls
                        // g() on the player view, then clears playWhenReady, after playFinished() and
                        // the UI reset.
                        if ((com.cylazo.view.VideoView.playerOf(self) as ExoPlayer).playWhenReady) {
                            // The end sequence runs in this order: set firstPlay, call
                            // playFinished, show play_reset, remove the runnable, seek to 0, hide
                            // the player controller, clear playWhenReady. Clearing playWhenReady
                            // last leaves the rewound player paused at the start.
                            self.firstPlay = true
                            self.playFinished()
                            binding.playMarkImage.setImageResource(R.mipmap.play_reset)
                            binding.playMarkImage.show()
                            self.removeCallbacks(com.cylazo.view.VideoView.runnableOf(self))
                            (com.cylazo.view.VideoView.playerOf(self) as ExoPlayer).seekTo(0L)
                            binding.playerView.hideController()
                            (com.cylazo.view.VideoView.playerOf(self) as ExoPlayer).playWhenReady = false
                        }
                    }
                    3 -> {
                        if ((com.cylazo.view.VideoView.playerOf(self) as ExoPlayer).playWhenReady) {
                            self.post(com.cylazo.view.VideoView.runnableOf(self))
                            self.playJob?.cancel()
                            // The delayed action is a VideoViewAction, while the posts below use
                            // VideoViewRunnable. Each is given this view and an integer argument.
                            self.playJob = this.nextActionByJob(2000L, VideoViewAction(self, 2))
                        } else {
                            self.post(VideoViewRunnable(self, 1))
                        }
                        self.post(VideoViewRunnable(self, 2))
                    }
                    2 -> {
                        self.post(VideoViewRunnable(self, 0))
                    }
                }
            }

            // kind 5: SelviVioView
            else -> {
                val self = target as SelviVioView
                val binding = self.binding
                when (playbackState) {
                    4 -> {
                        // Same as the kind 3 end branch except that the player is held in a local.
                        // There is no playFinished call and no rewind.
                        val player = SelviVioView.playerOf(self) as ExoPlayer
                        if (player.playWhenReady) {
                            self.firstPlay = true
                            binding.playMarkImage.setImageResource(R.mipmap.play_reset)
                            binding.playMarkImage.show()
                            self.removeCallbacks(SelviVioView.runnableOf(self))
                        }
                    }
                    3 -> {
                        if ((SelviVioView.playerOf(self) as ExoPlayer).playWhenReady) {
                            self.post(SelviVioView.runnableOf(self))
                            self.playJob?.cancel()
                            // SelviVioSetup is the import alias of SelviVioTask, and
                            // SelviVioUiUpdater is the alias of SelviVioVisibility.
                            self.playJob = this.nextActionByJob(2000L, SelviVioSetup(self, 2))
                        } else {
                            self.post(SelviVioUiUpdater(self, 1))
                        }
                        self.post(SelviVioUiUpdater(self, 2))
                    }
                    2 -> {
                        self.post(SelviVioUiUpdater(self, 0))
                    }
                }
            }
        }
    }

    /**
     * Error handling mirrors the ended branches without the playWhenReady check; the posted runnable is
     * always removed so no periodic update outlives a failed player.
     */
    override fun onPlayerError(error: PlaybackException) {
        // Kinds 3 to 5 gate the end UI on canPlay rather than playWhenReady, while kinds 1 to 5
        // remove the runnable whatever that flag holds.
        when (kind) {
            // kind 0: TextBookDialogueFragment
            0 -> {
                val self = target as TextBookDialogueFragment
                // A null binding returns here, before the runnable is removed, so in that case the
                // fragment's runnable stays posted.
                val binding = self.binding as TextbookDialogueBinding? ?: return
                // Unlike the end branch, the error path leaves isPlaying unchanged and does not
                // read the repeat preference.
                binding.play.setImageResource(R.mipmap.play_reset)
                binding.play.show()
                binding.root.removeCallbacks(self.runnable)
            }

            // kind 1: LessonActionHandler
            1 -> {
                val self = target as LessonActionHandler
                val actionPanel = self.actionPanel
                // The full stack trace is written into a string through a PrintWriter over a
                // StringWriter. If that throws, the exception's message is used instead, and that
                // message may be null.
                val exceptionStr = try {
                    val sw = StringWriter()
                    val pw = PrintWriter(sw)
                    error.printStackTrace(pw)
                    sw.toString()
                } catch (e: Exception) {
                    e.printStackTrace()
                    error.message
                }
                // Each error appends another entry to playException, so repeated errors build up.
                // Example: playException "a" and trace "T" give "a\n onPlayerError:T". A null
                // exceptionStr is written as the text null.
                self.playException = "${self.playException}\n onPlayerError:$exceptionStr"
                // Completion and the play_reset UI are applied only when isKewen is true. The
                // listen controls are stopped and the runnable is removed in either case.
                if (self.isKewen) {
                    self.isCompleted = true
                    (self.binding as KewenBinding).play.setImageResource(R.mipmap.play_reset)
                    (self.binding as KewenBinding).play.show()
                }
                actionPanel.actionPanelListen.stop()
                actionPanel.actionPanelListenSpeed.stop()
                self.removeCallbacks(self.runnable)
            }

            // kind 2: GuideVideoView
            2 -> {
                val self = target as GuideVideoView
                // This matches the guide's end branch step for step, so the continue control is
                // also offered after a failure.
                self.isCompleted = true
                (self.binding as LessonGuideKewenBinding).play.setImageResource(R.mipmap.play_reset)
                (self.binding as LessonGuideKewenBinding).play.show()
                self.removeCallbacks(self.runnable)
                (self.binding as LessonGuideKewenBinding).skipGuideVideoView.hide()
                (self.binding as LessonGuideKewenBinding).continueView.show()
            }

            // kind 3: VideoView (im)
            3 -> {
                val self = target as VideoView
                val binding = self.binding
                // canPlay gates only the end UI. The runnable is removed and the trace is printed
                // whether or not canPlay is true.
                if (self.canPlay) {
                    self.firstPlay = true
                    binding.playMarkImage.setImageResource(R.mipmap.play_reset)
                    binding.playMarkImage.show()
                }
                self.removeCallbacks(VideoView.runnableOf(self))
                error.printStackTrace()
            }

            // kind 4: VideoView (view)
            4 -> {
                val self = target as com.cylazo.view.VideoView
                val binding = self.binding
                if (self.canPlay) {
                    self.firstPlay = true
                    // As in the end branch, playFinished runs here, but no seek, controller hiding
                    // or playWhenReady change follows.
                    self.playFinished()
                    binding.playMarkImage.setImageResource(R.mipmap.play_reset)
                    binding.playMarkImage.show()
                }
                self.removeCallbacks(com.cylazo.view.VideoView.runnableOf(self))
                error.printStackTrace()
            }

            // kind 5: SelviVioView
            else -> {
                val self = target as SelviVioView
                val binding = self.binding
                // Same as kind 3 apart from the view type and its static accessors.
                if (self.canPlay) {
                    self.firstPlay = true
                    binding.playMarkImage.setImageResource(R.mipmap.play_reset)
                    binding.playMarkImage.show()
                }
                self.removeCallbacks(SelviVioView.runnableOf(self))
                error.printStackTrace()
            }
        }
    }
}
