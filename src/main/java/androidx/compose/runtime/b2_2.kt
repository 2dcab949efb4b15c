/*
 * Keeps a nullable owner a with flag bits and cached collections, forwards requests to that owner
 * while attached, and detaches everything in d().
 */
package androidx.compose.runtime

import androidx.collection.t0_2
import androidx.collection.z0_2

class b2_2(var a: c2_2?) {
  /**
   * True only when an owner is attached and c reports true.
   */
  fun b(): Boolean {
    val owner = a
    if (owner != null) {
      if (c?.a() == true) return true
    }
    return false
  }
  var c: a_2? = null
  var d: Function2<*, *, *>? = null
  var b: Int = 0
  var e: Int = 0
  var f: t0_2<Any>? = null
  var g: z0_2<Any, Any?>? = null

  /**
   * Returns InvalidationResult.IGNORED once a is null.
   */
  fun c(value: Any?) = a?.b(this, value) ?: InvalidationResult.IGNORED

  fun d() {
    a?.a()
    a = null
    f = null
    g = null
    d = null
  }

  fun e(enabled: Boolean) {
    // Sets or clears only bit 0x20 of b.
    b = if (enabled) b or 0x20 else b and 0x20.inv()
  }

  companion object {
    @JvmStatic
    fun a(derivedState: n0_2<*>, objects: z0_2<Any, Any?>): Boolean {
      val policy = derivedState.c ?: run {
        c0_2.B()
        n1_2.e
      }
      // Negates the policy's b applied to f and the value stored in objects, falling back to
      // n1_2.e.
      return !policy.b(derivedState.l().f, objects.d(derivedState))
    }

  }
}
