/*
 * Handles the two steps of blocking a user from the black list adapter, with the step chosen by
 * type. The confirm step receives the dialog choice and, only on 1, starts the block request. It
 * passes a new instance with type 1 as that request's callback, so the same class also handles the
 * response. The response step closes the loading dialog and, on a non-null result, removes the
 * user from the owner's items, shows a toast and refreshes the list. The owner's context, items
 * and user are shared by both steps.
 */
package com.cylazo.me.adapter;

import android.content.Context;

import com.cylazo.R;
import com.cylazo.base.BaseActivity;
import com.cylazo.model.User;
import com.cylazo.talk.util.TalkUserApi;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import ui.ViewUtils;

public final class BlockUserCallback implements Function1 {

    // 0：确认屏蔽后调用屏蔽接口
    // 其他：屏蔽接口返回后的回调，从列表中移除该用户并刷新界面
    public final int type;

    public final BlackListAdapter owner;
    public final User user;

    public BlockUserCallback(BlackListAdapter owner, User user,int type) {
        this.owner = owner;
        this.user = user;
        this.type = type;
    }

    @Override
    public Object invoke(Object p) {

        switch (type) {
            case 0: {
                // The argument must be an Integer here, or the cast throws; any value other than 1
                // ends the call without a request.
                if (((int) (Integer) p) == 1) {

                    BaseActivity ac = null;
                    if (this.owner.context instanceof BaseActivity) {
                        ac = (BaseActivity) this.owner.context;
                    }
                    // The loading dialog is shown only when the owner's context is a BaseActivity;
                    // other contexts get no dialog but still send the request.
                    if (ac != null) {ac.showLoadingDialog();}


                    // A null uid is sent as an empty string, and the type-1 callback built here
                    // closes the dialog and updates the list when the call returns.
                    TalkUserApi.setBlockUser(
                        this.owner.context,
                        user.getUid() != null ? user.getUid() : "",
                        new BlockUserCallback(this.owner,this.user,1),
                        false
                    );
                }
                break;
            }
            default: {
                String result = (String) p;

                BaseActivity ac = null;
                if (this.owner.context instanceof BaseActivity) {
                    ac = (BaseActivity) this.owner.context;
                }
                // The dialog is closed before checking the result, so it goes away even when the
                // result is null.
                if (ac != null) {ac.dismissLoadingDialog();}


                // A null result leaves the item list and the screen unchanged and shows no toast.
                if (result != null) {
                    // 删除当前用户，刷新界面
                    this.owner.items.remove(this.user);
                    Context context = this.owner.context;
                    if (context != null) {
                        String format = context.getString(R.string.black_user_out_format);
                        if (format == null) { format = ""; }
                        // A null nickname is formatted as an empty string, so the toast text never
                        // contains "null" for the name.
                        format = String.format(format,this.user.getNickname() == null ? "" : this.user.getNickname());
                        ViewUtils.showToast(context, format);
                    }
                    this.owner.refreshList();
                }

                break;
            }
        }


        // Unit.INSTANCE is returned on every path to satisfy the Kotlin Function1 contract.
        return Unit.INSTANCE;
    }
}
