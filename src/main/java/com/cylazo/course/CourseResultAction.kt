/*
 * Groups five result-screen actions behind one no-argument function, and the selector decides how
 * owner and data are cast and used. Each branch reads or writes fields and views on the owning
 * activity, so the selector must match the runtime types of both owner and data, or a cast fails.
 * The actions cover showing a lesson report, finishing a guide step, starting the next lesson,
 * deferring a step while paused, and resetting a unit screen after loading.
 */
package com.cylazo.course

import android.os.Bundle
import android.view.animation.AnimationUtils
import stack.ActivityStack
import com.cylazo.R
import com.cylazo.ai.DispatchCallBack
import com.cylazo.course.adapter.LessonMultiAdapter
import com.cylazo.course.template.guide.GuideCallback
import com.cylazo.model.LessonReport
import com.cylazo.model.LessonStart
import factory.AdapterFactory
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import ui.ViewUtils

class CourseResultAction(
    private val selector: Int,
    private val owner: Any?,
    private val data: Any?,
) : Function0<Any> {
    /**
     * Any selector of 4 or more takes the UnitActivity loading-finished branch.
     */
    override fun invoke(): Any = when (selector) {
        // Shows the lesson report list and slides in the bottom layout.
        0 -> {
            val host = owner as CourseResultActivity
            val report = data as LessonReport
            host.binding.lessonRecyclerView.adapter = LessonMultiAdapter(report.collection)
            host.binding.bottomLayout.setAnimation(AnimationUtils.loadAnimation(host, R.anim.bottom_enter))
            ViewUtils.show(host.binding.bottomLayout)
            ActivityStack.getInstance()
            // Runs only after the report adapter and the bottom layout animation are in place.
            ActivityStack.finishActivity(ResultActivity::class.java)
            Unit
        }
        // Runs the guide callback, then hides the avatar animation layout.
        1 -> {
            val guide = owner as GuideCallback
            val host = data as LessonGuideActivity
            guide.invoke()
            ViewUtils.hide(host.binding.lessonGuideAvatarLottieAnimationLayout)
            Unit
        }
        // Starts the next lesson.
        2 -> {
            val host = owner as ResultActivity
            val lessonStart = data as LessonStart
            // The flag is set before the launch and finish, so it is already true by the time
            // finish runs.
            host.nextLessonStarted = true
            val bundle = Bundle()
            // Values go through string templates, so a null fileVer, cache file or dataVer becomes
            // the text "null" rather than a missing extra, while unlock defaults to 0.
            bundle.putString("fileVer", "${lessonStart.fileVer}")
            bundle.putString("fileUrl", "${lessonStart.cache?.file}")
            bundle.putString("dataVer", "${lessonStart.dataVer}")
            bundle.putInt("unlock", lessonStart.unlock ?: 0)
            // Prefers id and falls back to lid. If both are null, the extra is the text "null".
            bundle.putString("lid", "${lessonStart.id ?: lessonStart.lid}")
            ViewUtils.launchActivity(host, StartActivity::class.java, bundle, 12)
            host.finish()
            Unit
        }
        // Defers the step while the activity is paused, otherwise runs it now.
        3 -> {
            val host = owner as ResultActivity
            val handled = data as Ref.BooleanRef
            // While the activity is paused, only resumePending is set and the BooleanRef stays
            // false. Otherwise the ref becomes true and continueNext(false) runs at once.
            if (host.isPaused) {
                host.resumePending = true
            } else {
                handled.element = true
                host.continueNext(false)
            }
            Unit
        }
        else -> {
            val host = owner as UnitActivity
            val job: Job = data as Job
            AdapterFactory.create(1, host.scope, null, DispatchCallBack(host, 13))
            host.isLoading = false
            // The network error view is visible only when unitData is still null, for example
            // after a failed first load.
            ViewUtils.setVisible(host.binding.netWorkErrorView, host.unitData == null)
            host.binding.shineLayout.stop()
            // The job is cancelled last, after the loading flag and views are reset.
            job.cancel(null)
            Unit
        }
    }
}
