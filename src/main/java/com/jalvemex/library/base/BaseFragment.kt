/*
 * Turns a binding inflater into a fragment's view: onCreateView registers EventBus when required,
 * inflates without attaching and keeps the binding, and onViewCreated adds a DestroyViewObserver
 * to the view lifecycle before calling the subclass's initViews. The binding field is set again on
 * each view creation, and onDestroy unregisters EventBus under the same check used at
 * registration.
 */
package com.jalvemex.library.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.cylazo.ai.fragment.AiFragment
import org.greenrobot.eventbus.EventBus

abstract class BaseFragment(
    val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ViewBinding
) : Fragment() {

    @JvmField
    var binding: ViewBinding? = null
    open fun isEventBusRequired(): Boolean = this is AiFragment

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Registered here once per fragment instance and unregistered in onDestroy.
        if (isEventBusRequired() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // The attach argument is false because the fragment manager adds the returned root to the
        // container itself.
        return bindingInflater(inflater, container, false).also { binding = it }.root
    }

    protected abstract fun initViews(view: View)

    override fun onDestroy() {
        super.onDestroy()
        if (isEventBusRequired()) {
            EventBus.getDefault().unregister(this)
        }
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycle.addObserver(DestroyViewObserver(this))
        initViews(view)
    }
}
