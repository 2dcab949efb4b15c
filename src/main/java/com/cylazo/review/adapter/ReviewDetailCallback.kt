/*
 * Opens a detail screen at `index` once review data has loaded, with `mode` choosing the screen.
 * Mode 0 expects a `ReviewGrammarModel`, replaces the shared `VocabularyCache.grammarItems` and
 * starts `GrammarActivity` with only the index. Every other mode expects a
 * `ReviewWordDetailsModel` and passes its items in the intent as "list". `end` always closes the
 * host activity's loading dialog.
 */
package com.cylazo.review.adapter

import android.content.Context
import android.content.Intent
import android.view.View
import com.cylazo.api.HttpCallBack
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.course.GrammarActivity
import com.cylazo.course.WordActivity
import com.cylazo.ext.VocabularyCache
import com.cylazo.review.model.ReviewGrammarModel
import com.cylazo.review.model.ReviewWordDetailsModel

class ReviewDetailCallback: HttpCallBack<Any> {

    val mode:Int
    val index: Int
    val view: View

    /**
     * Both activities are started from `view`'s context, and the same context is checked for the
     * loading dialog.
     */
    constructor(index: Int, mode:Int, context: Context, view: View):super(context){
        this.mode = mode
        this.index = index
        this.view = view
    }

    override fun success(data: Any) {
        when(mode){
            0->{
                // A response of the wrong type for the mode throws here.
                data as ReviewGrammarModel
                // Clearing first leaves the cache holding only this response's items.
                VocabularyCache.grammarItems.clear()
                VocabularyCache.grammarItems.addAll(data.items)
                val intent = Intent(view.context, GrammarActivity::class.java)
                intent.putExtra("index", index)
                view.context.startActivity(intent)
            }
            else->{
                data as ReviewWordDetailsModel
                val intent = Intent(view.context, WordActivity::class.java)
                // `items` is sent as an intent extra, so its type must be one that Intent accepts.
                intent.putExtra("list", data.items)
                intent.putExtra("index", index)
                view.context.startActivity(intent)
            }
        }
    }

    override fun end() {
        when(mode){
            0->{
                super.end()
                val activity = view.context as? CylaZoBaseActivity
                // Contexts that are not a CylaZoBaseActivity skip the dismissal, and `super.end()`
                // always runs first.
                activity?.dismissLoadingDialog()
            }
            else->{
                super.end()
                val activity = view.context as? CylaZoBaseActivity
                activity?.dismissLoadingDialog()
            }
        }

    }

}
