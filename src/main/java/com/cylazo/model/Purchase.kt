package com.cylazo.model

/** A row of the purchase history (PurchaseHistoryAdapter reads each as an Order). */
typealias Purchase = Order
