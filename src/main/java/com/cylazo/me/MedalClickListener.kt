/*
 * Opens the medal detail overlay of MeDataActivity for one medal. On click it renders backLayout
 * through its drawing cache, builds a bitmap from it and has Glide load it with a transform into
 * medalBg, then releases the cache. It fades in medalLayout and fills the icon, name and grade
 * text. Closing the overlay is left to HideOnClickListener and the activity's back handling.
 */
package com.cylazo.me

import android.graphics.Bitmap
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.opensource.svgaplayer.SVGAImageView
import com.cylazo.R
import com.cylazo.ext.loadSvga
import com.cylazo.model.UserEncourageMedalBean
import com.jalvemex.library.ext.visible

/**
 * One instance is created per bind in bindUserView and holds that medal and the activity whose
 * views it fills.
 */
internal class MedalClickListener(
        private val bean: UserEncourageMedalBean,
        private val activity: MeDataActivity
): View.OnClickListener {

    override fun onClick(v: View) {
        activity.apply {
            // blurred snapshot of the page as the medal dialog background
            val layout = findViewById<RelativeLayout>(R.id.backLayout)
            layout.isDrawingCacheEnabled = true
            layout.buildDrawingCache()
            // The bitmap is created before destroyDrawingCache runs below, while the cache still
            // holds the rendered layout.
            Glide.with(activity).load(Bitmap.createBitmap(layout.drawingCache, 0, 0, layout.width, layout.height)).apply(RequestOptions.bitmapTransform(f.a.a.a.b(5, 25))).into(findViewById<ImageView>(R.id.medalBg))
            layout.destroyDrawingCache()
            layout.isDrawingCacheEnabled = false
            // The animation is set before the layout becomes visible so the fade plays as it
            // appears.
            findViewById<ConstraintLayout>(R.id.medalLayout).animation = AnimationUtils.loadAnimation(this@MedalClickListener.activity, R.anim.alpha_show)
            findViewById<ConstraintLayout>(R.id.medalLayout).visible()
            findViewById<SVGAImageView>(R.id.medalSVGA2).loadSvga(bean.icon ?: "")
            findViewById<TextView>(R.id.medalLevelText).text = bean.name
            // A null grade is inserted as an empty string.
            findViewById<TextView>(R.id.medalLevelGetText).text = String.format(getString(2131820723), bean.grade ?: "")
        }
    }

}
