/*
 * Receives the result of a bookmark ("collect") request for one lesson word or grammar entity,
 * then copies it onto the entity's collect field, onto a star ImageView and, for some requests,
 * into a CollectEvent. The type passed in picks the case. Types 0 and 1 are the add and remove
 * requests from LessonHelper.addCollect and removeCollect, which show a loading dialog and set
 * LessonHelper.isCollecting. Types 2 and 3 are the vocabulary add and delete requests from
 * LessonHelper.toggleCollect. end() releases the busy flag and the dialog only for 0 and 1.
 */
package app.config

import android.content.Context
import android.widget.ImageView
import com.cylazo.R
import com.cylazo.api.HttpCallBack
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.event.CollectEvent
import com.cylazo.ext.postEvent
import com.cylazo.model.Collect
import com.cylazo.model.CollectResult
import com.cylazo.model.LessonWordGrammarEntity
import ui.ViewUtils

class CollectCallBack : HttpCallBack<Any?> {
    /**
     * Decides both which payload type success casts to and which end() branch runs; 0 and 1 always
     * come with a context and a view, 2 and 3 with a possibly null view.
     */
    private val type: Int
    private val actionView: ImageView?
    private val entity: LessonWordGrammarEntity

    /**
     * Both public constructors land here; only type, view and entity are kept, and the context
     * goes to HttpCallBack.
     */
    private constructor(
        type: Int,
        view: ImageView?,
        entity: LessonWordGrammarEntity,
        context: Context? = null,
        i: Int = 2
    ) : super(context) {
        this.type = type
        this.actionView = view
        this.entity = entity
    }

    constructor(i: Int, context: Context, view: ImageView, entity: LessonWordGrammarEntity) : this(
        i,
        view,
        entity,
        context,
        2
    )

    constructor(entity: LessonWordGrammarEntity, view: ImageView?, i: Int) : this(
        i,
        view,
        entity,
        null,
        3
    )

    /**
     * For 0 and 1, clears isCollecting so that addCollect and removeCollect accept the next tap,
     * and closes the dialog those methods opened; the dismiss happens only when the view's context
     * is a CylaZoBaseActivity.
     */
    public override fun end() {
        when (this.type) {
            0 -> {
                LessonHelper.isCollecting = false
                (this.actionView?.context as? CylaZoBaseActivity)?.dismissLoadingDialog()
            }
            1 -> {
                LessonHelper.isCollecting = false
                (this.actionView?.context as? CylaZoBaseActivity)?.dismissLoadingDialog()
            }
            else -> {
                super.end()
            }
        }
    }

    /**
     * The payload is a CollectResult for 0 and 1, a Collect for 2 and a String otherwise; cases 0
     * and 1 also need a non-null actionView.
     */
    override fun success(data: Any?) {
        when (this.type) {
            0 -> {
                val result = data as CollectResult
                val view = this.actionView!!
                view.setImageResource(R.mipmap.lesson_collect_yes)
                val id = result.collect_id
                val idStr = this@CollectCallBack.entity.id?.toString()
                // Builds the Collect locally from collect_id, so that a later removeCollect or
                // toggleCollect can read entity.collect.id.
                this@CollectCallBack.entity.collect =
                    Collect(id, "word", idStr)
                val msg = result.msg
                if (msg != null) {
                    ViewUtils.showToast(view.context, msg)
                }
                view.context.postEvent(CollectEvent(this.entity))
            }
            1 -> {
                val result2 = data as CollectResult
                val view = this.actionView!!
                view.setImageResource(R.mipmap.lesson_collect_no)
                val entity = this.entity
                // A null collect sends the next toggleCollect down its add branch.
                entity.collect = null
                val msg2 = result2.msg
                if (msg2 != null) {
                    ViewUtils.showToast(view.context, msg2)
                }
                view.context.postEvent(CollectEvent(this.entity))
            }
            2 -> {
                val result3 = data as Collect
                // This endpoint returns the whole Collect, which is stored as it is.
                this.entity.collect = result3
                val imageView = this@CollectCallBack.actionView
                if (imageView != null) {
                    imageView.setImageResource(R.mipmap.lesson_collect_yes)
                }
            }
            else -> {
                // The payload is only checked to be a String before collect is cleared.
                data as String
                this.entity.collect = null
                val imageView = this@CollectCallBack.actionView
                if (imageView != null) {
                    imageView.setImageResource(R.mipmap.lesson_collect_no)
                }
            }
        }
    }

}
