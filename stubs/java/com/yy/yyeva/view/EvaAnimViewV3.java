// Stand-in for com.yy.yyeva.view.EvaAnimViewV3 (YYEVA, the YY effect-video player with its native
// decoder; not served by Maven Central): a FrameLayout that decodes nothing. A started file ends at
// once: the listener hears onVideoComplete and onVideoDestroy, so the caller's queue moves on.
package com.yy.yyeva.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.yy.yyeva.inter.IEvaAnimListener;

import java.io.File;

public class EvaAnimViewV3 extends FrameLayout {
    private IEvaAnimListener listener;

    public EvaAnimViewV3(Context context) {
        super(context);
    }

    public EvaAnimViewV3(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAnimListener(IEvaAnimListener listener) {
        this.listener = listener;
    }

    public void startPlay(File file) {
        post(() -> {
            if (listener != null) {
                listener.onVideoComplete();
                listener.onVideoDestroy();
            }
        });
    }

    public void stopPlay() {
    }
}
