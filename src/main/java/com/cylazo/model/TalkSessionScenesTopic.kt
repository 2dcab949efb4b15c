/*
 * Holds a topic's id, title and translation, each of which may be null.
 */
package com.cylazo.model

import java.io.Serializable

data class TalkSessionScenesTopic(
        var id: String?=null,
        var title: String?=null,
        var trans: Translation?=null
): Serializable
