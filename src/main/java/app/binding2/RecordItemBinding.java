/*
 * Binds the adapter_record_result layout for a recorded-speech item. It has a pinyin layout, a
 * score layout, a title, and players for the system audio and the user's audio. bind requires
 * those five views and throws, naming the first id not found, if any is absent. The constructor
 * also looks up an attach container for the user's player on its own, outside bind's checks, so
 * that view is optional.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import com.cylazo.R;
import com.cylazo.course.playview.PlayViewItem;
import com.cylazo.course.view.PinyinLayout;
import com.cylazo.course.view.ScoreLayout;
import app.util2.ViewBindings;

/**
 * 语音 item
 */
public final class RecordItemBinding implements ViewBinding {
    /**
     * The LinearLayout root that getRoot returns.
     */
    private final LinearLayout rootView;

    public final PinyinLayout pinyinLayout;

    public final ScoreLayout scoreView;

    /**
     * System audio and user audio each use their own PlayViewItem, found under separate ids.
     */
    public final PlayViewItem sysAudioView;

    public final TextView title;

    public final PlayViewItem userAudioView;

    /** Holds the user's recording player while it is shown. */
    public final FrameLayout attachUserAudioView;

    /**
     * Takes only the five required views. attachUserAudioView is not a parameter but is set inside
     * the constructor.
     */
    private RecordItemBinding(LinearLayout rootView, PinyinLayout pinyinLayout,
            ScoreLayout scoreView, PlayViewItem sysAudioView, TextView title,
            PlayViewItem userAudioView) {
        this.rootView = rootView;
        this.pinyinLayout = pinyinLayout;
        this.scoreView = scoreView;
        this.sysAudioView = sysAudioView;
        this.title = title;
        this.userAudioView = userAudioView;
        // Looked up from the constructor's rootView argument with no null check. A layout without
        // this id does not make bind throw, so callers must handle a null field.
        this.attachUserAudioView = ViewBindings.findChildViewById(R.id.attachUserAudioView, rootView);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static RecordItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RecordItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches. A true attachToParent adds the root below and requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.adapter_record_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RecordItemBinding bind(View rootView) {
        // id holds the lookup in progress so the error can name the missing view.
        int id;
        missingId: {
            // Only the five required views are checked, in field order. attachUserAudioView is
            // absent from this chain.
            id = R.id.pinyinLayout;
            PinyinLayout pinyinLayout = (PinyinLayout) ViewBindings.findChildViewById(id, rootView);
            if (pinyinLayout == null) {
                break missingId;
            }

            id = R.id.scoreView;
            ScoreLayout scoreView = (ScoreLayout) ViewBindings.findChildViewById(id, rootView);
            if (scoreView == null) {
                break missingId;
            }

            id = R.id.sysAudioView;
            PlayViewItem sysAudioView = (PlayViewItem) ViewBindings.findChildViewById(id, rootView);
            if (sysAudioView == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (title == null) {
                break missingId;
            }

            // For example, if everything except userAudioView is found, binding breaks here and
            // the error names R.id.userAudioView.
            id = R.id.userAudioView;
            PlayViewItem userAudioView = (PlayViewItem) ViewBindings.findChildViewById(id, rootView);
            if (userAudioView == null) {
                break missingId;
            }

            // Reached when all required views exist. The constructor then runs the optional lookup
            // for the attach container.
            return new RecordItemBinding((LinearLayout) rootView, pinyinLayout, scoreView,
                    sysAudioView, title, userAudioView);
        }
        // id names the required lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
