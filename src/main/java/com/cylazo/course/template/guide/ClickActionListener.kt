/*
 * Routes one guide callback to an action picked by kind, casting state, target and the argument to
 * the types that kind expects; a wrong pairing throws ClassCastException. Kinds 0 and 1 hand off
 * to onContinueClick of LayoutLessonGuideXZTNew2 and GiftSendClickListener. Kind 2 stores a File
 * together with its decoded bitmap. Kinds 3 to 9 and every other value run the same once-only
 * continue step on different owners. That step reads a BooleanRef, which the caller creates set to
 * true and shares across clicks, and calls the owner's listener.
 */
package com.cylazo.course.template.guide

import android.graphics.BitmapFactory
import android.view.View
import listener.GuideListener
import java.io.File
import java.io.Serializable
import kotlin.jvm.internal.Ref

/** Shared callback of the guide screens; [kind] selects the owner type and the action. */
@Suppress("UNCHECKED_CAST")
class ClickActionListener(val kind: Int, val state: Serializable?, val target: Any?) : (Any?) -> Unit {

    /**
     * obj is the clicked View for kinds 0 and 1, a File for kind 2, and is ignored by the
     * remaining kinds.
     */
    override fun invoke(obj: Any?) {
        when (kind) {
            0 -> LayoutLessonGuideXZTNew2.onContinueClick(state as Ref.BooleanRef, target as GuessingGuideView, obj as View)
            1 -> GiftSendClickListener.onContinueClick(state as Ref.BooleanRef, target as GiftSendClickListener, obj as View)
            2 -> {
                val objectRef = state as Ref.ObjectRef<Any?>
                val objectRef2 = target as Ref.ObjectRef<Any?>
                // The file is stored before decoding, so objectRef keeps it even when
                // BitmapFactory.decodeFile cannot decode it and sets objectRef2 to null.
                val file = obj as File
                objectRef.element = file
                objectRef2.element = BitmapFactory.decodeFile(file.absolutePath)
            }
            3 -> {
                val booleanRef = state as Ref.BooleanRef
                val aiImageScrollRunnable = target as AiImageScrollRunnable
                // The flag is cleared before the listener is called, so a later call with the same
                // ref does nothing, even when the listener is null and nothing continued.
                if (booleanRef.element) {
                    booleanRef.element = false
                    val ownerOutCallback = aiImageScrollRunnable.listener
                    // A non-null listener is cast to GuideListener, so a listener of another type
                    // throws here after the flag is already cleared.
                    if (ownerOutCallback != null) {
                        (ownerOutCallback as GuideListener).continueLesson()
                    }
                }
            }
            // Same once-only continue as kind 3, with the listener read from a ResultHolder.
            4 -> {
                val booleanRef2 = state as Ref.BooleanRef
                val resultHolder = target as ResultHolder
                if (booleanRef2.element) {
                    booleanRef2.element = false
                    val ownerOutCallback2 = resultHolder.listener
                    if (ownerOutCallback2 != null) {
                        (ownerOutCallback2 as GuideListener).continueLesson()
                    }
                }
            }
            5 -> {
                val booleanRef3 = state as Ref.BooleanRef
                val exerciseHolder = target as ExerciseHolder
                if (booleanRef3.element) {
                    booleanRef3.element = false
                    val ownerOutCallback3 = exerciseHolder.listener
                    if (ownerOutCallback3 != null) {
                        (ownerOutCallback3 as GuideListener).continueLesson()
                    }
                }
            }
            // Same once-only continue, with the listener read from a BindingFragment.
            6 -> {
                val booleanRef4 = state as Ref.BooleanRef
                val bindingFragment = target as BindingFragment
                if (booleanRef4.element) {
                    booleanRef4.element = false
                    val ownerOutCallback4 = bindingFragment.listener
                    if (ownerOutCallback4 != null) {
                        (ownerOutCallback4 as GuideListener).continueLesson()
                    }
                }
            }
            7 -> {
                val booleanRef5 = state as Ref.BooleanRef
                val continueHolder = target as ContinueHolder
                if (booleanRef5.element) {
                    booleanRef5.element = false
                    val ownerOutCallback5 = continueHolder.listener
                    if (ownerOutCallback5 != null) {
                        (ownerOutCallback5 as GuideListener).continueLesson()
                    }
                }
            }
            8 -> {
                val booleanRef6 = state as Ref.BooleanRef
                val contributeClickListener = target as ContributeClickListener
                if (booleanRef6.element) {
                    booleanRef6.element = false
                    val ownerOutCallback6 = contributeClickListener.listener
                    if (ownerOutCallback6 != null) {
                        (ownerOutCallback6 as GuideListener).continueLesson()
                    }
                }
            }
            // LessonGuideBinder uses this kind for the continue button of a LessonGuideView.
            9 -> {
                val booleanRef7 = state as Ref.BooleanRef
                val lessonGuideView = target as LessonGuideView
                if (booleanRef7.element) {
                    booleanRef7.element = false
                    val ownerOutCallback7 = lessonGuideView.listener
                    if (ownerOutCallback7 != null) {
                        (ownerOutCallback7 as GuideListener).continueLesson()
                    }
                }
            }
            else -> {
                // Covers kind 10, which ResultGuideView passes, and any other unlisted value,
                // including negatives.
                val booleanRef8 = state as Ref.BooleanRef
                val resultGuideView = target as ResultGuideView
                if (booleanRef8.element) {
                    booleanRef8.element = false
                    val ownerOutCallback8 = resultGuideView.listener
                    if (ownerOutCallback8 != null) {
                        (ownerOutCallback8 as GuideListener).continueLesson()
                    }
                }
            }
        }
    }
}
