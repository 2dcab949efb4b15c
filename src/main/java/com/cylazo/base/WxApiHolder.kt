package com.cylazo.base

/** The holder of the WeChat API (App.wxApi, registered when the app starts): `WxApiHolder.getInstance().api`. */
typealias WxApiHolder = App
