package factory

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.adapter.CallbackBindingAdapter
import app.adapter.LambdaBindingAdapter

/**
 * One-layout list adapters from a binding's inflate and a bind function: `bind(binding, item)` gives a
 * LambdaBindingAdapter, `bind(binding, item, position)` a CallbackBindingAdapter.
 */
object AdapterFactory {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T, VB : ViewBinding> create(
        inflate: (LayoutInflater, ViewGroup, Boolean) -> VB,
        bind: VB.(T) -> Any?
    ): LambdaBindingAdapter = LambdaBindingAdapter(inflate, { binding, item -> (binding as VB).bind(item as T) }) {}

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T, VB : ViewBinding> create(
        inflate: (LayoutInflater, ViewGroup, Boolean) -> VB,
        bind: (VB, T, Int) -> Any?
    ): CallbackBindingAdapter = CallbackBindingAdapter(inflate) { binding, item, position -> bind(binding as VB, item as T, position) }

    /** A LambdaBindingAdapter whose [onCreate] also runs once on each new row binding (LambdaBindingAdapter's onCreateBinding). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <VB : ViewBinding> createWithListener(
        inflate: (LayoutInflater, ViewGroup, Boolean) -> VB,
        bind: (VB, Any) -> Any?,
        onCreate: (VB) -> Any?
    ): LambdaBindingAdapter = LambdaBindingAdapter(inflate, { binding, item -> bind(binding as VB, item) }) { binding -> onCreate(binding as VB) }

    @JvmStatic
    fun <T, VB : ViewBinding> simpleListAdapter(
        inflate: (LayoutInflater, ViewGroup, Boolean) -> VB,
        bind: VB.(T) -> Any?
    ): LambdaBindingAdapter = create(inflate, bind)
}
