package com.cylazo.me

/** The callers' name for [ContentUserCallBack]; mode 1 finishes an account login with the returned User. */
typealias LoginCallBack = ContentUserCallBack
