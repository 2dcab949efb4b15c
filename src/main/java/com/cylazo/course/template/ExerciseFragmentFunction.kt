package com.cylazo.course.template

/**
 * ExerciseFragment's follow-up step after the translation button changes state: the answer panel
 * is refreshed so it takes the translation's new height.
 */
class ExerciseFragmentFunction(@JvmField val fragment: ExerciseFragment, @JvmField val step: Int) : () -> Unit {

    override fun invoke() {
        fragment.binding.analyzeLayout.refresh(true)
    }
}
