/*
 * Function object that casts its argument to a Class and starts that activity from the held
 * activity, passing the held extras bundle; mode only chooses a branch of the when.
 */
package com.cylazo.discover2.fragment

import android.os.Bundle
import com.cylazo.base.CylaZoBaseActivity
import ui.openActivity as startActivity
import com.cylazo.ext.startActivityWithExtra as startActivity
import com.cylazo.ext.startActivityWithBundle as startActivity

class Discover2ActivityLauncher(
    val activity: CylaZoBaseActivity,
    val extras: Bundle,
    val mode: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // The argument must be a Class; any other value, including null, makes the cast throw
        // before anything starts.
        val cls = p1 as Class<*>
        when (mode) {
            0 -> activity.startActivity(cls, extras)
            else -> activity.startActivity(cls, extras)
        }
    }
}
