/*
 * Handles a switch to another collection on the lesson detail screen. Picking the index already
 * shown does nothing. Any other index stops speech, then runs the lock check; if that does not
 * intercept, the code flushes study state, reports progress and shows the new collection.
 */
package com.cylazo.discover2

import com.cylazo.discover2.model.Discover2Collection

class Discover2CollectionChangedCallback(
    private val activity: Discover2LessonDetailActivity
) : Function2<Int, Discover2Collection, Unit> {
    override fun invoke(index: Int, collection: Discover2Collection) {
        val detailActivity = activity
        if (detailActivity.collectionIndex != index) {
            detailActivity.stopSpeech()
            if (detailActivity.interceptIfLocked()) {
                return
            }
            detailActivity.flushStudyState(true)
            detailActivity.reportProgress()
            detailActivity.showCollection(index, false)
        }
    }

    /** A tab was tapped: the same as invoke. */
    fun run(index: Int, collection: Discover2Collection) = invoke(index, collection)
}
