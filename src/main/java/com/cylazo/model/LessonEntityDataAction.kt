/*
 * Serializable holder of an integer source list plus nullable rights and next values.
 */
package com.cylazo.model

import java.io.Serializable

data class LessonEntityDataAction(var source: ArrayList<Int>? = null, var rights: Int? = null, var next: Int? = null):Serializable
