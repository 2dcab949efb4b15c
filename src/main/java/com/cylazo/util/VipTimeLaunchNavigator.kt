package com.cylazo.util

import android.content.Context
import android.os.Bundle
import com.jalvemex.library.kt.launch

class VipTimeLaunchNavigator(private val context: Context, private val bundle: Bundle) : Function1<Class<*>, Unit> {

    override fun invoke(clz: Class<*>) {
        // Starts the given class with the shared bundle.
        context.launch(clz, bundle)
    }

}
