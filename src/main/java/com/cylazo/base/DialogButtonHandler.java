/*
 * Handles a choice from a dialog shown by a CylaZoBaseActivity. In mode 0, button 0 tears the app
 * down, button 1 calls openMarket and any other index is ignored; any other mode calls openMarket
 * whichever button was pressed.
 */
package com.cylazo.base;

import android.app.Dialog;

import stack.ActivityStack;

import com.cylazo.util.DialogResultCallback;

public final class DialogButtonHandler implements DialogResultCallback {
    public final int mode;
    public final CylaZoBaseActivity owner;

    public DialogButtonHandler(CylaZoBaseActivity owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onSelected(Dialog dialog, int which) {
        switch (mode) {
            case 0: {
                if (which != 0) {
                    if (which != 1) {
                        return;
                    }
                    this.owner.openMarket();
                    return;
                }
                ActivityStack.getInstance().getClass();
                // Activities are finished before the process is killed by its own pid. If any step
                // throws, the exception is swallowed and the System.exit after the catch still
                // ends the process.
                try {
                    ActivityStack.finishAll();
                    android.os.Process.killProcess(android.os.Process.myPid());
                    System.exit(0);
                }
                catch(Exception e) {
                }
                System.exit(0);
                return;
            }
            default: {
                this.owner.openMarket();
                return;
            }
        }
    }
}
