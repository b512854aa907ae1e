package app.data.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

@Entity
public final class AccountEntity {
    @PrimaryKey(autoGenerate = true)
    public long id;
    public long parentId;
    public String username;

    // Bit 0 of defaultsMask replaces id with 0, bit 1 replaces parentId with 0.
    public AccountEntity(long id, long parentId, String username, int defaultsMask) {
        // Example: mask 3 zeroes both id and parentId, while mask 2 clears only parentId. A zero
        // id lets Room assign a new key on insert.
        this((defaultsMask & 1) != 0 ? 0L : id, (defaultsMask & 2) != 0 ? 0L : parentId, username);
    }

    public AccountEntity(long id, long parentId, String username) {
        Intrinsics.checkNotNullParameter(username, "username");
        this.id = id;
        this.parentId = parentId;
        this.username = username;
    }

    public final JSONObject toJson() throws JSONException {
        JSONObject operation= new JSONObject();
        operation.put("id", this.id);
        operation.put("pid", this.parentId);
        operation.put("username", this.username);
        return operation;
    }
}
