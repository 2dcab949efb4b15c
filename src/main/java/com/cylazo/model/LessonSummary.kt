/*
 * Carries accuracy and count, both null until set; Serializable.
 */
package com.cylazo.model

import java.io.Serializable

data class LessonSummary(var accuracy: Int? = null,
                         var count: Int? = null):Serializable{

}
