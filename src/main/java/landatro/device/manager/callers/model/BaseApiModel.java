/*
 * Holds one server response as Gson maps it: the JSON keys named in @SerializedName fill the
 * public fields. Each field starts with a non-null default, so a reply that omits a key reads as
 * an empty string, an empty JSON object or an empty list rather than null. The data field stays an
 * untyped JsonElement so each caller can parse it into the shape its endpoint returns. The object
 * setters reject null through Intrinsics checks, which keeps those fields non-null after
 * construction.
 */
package landatro.device.manager.callers.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import app.files.model.MaliciousApp;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class BaseApiModel {

    /**
     * Defaults to false when the reply has no status key.
     */
    @SerializedName("status")
    @Expose
    public boolean status;

    @SerializedName("message")
    @Expose
    public String message = "";

    /**
     * Starts as an empty JsonObject, so getData() on a reply without a data key yields {} rather
     * than null.
     */
    @SerializedName("data")
    @Expose
    public JsonElement data = new JsonObject();

    @SerializedName("purchase_id")
    @Expose
    public String purchase_id = "";

    @SerializedName("temp_user_id")
    @Expose
    public String temp_user_id = "";

    /**
     * Filled from the JSON key apps, with Gson mapping each element into a MaliciousApp.
     */
    @SerializedName("apps")
    @Expose
    public ArrayList<MaliciousApp> maliciousApps = new ArrayList<>();

    public final JsonElement getData() {
        return this.data;
    }

    public final ArrayList<MaliciousApp> getMaliciousApps() {
        return this.maliciousApps;
    }

    public final String getMessage() {
        return this.message;
    }

    public final String getPurchase_id() {
        return this.purchase_id;
    }

    public final boolean getStatus() {
        return this.status;
    }

    public final String getTemp_user_id() {
        return this.temp_user_id;
    }

    public final void setData(JsonElement jsonElement) {
        // Throws on a null argument, as every object setter here does; setStatus takes a primitive
        // and needs no check.
        Intrinsics.checkNotNullParameter(jsonElement, "<set-?>");
        this.data = jsonElement;
    }

    public final void setMaliciousApps(ArrayList<MaliciousApp> arrayList) {
        Intrinsics.checkNotNullParameter(arrayList, "<set-?>");
        this.maliciousApps = arrayList;
    }

    public final void setMessage(String message) {
        Intrinsics.checkNotNullParameter(message, "<set-?>");
        this.message = message;
    }

    public final void setPurchase_id(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.purchase_id = str;
    }

    public final void setStatus(boolean status) {
        this.status = status;
    }

    public final void setTemp_user_id(String tempUserId) {
        Intrinsics.checkNotNullParameter(tempUserId, "<set-?>");
        this.temp_user_id = tempUserId;
    }
}
