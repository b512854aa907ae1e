/*
 * Describes one entry in a tools list: a fixed id, name and icon, plus editable text and three
 * observable flags. The main constructor takes a bitmask that picks which arguments are replaced
 * by defaults, and the no-argument constructor uses it to default every field. equals and hashCode
 * cover all eight fields, with null text or LiveData counted as zero in the hash.
 */
package app.model;

import androidx.lifecycle.MutableLiveData;

import app.util.time.AppUtils;
import kotlin.jvm.internal.Intrinsics;

public final class ToolsOptionsModel {
    public final int id;
    public final String name;
    public final int icon;
    public String searchText;
    public String antiTheftDesc;
    /**
     * The three flags are LiveData, so observers see changes made through setValue without the
     * model being replaced.
     */
    public MutableLiveData<Boolean> isActive;
    public MutableLiveData<Boolean> showAntiTheft;
    public MutableLiveData<Boolean> showDataBreach;

    // Each set bit of defaultsMask replaces the matching argument with its default value
    public ToolsOptionsModel(int id, String name, int icon, String searchText, String antiTheftDesc, MutableLiveData isActive, MutableLiveData showAntiTheft, MutableLiveData showDataBreach, int defaultsMask) {
        // Mask bits map to arguments in order: 1 id, 2 name, 4 icon, 8 searchText, 16
        // antiTheftDesc, 32 isActive, 64 showAntiTheft, 128 showDataBreach. For example, mask 24
        // (8 + 16) sets searchText and antiTheftDesc to empty text and keeps the other six
        // arguments.
        if ((defaultsMask & 1) != 0) {
            id = 0;
        }
        if ((defaultsMask & 2) != 0) {
            name = "";
        }
        // Each defaulted flag gets its own new MutableLiveData holding false, so two default-built
        // models never share an observable.
        MutableLiveData activeData = (defaultsMask & 32) != 0 ? new MutableLiveData(false) : isActive;
        MutableLiveData antiTheftData = (defaultsMask & 64) != 0 ? new MutableLiveData(false) : showAntiTheft;
        MutableLiveData dataBreachData = (defaultsMask & 128) != 0 ? new MutableLiveData(false) : showDataBreach;
        // The check runs after bit 2 has been applied, so a null name passes only when bit 2
        // supplies the empty default.
        Intrinsics.checkNotNullParameter(name, "name");
        int iconValue = (defaultsMask & 4) != 0 ? 0 : icon;
        String searchValue = (defaultsMask & 8) != 0 ? "" : searchText;
        String descValue = (defaultsMask & 16) != 0 ? "" : antiTheftDesc;
        this.id = id;
        this.name = name;
        this.icon = iconValue;
        this.searchText = searchValue;
        this.antiTheftDesc = descValue;
        this.isActive = activeData;
        this.showAntiTheft = antiTheftData;
        this.showDataBreach = dataBreachData;
    }

    public ToolsOptionsModel() {
        // 255 sets all eight mask bits, so id and icon become 0, the three texts become empty, and
        // all three flags become new false LiveData.
        this(0, null, 0, null, null, null, null, null, 255);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ToolsOptionsModel)) {
            return false;
        }
        ToolsOptionsModel toolsOptionsModel = (ToolsOptionsModel) obj;
        if (this.id != toolsOptionsModel.id) {
            return false;
        }
        // The texts are compared with null-tolerant equality, so two null values count as equal.
        if (!Intrinsics.areEqual(this.name, toolsOptionsModel.name)) {
            return false;
        }
        if (this.icon != toolsOptionsModel.icon) {
            return false;
        }
        if (!Intrinsics.areEqual(this.searchText, toolsOptionsModel.searchText)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.antiTheftDesc, toolsOptionsModel.antiTheftDesc)) {
            return false;
        }
        // The LiveData fields are compared by their own equals, not by the values they currently
        // hold.
        if (!Intrinsics.areEqual(this.isActive, toolsOptionsModel.isActive)) {
            return false;
        }
        if (Intrinsics.areEqual(this.showAntiTheft, toolsOptionsModel.showAntiTheft)) {
            return Intrinsics.areEqual(this.showDataBreach, toolsOptionsModel.showDataBreach);
        } else {
            return false;
        }
    }

    public int hashCode() {
        // The name-and-id start from AppUtils.hashTimes is extended 31-style. Each later field
        // adds its hash, or 0 when null, and then multiplies by 31, except the last, which is only
        // added.
        int hash = (AppUtils.hashTimes(this.name, this.id * 31, 31) + this.icon) * 31;
        String text = this.searchText;
        hash = (hash + (text == null ? 0 : text.hashCode())) * 31;
        String str = this.antiTheftDesc;
        int i = 0;
        hash = (hash + (str == null ? 0 : str.hashCode())) * 31;
        MutableLiveData mutableLiveData = this.isActive;
        hash = (hash + (mutableLiveData == null ? 0 : mutableLiveData.hashCode())) * 31;
        mutableLiveData = this.showAntiTheft;
        hash = (hash + (mutableLiveData == null ? 0 : mutableLiveData.hashCode())) * 31;
        mutableLiveData = this.showDataBreach;
        if (mutableLiveData != null) {
            i = mutableLiveData.hashCode();
        }
        return hash + i;
    }

    /**
     * Prints the LiveData objects themselves, not their current values.
     */
    public String toString() {
        StringBuilder builder = AppUtils.newBuilderFromString("ToolsOptionsModel(id=");
        builder.append(this.id);
        builder.append(", name=");
        builder.append(this.name);
        builder.append(", icon=");
        builder.append(this.icon);
        builder.append(", searchText=");
        builder.append(this.searchText);
        builder.append(", antiTheftDesc=");
        builder.append(this.antiTheftDesc);
        builder.append(", isActive=");
        builder.append(this.isActive);
        builder.append(", showAntiTheft=");
        builder.append(this.showAntiTheft);
        builder.append(", showDataBreach=");
        builder.append(this.showDataBreach);
        builder.append(')');
        return builder.toString();
    }
}
