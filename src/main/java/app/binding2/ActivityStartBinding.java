/*
 * Binds the views of the activity_start layout to typed, final fields, thirty-four in all. inflate
 * builds the view tree from the layout and passes its root to bind. A caller that already holds
 * the root can call bind directly. bind checks every required child id in declaration order and
 * builds the binding only after all of them return a view. It stops at the first missing id and
 * throws a NullPointerException carrying that id's resource name. The root is cast to
 * RelativeLayout, and getRoot returns it so it can be used as an activity's content view.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvemex.library.view.RoundedImageView;
import com.cylazo.R;
import com.cylazo.course.view.LessonIconView;
import com.cylazo.course.view.LessonLabelView;
import com.cylazo.course.view.LoadingView;
import com.cylazo.main.view.ItemProgressView;
import com.cylazo.view.BtnView;
import com.cylazo.view.NetworkErrorView;
import com.cylazo.view.SCTextView;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

/**
 * Instances are immutable bundles of references. Every field is final and set once in the private
 * constructor. Nothing here sets text, listeners or visibility; that is left to whatever code
 * holds the binding.
 */
public final class ActivityStartBinding implements ViewBinding {
    /**
     * Each public field holds the child whose id has the same name in R.id, cast to the declared
     * type. The type must match the class the layout inflates for that id, or bind fails with a
     * ClassCastException.
     */
    @NonNull
    public final ImageView back;

    /**
     * Cast to BtnView. The layout must inflate that class or a subclass for R.id.beginView, or
     * bind fails on the cast.
     */
    @NonNull
    public final BtnView beginView;

    @NonNull
    public final LinearLayout btnLayout;

    /**
     * Both this field and downloadLayout are cast to RelativeLayout, so changing either tag to
     * another layout class in the XML also means changing the field type here.
     */
    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final RelativeLayout downloadLayout;

    /**
     * Cast to ItemProgressView, a custom view. Its progress state is not touched by this class.
     */
    @NonNull
    public final ItemProgressView downloadProgress;

    @NonNull
    public final ImageView downloadView;

    @NonNull
    public final ImageView downloadingView;

    /**
     * Cast to LinearLayout even though its name suggests a placeholder. The binding cares only
     * about the layout class, so any content inside it is reached through this reference.
     */
    @NonNull
    public final LinearLayout emptyView;

    @NonNull
    public final LinearLayout expLayout;

    @NonNull
    public final TextView expView;

    /**
     * Declared as plain View and bound with no cast, so the layout may use any view class for
     * R.id.iconAlpha without breaking bind.
     */
    @NonNull
    public final View iconAlpha;

    /**
     * Cast to SCTextView, a custom text view class. A plain TextView in the layout for this id
     * would fail the cast.
     */
    @NonNull
    public final SCTextView iconTextView;

    /**
     * Cast to LessonIconView, as labelView below is cast to LessonLabelView.
     */
    @NonNull
    public final LessonIconView iconView;

    /**
     * Cast to RoundedImageView from the external view library. The layout must reference that
     * class for R.id.image.
     */
    @NonNull
    public final RoundedImageView image;

    @NonNull
    public final LessonLabelView labelView;

    @NonNull
    public final TextView lessonType;

    /**
     * Together with lessonUsersLayoutImage, cast to RelativeLayout. These two and the message
     * views below are separate required ids; a layout variant that drops any one of them makes
     * bind throw.
     */
    @NonNull
    public final RelativeLayout lessonUsersLayout;

    @NonNull
    public final RelativeLayout lessonUsersLayoutImage;

    @NonNull
    public final TextView lessonUsersMessage;

    @NonNull
    public final LinearLayout lessonUsersMessageLayout;

    /**
     * Cast to LoadingView. Like every other field, it must be present even if the screen usually
     * keeps it hidden.
     */
    @NonNull
    public final LoadingView loadingView;

    /**
     * The second field, after iconAlpha, bound as a plain View with no cast. Any view class
     * satisfies it.
     */
    @NonNull
    public final View messagePoint;

    /**
     * The field keeps the capital W of its id, netWorkErrorView, while its type is
     * NetworkErrorView. The field name follows the id, not the class.
     */
    @NonNull
    public final NetworkErrorView netWorkErrorView;

    /**
     * Only the RecyclerView instance is bound. No adapter or layout manager is set here, so code
     * using the binding must supply both before items can appear.
     */
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Cast to LinearLayout, as are timeLayout and vipLimitLayout.
     */
    @NonNull
    public final LinearLayout selectCard;

    @NonNull
    public final TextView suggestView;

    @NonNull
    public final LinearLayout timeLayout;

    @NonNull
    public final TextView timeView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView unitTitleView;

    @NonNull
    public final TextView updateTranslationView;

    @NonNull
    public final ImageView vipLessonView;

    /**
     * The last lookup in bind. The binding is returned only after this one succeeds as well.
     */
    @NonNull
    public final LinearLayout vipLimitLayout;
    /**
     * Private and exposed only through getRoot, which narrows ViewBinding's View return type to
     * RelativeLayout.
     */
    private final RelativeLayout rootView;

    /**
     * Private, so only bind can build an instance, and it calls this only once every argument is
     * known to be non-null. The parameter order must match the argument list in bind exactly,
     * because several neighbouring parameters share a type. For example, downloadView and
     * downloadingView are both ImageView, and swapping them would compile but bind the wrong
     * views.
     */
    private ActivityStartBinding(
            @NonNull final RelativeLayout rootView,
            @NonNull final ImageView back,
            @NonNull final BtnView beginView,
            @NonNull final LinearLayout btnLayout,
            @NonNull final RelativeLayout contentLayout,
            @NonNull final RelativeLayout downloadLayout,
            @NonNull final ItemProgressView downloadProgress,
            @NonNull final ImageView downloadView,
            @NonNull final ImageView downloadingView,
            @NonNull final LinearLayout emptyView,
            @NonNull final LinearLayout expLayout,
            @NonNull final TextView expView,
            @NonNull final View iconAlpha,
            @NonNull final SCTextView iconTextView,
            @NonNull final LessonIconView iconView,
            @NonNull final RoundedImageView image,
            @NonNull final LessonLabelView labelView,
            @NonNull final TextView lessonType,
            @NonNull final RelativeLayout lessonUsersLayout,
            @NonNull final RelativeLayout lessonUsersLayoutImage,
            @NonNull final TextView lessonUsersMessage,
            @NonNull final LinearLayout lessonUsersMessageLayout,
            @NonNull final LoadingView loadingView,
            @NonNull final View messagePoint,
            @NonNull final NetworkErrorView netWorkErrorView,
            @NonNull final RecyclerView recyclerView,
            @NonNull final LinearLayout selectCard,
            @NonNull final TextView suggestView,
            @NonNull final LinearLayout timeLayout,
            @NonNull final TextView timeView,
            @NonNull final TextView titleView,
            @NonNull final TextView unitTitleView,
            @NonNull final TextView updateTranslationView,
            @NonNull final ImageView vipLessonView,
            @NonNull final LinearLayout vipLimitLayout
    ) {
        // Plain field stores in parameter order. There is no validation here, because bind already
        // rejected nulls before calling.
        this.rootView = rootView;
        this.back = back;
        this.beginView = beginView;
        this.btnLayout = btnLayout;
        this.contentLayout = contentLayout;
        this.downloadLayout = downloadLayout;
        this.downloadProgress = downloadProgress;
        this.downloadView = downloadView;
        this.downloadingView = downloadingView;
        this.emptyView = emptyView;
        this.expLayout = expLayout;
        this.expView = expView;
        this.iconAlpha = iconAlpha;
        this.iconTextView = iconTextView;
        this.iconView = iconView;
        this.image = image;
        this.labelView = labelView;
        this.lessonType = lessonType;
        this.lessonUsersLayout = lessonUsersLayout;
        this.lessonUsersLayoutImage = lessonUsersLayoutImage;
        this.lessonUsersMessage = lessonUsersMessage;
        this.lessonUsersMessageLayout = lessonUsersMessageLayout;
        this.loadingView = loadingView;
        this.messagePoint = messagePoint;
        this.netWorkErrorView = netWorkErrorView;
        this.recyclerView = recyclerView;
        this.selectCard = selectCard;
        this.suggestView = suggestView;
        this.timeLayout = timeLayout;
        this.timeView = timeView;
        this.titleView = titleView;
        this.unitTitleView = unitTitleView;
        this.updateTranslationView = updateTranslationView;
        this.vipLessonView = vipLessonView;
        this.vipLimitLayout = vipLimitLayout;
    }

    /**
     * Walks thirty-four lookups, each nested inside the null check of the previous one, so the
     * cost grows with how far the walk gets. The earliest missing id in declaration order is the
     * one reported, even when several are missing. Besides the NullPointerException for a missing
     * view, a view of the wrong class fails its cast with a ClassCastException.
     */
    @NonNull
    public static ActivityStartBinding bind(@NonNull final View rootView) {
        // Holds the id currently being looked up. It is read only by the throw after the labeled
        // block, to name the failure.
        int id;
        // No statement breaks to this label. Every failed null check just falls through the
        // closing braces to the throw that follows the block.
        missingId:
        {
            // id is set before each lookup. For example, if back is found but beginView is not, id
            // is still R.id.beginView when the throw runs.
            id = R.id.back;
            final ImageView back = (ImageView) ViewBindings.findChildViewById(id, rootView);
            // Every later lookup sits inside this check. With back missing, none of the other
            // thirty-three ids is looked up at all.
            if (back != null) {
                id = R.id.beginView;
                final BtnView beginView = (BtnView) ViewBindings.findChildViewById(id, rootView);
                if (beginView != null) {
                    id = R.id.btnLayout;
                    final LinearLayout btnLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
                    if (btnLayout != null) {
                        id = R.id.contentLayout;
                        final RelativeLayout contentLayout = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
                        if (contentLayout != null) {
                            id = R.id.downloadLayout;
                            final RelativeLayout downloadLayout = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
                            if (downloadLayout != null) {
                                id = R.id.downloadProgress;
                                final ItemProgressView downloadProgress = (ItemProgressView) ViewBindings.findChildViewById(id, rootView);
                                if (downloadProgress != null) {
                                    id = R.id.downloadView;
                                    final ImageView downloadView = (ImageView) ViewBindings.findChildViewById(id, rootView);
                                    if (downloadView != null) {
                                        id = R.id.downloadingView;
                                        final ImageView downloadingView = (ImageView) ViewBindings.findChildViewById(id, rootView);
                                        if (downloadingView != null) {
                                            id = R.id.emptyView;
                                            final LinearLayout emptyView = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
                                            if (emptyView != null) {
                                                id = R.id.expLayout;
                                                final LinearLayout expLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
                                                if (expLayout != null) {
                                                    id = R.id.expView;
                                                    final TextView expView = (TextView) ViewBindings.findChildViewById(id, rootView);
                                                    if (expView != null) {
                                                        id = R.id.iconAlpha;
                                                        // No cast on this lookup, since the field type is
                                                        // View. A null result is still treated as missing
                                                        // and stops the walk.
                                                        final View iconAlpha = ViewBindings.findChildViewById(id, rootView);
                                                        if (iconAlpha != null) {
                                                            id = R.id.iconTextView;
                                                            final SCTextView iconTextView = (SCTextView) ViewBindings.findChildViewById(id, rootView);
                                                            if (iconTextView != null) {
                                                                id = R.id.iconView;
                                                                final LessonIconView iconView = (LessonIconView) ViewBindings.findChildViewById(id, rootView);
                                                                if (iconView != null) {
                                                                    id = R.id.image;
                                                                    final RoundedImageView image = (RoundedImageView) ViewBindings.findChildViewById(id, rootView);
                                                                    if (image != null) {
                                                                        id = R.id.labelView;
                                                                        final LessonLabelView labelView = (LessonLabelView) ViewBindings.findChildViewById(id, rootView);
                                                                        if (labelView != null) {
                                                                            id = R.id.lessonType;
                                                                            final TextView lessonType = (TextView) ViewBindings.findChildViewById(id, rootView);
                                                                            if (lessonType != null) {
                                                                                id = R.id.lessonUsersLayout;
                                                                                final RelativeLayout lessonUsersLayout = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
                                                                                if (lessonUsersLayout != null) {
                                                                                    id = R.id.lessonUsersLayoutImage;
                                                                                    final RelativeLayout lessonUsersLayoutImage = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
                                                                                    if (lessonUsersLayoutImage != null) {
                                                                                        id = R.id.lessonUsersMessage;
                                                                                        final TextView lessonUsersMessage = (TextView) ViewBindings.findChildViewById(id, rootView);
                                                                                        if (lessonUsersMessage != null) {
                                                                                            id = R.id.lessonUsersMessageLayout;
                                                                                            final LinearLayout lessonUsersMessageLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
                                                                                            if (lessonUsersMessageLayout != null) {
                                                                                                id = R.id.loadingView;
                                                                                                final LoadingView loadingView = (LoadingView) ViewBindings.findChildViewById(id, rootView);
                                                                                                if (loadingView != null) {
                                                                                                    id = R.id.messagePoint;
                                                                                                    // Same uncast lookup as iconAlpha, for
                                                                                                    // R.id.messagePoint.
                                                                                                    final View messagePoint = ViewBindings.findChildViewById(id, rootView);
                                                                                                    if (messagePoint != null) {
                                                                                                        id = R.id.netWorkErrorView;
                                                                                                        final NetworkErrorView netWorkErrorView = (NetworkErrorView) ViewBindings.findChildViewById(id, rootView);
                                                                                                        if (netWorkErrorView != null) {
                                                                                                            id = R.id.recyclerView;
                                                                                                            // A RecyclerView subclass in the layout would still
                                                                                                            // pass this cast, because a cast accepts subclasses.
                                                                                                            final RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(id, rootView);
                                                                                                            if (recyclerView != null) {
                                                                                                                id = R.id.selectCard;
                                                                                                                final LinearLayout selectCard = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
                                                                                                                if (selectCard != null) {
                                                                                                                    id = R.id.suggestView;
                                                                                                                    final TextView suggestView = (TextView) ViewBindings.findChildViewById(id, rootView);
                                                                                                                    if (suggestView != null) {
                                                                                                                        id = R.id.timeLayout;
                                                                                                                        final LinearLayout timeLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
                                                                                                                        if (timeLayout != null) {
                                                                                                                            id = R.id.timeView;
                                                                                                                            final TextView timeView = (TextView) ViewBindings.findChildViewById(id, rootView);
                                                                                                                            if (timeView != null) {
                                                                                                                                id = R.id.titleView;
                                                                                                                                final TextView titleView = (TextView) ViewBindings.findChildViewById(id, rootView);
                                                                                                                                if (titleView != null) {
                                                                                                                                    id = R.id.unitTitleView;
                                                                                                                                    final TextView unitTitleView = (TextView) ViewBindings.findChildViewById(id, rootView);
                                                                                                                                    if (unitTitleView != null) {
                                                                                                                                        id = R.id.updateTranslationView;
                                                                                                                                        final TextView updateTranslationView = (TextView) ViewBindings.findChildViewById(id, rootView);
                                                                                                                                        if (updateTranslationView != null) {
                                                                                                                                            id = R.id.vipLessonView;
                                                                                                                                            final ImageView vipLessonView = (ImageView) ViewBindings.findChildViewById(id, rootView);
                                                                                                                                            if (vipLessonView != null) {
                                                                                                                                                id = R.id.vipLimitLayout;
                                                                                                                                                // If this final lookup returns null, id is
                                                                                                                                                // R.id.vipLimitLayout and the exception names it
                                                                                                                                                // even though every earlier view was found.
                                                                                                                                                final LinearLayout vipLimitLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
                                                                                                                                                if (vipLimitLayout != null) {
                                                                                                                                                    // The root is cast to RelativeLayout only here,
                                                                                                                                                    // after all children are found. A root of another
                                                                                                                                                    // class fails with ClassCastException at this point,
                                                                                                                                                    // not earlier.
                                                                                                                                                    return new ActivityStartBinding((RelativeLayout) rootView, back, beginView, btnLayout, contentLayout, downloadLayout, downloadProgress, downloadView, downloadingView, emptyView, expLayout, expView, iconAlpha, iconTextView, iconView, image, labelView, lessonType, lessonUsersLayout, lessonUsersLayoutImage, lessonUsersMessage, lessonUsersMessageLayout, loadingView, messagePoint, netWorkErrorView, recyclerView, selectCard, suggestView, timeLayout, timeView, titleView, unitTitleView, updateTranslationView, vipLessonView, vipLimitLayout);
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the integer id into its
        // full resource name, so the message names the missing view directly.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Shortcut with no parent and no attaching. The root gets no parent-derived layout params
     * until the caller adds it somewhere.
     */
    @NonNull
    public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot forced to false, then attaches by hand if asked. Either way, bind
     * receives the inflated root and not the parent.
     */
    @NonNull
    public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // When parent is non-null, Android's inflater uses it to build layout params for the root
        // without adding the root to it.
        final View root = inflater.inflate(R.layout.activity_start, parent, false);
        // attachToParent set to true with a null parent reaches addView on null, so a parent must
        // be supplied whenever attaching is requested.
        if (attachToParent) {
            parent.addView(root);
        }
        // A layout missing any required id fails here, after the root may already have been added
        // to the parent.
        return bind(root);
    }

    /**
     * Returns the RelativeLayout that bind was given, the same instance on every call.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
