/*
 * Binds the lottery screen's layout to typed final fields, one per view the screen code needs.
 * Both inflate overloads create the tree from the layout resource and call bind on its root. bind
 * resolves each child by id in field order, casts it, and constructs the binding only after all
 * twenty-four lookups succeed. The first failed lookup ends the search and throws a
 * NullPointerException carrying that view's resource name. The root is cast to FrameLayout only
 * when the constructor is called, after every child has been found.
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
import android.widget.ViewFlipper;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cylazo.lottery.view.LotteryView;

import app.util2.ViewBindings;

/** View binding for R.layout.activity_lottery. */
public final class LotteryBinding implements ViewBinding {
    /**
     * Every public field is a child of the root found by id in bind. A binding is returned only
     * after each lookup is non-null, so none of them is null, and being final they never change to
     * point elsewhere.
     */
    public final ImageView back;
    /**
     * Typed plain View, so bind only checks that it exists and applies no cast.
     */
    public final View backBg;
    public final TextView inviteMessage;
    public final TextView inviteNow;
    public final TextView lotteryCode;
    public final LinearLayout lotteryCopy;
    public final TextView lotteryCurrent;
    public final LinearLayout lotteryEmptyLayout;
    public final TextView lotteryEmptyText;
    public final TextView lotteryHistory;
    public final ImageView lotteryImage;
    public final TextView lotteryInvite;
    public final RelativeLayout lotteryLayout;
    public final ImageView lotteryLight1;
    public final ImageView lotteryLight2;
    public final TextView lotteryMessage;
    public final TextView lotteryMy;
    public final TextView lotteryNumber;
    public final RecyclerView lotteryRecyclerView;
    public final TextView lotteryRule;
    public final ImageView lotteryStart;
    public final LotteryView lotteryView;
    public final ViewFlipper marqueeView;
    public final NestedScrollView scrollView;
    /**
     * Holds the root passed to bind, cast to FrameLayout, and is the only field not found by id;
     * getRoot returns it.
     */
    private final FrameLayout rootView;

    /**
     * Callable only from bind; each argument has already been checked for null there and is stored
     * unchanged in the field with its name.
     */
    private LotteryBinding(
            FrameLayout rootView,
            ImageView back,
            View backBg,
            TextView inviteMessage,
            TextView inviteNow,
            TextView lotteryCode,
            LinearLayout lotteryCopy,
            TextView lotteryCurrent,
            LinearLayout lotteryEmptyLayout,
            TextView lotteryEmptyText,
            TextView lotteryHistory,
            ImageView lotteryImage,
            TextView lotteryInvite,
            RelativeLayout lotteryLayout,
            ImageView lotteryLight1,
            ImageView lotteryLight2,
            TextView lotteryMessage,
            TextView lotteryMy,
            TextView lotteryNumber,
            RecyclerView lotteryRecyclerView,
            TextView lotteryRule,
            ImageView lotteryStart,
            LotteryView lotteryView,
            ViewFlipper marqueeView,
            NestedScrollView scrollView) {
        this.rootView = rootView;
        this.back = back;
        this.backBg = backBg;
        this.inviteMessage = inviteMessage;
        this.inviteNow = inviteNow;
        this.lotteryCode = lotteryCode;
        this.lotteryCopy = lotteryCopy;
        this.lotteryCurrent = lotteryCurrent;
        this.lotteryEmptyLayout = lotteryEmptyLayout;
        this.lotteryEmptyText = lotteryEmptyText;
        this.lotteryHistory = lotteryHistory;
        this.lotteryImage = lotteryImage;
        this.lotteryInvite = lotteryInvite;
        this.lotteryLayout = lotteryLayout;
        this.lotteryLight1 = lotteryLight1;
        this.lotteryLight2 = lotteryLight2;
        this.lotteryMessage = lotteryMessage;
        this.lotteryMy = lotteryMy;
        this.lotteryNumber = lotteryNumber;
        this.lotteryRecyclerView = lotteryRecyclerView;
        this.lotteryRule = lotteryRule;
        this.lotteryStart = lotteryStart;
        this.lotteryView = lotteryView;
        this.marqueeView = marqueeView;
        this.scrollView = scrollView;
    }

    /**
     * Returns the root as FrameLayout rather than View, so the override narrows the ViewBinding
     * return type.
     */
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment; the root then has no layout parameters from a
     * container until the caller adds it somewhere.
     */
    public static LotteryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LotteryBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // false is passed so inflate returns the layout root instead of the parent; the parent, if
        // given, still shapes the root's layout parameters, and attachment happens on the next
        // lines.
        View root = inflater.inflate(com.cylazo.R.layout.activity_lottery, parent, false);
        // parent.addView is called without a null check, so a caller asking to attach must pass a
        // real parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Also usable on a tree inflated by other means. The labeled block gives a single exit for all
     * twenty-four failures: each lookup that returns null breaks out to the code after the block,
     * skipping the constructor.
     */
    public static LotteryBinding bind(View rootView) {
        // Overwritten before every lookup so the error path knows which one failed; since every
        // break follows an assignment, it is definitely set there.
        int id;
        missing:
        {
            id = com.cylazo.R.id.back;
            // The cast happens before the null test, so a view found under this id but of another
            // class throws ClassCastException instead of reaching the missing-view message.
            ImageView back = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (back == null) {
                break missing;
            }

            id = com.cylazo.R.id.backBg;
            View backBg = ViewBindings.findChildViewById(id, rootView);
            if (backBg == null) {
                break missing;
            }

            id = com.cylazo.R.id.inviteMessage;
            TextView inviteMessage = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (inviteMessage == null) {
                break missing;
            }

            id = com.cylazo.R.id.inviteNow;
            TextView inviteNow = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (inviteNow == null) {
                break missing;
            }

            id = com.cylazo.R.id.lotteryCode;
            TextView lotteryCode = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (lotteryCode == null) {
                break missing;
            }

            id = com.cylazo.R.id.lotteryCopy;
            LinearLayout lotteryCopy = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
            if (lotteryCopy == null) {
                break missing;
            }

            id = com.cylazo.R.id.lotteryCurrent;
            TextView lotteryCurrent = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (lotteryCurrent == null) {
                break missing;
            }

            id = com.cylazo.R.id.lotteryEmptyLayout;
            LinearLayout lotteryEmptyLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
            if (lotteryEmptyLayout == null) {
                break missing;
            }

            id = com.cylazo.R.id.lotteryEmptyText;
            TextView lotteryEmptyText = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (lotteryEmptyText == null) {
                break missing;
            }

            id = com.cylazo.R.id.lotteryHistory;
            TextView lotteryHistory = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (lotteryHistory == null) {
                break missing;
            }

            id = com.cylazo.R.id.lotteryImage;
            ImageView lotteryImage = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (lotteryImage == null) {
                break missing;
            }

            id = com.cylazo.R.id.lotteryInvite;
            TextView lotteryInvite = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (lotteryInvite == null) {
                break missing;
            }

            id = com.cylazo.R.id.lotteryLayout;
            RelativeLayout lotteryLayout = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
            if (lotteryLayout == null) {
                break missing;
            }

            id = com.cylazo.R.id.lotteryLight1;
            ImageView lotteryLight1 = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (lotteryLight1 == null) {
                break missing;
            }

            id = com.cylazo.R.id.lotteryLight2;
            ImageView lotteryLight2 = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (lotteryLight2 == null) {
                break missing;
            }

            id = com.cylazo.R.id.lotteryMessage;
            TextView lotteryMessage = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (lotteryMessage == null) {
                break missing;
            }

            id = com.cylazo.R.id.lotteryMy;
            TextView lotteryMy = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (lotteryMy == null) {
                break missing;
            }

            id = com.cylazo.R.id.lotteryNumber;
            TextView lotteryNumber = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (lotteryNumber == null) {
                break missing;
            }

            id = com.cylazo.R.id.lotteryRecyclerView;
            RecyclerView lotteryRecyclerView = (RecyclerView) ViewBindings.findChildViewById(id, rootView);
            if (lotteryRecyclerView == null) {
                break missing;
            }

            id = com.cylazo.R.id.lotteryRule;
            TextView lotteryRule = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (lotteryRule == null) {
                break missing;
            }

            id = com.cylazo.R.id.lotteryStart;
            ImageView lotteryStart = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (lotteryStart == null) {
                break missing;
            }

            id = com.cylazo.R.id.lotteryView;
            // Only the presence and class of this view are checked here; nothing about its state
            // is read or set during binding.
            LotteryView lotteryView = (LotteryView) ViewBindings.findChildViewById(id, rootView);
            if (lotteryView == null) {
                break missing;
            }

            id = com.cylazo.R.id.marqueeView;
            // The cast requires the layout to hold a ViewFlipper or a subclass of it under this
            // id.
            ViewFlipper marqueeView = (ViewFlipper) ViewBindings.findChildViewById(id, rootView);
            if (marqueeView == null) {
                break missing;
            }

            id = com.cylazo.R.id.scrollView;
            NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(id, rootView);
            if (scrollView == null) {
                break missing;
            }

            // The root is cast to FrameLayout only here, after all lookups; a root of another
            // class passes every check above and fails at this cast with ClassCastException.
            return new LotteryBinding(
                    (FrameLayout) rootView,
                    back,
                    backBg,
                    inviteMessage,
                    inviteNow,
                    lotteryCode,
                    lotteryCopy,
                    lotteryCurrent,
                    lotteryEmptyLayout,
                    lotteryEmptyText,
                    lotteryHistory,
                    lotteryImage,
                    lotteryInvite,
                    lotteryLayout,
                    lotteryLight1,
                    lotteryLight2,
                    lotteryMessage,
                    lotteryMy,
                    lotteryNumber,
                    lotteryRecyclerView,
                    lotteryRule,
                    lotteryStart,
                    lotteryView,
                    marqueeView,
                    scrollView);
        }
        // With back, backBg and inviteMessage present but inviteNow absent, the block breaks with
        // id equal to R.id.inviteNow. The message then reads the fixed prefix followed by that
        // id's resource name, and lotteryCode onward is never searched.
        String resourceName = rootView.getResources().getResourceName(id);
        // getResourceName itself throws Resources.NotFoundException for an id the resources do not
        // know, which would replace this exception.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
