/*
 * Runs one follow-up action on a BaseActivity, chosen by type. Types 0 and 1 both close the
 * loading dialog, and any other type opens NetworkErrorActivity. A null activity turns every case
 * into a no-op that still returns Unit.INSTANCE.
 */
package com.cylazo.me.vip.util;

import com.cylazo.base.BaseActivity;
import com.cylazo.setting.NetworkErrorActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import ui.ViewUtils;

public final class VipActionCallback implements Function0 {

    /**
     * type 0、1：关闭加载框
     * 其他：打开网络错误页面
     */
    public final int type;
    public final BaseActivity activity;

    public VipActionCallback(BaseActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }


    @Override
    public Object invoke() {
        switch (type) {
            // Cases 0 and 1 behave the same, so either value can be used for closing the dialog.
            case 0:
                if (activity != null) {
                    activity.dismissLoadingDialog();
                }
                return Unit.INSTANCE;
            case 1:
                if (activity != null) {
                    activity.dismissLoadingDialog();
                }
                return Unit.INSTANCE;
            default:
                if (activity != null) {
                    // The key "type" and value "chao" are passed with the target class to
                    // ViewUtils.startActivity.
                    ViewUtils.startActivity(
                        activity,
                        "type",
                        "chao",
                        NetworkErrorActivity.class
                    );
                }
                return Unit.INSTANCE;
        }
    }



}
