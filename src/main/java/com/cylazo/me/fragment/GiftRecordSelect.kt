package com.cylazo.me.fragment

import com.cylazo.model.TalkGiftRecord

/** Receives the gift record picked in a gift record list. */
fun interface GiftRecordSelect {
    operator fun invoke(record: TalkGiftRecord)
}
