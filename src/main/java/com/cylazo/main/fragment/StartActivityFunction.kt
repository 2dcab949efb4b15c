/*
 * Opens the given screen class with the stored bundle and request code 12. In mode 0 it starts
 * from the fragment's activity, in any other mode from its context, and it does nothing while that
 * is null.
 */
package com.cylazo.main.fragment

import android.os.Bundle
import ui.ViewUtils

class StartActivityFunction(
    private val fragment: MeFragment,
    private val bundle: Bundle,
    private val mode: Int
) : (Class<*>) -> Unit {
    override fun invoke(clazz: Class<*>) {
        when(mode) {
            0 -> {
                fragment.activity?.let {
                    ViewUtils.startActivityForResult(it, clazz, bundle, 12)
                }
            }
            else -> {
                fragment.context?.let {
                    ViewUtils.startActivityForResult(it, clazz, bundle, 12)
                }
            }
        }
    }
}
