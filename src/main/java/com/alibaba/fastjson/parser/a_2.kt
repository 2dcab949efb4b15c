package com.alibaba.fastjson.parser

import android.os.Bundle

/** Small builders under their compiled names: `d` a Bundle holding one string, `m` four values joined as text. */
object a_2 {
    @JvmStatic
    fun d(key: String, value: String): Bundle = Bundle().apply { putString(key, value) }

    @JvmStatic
    fun m(a: Any?, b: Any?, c: Any?, d: Any?): String = "$a$b$c$d"
}
