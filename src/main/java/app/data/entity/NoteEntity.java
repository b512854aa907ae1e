/*
 * Database row holding a titled, dated note that can also be turned into JSON or passed through a
 * Parcel. Only id, title and date travel in the Parcel, written and read back in that same order.
 * The position field is marked @Ignore and is neither stored, parceled nor serialized, so it
 * returns to 0 after a round trip.
 */
package app.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Entity
public final class NoteEntity implements Parcelable {
    public static final NoteCreator CREATOR = new NoteCreator(null);
    @PrimaryKey(autoGenerate = true)
    public long id;
    @Ignore
    public int position;
    public long date;
    public String title;

    // Bit 0 of defaultsMask replaces id with 0.
    public NoteEntity(long id, String title, long date, int defaultsMask) {
        // Example: mask 1 replaces id with 0 so Room assigns a fresh key on insert; the title and
        // date pass through unchanged.
        this((defaultsMask & 1) != 0 ? 0L : id, title, date);
    }

    public NoteEntity(long id, String title, long date) {
        this.id = id;
        this.title = title;
        this.date = date;
    }

    public final JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("id", this.id);
        // The title is not null-checked, and org.json removes a key when its value is null, so a
        // note without a title yields JSON with no title entry.
        json.put("title", this.title);
        json.put("date", this.date);
        return json;
    }

    @Override
    public String toString() {
        // Falls back to an empty string so a null title never shows as the text null.
        String str = this.title;
        return str == null ? "" : str;
    }


    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeLong(this.id);
        parcel.writeString(this.title);
        parcel.writeLong(this.date);
    }

    public static final class NoteCreator implements Parcelable.Creator {
        public NoteCreator(DefaultConstructorMarker defaultConstructorMarker) {
        }

        @Override
        public Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            long readLong = parcel.readLong();
            String operation = parcel.readString();
            // Reads the fields in exactly the order writeToParcel writes them; changing one side
            // without the other would shift every later value.
            return new NoteEntity(readLong, operation, parcel.readLong());
        }

        @Override
        public Object[] newArray(int size) {
            return new NoteEntity[size];
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
