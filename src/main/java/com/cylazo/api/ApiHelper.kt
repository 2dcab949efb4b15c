package com.cylazo.api

/** ApiClient under the name some callers import. */
typealias ApiHelper = ApiClient
