package com.cylazo.model

data class ExerciseChildren(
    var items: ArrayList<ExerciseItem> = arrayListOf(),
    var answer: Int = 0,
    var my_answer: Int? = null,
    var ans: Int = -1,
    var nid: String = ""
) {
    /**
     * Guards initItemsIndex so later calls leave indices as first assigned, even if items changes
     * afterwards.
     */
    var isInit = false

    // Assigns each item its position in the list, only once
    fun initItemsIndex() {
        if (!isInit) {
            isInit = true
            // For three items, indices become 0, 1 and 2.
            items.forEachIndexed { index, aiExerciseItem ->
                aiExerciseItem.index = index
            }
        }
    }
}
