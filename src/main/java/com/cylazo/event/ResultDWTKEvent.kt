/*
 * Carries an ExerciseChildren list plus answerTimes, which defaults to 0.
 */
package com.cylazo.event

import com.cylazo.model.ExerciseChildren

class ResultDWTKEvent(val list: ArrayList<ExerciseChildren>, val answerTimes:Int = 0)
