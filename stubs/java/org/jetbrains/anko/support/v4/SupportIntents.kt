/*
 * Stands in for Anko's support library helpers (org.jetbrains.anko.support.v4, not served by
 * Maven): starting an activity from a fragment with its extras given as pairs.
 */
package org.jetbrains.anko.support.v4

import androidx.fragment.app.Fragment
import org.jetbrains.anko.createIntent

inline fun <reified T : android.app.Activity> Fragment.startActivity(vararg params: Pair<String, Any?>) {
    startActivity(createIntent(requireActivity(), T::class.java, params))
}
