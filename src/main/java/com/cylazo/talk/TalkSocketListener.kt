package com.cylazo.talk

/** A screen's listener of the talk socket (registered with TalkSocketManager): told each message's text and event. */
abstract class TalkSocketListener : TalkMessageListener {
    abstract fun onMessage(data: String?, event: String)
}
