/*
 * Wraps a nullable, mutable list of ProductItem; null differs from an empty list.
 */
package com.cylazo.model

import java.io.Serializable

data class ProductList(
    var products: MutableList<ProductItem>? = null
): Serializable {}
