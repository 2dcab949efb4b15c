/*
 * Subclass of c0_2 that declares no members of its own.
 */
package androidx.compose.runtime;

public final class b extends c0_2 {
}
