package com.cylazo.course.template

/** A template's option picks: blank index to the picked option's position. */
interface OptionsSelection {
    val selectedMap: Map<Int, Int>
}

/**
 * The template's answer options, for templates that keep a picked position per blank (the ZCT subject's adapter);
 * null for the others. An extension, so templates with an `optionsAdapter` of their own keep it.
 */
val ExerciseTemplateView<*>.optionsAdapter: OptionsSelection?
    get() = (this as? ExerciseFragment)?.adapter?.let { zct ->
        object : OptionsSelection {
            override val selectedMap: Map<Int, Int> get() = zct.selectedPositions
        }
    }
