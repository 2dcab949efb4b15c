package com.cylazo.util

/** RxTimerUtil's tick subscriber under the name some callers import. */
typealias BaseSubscriber<T> = RxTimerUtil.TimerAction<T>
