/*
 * Declares a Set of nullable elements under its own interface.
 */
package app.immutable

interface ImmutableSet : Set<Any?>
