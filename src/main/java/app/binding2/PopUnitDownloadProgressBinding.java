/*
 * Supplies typed access to the pop_unit_download_progress layout: a progressMessage text view and
 * a progressSeekBar under a RelativeLayout root. Callers inflate, or bind an existing tree. bind
 * resolves both ids in order and either constructs the binding or throws a NullPointerException
 * naming the first id it could not find.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylazo.R;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

/**
 * 进度
 */
public final class PopUnitDownloadProgressBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView progressMessage;

    /**
     * Declared as the platform SeekBar, so the layout must use that class or a subclass for the
     * cast in bind to pass.
     */
    @NonNull
    public final SeekBar progressSeekBar;

    private PopUnitDownloadProgressBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView progressMessage, @NonNull SeekBar progressSeekBar) {
        this.rootView = rootView;
        this.progressMessage = progressMessage;
        this.progressSeekBar = progressSeekBar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopUnitDownloadProgressBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no layout params from a container, and the caller
        // attaches it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopUnitDownloadProgressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.pop_unit_download_progress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopUnitDownloadProgressBinding bind(@NonNull View rootView) {
        int id;
        // The label lets one shared error path serve both lookups: break leaves id set to
        // whichever lookup returned null.
        missingId: {
            id = R.id.progressMessage;
            TextView progressMessage = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (progressMessage == null) {
                break missingId;
            }

            id = R.id.progressSeekBar;
            SeekBar progressSeekBar = (SeekBar) ViewBindings.findChildViewById(id, rootView);
            if (progressSeekBar == null) {
                break missingId;
            }

            // The root is cast only here, after both children exist.
            return new PopUnitDownloadProgressBinding((RelativeLayout) rootView, progressMessage,
                    progressSeekBar);
        }
        // Only the id of the failing lookup is known at this point, so the message carries its
        // resource name and no view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
