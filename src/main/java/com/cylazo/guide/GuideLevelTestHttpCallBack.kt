/*
 * Receives the level test's server responses and loads them into the activity. Mode 0 expects a
 * single SpcModel, stores it with status "0" and shows its exercise. Any other mode expects a
 * list, replaces exerciseList with it and advances to the next exercise.
 */
package com.cylazo.guide

import com.cylazo.api.HttpCallBack
import com.cylazo.ext.toJson
import com.cylazo.model.SpcModel

class GuideLevelTestHttpCallBack(
    private val activity: GuideLevelTestActivity,
    private val mode: Int
) : HttpCallBack<Any>(activity) {

    override fun success(obj: Any) {
        when (mode) {
            0 -> {
                val item = obj as SpcModel
                val b = activity
                b.spcStatus = "0"
                b.spcModel = item
                // Progress here is measured against a fixed total of 100 rather than a list size.
                b.binding.progressLayout.updateProgress(b.currentIndex, 100)
                b.showExercise(item.exercise, item.page_type)
                b.loadExerciseData(
                    item.data?.toJson()
                ) { }
                return
            }

            else -> {
                val data = obj as ArrayList<SpcModel>
                val b = activity
                b.exerciseList.clear()
                b.exerciseList.addAll(data)
                b.binding.progressLayout.updateProgress(b.currentIndex, data.size)
                b.nextExercise()
                return
            }

        }
    }
}
