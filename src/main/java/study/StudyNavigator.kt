package study

import app.config.LessonHelper
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.model.StudyNext

/** Opens what a study-next answer points to (a lesson, the unit, home). */
object StudyNavigator {
    @JvmStatic
    fun openNext(activity: CylaZoBaseActivity?, next: StudyNext?, lid: String?) {
        LessonHelper.handleStudyNext(activity, next, lid)
    }
}
