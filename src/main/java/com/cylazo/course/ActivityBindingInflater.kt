/*
 * Maps an integer selector to one activity class and its view binding, then inflates that binding
 * by reflection and installs it as the activity's content. invoke casts the stored host to the
 * activity type for that selector, so a host whose runtime class does not match fails with
 * ClassCastException before anything is inflated. The private inflate helper finds the binding's
 * static inflate(LayoutInflater), calls it with the activity's own layout inflater, and sets the
 * binding's root as the content view. Each call therefore replaces whatever content the activity
 * showed before.
 */
package com.cylazo.course

import android.app.Activity
import android.view.LayoutInflater
import app.binding2.ActivityCourseBinding
import app.binding2.CourseResultBinding as ActivityCourseResultBinding
import app.binding2.GrammarBinding as ActivityGrammarBinding
import app.binding2.KnowlGrammarListBinding as ActivityKnowlGrammarListBinding
import app.binding2.KnowlSearchBinding as ActivityKnowlSearchBinding
import app.binding2.LessonGuideBinding as ActivityLessonGuideBinding
import app.binding2.LevelTestBinding2 as ActivityLevelTestBinding
import app.binding2.LevelTestResultBinding as ActivityLevelTestResultBinding
import app.binding2.ResultBinding as ActivityResultBinding
import app.binding2.ActivityStartBinding
import app.binding2.TextbookBinding as ActivityTextbookBinding
import app.binding2.TextbookDetailBinding as ActivityTextbookDetailBinding
import app.binding2.UnitActivityBinding as ActivityUnitBinding
import app.binding2.UserListBinding as ActivityUserListBinding
import app.binding2.WordActivityBinding as ActivityWordBinding
import com.cylazo.base.CylaZoBaseActivity
import androidx.viewbinding.ViewBinding

// Inflates the host activity's view binding through its static inflate(LayoutInflater)
// and sets the binding's root as the content view; selector picks the activity.
class ActivityBindingInflater(private val activityHost: CylaZoBaseActivity, private val selector: Int) : Function0<ViewBinding> {
    /**
     * Selectors 0 through 14 each name one activity, and any other value, including negatives,
     * falls to the WordActivity branch. Selectors 7 and 8 pass the same LevelTestResult binding
     * class for two different activities, so both screens inflate one binding type.
     */
    override fun invoke(): ViewBinding = when(selector) {
        // For example, selector 0 requires the host to be a CourseActivity and returns an inflated
        // ActivityCourseBinding. The third argument is used only as the exception message if the
        // reflective call yields null.
        0 -> inflate(activityHost as CourseActivity, ActivityCourseBinding::class.java, "null cannot be cast to non-null type com.cylazo.databinding.ActivityCourseBinding")
        1 -> inflate(activityHost as CourseResultActivity, ActivityCourseResultBinding::class.java, "null cannot be cast to non-null type com.cylazo.databinding.ActivityCourseResultBinding")
        2 -> inflate(activityHost as GrammarActivity, ActivityGrammarBinding::class.java, "null cannot be cast to non-null type com.cylazo.databinding.ActivityGrammarBinding")
        3 -> inflate(activityHost as KnowlGrammarListActivity, ActivityKnowlGrammarListBinding::class.java, "null cannot be cast to non-null type com.cylazo.databinding.ActivityKnowlGrammarListBinding")
        4 -> inflate(activityHost as KnowlSearchActivity, ActivityKnowlSearchBinding::class.java, "null cannot be cast to non-null type com.cylazo.databinding.ActivityKnowlSearchBinding")
        5 -> inflate(activityHost as LessonGuideActivity, ActivityLessonGuideBinding::class.java, "null cannot be cast to non-null type com.cylazo.databinding.ActivityLessonGuideBinding")
        6 -> inflate(activityHost as LevelTestActivity, ActivityLevelTestBinding::class.java, "null cannot be cast to non-null type com.cylazo.databinding.ActivityLevelTestBinding")
        7 -> inflate(activityHost as LevelTestResultActivity, ActivityLevelTestResultBinding::class.java, "null cannot be cast to non-null type com.cylazo.databinding.ActivityLevelTestResultBinding")
        8 -> inflate(activityHost as LevelTestResultShareActivity, ActivityLevelTestResultBinding::class.java, "null cannot be cast to non-null type com.cylazo.databinding.ActivityLevelTestResultBinding")
        9 -> inflate(activityHost as ResultActivity, ActivityResultBinding::class.java, "null cannot be cast to non-null type com.cylazo.databinding.ActivityResultBinding")
        10 -> inflate(activityHost as StartActivity, ActivityStartBinding::class.java, "null cannot be cast to non-null type com.cylazo.databinding.ActivityStartBinding")
        11 -> inflate(activityHost as TextBookActivity, ActivityTextbookBinding::class.java, "null cannot be cast to non-null type com.cylazo.databinding.ActivityTextbookBinding")
        12 -> inflate(activityHost as TextBookDetailActivity, ActivityTextbookDetailBinding::class.java, "null cannot be cast to non-null type com.cylazo.databinding.ActivityTextbookDetailBinding")
        13 -> inflate(activityHost as UnitActivity, ActivityUnitBinding::class.java, "null cannot be cast to non-null type com.cylazo.databinding.ActivityUnitBinding")
        14 -> inflate(activityHost as UserListActivity, ActivityUserListBinding::class.java, "null cannot be cast to non-null type com.cylazo.databinding.ActivityUserListBinding")
        else -> inflate(activityHost as WordActivity, ActivityWordBinding::class.java, "null cannot be cast to non-null type com.cylazo.databinding.ActivityWordBinding")
    }

    /**
     * Being generic over T gives the caller a typed binding. bindingClass must declare a public
     * static inflate taking exactly one LayoutInflater: getMethod throws NoSuchMethodException if
     * there is none, and invoke(null, ...) fails if the method is not static.
     */
    private fun <T : ViewBinding> inflate(activity: Activity, bindingClass: Class<T>, nullMessage: String): T {
        // This is the activity's own inflater, so the views are created with that activity as
        // their context and theme.
        val inflater = activity.layoutInflater
        // The elvis throws with nullMessage when inflate returned null, so cast only ever checks a
        // non-null Object against T at runtime.
        val binding = bindingClass.cast(
            bindingClass.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater)
                ?: throw NullPointerException(nullMessage)
        )
        // Any later setContentView on this activity would take these views off screen, while the
        // returned binding would still refer to them.
        activity.setContentView(binding.root)
        return binding
    }
}
