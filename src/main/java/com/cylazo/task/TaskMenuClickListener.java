/*
 * A single click handler with three roles selected by kind, with first, second and value reused
 * per role. Kind 0 opens a task's action route unless the task is complete. Kind 1 selects a
 * purchase product. Any other kind rebuilds and shows a popup menu mirroring the views an
 * OverflowLinearLayout has hidden. The task constructor fixes kind at 0; the general constructor
 * accepts any kind, and the casts in onClick must match the objects passed.
 */
package com.cylazo.task;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import app.binding2.BuyChaoProductBinding;

import androidx.appcompat.widget.PopupMenu;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.overflow.OverflowLinearLayout;
import com.cylazo.R;
import com.cylazo.ext.AppUtils;
import com.cylazo.me.vip.BuyChaoActivity;
import com.cylazo.model.QuestModel;

import java.util.LinkedHashSet;

import ui.ViewUtils;

public final class TaskMenuClickListener implements View.OnClickListener {
    // kind 0: task item, 1: product item, otherwise: overflow menu button
    public final int kind;
    /**
     * Per role, value is the count compared with the task's total_num, the product index given to
     * selectProduct, or the horizontal inset in pixels for menu icons.
     */
    public final int value;
    public final Object first;
    public final Object second;

@Override
     public final void onClick(android.view.View v) {
int i=kind; Object first=this.first; Object second=this.second;switch(i) 
 { case 0: {
      {
        QuestModel questModel=(QuestModel) first;
                    TaskCenterActivity activity=(TaskCenterActivity) second;
                    int index=TaskCenterActivity.DEFAULT_INDEX;
                    Integer total_num=questModel.getTotal_num();
                    // The route runs when total_num is null or differs from value; for example,
                    // value 3 with total_num 3 shows the finished toast, while value 2 routes.
                    if ((total_num!=null && value==total_num) == false) {
                        String action2 = questModel.getAction();
                        // A null action is replaced with an empty string before routing.
                        AppUtils.INSTANCE.routeUriDefaultFrom(action2!=null?action2:"" , activity, "", null, 24);
                    } else {
                        ViewUtils.showToast(activity, R.string.finished_task);
                    }
                
    }
break;} case 1: {
    {
     BuyChaoProductBinding buyChaoProductBinding=(BuyChaoProductBinding) second;
                    BuyChaoActivity buyChaoActivity=(BuyChaoActivity) first;
                    int index=BuyChaoActivity.DEFAULT_INDEX;
                    // The tapped product view is brought to the front so it draws above
                    // overlapping siblings before the selection changes.
                    buyChaoActivity.getBinding().buyChaoProductLayout.bringChildToFront(buyChaoProductBinding.getRoot());
                    buyChaoActivity.selectProduct(value);
                
    }
    break;} default: {
    {
     OverflowLinearLayout overflowLinearLayout=(OverflowLinearLayout) first;
                    PopupMenu popupMenu=(PopupMenu) second;
                    Menu menu=popupMenu.getMenu();
                    // The same PopupMenu instance is used on every click, so clearing first stops
                    // entries piling up.
                    menu.clear();
                    // The icons are shown in the popup.
                    popupMenu.setForceShowIcon(true);

                    // one menu entry per view hidden in the overflow
                    for (View view : overflowLinearLayout.getOverflowedViews()) {

                        OverflowLinearLayout.LayoutParams layoutParams2 = (OverflowLinearLayout.LayoutParams) view.getLayoutParams();

                        MenuItem menuItem = menu.add(layoutParams2.overflowText);
                        Drawable drawable = layoutParams2.overflowIcon;
                        if (drawable != null) {

                            int inset=0;
                            // Icons are inset by value pixels on the left and right only; top and
                            // bottom stay at 0.
                            menuItem.setIcon((Drawable)(new InsetDrawable(drawable, this.value, inset, this.value, inset)));
                        }

                        // Checkable and checked state are copied only from MaterialButton; other
                        // views produce plain items.
                        if (view instanceof MaterialButton) {
                            MaterialButton materialButton = (MaterialButton)view;
                            menuItem.setCheckable(materialButton.isCheckable());
                            menuItem.setChecked(materialButton.isChecked());
                        }

                        // A disabled hidden view produces a disabled entry.
                        boolean enabled = view.isEnabled();
                        menuItem.setEnabled(enabled);
                        // Choosing an entry clicks the hidden view itself, so that view's own
                        // listener does the work, and performClick's result becomes the handled
                        // flag.
                        menuItem.setOnMenuItemClickListener(item -> view.performClick());
                    }

                    popupMenu.show();
                
        break;}
}} }



 public TaskMenuClickListener(int value,QuestModel first,TaskCenterActivity second){this.kind=0;this.value=value;this.first=first;
        this.second=second;}

 public TaskMenuClickListener(KeyEvent.Callback callback,Object second,int value,int kind){this.kind=kind;this.first=callback;
        this.second=second;this.value=value;}}
