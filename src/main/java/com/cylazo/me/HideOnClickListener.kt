/*
 * Stateless click listener that calls the imported hide extension on whichever view was clicked.
 */
package com.cylazo.me

import android.view.View
import app.ui3.hide as gone

internal object HideOnClickListener: View.OnClickListener {

    override fun onClick(v: View) {
        v.gone()
    }

}
