package com.alibaba.fastjson.parser

import android.os.Bundle

/** Small builders under their compiled names: `d` a Bundle holding one string, `m` four values joined as text, `l` a new local id. */
object a_2 {
    @JvmStatic
    fun d(key: String, value: String): Bundle = Bundle().apply { putString(key, value) }

    @JvmStatic
    fun m(a: Any?, b: Any?, c: Any?, d: Any?): String = "$a$b$c$d"

    /** A new local id (a random UUID's text); [name] only names the value for its null check. */
    @JvmStatic
    fun l(name: String): String = java.util.UUID.randomUUID().toString()
}
