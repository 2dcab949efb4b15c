/*
 * Checks two navigation choices of the guide without walking the whole flow. Before each test it
 * starts Backend, logs in through ApiClient with signed params, and stores uid and access_token in
 * AppSettings so the screens can make signed-in calls. One test sets the "ab_test" preference and
 * fires the start page's skip listener directly. The other sets a user on the result page and
 * calls navigateNext. Both read the class of the intent Robolectric recorded.
 */
package com.cylazo.guide

import android.content.Context
import android.os.Bundle
import backend.Backend
import com.cylazo.api.ApiClient
import com.cylazo.course.LessonGuideActivity
import com.cylazo.model.User
import com.cylazo.util.AppSettings
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Where the guide goes next: the skip confirmation on the test's start page, and the result page's "continue". */
@RunWith(RobolectricTestRunner::class)
class GuideNextScreenTest {

    @Before
    fun logIn() {
        Backend.start()
        // The params are signed only after the account and password have been put in.
        val params = ApiClient.buildBaseParams(true)
        params["account"] = "learner@example.com"
        params["password"] = "learn123"
        ApiClient.signParams(params)
        // toBlocking().first() waits for the login reply on the test thread. !! fails the setup if
        // the reply has no body.
        val user = ApiClient.getApiInterface().loginUser(params).toBlocking().first().body()!!
        AppSettings.putStringPref("uid", user.uid)
        // A null token is stored as "".
        AppSettings.putStringPref("access_token", user.access_token ?: "")
    }

    private fun abTest(value: String) = RuntimeEnvironment.getApplication()
        .getSharedPreferences("CylaZo", Context.MODE_PRIVATE).edit().putString("ab_test", value).commit()

    private fun skipFromStart(): String? {
        // A fresh activity is built on each call, so each call sees the ab_test value written just
        // before it.
        val activity = Robolectric.buildActivity(GuideStartActivity::class.java).setup().get()
        GuideDialogListener(activity, 1).onSelected(null, 0)
        // Returns the class name of the next started activity, or null if nothing was started.
        return shadowOf(activity).nextStartedActivity?.component?.className
    }

    @Test
    fun skippingTheTestOpensTheLessonGuideOnlyForGroupA() {
        abTest("A")
        assertEquals(LessonGuideActivity::class.java.name, skipFromStart())
        abTest("B")
        assertEquals(GuideLevelActivity::class.java.name, skipFromStart())
    }

    @Test
    fun aTargetBelowTheTestedLevelAsksForANewTarget() {
        val activity = Robolectric.buildActivity(GuideLevelTestResultActivity::class.java, android.content.Intent().putExtras(Bundle())).setup().get()
        // A target of "2" below a tested "4" is the case under test.
        activity.user = User(target_level = "2", test_level = "4")
        activity.navigateNext()
        assertEquals(GuideLevelActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
    }
}
