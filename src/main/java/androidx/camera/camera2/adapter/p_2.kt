package androidx.camera.camera2.adapter

import android.view.Gravity
import android.view.View
import app.binding2.SplitEvaluationDialogBinding
import com.cylazo.course.template.ExerciseBtnToggleAction
import com.cylazo.course.template.ExerciseTemplate
import com.cylazo.model.ConfigTranslation
import ui.ViewUtils
import kotlin.jvm.internal.Ref

/**
 * The project's own deferred steps (not a CameraX class), chosen by [kind]:
 * 1: ExerciseTemplate's translation button (a the template, b its ConfigTranslation, c / d the audio text and its
 * translations, e / f the subject and its translations): each part the button toggles (code 1) shows its
 * translation, or hides it when shown.
 * 3: the split evaluation dialog once the whole sentence was read (a the dialog, b the user's audio, c the activity,
 * d the recording id, e the recording's path, f the dialog's closed flag): unless the dialog was closed, the score
 * stays and the user's recording can be played back or the round reset.
 */
class p_2(
    @JvmField val a: Any?,
    @JvmField val b: Any?,
    @JvmField val c: Any?,
    @JvmField val d: Any?,
    @JvmField val e: Any?,
    @JvmField val f: Any?,
    @JvmField val kind: Int
) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (kind) {
            1 -> {
                val template = a as ExerciseTemplate
                val tr = b as ConfigTranslation
                val binding = template.binding
                if (tr.audioText == 1) {
                    if (binding.originalTranslation.visibility == View.VISIBLE) {
                        ViewUtils.gone(binding.originalTranslation)
                    } else {
                        binding.originalTranslation.setTrContentGravity(Gravity.CENTER_HORIZONTAL)
                        binding.originalTranslation.setTranslationData(
                            c as ArrayList<String>, d as ArrayList<String>, ExerciseBtnToggleAction(template, 3)
                        )
                    }
                }
                if (tr.subject == 1) {
                    if (binding.subjectTranslation.visibility == View.VISIBLE) {
                        ViewUtils.gone(binding.subjectTranslation)
                    } else {
                        binding.subjectTranslation.setTranslationData(
                            e as ArrayList<String>, f as ArrayList<String>, ExerciseBtnToggleAction(template, 4)
                        )
                    }
                }
            }
            3 -> {
                val views = a as SplitEvaluationDialogBinding
                val audio = b as Ref.ObjectRef<String>
                val path = e as String
                if ((f as Ref.BooleanRef).element) return Unit
                views.userAudioView.mPath = audio.element.ifEmpty { path }
                ViewUtils.show(views.userAudioLayout)
                ViewUtils.show(views.resetView)
                ViewUtils.show(views.bottomBtnView)
            }
        }
        return Unit
    }
}
