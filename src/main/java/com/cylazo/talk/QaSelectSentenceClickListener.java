/*
 * Handles clicks on the QA sentence picker by kind. Kind 0 closes without a result. Any other kind
 * returns the selected index and then closes.
 */
package com.cylazo.talk;

import android.content.Intent;
import android.view.View;

/**
 * 问答选择句子页点击：关闭 / 完成（把 index 回传并关闭）。
 */
public final class QaSelectSentenceClickListener implements View.OnClickListener {
    public final int kind;
    public final QASelectSentenceActivity activity;

    public QaSelectSentenceClickListener(QASelectSentenceActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        QASelectSentenceActivity activity = this.activity;
        switch (i) {
            case 0:
                activity.finish();
                return;
            default:
                Intent intent = new Intent();
                // Whatever selectedIndex holds at click time is sent back, with no check that
                // anything was chosen.
                intent.putExtra("index", activity.selectedIndex);
                // The caller receives result code 2001 together with the "index" extra.
                activity.setResult(2001, intent);
                activity.finish();
                return;
        }
    }
}
