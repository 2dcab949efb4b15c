package lessons

import com.cylazo.base.CylaZoBaseActivity
import app.config.LessonHelper

/** The AI lesson report's next step: the study-next answer that LessonHelper keeps. */
object AiLessonLauncher {
    /** The lid of the next study step when it starts an AI lesson; null otherwise. */
    @JvmStatic
    fun currentLessonId(): String? {
        val next = LessonHelper.pendingNext ?: return null
        if (next.action != "start" || next.data?.type != "ai") return null
        return next.data?.lid
    }

    /** Follows the pending study-next step (a lesson page, the unit or home). */
    @JvmStatic
    fun launch(activity: CylaZoBaseActivity?) {
        LessonHelper.continueStudyNext(activity)
    }
}
