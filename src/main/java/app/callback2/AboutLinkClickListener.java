/*
 * Click handler on the About screen that opens a web page in WebActivity, passing its address
 * under the "url" extra; kind 0 picks the protocol page and any other kind picks the privacy page,
 * each with the stored suffix appended.
 */
package app.callback2;

import android.view.View;

import com.cylazo.base.WebActivity;
import com.cylazo.setting.AboutActivity;

import ui.ViewUtils;

public final class AboutLinkClickListener implements View.OnClickListener {

    public final int kind;
    public final AboutActivity activity;
    public final String urlSuffix;

    /**
     * The suffix is joined by String.concat with no separator added, and a null suffix makes the
     * click throw NullPointerException.
     */
    public AboutLinkClickListener(AboutActivity activity, String urlSuffix, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.urlSuffix = urlSuffix;
    }

    @Override
    public final void onClick(View v) {
        int kind = this.kind;
        String urlSuffix = this.urlSuffix;
        AboutActivity activity = this.activity;

        switch (kind) {
            case 0:
                int i = AboutActivity.$stable;
                ViewUtils.startActivityWithExtra(activity, "url", "https://f.hskcdn.com/h5/privacy/sc/protocol".concat(urlSuffix), WebActivity.class);
                break;
            default:
                int j = AboutActivity.$stable;
                ViewUtils.startActivityWithExtra(activity, "url", "https://f.hskcdn.com/h5/privacy/sc/privacy".concat(urlSuffix), WebActivity.class);
                break;
        }
    }
}
