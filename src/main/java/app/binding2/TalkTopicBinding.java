/*
 * Binds one inflated layout to an object whose 42 public final fields each hold a view found by
 * id, with a private RelativeLayout root behind getRoot. The two inflate overloads build the view
 * tree and hand its root to bind, and bind can also be called on a root that already exists. bind
 * runs the 42 lookups one after another in the same order as the fields, nesting each inside the
 * null check of the one before. It constructs the binding only when every lookup succeeds; the
 * first lookup that returns null ends the chain with a NullPointerException naming that id.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.jalvemex.library.view.CircleImageView;
import com.cylazo.R;
import com.cylazo.course.view.RecyclerFlowLayout;
import com.cylazo.talk.view.TalkMessageView;
import app.util2.ViewBindings;

/**
 * Instances come only from bind through the private constructor, and bind passes a checked
 * non-null value for every argument, so no field of a returned binding is null. The fields are
 * final, but the views they reference are the same objects that sit in the inflated tree, so
 * changes made through them apply to that tree.
 */
public final class TalkTopicBinding implements ViewBinding {
    /**
     * Typed as RelativeLayout because bind casts the root to that class; getRoot returns it with
     * that type, so callers need no further cast.
     */
    private final RelativeLayout rootView;
    public final ImageView backView;
    /**
     * Declared as plain View, so bind keeps whatever class the layout puts under this id without a
     * cast; talkMessageViewPoint is the only other field handled this way.
     */
    public final View clickView;
    public final LinearLayout contributeUserLayout;
    public final ImageView contributeView;
    /**
     * divisionAvatar1 to divisionAvatar3 are three separate required ids, all cast to the imported
     * CircleImageView class. A layout with only two of them fails to bind at the missing one.
     */
    public final CircleImageView divisionAvatar1;
    public final CircleImageView divisionAvatar2;
    public final CircleImageView divisionAvatar3;
    public final LinearLayout joinTheTopicBtnView;
    public final ImageView joinTheTopicDiamondView;
    public final TextView matchingMessageView;
    public final TextView matchingView;
    public final LinearLayout talkBottomLayout;
    public final ImageView talkGiftView;
    /**
     * This Space is androidx.legacy.widget.Space, not android.widget.Space. The cast in bind
     * passes only for that class or a subclass, so a layout using the platform Space under this id
     * throws ClassCastException; talkTipsViewEmpty uses the same class.
     */
    public final Space talkGiftViewEmpty;
    public final ImageView talkMatchBg;
    /**
     * talkMatchSVGA and talkMatchSVGA1 to talkMatchSVGA3 are four distinct required ids, each cast
     * to LottieAnimationView; the unnumbered one is looked up first.
     */
    public final LottieAnimationView talkMatchSVGA;
    public final LottieAnimationView talkMatchSVGA1;
    public final LottieAnimationView talkMatchSVGA2;
    public final LottieAnimationView talkMatchSVGA3;
    public final RelativeLayout talkMessageGiftFullLayout;
    public final LinearLayout talkMessageGiftLayout;
    /**
     * talkMessageLayout holds a TalkMessageView, while the field talkMessageView holds a
     * RelativeLayout. The names do not match the view classes, so go by the declared types when
     * using either.
     */
    public final TalkMessageView talkMessageLayout;
    public final LinearLayout talkMessageTipsLayout;
    public final RelativeLayout talkMessageView;
    public final View talkMessageViewPoint;
    public final ImageView talkRecordView;
    public final LinearLayout talkTipsGuideView;
    public final ImageView talkTipsView;
    public final Space talkTipsViewEmpty;
    public final ImageView talkTopBgView;
    public final CircleImageView talkTopicAvatar;
    public final TextView timeView;
    public final RecyclerView tipsRecyclerView;
    public final TextView toastMessageView;
    public final RelativeLayout topMatchLayout;
    public final RecyclerFlowLayout topicFlowLayout;
    public final LinearLayout topicInfoLayout;
    public final RelativeLayout topicLayout;
    public final TextView topicSimpleView;
    public final TextView topicTransView;
    /**
     * This is android.widget.GridLayout, the platform class. The layout element under this id must
     * be that class or a subclass, or the cast in bind throws ClassCastException.
     */
    public final GridLayout userLayout;
    public final RelativeLayout visitorLayout;

    /**
     * Private and called only from bind. It checks nothing itself and copies each argument into
     * the field of the same name, so the non-null guarantee rests entirely on the checks in bind.
     */
    private TalkTopicBinding(RelativeLayout rootView, ImageView backView, View clickView, LinearLayout contributeUserLayout, ImageView contributeView, CircleImageView divisionAvatar1, CircleImageView divisionAvatar2, CircleImageView divisionAvatar3, LinearLayout joinTheTopicBtnView, ImageView joinTheTopicDiamondView, TextView matchingMessageView, TextView matchingView, LinearLayout talkBottomLayout, ImageView talkGiftView, Space talkGiftViewEmpty, ImageView talkMatchBg, LottieAnimationView talkMatchSVGA, LottieAnimationView talkMatchSVGA1, LottieAnimationView talkMatchSVGA2, LottieAnimationView talkMatchSVGA3, RelativeLayout talkMessageGiftFullLayout, LinearLayout talkMessageGiftLayout, TalkMessageView talkMessageLayout, LinearLayout talkMessageTipsLayout, RelativeLayout talkMessageView, View talkMessageViewPoint, ImageView talkRecordView, LinearLayout talkTipsGuideView, ImageView talkTipsView, Space talkTipsViewEmpty, ImageView talkTopBgView, CircleImageView talkTopicAvatar, TextView timeView, RecyclerView tipsRecyclerView, TextView toastMessageView, RelativeLayout topMatchLayout, RecyclerFlowLayout topicFlowLayout, LinearLayout topicInfoLayout, RelativeLayout topicLayout, TextView topicSimpleView, TextView topicTransView, GridLayout userLayout, RelativeLayout visitorLayout) {
        this.rootView = rootView;
        this.backView = backView;
        this.clickView = clickView;
        this.contributeUserLayout = contributeUserLayout;
        this.contributeView = contributeView;
        this.divisionAvatar1 = divisionAvatar1;
        this.divisionAvatar2 = divisionAvatar2;
        this.divisionAvatar3 = divisionAvatar3;
        this.joinTheTopicBtnView = joinTheTopicBtnView;
        this.joinTheTopicDiamondView = joinTheTopicDiamondView;
        this.matchingMessageView = matchingMessageView;
        this.matchingView = matchingView;
        this.talkBottomLayout = talkBottomLayout;
        this.talkGiftView = talkGiftView;
        this.talkGiftViewEmpty = talkGiftViewEmpty;
        this.talkMatchBg = talkMatchBg;
        this.talkMatchSVGA = talkMatchSVGA;
        this.talkMatchSVGA1 = talkMatchSVGA1;
        this.talkMatchSVGA2 = talkMatchSVGA2;
        this.talkMatchSVGA3 = talkMatchSVGA3;
        this.talkMessageGiftFullLayout = talkMessageGiftFullLayout;
        this.talkMessageGiftLayout = talkMessageGiftLayout;
        this.talkMessageLayout = talkMessageLayout;
        this.talkMessageTipsLayout = talkMessageTipsLayout;
        this.talkMessageView = talkMessageView;
        this.talkMessageViewPoint = talkMessageViewPoint;
        this.talkRecordView = talkRecordView;
        this.talkTipsGuideView = talkTipsGuideView;
        this.talkTipsView = talkTipsView;
        this.talkTipsViewEmpty = talkTipsViewEmpty;
        this.talkTopBgView = talkTopBgView;
        this.talkTopicAvatar = talkTopicAvatar;
        this.timeView = timeView;
        this.tipsRecyclerView = tipsRecyclerView;
        this.toastMessageView = toastMessageView;
        this.topMatchLayout = topMatchLayout;
        this.topicFlowLayout = topicFlowLayout;
        this.topicInfoLayout = topicInfoLayout;
        this.topicLayout = topicLayout;
        this.topicSimpleView = topicSimpleView;
        this.topicTransView = topicTransView;
        this.userLayout = userLayout;
        this.visitorLayout = visitorLayout;
    }

    /**
     * Overrides ViewBinding.getRoot, declared to return View, with the narrower RelativeLayout
     * type; the object returned is the same root that was passed to bind.
     */
    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * Uses no parent, so the inflater derives no layout params from a parent and attaches nothing.
     * The caller must add the returned root to a hierarchy and may need to set its layout params.
     */
    public static TalkTopicBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TalkTopicBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attachToParent is true. Here parent only supplies layout
        // params, and the attach happens once, through addView below.
        View root = inflater.inflate(R.layout.layout_topic, parent, false);
        // A true attachToParent with a null parent throws NullPointerException at addView, after
        // the layout has already been inflated.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so when a required id is missing the exception is thrown while
        // root is already a child of parent, and root stays there.
        return bind(root);
    }

    /**
     * Accepts any View, but the constructor call casts it to RelativeLayout, so a root of another
     * class throws ClassCastException only after all 42 lookups have passed.
     */
    public static TalkTopicBinding bind(View rootView) {
        // i is reassigned right before each lookup and never after it, so the throw at the end
        // always reads the id of the lookup that returned null. Example: if backView is found and
        // clickView is missing, i is left at R.id.clickView and the remaining 40 lookups are
        // skipped.
        int i = R.id.backView;
        // backView is tried first. When it is missing, bind reports it even if many later ids are
        // missing as well, so the message shows only the earliest gap in the order.
        ImageView backView = (ImageView) ViewBindings.findChildViewById(i, rootView);
        if (backView != null) {
            i = R.id.clickView;
            // There is no cast on this result, so only a null return can stop the chain at this
            // step.
            View clickView = ViewBindings.findChildViewById(i, rootView);
            if (clickView != null) {
                i = R.id.contributeUserLayout;
                LinearLayout contributeUserLayout = (LinearLayout) ViewBindings.findChildViewById(i, rootView);
                if (contributeUserLayout != null) {
                    i = R.id.contributeView;
                    ImageView contributeView = (ImageView) ViewBindings.findChildViewById(i, rootView);
                    if (contributeView != null) {
                        i = R.id.divisionAvatar1;
                        // The three avatar lookups run back to back in 1, 2, 3 order. A null for
                        // divisionAvatar2 means divisionAvatar1 was already found, and the message
                        // names divisionAvatar2.
                        CircleImageView divisionAvatar1 = (CircleImageView) ViewBindings.findChildViewById(i, rootView);
                        if (divisionAvatar1 != null) {
                            i = R.id.divisionAvatar2;
                            CircleImageView divisionAvatar2 = (CircleImageView) ViewBindings.findChildViewById(i, rootView);
                            if (divisionAvatar2 != null) {
                                i = R.id.divisionAvatar3;
                                CircleImageView divisionAvatar3 = (CircleImageView) ViewBindings.findChildViewById(i, rootView);
                                if (divisionAvatar3 != null) {
                                    i = R.id.joinTheTopicBtnView;
                                    // This is lookup 8. With the avatars before it done, a null
                                    // here leaves i at R.id.joinTheTopicBtnView and skips the
                                    // remaining 34 lookups.
                                    LinearLayout joinTheTopicBtnView = (LinearLayout) ViewBindings.findChildViewById(i, rootView);
                                    if (joinTheTopicBtnView != null) {
                                        i = R.id.joinTheTopicDiamondView;
                                        ImageView joinTheTopicDiamondView = (ImageView) ViewBindings.findChildViewById(i, rootView);
                                        if (joinTheTopicDiamondView != null) {
                                            i = R.id.matchingMessageView;
                                            // Worked case: with everything through
                                            // joinTheTopicDiamondView present and
                                            // matchingMessageView absent, this lookup returns null
                                            // and its check fails. Control then leaves the nine
                                            // checks already passed, and the throw names
                                            // matchingMessageView as the tenth id.
                                            TextView matchingMessageView = (TextView) ViewBindings.findChildViewById(i, rootView);
                                            if (matchingMessageView != null) {
                                                i = R.id.matchingView;
                                                // matchingView follows matchingMessageView, and both
                                                // are TextViews. A layout missing only matchingView
                                                // gets past the first and stops here as the 11th id.
                                                TextView matchingView = (TextView) ViewBindings.findChildViewById(i, rootView);
                                                if (matchingView != null) {
                                                    i = R.id.talkBottomLayout;
                                                    LinearLayout talkBottomLayout = (LinearLayout) ViewBindings.findChildViewById(i, rootView);
                                                    if (talkBottomLayout != null) {
                                                        i = R.id.talkGiftView;
                                                        // talkGiftView and talkGiftViewEmpty are separate
                                                        // ids looked up back to back, an ImageView and then
                                                        // a Space, and both are required.
                                                        ImageView talkGiftView = (ImageView) ViewBindings.findChildViewById(i, rootView);
                                                        if (talkGiftView != null) {
                                                            i = R.id.talkGiftViewEmpty;
                                                            // A view found here but of another class throws
                                                            // ClassCastException rather than the missing-view
                                                            // NullPointerException, so the message at the end
                                                            // never covers type mismatches.
                                                            Space talkGiftViewEmpty = (Space) ViewBindings.findChildViewById(i, rootView);
                                                            if (talkGiftViewEmpty != null) {
                                                                i = R.id.talkMatchBg;
                                                                ImageView talkMatchBg = (ImageView) ViewBindings.findChildViewById(i, rootView);
                                                                if (talkMatchBg != null) {
                                                                    i = R.id.talkMatchSVGA;
                                                                    // This is the first of four consecutive Lottie
                                                                    // lookups, run unnumbered, then 1, 2 and 3. A miss
                                                                    // at any of them reports that exact id.
                                                                    LottieAnimationView talkMatchSVGA = (LottieAnimationView) ViewBindings.findChildViewById(i, rootView);
                                                                    if (talkMatchSVGA != null) {
                                                                        i = R.id.talkMatchSVGA1;
                                                                        LottieAnimationView talkMatchSVGA1 = (LottieAnimationView) ViewBindings.findChildViewById(i, rootView);
                                                                        if (talkMatchSVGA1 != null) {
                                                                            i = R.id.talkMatchSVGA2;
                                                                            LottieAnimationView talkMatchSVGA2 = (LottieAnimationView) ViewBindings.findChildViewById(i, rootView);
                                                                            if (talkMatchSVGA2 != null) {
                                                                                i = R.id.talkMatchSVGA3;
                                                                                LottieAnimationView talkMatchSVGA3 = (LottieAnimationView) ViewBindings.findChildViewById(i, rootView);
                                                                                if (talkMatchSVGA3 != null) {
                                                                                    i = R.id.talkMessageGiftFullLayout;
                                                                                    // talkMessageGiftFullLayout must be a
                                                                                    // RelativeLayout, while the next id,
                                                                                    // talkMessageGiftLayout, must be a LinearLayout. A
                                                                                    // layout that swaps the two classes fails here with
                                                                                    // ClassCastException.
                                                                                    RelativeLayout talkMessageGiftFullLayout = (RelativeLayout) ViewBindings.findChildViewById(i, rootView);
                                                                                    if (talkMessageGiftFullLayout != null) {
                                                                                        i = R.id.talkMessageGiftLayout;
                                                                                        // This is lookup 21. A null here means the 20
                                                                                        // lookups from backView through
                                                                                        // talkMessageGiftFullLayout all succeeded.
                                                                                        LinearLayout talkMessageGiftLayout = (LinearLayout) ViewBindings.findChildViewById(i, rootView);
                                                                                        if (talkMessageGiftLayout != null) {
                                                                                            i = R.id.talkMessageLayout;
                                                                                            TalkMessageView talkMessageLayout = (TalkMessageView) ViewBindings.findChildViewById(i, rootView);
                                                                                            if (talkMessageLayout != null) {
                                                                                                i = R.id.talkMessageTipsLayout;
                                                                                                // This lookup comes right after talkMessageLayout. A
                                                                                                // layout lacking this id fails here even though
                                                                                                // talkMessageLayout was already found and cast.
                                                                                                LinearLayout talkMessageTipsLayout = (LinearLayout) ViewBindings.findChildViewById(i, rootView);
                                                                                                if (talkMessageTipsLayout != null) {
                                                                                                    i = R.id.talkMessageView;
                                                                                                    RelativeLayout talkMessageView = (RelativeLayout) ViewBindings.findChildViewById(i, rootView);
                                                                                                    if (talkMessageView != null) {
                                                                                                        i = R.id.talkMessageViewPoint;
                                                                                                        // Like clickView, this is kept as plain View. It is
                                                                                                        // the 25th lookup, so reaching it means the first 24
                                                                                                        // ids were all found.
                                                                                                        View talkMessageViewPoint = ViewBindings.findChildViewById(i, rootView);
                                                                                                        if (talkMessageViewPoint != null) {
                                                                                                            i = R.id.talkRecordView;
                                                                                                            ImageView talkRecordView = (ImageView) ViewBindings.findChildViewById(i, rootView);
                                                                                                            if (talkRecordView != null) {
                                                                                                                i = R.id.talkTipsGuideView;
                                                                                                                // talkTipsGuideView is cast to LinearLayout, not to
                                                                                                                // ImageView like talkTipsView after it. The declared
                                                                                                                // type, not the name suffix, decides what the layout
                                                                                                                // must contain.
                                                                                                                LinearLayout talkTipsGuideView = (LinearLayout) ViewBindings.findChildViewById(i, rootView);
                                                                                                                if (talkTipsGuideView != null) {
                                                                                                                    i = R.id.talkTipsView;
                                                                                                                    ImageView talkTipsView = (ImageView) ViewBindings.findChildViewById(i, rootView);
                                                                                                                    if (talkTipsView != null) {
                                                                                                                        i = R.id.talkTipsViewEmpty;
                                                                                                                        // Cast to the same androidx.legacy Space class as
                                                                                                                        // talkGiftViewEmpty. As lookup 29, a miss here
                                                                                                                        // leaves i at R.id.talkTipsViewEmpty.
                                                                                                                        Space talkTipsViewEmpty = (Space) ViewBindings.findChildViewById(i, rootView);
                                                                                                                        if (talkTipsViewEmpty != null) {
                                                                                                                            i = R.id.talkTopBgView;
                                                                                                                            // This is lookup 30 of 42. A miss here reports
                                                                                                                            // talkTopBgView even when later ids such as timeView
                                                                                                                            // or visitorLayout are missing too.
                                                                                                                            ImageView talkTopBgView = (ImageView) ViewBindings.findChildViewById(i, rootView);
                                                                                                                            if (talkTopBgView != null) {
                                                                                                                                i = R.id.talkTopicAvatar;
                                                                                                                                CircleImageView talkTopicAvatar = (CircleImageView) ViewBindings.findChildViewById(i, rootView);
                                                                                                                                if (talkTopicAvatar != null) {
                                                                                                                                    i = R.id.timeView;
                                                                                                                                    // Like every cast here, a TextView subclass under
                                                                                                                                    // this id passes, while any view that is not a
                                                                                                                                    // TextView throws ClassCastException.
                                                                                                                                    TextView timeView = (TextView) ViewBindings.findChildViewById(i, rootView);
                                                                                                                                    if (timeView != null) {
                                                                                                                                        i = R.id.tipsRecyclerView;
                                                                                                                                        // tipsRecyclerView is the only RecyclerView in this
                                                                                                                                        // binding. bind attaches no adapter or layout
                                                                                                                                        // manager, so the caller must supply both before it
                                                                                                                                        // can show items.
                                                                                                                                        RecyclerView tipsRecyclerView = (RecyclerView) ViewBindings.findChildViewById(i, rootView);
                                                                                                                                        if (tipsRecyclerView != null) {
                                                                                                                                            i = R.id.toastMessageView;
                                                                                                                                            TextView toastMessageView = (TextView) ViewBindings.findChildViewById(i, rootView);
                                                                                                                                            if (toastMessageView != null) {
                                                                                                                                                i = R.id.topMatchLayout;
                                                                                                                                                // topMatchLayout is cast to RelativeLayout. It is
                                                                                                                                                // lookup 35, so seven lookups remain after it.
                                                                                                                                                RelativeLayout topMatchLayout = (RelativeLayout) ViewBindings.findChildViewById(i, rootView);
                                                                                                                                                if (topMatchLayout != null) {
                                                                                                                                                    i = R.id.topicFlowLayout;
                                                                                                                                                    // Cast to RecyclerFlowLayout from the app's course
                                                                                                                                                    // view package; the layout element under this id
                                                                                                                                                    // must be that class or a subclass.
                                                                                                                                                    RecyclerFlowLayout topicFlowLayout = (RecyclerFlowLayout) ViewBindings.findChildViewById(i, rootView);
                                                                                                                                                    if (topicFlowLayout != null) {
                                                                                                                                                        i = R.id.topicInfoLayout;
                                                                                                                                                        LinearLayout topicInfoLayout = (LinearLayout) ViewBindings.findChildViewById(i, rootView);
                                                                                                                                                        if (topicInfoLayout != null) {
                                                                                                                                                            i = R.id.topicLayout;
                                                                                                                                                            // topicLayout is a RelativeLayout, and
                                                                                                                                                            // topicInfoLayout just before it is a LinearLayout.
                                                                                                                                                            // The two differ in required class, so each must
                                                                                                                                                            // match its own cast.
                                                                                                                                                            RelativeLayout topicLayout = (RelativeLayout) ViewBindings.findChildViewById(i, rootView);
                                                                                                                                                            if (topicLayout != null) {
                                                                                                                                                                i = R.id.topicSimpleView;
                                                                                                                                                                // topicSimpleView and topicTransView are adjacent
                                                                                                                                                                // TextView lookups. If both are missing, only
                                                                                                                                                                // topicSimpleView is named, since the chain stops at
                                                                                                                                                                // the first null.
                                                                                                                                                                TextView topicSimpleView = (TextView) ViewBindings.findChildViewById(i, rootView);
                                                                                                                                                                if (topicSimpleView != null) {
                                                                                                                                                                    i = R.id.topicTransView;
                                                                                                                                                                    TextView topicTransView = (TextView) ViewBindings.findChildViewById(i, rootView);
                                                                                                                                                                    if (topicTransView != null) {
                                                                                                                                                                        i = R.id.userLayout;
                                                                                                                                                                        GridLayout userLayout = (GridLayout) ViewBindings.findChildViewById(i, rootView);
                                                                                                                                                                        if (userLayout != null) {
                                                                                                                                                                            i = R.id.visitorLayout;
                                                                                                                                                                            // visitorLayout is the 42nd and last lookup;
                                                                                                                                                                            // reaching its null check means the other 41 views
                                                                                                                                                                            // were found and cast.
                                                                                                                                                                            RelativeLayout visitorLayout = (RelativeLayout) ViewBindings.findChildViewById(i, rootView);
                                                                                                                                                                            if (visitorLayout != null) {
                                                                                                                                                                                // This is the only success path: the innermost block
                                                                                                                                                                                // passes the cast root and all 42 views to the
                                                                                                                                                                                // constructor in declaration order. bind only finds
                                                                                                                                                                                // and casts views and sets no listener, text,
                                                                                                                                                                                // adapter or visibility on any of them, so callers
                                                                                                                                                                                // configure each field after binding.
                                                                                                                                                                                return new TalkTopicBinding((RelativeLayout) rootView, backView, clickView, contributeUserLayout, contributeView, divisionAvatar1, divisionAvatar2, divisionAvatar3, joinTheTopicBtnView, joinTheTopicDiamondView, matchingMessageView, matchingView, talkBottomLayout, talkGiftView, talkGiftViewEmpty, talkMatchBg, talkMatchSVGA, talkMatchSVGA1, talkMatchSVGA2, talkMatchSVGA3, talkMessageGiftFullLayout, talkMessageGiftLayout, talkMessageLayout, talkMessageTipsLayout, talkMessageView, talkMessageViewPoint, talkRecordView, talkTipsGuideView, talkTipsView, talkTipsViewEmpty, talkTopBgView, talkTopicAvatar, timeView, tipsRecyclerView, toastMessageView, topMatchLayout, topicFlowLayout, topicInfoLayout, topicLayout, topicSimpleView, topicTransView, userLayout, visitorLayout);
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
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached whenever any of the 42 null checks fails, because each failed check falls out
        // through all its enclosing blocks to this line. getResourceName turns i into the full
        // resource name, in package:type/entry form, which is appended to the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
