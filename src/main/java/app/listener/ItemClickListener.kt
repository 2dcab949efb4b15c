package app.listener

import com.cylazo.model.TalkGift

/** The gift grid's item click: the gift tapped (GiftView keeps it as the current gift). */
typealias ItemClickListener = (TalkGift) -> Unit
