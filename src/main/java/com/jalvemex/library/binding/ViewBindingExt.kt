package com.jalvemex.library.binding

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding as BaseBinding

/**
 * 通过反射调用 VB 的静态 inflate 方法创建 binding，并设置为 Activity 的内容视图
 */
inline fun <reified VB : BaseBinding> Activity.bindView(): Lazy<VB> = lazy {
    // VB must declare a static inflate(LayoutInflater), otherwise NoSuchMethodException is thrown.
    val inflater = layoutInflater
    (VB::class.java.getMethod("inflate", LayoutInflater::class.java)
        .invoke(null, inflater) as VB)
        .apply {
            setContentView(root)
        }
}

inline fun <VB : BaseBinding> Fragment.bindView(
    noinline bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> VB,
): Lazy<VB> = object : Lazy<VB> {
    private var binding: VB? = null

    init {
        // The cached binding goes with the fragment's view (as on the back stack), so the view
        // made again afterwards inflates a fresh one.
        viewLifecycleOwnerLiveData.observeForever { if (it == null) binding = null }
    }

    // Inflated with no parent, so layout params of the root are dropped.
    override val value: VB
        get() = binding ?: bindingInflater.invoke(layoutInflater, null, false).also { binding = it }

    override fun isInitialized() = binding != null
}
