/*
 * Declares a list type whose add, addAll and set operations each return a PersistentList, and
 * whose builder() returns a PersistentListBuilder.
 */
package app.immutable

import androidx.compose.runtime.snapshots.o_2

import app.immutable.builder.PersistentListBuilder

interface PersistentList : ImmutableList2 {
    fun add(element: Any?): PersistentList
    fun add(index: Int, element: Any?): PersistentList
    fun addAll(elements: Collection<Any?>): PersistentList
    fun builder(): PersistentListBuilder
    fun d(index: Int): PersistentList
    fun i(predicate: o_2): PersistentList
    fun set(index: Int, element: Any?): PersistentList
}
