/*
 * Holds the child views of one chat item built from the adapter_talk_chat layout, whose root must
 * be a FrameLayout. The item carries a left-side set and a right-side set of views that largely
 * mirror each other, plus a time label and a notice label. inflate builds the view and passes it
 * to bind, which looks up all thirty children by id in alphabetical id-name order. The first child
 * that is missing stops the lookup and raises a NullPointerException naming it; otherwise bind
 * returns a binding with every field filled.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.jalvemex.library.view.CircleImageView;
import com.jalvemex.library.view.RoundedImageView;
import com.cylazo.R;

import app.util2.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class TalkChatItemBinding implements ViewBinding {
    /**
     * Returned by getRoot. Unlike every other field, it is not looked up by id; it is cast from
     * the view passed to bind.
     */
    private final FrameLayout rootView;

    public final TextView chatTimeView;

    /**
     * Left-side fields run from here to leftUpdateLayout, and the right side repeats the same
     * kinds from rightAvatarView onward. leftUpdateLayout has no right-side counterpart, and
     * rightSending has no left-side one.
     */
    public final CircleImageView leftAvatarView;

    public final LinearLayout leftChatLayout;

    public final LinearLayout leftContentLayout;

    /**
     * Typed as plain View, as are leftTrLineView and the two matching right-side views, so bind
     * casts none of these four.
     */
    public final View leftContentLineView;

    public final ImageView leftContentTrView;

    public final TextView leftContentTranslationView;

    public final TextView leftContentView;

    /**
     * bind casts this id to LottieAnimationView, so the layout must declare that class or a
     * subclass here, or binding fails with ClassCastException.
     */
    public final LottieAnimationView leftGiftIcon;

    public final LinearLayout leftGiftLayout;

    public final TextView leftGiftView;

    public final RoundedImageView leftImageView;

    public final CircleImageView leftNationality;

    public final View leftTrLineView;

    public final LinearLayout leftUpdateLayout;

    public final TextView noticeChatView;

    public final CircleImageView rightAvatarView;

    public final LinearLayout rightChatLayout;

    public final LinearLayout rightContentLayout;

    public final View rightContentLineView;

    public final ImageView rightContentTrView;

    public final TextView rightContentTranslationView;

    public final TextView rightContentView;

    public final LottieAnimationView rightGiftIcon;

    public final LinearLayout rightGiftLayout;

    public final TextView rightGiftView;

    public final RoundedImageView rightImageView;

    public final CircleImageView rightNationality;

    /**
     * The only right-side view without a left-side counterpart.
     */
    public final ImageView rightSending;

    public final View rightTrLineView;

    /**
     * Takes thirty-one parameters by position: the root first, then the children in id-name order.
     * bind must pass them in exactly this sequence, because many share a type and a swap would
     * still compile but wire the wrong views.
     */
    private TalkChatItemBinding(FrameLayout rootView, TextView chatTimeView,
                                CircleImageView leftAvatarView, LinearLayout leftChatLayout, LinearLayout leftContentLayout,
                                View leftContentLineView, ImageView leftContentTrView, TextView leftContentTranslationView,
                                TextView leftContentView, LottieAnimationView leftGiftIcon, LinearLayout leftGiftLayout,
                                TextView leftGiftView, RoundedImageView leftImageView, CircleImageView leftNationality,
                                View leftTrLineView, LinearLayout leftUpdateLayout, TextView noticeChatView,
                                CircleImageView rightAvatarView, LinearLayout rightChatLayout,
                                LinearLayout rightContentLayout, View rightContentLineView, ImageView rightContentTrView,
                                TextView rightContentTranslationView, TextView rightContentView,
                                LottieAnimationView rightGiftIcon, LinearLayout rightGiftLayout, TextView rightGiftView,
                                RoundedImageView rightImageView, CircleImageView rightNationality, ImageView rightSending,
                                View rightTrLineView) {
        this.rootView = rootView;
        this.chatTimeView = chatTimeView;
        this.leftAvatarView = leftAvatarView;
        this.leftChatLayout = leftChatLayout;
        this.leftContentLayout = leftContentLayout;
        this.leftContentLineView = leftContentLineView;
        this.leftContentTrView = leftContentTrView;
        this.leftContentTranslationView = leftContentTranslationView;
        this.leftContentView = leftContentView;
        this.leftGiftIcon = leftGiftIcon;
        this.leftGiftLayout = leftGiftLayout;
        this.leftGiftView = leftGiftView;
        this.leftImageView = leftImageView;
        this.leftNationality = leftNationality;
        this.leftTrLineView = leftTrLineView;
        this.leftUpdateLayout = leftUpdateLayout;
        this.noticeChatView = noticeChatView;
        this.rightAvatarView = rightAvatarView;
        this.rightChatLayout = rightChatLayout;
        this.rightContentLayout = rightContentLayout;
        this.rightContentLineView = rightContentLineView;
        this.rightContentTrView = rightContentTrView;
        this.rightContentTranslationView = rightContentTranslationView;
        this.rightContentView = rightContentView;
        this.rightGiftIcon = rightGiftIcon;
        this.rightGiftLayout = rightGiftLayout;
        this.rightGiftView = rightGiftView;
        this.rightImageView = rightImageView;
        this.rightNationality = rightNationality;
        this.rightSending = rightSending;
        this.rightTrLineView = rightTrLineView;
    }

    /**
     * Narrows the interface's View return type to FrameLayout, so callers get layout-specific
     * methods without a cast.
     */
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Overload with no parent: the inflater ignores the root's layout_* attributes and the item
     * stays detached.
     */
    public static TalkChatItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TalkChatItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                              boolean attachToParent) {
        // The inflater never attaches here. A non-null parent only supplies layout params for the
        // root, and the step below is the only place the item joins parent.
        View root = inflater.inflate(R.layout.adapter_talk_chat, parent, false);
        // attachToParent set to true with a null parent fails at addView, so callers that want the
        // item attached must supply a parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after attachment, so if a child is missing the exception comes after the
        // item is already inside parent.
        return bind(root);
    }

    public static TalkChatItemBinding bind(View rootView) {
        // On the first missing child view, breaks out with its id to report it.
        int id;
        missingId:
        {
            // Checks follow the alphabetical order of the id names, which fixes which id is
            // reported when several are missing: chatTimeView is checked first and rightTrLineView
            // last.
            id = R.id.chatTimeView;
            TextView chatTimeView = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (chatTimeView == null) {
                break missingId;
            }

            // Left-side lookups start here and end at leftUpdateLayout. Each one casts to its
            // field's type, so a view of another class under the same id throws ClassCastException
            // instead of reaching the null check.
            id = R.id.leftAvatarView;
            CircleImageView leftAvatarView = (CircleImageView) ViewBindings.findChildViewById(id, rootView);
            if (leftAvatarView == null) {
                break missingId;
            }

            id = R.id.leftChatLayout;
            LinearLayout leftChatLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
            if (leftChatLayout == null) {
                break missingId;
            }

            id = R.id.leftContentLayout;
            LinearLayout leftContentLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
            if (leftContentLayout == null) {
                break missingId;
            }

            id = R.id.leftContentLineView;
            // No cast here, so any view class satisfies this id.
            View leftContentLineView = ViewBindings.findChildViewById(id, rootView);
            if (leftContentLineView == null) {
                break missingId;
            }

            id = R.id.leftContentTrView;
            ImageView leftContentTrView = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (leftContentTrView == null) {
                break missingId;
            }

            id = R.id.leftContentTranslationView;
            TextView leftContentTranslationView = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (leftContentTranslationView == null) {
                break missingId;
            }

            id = R.id.leftContentView;
            TextView leftContentView = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (leftContentView == null) {
                break missingId;
            }

            id = R.id.leftGiftIcon;
            // A missing animation view stops the binding just as a missing text view does, because
            // none of these children is treated as optional.
            LottieAnimationView leftGiftIcon = (LottieAnimationView) ViewBindings.findChildViewById(id, rootView);
            if (leftGiftIcon == null) {
                break missingId;
            }

            id = R.id.leftGiftLayout;
            LinearLayout leftGiftLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
            if (leftGiftLayout == null) {
                break missingId;
            }

            id = R.id.leftGiftView;
            TextView leftGiftView = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (leftGiftView == null) {
                break missingId;
            }

            id = R.id.leftImageView;
            RoundedImageView leftImageView = (RoundedImageView) ViewBindings.findChildViewById(id, rootView);
            if (leftImageView == null) {
                break missingId;
            }

            id = R.id.leftNationality;
            CircleImageView leftNationality = (CircleImageView) ViewBindings.findChildViewById(id, rootView);
            if (leftNationality == null) {
                break missingId;
            }

            id = R.id.leftTrLineView;
            View leftTrLineView = ViewBindings.findChildViewById(id, rootView);
            if (leftTrLineView == null) {
                break missingId;
            }

            id = R.id.leftUpdateLayout;
            LinearLayout leftUpdateLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
            if (leftUpdateLayout == null) {
                break missingId;
            }

            // Falls between the left and right groups only because of name order.
            id = R.id.noticeChatView;
            TextView noticeChatView = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (noticeChatView == null) {
                break missingId;
            }

            // Right-side lookups follow the left ones in the same relative order, with
            // rightSending checked between rightNationality and rightTrLineView.
            id = R.id.rightAvatarView;
            CircleImageView rightAvatarView = (CircleImageView) ViewBindings.findChildViewById(id, rootView);
            if (rightAvatarView == null) {
                break missingId;
            }

            id = R.id.rightChatLayout;
            LinearLayout rightChatLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
            if (rightChatLayout == null) {
                break missingId;
            }

            id = R.id.rightContentLayout;
            LinearLayout rightContentLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
            if (rightContentLayout == null) {
                break missingId;
            }

            id = R.id.rightContentLineView;
            View rightContentLineView = ViewBindings.findChildViewById(id, rootView);
            if (rightContentLineView == null) {
                break missingId;
            }

            id = R.id.rightContentTrView;
            ImageView rightContentTrView = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (rightContentTrView == null) {
                break missingId;
            }

            id = R.id.rightContentTranslationView;
            TextView rightContentTranslationView = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (rightContentTranslationView == null) {
                break missingId;
            }

            id = R.id.rightContentView;
            TextView rightContentView = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (rightContentView == null) {
                break missingId;
            }

            id = R.id.rightGiftIcon;
            LottieAnimationView rightGiftIcon = (LottieAnimationView) ViewBindings.findChildViewById(id, rootView);
            if (rightGiftIcon == null) {
                break missingId;
            }

            id = R.id.rightGiftLayout;
            LinearLayout rightGiftLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
            if (rightGiftLayout == null) {
                break missingId;
            }

            id = R.id.rightGiftView;
            TextView rightGiftView = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (rightGiftView == null) {
                break missingId;
            }

            id = R.id.rightImageView;
            RoundedImageView rightImageView = (RoundedImageView) ViewBindings.findChildViewById(id, rootView);
            if (rightImageView == null) {
                break missingId;
            }

            id = R.id.rightNationality;
            CircleImageView rightNationality = (CircleImageView) ViewBindings.findChildViewById(id, rootView);
            if (rightNationality == null) {
                break missingId;
            }

            id = R.id.rightSending;
            ImageView rightSending = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (rightSending == null) {
                break missingId;
            }

            // Last check: reaching the return below means all thirty children were found.
            id = R.id.rightTrLineView;
            View rightTrLineView = ViewBindings.findChildViewById(id, rootView);
            if (rightTrLineView == null) {
                break missingId;
            }

            // The root is cast to FrameLayout only after every child check. A root of another
            // class therefore reports any missing id first, and fails with ClassCastException only
            // when all children exist.
            return new TalkChatItemBinding((FrameLayout) rootView, chatTimeView, leftAvatarView,
                    leftChatLayout, leftContentLayout, leftContentLineView, leftContentTrView,
                    leftContentTranslationView, leftContentView, leftGiftIcon, leftGiftLayout,
                    leftGiftView, leftImageView, leftNationality, leftTrLineView, leftUpdateLayout,
                    noticeChatView, rightAvatarView, rightChatLayout, rightContentLayout,
                    rightContentLineView, rightContentTrView, rightContentTranslationView,
                    rightContentView, rightGiftIcon, rightGiftLayout, rightGiftView, rightImageView,
                    rightNationality, rightSending, rightTrLineView);
        }
        // Reached only by a break, with id holding the id whose lookup returned null.
        // getResourceName expands it to the full package:type/entry name; for example, a missing
        // rightSending yields a message ending in :id/rightSending.
        String missingId = rootView.getResources().getResourceName(id);
        // This exception is unchecked, so callers need no try block, and a layout lacking any
        // required id fails when bind runs rather than later at the first use of a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
