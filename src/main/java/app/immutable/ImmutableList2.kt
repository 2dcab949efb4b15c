/*
 * A List of nullable elements; PersistentList builds on this type.
 */
package app.immutable

interface ImmutableList2 : List<Any?>
