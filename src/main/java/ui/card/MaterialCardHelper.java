/*
 * Builds the drawables of a MaterialCardView and keeps them in step: a shape background, a shape
 * foreground and, for clickable cards, a layered foreground made of a ripple, the foreground shape
 * and a checked icon. The constructor reads the corner radius and gives one ShapeAppearanceModel
 * to every shape drawable, and setShapeAppearanceModel keeps them matched afterwards. Every
 * drawable handed to the card passes through wrapWithInset, which turns the maximum elevation and
 * the largest corner inset into insets when compat padding is on. updateForeground builds the
 * layer lazily, updateLayerInsets places its icon layer, and setChecked fades that icon by driving
 * checkedProgress.
 */
package ui.card;

import shape.CornerTreatmentSet;
import shape.CutCornerTreatment;
import shape.MaterialShapeDrawable;
import shape.RoundedCornerTreatment;
import shape.ShapeAppearanceBuilder;
import shape.ShapeAppearanceModel;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.azure.core.util.f;
import com.bumptech.glide.c_2;
import com.google.android.material.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.focus.FocusRingDrawable;

import motion.AnimUtils;
import roundrect.RoundRectDrawable;
import roundrect.RoundRectShadow;

/**
 * Delegate that handles card view styling.
 */
public final class MaterialCardHelper {

    /**
     * For a rounded corner of radius s the edge recedes by s * (1 - COS_45), about 0.293 * s. A size of 10
     * gives about 2.93.
     */
    public static final double COS_45 = Math.cos(Math.toRadians(45));

    /**
     * On API 29 and above this is null, so passing null to setCheckedIcon leaves checkedIcon null
     * and setChecked then changes nothing.
     */
    public static final ColorDrawable EMPTY_DRAWABLE =
            // Placeholder checked icon on API 28 and below.
            Build.VERSION.SDK_INT <= Build.VERSION_CODES.P ? new ColorDrawable() : null;

    /**
     * Extra padding per side, added on top of the shadow and corner amount that
     * updateContentPadding derives.
     */
    public final @NonNull Rect contentPadding = new Rect();

    public final @NonNull MaterialCardView cardView;
    public final @NonNull MaterialShapeDrawable backgroundDrawable;
    public final @NonNull MaterialShapeDrawable foregroundShapeDrawable;
    /**
     * Holds whichever drawable updateForeground chose last, either the checked layer or
     * foregroundShapeDrawable; it is compared by identity so the card's foreground is rewrapped
     * only when the choice changes.
     */
    public @Nullable Drawable foregroundDrawable;

    public final TimeInterpolator motionInterpolator;
    public final int showDuration;
    public final int hideDuration;
    /**
     * At most one animator is kept; setChecked cancels the previous one before starting another so
     * two animations never write checkedProgress at once.
     */
    public ValueAnimator checkedAnimator;
    public int strokeWidth;

    public @Nullable Drawable checkedIcon;
    public @Nullable ColorStateList checkedIconTint;
    /**
     * updateLayerInsets tests only the BOTTOM and END bits; without them the icon layer sits at
     * the top and start edges.
     */
    public int gravity;
    public int checkedIconMargin;

    /**
     * Distance of the checked icon layer from the card edges, applied by updateLayerInsets.
     */
    public int inset;

    public ColorStateList rippleColor;

    public RippleDrawable rippleDrawable;

    /**
     * Layer index 2 holds the checked icon; both the id assignment and updateLayerInsets address
     * it by that index.
     */
    public LayerDrawable layerDrawable;

    /**
     * Created together with rippleDrawable and kept so that later shape changes also reach the
     * ripple mask.
     */
    public @Nullable MaterialShapeDrawable rippleMaskDrawable;

    public boolean touchable;

    public ShapeAppearanceModel shapeAppearanceModel;

    /**
     * Stays -1 unless the constructor finds the cardCornerRadius attribute.
     */
    public float cornerRadius = -1f;

    public ColorStateList strokeColor;

    /**
     * While true, updateBackground leaves the card's background untouched.
     */
    public boolean isBackgroundSet = false;
    /**
     * Icon visibility from 0 to 1; mirrored in the icon alpha as progress times 255 and used to
     * shorten animations that start partway.
     */
    public float checkedProgress = 0f;

    public MaterialCardHelper(@NonNull MaterialCardView card, AttributeSet attrs, int defStyleAttr) {
        int defStyleRes = MaterialCardView.p;
        cardView = card;

        // Read against the CardView styleable so that cardCornerRadius is honoured; recycled at
        // the end of the constructor after its single read.
        TypedArray attributes =
                card.getContext()
                        .obtainStyledAttributes(
                                attrs, androidx.cardview.R.styleable.CardView, defStyleAttr, androidx.cardview.R.style.CardView);

        backgroundDrawable = new MaterialShapeDrawable(card.getContext(), attrs, defStyleAttr, defStyleRes);
        backgroundDrawable.initializeElevationOverlay(card.getContext());
        backgroundDrawable.setShadowCompatAlways();

        ShapeAppearanceBuilder shapeAppearanceBuilder = backgroundDrawable.getShapeAppearanceModel().toBuilder();

        if (attributes.hasValue(androidx.cardview.R.styleable.CardView_cardCornerRadius)) {
            float cornerRadius = attributes.getDimension(androidx.cardview.R.styleable.CardView_cardCornerRadius, 0f);
            shapeAppearanceBuilder.setAllCornerSizes(cornerRadius);
            this.cornerRadius = cornerRadius;
        }
        // Must exist before setShapeAppearanceModel runs, because that method sets the shape on
        // this drawable as well as on the background.
        foregroundShapeDrawable = new MaterialShapeDrawable();
        setShapeAppearanceModel(shapeAppearanceBuilder.build());

        motionInterpolator =
                f.C(
                        card.getContext(),
                        R.attr.motionEasingLinearInterpolator,
                        AnimUtils.LINEAR_INTERPOLATOR);
        showDuration =
                f.B(card.getContext(), R.attr.motionDurationShort2, 300);
        hideDuration =
                f.B(card.getContext(), R.attr.motionDurationShort1, 300);

        attributes.recycle();
    }

    /**
     * Calculates how much a given CornerTreatment's curve starts in, from the edge of the card to the
     * center area.
     *
     * @param cornerTreatment The CornerTreatment to measure
     * @param drawableCornerSize The size of the drawable, used for CornerSize calculations
     * @return The amount that the rounded CornerTreatment has receded from the edge of the card.
     */
    public static float getCornerInset(c_2 cornerTreatment, float drawableCornerSize) {
        if (cornerTreatment instanceof RoundedCornerTreatment) {
            // Worked example: a size of 10 gives about 2.93 for a rounded corner and 5 for a cut
            // one. Any other treatment adds no inset.
            return (float) (drawableCornerSize * (1 - COS_45));
        } else if (cornerTreatment instanceof CutCornerTreatment) {
            return drawableCornerSize / 2;
        }
        return 0f;
    }

    /** Calculates the maximum inset/receded area across all rounded corner treatments. */
    public float getMaxCornerInset() {
        // Takes the largest inset over every non-null treatment set and each of its four corners;
        // with no rounded or cut corners the result stays 0. Example: rounded corners of size 8
        // next to one cut corner of size 12 give max(2.34, 6) = 6.
        float inset = 0f;
        CornerTreatmentSet[] cornerTreatmentSets = shapeAppearanceModel.getCornerTreatments();
        for (CornerTreatmentSet cornerTreatmentSet : cornerTreatmentSets) {
            if (cornerTreatmentSet == null) {
                continue;
            }
            // The top-left size comes from the drawable's resolved size and never from the
            // override array.
            float topLeftInset =
                    getCornerInset(cornerTreatmentSet.topLeft, backgroundDrawable.getTopLeftCornerResolvedSize());
            // Overridden corner sizes take precedence over the ones resolved from the shape.
            float[] cornerSizes = backgroundDrawable.cornerSizeOverrides;
            // Overrides are read as index 0 top-right, 1 bottom-right and 2 bottom-left; without
            // overrides, each size is resolved against the drawable's current bounds.
            float maxTreatmentInset =
                    Math.max(
                            topLeftInset,
                            getCornerInset(
                                    cornerTreatmentSet.topRight,
                                    cornerSizes != null
                                            ? cornerSizes[0]
                                            : backgroundDrawable.drawableState.shapeAppearance.getDefaultShape()
                                                    .topRightCornerSize.getCornerSize(backgroundDrawable.getBoundsAsRectF())));
            maxTreatmentInset =
                    Math.max(
                            maxTreatmentInset,
                            getCornerInset(
                                    cornerTreatmentSet.bottomRight,
                                    cornerSizes != null
                                            ? cornerSizes[1]
                                            : backgroundDrawable.drawableState.shapeAppearance.getDefaultShape()
                                                    .bottomRightCornerSize.getCornerSize(backgroundDrawable.getBoundsAsRectF())));
            maxTreatmentInset =
                    Math.max(
                            maxTreatmentInset,
                            getCornerInset(
                                    cornerTreatmentSet.bottomLeft,
                                    cornerSizes != null
                                            ? cornerSizes[2]
                                            : backgroundDrawable.drawableState.shapeAppearance.getDefaultShape()
                                                    .bottomLeftCornerSize.getCornerSize(backgroundDrawable.getBoundsAsRectF())));
            inset = Math.max(inset, maxTreatmentInset);
        }
        return inset;
    }

    /**
     * Builds the ripple and the layer on the first call and returns the cached layer afterwards;
     * setCheckedIcon swaps the icon inside it by id.
     */
    public LayerDrawable createCheckedLayerDrawable() {
        if (rippleDrawable == null) {
            // The mask shares the current shape model, so the ripple is clipped to the card's
            // corners.
            rippleMaskDrawable = new MaterialShapeDrawable(shapeAppearanceModel);
            rippleDrawable =
                    new RippleDrawable(
                            rippleColor, /* content= */ null, /* mask= */ rippleMaskDrawable);
        }

        if (layerDrawable == null) {
            // The order ripple, foreground shape, checked icon draws the icon on top; index 2 gets
            // the id that setCheckedIcon looks up.
            layerDrawable =
                    new LayerDrawable(new Drawable[]{rippleDrawable, foregroundShapeDrawable, checkedIcon});
            FocusRingDrawable.f(cardView.getContext(), layerDrawable, rippleMaskDrawable);
            layerDrawable.setId(2, R.id.mtrl_card_checked_layer_id);
        }

        return layerDrawable;
    }

    @NonNull
    public NoPaddingInsetDrawable wrapWithInset(@Nullable Drawable drawable) {
        // The vertical inset uses 1.5 times the maximum elevation and the horizontal inset 1
        // times, each plus the corner inset when shouldAddCornerInset holds, rounded up. Example:
        // elevation 4 with corner inset 2.93 gives vertical ceil(8.93) = 9 and horizontal
        // ceil(6.93) = 7; without compat padding both are 0.
        int verticalInset = 0;
        int horizontalInset = 0;
        if (cardView.getUseCompatPadding()) {
            verticalInset = (int) Math.ceil(cardView.getMaxCardElevation() * 1.5f + (shouldAddCornerInset() ? getMaxCornerInset() : 0f));
            horizontalInset = (int) Math.ceil(cardView.getMaxCardElevation() + (shouldAddCornerInset() ? getMaxCornerInset() : 0f));
        }
        return new NoPaddingInsetDrawable(drawable, horizontalInset, verticalInset, horizontalInset, verticalInset);
    }

    // Positions the checked icon layer inside the measured card, honouring gravity and layout direction.
    public void updateLayerInsets(int measuredWidth, int measuredHeight) {
        // Does nothing until createCheckedLayerDrawable has built the layer.
        if (layerDrawable != null) {
            int extraVerticalSpace = 0;
            int extraHorizontalSpace = 0;
            if (cardView.getUseCompatPadding()) {
                // Twice the per-side insets that wrapWithInset uses, one for each side. Example:
                // elevation 4 with no corner inset gives 12 vertical and 8 horizontal.
                extraVerticalSpace = (int) Math.ceil((cardView.getMaxCardElevation() * 1.5f + (shouldAddCornerInset() ? getMaxCornerInset() : 0f)) * 2);
                extraHorizontalSpace = (int) Math.ceil((cardView.getMaxCardElevation() + (shouldAddCornerInset() ? getMaxCornerInset() : 0f)) * 2);
            }
            int top = (gravity & Gravity.BOTTOM) == Gravity.BOTTOM
                    ? measuredHeight - inset - strokeWidth - extraVerticalSpace
                    : inset;
            int bottom = (gravity & Gravity.BOTTOM) == Gravity.BOTTOM
                    ? inset
                    : measuredHeight - inset - strokeWidth - extraVerticalSpace;
            // Example: END gravity, width 300, inset 16, strokeWidth 2 and no extra space give
            // left 282 and right 16; without END they are left 16 and right 282.
            int left = (gravity & Gravity.END) == Gravity.END
                    ? measuredWidth - inset - strokeWidth - extraHorizontalSpace
                    : inset;
            int right = (gravity & Gravity.END) == Gravity.END
                    ? inset
                    : measuredWidth - inset - strokeWidth - extraHorizontalSpace;
            // In RTL the left and right values swap, so END and start mirror to the other side.
            if (cardView.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
                layerDrawable.setLayerInset(2, right, top, left, bottom);
            } else {
                layerDrawable.setLayerInset(2, left, top, right, bottom);
            }
        }
    }

    public void setChecked(boolean checked, boolean animate) {
        Drawable icon = checkedIcon;
        // Without a checked icon nothing changes, not even checkedProgress.
        if (icon != null) {
            float to = checked ? 1F : 0f;
            // Fraction of the full run still left: checking from progress 0.4 leaves 0.6, so a
            // show duration of 300 ms becomes 180 ms.
            float rangeFactor = checked ? 1F - checkedProgress : checkedProgress;
            if (animate) {
                if (checkedAnimator != null) {
                    checkedAnimator.cancel();
                    checkedAnimator = null;
                }
                // Starts from the current progress rather than from 0 or 1, so reversing in
                // mid-fade continues from the visible alpha.
                checkedAnimator = ValueAnimator.ofFloat(checkedProgress, to);
                checkedAnimator.addUpdateListener(animation -> {
                    checkedProgress = (float) animation.getAnimatedValue();
                    // The alpha follows the progress: 0.5 gives (int) 127.5 = 127.
                    icon.setAlpha((int) (255 * checkedProgress));
                });
                checkedAnimator.setInterpolator(motionInterpolator);
                final int duration = checked ? showDuration : hideDuration;
                checkedAnimator.setDuration((long) (duration * rangeFactor));
                checkedAnimator.start();
            } else {
                icon.setAlpha(checked ? 255 : 0);
                checkedProgress = to;
            }
        }
    }

    public void setCheckedIcon(@Nullable Drawable checkedIcon) {
        if (checkedIcon != null) {
            // mutate gives this icon its own state, so the tint does not spread to other users of
            // the same drawable.
            this.checkedIcon = checkedIcon.mutate();
            this.checkedIcon.setTintList(checkedIconTint);
            // Applies the checked alpha to the new icon at once, without animating.
            setChecked(cardView.j, false);
        } else {
            this.checkedIcon = EMPTY_DRAWABLE;
        }

        // Replaces the icon in a layer that already exists, by id; before the layer exists,
        // createCheckedLayerDrawable takes the field instead.
        LayerDrawable checkedLayerDrawable = layerDrawable;
        if (checkedLayerDrawable != null) {
            checkedLayerDrawable.setDrawableByLayerId(
                    R.id.mtrl_card_checked_layer_id, this.checkedIcon);
        }
    }

    public void setShapeAppearanceModel(@NonNull ShapeAppearanceModel shapeAppearanceModel) {
        this.shapeAppearanceModel = shapeAppearanceModel;
        backgroundDrawable.setShapeAppearanceModel(shapeAppearanceModel);
        // Shadow bitmap drawing is turned on only for shapes that are not plain round rects.
        backgroundDrawable.shadowBitmapDrawingEnabled = !backgroundDrawable.isRoundRect();
        foregroundShapeDrawable.setShapeAppearanceModel(shapeAppearanceModel);
        // Null until the ripple is built; from then on the mask follows the shape too.
        if (rippleMaskDrawable != null) {
            rippleMaskDrawable.setShapeAppearanceModel(shapeAppearanceModel);
        }
    }

    public boolean shouldAddCornerInset() {
        // The corner inset is added only when overlap prevention, a round-rect shape and compat
        // padding all hold.
        return cardView.getPreventCornerOverlap() && backgroundDrawable.isRoundRect() && cardView.getUseCompatPadding();
    }

    public boolean hasClickableCard() {
        if (cardView.isClickable()) {
            return true;
        }
        // A card that is not clickable still counts when it duplicates its parent's state: the
        // walk climbs while each view does so and its parent is a View, then tests the view it
        // stopped on.
        View currentView = cardView;
        while (currentView.isDuplicateParentStateEnabled()
                && currentView.getParent() instanceof View) {
            currentView = (View) currentView.getParent();
        }
        return currentView.isClickable();
    }

    /**
     * Updates the foreground drawable depending on whether the card is clickable.
     */
    public void updateForeground() {
        Drawable previousForegroundDrawable = foregroundDrawable;
        if (hasClickableCard()) {
            foregroundDrawable = createCheckedLayerDrawable();
        } else {
            foregroundDrawable = foregroundShapeDrawable;
        }

        // Swaps only when the choice changed; an existing InsetDrawable wrapper gets the new inner
        // drawable and keeps its insets, otherwise a new wrapper is made.
        if (previousForegroundDrawable != foregroundDrawable) {
            if (cardView.getForeground() instanceof InsetDrawable) {
                ((InsetDrawable) cardView.getForeground()).setDrawable(foregroundDrawable);
            } else {
                cardView.setForeground(wrapWithInset(foregroundDrawable));
            }
        }
    }

    public void updateContentPadding() {
        // The corner inset applies when overlap prevention is on and the shape is not a round
        // rect, or when shouldAddCornerInset holds; (1 - COS_45) times the card radius is
        // subtracted when overlap prevention and compat padding are both on, and the int cast
        // truncates. Example: cut corners of size 10, overlap prevention on and compat padding off
        // give 5.
        int contentPaddingWithShadow = (int)
                (
                        (cardView.getPreventCornerOverlap() && !backgroundDrawable.isRoundRect() || shouldAddCornerInset()
                                ? getMaxCornerInset()
                                : 0f)
                                - (cardView.getPreventCornerOverlap() && cardView.getUseCompatPadding()
                                ? (float) ((1 - COS_45) * cardView.getCardViewRadius())
                                : 0f));
        // The same derived amount is added to every side of contentPadding.
        cardView.c.set(
                contentPaddingWithShadow + contentPadding.left,
                contentPaddingWithShadow + contentPadding.top,
                contentPaddingWithShadow + contentPadding.right,
                contentPaddingWithShadow + contentPadding.bottom);

        io.reactivex.internal.operators.completable.a_2 cardViewDelegate = cardView.e;
        CardView delegateCard = (CardView) cardViewDelegate.c;
        // Without compat padding all four values passed are 0; with it they come from the
        // RoundRectShadow paddings for the RoundRectDrawable's elevation and radius, rounded up.
        if (!delegateCard.getUseCompatPadding()) {
            cardViewDelegate.w(0, 0, 0, 0);
        } else {
            RoundRectDrawable cardBackground = (RoundRectDrawable) cardViewDelegate.b_3;
            float elevation = cardBackground.elevation;
            float radius = cardBackground.radius;
            boolean addPaddingForCorners = delegateCard.getPreventCornerOverlap();
            int hPadding = (int) Math.ceil(
                    RoundRectShadow.calculateHorizontalPadding(elevation, radius, addPaddingForCorners));
            int vPadding = (int) Math.ceil(
                    RoundRectShadow.calculateVerticalPadding(elevation, radius, addPaddingForCorners));
            cardViewDelegate.w(hPadding, vPadding, hPadding, vPadding);
        }
    }

    public void updateBackground() {
        // The background is wrapped only while isBackgroundSet is false; the foreground is
        // rewrapped on every call, replacing any existing wrapper.
        if (!isBackgroundSet) {
            cardView.setBackgroundInternal(wrapWithInset(backgroundDrawable));
        }
        cardView.setForeground(wrapWithInset(foregroundDrawable));
    }
}
