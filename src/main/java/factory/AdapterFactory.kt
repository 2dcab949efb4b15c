package factory

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.adapter.CallbackBindingAdapter
import app.adapter.LambdaBindingAdapter
import com.cylazo.api.ApiClient
import com.cylazo.api.HttpCallBack
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * One-layout list adapters from a binding's inflate and a bind function: `bind(binding, item)` gives a
 * LambdaBindingAdapter, `bind(binding, item, position)` a CallbackBindingAdapter. `create(page, scope, lid, back)` loads
 * a page of a lesson's learners (the classmates row) into [back].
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

    /** A LambdaBindingAdapter whose [onCreate] also runs once on each new row binding, as [createWithListener]. */
    @JvmStatic
    fun <VB : ViewBinding> create(
        inflate: (LayoutInflater, ViewGroup, Boolean) -> VB,
        bind: (VB, Any) -> Any?,
        onCreate: (VB) -> Any?
    ): LambdaBindingAdapter = createWithListener(inflate, bind, onCreate)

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

    /** Loads [page] of the learners of lesson [lid] (all lessons' when null) in [scope]; [back] gets the answer. */
    @JvmStatic
    fun create(page: Int, scope: CoroutineScope, lid: String?, back: HttpCallBack<*>) {
        scope.launch {
            val params = ApiClient.buildAuthParams()
            if (lid != null) params["lid"] = lid
            params["page"] = page.toString()
            ApiClient.signParams(params)
            back.setApi("/discover/lesson/users")
            ApiClient.subscribeObservable(back, ApiClient.getApiInterface().getDiscoverLessonUsers(params))
        }
    }
}
