package com.cylazo.me.fragment

/** Told the billing client's state as it changes (BillingClientUtil.ClientStatus: Disconnected, Finished). */
typealias BillingStatusCallback = (Any?) -> Unit
