/*
 * Static helpers that turn packed text-unit values, colors and locale lists into Android spans
 * over a start-to-end range of a Spannable. The size helpers branch on the unit type read with
 * TextUnitUtil.getType; they handle two types and ignore all others.
 */
package app.text.span2;

import android.os.LocaleList;
import android.text.Spannable;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.LocaleSpan;
import android.text.style.RelativeSizeSpan;

import androidx.compose.ui.graphics.z_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;
import kotlin.math.MathKt;

import locales.LocaleEntry;
import locales.LocaleListHolder;

import unit.Density;
import unit.TextUnitUtil;
import unit.TextUnitType;

public abstract class TextSpanHelper {
    /**
     * Converts textUnit to pixels relative to f. For the first type at font scale 1.05 or below,
     * it returns density.toPx directly; above that, it scales f by the unit's value over toSp(f)'s
     * value, so values 16 and 8 give f*2. For the second type, f is multiplied by the raw value,
     * so 1.5 with f = 20 gives 30. Any other type leaves scale at NaN and returns NaN.
     */
    public static final float toPixels(long textUnit, float f, Density density) {
        long type = TextUnitUtil.getType(textUnit);
        float scale = Float.NaN;
        if (TextUnitType.matches(type, 4294967296L)) {
            if (!(((double) density.getFontScale()) > 1.05d)) {
                return density.toPx(textUnit);
            }
            scale = TextUnitUtil.getValue(textUnit) / TextUnitUtil.getValue(density.toSp(f));
        } else if (TextUnitType.matches(type, 8589934592L)) {
            scale = TextUnitUtil.getValue(textUnit);
        }
        return f * scale;
    }

    public static final void setForegroundColor(Spannable spannable, long color, int start, int end) {
        // A color of 16 is skipped and adds no span.
        if (color != 16) {
            spannable.setSpan(new ForegroundColorSpan(z_2.s(color)), start, end, 33);
        }
    }

    public static final void setFontSize(Spannable spannable, long textUnit, Density density, int start, int end) {
        long type = TextUnitUtil.getType(textUnit);
        if (TextUnitType.matches(type, 4294967296L)) {
            // The rounded pixel size goes into an AbsoluteSizeSpan with its dip flag false, so it
            // is read as pixels; the second type becomes a RelativeSizeSpan multiplier, and other
            // types add nothing.
            spannable.setSpan(new AbsoluteSizeSpan(MathKt.roundToInt(density.toPx(textUnit)), false), start, end, 33);
        } else if (TextUnitType.matches(type, 8589934592L)) {
            spannable.setSpan(new RelativeSizeSpan(TextUnitUtil.getValue(textUnit)), start, end, 33);
        }
    }

    public static final void setLocales(Spannable spannable, LocaleListHolder localeListHolder, int start, int end) {
        if (localeListHolder == null) {
            return;
        }
        // Presizes the list to the holder's size, or 10 if it is not a Collection, then collects
        // each entry's Locale in order into a single LocaleSpan.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(localeListHolder, 10));
        for (LocaleEntry localeEntry : (List<LocaleEntry>) localeListHolder.localeList) {
            arrayList.add(localeEntry.locale);
        }
        Locale[] localeArr = (Locale[]) arrayList.toArray(new Locale[0]);
        Locale[] copy = Arrays.copyOf(localeArr, localeArr.length);
        LocaleList localeList = new LocaleList(copy);
        spannable.setSpan(new LocaleSpan(localeList), start, end, 33);
    }
}
