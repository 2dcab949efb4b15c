/*
 * Opens a mastery dialog for one word or grammar entity shown by a KnowledgeAdapter, using the
 * adapter's context to host it. Case 0 and the default case run the same steps: a null mastery
 * becomes 0, and a missing master record passes null instead of a creation time.
 */
package com.cylazo.review.adapter;

import android.content.Context;
import android.view.View;

import com.cylazo.model.LessonWordGrammarEntity;
import com.cylazo.model.MasterModel;
import com.cylazo.util.DialogUtil;

public final class ReviewAdapterClickListener implements View.OnClickListener {
    public final int type;

    public final KnowledgeAdapter adapter;

    public final LessonWordGrammarEntity entity;

    public ReviewAdapterClickListener(KnowledgeAdapter knowledgeAdapter, LessonWordGrammarEntity lessonWordGrammarEntity, int type) {
        this.type = type;
        this.adapter = knowledgeAdapter;
        this.entity = lessonWordGrammarEntity;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        LessonWordGrammarEntity lessonWordGrammarEntity = this.entity;
        KnowledgeAdapter knowledgeAdapter = this.adapter;
        switch (type) {
            case 0: {
                Context context = knowledgeAdapter.context;
                Integer mastery = lessonWordGrammarEntity.getMastery();
                int masteryValue = mastery != null ? mastery.intValue() : 0;
                MasterModel master = lessonWordGrammarEntity.getMaster();
                // Example: an entity with mastery null and no master calls
                // showMasteryDialog(context, 0, null), while mastery 3 with a master record calls
                // it with 3 and that record's created_at.
                DialogUtil.showMasteryDialog(context, masteryValue, master != null ? master.getCreated_at() : null);
                break;
            }
            default: {
                Context context = knowledgeAdapter.context;
                Integer mastery = lessonWordGrammarEntity.getMastery();
                int masteryValue = mastery != null ? mastery.intValue() : 0;
                MasterModel master = lessonWordGrammarEntity.getMaster();
                DialogUtil.showMasteryDialog(context, masteryValue, master != null ? master.getCreated_at() : null);
                break;
            }
        }
    }
}
