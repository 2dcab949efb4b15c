package com.cylazo.review.adapter

/** The review list's callback holder CallbackDispatcher(29) keeps as its target; [kind] names its use. */
class ReviewCallbacks(val kind: Int)
