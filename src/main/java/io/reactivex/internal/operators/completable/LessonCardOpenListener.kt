package io.reactivex.internal.operators.completable

import android.app.Dialog
import app.config.LessonHelper
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.model.LessonStart
import com.cylazo.util.DialogResultCallback

/**
 * The project's own lesson card listener (not an RxJava class): the test unit list
 * (HttpResultHandler 21) hands it to its LessonCardAdapter; a picked card opens that lesson's
 * start page.
 */
class LessonCardOpenListener(@JvmField val activity: CylaZoBaseActivity) : DialogResultCallback {

    /** The picked card's lesson opens on its start page. */
    fun openLesson(model: LessonStart) {
        LessonHelper.openLessonPage(activity, model.lid)
    }

    /** LessonCardAdapter's pick: the card's lesson. */
    override fun onSelect(model: Any?, position: Int) {
        (model as? LessonStart)?.let { openLesson(it) }
    }

    /** The card list has no buttons of its own; a pick comes as the card's lesson (onSelect). */
    override fun onSelected(dialog: Dialog, index: Int) {
    }
}
