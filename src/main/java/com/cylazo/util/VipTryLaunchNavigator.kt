/*
 * Starts the given activity class from the context with the stored bundle; Kotlin overload
 * resolution picks the imported launch alias that fits (Class, Bundle).
 */
package com.cylazo.util

import android.content.Context
import android.os.Bundle
import ui.openActivity as launch
import com.cylazo.ext.startActivityWithExtra as launch
import com.cylazo.ext.startActivityWithBundle as launch

class VipTryLaunchNavigator(private val context: Context, private val bundle: Bundle) : Function1<Class<*>, Unit> {

    override fun invoke(clz: Class<*>) {
        context.launch(clz, bundle)
    }

}
