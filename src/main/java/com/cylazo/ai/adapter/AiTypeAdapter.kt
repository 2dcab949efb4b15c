/*
 * Binds each AiHomeModule to an item_ai_type row with its title, icon and a two-colour gradient
 * background, and routes row clicks by the module's type string to one of three activities or to a
 * toast. Holders are created with a dp-based corner radius, and the lazily built radii array picks
 * it up on the first bind.
 */
package com.cylazo.ai.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import ui.openActivity
import com.cylazo.ext.startActivityWithExtra as openActivity
import com.cylazo.ext.startActivityWithBundle as openActivity
import ui.openActivity as openActivityWithExtra
import com.cylazo.ext.startActivityWithExtra as openActivityWithExtra
import com.cylazo.R
import com.cylazo.ai.AiEssayInputActivity
import com.cylazo.ai.AiQaStartActivity
import com.cylazo.ai.AiTransActivity
import com.cylazo.ext.loadImage
import com.cylazo.model.AiHomeModule
import com.cylazo.util.AppSettings
import com.cylazo.view.SCTextView

import util.dpToPx

class AiTypeAdapter(private val list: ArrayList<AiHomeModule>): RecyclerView.Adapter<AiTypeAdapter.ItemViewHolder>() {
    private var cornerRadius = 13f
    /**
     * This is first read during a bind, which always follows at least one onCreateViewHolder, so
     * it holds eight copies of the dp-converted radius; later writes to cornerRadius do not change
     * it.
     */
    private val cornerRadii: FloatArray by lazy {
        floatArrayOf(cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius)
    }
    override fun onBindViewHolder(holderView: ItemViewHolder, position: Int) {
        // Any exception, such as Color.parseColor rejecting a malformed colour string, is only
        // printed. Steps that already ran stay applied, and a recycled row keeps its old
        // background.
        try {
            val item = list[position]
            holderView.view.findViewById<SCTextView>(R.id.aiTypeTextView).text = item.title
            holderView.view.findViewById<ImageView>(R.id.aiTypeIconView).loadImage(item.icon)
            holderView.view.findViewById<LinearLayout>(R.id.aiTypeItemView).setOnClickListener {
                openModule(item, holderView, it)
            }
            // A null begin_color or end_color falls back to a fixed hex default.
            holderView.view.findViewById<LinearLayout>(R.id.aiTypeItemView).background = AppSettings.gradientDrawable(
                startColor = Color.parseColor(item.begin_color ?: "#D7F2FF"),
                endColor = Color.parseColor(item.end_color ?: "#EDFAFF"),
                cornerRadii = cornerRadii
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * "hdwt" and "ktsh" open the same activity and differ only in the "type" value they pass.
     * "trans" and "essay" open their own screens without extras. Any other or null type shows the
     * title, or an empty string, in a short toast.
     */
    private fun openModule(item: AiHomeModule, holderView: ItemViewHolder, it: View?) {
        when(item.type) {
            "hdwt" -> {
                holderView.view.context.openActivityWithExtra(AiQaStartActivity::class.java, "type", "hdwt")
            }
            "ktsh" -> {
                holderView.view.context.openActivityWithExtra(AiQaStartActivity::class.java, "type", "ktsh")
            }
            "trans" -> {
                holderView.view.context.openActivity(AiTransActivity::class.java)
            }
            "essay" -> {
                holderView.view.context.openActivity(AiEssayInputActivity::class.java)
            }
            else -> {
                Toast.makeText(holderView.view.context, item.title ?: "", Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        // Replaces the default 13f with parent.context.dpToPx(13) each time a holder is created.
        cornerRadius = parent.context.dpToPx(13).toFloat()
        // attachToRoot is false because RecyclerView attaches the row itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_ai_type, parent, false)
        return ItemViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    class ItemViewHolder(val view: View): RecyclerView.ViewHolder(view)
}
