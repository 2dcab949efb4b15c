/*
 * Binds the adapter_lottery_history layout, a LinearLayout root with an avatar, an image and two
 * text views, into one object with a typed field per child. inflate creates the view tree and
 * passes it to bind. bind looks up each child by id and, if one is missing, throws before
 * construction, naming the first absent id. A returned binding therefore has every field set.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvemex.library.view.CircleImageView;
import com.cylazo.R;

import app.util2.ViewBindings;

public final class AdapterLotteryHistoryBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * CircleImageView comes from an external view library; bind casts to it, so a plain ImageView
     * with this id would throw ClassCastException.
     */
    @NonNull
    public final CircleImageView lotteryHistoryAvatar;

    @NonNull
    public final ImageView lotteryHistoryImage;

    @NonNull
    public final TextView lotteryHistoryTime;

    @NonNull
    public final TextView lotteryHistoryTitle;

    private AdapterLotteryHistoryBinding(@NonNull LinearLayout rootView,
            @NonNull CircleImageView lotteryHistoryAvatar, @NonNull ImageView lotteryHistoryImage,
            @NonNull TextView lotteryHistoryTime, @NonNull TextView lotteryHistoryTitle) {
        this.rootView = rootView;
        this.lotteryHistoryAvatar = lotteryHistoryAvatar;
        this.lotteryHistoryImage = lotteryHistoryImage;
        this.lotteryHistoryTime = lotteryHistoryTime;
        this.lotteryHistoryTitle = lotteryHistoryTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterLotteryHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterLotteryHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A given parent only shapes the root's layout params here, since attaching happens in the
        // next step; attachToParent true with no parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.adapter_lottery_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterLotteryHistoryBinding bind(@NonNull View rootView) {
        // Stops at the first missing child; id then holds that child's resource id.
        int id;
        missingId: {
            id = R.id.lotteryHistoryAvatar;
            // The four lookups run in field order, so when the avatar is missing the image, time
            // and title ids are never searched.
            CircleImageView lotteryHistoryAvatar = (CircleImageView) ViewBindings.findChildViewById(id, rootView);
            if (lotteryHistoryAvatar == null) {
                break missingId;
            }

            id = R.id.lotteryHistoryImage;
            ImageView lotteryHistoryImage = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (lotteryHistoryImage == null) {
                break missingId;
            }

            id = R.id.lotteryHistoryTime;
            TextView lotteryHistoryTime = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (lotteryHistoryTime == null) {
                break missingId;
            }

            id = R.id.lotteryHistoryTitle;
            TextView lotteryHistoryTitle = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (lotteryHistoryTitle == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast to pass.
            return new AdapterLotteryHistoryBinding((LinearLayout) rootView, lotteryHistoryAvatar,
                    lotteryHistoryImage, lotteryHistoryTime, lotteryHistoryTitle);
        }
        // id still holds the last id tried, which is the one whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
