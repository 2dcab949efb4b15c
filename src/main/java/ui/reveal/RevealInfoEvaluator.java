/*
 * Interpolates between two RevealInfo values for an animator, lerping centerX, centerY and radius
 * separately by the same fraction.
 */
package ui.reveal;

import com.google.android.material.circularreveal.CircularRevealWidget.RevealInfo;

import android.animation.TypeEvaluator;

import com.google.android.material.math.MathUtils;

public final class RevealInfoEvaluator implements TypeEvaluator {
    public static final RevealInfoEvaluator INSTANCE = new RevealInfoEvaluator();
    public final RevealInfo result = new RevealInfo(0f, 0f, 0f);

    @Override // android.animation.TypeEvaluator
    public final Object evaluate(float fraction, Object startValue, Object endValue) {
        RevealInfo startInfo = (RevealInfo) startValue;
        RevealInfo endInfo = (RevealInfo) endValue;
        float startCenterX = startInfo.centerX;
        float endCenterX = endInfo.centerX;
        // lerp gives start + fraction × (end − start); a radius going from 0 to 100 at fraction
        // 0.25 yields 25.
        float centerX = MathUtils.lerp(startCenterX, endCenterX, fraction);
        float startCenterY = startInfo.centerY;
        float endCenterY = endInfo.centerY;
        float centerY = MathUtils.lerp(startCenterY, endCenterY, fraction);
        float startRadius = startInfo.radius;
        float endRadius = endInfo.radius;
        float radius = MathUtils.lerp(startRadius, endRadius, fraction);
        // One result object is reused on every call and shared through INSTANCE, so a caller that
        // keeps a returned value must copy it before the next evaluate.
        RevealInfo revealInfo = result;
        revealInfo.centerX = centerX;
        revealInfo.centerY = centerY;
        revealInfo.radius = radius;
        return revealInfo;
    }
}
