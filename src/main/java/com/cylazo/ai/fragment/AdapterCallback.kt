package com.cylazo.ai.fragment

/**
 * Told which row of a list was picked; a skeleton row has no data.
 */
interface AdapterCallback<T> {
    operator fun invoke(data: T?)
}
