package com.cylazo.course.template.guide

import io.reactivex.disposables.b_2

/**
 * Stands in where a disposable handler is required but the subscription need not be kept.
 */
object NoOpDisposableConsumer : (b_2) -> Unit {
    override fun invoke(disposable: b_2) {
        //do nothing
    }
}
