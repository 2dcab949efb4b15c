/*
 * Callback that reports the boolean isOpen state and which SettingOptionsLayout.Type changed.
 */
package com.cylazo.main.view;

public interface SettingChangeListener {
    void onSettingChanged(boolean isOpen, SettingOptionsLayout.Type type);
}
