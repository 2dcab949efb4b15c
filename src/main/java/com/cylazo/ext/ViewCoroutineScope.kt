package com.cylazo.ext

import android.view.View
import androidx.lifecycle.findViewTreeLifecycleOwner
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

class ViewCoroutineScope(view: View) : CoroutineScope {

    var job = Job()
        private set

    override val coroutineContext: CoroutineContext get() = Dispatchers.Main + job

    private val canceller = ViewJobCanceller(this)

    init {
        // 协程随View所在页面的生命周期取消
        view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // A job cancelled at an earlier detach is replaced, so what is launched after the view is
                // attached again runs.
                if (job.isCancelled) job = Job()
                // The same observer is added on attach and removed on detach. If the view has no lifecycle owner,
                // only the detach path reaches the job.
                v.findViewTreeLifecycleOwner()?.lifecycle?.addObserver(canceller)
            }

            override fun onViewDetachedFromWindow(v: View) {
                v.findViewTreeLifecycleOwner()?.lifecycle?.removeObserver(canceller)
                job.cancel(null)
            }
        })
    }
}
