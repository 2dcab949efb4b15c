/*
 * Base for view-binding fragments: the constructor's inflater builds the binding in onCreateView,
 * and initView then runs either straight from onViewCreated or, for lazy fragments, from the first
 * onResume after the view exists. One flag shared by both callbacks keeps initView to one run per
 * created view. Subclasses that opt into EventBus are registered in onCreate and unregistered in
 * onDestroy.
 */
package com.cylazo.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import org.greenrobot.eventbus.EventBus

/**
 * A fragment that shows one binding; initView runs once the view is made, or on the first
 * resume when the fragment loads lazily.
 */
abstract class BaseBindingFragment<VB : ViewBinding>(
    val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> VB
) : Fragment() {

    lateinit var binding: VB

    private var viewInitialized = false

    abstract fun initView(view: View)

    open fun useEventBus(): Boolean = false

    open fun isLazyLoad(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The isRegistered check avoids a second registration, which EventBus rejects with an
        // exception.
        if (useEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = bindingInflater(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reset for every new view, so a view rebuilt after onDestroyView is initialised again.
        viewInitialized = false
        if (!isLazyLoad()) {
            viewInitialized = true
            initView(view)
        }
    }

    override fun onResume() {
        super.onResume()
        // Lazy fragments arrive here with the flag false; non-lazy ones have already set it, so
        // later resumes never repeat initView.
        if (!viewInitialized) {
            viewInitialized = true
            view?.let { initView(it) }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }
}
