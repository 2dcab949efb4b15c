/*
 * Serializable record of nullable string id, lid and unlock plus nullable integer finished and
 * accuracy.
 */
package com.cylazo.model

import java.io.Serializable

/**
 * Every field defaults to null.
 */
data class LessonOfflineDirectory(
        var id: String? = null,
        var lid: String? = null,
        var unlock: String? = null,
        var finished: Int? = null,
        var accuracy: Int? = null
): Serializable
