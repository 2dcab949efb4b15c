/*
 * Builds an activity's screen from its view binding and returns that binding. Each instance pairs
 * a host object b with a selector a. invoke switches on a and casts b to the activity class for
 * that case. It then calls the binding class's static inflate(LayoutInflater) by reflection, using
 * the host's own inflater, installs the binding's root view as the host's content, and returns the
 * binding typed as Any. Nothing is cached between calls, and the caller must pair each selector
 * with the matching activity type, or the first cast fails.
 */
package androidx.compose.runtime

import android.view.LayoutInflater
import app.binding2.AiCustomCreateBinding as ActivityAiCustomCreateBinding
import app.binding2.AiEssayDetailBinding as ActivityAiEssayDetailBinding
import app.binding2.AiEssayInputBinding as ActivityAiEssayInputBinding
import app.binding2.AiHistoryBinding as ActivityAiHistoryBinding
import app.binding2.ActivityAiImageRecognitionBinding
import app.binding2.AiImageRecognitionDetailBinding as ActivityAiImageRecognitionDetailBinding
import app.binding2.AiQaBinding as ActivityAiQaBinding
import app.binding2.AiQaReportBinding as ActivityAiQaReportBinding
import app.binding2.ActivityAiQaStartBinding
import app.binding2.ActivityAiTransBinding
import app.binding2.ActivityAiTransDetailBinding
import app.binding2.AiLessonActivityBinding as ActivityAiLessonBinding
import app.binding2.ActivityAiLessonListBinding
import app.binding2.AiLessonReportBinding as ActivityAiLessonReportBinding
import app.binding2.ActivityAiLessonStartBinding
import app.binding2.ImageViewBinding as ActivityImageviewBinding
import app.binding2.ActivityWebBinding
import app.binding2.ActivityWebAlphaBinding
import app.binding2.CharacterBookBinding as ActivityCharacterBookBinding
import app.binding2.ActivityCharacterCollectBinding
import app.binding2.CharacterCourseBinding as ActivityCharacterCourseBinding
import app.binding2.CharacterIntroBinding as ActivityCharacterIntroBinding
import app.binding2.CharacterIntroDetailBinding as ActivityCharacterIntroDetailBinding
import app.binding2.ActivityCharacterMainBinding
import app.binding2.CharacterResultBinding as ActivityCharacterResultBinding
import app.binding2.CharacterSearchBinding as ActivityCharacterSearchBinding
import app.binding2.CharacterStartBinding as ActivityCharacterStartBinding
import com.cylazo.ai.AiCustomCreateActivity
import com.cylazo.ai.AiEssayDetailActivity
import com.cylazo.ai.AiEssayInputActivity
import com.cylazo.ai.AiHistoryActivity
import com.cylazo.ai.AiImageRecognitionActivity
import com.cylazo.ai.AiImageRecognitionDetailActivity
import com.cylazo.ai.AiQaActivity
import com.cylazo.ai.AiQaDetailActivity
import com.cylazo.ai.AiQaReportActivity
import com.cylazo.ai.AiQaStartActivity
import com.cylazo.ai.AiTransActivity
import com.cylazo.ai.AiTransDetailActivity
import com.cylazo.ailesson.AiLessonActivity
import com.cylazo.ailesson.AiLessonHistoryActivity
import com.cylazo.ailesson.AiLessonReportActivity
import com.cylazo.ailesson.AiLessonStartActivity
import com.cylazo.ailesson.AiLessonTeacherActivity
import com.cylazo.base.ImageViewActivity
import com.cylazo.base.WebActivity
import com.cylazo.base.WebAlphaActivity
import com.cylazo.character.CharacterBookActivity
import com.cylazo.character.CharacterCollectActivity
import com.cylazo.character.CharacterCourseActivity
import com.cylazo.character.CharacterIntroActivity
import com.cylazo.character.CharacterIntroDetailActivity
import com.cylazo.character.CharacterMainActivity
import com.cylazo.character.CharacterResultActivity
import com.cylazo.character.CharacterSearchActivity
import com.cylazo.character.CharacterStartActivity

// Case 0 groups the key infos into a multi-value map; every other case inflates
// the view binding of the given activity and sets it as its content view.
class s1_2(@JvmField val b: Any, @JvmField val a: Int) : () -> Any {
    /**
     * Each call inflates again and calls setContentView again. Calling it twice on one host builds
     * a second view tree that replaces the first on screen, while the earlier binding still refers
     * to the detached views. The return value is the concrete binding object, so callers cast it
     * back to the binding class of the case they chose.
     */
    override fun invoke(): Any {
        // Selectors 1 to 28 have their own branches. Every other value, including 0 and negatives,
        // reaches else and expects a CharacterStartActivity. For example, a = 14 with an
        // AiLessonHistoryActivity host returns an ActivityAiLessonListBinding, while a = 0 with
        // the same host throws at the cast in else.
        return when (a) {
            1 -> {
                // This is an unchecked narrowing. If b is any other class, a ClassCastException is
                // thrown here, before anything is inflated, so the host's existing content is left
                // as it was.
                val host: AiCustomCreateActivity = b as AiCustomCreateActivity
                // getMethod finds only a public method named inflate that takes exactly one
                // LayoutInflater, and throws NoSuchMethodException if there is none. The receiver
                // passed to invoke is null because inflate is static. Any exception raised inside
                // inflate arrives wrapped in an InvocationTargetException. The host's
                // layoutInflater ties the new views to the activity's context and theme. A null
                // return becomes a NullPointerException through the elvis branch instead of
                // reaching the cast.
                val result = ActivityAiCustomCreateBinding::class.java
                        .getMethod("inflate", LayoutInflater::class.java)
                        .invoke(null, host.layoutInflater) ?: throw NullPointerException("null cannot be cast to non-null type com.cylazo.databinding.ActivityAiCustomCreateBinding")
                // Reflection returns a plain Object, so the result is narrowed to the concrete
                // binding class to reach root. The class given to getMethod and the cast target
                // are the same, so the cast matches what inflate produced.
                val binding = result as ActivityAiCustomCreateBinding
                // This step must follow inflation, and it replaces whatever content the activity
                // showed before. Without it the views would exist in memory but would never be
                // attached to the window.
                host.setContentView(binding.root)
                // The binding is the value of this branch and therefore of invoke, which gives the
                // caller typed access to the inflated views.
                binding
            }
            2 -> {
                // Cases 2 through 28 and else repeat the steps of case 1. Only the host class, the
                // binding class and the exception text differ, so a change to the inflation or
                // content step has to be made in every branch.
                val host: AiEssayDetailActivity = b as AiEssayDetailActivity
                val result = ActivityAiEssayDetailBinding::class.java
                        .getMethod("inflate", LayoutInflater::class.java)
                        .invoke(null, host.layoutInflater) ?: throw NullPointerException("null cannot be cast to non-null type com.cylazo.databinding.ActivityAiEssayDetailBinding")
                val binding = result as ActivityAiEssayDetailBinding
                host.setContentView(binding.root)
                binding
            }
            3 -> {
                // Case 3 takes the input screen's binding, which is separate from the detail
                // binding in case 2. The two hosts share no layout even though they sit in the
                // same package.
                val host: AiEssayInputActivity = b as AiEssayInputActivity
                val result = ActivityAiEssayInputBinding::class.java
                        .getMethod("inflate", LayoutInflater::class.java)
                        .invoke(null, host.layoutInflater) ?: throw NullPointerException("null cannot be cast to non-null type com.cylazo.databinding.ActivityAiEssayInputBinding")
                val binding = result as ActivityAiEssayInputBinding
                host.setContentView(binding.root)
                binding
            }
            4 -> {
                val host: AiHistoryActivity = b as AiHistoryActivity
                val result = ActivityAiHistoryBinding::class.java
                        .getMethod("inflate", LayoutInflater::class.java)
                        .invoke(null, host.layoutInflater) ?: throw NullPointerException("null cannot be cast to non-null type com.cylazo.databinding.ActivityAiHistoryBinding")
                val binding = result as ActivityAiHistoryBinding
                host.setContentView(binding.root)
                binding
            }
            5 -> {
                // As in every branch, the host cast comes first, so a wrong host type fails before
                // reflection is attempted.
                val host: AiImageRecognitionActivity = b as AiImageRecognitionActivity
                // This binding class is imported under its own name, while case 6 reaches its
                // binding through an alias. Either way, the class named here is the one whose
                // inflate is looked up and whose type the result is cast to.
                val result = ActivityAiImageRecognitionBinding::class.java
                        .getMethod("inflate", LayoutInflater::class.java)
                        .invoke(null, host.layoutInflater) ?: throw NullPointerException("null cannot be cast to non-null type com.cylazo.databinding.ActivityAiImageRecognitionBinding")
                val binding = result as ActivityAiImageRecognitionBinding
                host.setContentView(binding.root)
                binding
            }
            6 -> {
                val host: AiImageRecognitionDetailActivity = b as AiImageRecognitionDetailActivity
                val result = ActivityAiImageRecognitionDetailBinding::class.java
                        .getMethod("inflate", LayoutInflater::class.java)
                        .invoke(null, host.layoutInflater) ?: throw NullPointerException("null cannot be cast to non-null type com.cylazo.databinding.ActivityAiImageRecognitionDetailBinding")
                val binding = result as ActivityAiImageRecognitionDetailBinding
                host.setContentView(binding.root)
                binding
            }
            7 -> {
                val host: AiQaActivity = b as AiQaActivity
                val result = ActivityAiQaBinding::class.java
                        .getMethod("inflate", LayoutInflater::class.java)
                        .invoke(null, host.layoutInflater) ?: throw NullPointerException("null cannot be cast to non-null type com.cylazo.databinding.ActivityAiQaBinding")
                val binding = result as ActivityAiQaBinding
                host.setContentView(binding.root)
                binding
            }
            8 -> {
                // Case 8 casts to a different activity from case 7 but inflates the same
                // ActivityAiQaBinding. Both screens therefore show one layout, and callers of
                // either case get that binding type back.
                val host: AiQaDetailActivity = b as AiQaDetailActivity
                val result = ActivityAiQaBinding::class.java
                        .getMethod("inflate", LayoutInflater::class.java)
                        .invoke(null, host.layoutInflater) ?: throw NullPointerException("null cannot be cast to non-null type com.cylazo.databinding.ActivityAiQaBinding")
                val binding = result as ActivityAiQaBinding
                host.setContentView(binding.root)
                binding
            }
            9 -> {
                // Case 9 has its own report binding. It is not shared with case 7 or 8, although
                // all three hosts come from the same package.
                val host: AiQaReportActivity = b as AiQaReportActivity
                val result = ActivityAiQaReportBinding::class.java
                        .getMethod("inflate", LayoutInflater::class.java)
                        .invoke(null, host.layoutInflater) ?: throw NullPointerException("null cannot be cast to non-null type com.cylazo.databinding.ActivityAiQaReportBinding")
                val binding = result as ActivityAiQaReportBinding
                host.setContentView(binding.root)
                binding
            }
            10 -> {
                // Case 10 uses a binding imported without an alias. It follows the same cast,
                // reflective inflate, null check, cast and setContentView order as case 1.
                val host: AiQaStartActivity = b as AiQaStartActivity
                val result = ActivityAiQaStartBinding::class.java
                        .getMethod("inflate", LayoutInflater::class.java)
                        .invoke(null, host.layoutInflater) ?: throw NullPointerException("null cannot be cast to non-null type com.cylazo.databinding.ActivityAiQaStartBinding")
                val binding = result as ActivityAiQaStartBinding
                host.setContentView(binding.root)
                binding
            }
            11 -> {
                // Cases 11 and 12 differ only in host and binding class. Passing an
                // AiTransDetailActivity with a = 11 throws a ClassCastException at this line.
                val host: AiTransActivity = b as AiTransActivity
                val result = ActivityAiTransBinding::class.java
                        .getMethod("inflate", LayoutInflater::class.java)
                        .invoke(null, host.layoutInflater) ?: throw NullPointerException("null cannot be cast to non-null type com.cylazo.databinding.ActivityAiTransBinding")
                val binding = result as ActivityAiTransBinding
                host.setContentView(binding.root)
                binding
            }
            12 -> {
                val host: AiTransDetailActivity = b as AiTransDetailActivity
                val result = ActivityAiTransDetailBinding::class.java
                        .getMethod("inflate", LayoutInflater::class.java)
                        .invoke(null, host.layoutInflater) ?: throw NullPointerException("null cannot be cast to non-null type com.cylazo.databinding.ActivityAiTransDetailBinding")
                val binding = result as ActivityAiTransDetailBinding
                host.setContentView(binding.root)
                binding
            }
            13 -> {
                // Case 13 uses a binding reached through an alias. As elsewhere, a null from
                // inflate is reported as a NullPointerException, not as a cast failure.
                val host: AiLessonActivity = b as AiLessonActivity
                val result = ActivityAiLessonBinding::class.java
                        .getMethod("inflate", LayoutInflater::class.java)
                        .invoke(null, host.layoutInflater) ?: throw NullPointerException("null cannot be cast to non-null type com.cylazo.databinding.ActivityAiLessonBinding")
                val binding = result as ActivityAiLessonBinding
                host.setContentView(binding.root)
                binding
            }
            14 -> {
                // Case 14 inflates ActivityAiLessonListBinding. Case 17 inflates the same binding
                // for a different host, so any change to that layout affects both screens.
                val host: AiLessonHistoryActivity = b as AiLessonHistoryActivity
                val result = ActivityAiLessonListBinding::class.java
                        .getMethod("inflate", LayoutInflater::class.java)
                        .invoke(null, host.layoutInflater) ?: throw NullPointerException("null cannot be cast to non-null type com.cylazo.databinding.ActivityAiLessonListBinding")
                val binding = result as ActivityAiLessonListBinding
                host.setContentView(binding.root)
                binding
            }
            15 -> {
                // Case 15 repeats the report pattern of case 9 for a different host and binding
                // pair. Mixing up 9 and 15 fails at the host cast.
                val host: AiLessonReportActivity = b as AiLessonReportActivity
                val result = ActivityAiLessonReportBinding::class.java
                        .getMethod("inflate", LayoutInflater::class.java)
                        .invoke(null, host.layoutInflater) ?: throw NullPointerException("null cannot be cast to non-null type com.cylazo.databinding.ActivityAiLessonReportBinding")
                val binding = result as ActivityAiLessonReportBinding
                host.setContentView(binding.root)
                binding
            }
            16 -> {
                // Case 16 is the last lesson branch with its own binding. Its host cast runs
                // before the reflective lookup, so an unrelated host leaves the screen untouched.
                val host: AiLessonStartActivity = b as AiLessonStartActivity
                val result = ActivityAiLessonStartBinding::class.java
                        .getMethod("inflate", LayoutInflater::class.java)
                        .invoke(null, host.layoutInflater) ?: throw NullPointerException("null cannot be cast to non-null type com.cylazo.databinding.ActivityAiLessonStartBinding")
                val binding = result as ActivityAiLessonStartBinding
                host.setContentView(binding.root)
                binding
            }
            17 -> {
                // Case 17 casts to the teacher activity but inflates the list binding used in case
                // 14. A caller casting the result must expect ActivityAiLessonListBinding here.
                val host: AiLessonTeacherActivity = b as AiLessonTeacherActivity
                val result = ActivityAiLessonListBinding::class.java
                        .getMethod("inflate", LayoutInflater::class.java)
                        .invoke(null, host.layoutInflater) ?: throw NullPointerException("null cannot be cast to non-null type com.cylazo.databinding.ActivityAiLessonListBinding")
                val binding = result as ActivityAiLessonListBinding
                host.setContentView(binding.root)
                binding
            }
            18 -> {
                // Cases 18 to 20 cover hosts from a different package from the preceding branches.
                // They follow the same sequence, so each still needs a public static
                // inflate(LayoutInflater) on its binding class.
                val host: ImageViewActivity = b as ImageViewActivity
                val result = ActivityImageviewBinding::class.java
                        .getMethod("inflate", LayoutInflater::class.java)
                        .invoke(null, host.layoutInflater) ?: throw NullPointerException("null cannot be cast to non-null type com.cylazo.databinding.ActivityImageviewBinding")
                val binding = result as ActivityImageviewBinding
                host.setContentView(binding.root)
                binding
            }
            19 -> {
                val host: WebActivity = b as WebActivity
                // Cases 19 and 20 have separate bindings, so the two web hosts are not
                // interchangeable. Passing a WebAlphaActivity with a = 19 throws at the cast
                // above.
                val result = ActivityWebBinding::class.java
                        .getMethod("inflate", LayoutInflater::class.java)
                        .invoke(null, host.layoutInflater) ?: throw NullPointerException("null cannot be cast to non-null type com.cylazo.databinding.ActivityWebBinding")
                val binding = result as ActivityWebBinding
                host.setContentView(binding.root)
                binding
            }
            20 -> {
                val host: WebAlphaActivity = b as WebAlphaActivity
                val result = ActivityWebAlphaBinding::class.java
                        .getMethod("inflate", LayoutInflater::class.java)
                        .invoke(null, host.layoutInflater) ?: throw NullPointerException("null cannot be cast to non-null type com.cylazo.databinding.ActivityWebAlphaBinding")
                val binding = result as ActivityWebAlphaBinding
                host.setContentView(binding.root)
                binding
            }
            21 -> {
                // Cases 21 to 28 and else all serve hosts from one package. Each has its own
                // binding class, and none of them shares a binding with another branch.
                val host: CharacterBookActivity = b as CharacterBookActivity
                val result = ActivityCharacterBookBinding::class.java
                        .getMethod("inflate", LayoutInflater::class.java)
                        .invoke(null, host.layoutInflater) ?: throw NullPointerException("null cannot be cast to non-null type com.cylazo.databinding.ActivityCharacterBookBinding")
                val binding = result as ActivityCharacterBookBinding
                host.setContentView(binding.root)
                binding
            }
            22 -> {
                // Case 22's binding is imported without an alias, like those of cases 26 and 29's
                // else branch neighbours that keep their own names. This has no effect on the
                // reflective lookup.
                val host: CharacterCollectActivity = b as CharacterCollectActivity
                val result = ActivityCharacterCollectBinding::class.java
                        .getMethod("inflate", LayoutInflater::class.java)
                        .invoke(null, host.layoutInflater) ?: throw NullPointerException("null cannot be cast to non-null type com.cylazo.databinding.ActivityCharacterCollectBinding")
                val binding = result as ActivityCharacterCollectBinding
                host.setContentView(binding.root)
                binding
            }
            23 -> {
                val host: CharacterCourseActivity = b as CharacterCourseActivity
                val result = ActivityCharacterCourseBinding::class.java
                        .getMethod("inflate", LayoutInflater::class.java)
                        .invoke(null, host.layoutInflater) ?: throw NullPointerException("null cannot be cast to non-null type com.cylazo.databinding.ActivityCharacterCourseBinding")
                val binding = result as ActivityCharacterCourseBinding
                host.setContentView(binding.root)
                binding
            }
            24 -> {
                val host: CharacterIntroActivity = b as CharacterIntroActivity
                val result = ActivityCharacterIntroBinding::class.java
                        .getMethod("inflate", LayoutInflater::class.java)
                        .invoke(null, host.layoutInflater) ?: throw NullPointerException("null cannot be cast to non-null type com.cylazo.databinding.ActivityCharacterIntroBinding")
                val binding = result as ActivityCharacterIntroBinding
                host.setContentView(binding.root)
                binding
            }
            25 -> {
                val host: CharacterIntroDetailActivity = b as CharacterIntroDetailActivity
                val result = ActivityCharacterIntroDetailBinding::class.java
                        .getMethod("inflate", LayoutInflater::class.java)
                        .invoke(null, host.layoutInflater) ?: throw NullPointerException("null cannot be cast to non-null type com.cylazo.databinding.ActivityCharacterIntroDetailBinding")
                val binding = result as ActivityCharacterIntroDetailBinding
                host.setContentView(binding.root)
                binding
            }
            26 -> {
                // Case 26 inflates the main screen's binding. As in each branch, the binding
                // returned is the same object whose root was just installed, so later view changes
                // made through it show on screen.
                val host: CharacterMainActivity = b as CharacterMainActivity
                val result = ActivityCharacterMainBinding::class.java
                        .getMethod("inflate", LayoutInflater::class.java)
                        .invoke(null, host.layoutInflater) ?: throw NullPointerException("null cannot be cast to non-null type com.cylazo.databinding.ActivityCharacterMainBinding")
                val binding = result as ActivityCharacterMainBinding
                host.setContentView(binding.root)
                binding
            }
            27 -> {
                val host: CharacterResultActivity = b as CharacterResultActivity
                val result = ActivityCharacterResultBinding::class.java
                        .getMethod("inflate", LayoutInflater::class.java)
                        .invoke(null, host.layoutInflater) ?: throw NullPointerException("null cannot be cast to non-null type com.cylazo.databinding.ActivityCharacterResultBinding")
                val binding = result as ActivityCharacterResultBinding
                host.setContentView(binding.root)
                binding
            }
            28 -> {
                // Case 28 is the last explicit selector. Any value above 28 falls through to else
                // rather than failing, so a selector off by one past this case lands on the start
                // screen's branch.
                val host: CharacterSearchActivity = b as CharacterSearchActivity
                val result = ActivityCharacterSearchBinding::class.java
                        .getMethod("inflate", LayoutInflater::class.java)
                        .invoke(null, host.layoutInflater) ?: throw NullPointerException("null cannot be cast to non-null type com.cylazo.databinding.ActivityCharacterSearchBinding")
                val binding = result as ActivityCharacterSearchBinding
                host.setContentView(binding.root)
                binding
            }
            else -> {
                // This branch is reached for every selector not listed above, not only one value.
                // Its cast is the only check that the pairing is right, and a mismatched host
                // throws a ClassCastException here.
                val host: CharacterStartActivity = b as CharacterStartActivity
                // The start screen's binding is looked up and invoked in the same way as in the
                // numbered cases. A missing inflate method or a failure inside it surfaces as a
                // reflection exception from invoke.
                val result = ActivityCharacterStartBinding::class.java
                        .getMethod("inflate", LayoutInflater::class.java)
                        .invoke(null, host.layoutInflater) ?: throw NullPointerException("null cannot be cast to non-null type com.cylazo.databinding.ActivityCharacterStartBinding")
                val binding = result as ActivityCharacterStartBinding
                // Installing the root replaces the start activity's previous content. Running this
                // before setContentView in the activity's own setup would be replaced by that
                // later call.
                host.setContentView(binding.root)
                // The binding is returned as Any, like every branch, so the caller must know from
                // the selector that this is an ActivityCharacterStartBinding before casting it.
                binding
            }
        }
    }
}
