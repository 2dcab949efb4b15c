package com.cylazo.api

/**
 * The callback of an API call under the name most callers use.
 */
typealias ApiCallback<T> = HttpCallBack<T>
