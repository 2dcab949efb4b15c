package com.cylazo.model

/** The name some screens give MessageModel: a message of the message list (/v2/message/index). */
typealias MessageMessage = MessageModel
