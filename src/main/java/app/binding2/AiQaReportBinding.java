/*
 * Binds the activity_ai_qa_report layout. The inflate overloads turn the layout resource into a
 * view tree and hand its root to bind, which fetches ten child views by id in a fixed order and
 * stores them, with the root, in final fields. bind either returns a holder with every field set
 * or throws naming the first id it could not find, so no partly filled instance escapes. getRoot
 * gives back the same root view that bind received.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.cylazo.R;
import com.cylazo.course.view.FallView;
import com.cylazo.view.BtnView;
import com.cylazo.view.SCTextView;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

/**
 * View Binding for {@code activity_ai_qa_report.xml}.
 */
public final class AiQaReportBinding implements ViewBinding {
    /**
     * Same object bind received; bind casts it to FrameLayout, so a root of another class fails
     * with ClassCastException.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Typed as plain View because bind applies no cast for this id, so a view of any class with
     * that id is accepted.
     */
    @NonNull
    public final View aiQaReportBgView;

    @NonNull
    public final LinearLayout aiQaReportBoxView;

    @NonNull
    public final SCTextView aiQaReportCoinView;

    @NonNull
    public final BtnView aiQaReportContinueView;

    @NonNull
    public final SCTextView aiQaReportExpView;

    @NonNull
    public final RecyclerView aiQaReportRecyclerView;

    @NonNull
    public final TextView aiQaReportTitleView;

    @NonNull
    public final ImageView closeView;

    @NonNull
    public final FallView fallView;

    @NonNull
    public final LinearLayout reportContentLayout;

    /**
     * Private, so the only way in is bind, which reaches this call only after all ten lookups
     * returned non-null.
     */
    private AiQaReportBinding(
            @NonNull FrameLayout rootView,
            @NonNull View aiQaReportBgView,
            @NonNull LinearLayout aiQaReportBoxView,
            @NonNull SCTextView aiQaReportCoinView,
            @NonNull BtnView aiQaReportContinueView,
            @NonNull SCTextView aiQaReportExpView,
            @NonNull RecyclerView aiQaReportRecyclerView,
            @NonNull TextView aiQaReportTitleView,
            @NonNull ImageView closeView,
            @NonNull FallView fallView,
            @NonNull LinearLayout reportContentLayout
    ) {
        this.rootView = rootView;
        this.aiQaReportBgView = aiQaReportBgView;
        this.aiQaReportBoxView = aiQaReportBoxView;
        this.aiQaReportCoinView = aiQaReportCoinView;
        this.aiQaReportContinueView = aiQaReportContinueView;
        this.aiQaReportExpView = aiQaReportExpView;
        this.aiQaReportRecyclerView = aiQaReportRecyclerView;
        this.aiQaReportTitleView = aiQaReportTitleView;
        this.closeView = closeView;
        this.fallView = fallView;
        this.reportContentLayout = reportContentLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AiQaReportBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflated root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AiQaReportBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot is always false here; parent, when given, only supplies layout params for
        // the root, and attaching is left to the check below.
        View root = inflater.inflate(R.layout.activity_ai_qa_report, parent, false);
        // attachToParent true with a null parent makes addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AiQaReportBinding bind(@NonNull View rootView) {
        // Declared outside the block so that after a break it still holds the id of the failed
        // lookup.
        int id;
        missingId:
        {
            // Lookups run in constructor order and stop at the first null: with both
            // aiQaReportCoinView and fallView absent, the break happens with id set to
            // R.id.aiQaReportCoinView, and only that name is reported.
            id = R.id.aiQaReportBgView;
            View aiQaReportBgView = ViewBindings.findChildViewById(id, rootView);
            if (aiQaReportBgView == null) {
                break missingId;
            }

            id = R.id.aiQaReportBoxView;
            // A view found with this id but of another class causes ClassCastException here, not
            // the missing-view error.
            LinearLayout aiQaReportBoxView = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
            if (aiQaReportBoxView == null) {
                break missingId;
            }

            id = R.id.aiQaReportCoinView;
            SCTextView aiQaReportCoinView = (SCTextView) ViewBindings.findChildViewById(id, rootView);
            if (aiQaReportCoinView == null) {
                break missingId;
            }

            id = R.id.aiQaReportContinueView;
            BtnView aiQaReportContinueView = (BtnView) ViewBindings.findChildViewById(id, rootView);
            if (aiQaReportContinueView == null) {
                break missingId;
            }

            id = R.id.aiQaReportExpView;
            SCTextView aiQaReportExpView = (SCTextView) ViewBindings.findChildViewById(id, rootView);
            if (aiQaReportExpView == null) {
                break missingId;
            }

            id = R.id.aiQaReportRecyclerView;
            RecyclerView aiQaReportRecyclerView = (RecyclerView) ViewBindings.findChildViewById(id, rootView);
            if (aiQaReportRecyclerView == null) {
                break missingId;
            }

            id = R.id.aiQaReportTitleView;
            TextView aiQaReportTitleView = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (aiQaReportTitleView == null) {
                break missingId;
            }

            id = R.id.closeView;
            ImageView closeView = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (closeView == null) {
                break missingId;
            }

            id = R.id.fallView;
            FallView fallView = (FallView) ViewBindings.findChildViewById(id, rootView);
            if (fallView == null) {
                break missingId;
            }

            id = R.id.reportContentLayout;
            LinearLayout reportContentLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
            if (reportContentLayout == null) {
                break missingId;
            }

            return new AiQaReportBinding(
                    (FrameLayout) rootView,
                    aiQaReportBgView,
                    aiQaReportBoxView,
                    aiQaReportCoinView,
                    aiQaReportContinueView,
                    aiQaReportExpView,
                    aiQaReportRecyclerView,
                    aiQaReportTitleView,
                    closeView,
                    fallView,
                    reportContentLayout
            );
        }
        // getResourceName turns the int id into its package:type/entry name, so the message names
        // the view rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
