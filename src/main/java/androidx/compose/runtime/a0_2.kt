/*
 * Wraps an x_2 so equality and hash codes follow the wrapped value.
 */
package androidx.compose.runtime

class a0_2(val a: x_2) {

  override fun equals(other: Any?): Boolean {
    return other is a0_2 && other.a == a
  }

  override fun hashCode(): Int {
    return a.hashCode() * 31
  }
}
