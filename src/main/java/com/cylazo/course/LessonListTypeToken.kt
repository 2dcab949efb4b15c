/*
 * Gson type token describing an array of LessonEntity array lists.
 */
package com.cylazo.course

import com.google.gson.reflect.TypeToken
import com.cylazo.model.LessonEntity
import java.util.ArrayList

class LessonListTypeToken : TypeToken<Array<ArrayList<LessonEntity>>>()
