/*
 * Shows the stored text as a toast on the TaskCenterActivity when clicked. Case 0 falls through
 * into default, so every kind behaves the same.
 */
package com.cylazo.task;

import android.view.View;

import ui.ViewUtils;

public final class TaskCenterClickListener implements View.OnClickListener {
 public final int kind;
 public final TaskCenterActivity activity;
 public final String text;

@Override
     public final void onClick(android.view.View v) {
int i=kind;TaskCenterActivity taskCenterActivity=activity;String str=text;switch(i) 
 { case 0:
default: { {
                    int index=TaskCenterActivity.DEFAULT_INDEX;
                    // The text is captured at construction, so later changes elsewhere do not
                    // alter what is shown.
                    ViewUtils.showToastText(taskCenterActivity, str);
                
    }break;}  }} 


 public TaskCenterClickListener(TaskCenterActivity activity,String text,int kind){this.kind=kind;this.activity=activity;this.text=text;}}
