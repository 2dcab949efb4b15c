/*
 * Keeps the review selection held in `ReviewUtil` in step with a group's checkboxes. Modes 0 and 1
 * serve child checkboxes: they add or remove one entity, recompute whether the group's title
 * checkbox is checked, and post `ReviewChoiceUpdateEvent`. Mode 2, set only by the second
 * constructor, serves the title checkbox. It applies its state to every child, posts the event and
 * asks the adapter to redraw the group.
 */
package com.cylazo.review.adapter

import android.widget.CompoundButton
import app.binding2.AdapterReviewTitleBinding
import com.cylazo.event.ReviewChoiceUpdateEvent
import com.cylazo.ext.postEvent
import com.cylazo.model.LessonWordGrammarEntity
import com.cylazo.review.model.ReviewParentModel
import com.cylazo.review.model.ReviewUtil

class ReviewCheckListener: CompoundButton.OnCheckedChangeListener {

    val mode: Int
    /**
     * Holds a LessonWordGrammarEntity in modes 0 and 1 and a ReviewParentAdapter in mode 2, and
     * each branch casts it to match.
     */
    val entity: Any
    val model: ReviewParentModel
    val holder: AdapterReviewTitleBinding

    constructor(entity:LessonWordGrammarEntity, model:ReviewParentModel, holder: AdapterReviewTitleBinding, mode:Int){
        this.mode = mode
        this.entity = entity
        this.model = model
        this.holder = holder
    }

    constructor(model:ReviewParentModel, entity: ReviewParentAdapter, holder: AdapterReviewTitleBinding){
        this.mode = 2
        this.model = model
        this.entity = entity
        this.holder = holder
    }

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when(mode){
            0->{
                entity as LessonWordGrammarEntity
                // Reacts only to a user press or to a set tag. Programmatic `setChecked` calls are
                // otherwise ignored, and clearing the tag makes it count for one change only.
                if(buttonView.isPressed||buttonView.tag!=null) {
                    buttonView.tag = null
                    if (isChecked) {
                        ReviewUtil.add(entity)
                    } else {
                        ReviewUtil.remove(entity)
                    }
                    // Mode 0 counts every child, so the title is checked only when all of them are
                    // selected, and it is checked when there are no children.
                    var isAll = true
                    model.children.forEach {
                        if (!ReviewUtil.check(it)) {
                            isAll = false
                        }
                    }
                    // Setting the title checkbox here does not start mode 2's bulk change, because
                    // that branch requires `isPressed`.
                    holder.titleCheckBox.isChecked = isAll
                    buttonView.context.postEvent(ReviewChoiceUpdateEvent())
                }
            }
            1->{
                entity as LessonWordGrammarEntity
                if(buttonView.isPressed||buttonView.tag!=null) {
                    buttonView.tag = null
                    if (isChecked) {
                        ReviewUtil.add(entity)
                    } else {
                        ReviewUtil.remove(entity)
                    }
                    var isAll = true
                    model.children.forEach {
                        // vipOnly children are skipped, so a group whose only unselected children
                        // are vipOnly still counts as all selected.
                        if (!ReviewUtil.check(it) && !(it.vipOnly)) {
                            isAll = false
                        }
                    }
                    holder.titleCheckBox.isChecked = isAll
                    buttonView.context.postEvent(ReviewChoiceUpdateEvent())
                }
            }
            else ->{
                entity as ReviewParentAdapter
                if(buttonView.isPressed) {
                    model.children.forEach {
                        // Checking adds every child that is not vipOnly and removes the vipOnly
                        // ones, while unchecking removes them all.
                        if (isChecked&&!(it.vipOnly)) {
                            ReviewUtil.add(it)
                        } else {
                            ReviewUtil.remove(it)
                        }
                    }
                    buttonView.context.postEvent(ReviewChoiceUpdateEvent())
                    entity.refreshParent(holder, model)
                }
            }
        }
    }

}
