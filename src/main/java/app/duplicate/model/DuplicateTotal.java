/*
 * Gson holder for a single number read from the JSON key "total".
 */
package app.duplicate.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class DuplicateTotal {

    @SerializedName("total")
    @Expose
    public double total;
}
