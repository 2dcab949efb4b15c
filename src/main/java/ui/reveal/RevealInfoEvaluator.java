package ui.reveal;

import android.animation.TypeEvaluator;

import com.azure.core.util.a_2;

public final class RevealInfoEvaluator implements TypeEvaluator {
    public static final RevealInfoEvaluator INSTANCE = new RevealInfoEvaluator();
    /**
     * One result object is reused and returned by every call, and INSTANCE shares it. Copy the
     * returned value before the next evaluate.
     */
    public final RevealInfo result = new RevealInfo();

    @Override // android.animation.TypeEvaluator
    public final Object evaluate(float fraction, Object startValue, Object endValue) {
        RevealInfo startInfo = (RevealInfo) startValue;
        RevealInfo endInfo = (RevealInfo) endValue;
        float startCenterX = startInfo.a;
        float endCenterX = endInfo.a;
        // Center x, center y and radius are each combined with the same fraction, independently of
        // one another.
        float centerX = a_2.U(startCenterX, endCenterX, fraction);
        float startCenterY = startInfo.b;
        float endCenterY = endInfo.b;
        float centerY = a_2.U(startCenterY, endCenterY, fraction);
        float startRadius = startInfo.c;
        float endRadius = endInfo.c;
        float radius = a_2.U(startRadius, endRadius, fraction);
        RevealInfo revealInfo = result;
        revealInfo.a = centerX;
        revealInfo.b = centerY;
        revealInfo.c = radius;
        return revealInfo;
    }
}
