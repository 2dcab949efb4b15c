/*
 * Drives LessonHelper's routing of study-next steps from a minimal running activity under
 * Robolectric. Each test checks which screen is started and with what lid. Before each test, a uid
 * and an access token are committed to the app's shared preferences.
 */
package app.config

import android.os.Bundle
import com.cylazo.ailesson.AiLessonStartActivity
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.course.StartActivity
import com.cylazo.course.UnitActivity
import com.cylazo.model.StudyNext
import com.cylazo.model.StudyNextData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LessonHelperTest {

    /**
     * The smallest concrete subclass of the base activity; initView does nothing because the tests
     * need only a started host to launch from.
     */
    class HostActivity : CylaZoBaseActivity() {
        override fun initView(savedInstanceState: Bundle?) {}
    }

    /**
     * The lid defaults to "12", so a test passes lid only for the empty case.
     */
    private fun next(action: String, type: String? = null, lid: String? = "12") =
        StudyNext(action = action, data = StudyNextData(lid = lid, type = type))

    private fun host() = Robolectric.buildActivity(HostActivity::class.java).setup().get()

    /**
     * nextStartedActivity hands back the oldest recorded start and removes it, so a second call
     * sees the next start.
     */
    private fun opened(host: HostActivity) = shadowOf(host).nextStartedActivity

    @Before
    fun loggedIn() {
        RuntimeEnvironment.getApplication().getSharedPreferences("CylaZo", 0).edit()
            .putString("uid", "7").putString("access_token", "t").commit()
    }

    @Test
    fun aPendingLessonViewOpensTheUnitOfThatLessonOnce() {
        val host = host()
        // studyNext belongs to the LessonHelper object, so every test in this class shares it;
        // this test expects continueStudyNext to clear it.
        LessonHelper.studyNext = next("lesson_view")

        LessonHelper.continueStudyNext(host)

        val intent = opened(host)
        assertEquals(UnitActivity::class.java.name, intent.component?.className)
        assertEquals("12", intent.getStringExtra("lid"))
        assertTrue(host.isFinishing)
        assertNull(LessonHelper.studyNext)
    }

    @Test
    fun anAiLessonOpensItsOwnStartPageOnlyWithALid() {
        val host = host()

        LessonHelper.handleStudyNext(host, next("start", type = "ai"), null)
        assertEquals(AiLessonStartActivity::class.java.name, opened(host).component?.className)

        // The same ai step with an empty lid goes to the regular start page and passes no lid.
        LessonHelper.handleStudyNext(host, next("start", type = "ai", lid = ""), null)
        val regular = opened(host)
        assertEquals(StartActivity::class.java.name, regular.component?.className)
        assertNull(regular.getStringExtra("lid"))
    }
}
