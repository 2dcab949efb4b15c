/*
 * Handles clicks on the login authorization screen: mode 0 authorizes only for a signed-in user,
 * and any other mode finishes the activity.
 */
package com.cylazo.me;

import android.os.Bundle;
import android.view.View;

import com.cylazo.util.AppSettings;

import ui.ViewUtils;

public final class LoginAuthorizeClickListener implements View.OnClickListener {
    public final int mode;
    public final LoginAuthorizeActivity activity;

    public LoginAuthorizeClickListener(LoginAuthorizeActivity loginAuthorizeActivity, int mode) {
        this.mode = mode;
        this.activity = loginAuthorizeActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                // A signed-out user is sent to LoginStartActivity with isAuthLogin set, and
                // authorize is not called on this click.
                if (!AppSettings.isLoggedIn()) {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isAuthLogin", true);
                    ViewUtils.openActivityWithExtras(this.activity, LoginStartActivity.class, bundle, 12);
                    return;
                }
                this.activity.authorize();
                return;
            default:
                this.activity.finish();
        }
    }
}
