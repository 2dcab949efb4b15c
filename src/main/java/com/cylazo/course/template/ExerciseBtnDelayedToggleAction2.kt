package com.cylazo.course.template

/** The analysis view's translation toggle under the name ExerciseAction uses (button state, then the analysis). */
typealias ExerciseBtnDelayedToggleAction2 = ExerciseStartFunction
