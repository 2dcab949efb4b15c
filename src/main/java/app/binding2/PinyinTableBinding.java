/*
 * Binds the activity_pinyin_table layout, exposing five image views, a ScrollTablePanel and a
 * nested TopBarDarkBinding for the top bar child. The inflate overloads produce the tree, and bind
 * walks it. bind checks each id in turn and fails with the resource name of the first one it
 * cannot find.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylazo.R;
import com.cylazo.course.pinyin.view.ScrollTablePanel;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class PinyinTableBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView pinyin1;

    @NonNull
    public final ImageView pinyin2;

    @NonNull
    public final ImageView pinyin3;

    @NonNull
    public final ImageView pinyin4;

    @NonNull
    public final ImageView pinyinAll;

    @NonNull
    public final ScrollTablePanel scrollablePanel;

    /**
     * Unlike the other fields, this is a binding, not a view. It is built from the child found
     * under topBarLayout, so the top bar's own views are reached through it.
     */
    @NonNull
    public final TopBarDarkBinding topBarLayout;

    private PinyinTableBinding(@NonNull LinearLayout rootView, @NonNull ImageView pinyin1,
                               @NonNull ImageView pinyin2, @NonNull ImageView pinyin3,
                               @NonNull ImageView pinyin4, @NonNull ImageView pinyinAll,
                               @NonNull ScrollTablePanel scrollablePanel,
                               @NonNull TopBarDarkBinding topBarLayout) {
        this.rootView = rootView;
        this.pinyin1 = pinyin1;
        this.pinyin2 = pinyin2;
        this.pinyin3 = pinyin3;
        this.pinyin4 = pinyin4;
        this.pinyinAll = pinyinAll;
        this.scrollablePanel = scrollablePanel;
        this.topBarLayout = topBarLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PinyinTableBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PinyinTableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here. Attachment, when requested, is done by addView below,
        // which needs parent to be non-null.
        View root = inflater.inflate(R.layout.activity_pinyin_table, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PinyinTableBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this block skips the return and leaves id at the value of the lookup
        // that failed.
        missingId:
        {
            id = R.id.pinyin1;
            ImageView pinyin1 = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (pinyin1 == null) {
                break missingId;
            }

            id = R.id.pinyin2;
            ImageView pinyin2 = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (pinyin2 == null) {
                break missingId;
            }

            id = R.id.pinyin3;
            ImageView pinyin3 = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (pinyin3 == null) {
                break missingId;
            }

            id = R.id.pinyin4;
            ImageView pinyin4 = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (pinyin4 == null) {
                break missingId;
            }

            id = R.id.pinyinAll;
            ImageView pinyinAll = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (pinyinAll == null) {
                break missingId;
            }

            id = R.id.scrollablePanel;
            ScrollTablePanel scrollablePanel = (ScrollTablePanel) ViewBindings.findChildViewById(id, rootView);
            if (scrollablePanel == null) {
                break missingId;
            }

            id = R.id.topBarLayout;
            // Fetched as an untyped View because it is only handed to the nested bind, not stored
            // directly.
            View topBarLayout = ViewBindings.findChildViewById(id, rootView);
            if (topBarLayout == null) {
                break missingId;
            }
            // Only the presence of the top bar is checked in this method. Its inner views are left
            // to TopBarDarkBinding.bind.
            TopBarDarkBinding binding = TopBarDarkBinding.bind(topBarLayout);

            // The root is cast to LinearLayout here, so a root of another type fails only after
            // all seven lookups have passed.
            return new PinyinTableBinding((LinearLayout) rootView, pinyin1, pinyin2, pinyin3, pinyin4,
                    pinyinAll, scrollablePanel, binding);
        }
        // For example, if pinyin3 is absent, the break leaves id equal to R.id.pinyin3 and the
        // message carries its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
