package com.alibaba.fastjson.parser

import android.os.Bundle

/** Small builders: `stringBundle` a Bundle holding one string, `join` four values joined as text, `newLocalId` a new local id. */
object Builders {
    @JvmStatic
    fun stringBundle(key: String, value: String): Bundle = Bundle().apply { putString(key, value) }

    @JvmStatic
    fun join(a: Any?, b: Any?, c: Any?, d: Any?): String = "$a$b$c$d"

    /** A new local id (a random UUID's text); [name] only names the value for its null check. */
    @JvmStatic
    fun newLocalId(name: String): String = java.util.UUID.randomUUID().toString()
}
