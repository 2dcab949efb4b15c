/*
 * Finishes the held TaskAcceptanceActivity on click. Kind 0 and every other kind run identical
 * code, so kind has no effect on behaviour.
 */
package com.cylazo.task;

import android.app.Activity;
import android.view.View;

public final class TaskAcceptanceFinishListener implements View.OnClickListener {
    public final int kind;
    public final TaskAcceptanceActivity activity;

@Override
     public final void onClick(android.view.View v) {
// The host is held as Activity here because only finish() is needed.
int i=kind; Activity activity=this.activity;switch(i) 
 { case 0: {
          {
        
                        int index=TaskAcceptanceActivity.INITIAL_INDEX;
                        activity.finish();
                    
    }
    break;
} 
default: {
    {
        
                        int index=TaskAcceptanceActivity.INITIAL_INDEX;
                        activity.finish();
                    
    }
} 
} }


 public TaskAcceptanceFinishListener(TaskAcceptanceActivity activity,int kind){this.kind=kind;this.activity=activity;}}
