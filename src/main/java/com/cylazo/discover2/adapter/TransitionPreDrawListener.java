/*
 * Runs the word-switch animation once, on the first draw after the adapter lays out the switched
 * items. It takes the motion the adapter left in pendingSwitch, which holds the old and next
 * positions and item states captured before the change. It captures the same two items again after
 * layout and collects the text and snapshot pairs between the start and end states. The real item
 * children are set to zero alpha and recorded in the adapter's animatingViews, while copies placed
 * in the RecyclerView overlay animate over 200 ms. The adapter's switchAnimator holds the animator
 * and is cleared on every early exit.
 */
package com.cylazo.discover2.adapter;

import android.animation.ValueAnimator;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cylazo.R;

import kotlin.collections.CollectionsKt;

public final class TransitionPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final Discover2EntityAdapter adapter;
    public final RecyclerView recyclerView;

    public TransitionPreDrawListener(RecyclerView recyclerView, Discover2EntityAdapter adapter) {
        this.recyclerView = recyclerView;
        this.adapter = adapter;
    }

    @Override
    public final boolean onPreDraw() {
        int nextPos;
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView.getViewTreeObserver().isAlive()) {
            // Unregistering first makes this a one-shot listener; otherwise it would run again on
            // every later frame.
            recyclerView.getViewTreeObserver().removeOnPreDrawListener(this);
        }
        Discover2EntityAdapter adapter = this.adapter;
        WordSwitchMotion motion = adapter.pendingSwitch;
        // No pending motion means nothing to animate; returning true lets the frame draw normally.
        if (motion == null) {
            return true;
        }
        int oldPos = motion.oldPosition;
        WordSwitchItemState startOldState = motion.oldItemState;
        WordSwitchItemState startNextState = motion.nextItemState;
        nextPos = motion.nextPosition;
        // The motion is cleared before any early exit, so the same motion is never replayed.
        adapter.pendingSwitch = null;
        RecyclerView rv = adapter.recyclerView;
        // The adapter has no RecyclerView any more, so the hidden views are reset and the animator
        // dropped.
        if (rv == null) {
            adapter.resetAnimatingViews();
            adapter.switchAnimator = null;
            return true;
        }
        // Scrolling is stopped so the end states are taken from the settled new layout.
        rv.stopScroll();
        // States of both items after the new layout, compared with the ones captured before it
        WordSwitchItemState endOldState = adapter.captureItemSnapshot(oldPos);
        WordSwitchItemState endNextState = adapter.captureItemSnapshot(nextPos);
        // If either position gives no snapshot, there is no end state to animate towards, so the
        // switch ends here.
        if (endOldState == null || endNextState == null) {
            adapter.resetAnimatingViews();
            adapter.switchAnimator = null;
            return true;
        }
        // Pairs are gathered next item first, then old item; a helper call may add nothing, so
        // both lists can end up empty.
        java.util.ArrayList<Object> textPairs = new java.util.ArrayList<>();
        Discover2EntityAdapter.addChangedTextPair(textPairs, startNextState.primaryText, endNextState.primaryText);
        Discover2EntityAdapter.addChangedTextPair(textPairs, startNextState.secondaryText, endNextState.secondaryText);
        Discover2EntityAdapter.addChangedTextPair(textPairs, startOldState.primaryText, endOldState.primaryText);
        Discover2EntityAdapter.addChangedTextPair(textPairs, startOldState.secondaryText, endOldState.secondaryText);

        java.util.ArrayList<Object> bitmapPairs = new java.util.ArrayList<>();
        Discover2EntityAdapter.addSnapshotPair(bitmapPairs, startNextState.primarySnapshot, endNextState.primarySnapshot);
        Discover2EntityAdapter.addSnapshotPair(bitmapPairs, startOldState.primarySnapshot, endOldState.primarySnapshot);
        Discover2EntityAdapter.addSnapshotPair(bitmapPairs, startNextState.secondarySnapshot, endNextState.secondarySnapshot);
        Discover2EntityAdapter.addSnapshotPair(bitmapPairs, startOldState.secondarySnapshot, endOldState.secondarySnapshot);

        // No pairs were collected, so the switch finishes at once without creating overlays.
        if (textPairs.isEmpty() && bitmapPairs.isEmpty()) {
            adapter.resetAnimatingViews();
            adapter.switchAnimator = null;
            return true;
        }

        // Hide the real item contents while overlay copies animate between the two layouts
        for (int pos : new int[]{oldPos, nextPos}) {
            RecyclerView rec = adapter.recyclerView;
            View itemView = null;
            if (rec != null) {
                RecyclerView.LayoutManager lm = rec.getLayoutManager();
                if (lm != null) {
                    itemView = lm.findViewByPosition(pos);
                }
            }
            if (itemView != null) {
                java.util.Iterator it = CollectionsKt.listOf(new View[]{itemView.findViewById(R.id.pinyinView), itemView.findViewById(R.id.titleView), itemView.findViewById(R.id.sentenceFlowLayout), itemView.findViewById(R.id.contentRowLayout), itemView.findViewById(R.id.translationView), itemView.findViewById(R.id.scoreHintView)}).iterator();
                while (it.hasNext()) {
                    View v = (View) it.next();
                    // 0 is View.VISIBLE; only visible, non-transparent views are recorded, so
                    // animatingViews holds just the views this pass hid.
                    if (v != null && v.getVisibility() == 0 && v.getAlpha() > 0.0f) {
                        adapter.animatingViews.add(v);
                        v.setAlpha(0.0f);
                    }
                }
            }
        }
        java.util.ArrayList<Object> overlayViews = new java.util.ArrayList<>();
        android.animation.ArgbEvaluator argbEvaluator = new android.animation.ArgbEvaluator();
        java.util.ArrayList<Object> textOverlays = new java.util.ArrayList<>();
        for (Object obj : textPairs) {
            WordSwitchTextPair pair = (WordSwitchTextPair) obj;
            TextView textView = new TextView(rv.getContext());
            textView.setIncludeFontPadding(false);
            textView.setMaxLines(1);
            // 19 is Gravity.CENTER_VERTICAL (16) plus Gravity.LEFT (3), keeping the single text
            // line centered vertically at the left.
            textView.setGravity(19);
            CharSequence fromText = pair.from.text;
            textView.setText(fromText);
            // The typeface comes from the end state, falling back to the start state's when the
            // end has none.
            Typeface typeface = pair.to.typeface;
            if (typeface == null) {
                typeface = pair.from.typeface;
            }
            textView.setTypeface(typeface);
            // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the captured pixel size is used without
            // density scaling.
            textView.setTextSize(0, pair.from.textSizePx);
            textView.setTextColor(pair.from.color);
            rv.getOverlay().add(textView);
            overlayViews.add(textView);

            // Frame 0 is applied right away so the overlay shows its starting state before the
            // animator's first update.
            Discover2EntityAdapter.applyTextTransitionFrame(textView, pair, 0.0f, new android.animation.ArgbEvaluator(), 0.0f);
            textOverlays.add(new WordSwitchTextOverlay(textView, pair));
        }
        java.util.ArrayList<Object> bitmapOverlays = new java.util.ArrayList<>();
        for (Object obj : bitmapPairs) {
            WordSwitchBitmapPair pair = (WordSwitchBitmapPair) obj;
            // Each snapshot pair gets a start and an end image view, both added to the overlay;
            // FIT_XY stretches each bitmap to the bounds the frame gives it.
            ImageView fromView = new ImageView(rv.getContext());
            fromView.setImageBitmap(pair.from.bitmap);
            fromView.setScaleType(ImageView.ScaleType.FIT_XY);
            ImageView toView = new ImageView(rv.getContext());
            toView.setImageBitmap(pair.to.bitmap);
            toView.setScaleType(ImageView.ScaleType.FIT_XY);
            rv.getOverlay().add(fromView);
            rv.getOverlay().add(toView);
            overlayViews.add(fromView);
            overlayViews.add(toView);
            WordSwitchBitmapOverlay overlay = new WordSwitchBitmapOverlay(fromView, toView, pair);
            Discover2EntityAdapter.crossFadeFrame(overlay, 0.0f, 0.0f);
            bitmapOverlays.add(overlay);
        }
        RecyclerView.LayoutManager lm = rv.getLayoutManager();
        View newItem = null;
        if (lm != null) {
            newItem = lm.findViewByPosition(nextPos);
        }
        // baseTop is the new item's top relative to the RecyclerView, handed to the update
        // listener; it is 0 when the item view or its rect cannot be found.
        Float baseTop = null;
        if (newItem != null) {
            RecyclerView rec = adapter.recyclerView;
            RectF dv = null;
            if (rec != null) {
                dv = Discover2EntityAdapter.getRelativeRect(rec, newItem);
            }
            if (dv != null) {
                baseTop = Float.valueOf(dv.top);
            }
            if (baseTop == null) {
                baseTop = Float.valueOf(0.0f);
            }
        } else {
            baseTop = Float.valueOf(0.0f);
        }

        // The animator gives a linear fraction from 0 to 1 over 200 ms, which the update listener
        // applies to every overlay.
        android.animation.ValueAnimator anim = ValueAnimator.ofFloat(0.0f, 1.0f);
        anim.setDuration(200L);
        anim.setInterpolator(new android.view.animation.LinearInterpolator());
        anim.addUpdateListener(new WordSwitchUpdateListener(adapter, newItem, baseTop.floatValue(), textOverlays, bitmapOverlays, argbEvaluator));
        // The end listener receives every overlay view created here, together with the adapter and
        // the RecyclerView.
        anim.addListener(new SwitchAnimatorListener(0, overlayViews, adapter, rv));
        adapter.switchAnimator = anim;
        // The start callback runs with the next position before the animator starts.
        adapter.onWordSwitchAnimationStart.invoke(nextPos);
        // The field is read back rather than the local, so the animation starts only if the field
        // is still set after the callback.
        android.animation.ValueAnimator anim2 = adapter.switchAnimator;
        if (anim2 != null) {
            anim2.start();
        }
        return true;
    }
}
