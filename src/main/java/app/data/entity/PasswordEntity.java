/*
 * Database row for a titled secret with notes, a label reference, a date, an image path, a colour
 * code and a package name, plus a list of AccountEntity rows kept only in memory. The nine
 * persisted columns are the ones that go into JSON, the Parcel, equals, hashCode and toString; the
 * accounts list takes part in none of them. Parcel writing and the creator's reading walk the
 * fields in one shared order, and both constructors start the account list empty.
 */
package app.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.time.AppUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Entity
public final class PasswordEntity implements Parcelable {

    /**
     * Android looks up this static CREATOR field by name to rebuild instances from a Parcel.
     */
    public static final PasswordCreator CREATOR = new PasswordCreator(null);
    /**
     * A value of 0 means the row is not yet saved; Room then assigns a new key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    public long id;
    public String title;
    public String password;
    public String notes;
    public long labelId;
    public long date;
    public String imagePath;
    public String colorCode;
    public String packageName;
    /**
     * Not a database column, and instances built by either constructor start with an empty list
     * until setAccounts supplies one.
     */
    @Ignore
    public List<AccountEntity> accounts;

    /**
     * Stores the caller's list reference itself, so later changes the caller makes to that list
     * show up here too.
     */
    public final void setAccounts(List<AccountEntity> accounts) {
        this.accounts = accounts;
    }

    /**
     * Stores every argument as given, nulls included, since none of these fields is checked.
     */
    public PasswordEntity(long id, String title, String password, String notes, long labelId, long date, String imagePath, String colorCode, String packageName) {
        this.id = id;
        this.title = title;
        this.password = password;
        this.notes = notes;
        this.labelId = labelId;
        this.date = date;
        this.imagePath = imagePath;
        this.colorCode = colorCode;
        this.packageName = packageName;
        this.accounts = new ArrayList<>();
        new ArrayList<>();
    }

    // Bit 0 of defaultsMask replaces id with 0, bit 8 replaces packageName with "".
    public PasswordEntity(long id, String title, String password, String notes, long labelId, long date, String imagePath, String colorCode, String packageName, int defaultsMask) {
        this((defaultsMask & 1) != 0 ? 0L : id, title, password, notes, labelId, date, imagePath, colorCode, (defaultsMask & 0x100) != 0 ? "" : packageName);
    }

    /**
     * Accounts are left out, and because org.json drops a key whose value is null, any null string
     * field is simply absent from the result.
     */
    public final JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("id", this.id);
        json.put("password", this.password);
        json.put("title", this.title);
        json.put("notes", this.notes);
        json.put("labelId", this.labelId);
        json.put("date", this.date);
        json.put("imagePath", this.imagePath);
        json.put("colorCode", this.colorCode);
        json.put("packageName", this.packageName);
        return json;
    }

    /**
     * Writes id, title, password, notes, labelId, date, imagePath, colorCode and packageName in
     * that order; createFromParcel must read the same sequence, and accounts are not written.
     */
    @Override
    public void writeToParcel(Parcel operation, int flags) {
        Intrinsics.checkNotNullParameter(operation, "parcel");
        operation.writeLong(this.id);
        operation.writeString(this.title);
        operation.writeString(this.password);
        operation.writeString(this.notes);
        operation.writeLong(this.labelId);
        operation.writeLong(this.date);
        operation.writeString(this.imagePath);
        operation.writeString(this.colorCode);
        operation.writeString(this.packageName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final class PasswordCreator implements Parcelable.Creator {
        public PasswordCreator(DefaultConstructorMarker defaultConstructorMarker) {
        }

        @Override
        public Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            long id = parcel.readLong();
            String operation = parcel.readString();
            String password = parcel.readString();
            String notes = parcel.readString();
            long labelId = parcel.readLong();
            long date = parcel.readLong();
            String imagePath = parcel.readString();
            String colorCode = parcel.readString();
            String packageName = parcel.readString();

            // Uses the nine-argument constructor, so the rebuilt entity has an empty account list
            // whatever the original held.
            return new PasswordEntity(id, operation, password, notes, labelId, date, imagePath, colorCode, packageName);
        }

        @Override
        public Object[] newArray(int size) {
            return new PasswordEntity[size];
        }
    }

    @Override
    public int hashCode() {
        // A 31-multiplier chain over the nine persisted fields in declaration order, counting a
        // null string as 0 and using Long.hashCode for the longs; int overflow simply wraps. It
        // must cover exactly the fields that equals compares.
        int hash = Long.hashCode(this.id) * 31;
        String title = this.title;
        int hash2 = (hash + (title == null ? 0 : title.hashCode())) * 31;
        String password = this.password;
        int hash3 = (hash2 + (password == null ? 0 : password.hashCode())) * 31;
        String notes = this.notes;
        int hash4 = (((hash3 + (notes == null ? 0 : notes.hashCode())) * 31 + Long.hashCode(this.labelId)) * 31 + Long.hashCode(this.date)) * 31;
        String imagePath = this.imagePath;
        int hash5 = (hash4 + (imagePath == null ? 0 : imagePath.hashCode())) * 31;
        String colorCode = this.colorCode;
        int hash6 = (hash5 + (colorCode == null ? 0 : colorCode.hashCode())) * 31;
        String packageName = this.packageName;
        return hash6 + (packageName != null ? packageName.hashCode() : 0);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PasswordEntity)) {
            return false;
        }

        PasswordEntity passwordEntity = (PasswordEntity) other;
        // Compares the longs by value and the strings null-safely. The accounts list is ignored,
        // so two entities that differ only in their account lists are equal.
        if (this.id != passwordEntity.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, passwordEntity.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.password, passwordEntity.password)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.notes, passwordEntity.notes)) {
            return false;
        }
        if (this.labelId != passwordEntity.labelId) {
            return false;
        }
        if (this.date != passwordEntity.date) {
            return false;
        }
        if (!Intrinsics.areEqual(this.imagePath, passwordEntity.imagePath)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.colorCode, passwordEntity.colorCode)) {
            return false;
        }
        return Intrinsics.areEqual(this.packageName, passwordEntity.packageName);
    }


    @Override
    public String toString() {
        // Prints all nine persisted fields, password included, but not the accounts.
        StringBuilder sb = AppUtils.newBuilderFromString("PasswordEntity(id=");
        sb.append(this.id);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", password=");
        sb.append(this.password);
        sb.append(", notes=");
        sb.append(this.notes);
        sb.append(", labelId=");
        sb.append(this.labelId);
        sb.append(", date=");
        sb.append(this.date);
        sb.append(", imagePath=");
        sb.append(this.imagePath);
        sb.append(", colorCode=");
        sb.append(this.colorCode);
        sb.append(", packageName=");
        sb.append(this.packageName);
        sb.append(')');
        return sb.toString();
    }


}
