/*
 * Describes a selectable tone by display name, URI string and whether it comes from the phone. A
 * MutableLiveData holds its checked state for observers. equals, hashCode and toString follow
 * Kotlin data-class form over all four fields.
 */
package app.model;

import androidx.lifecycle.MutableLiveData;

import app.util.time.AppUtils;

import kotlin.jvm.internal.Intrinsics;

public final class ToneModel {


    public String name;

    public boolean isFromPhone;

    public String uri ;
    /**
     * Tones compare equal only when they reference the same LiveData object, because LiveData
     * keeps Object equality.
     */
    public MutableLiveData<Boolean> mutableCheck;



    public ToneModel(String name, String uri , boolean fromPhone, MutableLiveData<Boolean> mutableCheck) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(uri, "uri");
        Intrinsics.checkNotNullParameter(mutableCheck, "mutableCheck");
        this.name = name;
        this.uri = uri;
        this.isFromPhone = fromPhone;
        this.mutableCheck = mutableCheck;
    }

    @Override
    public boolean equals( Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ToneModel)) {
            return false;
        }
        ToneModel other = (ToneModel) obj;
        if (!Intrinsics.areEqual(this.name, other.name)) {
            return false;
        }
        if (Intrinsics.areEqual(this.uri, other.uri) && this.isFromPhone == other.isFromPhone) {
            if (Intrinsics.areEqual(this.mutableCheck, other.mutableCheck)) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The name's hash seeds the result, AppUtils.hashTimes folds in uri, the phone flag adds 1
        // or 0, and the holder's identity hash is added last.
        return this.mutableCheck.hashCode() + ((AppUtils.hashTimes(this.uri, this.name.hashCode() * 31, 31) + (this.isFromPhone ? 1 : 0)) * 31);
    }

    @Override
    public String toString() {
        StringBuilder a = AppUtils.newBuilderFromString("ToneModel(name=");
        a.append(this.name);
        a.append(", uri=");
        a.append(this.uri);
        a.append(", isFromPhone=");
        a.append(this.isFromPhone);
        a.append(", mutableCheck=");
        // Appends the LiveData object itself, not its current value.
        a.append(this.mutableCheck);
        a.append(')');
        return a.toString();
    }

}
