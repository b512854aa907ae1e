/*
 * Immutable option row with an id, name, description and icon resource, plus a MutableLiveData
 * flag that the UI can observe and flip without replacing the row. equals, hashCode and toString
 * follow Kotlin data-class form over all five fields.
 */
package app.model;

import androidx.lifecycle.MutableLiveData;

import app.util.time.AppUtils;

import kotlin.jvm.internal.Intrinsics;

public final class AntiPickPocketOptionsModel {

    public final int id;


    public final String name;
    public final String desc;
    public final int icon;


    /**
     * The holder reference is final but its value changes, and observers see each change through
     * LiveData.
     */
    public final MutableLiveData<Boolean> isChecked;



    public AntiPickPocketOptionsModel() {
        // Defaults to id 0, empty texts, icon 0 and an unchecked flag.
        this(0, "", "", 0, new MutableLiveData(Boolean.FALSE));
    }

    public AntiPickPocketOptionsModel(int id, String name, String desc, int icon, MutableLiveData<Boolean> isChecked) {
        // Each check rejects a null argument with an exception that names the parameter.
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(desc, "desc");
        Intrinsics.checkNotNullParameter(isChecked, "isChecked");
        this.id = id;
        this.name = name;
        this.desc = desc;
        this.icon = icon;
        this.isChecked = isChecked;
    }



    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AntiPickPocketOptionsModel)) {
            return false;
        }
        AntiPickPocketOptionsModel antiPickPocketOptionsModel = (AntiPickPocketOptionsModel) obj;
        if (this.id != antiPickPocketOptionsModel.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, antiPickPocketOptionsModel.name)) {
            return false;
        }
        if (Intrinsics.areEqual(this.desc, antiPickPocketOptionsModel.desc) && this.icon == antiPickPocketOptionsModel.icon) {
            // LiveData does not override equals, so two rows match only when they share the same
            // holder object, not merely the same value.
            return Intrinsics.areEqual(this.isChecked, antiPickPocketOptionsModel.isChecked);
        }
        return false;
    }



    @Override
    public int hashCode() {
        // Uses the same five fields as equals, so rows that are equal hash alike.
        return ((AppUtils.hashTimes(this.desc, AppUtils.hashTimes(this.name, this.id * 31, 31), 31) + this.icon) * 31) + this.isChecked.hashCode();
    }


    @Override
    public String toString() {
        StringBuilder a = AppUtils.newBuilderFromString("AntiPickPocketOptionsModel(id=");
        a.append(this.id);
        a.append(", name=");
        a.append(this.name);
        a.append(", desc=");
        a.append(this.desc);
        a.append(", icon=");
        a.append(this.icon);
        a.append(", isChecked=");
        a.append(this.isChecked);
        a.append(')');
        return a.toString();
    }
}
