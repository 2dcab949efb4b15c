/*
 * Defers a push alias change to a Function0. When invoked, mode 0 removes the alias through
 * PushManager.unBindAlias, and any other mode adds it through bindAlias, both using the stored app
 * as context.
 */
package com.cylazo.base;

import com.igexin.sdk.PushManager;

import kotlin.jvm.functions.Function0;

public final class AliasBindTask implements Function0 {
    public final int mode;
    public final App app;
    public final String alias;

    public AliasBindTask(App app, String alias, int mode) {
        this.mode = mode;
        this.app = app;
        this.alias = alias;
    }

    @Override
    public final Object invoke() {
        boolean result;
        switch (mode) {
            case 0: {
                App app = this.app;
                String alias = this.alias;
                App instance = App.instance;
                result = PushManager.getInstance().unBindAlias(app, alias, false);
                break;
            }
            default: {
                App app = this.app;
                String alias = this.alias;
                App instance = App.instance;
                result = PushManager.getInstance().bindAlias(app, alias);
            }
        }
        // The boolean from PushManager is boxed and returned as the invoke result, so callers read
        // success from the returned Object.
        return result;
    }
}
