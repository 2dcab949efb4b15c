package com.cylazo.ext

/** The talk routes (0 talk, 1 moment, 2 session, 3 chat) opened once the app config says talk is shown. */
typealias ConfigRouteCallback = DeepLinkCallback
