package com.cylazo.character

/** The callers' name for [CollectCallback], the collect/uncollect request of a character. */
typealias HanziCollectCallBack = CollectCallback
