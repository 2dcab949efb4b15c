/*
 * Holds typed references to the child views of one inflated layout so callers read fields instead
 * of repeating id lookups. Creation runs one way: either inflate overload inflates the layout
 * resource and hands the root to bind. bind resolves each required child id under that root, casts
 * the view to its declared type and passes them all to the private constructor in a single call.
 * The constructor only stores references, so the fields never change after construction and the
 * binding holds no state beyond pointers into the view tree. If any child is absent, bind throws
 * instead of returning a partial binding, so a returned instance has every child field non-null.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.jalvemex.library.view.CircleImageView;
import com.cylazo.R;
import com.cylazo.medal.view.MedalView;
import com.cylazo.talk.view.TalkMessageView;

/**
 * Implements ViewBinding, whose only member here is getRoot; instances come only from the static
 * inflate and bind factories because the constructor is private.
 */
public final class TalkWordBinding implements ViewBinding {
    /**
     * The layout's top-level view, handed out through getRoot; it is private while the children
     * are public fields, so the root is read only through that method.
     */
    private final RelativeLayout rootView;

    /**
     * Each public field below is assigned once in the constructor and is final, so a caller may
     * keep the binding and read views from it for as long as the inflated tree lives; bind checks
     * every one against null before construction.
     */
    public final ImageView backView;

    public final RelativeLayout cardContentView;

    public final View clickView;

    public final LinearLayout contributeUserLayout;

    public final ImageView contributeView;

    /**
     * bind casts the view found for this id to CircleImageView, so the layout must declare that
     * class or a subclass for the id, or binding fails with a ClassCastException.
     */
    public final CircleImageView divisionAvatar1;

    public final TextView guessTipsView;

    public final TextView joinTheWordBtnView;

    public final TextView matchingMessageView;

    public final TextView matchingView;

    public final TextView openOrNextBtnView;

    /**
     * Bound only as a RecyclerView; nothing in this class attaches an adapter or a layout manager,
     * so that setup is left to the code holding the binding.
     */
    public final RecyclerView optionsRecyclerView;

    public final TextView readyBtnView;

    public final LinearLayout readyLayout;

    public final TextView readyMessageView;

    public final TextView readyTimeView;

    public final TextView showOptionsView;

    public final LinearLayout talkBottomLayout;

    public final ImageView talkGiftView;

    /**
     * The Lottie animation views are located and type-checked like any other child; nothing in
     * this class loads or plays an animation.
     */
    public final LottieAnimationView talkMatchSVGA;

    public final LottieAnimationView talkMatchSVGA1;

    public final RelativeLayout talkMessageGiftFullLayout;

    public final LinearLayout talkMessageGiftLayout;

    public final TalkMessageView talkMessageLayout;

    public final LinearLayout talkMessageTipsLayout;

    public final RelativeLayout talkMessageView;

    public final View talkMessageViewPoint;

    public final CircleImageView talkWordAvatar;

    public final View talkWordBgView;

    /**
     * Space is a widget that takes up layout room without drawing; it is still looked up and
     * required like the drawing views.
     */
    public final Space talkWordGiftViewEmpty;

    public final ImageView talkWordRecordView;

    public final LinearLayout talkWordTipsGuideView;

    public final ImageView talkWordTipsView;

    public final Space talkWordTipsViewEmpty;

    /**
     * The talkWordUser1 fields form one set: CircleImageView, two LottieAnimationViews,
     * CircleImageView, MedalView, TextView, CircleImageView, LottieAnimationView, RelativeLayout
     * and ImageView, in that order.
     */
    public final CircleImageView talkWordUser1Avatar;

    public final LottieAnimationView talkWordUser1ChaoView;

    public final LottieAnimationView talkWordUser1GuessTagView;

    public final CircleImageView talkWordUser1Icon;

    public final MedalView talkWordUser1MedalLayout;

    public final TextView talkWordUser1Name;

    public final CircleImageView talkWordUser1Nationality;

    public final LottieAnimationView talkWordUser1RecordSVGA;

    public final RelativeLayout talkWordUser1View;

    public final ImageView talkWordUser1Vip;

    /**
     * The talkWordUser2 fields repeat the talkWordUser1 set type for type and in the same order;
     * each id is required on its own, so removing an id from only one set makes bind throw at run
     * time while this class still compiles.
     */
    public final CircleImageView talkWordUser2Avatar;

    public final LottieAnimationView talkWordUser2ChaoView;

    public final LottieAnimationView talkWordUser2GuessTagView;

    public final CircleImageView talkWordUser2Icon;

    public final MedalView talkWordUser2MedalLayout;

    public final TextView talkWordUser2Name;

    public final CircleImageView talkWordUser2Nationality;

    public final LottieAnimationView talkWordUser2RecordSVGA;

    public final RelativeLayout talkWordUser2View;

    public final ImageView talkWordUser2Vip;

    public final TextView timeView;

    public final RecyclerView tipsRecyclerView;

    public final ImageView topMatchBgView;

    public final RelativeLayout topMatchLayout;

    /**
     * bind only finds userLayout and visitorLayout; their visibility and content stay as the
     * layout declares them until a caller changes them.
     */
    public final LinearLayout userLayout;

    public final RelativeLayout visitorLayout;

    public final TextView wordHintsMessageView;

    public final RelativeLayout wordLayout;

    /**
     * Takes the root followed by every child in field-declaration order. The arguments are
     * positional and many share a type, so swapping two TextView arguments would compile and
     * silently bind the wrong views; bind is the only caller.
     */
    private TalkWordBinding(RelativeLayout rootView, ImageView backView,
            RelativeLayout cardContentView, View clickView,
            LinearLayout contributeUserLayout, ImageView contributeView,
            CircleImageView divisionAvatar1, TextView guessTipsView,
            TextView joinTheWordBtnView, TextView matchingMessageView,
            TextView matchingView, TextView openOrNextBtnView,
            RecyclerView optionsRecyclerView, TextView readyBtnView,
            LinearLayout readyLayout, TextView readyMessageView,
            TextView readyTimeView, TextView showOptionsView,
            LinearLayout talkBottomLayout, ImageView talkGiftView,
            LottieAnimationView talkMatchSVGA, LottieAnimationView talkMatchSVGA1,
            RelativeLayout talkMessageGiftFullLayout,
            LinearLayout talkMessageGiftLayout, TalkMessageView talkMessageLayout,
            LinearLayout talkMessageTipsLayout, RelativeLayout talkMessageView,
            View talkMessageViewPoint, CircleImageView talkWordAvatar,
            View talkWordBgView, Space talkWordGiftViewEmpty,
            ImageView talkWordRecordView, LinearLayout talkWordTipsGuideView,
            ImageView talkWordTipsView, Space talkWordTipsViewEmpty,
            CircleImageView talkWordUser1Avatar,
            LottieAnimationView talkWordUser1ChaoView,
            LottieAnimationView talkWordUser1GuessTagView,
            CircleImageView talkWordUser1Icon,
            MedalView talkWordUser1MedalLayout, TextView talkWordUser1Name,
            CircleImageView talkWordUser1Nationality,
            LottieAnimationView talkWordUser1RecordSVGA,
            RelativeLayout talkWordUser1View, ImageView talkWordUser1Vip,
            CircleImageView talkWordUser2Avatar,
            LottieAnimationView talkWordUser2ChaoView,
            LottieAnimationView talkWordUser2GuessTagView,
            CircleImageView talkWordUser2Icon,
            MedalView talkWordUser2MedalLayout, TextView talkWordUser2Name,
            CircleImageView talkWordUser2Nationality,
            LottieAnimationView talkWordUser2RecordSVGA,
            RelativeLayout talkWordUser2View, ImageView talkWordUser2Vip,
            TextView timeView, RecyclerView tipsRecyclerView,
            ImageView topMatchBgView, RelativeLayout topMatchLayout,
            LinearLayout userLayout, RelativeLayout visitorLayout,
            TextView wordHintsMessageView, RelativeLayout wordLayout) {
        // Plain assignments with no checks; the non-null guarantee comes entirely from bind, which
        // calls this constructor only after every lookup has succeeded.
        this.rootView = rootView;
        this.backView = backView;
        this.cardContentView = cardContentView;
        this.clickView = clickView;
        this.contributeUserLayout = contributeUserLayout;
        this.contributeView = contributeView;
        this.divisionAvatar1 = divisionAvatar1;
        this.guessTipsView = guessTipsView;
        this.joinTheWordBtnView = joinTheWordBtnView;
        this.matchingMessageView = matchingMessageView;
        this.matchingView = matchingView;
        this.openOrNextBtnView = openOrNextBtnView;
        this.optionsRecyclerView = optionsRecyclerView;
        this.readyBtnView = readyBtnView;
        this.readyLayout = readyLayout;
        this.readyMessageView = readyMessageView;
        this.readyTimeView = readyTimeView;
        this.showOptionsView = showOptionsView;
        this.talkBottomLayout = talkBottomLayout;
        this.talkGiftView = talkGiftView;
        this.talkMatchSVGA = talkMatchSVGA;
        this.talkMatchSVGA1 = talkMatchSVGA1;
        this.talkMessageGiftFullLayout = talkMessageGiftFullLayout;
        this.talkMessageGiftLayout = talkMessageGiftLayout;
        this.talkMessageLayout = talkMessageLayout;
        this.talkMessageTipsLayout = talkMessageTipsLayout;
        this.talkMessageView = talkMessageView;
        this.talkMessageViewPoint = talkMessageViewPoint;
        this.talkWordAvatar = talkWordAvatar;
        this.talkWordBgView = talkWordBgView;
        this.talkWordGiftViewEmpty = talkWordGiftViewEmpty;
        this.talkWordRecordView = talkWordRecordView;
        this.talkWordTipsGuideView = talkWordTipsGuideView;
        this.talkWordTipsView = talkWordTipsView;
        this.talkWordTipsViewEmpty = talkWordTipsViewEmpty;
        this.talkWordUser1Avatar = talkWordUser1Avatar;
        this.talkWordUser1ChaoView = talkWordUser1ChaoView;
        this.talkWordUser1GuessTagView = talkWordUser1GuessTagView;
        this.talkWordUser1Icon = talkWordUser1Icon;
        this.talkWordUser1MedalLayout = talkWordUser1MedalLayout;
        this.talkWordUser1Name = talkWordUser1Name;
        this.talkWordUser1Nationality = talkWordUser1Nationality;
        this.talkWordUser1RecordSVGA = talkWordUser1RecordSVGA;
        this.talkWordUser1View = talkWordUser1View;
        this.talkWordUser1Vip = talkWordUser1Vip;
        this.talkWordUser2Avatar = talkWordUser2Avatar;
        this.talkWordUser2ChaoView = talkWordUser2ChaoView;
        this.talkWordUser2GuessTagView = talkWordUser2GuessTagView;
        this.talkWordUser2Icon = talkWordUser2Icon;
        this.talkWordUser2MedalLayout = talkWordUser2MedalLayout;
        this.talkWordUser2Name = talkWordUser2Name;
        this.talkWordUser2Nationality = talkWordUser2Nationality;
        this.talkWordUser2RecordSVGA = talkWordUser2RecordSVGA;
        this.talkWordUser2View = talkWordUser2View;
        this.talkWordUser2Vip = talkWordUser2Vip;
        this.timeView = timeView;
        this.tipsRecyclerView = tipsRecyclerView;
        this.topMatchBgView = topMatchBgView;
        this.topMatchLayout = topMatchLayout;
        this.userLayout = userLayout;
        this.visitorLayout = visitorLayout;
        this.wordHintsMessageView = wordHintsMessageView;
        this.wordLayout = wordLayout;
    }

    /**
     * Returns the same RelativeLayout that bind received, typed narrower than View, so callers can
     * use RelativeLayout methods without a cast.
     */
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * No-parent form: the root is inflated without a parent to generate its layout params and is
     * attached nowhere, so the caller must add getRoot() to a container itself.
     */
    public static TalkWordBinding inflate(LayoutInflater inflater) {
        // A null parent paired with false is the one combination where the missing parent cannot
        // fail, because addView below is skipped.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and binds it in one step; attachToParent decides only whether the root
     * is added to parent after inflation.
     */
    public static TalkWordBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The inflater always gets false for its own attach flag. The parent is still passed so
        // the root can get layout params from that parent. Attaching is done separately below so
        // that bind receives the inflated root itself, not the parent that LayoutInflater returns
        // when it attaches.
        View root = inflater.inflate(R.layout.layout_talk_word, parent, false);
        // When this flag is true, parent must be non-null; a caller passing null with true gets a
        // NullPointerException from addView.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after attaching, so if a child id is missing the exception is thrown after
        // the root has already been added to parent.
        return bind(root);
    }

    /**
     * Works on an already-inflated tree that carries this layout's ids; rootView itself must be a
     * RelativeLayout, because it is cast to that type when the binding is built.
     */
    public static TalkWordBinding bind(View rootView) {
        // Every child view is required; the first missing id is reported below.
        int id;
        // Every failed check leaves this labelled block with one break, skipping the return and
        // falling through to the error path; id always holds the last id tried, so after a break
        // it names the view that was not found.
        missingId: {
            // Ids are tried in field-declaration order, which here runs by name, so the error
            // reports the earliest missing one: if both timeView and wordLayout were absent, the
            // timeView lookup fails first, its id is reported, and wordLayout is never looked up.
            id = R.id.backView;
            // The cast runs before the null check; a null result casts without error, but a view
            // found under this id with another class throws ClassCastException here rather than
            // the missing-view error.
            ImageView backView = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (backView == null) {
                // Breaking here leaves id set to R.id.backView, which the code after the block
                // turns into the message text.
                break missingId;
            }

            id = R.id.cardContentView;
            RelativeLayout cardContentView = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
            if (cardContentView == null) {
                break missingId;
            }

            id = R.id.clickView;
            // Bound as a plain View, so any view class is accepted for this id and no cast can
            // fail.
            View clickView = ViewBindings.findChildViewById(id, rootView);
            if (clickView == null) {
                break missingId;
            }

            id = R.id.contributeUserLayout;
            LinearLayout contributeUserLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
            if (contributeUserLayout == null) {
                break missingId;
            }

            id = R.id.contributeView;
            ImageView contributeView = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (contributeView == null) {
                break missingId;
            }

            id = R.id.divisionAvatar1;
            CircleImageView divisionAvatar1 = (CircleImageView) ViewBindings.findChildViewById(id, rootView);
            if (divisionAvatar1 == null) {
                break missingId;
            }

            id = R.id.guessTipsView;
            TextView guessTipsView = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (guessTipsView == null) {
                break missingId;
            }

            id = R.id.joinTheWordBtnView;
            TextView joinTheWordBtnView = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (joinTheWordBtnView == null) {
                break missingId;
            }

            id = R.id.matchingMessageView;
            TextView matchingMessageView = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (matchingMessageView == null) {
                break missingId;
            }

            id = R.id.matchingView;
            TextView matchingView = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (matchingView == null) {
                break missingId;
            }

            id = R.id.openOrNextBtnView;
            TextView openOrNextBtnView = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (openOrNextBtnView == null) {
                break missingId;
            }

            id = R.id.optionsRecyclerView;
            RecyclerView optionsRecyclerView = (RecyclerView) ViewBindings.findChildViewById(id, rootView);
            if (optionsRecyclerView == null) {
                break missingId;
            }

            id = R.id.readyBtnView;
            TextView readyBtnView = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (readyBtnView == null) {
                break missingId;
            }

            id = R.id.readyLayout;
            LinearLayout readyLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
            if (readyLayout == null) {
                break missingId;
            }

            id = R.id.readyMessageView;
            TextView readyMessageView = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (readyMessageView == null) {
                break missingId;
            }

            id = R.id.readyTimeView;
            TextView readyTimeView = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (readyTimeView == null) {
                break missingId;
            }

            id = R.id.showOptionsView;
            TextView showOptionsView = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (showOptionsView == null) {
                break missingId;
            }

            id = R.id.talkBottomLayout;
            LinearLayout talkBottomLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
            if (talkBottomLayout == null) {
                break missingId;
            }

            id = R.id.talkGiftView;
            ImageView talkGiftView = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (talkGiftView == null) {
                break missingId;
            }

            id = R.id.talkMatchSVGA;
            // Only presence and class are checked here; whether an animation has been set on the
            // view is not checked.
            LottieAnimationView talkMatchSVGA = (LottieAnimationView) ViewBindings.findChildViewById(id, rootView);
            if (talkMatchSVGA == null) {
                break missingId;
            }

            id = R.id.talkMatchSVGA1;
            LottieAnimationView talkMatchSVGA1 = (LottieAnimationView) ViewBindings.findChildViewById(id, rootView);
            if (talkMatchSVGA1 == null) {
                break missingId;
            }

            id = R.id.talkMessageGiftFullLayout;
            RelativeLayout talkMessageGiftFullLayout = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
            if (talkMessageGiftFullLayout == null) {
                break missingId;
            }

            id = R.id.talkMessageGiftLayout;
            LinearLayout talkMessageGiftLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
            if (talkMessageGiftLayout == null) {
                break missingId;
            }

            id = R.id.talkMessageLayout;
            // The cast to the app's own TalkMessageView type means the layout must declare that
            // class for this id; a plain view with the same id fails the cast.
            TalkMessageView talkMessageLayout = (TalkMessageView) ViewBindings.findChildViewById(id, rootView);
            if (talkMessageLayout == null) {
                break missingId;
            }

            id = R.id.talkMessageTipsLayout;
            LinearLayout talkMessageTipsLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
            if (talkMessageTipsLayout == null) {
                break missingId;
            }

            id = R.id.talkMessageView;
            RelativeLayout talkMessageView = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
            if (talkMessageView == null) {
                break missingId;
            }

            id = R.id.talkMessageViewPoint;
            // Like clickView, this plain View lookup only requires the id to exist somewhere under
            // rootView.
            View talkMessageViewPoint = ViewBindings.findChildViewById(id, rootView);
            if (talkMessageViewPoint == null) {
                break missingId;
            }

            id = R.id.talkWordAvatar;
            CircleImageView talkWordAvatar = (CircleImageView) ViewBindings.findChildViewById(id, rootView);
            if (talkWordAvatar == null) {
                break missingId;
            }

            id = R.id.talkWordBgView;
            View talkWordBgView = ViewBindings.findChildViewById(id, rootView);
            if (talkWordBgView == null) {
                break missingId;
            }

            id = R.id.talkWordGiftViewEmpty;
            // Space views are required as well; removing one from the layout while keeping this
            // field makes every call to bind throw.
            Space talkWordGiftViewEmpty = (Space) ViewBindings.findChildViewById(id, rootView);
            if (talkWordGiftViewEmpty == null) {
                break missingId;
            }

            id = R.id.talkWordRecordView;
            ImageView talkWordRecordView = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (talkWordRecordView == null) {
                break missingId;
            }

            id = R.id.talkWordTipsGuideView;
            LinearLayout talkWordTipsGuideView = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
            if (talkWordTipsGuideView == null) {
                break missingId;
            }

            id = R.id.talkWordTipsView;
            ImageView talkWordTipsView = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (talkWordTipsView == null) {
                break missingId;
            }

            id = R.id.talkWordTipsViewEmpty;
            Space talkWordTipsViewEmpty = (Space) ViewBindings.findChildViewById(id, rootView);
            if (talkWordTipsViewEmpty == null) {
                break missingId;
            }

            id = R.id.talkWordUser1Avatar;
            CircleImageView talkWordUser1Avatar = (CircleImageView) ViewBindings.findChildViewById(id, rootView);
            if (talkWordUser1Avatar == null) {
                break missingId;
            }

            id = R.id.talkWordUser1ChaoView;
            LottieAnimationView talkWordUser1ChaoView = (LottieAnimationView) ViewBindings.findChildViewById(id, rootView);
            if (talkWordUser1ChaoView == null) {
                break missingId;
            }

            id = R.id.talkWordUser1GuessTagView;
            LottieAnimationView talkWordUser1GuessTagView = (LottieAnimationView) ViewBindings.findChildViewById(id, rootView);
            if (talkWordUser1GuessTagView == null) {
                break missingId;
            }

            id = R.id.talkWordUser1Icon;
            CircleImageView talkWordUser1Icon = (CircleImageView) ViewBindings.findChildViewById(id, rootView);
            if (talkWordUser1Icon == null) {
                break missingId;
            }

            id = R.id.talkWordUser1MedalLayout;
            // MedalView is cast like any other class; nothing about its content is validated here.
            MedalView talkWordUser1MedalLayout = (MedalView) ViewBindings.findChildViewById(id, rootView);
            if (talkWordUser1MedalLayout == null) {
                break missingId;
            }

            id = R.id.talkWordUser1Name;
            TextView talkWordUser1Name = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (talkWordUser1Name == null) {
                break missingId;
            }

            id = R.id.talkWordUser1Nationality;
            CircleImageView talkWordUser1Nationality = (CircleImageView) ViewBindings.findChildViewById(id, rootView);
            if (talkWordUser1Nationality == null) {
                break missingId;
            }

            id = R.id.talkWordUser1RecordSVGA;
            LottieAnimationView talkWordUser1RecordSVGA = (LottieAnimationView) ViewBindings.findChildViewById(id, rootView);
            if (talkWordUser1RecordSVGA == null) {
                break missingId;
            }

            id = R.id.talkWordUser1View;
            RelativeLayout talkWordUser1View = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
            if (talkWordUser1View == null) {
                break missingId;
            }

            id = R.id.talkWordUser1Vip;
            ImageView talkWordUser1Vip = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (talkWordUser1Vip == null) {
                break missingId;
            }

            // From here the second user set repeats the first set's lookups with the talkWordUser2
            // ids, in the same type order.
            id = R.id.talkWordUser2Avatar;
            CircleImageView talkWordUser2Avatar = (CircleImageView) ViewBindings.findChildViewById(id, rootView);
            if (talkWordUser2Avatar == null) {
                break missingId;
            }

            id = R.id.talkWordUser2ChaoView;
            LottieAnimationView talkWordUser2ChaoView = (LottieAnimationView) ViewBindings.findChildViewById(id, rootView);
            if (talkWordUser2ChaoView == null) {
                break missingId;
            }

            id = R.id.talkWordUser2GuessTagView;
            LottieAnimationView talkWordUser2GuessTagView = (LottieAnimationView) ViewBindings.findChildViewById(id, rootView);
            if (talkWordUser2GuessTagView == null) {
                break missingId;
            }

            id = R.id.talkWordUser2Icon;
            CircleImageView talkWordUser2Icon = (CircleImageView) ViewBindings.findChildViewById(id, rootView);
            if (talkWordUser2Icon == null) {
                break missingId;
            }

            id = R.id.talkWordUser2MedalLayout;
            MedalView talkWordUser2MedalLayout = (MedalView) ViewBindings.findChildViewById(id, rootView);
            if (talkWordUser2MedalLayout == null) {
                break missingId;
            }

            id = R.id.talkWordUser2Name;
            TextView talkWordUser2Name = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (talkWordUser2Name == null) {
                break missingId;
            }

            id = R.id.talkWordUser2Nationality;
            CircleImageView talkWordUser2Nationality = (CircleImageView) ViewBindings.findChildViewById(id, rootView);
            if (talkWordUser2Nationality == null) {
                break missingId;
            }

            id = R.id.talkWordUser2RecordSVGA;
            LottieAnimationView talkWordUser2RecordSVGA = (LottieAnimationView) ViewBindings.findChildViewById(id, rootView);
            if (talkWordUser2RecordSVGA == null) {
                break missingId;
            }

            id = R.id.talkWordUser2View;
            RelativeLayout talkWordUser2View = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
            if (talkWordUser2View == null) {
                break missingId;
            }

            id = R.id.talkWordUser2Vip;
            ImageView talkWordUser2Vip = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (talkWordUser2Vip == null) {
                break missingId;
            }

            id = R.id.timeView;
            TextView timeView = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (timeView == null) {
                break missingId;
            }

            id = R.id.tipsRecyclerView;
            RecyclerView tipsRecyclerView = (RecyclerView) ViewBindings.findChildViewById(id, rootView);
            if (tipsRecyclerView == null) {
                break missingId;
            }

            id = R.id.topMatchBgView;
            ImageView topMatchBgView = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (topMatchBgView == null) {
                break missingId;
            }

            id = R.id.topMatchLayout;
            RelativeLayout topMatchLayout = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
            if (topMatchLayout == null) {
                break missingId;
            }

            id = R.id.userLayout;
            LinearLayout userLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
            if (userLayout == null) {
                break missingId;
            }

            id = R.id.visitorLayout;
            RelativeLayout visitorLayout = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
            if (visitorLayout == null) {
                break missingId;
            }

            id = R.id.wordHintsMessageView;
            TextView wordHintsMessageView = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (wordHintsMessageView == null) {
                break missingId;
            }

            // This is the last lookup; reaching the return below means every required child was
            // found.
            id = R.id.wordLayout;
            RelativeLayout wordLayout = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
            if (wordLayout == null) {
                break missingId;
            }

            // Reached only when no break fired, so every child argument is non-null. The root cast
            // throws ClassCastException if the layout's top-level element is not a RelativeLayout,
            // and the argument order must match the constructor's parameter order exactly.
            return new TalkWordBinding((RelativeLayout) rootView, backView, cardContentView,
                    clickView, contributeUserLayout, contributeView, divisionAvatar1, guessTipsView,
                    joinTheWordBtnView, matchingMessageView, matchingView, openOrNextBtnView,
                    optionsRecyclerView, readyBtnView, readyLayout, readyMessageView, readyTimeView,
                    showOptionsView, talkBottomLayout, talkGiftView, talkMatchSVGA, talkMatchSVGA1,
                    talkMessageGiftFullLayout, talkMessageGiftLayout, talkMessageLayout,
                    talkMessageTipsLayout, talkMessageView, talkMessageViewPoint, talkWordAvatar,
                    talkWordBgView, talkWordGiftViewEmpty, talkWordRecordView,
                    talkWordTipsGuideView, talkWordTipsView, talkWordTipsViewEmpty,
                    talkWordUser1Avatar, talkWordUser1ChaoView, talkWordUser1GuessTagView,
                    talkWordUser1Icon, talkWordUser1MedalLayout, talkWordUser1Name,
                    talkWordUser1Nationality, talkWordUser1RecordSVGA, talkWordUser1View,
                    talkWordUser1Vip, talkWordUser2Avatar, talkWordUser2ChaoView,
                    talkWordUser2GuessTagView, talkWordUser2Icon, talkWordUser2MedalLayout,
                    talkWordUser2Name, talkWordUser2Nationality, talkWordUser2RecordSVGA,
                    talkWordUser2View, talkWordUser2Vip, timeView, tipsRecyclerView, topMatchBgView,
                    topMatchLayout, userLayout, visitorLayout, wordHintsMessageView, wordLayout);
        }
        // Reached only through a break. getResourceName turns the numeric id into its full
        // resource name so the message names the view, and it throws Resources.NotFoundException
        // instead if the id has no resource name.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure surfaces as a NullPointerException carrying that name at bind time, so a
        // layout mismatch stops binding here instead of leaving a null field to fail later.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
