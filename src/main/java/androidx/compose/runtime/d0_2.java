/*
 * Interface with no members; it declares no behaviour of its own.
 */
package androidx.compose.runtime;

public interface d0_2 {}
