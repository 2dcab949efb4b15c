/*
 * Handles keyboard action keys for two pages. With kind 0 the send action posts a comment on the
 * detail page. With any other kind the search action runs a search on the search page.
 */
package com.cylazo.talk;

import android.view.KeyEvent;
import android.widget.TextView;

import com.cylazo.base.BaseAudioActivity;

/**
 * 编辑器键盘动作监听：详情页按发送键发评论、搜索页按搜索键执行搜索。
 */
public final class MomentEditorActionListener implements TextView.OnEditorActionListener {
    public final int kind;
    public final BaseAudioActivity target;

    public MomentEditorActionListener(BaseAudioActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        int i = this.kind;
        BaseAudioActivity target = this.target;
        switch (i) {
            case 0:
                // 4 is EditorInfo.IME_ACTION_SEND. The method returns false even after sending, so
                // the default handling still runs.
                if (actionId == 4) {
                    ((MomentDetailActivity) target).sendComment();
                }
                return false;
            default:
                // 3 is EditorInfo.IME_ACTION_SEARCH. Returning true consumes the key, so no
                // default action follows.
                if (actionId == 3) {
                    ((MomentSearchActivity) target).search();
                    return true;
                }
                return false;
        }
    }
}
