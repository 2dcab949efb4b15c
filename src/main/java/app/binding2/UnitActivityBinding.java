/*
 * Exposes every required view of the activity_unit layout, under a RelativeLayout root, as a final
 * typed field so the activity can drive them directly. Both inflate methods build the tree and
 * delegate to bind, which is the only path to the private constructor. bind resolves the children
 * in a fixed order, casting each to the field's declared type, then passes them all to the
 * constructor in one call. If any lookup yields null, bind stops there and throws with that view's
 * resource name, so every field of a returned instance is non-null.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalvemex.library.view.RoundedImageView;
import com.cylazo.R;
import com.cylazo.main.view.ItemProgressView;
import com.cylazo.view.NetworkErrorView;
import com.cylazo.view.ShineLayout;

import app.util2.ViewBindings;

/**
 * ViewBinding implementation for R.layout.activity_unit.
 */
public final class UnitActivityBinding implements ViewBinding {

    /**
     * Returned by getRoot as a RelativeLayout. bind casts the view it receives to this type, and
     * only after every child lookup has succeeded.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView back;

    @NonNull
    public final ImageView bookView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final RelativeLayout downloadLayout;

    /**
     * Typed as ItemProgressView, so R.id.downloadProgress in the layout must be that class or a
     * subclass for the cast in bind to succeed.
     */
    @NonNull
    public final ItemProgressView downloadProgress;

    @NonNull
    public final ImageView downloadView;

    @NonNull
    public final ImageView downloadingView;

    @NonNull
    public final LinearLayout expLayout;

    @NonNull
    public final TextView expView;

    /**
     * Declared as plain View, so bind stores whatever view carries R.id.iconAlpha without a cast.
     * Callers must cast it themselves to use widget-specific methods.
     */
    @NonNull
    public final View iconAlpha;

    /**
     * Typed as the jalvemex RoundedImageView. A plain ImageView under R.id.image fails the cast in
     * bind.
     */
    @NonNull
    public final RoundedImageView image;

    @NonNull
    public final RelativeLayout lessonUsersLayout;

    @NonNull
    public final RelativeLayout lessonUsersLayoutImage;

    @NonNull
    public final TextView lessonUsersMessage;

    @NonNull
    public final LinearLayout lessonUsersMessageLayout;

    /**
     * This is the androidx.legacy.widget.Space class, not android.widget.Space. The two are
     * unrelated subclasses of View, so the layout must declare the androidx one under
     * R.id.mistakeEmptyLayout.
     */
    @NonNull
    public final Space mistakeEmptyLayout;

    @NonNull
    public final LinearLayout mistakeLayout;

    @NonNull
    public final TextView mistakeMessage;

    /**
     * Typed as NetworkErrorView, which must match the layout's class under R.id.netWorkErrorView,
     * spelled as it stands.
     */
    @NonNull
    public final NetworkErrorView netWorkErrorView;

    /**
     * Stored as found. Nothing here sets an adapter or layout manager, so the owner of this
     * binding configures it.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ImageView reviewIcon;

    @NonNull
    public final LinearLayout reviewLayout;

    @NonNull
    public final ImageView reviewSanjiao;

    @NonNull
    public final TextView reviewTip;

    /**
     * ShineLayout is cast like the other custom views, so the layout must use that class under
     * R.id.shineLayout.
     */
    @NonNull
    public final ShineLayout shineLayout;

    @NonNull
    public final LinearLayout timeLayout;

    @NonNull
    public final TextView timeView;

    /**
     * Like iconAlpha, this is a plain View looked up without a cast.
     */
    @NonNull
    public final View topBgView;

    @NonNull
    public final FrameLayout topLayout;

    @NonNull
    public final LinearLayout topLayoutView;

    @NonNull
    public final ImageView topLoadingView;

    @NonNull
    public final TextView unitTitle;

    @NonNull
    public final ImageView versionView;

    /**
     * Called only from bind, with every argument already checked non-null. It stores them and does
     * nothing else.
     */
    private UnitActivityBinding(
            @NonNull RelativeLayout rootView,
            @NonNull ImageView back,
            @NonNull ImageView bookView,
            @NonNull LinearLayout contentLayout,
            @NonNull RelativeLayout downloadLayout,
            @NonNull ItemProgressView downloadProgress,
            @NonNull ImageView downloadView,
            @NonNull ImageView downloadingView,
            @NonNull LinearLayout expLayout,
            @NonNull TextView expView,
            @NonNull View iconAlpha,
            @NonNull RoundedImageView image,
            @NonNull RelativeLayout lessonUsersLayout,
            @NonNull RelativeLayout lessonUsersLayoutImage,
            @NonNull TextView lessonUsersMessage,
            @NonNull LinearLayout lessonUsersMessageLayout,
            @NonNull Space mistakeEmptyLayout,
            @NonNull LinearLayout mistakeLayout,
            @NonNull TextView mistakeMessage,
            @NonNull NetworkErrorView netWorkErrorView,
            @NonNull RecyclerView recyclerView,
            @NonNull ImageView reviewIcon,
            @NonNull LinearLayout reviewLayout,
            @NonNull ImageView reviewSanjiao,
            @NonNull TextView reviewTip,
            @NonNull ShineLayout shineLayout,
            @NonNull LinearLayout timeLayout,
            @NonNull TextView timeView,
            @NonNull View topBgView,
            @NonNull FrameLayout topLayout,
            @NonNull LinearLayout topLayoutView,
            @NonNull ImageView topLoadingView,
            @NonNull TextView unitTitle,
            @NonNull ImageView versionView) {
        this.rootView = rootView;
        this.back = back;
        this.bookView = bookView;
        this.contentLayout = contentLayout;
        this.downloadLayout = downloadLayout;
        this.downloadProgress = downloadProgress;
        this.downloadView = downloadView;
        this.downloadingView = downloadingView;
        this.expLayout = expLayout;
        this.expView = expView;
        this.iconAlpha = iconAlpha;
        this.image = image;
        this.lessonUsersLayout = lessonUsersLayout;
        this.lessonUsersLayoutImage = lessonUsersLayoutImage;
        this.lessonUsersMessage = lessonUsersMessage;
        this.lessonUsersMessageLayout = lessonUsersMessageLayout;
        this.mistakeEmptyLayout = mistakeEmptyLayout;
        this.mistakeLayout = mistakeLayout;
        this.mistakeMessage = mistakeMessage;
        this.netWorkErrorView = netWorkErrorView;
        this.recyclerView = recyclerView;
        this.reviewIcon = reviewIcon;
        this.reviewLayout = reviewLayout;
        this.reviewSanjiao = reviewSanjiao;
        this.reviewTip = reviewTip;
        this.shineLayout = shineLayout;
        this.timeLayout = timeLayout;
        this.timeView = timeView;
        this.topBgView = topBgView;
        this.topLayout = topLayout;
        this.topLayoutView = topLayoutView;
        this.topLoadingView = topLoadingView;
        this.unitTitle = unitTitle;
        this.versionView = versionView;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UnitActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes have nothing to be resolved against. The
        // view is also left detached until someone adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UnitActivityBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches the view itself, so root is always the layout's top view,
        // which bind expects. addView attaches it afterwards when asked, and that needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.activity_unit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UnitActivityBinding bind(@NonNull View rootView) {
        int id;
        // Each of the lookups below first stores its id. The first null result breaks out with id
        // naming that view, and no later view is checked, so only one missing id is reported per
        // call.
        missingId:
        {
            id = R.id.back;
            // A view of another type under one of these ids fails the cast with ClassCastException
            // before the null check runs, so it is reported differently from a missing view.
            ImageView back = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (back == null) {
                break missingId;
            }

            id = R.id.bookView;
            ImageView bookView = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (bookView == null) {
                break missingId;
            }

            id = R.id.contentLayout;
            LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.downloadLayout;
            RelativeLayout downloadLayout = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
            if (downloadLayout == null) {
                break missingId;
            }

            id = R.id.downloadProgress;
            ItemProgressView downloadProgress = (ItemProgressView) ViewBindings.findChildViewById(id, rootView);
            if (downloadProgress == null) {
                break missingId;
            }

            id = R.id.downloadView;
            ImageView downloadView = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (downloadView == null) {
                break missingId;
            }

            id = R.id.downloadingView;
            ImageView downloadingView = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (downloadingView == null) {
                break missingId;
            }

            id = R.id.expLayout;
            LinearLayout expLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
            if (expLayout == null) {
                break missingId;
            }

            id = R.id.expView;
            TextView expView = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (expView == null) {
                break missingId;
            }

            id = R.id.iconAlpha;
            // No cast is applied here, so this lookup can fail only by returning null.
            View iconAlpha = ViewBindings.findChildViewById(id, rootView);
            if (iconAlpha == null) {
                break missingId;
            }

            id = R.id.image;
            RoundedImageView image = (RoundedImageView) ViewBindings.findChildViewById(id, rootView);
            if (image == null) {
                break missingId;
            }

            id = R.id.lessonUsersLayout;
            RelativeLayout lessonUsersLayout = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
            if (lessonUsersLayout == null) {
                break missingId;
            }

            id = R.id.lessonUsersLayoutImage;
            RelativeLayout lessonUsersLayoutImage = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
            if (lessonUsersLayoutImage == null) {
                break missingId;
            }

            id = R.id.lessonUsersMessage;
            TextView lessonUsersMessage = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (lessonUsersMessage == null) {
                break missingId;
            }

            id = R.id.lessonUsersMessageLayout;
            LinearLayout lessonUsersMessageLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
            if (lessonUsersMessageLayout == null) {
                break missingId;
            }

            id = R.id.mistakeEmptyLayout;
            // Casts to the androidx Space class imported above. A framework Space under this id
            // fails with ClassCastException.
            Space mistakeEmptyLayout = (Space) ViewBindings.findChildViewById(id, rootView);
            if (mistakeEmptyLayout == null) {
                break missingId;
            }

            id = R.id.mistakeLayout;
            LinearLayout mistakeLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
            if (mistakeLayout == null) {
                break missingId;
            }

            id = R.id.mistakeMessage;
            TextView mistakeMessage = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (mistakeMessage == null) {
                break missingId;
            }

            id = R.id.netWorkErrorView;
            NetworkErrorView netWorkErrorView = (NetworkErrorView) ViewBindings.findChildViewById(id, rootView);
            if (netWorkErrorView == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            // The RecyclerView comes from androidx.recyclerview, so the layout must declare that
            // class under R.id.recyclerView.
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(id, rootView);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.reviewIcon;
            ImageView reviewIcon = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (reviewIcon == null) {
                break missingId;
            }

            id = R.id.reviewLayout;
            LinearLayout reviewLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
            if (reviewLayout == null) {
                break missingId;
            }

            id = R.id.reviewSanjiao;
            ImageView reviewSanjiao = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (reviewSanjiao == null) {
                break missingId;
            }

            id = R.id.reviewTip;
            TextView reviewTip = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (reviewTip == null) {
                break missingId;
            }

            id = R.id.shineLayout;
            ShineLayout shineLayout = (ShineLayout) ViewBindings.findChildViewById(id, rootView);
            if (shineLayout == null) {
                break missingId;
            }

            id = R.id.timeLayout;
            LinearLayout timeLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
            if (timeLayout == null) {
                break missingId;
            }

            id = R.id.timeView;
            TextView timeView = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (timeView == null) {
                break missingId;
            }

            id = R.id.topBgView;
            // Looked up without a cast, matching the plain View field.
            View topBgView = ViewBindings.findChildViewById(id, rootView);
            if (topBgView == null) {
                break missingId;
            }

            id = R.id.topLayout;
            FrameLayout topLayout = (FrameLayout) ViewBindings.findChildViewById(id, rootView);
            if (topLayout == null) {
                break missingId;
            }

            id = R.id.topLayoutView;
            LinearLayout topLayoutView = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
            if (topLayoutView == null) {
                break missingId;
            }

            id = R.id.topLoadingView;
            ImageView topLoadingView = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (topLoadingView == null) {
                break missingId;
            }

            id = R.id.unitTitle;
            TextView unitTitle = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (unitTitle == null) {
                break missingId;
            }

            id = R.id.versionView;
            ImageView versionView = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (versionView == null) {
                break missingId;
            }

            // Arguments must follow the constructor's parameter order exactly. Many neighbours
            // share a type such as ImageView, TextView or LinearLayout, so a swapped pair would
            // compile yet wire fields to the wrong views.
            return new UnitActivityBinding((RelativeLayout) rootView, back, bookView, contentLayout, downloadLayout, downloadProgress, downloadView, downloadingView, expLayout, expView, iconAlpha, image, lessonUsersLayout, lessonUsersLayoutImage, lessonUsersMessage, lessonUsersMessageLayout, mistakeEmptyLayout, mistakeLayout, mistakeMessage, netWorkErrorView, recyclerView, reviewIcon, reviewLayout, reviewSanjiao, reviewTip, shineLayout, timeLayout, timeView, topBgView, topLayout, topLayoutView, topLoadingView, unitTitle, versionView);
        }
        // Converts the id left by the failing lookup into its resource name in package:type/entry
        // form.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here means callers never receive a partly bound instance with null fields.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
