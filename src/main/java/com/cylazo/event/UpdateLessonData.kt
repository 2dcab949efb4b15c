/*
 * Wraps one SubmitModel that is set at construction and exposed read-only.
 */
package com.cylazo.event

import com.cylazo.model.SubmitModel

class UpdateLessonData(val model: SubmitModel)
