/*
 * Gson type token for a nullable array of nullable LessonEntity lists.
 */
package com.cylazo.ecnu

import com.google.gson.reflect.TypeToken
import com.cylazo.model.LessonEntity

import java.util.ArrayList

internal class LessonListArrayTypeToken : TypeToken<Array<ArrayList<LessonEntity>?>?>()
