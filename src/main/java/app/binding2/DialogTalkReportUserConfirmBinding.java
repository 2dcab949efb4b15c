/*
 * Binds the dialog_talk_report_user_confirm layout, whose LinearLayout root holds three TextViews:
 * talkBlackConfirmOk, talkReportConfirmCancel and talkReportConfirmOk. Both inflate paths finish
 * in bind, which resolves the three ids in declaration order and constructs the binding only when
 * none is null. A layout that lacks any of them causes bind to throw rather than return a partial
 * object.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.cylazo.R;

import app.util2.ViewBindings;

public final class DialogTalkReportUserConfirmBinding implements ViewBinding {

    private final LinearLayout rootView;
    public final TextView talkBlackConfirmOk;
    public final TextView talkReportConfirmCancel;
    public final TextView talkReportConfirmOk;

    private DialogTalkReportUserConfirmBinding(LinearLayout rootView, TextView talkBlackConfirmOk,
                                               TextView talkReportConfirmCancel, TextView talkReportConfirmOk) {
        this.rootView = rootView;
        this.talkBlackConfirmOk = talkBlackConfirmOk;
        this.talkReportConfirmCancel = talkReportConfirmCancel;
        this.talkReportConfirmOk = talkReportConfirmOk;
    }

    /**
     * The lookup order decides which id is named on failure. If both report views are missing,
     * only talkReportConfirmCancel is reported, because the chain stops at the first null.
     */
    public static DialogTalkReportUserConfirmBinding bind(View view) {
        int id = R.id.talkBlackConfirmOk;
        TextView blackOk = (TextView) ViewBindings.findChildViewById(id, view);
        if (blackOk != null) {
            id = R.id.talkReportConfirmCancel;
            TextView reportCancel = (TextView) ViewBindings.findChildViewById(id, view);
            if (reportCancel != null) {
                id = R.id.talkReportConfirmOk;
                TextView reportOk = (TextView) ViewBindings.findChildViewById(id, view);
                if (reportOk != null) {
                    return new DialogTalkReportUserConfirmBinding(
                            (LinearLayout) view,
                            blackOk,
                            reportCancel,
                            reportOk
                    );
                }
            }
        }
        String missing = view.getResources().getResourceName(id);
        // The exception is unchecked, so callers of bind and inflate receive it without a declared
        // throws clause.
        throw new NullPointerException("Missing required view with ID: " + missing);
    }

    public static DialogTalkReportUserConfirmBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogTalkReportUserConfirmBinding inflate(LayoutInflater inflater, android.view.ViewGroup parent, boolean attach) {
        // R.layout.dialog_talk_report_user_confirm fixes the layout, so the root and children
        // handed to bind always come from this one resource.
        View view = inflater.inflate(R.layout.dialog_talk_report_user_confirm, parent, false);
        if (attach) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
