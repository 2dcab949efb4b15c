/*
 * Wraps one ProductItem model as its only read-only property.
 */
package com.cylazo.event

import com.cylazo.model.ProductItem

class PayProductEvent(val model: ProductItem)
