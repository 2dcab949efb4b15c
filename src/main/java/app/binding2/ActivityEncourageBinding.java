/*
 * Wraps the views of the activity_encourage layout, with a ConstraintLayout root, in one object
 * whose public final fields give direct access to each child. bind is the single place that fills
 * them: it looks up every child by resource id in a fixed order, casts each to its declared type
 * and passes all of them to the private constructor. The two inflate overloads create the layout
 * and then delegate to bind, so all three entry points share the same checks. Every child is
 * required: the first id that cannot be found stops binding with a NullPointerException naming
 * that resource, and no partly filled binding is ever returned.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cylazo.R;
import com.cylazo.main.view.ArcProgressView;
import com.cylazo.view.SCTextView;

import app.util2.ViewBindings;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for activity_encourage.xml
 */
public final class ActivityEncourageBinding implements ViewBinding {
    /**
     * The view bind received, cast to ConstraintLayout; getRoot returns it with that type, so
     * callers need no cast.
     */
    private final ConstraintLayout rootView;

    public final ArcProgressView arcProgress;

    public final ImageView back;

    /**
     * Not a separate child: bind stores the root view here, so backLayout and getRoot() refer to
     * the same object, and changes made through either field affect the whole layout.
     */
    public final ConstraintLayout backLayout;

    public final ImageView bgView;

    public final LinearLayout calendarDays;

    public final FrameLayout calendarMonthGridBgView;

    public final RecyclerView calendarMonthGridView;

    public final SCTextView challengeDays;

    public final LinearLayout clockShieldLayoutView;

    public final SCTextView clockShieldNumView;

    /**
     * Declared as plain View, so bind stores whatever the lookup returns without a cast, and any
     * widget type in the layout is accepted under this id.
     */
    public final View clockShieldPointView;

    public final SCTextView comulationDay;

    public final SCTextView day1;

    public final SCTextView day2;

    public final SCTextView day3;

    public final SCTextView day4;

    public final SCTextView day5;

    public final SCTextView day6;

    public final SCTextView day7;

    public final ImageView edit;

    /**
     * Also a plain View, bound without a cast like clockShieldPointView, so the layout may use any
     * view class for it.
     */
    public final View emptyTopView;

    public final SCTextView getMedalText;

    public final SCTextView getMedalText2;

    public final SCTextView getMin;

    public final ImageView medalBg;

    public final ImageView medalBg2;

    public final ImageView medalIcon;

    public final ConstraintLayout medalLayout;

    public final ConstraintLayout medalLayout2;

    public final SCTextView medalLevelGetText;

    public final SCTextView medalLevelGetText2;

    public final SCTextView medalLevelGetTitle;

    public final SCTextView medalLevelText;

    public final SCTextView medalLevelText2;

    public final SCTextView medalReceive;

    public final ImageView medalSVGA2;

    public final ImageView medalSVGA3;

    public final SCTextView monthDate;

    public final ImageView nextMonth;

    public final ImageView previousMonth;

    public final SmartRefreshLayout refreshLayout;

    public final LinearLayout rewardLayout;

    public final NestedScrollView scrollView;

    public final ImageView share;

    /**
     * Typed as LottieAnimationView, so a view of another class under R.id.svgaImageView makes bind
     * fail with ClassCastException rather than with the missing-id exception.
     */
    public final LottieAnimationView svgaImageView;

    public final SCTextView todayLearn;

    public final RelativeLayout topBarLayout;

    public final SCTextView totalMin;

    public final SCTextView vipPlanContent;

    public final ImageView vipPlanHelperView;

    public final SeekBar vipPlanSeekBar;

    /**
     * Private, so instances come only from bind, which passes every argument after checking it is
     * non-null; the constructor itself only assigns fields and checks nothing.
     */
    private ActivityEncourageBinding(ConstraintLayout rootView, ArcProgressView arcProgress, ImageView back,
            ConstraintLayout backLayout, ImageView bgView, LinearLayout calendarDays,
            FrameLayout calendarMonthGridBgView, RecyclerView calendarMonthGridView,
            SCTextView challengeDays, LinearLayout clockShieldLayoutView,
            SCTextView clockShieldNumView, View clockShieldPointView, SCTextView comulationDay,
            SCTextView day1, SCTextView day2, SCTextView day3, SCTextView day4, SCTextView day5,
            SCTextView day6, SCTextView day7, ImageView edit, View emptyTopView,
            SCTextView getMedalText, SCTextView getMedalText2, SCTextView getMin, ImageView medalBg,
            ImageView medalBg2, ImageView medalIcon, ConstraintLayout medalLayout,
            ConstraintLayout medalLayout2, SCTextView medalLevelGetText,
            SCTextView medalLevelGetText2, SCTextView medalLevelGetTitle, SCTextView medalLevelText,
            SCTextView medalLevelText2, SCTextView medalReceive, ImageView medalSVGA2,
            ImageView medalSVGA3, SCTextView monthDate, ImageView nextMonth, ImageView previousMonth,
            SmartRefreshLayout refreshLayout, LinearLayout rewardLayout, NestedScrollView scrollView,
            ImageView share, LottieAnimationView svgaImageView, SCTextView todayLearn,
            RelativeLayout topBarLayout, SCTextView totalMin, SCTextView vipPlanContent,
            ImageView vipPlanHelperView, SeekBar vipPlanSeekBar) {
        this.rootView = rootView;
        this.arcProgress = arcProgress;
        this.back = back;
        this.backLayout = backLayout;
        this.bgView = bgView;
        this.calendarDays = calendarDays;
        this.calendarMonthGridBgView = calendarMonthGridBgView;
        this.calendarMonthGridView = calendarMonthGridView;
        this.challengeDays = challengeDays;
        this.clockShieldLayoutView = clockShieldLayoutView;
        this.clockShieldNumView = clockShieldNumView;
        this.clockShieldPointView = clockShieldPointView;
        this.comulationDay = comulationDay;
        this.day1 = day1;
        this.day2 = day2;
        this.day3 = day3;
        this.day4 = day4;
        this.day5 = day5;
        this.day6 = day6;
        this.day7 = day7;
        this.edit = edit;
        this.emptyTopView = emptyTopView;
        this.getMedalText = getMedalText;
        this.getMedalText2 = getMedalText2;
        this.getMin = getMin;
        this.medalBg = medalBg;
        this.medalBg2 = medalBg2;
        this.medalIcon = medalIcon;
        this.medalLayout = medalLayout;
        this.medalLayout2 = medalLayout2;
        this.medalLevelGetText = medalLevelGetText;
        this.medalLevelGetText2 = medalLevelGetText2;
        this.medalLevelGetTitle = medalLevelGetTitle;
        this.medalLevelText = medalLevelText;
        this.medalLevelText2 = medalLevelText2;
        this.medalReceive = medalReceive;
        this.medalSVGA2 = medalSVGA2;
        this.medalSVGA3 = medalSVGA3;
        this.monthDate = monthDate;
        this.nextMonth = nextMonth;
        this.previousMonth = previousMonth;
        this.refreshLayout = refreshLayout;
        this.rewardLayout = rewardLayout;
        this.scrollView = scrollView;
        this.share = share;
        this.svgaImageView = svgaImageView;
        this.todayLearn = todayLearn;
        this.topBarLayout = topBarLayout;
        this.totalMin = totalMin;
        this.vipPlanContent = vipPlanContent;
        this.vipPlanHelperView = vipPlanHelperView;
        this.vipPlanSeekBar = vipPlanSeekBar;
    }

    /**
     * Returns the stored root unchanged; it is the object the inflate overloads built or the one
     * handed to bind.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Performs one lookup per required id against rootView and stops at the first miss. Any view
     * whose class differs from the field's declared type throws ClassCastException at its cast
     * instead of the missing-id exception. For example, if day4 is absent, day1 through day3 are
     * found, id becomes R.id.day4, the lookup returns null and the block is left before day5 is
     * searched.
     */
    public static ActivityEncourageBinding bind(View rootView) {
        int id;
        // The labelled block lets every failed check jump straight to the single throw after it,
        // and id is always written just before each search, so it names the failing lookup.
        missingId: {
        ArcProgressView arcProgress;
        id = R.id.arcProgress;
        arcProgress = (ArcProgressView) ViewBindings.findChildViewById(id, rootView);
        if (arcProgress == null) break missingId;

        ImageView back;
        id = R.id.back;
        back = (ImageView) ViewBindings.findChildViewById(id, rootView);
        if (back == null) break missingId;

        // The root view itself serves as the back layout
        ConstraintLayout backLayout;
        // This cast runs before any lookup that follows, so a root that is not a ConstraintLayout
        // fails with ClassCastException here, even when all the ids are present.
        backLayout = (ConstraintLayout) rootView;

        ImageView bgView;
        id = R.id.bgView;
        bgView = (ImageView) ViewBindings.findChildViewById(id, rootView);
        if (bgView == null) break missingId;

        LinearLayout calendarDays;
        id = R.id.calendarDays;
        calendarDays = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
        if (calendarDays == null) break missingId;

        FrameLayout calendarMonthGridBgView;
        id = R.id.calendarMonthGridBgView;
        calendarMonthGridBgView = (FrameLayout) ViewBindings.findChildViewById(id, rootView);
        if (calendarMonthGridBgView == null) break missingId;

        RecyclerView calendarMonthGridView;
        id = R.id.calendarMonthGridView;
        calendarMonthGridView = (RecyclerView) ViewBindings.findChildViewById(id, rootView);
        if (calendarMonthGridView == null) break missingId;

        SCTextView challengeDays;
        id = R.id.challengeDays;
        challengeDays = (SCTextView) ViewBindings.findChildViewById(id, rootView);
        if (challengeDays == null) break missingId;

        LinearLayout clockShieldLayoutView;
        id = R.id.clockShieldLayoutView;
        clockShieldLayoutView = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
        if (clockShieldLayoutView == null) break missingId;

        SCTextView clockShieldNumView;
        id = R.id.clockShieldNumView;
        clockShieldNumView = (SCTextView) ViewBindings.findChildViewById(id, rootView);
        if (clockShieldNumView == null) break missingId;

        View clockShieldPointView;
        id = R.id.clockShieldPointView;
        // No cast, matching the View type of the field; only a null result is checked.
        clockShieldPointView = ViewBindings.findChildViewById(id, rootView);
        if (clockShieldPointView == null) break missingId;

        SCTextView comulationDay;
        id = R.id.comulationDay;
        comulationDay = (SCTextView) ViewBindings.findChildViewById(id, rootView);
        if (comulationDay == null) break missingId;

        // The seven day views are seven separate ids with seven separate checks, so a layout
        // lacking any one of them cannot be bound, and the exception names that exact id.
        SCTextView day1;
        id = R.id.day1;
        day1 = (SCTextView) ViewBindings.findChildViewById(id, rootView);
        if (day1 == null) break missingId;

        SCTextView day2;
        id = R.id.day2;
        day2 = (SCTextView) ViewBindings.findChildViewById(id, rootView);
        if (day2 == null) break missingId;

        SCTextView day3;
        id = R.id.day3;
        day3 = (SCTextView) ViewBindings.findChildViewById(id, rootView);
        if (day3 == null) break missingId;

        SCTextView day4;
        id = R.id.day4;
        day4 = (SCTextView) ViewBindings.findChildViewById(id, rootView);
        if (day4 == null) break missingId;

        SCTextView day5;
        id = R.id.day5;
        day5 = (SCTextView) ViewBindings.findChildViewById(id, rootView);
        if (day5 == null) break missingId;

        SCTextView day6;
        id = R.id.day6;
        day6 = (SCTextView) ViewBindings.findChildViewById(id, rootView);
        if (day6 == null) break missingId;

        SCTextView day7;
        id = R.id.day7;
        day7 = (SCTextView) ViewBindings.findChildViewById(id, rootView);
        if (day7 == null) break missingId;

        ImageView edit;
        id = R.id.edit;
        edit = (ImageView) ViewBindings.findChildViewById(id, rootView);
        if (edit == null) break missingId;

        View emptyTopView;
        id = R.id.emptyTopView;
        emptyTopView = ViewBindings.findChildViewById(id, rootView);
        if (emptyTopView == null) break missingId;

        SCTextView getMedalText;
        id = R.id.getMedalText;
        getMedalText = (SCTextView) ViewBindings.findChildViewById(id, rootView);
        if (getMedalText == null) break missingId;

        SCTextView getMedalText2;
        id = R.id.getMedalText2;
        getMedalText2 = (SCTextView) ViewBindings.findChildViewById(id, rootView);
        if (getMedalText2 == null) break missingId;

        SCTextView getMin;
        id = R.id.getMin;
        getMin = (SCTextView) ViewBindings.findChildViewById(id, rootView);
        if (getMin == null) break missingId;

        ImageView medalBg;
        id = R.id.medalBg;
        medalBg = (ImageView) ViewBindings.findChildViewById(id, rootView);
        if (medalBg == null) break missingId;

        ImageView medalBg2;
        id = R.id.medalBg2;
        medalBg2 = (ImageView) ViewBindings.findChildViewById(id, rootView);
        if (medalBg2 == null) break missingId;

        ImageView medalIcon;
        id = R.id.medalIcon;
        medalIcon = (ImageView) ViewBindings.findChildViewById(id, rootView);
        if (medalIcon == null) break missingId;

        ConstraintLayout medalLayout;
        id = R.id.medalLayout;
        medalLayout = (ConstraintLayout) ViewBindings.findChildViewById(id, rootView);
        if (medalLayout == null) break missingId;

        ConstraintLayout medalLayout2;
        id = R.id.medalLayout2;
        medalLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(id, rootView);
        if (medalLayout2 == null) break missingId;

        SCTextView medalLevelGetText;
        id = R.id.medalLevelGetText;
        medalLevelGetText = (SCTextView) ViewBindings.findChildViewById(id, rootView);
        if (medalLevelGetText == null) break missingId;

        SCTextView medalLevelGetText2;
        id = R.id.medalLevelGetText2;
        medalLevelGetText2 = (SCTextView) ViewBindings.findChildViewById(id, rootView);
        if (medalLevelGetText2 == null) break missingId;

        SCTextView medalLevelGetTitle;
        id = R.id.medalLevelGetTitle;
        medalLevelGetTitle = (SCTextView) ViewBindings.findChildViewById(id, rootView);
        if (medalLevelGetTitle == null) break missingId;

        SCTextView medalLevelText;
        id = R.id.medalLevelText;
        medalLevelText = (SCTextView) ViewBindings.findChildViewById(id, rootView);
        if (medalLevelText == null) break missingId;

        SCTextView medalLevelText2;
        id = R.id.medalLevelText2;
        medalLevelText2 = (SCTextView) ViewBindings.findChildViewById(id, rootView);
        if (medalLevelText2 == null) break missingId;

        SCTextView medalReceive;
        id = R.id.medalReceive;
        medalReceive = (SCTextView) ViewBindings.findChildViewById(id, rootView);
        if (medalReceive == null) break missingId;

        ImageView medalSVGA2;
        id = R.id.medalSVGA2;
        medalSVGA2 = (ImageView) ViewBindings.findChildViewById(id, rootView);
        if (medalSVGA2 == null) break missingId;

        ImageView medalSVGA3;
        id = R.id.medalSVGA3;
        medalSVGA3 = (ImageView) ViewBindings.findChildViewById(id, rootView);
        if (medalSVGA3 == null) break missingId;

        SCTextView monthDate;
        id = R.id.monthDate;
        monthDate = (SCTextView) ViewBindings.findChildViewById(id, rootView);
        if (monthDate == null) break missingId;

        ImageView nextMonth;
        id = R.id.nextMonth;
        nextMonth = (ImageView) ViewBindings.findChildViewById(id, rootView);
        if (nextMonth == null) break missingId;

        ImageView previousMonth;
        id = R.id.previousMonth;
        previousMonth = (ImageView) ViewBindings.findChildViewById(id, rootView);
        if (previousMonth == null) break missingId;

        // The refresh layout, scroll view and RecyclerView are searched through rootView like
        // every other child, not through any container they may be nested in.
        SmartRefreshLayout refreshLayout;
        id = R.id.refreshLayout;
        refreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(id, rootView);
        if (refreshLayout == null) break missingId;

        LinearLayout rewardLayout;
        id = R.id.rewardLayout;
        rewardLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
        if (rewardLayout == null) break missingId;

        NestedScrollView scrollView;
        id = R.id.scrollView;
        scrollView = (NestedScrollView) ViewBindings.findChildViewById(id, rootView);
        if (scrollView == null) break missingId;

        ImageView share;
        id = R.id.share;
        share = (ImageView) ViewBindings.findChildViewById(id, rootView);
        if (share == null) break missingId;

        LottieAnimationView svgaImageView;
        id = R.id.svgaImageView;
        svgaImageView = (LottieAnimationView) ViewBindings.findChildViewById(id, rootView);
        if (svgaImageView == null) break missingId;

        SCTextView todayLearn;
        id = R.id.todayLearn;
        todayLearn = (SCTextView) ViewBindings.findChildViewById(id, rootView);
        if (todayLearn == null) break missingId;

        RelativeLayout topBarLayout;
        id = R.id.topBarLayout;
        topBarLayout = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
        if (topBarLayout == null) break missingId;

        SCTextView totalMin;
        id = R.id.totalMin;
        totalMin = (SCTextView) ViewBindings.findChildViewById(id, rootView);
        if (totalMin == null) break missingId;

        SCTextView vipPlanContent;
        id = R.id.vipPlanContent;
        vipPlanContent = (SCTextView) ViewBindings.findChildViewById(id, rootView);
        if (vipPlanContent == null) break missingId;

        ImageView vipPlanHelperView;
        id = R.id.vipPlanHelperView;
        vipPlanHelperView = (ImageView) ViewBindings.findChildViewById(id, rootView);
        if (vipPlanHelperView == null) break missingId;

        SeekBar vipPlanSeekBar;
        id = R.id.vipPlanSeekBar;
        vipPlanSeekBar = (SeekBar) ViewBindings.findChildViewById(id, rootView);
        if (vipPlanSeekBar == null) break missingId;

        // Arguments must follow the constructor's parameter order exactly. Neighbours of the same
        // type, such as day1 to day7 or medalBg and medalBg2, would still compile if swapped,
        // silently putting each view in the wrong field. Reached only when every lookup above
        // returned non-null.
        return new ActivityEncourageBinding((ConstraintLayout) rootView, arcProgress, back, backLayout, bgView, calendarDays, calendarMonthGridBgView, calendarMonthGridView, challengeDays, clockShieldLayoutView, clockShieldNumView, clockShieldPointView, comulationDay, day1, day2, day3, day4, day5, day6, day7, edit, emptyTopView, getMedalText, getMedalText2, getMin, medalBg, medalBg2, medalIcon, medalLayout, medalLayout2, medalLevelGetText, medalLevelGetText2, medalLevelGetTitle, medalLevelText, medalLevelText2, medalReceive, medalSVGA2, medalSVGA3, monthDate, nextMonth, previousMonth, refreshLayout, rewardLayout, scrollView, share, svgaImageView, todayLearn, topBarLayout, totalMin, vipPlanContent, vipPlanHelperView, vipPlanSeekBar);
        }
        // Reached only through a break, so id is the first missing one in lookup order. If both
        // bgView and share are absent, only bgView is reported, because the lookups stop there and
        // share is never searched. The name comes from the root's resources, so the message shows
        // a resource name rather than a raw number.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    /**
     * Builds a detached hierarchy; the caller is responsible for adding getRoot() to a window or
     * container.
     */
    public static ActivityEncourageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityEncourageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false but with the parent still supplied lets the parent's
        // layout params shape the root; attaching is handled on the next line instead.
        View root = inflater.inflate(R.layout.activity_encourage, parent, false);
        // With attachToParent true, parent must not be null, since addView is called on it; the
        // child lookups in bind run after this attach.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }
}
