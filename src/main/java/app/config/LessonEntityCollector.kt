/*
 * Callback that adds each LessonEntity it receives to the shared collected list, first attaching
 * extra practice when the lesson is a review scored under 60.
 */
package app.config

import android.content.Context
import com.cylazo.model.Lesson
import com.cylazo.model.LessonEntity

class LessonEntityCollector(
        private val isReview: Boolean,
        private val score: Int,
        private val context: Context,
        private val lessonEntity: LessonEntity,
        private val lesson: Lesson?,
        private val collected: ArrayList<LessonEntity>
    ) : (LessonEntity) -> Unit {
        override fun invoke(item: LessonEntity) {
            if (isReview && score < 60) {
                // Built from the constructor's lessonEntity and lesson, not from the item; a null
                // result leaves l1Entity unchanged.
                ExerciseGenerator.createChoiceExercise(
                        context,
                        lesson,
                        lessonEntity,
                        lessonEntity,
                        options = ExerciseGenerator.pickDistractorWords(lessonEntity, lesson?.words)
                    )?.let {
                        item.l1Entity = it
                    }
                ExerciseGenerator.generateSentenceExercise(context, lessonEntity, lesson) {
                    item
                }
            }
            // Runs in every case, so the item is collected even without extras.
            collected.add(item)
        }
    }
