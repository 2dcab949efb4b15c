/*
 * Gives typed, final access to the views of the activity_me layout. Callers either inflate the
 * layout through one of the two inflate overloads or pass an existing root to bind; both paths end
 * in bind. bind looks up twenty-eight child views by id in a fixed order and builds the object
 * only when every lookup returns non-null. On the first missing view it throws a
 * NullPointerException carrying that id's resource name, so a partly filled binding is never
 * returned. Every field is a direct view reference, with no nested binding.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.jalvemex.library.view.CircleImageView;
import com.cylazo.R;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class MeBinding2 implements ViewBinding {
    /**
     * Top view of the inflated layout, reachable from outside only through getRoot.
     */
    private final RelativeLayout rootView;

    /**
     * Typed as the library's CircleImageView, so the cast in bind succeeds only when the layout
     * declares that class or a subclass under the id avatar.
     */
    public final CircleImageView avatar;

    public final ImageView back;

    public final RelativeLayout certificates;

    public final TextView chineseTargetView;

    public final TextView coin;

    public final LinearLayout collect;

    public final TextView conPunch;

    public final TextView cumPunch;

    public final ImageView image;

    public final TextView levelValue;

    public final RelativeLayout meBooks;

    /**
     * A CardView from the androidx cardview library; as with avatar, the cast in bind requires the
     * layout to use that class for meData.
     */
    public final CardView meData;

    public final RelativeLayout meFeedback;

    public final RelativeLayout meFollowUs;

    public final RelativeLayout meKnowl;

    public final RelativeLayout meSetting;

    public final RelativeLayout meShare;

    public final RelativeLayout meTarget;

    public final RelativeLayout message;

    public final TextView messageUnreadView;

    public final TextView nickName;

    public final RelativeLayout planLayout;

    public final TextView planMessage;

    public final TextView planTime;

    public final ImageView qrView;

    public final TextView studyTime;

    public final TextView vipMessage;

    public final ImageView vipTagView;

    /**
     * Parameters are positional and must match the call at the end of bind; many share a type
     * (conPunch and cumPunch are both TextView, meFeedback and meFollowUs both RelativeLayout), so
     * swapping two of them would still compile but bind the wrong views.
     */
    private MeBinding2(RelativeLayout rootView, CircleImageView avatar,
            ImageView back, RelativeLayout certificates,
            TextView chineseTargetView, TextView coin,
            LinearLayout collect, TextView conPunch,
            TextView cumPunch, ImageView image, TextView levelValue,
            RelativeLayout meBooks, CardView meData,
            RelativeLayout meFeedback, RelativeLayout meFollowUs,
            RelativeLayout meKnowl, RelativeLayout meSetting,
            RelativeLayout meShare, RelativeLayout meTarget,
            RelativeLayout message, TextView messageUnreadView,
            TextView nickName, RelativeLayout planLayout,
            TextView planMessage, TextView planTime, ImageView qrView,
            TextView studyTime, TextView vipMessage,
            ImageView vipTagView) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.back = back;
        this.certificates = certificates;
        this.chineseTargetView = chineseTargetView;
        this.coin = coin;
        this.collect = collect;
        this.conPunch = conPunch;
        this.cumPunch = cumPunch;
        this.image = image;
        this.levelValue = levelValue;
        this.meBooks = meBooks;
        this.meData = meData;
        this.meFeedback = meFeedback;
        this.meFollowUs = meFollowUs;
        this.meKnowl = meKnowl;
        this.meSetting = meSetting;
        this.meShare = meShare;
        this.meTarget = meTarget;
        this.message = message;
        this.messageUnreadView = messageUnreadView;
        this.nickName = nickName;
        this.planLayout = planLayout;
        this.planMessage = planMessage;
        this.planTime = planTime;
        this.qrView = qrView;
        this.studyTime = studyTime;
        this.vipMessage = vipMessage;
        this.vipTagView = vipTagView;
    }

    /**
     * Narrows the View return type of ViewBinding.getRoot to RelativeLayout, so callers get the
     * root without a cast.
     */
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Same as calling the three-argument overload with a null parent and no attaching.
     */
    public static MeBinding2 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MeBinding2 inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachToRoot false so that the returned view is the layout's own root,
        // which bind needs, rather than parent; parent only lends its layout params.
        View root = inflater.inflate(R.layout.activity_me, parent, false);
        // Precondition: parent must be non-null whenever attachToParent is true, since addView is
        // called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        // The freshly inflated root goes through the same checks as a root passed in directly.
        return bind(root);
    }

    /**
     * rootView may come from inflate or from a view tree built elsewhere, but it must be this
     * layout's root: every child is searched for beneath it, and it is cast to RelativeLayout at
     * the end.
     */
    public static MeBinding2 bind(View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            // The order of the checks decides which id is reported when several views are missing,
            // because the first failure stops the block.
            id = R.id.avatar;
            // A view found under the id but of another class fails here with a ClassCastException
            // rather than with the NullPointerException thrown below.
            CircleImageView avatar = (CircleImageView) ViewBindings.findChildViewById(id, rootView);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.back;
            ImageView back = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (back == null) {
                break missingId;
            }

            id = R.id.certificates;
            RelativeLayout certificates = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
            if (certificates == null) {
                break missingId;
            }

            id = R.id.chineseTargetView;
            TextView chineseTargetView = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (chineseTargetView == null) {
                break missingId;
            }

            id = R.id.coin;
            TextView coin = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (coin == null) {
                break missingId;
            }

            id = R.id.collect;
            LinearLayout collect = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
            if (collect == null) {
                break missingId;
            }

            id = R.id.conPunch;
            TextView conPunch = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (conPunch == null) {
                break missingId;
            }

            id = R.id.cumPunch;
            TextView cumPunch = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (cumPunch == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (image == null) {
                break missingId;
            }

            id = R.id.levelValue;
            TextView levelValue = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (levelValue == null) {
                break missingId;
            }

            id = R.id.meBooks;
            RelativeLayout meBooks = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
            if (meBooks == null) {
                break missingId;
            }

            id = R.id.meData;
            // CardView sits between FrameLayout-based views and the RelativeLayout rows, so a
            // layout change to a plain layout type under meData would break this cast.
            CardView meData = (CardView) ViewBindings.findChildViewById(id, rootView);
            if (meData == null) {
                break missingId;
            }

            id = R.id.meFeedback;
            RelativeLayout meFeedback = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
            if (meFeedback == null) {
                break missingId;
            }

            id = R.id.meFollowUs;
            RelativeLayout meFollowUs = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
            if (meFollowUs == null) {
                break missingId;
            }

            id = R.id.meKnowl;
            RelativeLayout meKnowl = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
            if (meKnowl == null) {
                break missingId;
            }

            id = R.id.meSetting;
            RelativeLayout meSetting = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
            if (meSetting == null) {
                break missingId;
            }

            id = R.id.meShare;
            RelativeLayout meShare = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
            if (meShare == null) {
                break missingId;
            }

            id = R.id.meTarget;
            RelativeLayout meTarget = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
            if (meTarget == null) {
                break missingId;
            }

            id = R.id.message;
            RelativeLayout message = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
            if (message == null) {
                break missingId;
            }

            id = R.id.messageUnreadView;
            TextView messageUnreadView = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (messageUnreadView == null) {
                break missingId;
            }

            id = R.id.nickName;
            TextView nickName = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (nickName == null) {
                break missingId;
            }

            id = R.id.planLayout;
            RelativeLayout planLayout = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
            if (planLayout == null) {
                break missingId;
            }

            id = R.id.planMessage;
            TextView planMessage = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (planMessage == null) {
                break missingId;
            }

            id = R.id.planTime;
            TextView planTime = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (planTime == null) {
                break missingId;
            }

            id = R.id.qrView;
            ImageView qrView = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (qrView == null) {
                break missingId;
            }

            id = R.id.studyTime;
            TextView studyTime = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (studyTime == null) {
                break missingId;
            }

            id = R.id.vipMessage;
            TextView vipMessage = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (vipMessage == null) {
                break missingId;
            }

            id = R.id.vipTagView;
            // Last of the twenty-eight checks; only after it passes does control reach the
            // constructor call.
            ImageView vipTagView = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (vipTagView == null) {
                break missingId;
            }

            // The argument order mirrors the constructor's parameter list; the root cast here is
            // the only point that checks the root's type.
            return new MeBinding2((RelativeLayout) rootView, avatar, back, certificates,
                    chineseTargetView, coin, collect, conPunch, cumPunch, image, levelValue, meBooks,
                    meData, meFeedback, meFollowUs, meKnowl, meSetting, meShare, meTarget, message,
                    messageUnreadView, nickName, planLayout, planMessage, planTime, qrView,
                    studyTime, vipMessage, vipTagView);
        }
        // Reached only through a break. For example, if avatar is found but back is not, id is
        // left at R.id.back, the twenty-six later lookups are skipped, and back's resource name is
        // used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing with an exception instead of returning null means code holding a MeBinding2 can
        // use every field without its own null checks.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
