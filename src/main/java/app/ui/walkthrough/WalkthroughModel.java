/*
 * Holds four resource ids for one walkthrough page as an immutable value. Equality and hash use
 * all four ints, and toString prints them as raw numbers.
 */
package app.ui.walkthrough;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import app.util.time.AppUtils;

public final class WalkthroughModel {
    public final int titleRes;
    public final int subTitleRes;
    public final int iconRes;
    public final int descRes;

    public WalkthroughModel(@StringRes int titleRes, @StringRes int subTitleRes,
                            @DrawableRes int iconRes, @StringRes int descRes) {
        this.titleRes = titleRes;
        this.subTitleRes = subTitleRes;
        this.iconRes = iconRes;
        this.descRes = descRes;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof WalkthroughModel)) return false;
        final WalkthroughModel other = (WalkthroughModel) obj;
        // Compares ids, not the strings or drawables they resolve to, so two pages with different
        // ids but identical text are unequal.
        if (this.titleRes != other.titleRes) return false;
        if (this.subTitleRes != other.subTitleRes) return false;
        if (this.iconRes != other.iconRes) return false;
        if (this.descRes != other.descRes) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the ids with multiplier 31; for ids 1, 2, 3, 4 this gives 31*1+2=33, then
        // 33*31+3=1026, then 1026*31+4=31810. Large ids overflow and wrap, which still keeps the
        // hash consistent with equals.
        int result = (31 * this.titleRes) + this.subTitleRes;
        result = (31 * result) + this.iconRes;
        result = (31 * result) + this.descRes;
        return result;
    }

    @Override
    public String toString() {
        return AppUtils.newBuilderFromString("WalkthroughModel(title=").append(this.titleRes).append(", subTitle=").append(this.subTitleRes).append(", icon=").append(this.iconRes).append(", desc=").append(this.descRes).append(')').toString();
    }
}
