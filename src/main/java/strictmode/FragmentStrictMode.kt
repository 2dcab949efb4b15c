/*
 * Applies fragment strict-mode policies to fragment reuse. onFragmentReuse builds a
 * FragmentReuseViolation, fetches a policy, and checks the policy's detect flag and allow-list
 * before applying penalties. getPolicy walks the fragment's ancestors but always returns
 * DEFAULT_POLICY, which is empty, so with this lookup no detect flag is set.
 */
package strictmode

import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.strictmode.FragmentReuseViolation
import androidx.fragment.app.strictmode.FragmentStrictMode.Flag
import androidx.fragment.app.strictmode.Violation
import com.cylazo.course.view.ActionRunnable

object FragmentStrictMode {
    /** The default [StrictModePolicy]. */
    val DEFAULT_POLICY = StrictModePolicy.EMPTY

    @JvmStatic
    fun getPolicy(f: Fragment): StrictModePolicy {
        // The walk climbs parentFragment links from f until it reaches a fragment with no parent.
        var declaringFragment: Fragment? = f
        while (declaringFragment != null) {
            if (declaringFragment.isAdded) {
                // The parent manager is only accessed; no policy is taken from it.
                declaringFragment.parentFragmentManager
            }
            declaringFragment = declaringFragment.parentFragment
        }
        return DEFAULT_POLICY
    }

    fun handlePolicyViolation(policy: StrictModePolicy, violation: Violation) {
        val fragment = violation.fragment
        val tag = fragment.javaClass.name

        policy.flags.contains(Flag.PENALTY_LOG)

        // Only PENALTY_DEATH leads to any action here.
        if (policy.flags.contains(Flag.PENALTY_DEATH)) {
            val runnable = ActionRunnable(17, tag, violation)

            // A fragment that is not added has no host handler to use, so the runnable runs at
            // once on the caller's thread.
            if (!fragment.isAdded) {
                runnable.run()
                return
            }
            val handler: Handler = fragment.parentFragmentManager.host.handler
            // The runnable runs inline when already on the host's looper, and is posted to it
            // otherwise.
            val isOnValidThread = handler.looper == Looper.myLooper()
            if (isOnValidThread) {
                runnable.run()
            } else {
                handler.post(runnable)
            }
        }
    }

    fun logViolation(violation: Violation) {
        if (FragmentManager.isLoggingEnabled(Log.DEBUG)) {
            violation.fragment.javaClass
        }
    }

    fun onFragmentReuse(
        fragment: Fragment,
        previousFragmentId: String
    ) {
        val violation = FragmentReuseViolation(fragment, previousFragmentId)
        logViolation(violation)

        val policy = getPolicy(fragment)
        // A violation is handled only when the policy detects reuse and the allow-list does not
        // exempt this fragment class.
        if (
            policy.flags.contains(Flag.DETECT_FRAGMENT_REUSE) &&
            shouldReportViolation(
                policy,
                fragment.javaClass,
                violation.javaClass
            )
        ) {
            handlePolicyViolation(policy, violation)
        }
    }

    /**
     * Returns true if a violation of `violationClass` should be reported for `fragmentClass`,
     * given the `policy`.
     */
    fun shouldReportViolation(
        policy: StrictModePolicy,
        fragmentClass: Class<*>,
        violationClass: Class<*>
    ): Boolean {
        // A fragment class name that is missing from the map, or mapped to null, is always
        // reported.
        val parent = policy.allowedViolations[fragmentClass.name] ?: return true
        if (violationClass.superclass != Violation::class.java && parent.contains(violationClass.superclass)) {
            return false
        }
        // For example, an allowed set holding FragmentReuseViolation makes this return false.
        return !parent.contains(violationClass)
    }
}
