/*
 * Declares an empty final class that carries no state or behavior.
 */
package com.cylazo.base;

public final class EmptyMarker {
}
