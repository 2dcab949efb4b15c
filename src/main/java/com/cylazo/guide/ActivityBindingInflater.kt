/*
 * Builds and installs the view binding for one of thirteen guide and welcome screens, picked by an
 * integer index. Each call casts the held activity to the screen class tied to that index, finds
 * the generated binding class's static inflate(LayoutInflater) by reflection, calls it with that
 * activity's inflater, sets the binding root as the content view and returns the binding. Nothing
 * is cached, so each invoke inflates a fresh view tree and replaces the current content.
 */
package com.cylazo.guide

import android.view.LayoutInflater
import app.binding2.ActivityGuideCountryBinding
import app.binding2.GuideStartBinding as ActivityGuideStartBinding
import app.binding2.SwitchLanguageBinding2 as ActivitySwitchLanguageBinding
import app.binding2.GuideLevelBinding as ActivityGuideLevelBinding
import app.binding2.GuideStudyRemindBinding as ActivityGuideStudyRemindBinding
import app.binding2.GuideStudyTimeBinding as ActivityGuideStudyTimeBinding
import app.binding2.GuideUserInfoBinding as ActivityGuideUserInfoBinding
import app.binding2.GuideWeekBinding as ActivityGuideWeekBinding
import app.binding2.GuideRemindBinding as ActivityGuideRemindBinding
import app.binding2.LevelTestBinding3 as ActivityGuideLevelTestBinding
import app.binding2.LevelTestResultBinding2 as ActivityGuideLevelTestResultBinding
import app.binding2.ActivityGuideLoadingBinding
import app.binding2.WelcomeBinding as ActivityWelcomeBinding
import com.jalvemex.library.base.BaseActivity
import androidx.viewbinding.ViewBinding

// Inflates the binding of the given activity through its static inflate(LayoutInflater) and sets it as content view
class ActivityBindingInflater(val index: Int,val target:BaseActivity): Function0<ViewBinding?> {
    /**
     * Takes no arguments. Every branch returns a non-null binding or throws, because each cast is
     * to a non-null binding type, even though the declared return type is nullable.
     */
    override fun invoke(): ViewBinding? {
        // Indexes 0 to 11 each select one fixed screen. Any other value, such as 12, 99 or -1,
        // falls through to the welcome screen, so an out-of-range index is not rejected here, but
        // the cast in that branch throws unless the target is a WelcomeActivity.
        return when(index){
            0 -> {
                // The index and the target must agree: passing 0 with an activity that is not a
                // GuideCountryActivity throws ClassCastException before anything is inflated.
                val activity = target as GuideCountryActivity
                // getMethod looks up the public static inflate that takes one LayoutInflater, and
                // invoke gets null as its receiver because the method is static. A missing method
                // throws NoSuchMethodException, and an error inside inflate comes back wrapped in
                // InvocationTargetException. The also block calls setContentView before the
                // binding is returned, so callers get a binding whose root is already the content
                // view.
                return (ActivityGuideCountryBinding::class.java.getMethod("inflate", LayoutInflater::class.java).invoke(null, activity.getLayoutInflater()) as ActivityGuideCountryBinding).also { activity.setContentView(it.getRoot()) }
            }
            1 ->{
                val activity = target as GuideLevelActivity
                return (ActivityGuideLevelBinding::class.java.getMethod("inflate", LayoutInflater::class.java).invoke(null, activity.getLayoutInflater()) as ActivityGuideLevelBinding).also { activity.setContentView(it.getRoot()) }
            }
            2 -> {
                val activity = target as GuideLevelTestActivity
                return (ActivityGuideLevelTestBinding::class.java.getMethod("inflate", LayoutInflater::class.java).invoke(null, activity.getLayoutInflater()) as ActivityGuideLevelTestBinding).also { activity.setContentView(it.getRoot()) }
            }
            3 -> {
                val activity = target as GuideLevelTestResultActivity
                return (ActivityGuideLevelTestResultBinding::class.java.getMethod("inflate", LayoutInflater::class.java).invoke(null, activity.getLayoutInflater()) as ActivityGuideLevelTestResultBinding).also { activity.setContentView(it.getRoot()) }
            }
            4 -> {
                val activity = target as GuideLoadingActivity
                return (ActivityGuideLoadingBinding::class.java.getMethod("inflate", LayoutInflater::class.java).invoke(null, activity.getLayoutInflater()) as ActivityGuideLoadingBinding).also { activity.setContentView(it.getRoot()) }
            }
            5 ->{
                val activity = target as GuideRemindActivity
                return (ActivityGuideRemindBinding::class.java.getMethod("inflate", LayoutInflater::class.java).invoke(null, activity.getLayoutInflater()) as ActivityGuideRemindBinding).also { activity.setContentView(it.getRoot()) }
            }
            6 -> {
                val activity = target as GuideStartActivity
                return (ActivityGuideStartBinding::class.java.getMethod("inflate", LayoutInflater::class.java).invoke(null, activity.getLayoutInflater()) as ActivityGuideStartBinding).also { activity.setContentView(it.getRoot()) }
            }
            7 ->{
                val activity = target as GuideStudyRemindActivity
                return (ActivityGuideStudyRemindBinding::class.java.getMethod("inflate", LayoutInflater::class.java).invoke(null, activity.getLayoutInflater()) as ActivityGuideStudyRemindBinding).also { activity.setContentView(it.getRoot()) }
            }
            8 -> {
                val activity = target as GuideStudyTimeActivity
                return (ActivityGuideStudyTimeBinding::class.java.getMethod("inflate", LayoutInflater::class.java).invoke(null, activity.getLayoutInflater()) as ActivityGuideStudyTimeBinding).also { activity.setContentView(it.getRoot()) }
            }
            9 -> {
                val activity = target as GuideUserInfoActivity
                return (ActivityGuideUserInfoBinding::class.java.getMethod("inflate", LayoutInflater::class.java).invoke(null, activity.getLayoutInflater()) as ActivityGuideUserInfoBinding).also { activity.setContentView(it.getRoot()) }
            }
            10 ->{
                val activity = target as GuideWeekActivity
                return  (ActivityGuideWeekBinding::class.java.getMethod("inflate", LayoutInflater::class.java).invoke(null, activity.getLayoutInflater()) as ActivityGuideWeekBinding).also { activity.setContentView(it.getRoot()) }
            }
            11 -> {
                val activity = target as SwitchLanguageActivity
                return (ActivitySwitchLanguageBinding::class.java.getMethod("inflate", LayoutInflater::class.java).invoke(null, activity.getLayoutInflater()) as ActivitySwitchLanguageBinding).also { activity.setContentView(it.getRoot()) }
            }
            else ->{
                // Every index not named above lands here, so this branch is also where a wrong
                // index from the caller ends up.
                val activity = target as WelcomeActivity
                return  (ActivityWelcomeBinding::class.java.getMethod("inflate", LayoutInflater::class.java).invoke(null, activity.getLayoutInflater()) as ActivityWelcomeBinding).also { activity.setContentView(it.getRoot()) }
            }
        }
    }
}
