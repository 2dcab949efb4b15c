/*
 * Immutable value holding a title resource id, an icon resource id and an index, with equality,
 * hashing and text built from all three.
 */
package com.cylazo.me.vip.adapter;

public final class PaymentModel {
    public final int titleResId;
    public final int iconResId;
    public final int index;

    public PaymentModel(int titleResId, int iconResId, int index) {
        this.titleResId = titleResId;
        this.iconResId = iconResId;
        this.index = index;
    }

    /**
     * Two models are equal only when all three ints match; an identical reference short-circuits
     * to true.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof PaymentModel) {
                PaymentModel other = (PaymentModel)obj;
                if (this.titleResId == other.titleResId && this.iconResId == other.iconResId && this.index == other.index) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        // Integer.hashCode returns the value itself, so for (1, 2, 3) this gives (1*31+2)*31+3 =
        // 1026.
        return ((Integer.hashCode(this.titleResId) * 31 + Integer.hashCode(this.iconResId)) * 31 + Integer.hashCode(this.index));
    }

    public String toString() {
        return "PaymentModel(titleResId=" + this.titleResId + ", iconResId=" + this.iconResId + ", index=" + this.index + ")";
    }
}
