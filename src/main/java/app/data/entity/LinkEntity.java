package app.data.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

@Entity
public final class LinkEntity {
    @PrimaryKey(autoGenerate = true)
    public long id;
    public long parentId;
    public String url;

    // Bit 0 of defaultsMask replaces id with 0, bit 1 replaces parentId with 0.
    public LinkEntity(long id, long parentId, String url, int defaultsMask) {
        // Example: mask 1 zeroes only id, so Room assigns a fresh key on insert, while the parent
        // link and url are kept.
        this((defaultsMask & 1) != 0 ? 0L : id, (defaultsMask & 2) != 0 ? 0L : parentId, url);
    }

    public LinkEntity(long id, long parentId, String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        this.id = id;
        this.parentId = parentId;
        this.url = url;
    }

    public final JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("id", this.id);
        json.put("pid", this.parentId);
        json.put("url", this.url);
        return json;
    }
}
