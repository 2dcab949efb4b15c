/*
 * Inflates the view binding for one of thirty screens, chosen by an integer code, and makes its
 * root the activity's content view. An instance is built with the activity and the code, and
 * calling it as a no-argument function runs invoke. invoke picks a branch, casts the activity to
 * the class that code expects, and hands the matching binding class to binding. binding calls that
 * class's static inflate(LayoutInflater) through reflection, casts the result and installs its
 * root. Each call inflates a fresh binding and replaces the current content view, so repeated
 * calls do not reuse earlier views.
 */
package com.cylazo.course.pinyin

import android.app.Activity
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.discover.DiscoverAILessonStartActivity
import com.cylazo.discover.DiscoverAILessonUnitActivity
import com.cylazo.discover.DiscoverLessonActivity
import com.cylazo.discover.DiscoverLessonDetailActivity
import com.cylazo.discover.DiscoverLessonUnitActivity
import com.cylazo.discover.DiscoverResultActivity
import com.cylazo.discover.DiscoverStudyActivity
import com.cylazo.discover2.Discover2CompleteActivity
import com.cylazo.discover2.Discover2LessonDetailActivity
import com.cylazo.discover2.Discover2LessonListActivity
import com.cylazo.ecnu.ECNUCourseActivity
import com.cylazo.ecnu.ECNUMainActivity
import com.cylazo.ecnu.ECNUStartActivity
import com.cylazo.ecnu.ECNUUnitActivity
import com.cylazo.encourage.EncourageActivity
import com.cylazo.encourage.EncourageMiddleActivity
import com.cylazo.follow.FollowActivity
import com.cylazo.me.AccountCheckActivity
import com.cylazo.me.ActionPlanActivity
import com.cylazo.me.BlackListActivity
import com.cylazo.me.CertificatesActivity
import com.cylazo.me.CheckInHistoryActivity
import com.cylazo.me.ChineseTargetActivity
import com.cylazo.me.CollectListActivity
import com.cylazo.me.CollectMainActivity
import app.binding2.AccountCheckBinding as ActivityAccountCheckBinding
import app.binding2.ActivityActionPlanBinding
import app.binding2.CertificatesBinding as ActivityCertificatesBinding
import app.binding2.CheckInHistoryBinding as ActivityCheckInHistoryBinding
import app.binding2.ChineseTargetBinding as ActivityChineseTargetBinding
import app.binding2.CollectListBinding as ActivityCollectListBinding
import app.binding2.CollectMainBinding as ActivityCollectMainBinding
import app.binding2.ActivityCourseBinding
import app.binding2.ActivityDiscover2CompleteBinding
import app.binding2.LessonDetailBinding as ActivityDiscover2LessonDetailBinding
import app.binding2.LessonListBinding as ActivityDiscover2LessonListBinding
import app.binding2.ActivityDiscoverAiLessonStartBinding
import app.binding2.ActivityDiscoverAiLessonUnitBinding
import app.binding2.DiscoverLessonBinding2 as ActivityDiscoverLessonBinding
import app.binding2.DiscoverLessonDetailBinding as ActivityDiscoverLessonDetailBinding
import app.binding2.ActivityDiscoverLessonUnitBinding
import app.binding2.DiscoverResultBinding as ActivityDiscoverResultBinding
import app.binding2.DiscoverStudyBinding as ActivityDiscoverStudyBinding
import app.binding2.EcnuMainBinding as ActivityEcnuMainBinding
import app.binding2.EcnuStartBinding as ActivityEcnuStartBinding
import app.binding2.EcnuUnitBinding as ActivityEcnuUnitBinding
import app.binding2.ActivityEncourageBinding
import app.binding2.EncourageMiddleBinding as ActivityEncourageMiddleBinding
import app.binding2.FollowBinding as ActivityFollowBinding
import app.binding2.ListBinding as ActivityListBinding
import app.binding2.ActivityMainPinyinBinding
import app.binding2.PinyinActivityBinding as ActivityPinyinBinding
import app.binding2.PinyinResultBinding as ActivityPinyinResultBinding
import app.binding2.PinyinTableBinding as ActivityPinyinTableBinding
import app.binding2.PinyinTestReadyBinding as ActivityPinyinTestReadyBinding

/**
 * Inflates the view binding of the activity selected by [type] and sets it as the content view.
 */
class ActivityBindingInflater(@JvmField val activity: CylaZoBaseActivity, @JvmField val type: Int) : () -> ViewBinding {

    /**
     * The result is typed only as ViewBinding, so a caller needing a concrete binding must cast it
     * to the class used by the branch its type code selects.
     */
    override fun invoke(): ViewBinding {
        // Codes 0 to 28 have explicit branches, and every other value, including negatives and 29
        // or above, falls to else and is handled as CollectMainActivity. For example, type 40 with
        // a PinyinActivity fails the cast in else with ClassCastException before anything is
        // inflated.
        return when (type) {
            // The cast's result is passed on only as an Activity, so the cast serves purely as a
            // check that the code matches the activity. The string argument appears only in the
            // exception message when inflate returns null.
            0 -> binding(activity as MainPinyinActivity, ActivityMainPinyinBinding::class.java, "com.cylazo.databinding.ActivityMainPinyinBinding")
            1 -> binding(activity as PinyinActivity, ActivityPinyinBinding::class.java, "com.cylazo.databinding.ActivityPinyinBinding")
            2 -> binding(activity as PinyinResultActivity, ActivityPinyinResultBinding::class.java, "com.cylazo.databinding.ActivityPinyinResultBinding")
            3 -> binding(activity as PinyinTableActivity, ActivityPinyinTableBinding::class.java, "com.cylazo.databinding.ActivityPinyinTableBinding")
            4 -> binding(activity as PinyinTestReadyActivity, ActivityPinyinTestReadyBinding::class.java, "com.cylazo.databinding.ActivityPinyinTestReadyBinding")
            5 -> binding(activity as DiscoverAILessonStartActivity, ActivityDiscoverAiLessonStartBinding::class.java, "com.cylazo.databinding.ActivityDiscoverAiLessonStartBinding")
            6 -> binding(activity as DiscoverAILessonUnitActivity, ActivityDiscoverAiLessonUnitBinding::class.java, "com.cylazo.databinding.ActivityDiscoverAiLessonUnitBinding")
            7 -> binding(activity as DiscoverLessonActivity, ActivityDiscoverLessonBinding::class.java, "com.cylazo.databinding.ActivityDiscoverLessonBinding")
            8 -> binding(activity as DiscoverLessonDetailActivity, ActivityDiscoverLessonDetailBinding::class.java, "com.cylazo.databinding.ActivityDiscoverLessonDetailBinding")
            9 -> binding(activity as DiscoverLessonUnitActivity, ActivityDiscoverLessonUnitBinding::class.java, "com.cylazo.databinding.ActivityDiscoverLessonUnitBinding")
            10 -> binding(activity as DiscoverResultActivity, ActivityDiscoverResultBinding::class.java, "com.cylazo.databinding.ActivityDiscoverResultBinding")
            11 -> binding(activity as DiscoverStudyActivity, ActivityDiscoverStudyBinding::class.java, "com.cylazo.databinding.ActivityDiscoverStudyBinding")
            12 -> binding(activity as Discover2CompleteActivity, ActivityDiscover2CompleteBinding::class.java, "com.cylazo.databinding.ActivityDiscover2CompleteBinding")
            13 -> binding(activity as Discover2LessonDetailActivity, ActivityDiscover2LessonDetailBinding::class.java, "com.cylazo.databinding.ActivityDiscover2LessonDetailBinding")
            14 -> binding(activity as Discover2LessonListActivity, ActivityDiscover2LessonListBinding::class.java, "com.cylazo.databinding.ActivityDiscover2LessonListBinding")
            // ECNUCourseActivity is paired with ActivityCourseBinding, which carries no Ecnu
            // prefix, unlike the neighbouring ECNU branches. This line is the only place that
            // pairing is set.
            15 -> binding(activity as ECNUCourseActivity, ActivityCourseBinding::class.java, "com.cylazo.databinding.ActivityCourseBinding")
            16 -> binding(activity as ECNUMainActivity, ActivityEcnuMainBinding::class.java, "com.cylazo.databinding.ActivityEcnuMainBinding")
            17 -> binding(activity as ECNUStartActivity, ActivityEcnuStartBinding::class.java, "com.cylazo.databinding.ActivityEcnuStartBinding")
            18 -> binding(activity as ECNUUnitActivity, ActivityEcnuUnitBinding::class.java, "com.cylazo.databinding.ActivityEcnuUnitBinding")
            19 -> binding(activity as EncourageActivity, ActivityEncourageBinding::class.java, "com.cylazo.databinding.ActivityEncourageBinding")
            20 -> binding(activity as EncourageMiddleActivity, ActivityEncourageMiddleBinding::class.java, "com.cylazo.databinding.ActivityEncourageMiddleBinding")
            21 -> binding(activity as FollowActivity, ActivityFollowBinding::class.java, "com.cylazo.databinding.ActivityFollowBinding")
            22 -> binding(activity as AccountCheckActivity, ActivityAccountCheckBinding::class.java, "com.cylazo.databinding.ActivityAccountCheckBinding")
            23 -> binding(activity as ActionPlanActivity, ActivityActionPlanBinding::class.java, "com.cylazo.databinding.ActivityActionPlanBinding")
            // BlackListActivity uses ActivityListBinding, an alias of ListBinding, so changing
            // this screen's layout class means editing this line and its import alias.
            24 -> binding(activity as BlackListActivity, ActivityListBinding::class.java, "com.cylazo.databinding.ActivityListBinding")
            25 -> binding(activity as CertificatesActivity, ActivityCertificatesBinding::class.java, "com.cylazo.databinding.ActivityCertificatesBinding")
            26 -> binding(activity as CheckInHistoryActivity, ActivityCheckInHistoryBinding::class.java, "com.cylazo.databinding.ActivityCheckInHistoryBinding")
            27 -> binding(activity as ChineseTargetActivity, ActivityChineseTargetBinding::class.java, "com.cylazo.databinding.ActivityChineseTargetBinding")
            // Code 28 is the last explicit branch, and CollectMainActivity is reachable only
            // through else. Adding a screen therefore needs a new numbered branch placed before
            // else, or it will be routed to CollectMainActivity.
            28 -> binding(activity as CollectListActivity, ActivityCollectListBinding::class.java, "com.cylazo.databinding.ActivityCollectListBinding")
            else -> binding(activity as CollectMainActivity, ActivityCollectMainBinding::class.java, "com.cylazo.databinding.ActivityCollectMainBinding")
        }
    }

    /**
     * The type parameter V ties the return type to bindingClass, so this helper returns the
     * concrete binding type. getMethod throws NoSuchMethodException if the class has no public
     * inflate taking just a LayoutInflater. Invoking with a null receiver relies on that method
     * being static. An exception thrown inside inflate reaches the caller wrapped in
     * InvocationTargetException.
     */
    private fun <V : ViewBinding> binding(activity: Activity, bindingClass: Class<V>, bindingName: String): V {
        // Calls the generated static inflate(LayoutInflater) of the binding class
        val inflated = bindingClass.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, activity.layoutInflater)
            ?: throw NullPointerException("null cannot be cast to non-null type $bindingName")
        // The null check above guarantees a non-null value here. Class.cast still throws
        // ClassCastException if inflate returned an object that is not a V.
        val binding = bindingClass.cast(inflated)
        // Inflation has already finished at this point, so the root is attached as a complete view
        // tree, replacing whatever content view the activity had.
        activity.setContentView(binding.root)
        // The returned binding is the same object whose root is now on screen, so views reached
        // through it are the displayed ones.
        return binding
    }

}
