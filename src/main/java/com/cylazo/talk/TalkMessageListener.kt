package com.cylazo.talk

/** A room screen's socket messages (TalkMessageHandler); TalkSocketManager keeps the registered ones. */
interface TalkMessageListener
