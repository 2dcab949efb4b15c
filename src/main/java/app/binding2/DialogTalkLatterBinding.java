/*
 * Gives typed access to the eight views of the dialog_talk_latter layout under a RelativeLayout
 * root: four ImageViews, three TextViews and one LottieAnimationView. inflate builds the tree from
 * R.layout.dialog_talk_latter, optionally adds it to a parent, and passes the root to bind. bind
 * checks each id in the order the fields are declared. It either returns a complete binding that
 * never changes or throws naming the first id it failed to find.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.cylazo.R;
import app.util2.ViewBindings;

public final class DialogTalkLatterBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView dialogTalkLatterBg;

    /**
     * bind only casts this view to TextView, so the layout may use any TextView subclass under
     * R.id.dialogTalkLatterBtn.
     */
    @NonNull
    public final TextView dialogTalkLatterBtn;

    @NonNull
    public final ImageView dialogTalkLatterBtnBg;

    @NonNull
    public final ImageView dialogTalkLatterHand;

    @NonNull
    public final ImageView dialogTalkLatterLogo;

    @NonNull
    public final TextView dialogTalkLatterMessage;

    /**
     * bind casts the found view to LottieAnimationView, so the layout must declare that class or a
     * subclass under R.id.dialogTalkLatterSvg. Otherwise binding fails with ClassCastException.
     */
    @NonNull
    public final LottieAnimationView dialogTalkLatterSvg;

    @NonNull
    public final TextView dialogTalkLatterTitle;

    /**
     * Stores references only. Every argument has already passed a null check in bind.
     */
    private DialogTalkLatterBinding(@NonNull RelativeLayout rootView, @NonNull ImageView dialogTalkLatterBg,
            @NonNull TextView dialogTalkLatterBtn, @NonNull ImageView dialogTalkLatterBtnBg,
            @NonNull ImageView dialogTalkLatterHand, @NonNull ImageView dialogTalkLatterLogo,
            @NonNull TextView dialogTalkLatterMessage, @NonNull LottieAnimationView dialogTalkLatterSvg,
            @NonNull TextView dialogTalkLatterTitle) {
        this.rootView = rootView;
        this.dialogTalkLatterBg = dialogTalkLatterBg;
        this.dialogTalkLatterBtn = dialogTalkLatterBtn;
        this.dialogTalkLatterBtnBg = dialogTalkLatterBtnBg;
        this.dialogTalkLatterHand = dialogTalkLatterHand;
        this.dialogTalkLatterLogo = dialogTalkLatterLogo;
        this.dialogTalkLatterMessage = dialogTalkLatterMessage;
        this.dialogTalkLatterSvg = dialogTalkLatterSvg;
        this.dialogTalkLatterTitle = dialogTalkLatterTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience form with no parent. The root gets no layout params from a container and is not
     * attached anywhere.
     */
    @NonNull
    public static DialogTalkLatterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogTalkLatterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent is passed with attach set to false so the inflater can create layout params
        // suited to it while still returning the inflated root itself.
        View root = inflater.inflate(R.layout.dialog_talk_latter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * For example, if dialogTalkLatterHand is absent, the first three lookups succeed and id
     * becomes R.id.dialogTalkLatterHand. The break then skips the remaining four lookups and the
     * constructor, and the exception names that id.
     */
    @NonNull
    public static DialogTalkLatterBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        missingId:
        {
            id = R.id.dialogTalkLatterBg;
            ImageView dialogTalkLatterBg = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (dialogTalkLatterBg == null) {
                break missingId;
            }

            id = R.id.dialogTalkLatterBtn;
            TextView dialogTalkLatterBtn = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (dialogTalkLatterBtn == null) {
                break missingId;
            }

            id = R.id.dialogTalkLatterBtnBg;
            ImageView dialogTalkLatterBtnBg = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (dialogTalkLatterBtnBg == null) {
                break missingId;
            }

            id = R.id.dialogTalkLatterHand;
            ImageView dialogTalkLatterHand = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (dialogTalkLatterHand == null) {
                break missingId;
            }

            id = R.id.dialogTalkLatterLogo;
            ImageView dialogTalkLatterLogo = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (dialogTalkLatterLogo == null) {
                break missingId;
            }

            id = R.id.dialogTalkLatterMessage;
            TextView dialogTalkLatterMessage = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (dialogTalkLatterMessage == null) {
                break missingId;
            }

            id = R.id.dialogTalkLatterSvg;
            LottieAnimationView dialogTalkLatterSvg = (LottieAnimationView) ViewBindings.findChildViewById(id, rootView);
            if (dialogTalkLatterSvg == null) {
                break missingId;
            }

            id = R.id.dialogTalkLatterTitle;
            TextView dialogTalkLatterTitle = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (dialogTalkLatterTitle == null) {
                break missingId;
            }

            // The cast of rootView requires the top element of the layout to be a RelativeLayout;
            // any other class throws ClassCastException.
            return new DialogTalkLatterBinding((RelativeLayout) rootView, dialogTalkLatterBg, dialogTalkLatterBtn,
                    dialogTalkLatterBtnBg, dialogTalkLatterHand, dialogTalkLatterLogo, dialogTalkLatterMessage,
                    dialogTalkLatterSvg, dialogTalkLatterTitle);
        }
        // Reached only through a break, so id is always an id that was looked up and found
        // missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
