/*
 * Holds a purchasable item's price in micro-units, its currency code and its free-trial text, and
 * can carry them across a Parcel. The Parcel write order of long, string, string must match the
 * read order in the creator, or fields would be read into the wrong slots. Equality and hashing
 * both use all three fields, with null strings allowed.
 */
package app.billing;

import android.os.Parcel;
import android.os.Parcelable;

import app.util.time.AppUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BillingModel implements Parcelable {

    /**
     * Rebuilds a BillingModel from a Parcel; the framework finds it through the static CREATOR
     * field.
     */
    public static final class BillingModelCreator implements Parcelable.Creator<BillingModel> {
        public BillingModelCreator(DefaultConstructorMarker marker) {}

        @Override
        public BillingModel createFromParcel(final Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Arguments are read in the same order writeToParcel writes them: price, currency
            // code, then free trial.
            return new BillingModel(parcel.readLong(), parcel.readString(), parcel.readString());
        }

        @Override
        public BillingModel[] newArray(final int size) {
            return new BillingModel[size];
        }
    }

    public static final BillingModelCreator CREATOR =
            new BillingModelCreator(null);

    public final long priceMicros;
    public final String currencyCode;
    public final String freeTrial;

    public BillingModel(final long priceMicros,
                        final String currencyCode, final String freeTrial) {
        this.priceMicros = priceMicros;
        this.currencyCode = currencyCode;
        this.freeTrial = freeTrial;
    }

    /**
     * Divides micros by one million with long division, so the fraction is dropped: 4990000 micros
     * in USD gives "USD 4".
     */
    public final String formatPrice() {
        return this.currencyCode + ' ' + this.priceMicros / 1000000L;
    }

     @Override
    public void writeToParcel(final Parcel parcel, final int i) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");

        // The order of these three writes is the contract createFromParcel relies on.
        parcel.writeLong(this.priceMicros);
        parcel.writeString(this.currencyCode);
        parcel.writeString(this.freeTrial);
    }

    @Override
    public int describeContents() { return 0; }

    @Override
    public boolean equals(final Object object) {
            if(this == object) {
                return true;
            } else if(!(object instanceof BillingModel)) {
                return false;
            } else {
                BillingModel that = (BillingModel)object;
                // The price is compared by value, and the strings are compared with a null-aware
                // check, so two null currency codes count as equal.
                if(this.priceMicros != that.priceMicros) {
                    return false;
                } else if(!Intrinsics.areEqual(this.currencyCode, that.currencyCode)) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.freeTrial, that.freeTrial);
                }
            }
        }

    @Override
    public int hashCode() {
            // Follows the usual 31-multiplier pattern, with null strings counted as 0:
            // ((h(price)*31 + h(code))*31) + h(trial).
            int result = Long.hashCode(this.priceMicros) * 31;
            String code = this.currencyCode;
            result = (result + (code == null ? 0 : code.hashCode())) * 31;
            String trial = this.freeTrial;
            return result + (trial != null?trial.hashCode():0);
        }

     @Override
    public String toString() {
            StringBuilder builder = AppUtils.newBuilder("BillingModel(priceMicros=");
            builder.append(this.priceMicros).append(", currencyCode=");
            builder.append(this.currencyCode).append(", freeTrial=");
            builder.append(this.freeTrial).append(')');
            return builder.toString();
        }
}
