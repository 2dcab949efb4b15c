package com.cylazo.talk.view

/** The chat input's listener of the topic room: the same three calls as TalkSendCallback. */
typealias TopicInputListener = TalkSendCallback
