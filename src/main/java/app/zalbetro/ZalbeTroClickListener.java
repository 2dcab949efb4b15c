/*
 * Click listener for ZalbeTroService whose action code picks one of two behaviors: 0 tears down
 * the floating view and finishes TalkTopicActivity, and any other value launches TalkTopicActivity
 * from the service.
 */
package app.zalbetro;

import android.content.Intent;
import android.view.View;
import android.view.ViewManager;

import stack.ActivityStack;

import com.cylazo.service.ZalbeTroService;
import com.cylazo.talk.TalkTopicActivity;

public final class ZalbeTroClickListener implements View.OnClickListener {
    public final int action;
    public final ZalbeTroService service;

    public ZalbeTroClickListener(ZalbeTroService zalbeTroService, int action) {
        this.action = action;
        this.service = zalbeTroService;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        ZalbeTroService zalbeTroService = this.service;
        switch (action) {
            case 0:
                // remove the floating view, then finish the topic screen
                ViewManager viewManager = zalbeTroService.windowManager;
                // The view is removed only when the service has a window manager; the activity is
                // finished either way.
                if (viewManager != null) {
                    viewManager.removeView(zalbeTroService.floatView);
                }
                // The ActivityStack instance is dereferenced here, so a null instance throws
                // before finishActivity is reached.
                ActivityStack.getInstance().getClass();
                ActivityStack.finishActivity(TalkTopicActivity.class);
                return;
            default:
                int state = ZalbeTroService.state;
                Intent intent = new Intent(zalbeTroService, TalkTopicActivity.class);
                intent.addFlags(268435456);
                zalbeTroService.startActivity(intent);
                return;
        }
    }
}
