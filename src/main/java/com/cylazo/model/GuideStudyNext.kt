/*
 * With no JsonName annotation, Gson reads study_next by the property's own name.
 */
package com.cylazo.model

import java.io.Serializable

data class GuideStudyNext(
        var study_next: StudyNext? = null
): Serializable
