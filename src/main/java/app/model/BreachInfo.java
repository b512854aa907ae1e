/*
 * Gson-mapped record bound to the capitalized JSON keys Domain, Title, Description and BreachDate.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class BreachInfo {

    @Expose
    @SerializedName("Domain")
    public final String domain;

    @Expose
    @SerializedName("Title")
    public final String title;

    @Expose
    @SerializedName("Description")
    public final String description;

    @Expose
    @SerializedName("BreachDate")
    public final String breachDate;

    /**
     * Gson fills these final fields through reflection, so the empty strings remain only for keys
     * missing from the JSON.
     */
    public BreachInfo() {
        this.title="";
        this. domain= "";
        this.breachDate= "";
        this.description= "";
    }
}
