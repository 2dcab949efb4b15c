/*
 * Disposable handler that ignores the subscription it is given.
 */
package com.cylazo.course.template.guide

import io.reactivex.disposables.Disposable

object NoOpDisposableConsumer : (Disposable) -> Unit {
    override fun invoke(disposable: Disposable) {
        //do nothing
    }
}
