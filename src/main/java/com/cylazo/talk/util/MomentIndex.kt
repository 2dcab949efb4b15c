package com.cylazo.talk.util

import com.cylazo.model.MomentBanner
import com.cylazo.model.MomentModel
import com.cylazo.model.MomentTag

/** One page of the moment list (TalkMomentHelper.loadMomentIndex). */
data class MomentIndex(val moments: ArrayList<MomentModel>?, val hasMore: Boolean)

/** The moment list's Q&A tag header (TalkMomentHelper.loadTags): [wenda] = the hot tags. */
data class MomentWendaTags(val type: String, val wenda: ArrayList<MomentTag>)

/**
 * The moment list's Q&A ads header (TalkMomentHelper.loadAds): [wenda] = the banners; [title] and
 * [tags] = the tag row under them, absent when the answer carries none.
 */
data class MomentWendaAds(
    val wenda: ArrayList<MomentBanner>?,
    val title: String? = null,
    val tags: ArrayList<MomentTag>? = null
)
