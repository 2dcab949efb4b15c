/*
 * Resolves one shared value once, when the object is first used: it looks up a static getter by
 * reflection through ClassLoaderAnchor's class loader, and otherwise builds an f3_2 whose default
 * lambda fails.
 */
package app.compose.locals

import androidx.compose.runtime.f3_2
import androidx.compose.runtime.z1_2

import anchor.ClassLoaderAnchor

object CompositionLocalsHolder {
    val defaultSavedStateRegistryOwner: z1_2 = run {

                try {
                    val system = ClassLoaderAnchor::class.java.classLoader
                    val result = system!!
                        .loadClass("androidx.compose.ui.platform.AndroidCompositionLocals_androidKt")
                        .getMethod("getLocalSavedStateRegistryOwner")

                    // A getter marked Deprecated is skipped. A result that is not a z1_2, or any
                    // Throwable while loading or invoking, also leads to the fallback below.
                    if (result.annotations.none { it is kotlin.Deprecated }) {
                        val cachedMethod = result.invoke(null as Any?) as? z1_2

                        if (cachedMethod != null) {
                            return@run cachedMethod
                        }
                    }
                } catch (ignored: Throwable) {
                }

                // The fallback only fails when its default is read, not while the object is being
                // built.
                f3_2 {
                    error("CompositionLocal LocalSavedStateRegistryOwner not present")
                }
            }
}
