package com.cylazo.util

/** SizeTagHandler under the name some callers import. */
typealias HtmlSizeTagHandler = SizeTagHandler
