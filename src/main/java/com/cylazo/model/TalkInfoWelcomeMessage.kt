/*
 * Serializable title-and-text pair that TalkInfoModel nests as its welcome message.
 */
package com.cylazo.model

import java.io.Serializable

data class TalkInfoWelcomeMessage(
        var message: String?= null,
        var title: String?= null
): Serializable
