/*
 * Calls ExerciseTemplateFactory.createTemplate with a minimal exercise whose template code and
 * config items vary, then checks the class it returns. Every other argument stays a fixed empty
 * value, null, a new PracticeViewHolder or 1, so only the model decides the result.
 */
package com.cylazo.course.template

import com.cylazo.course.CourseActivity
import com.cylazo.model.BaseExrType
import com.cylazo.model.Config
import com.cylazo.model.ExerciseModel
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The factory builds the template that an exercise's code names. */
@RunWith(RobolectricTestRunner::class)
class ExerciseTemplateFactoryTest {
    /**
     * Built without setup() and passed only as the factory's context.
     */
    private val context = Robolectric.buildActivity(CourseActivity::class.java).get()

    /**
     * A null code passes a null model in place of an ExerciseModel. items defaults to an empty
     * string.
     */
    private fun create(code: String?, items: String? = "") = ExerciseTemplateFactory.createTemplate(
        context, "", null,
        code?.let { ExerciseModel(id = "1", type = BaseExrType(template = it, config = Config(items = items)), data = "{}") },
        "", PracticeViewHolder(), 1, null, null,
    )

    @Test
    fun eachCodeGetsItsTemplate() {
        assertTrue(create("xzt") is ChoiceTemplate)
        assertTrue(create("dct") is ExerciseTemplate)
        // For pxt the config items choose the template: "words" and "line" give different classes.
        assertTrue(create("pxt", "words") is SortTktExercise)
        assertTrue(create("pxt", "line") is SortSentenceTemplate)
        assertTrue(create("dwtk") is FillBlankExercise)
        assertTrue(create("writing") is WritingExerciseView)
    }

    @Test
    fun unknownCodeOrNoExerciseGivesNothing() {
        assertNull(create("abc"))
        // pxt with any other items value gives null, as an unknown code does.
        assertNull(create("pxt", "other"))
        assertNull(create(null))
    }
}
