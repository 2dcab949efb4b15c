package stack

import android.app.Activity
import java.util.Stack

/**
 * The open activities, oldest first: BaseActivity pushes each one in onCreate and removes it in
 * onDestroy. The stack always exists, so callers may read it with or without a null check.
 */
object ActivityStack {
    @JvmField
    var activityStack: Stack<Activity> = Stack()

    val activities: Stack<Activity>
        get() = activityStack

    @JvmStatic
    fun getInstance(): ActivityStack = this

    @JvmStatic
    fun instance(): ActivityStack = this

    /** The activity on top, or null when none is open. */
    @JvmStatic
    fun currentActivity(): Activity? = activityStack.lastOrNull()

    @JvmStatic
    fun top(): Activity? = currentActivity()

    /** The open activity of that class, or null. */
    @JvmStatic
    fun findActivity(cls: Class<*>): Activity? = activityStack.firstOrNull { it.javaClass == cls }

    @JvmStatic
    fun find(cls: Class<*>): Activity? = findActivity(cls)

    /** Finishes every open activity of that class. */
    @JvmStatic
    fun finishActivity(cls: Class<*>) {
        activityStack.filter { it.javaClass == cls }.forEach {
            activityStack.remove(it)
            it.finish()
        }
    }

    @JvmStatic
    fun finish(cls: Class<*>) = finishActivity(cls)

    @JvmStatic
    fun finishActivities(cls: Class<*>) = finishActivity(cls)

    @JvmStatic
    fun clearActivity(cls: Class<*>) = finishActivity(cls)

    @JvmStatic
    fun finishAll() {
        activityStack.toList().forEach { it.finish() }
        activityStack.clear()
    }

    @JvmStatic
    fun finishAllActivities() = finishAll()
}
