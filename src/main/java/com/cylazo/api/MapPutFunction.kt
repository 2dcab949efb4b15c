/*
 * Exposes put on the given map as a two-argument function, dropping the replaced value.
 */
package com.cylazo.api

class MapPutFunction(val target: HashMap<String, String>): Function2<String, String, Unit> {
    override fun invoke(k: String, v: String) {
        target?.put(k,v)
    }
}
