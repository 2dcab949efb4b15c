package views

import android.view.View

/** A click listener whose clicks go to [onViewClick]. */
abstract class ViewClickListener : View.OnClickListener {

    override fun onClick(v: View?) {
        onViewClick(v)
    }

    abstract fun onViewClick(v: View?)
}
