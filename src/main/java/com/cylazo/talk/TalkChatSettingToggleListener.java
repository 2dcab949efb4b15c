/*
 * Handles a settings switch change by sending one session property to TalkSocketManager, with "1"
 * when on and "0" when off. The property name comes from the key given at construction.
 */
package com.cylazo.talk;

import com.cylazo.base.CylaZoBaseActivity;
import com.cylazo.talk.util.TalkSocketManager;
import com.suke.widget.SwitchButton;

/**
 * 对话设置页开关变化监听：通过 TalkSocketManager 更新会话属性（开为 "1"，关为 "0"）。
 */
public final class TalkChatSettingToggleListener implements SwitchButton.OnCheckedChangeListener {

    public final CylaZoBaseActivity activity;
    public final Object key;

    public TalkChatSettingToggleListener(CylaZoBaseActivity activity, Object key) {
        this.activity = activity;
        this.key = key;
    }

    @Override
    public void onCheckedChanged(SwitchButton view, boolean isChecked) {
        // The stored activity must be a TalkChatSettingActivity and the key a String, or these
        // casts throw.
        TalkChatSettingActivity ctx = (TalkChatSettingActivity) activity;
        String propertyKey = (String) key;
        // If the session info is not loaded yet, the change is not sent, although the switch still
        // shows the new state.
        if (ctx.getSessionInfo() == null) {
            return;
        }
        String value = isChecked ? "1" : "0";
        // For example, turning a switch on sends value "1" for its key. The final false is passed
        // through as given.
        TalkSocketManager.INSTANCE.updateSession(ctx.sessionId, propertyKey, value, false);
    }
}
