/*
 * Gives typed access to the views of the layout_pinyin_grid layout. The inflate overloads build
 * the tree from that resource and hand its root to bind, which looks up twenty-eight required
 * views by id in a fixed order, stops at the first one not found, and otherwise passes them all
 * with the root to the private constructor. The object then keeps every view in a final public
 * field and returns the root LinearLayout from getRoot. A layout change that drops an id therefore
 * surfaces as a NullPointerException when bind runs, not later when a field is used.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.cylazo.R;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

/**
 * Instances come only from bind, so each field holds a reference to a view found in the bound
 * tree, and none can be reassigned.
 */
public final class PinyinGridBinding implements ViewBinding {
    /**
     * Kept private and returned by getRoot, which narrows the ViewBinding return type to
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Looked up first in bind, so when it is missing the error names this id even if other views
     * are missing too.
     */
    @NonNull
    public final TextView headTitle;

    /**
     * layout2113, layout2232 and layout31 are each bound by id alone; bind does not check how they
     * relate to the text views whose names share their digits.
     */
    @NonNull
    public final LinearLayout layout2113;

    @NonNull
    public final LinearLayout layout2232;

    @NonNull
    public final LinearLayout layout31;

    /**
     * Typed as RecyclerView, so the element with this id must be a RecyclerView or subclass, or
     * the cast in bind throws ClassCastException instead of the missing-view error.
     */
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Bound as a NestedScrollView, so the scoreView id must belong to that class or a subclass in
     * the layout.
     */
    @NonNull
    public final NestedScrollView scoreView;

    /**
     * First of seven TextViews with the 2113 prefix; each is a separate required lookup, so
     * text2113View1 through text2113View7 must all exist.
     */
    @NonNull
    public final TextView text2113View1;

    @NonNull
    public final TextView text2113View2;

    @NonNull
    public final TextView text2113View3;

    @NonNull
    public final TextView text2113View4;

    @NonNull
    public final TextView text2113View5;

    @NonNull
    public final TextView text2113View6;

    @NonNull
    public final TextView text2113View7;

    /**
     * First of nine 2232-prefixed TextViews, text2232View1 through text2232View9, all required.
     */
    @NonNull
    public final TextView text2232View1;

    @NonNull
    public final TextView text2232View2;

    @NonNull
    public final TextView text2232View3;

    @NonNull
    public final TextView text2232View4;

    @NonNull
    public final TextView text2232View5;

    @NonNull
    public final TextView text2232View6;

    @NonNull
    public final TextView text2232View7;

    @NonNull
    public final TextView text2232View8;

    @NonNull
    public final TextView text2232View9;

    /**
     * First of four 31-prefixed TextViews, text31View1 through text31View4.
     */
    @NonNull
    public final TextView text31View1;

    @NonNull
    public final TextView text31View2;

    @NonNull
    public final TextView text31View3;

    @NonNull
    public final TextView text31View4;

    @NonNull
    public final TextView title;

    /**
     * The only field with no narrower type, so bind does no cast here and a view of any class with
     * this id is accepted.
     */
    @NonNull
    public final View titleLine;

    /**
     * Private so that only bind can build an instance after every lookup has succeeded; the 29
     * arguments are stored in declaration order, root first.
     */
    private PinyinGridBinding(@NonNull LinearLayout rootView, @NonNull TextView headTitle,
                             @NonNull LinearLayout layout2113, @NonNull LinearLayout layout2232,
                             @NonNull LinearLayout layout31, @NonNull RecyclerView recyclerView,
                             @NonNull NestedScrollView scoreView, @NonNull TextView text2113View1,
                             @NonNull TextView text2113View2, @NonNull TextView text2113View3,
                             @NonNull TextView text2113View4, @NonNull TextView text2113View5,
                             @NonNull TextView text2113View6, @NonNull TextView text2113View7,
                             @NonNull TextView text2232View1, @NonNull TextView text2232View2,
                             @NonNull TextView text2232View3, @NonNull TextView text2232View4,
                             @NonNull TextView text2232View5, @NonNull TextView text2232View6,
                             @NonNull TextView text2232View7, @NonNull TextView text2232View8,
                             @NonNull TextView text2232View9, @NonNull TextView text31View1,
                             @NonNull TextView text31View2, @NonNull TextView text31View3,
                             @NonNull TextView text31View4, @NonNull TextView title,
                             @NonNull View titleLine) {
        this.rootView = rootView;
        this.headTitle = headTitle;
        this.layout2113 = layout2113;
        this.layout2232 = layout2232;
        this.layout31 = layout31;
        this.recyclerView = recyclerView;
        this.scoreView = scoreView;
        this.text2113View1 = text2113View1;
        this.text2113View2 = text2113View2;
        this.text2113View3 = text2113View3;
        this.text2113View4 = text2113View4;
        this.text2113View5 = text2113View5;
        this.text2113View6 = text2113View6;
        this.text2113View7 = text2113View7;
        this.text2232View1 = text2232View1;
        this.text2232View2 = text2232View2;
        this.text2232View3 = text2232View3;
        this.text2232View4 = text2232View4;
        this.text2232View5 = text2232View5;
        this.text2232View6 = text2232View6;
        this.text2232View7 = text2232View7;
        this.text2232View8 = text2232View8;
        this.text2232View9 = text2232View9;
        this.text31View1 = text31View1;
        this.text31View2 = text31View2;
        this.text31View3 = text31View3;
        this.text31View4 = text31View4;
        this.title = title;
        this.titleLine = titleLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent, so the inflated root gets no layout parameters from a parent and is not
     * attached.
     */
    @NonNull
    public static PinyinGridBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PinyinGridBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false even with a parent: the parent only supplies layout parameters,
        // and the returned View is the layout's own root, which bind casts to LinearLayout.
        View root = inflater.inflate(R.layout.layout_pinyin_grid, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true; parent must then be non-null because
            // addView is called on it.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PinyinGridBinding bind(@NonNull View rootView) {
        int id;
        // Labelled block: each successful lookup falls through to the next, any null breaks out to
        // the error code below, and the return inside is the only normal exit.
        missingId: {
            // id is assigned before every lookup so that, after a break, it still holds the id of
            // the view that was not found.
            id = R.id.headTitle;
            TextView headTitle = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (headTitle == null) {
                break missingId;
            }

            id = R.id.layout2113;
            LinearLayout layout2113 = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
            if (layout2113 == null) {
                break missingId;
            }

            id = R.id.layout2232;
            LinearLayout layout2232 = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
            if (layout2232 == null) {
                break missingId;
            }

            id = R.id.layout31;
            LinearLayout layout31 = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
            if (layout31 == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(id, rootView);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.scoreView;
            NestedScrollView scoreView = (NestedScrollView) ViewBindings.findChildViewById(id, rootView);
            if (scoreView == null) {
                break missingId;
            }

            // Lookups follow field order, so a layout missing both text2113View3 and title reports
            // text2113View3; once that id exists, the next bind reports title.
            id = R.id.text2113View1;
            TextView text2113View1 = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (text2113View1 == null) {
                break missingId;
            }

            id = R.id.text2113View2;
            TextView text2113View2 = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (text2113View2 == null) {
                break missingId;
            }

            id = R.id.text2113View3;
            TextView text2113View3 = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (text2113View3 == null) {
                break missingId;
            }

            id = R.id.text2113View4;
            TextView text2113View4 = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (text2113View4 == null) {
                break missingId;
            }

            id = R.id.text2113View5;
            TextView text2113View5 = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (text2113View5 == null) {
                break missingId;
            }

            id = R.id.text2113View6;
            TextView text2113View6 = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (text2113View6 == null) {
                break missingId;
            }

            id = R.id.text2113View7;
            TextView text2113View7 = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (text2113View7 == null) {
                break missingId;
            }

            id = R.id.text2232View1;
            TextView text2232View1 = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (text2232View1 == null) {
                break missingId;
            }

            id = R.id.text2232View2;
            TextView text2232View2 = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (text2232View2 == null) {
                break missingId;
            }

            id = R.id.text2232View3;
            TextView text2232View3 = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (text2232View3 == null) {
                break missingId;
            }

            id = R.id.text2232View4;
            TextView text2232View4 = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (text2232View4 == null) {
                break missingId;
            }

            id = R.id.text2232View5;
            TextView text2232View5 = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (text2232View5 == null) {
                break missingId;
            }

            id = R.id.text2232View6;
            TextView text2232View6 = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (text2232View6 == null) {
                break missingId;
            }

            id = R.id.text2232View7;
            TextView text2232View7 = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (text2232View7 == null) {
                break missingId;
            }

            id = R.id.text2232View8;
            TextView text2232View8 = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (text2232View8 == null) {
                break missingId;
            }

            id = R.id.text2232View9;
            TextView text2232View9 = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (text2232View9 == null) {
                break missingId;
            }

            id = R.id.text31View1;
            TextView text31View1 = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (text31View1 == null) {
                break missingId;
            }

            id = R.id.text31View2;
            TextView text31View2 = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (text31View2 == null) {
                break missingId;
            }

            id = R.id.text31View3;
            TextView text31View3 = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (text31View3 == null) {
                break missingId;
            }

            id = R.id.text31View4;
            TextView text31View4 = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (text31View4 == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (title == null) {
                break missingId;
            }

            id = R.id.titleLine;
            // No cast: the View result is used as is, matching the field type.
            View titleLine = ViewBindings.findChildViewById(id, rootView);
            if (titleLine == null) {
                break missingId;
            }

            // Casting rootView to LinearLayout requires bind's argument to be the layout's root
            // element itself; another view type throws ClassCastException here, after all the
            // child lookups have passed.
            return new PinyinGridBinding((LinearLayout) rootView, headTitle, layout2113, layout2232,
                    layout31, recyclerView, scoreView, text2113View1, text2113View2, text2113View3,
                    text2113View4, text2113View5, text2113View6, text2113View7, text2232View1,
                    text2232View2, text2232View3, text2232View4, text2232View5, text2232View6,
                    text2232View7, text2232View8, text2232View9, text31View1, text31View2,
                    text31View3, text31View4, title, titleLine);
        }
        // getResourceName turns the saved numeric id into a name of the form package:id/entry,
        // which concat appends to the fixed message before the exception is thrown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
