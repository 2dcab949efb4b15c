package stack

import android.app.Activity
import java.util.Stack

/**
 * The open activities, oldest first: BaseActivity pushes each one in onCreate and removes it in
 * onDestroy.
 */
object ActivityStack {
    @JvmField
    var activityStack: Stack<Activity>? = null

    @JvmStatic
    fun getInstance(): ActivityStack = this

    /** The activity on top, or null when none is open. */
    @JvmStatic
    fun currentActivity(): Activity? = activityStack?.lastOrNull()

    /** The open activity of that class, or null. */
    @JvmStatic
    fun findActivity(cls: Class<*>): Activity? = activityStack?.firstOrNull { it.javaClass == cls }

    /** Finishes every open activity of that class. */
    @JvmStatic
    fun finishActivity(cls: Class<*>) {
        activityStack?.filter { it.javaClass == cls }?.forEach {
            activityStack?.remove(it)
            it.finish()
        }
    }

    @JvmStatic
    fun finishAll() {
        activityStack?.toList()?.forEach { it.finish() }
        activityStack?.clear()
    }
}
