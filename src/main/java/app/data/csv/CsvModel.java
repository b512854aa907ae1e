/*
 * Immutable value of seven strings, each rejected at construction if null. Its equality, hash and
 * text form all cover every field in the same fixed order, from title to label. Two instances with
 * matching text in all seven fields compare equal and hash alike, so they can serve as map keys or
 * be used to drop duplicate rows.
 */
package app.data.csv;

import app.util.time.AppUtils;

import kotlin.jvm.internal.Intrinsics;

public final class CsvModel {

    public final String title;
    public final String username;
    public final String website;
    public final String password;
    public final String notes;
    public final String date;
    public final String label;

    /**
     * Every argument must be non-null; a null fails the matching check below with an exception
     * naming that parameter, before any field is assigned.
     */
    public CsvModel(String title, String username, String website, String password, String notes, String date, String label) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(username, "username");
        Intrinsics.checkNotNullParameter(website, "website");
        Intrinsics.checkNotNullParameter(password, "password");
        Intrinsics.checkNotNullParameter(notes, "notes");
        Intrinsics.checkNotNullParameter(date, "date");
        Intrinsics.checkNotNullParameter(label, "label");
        this.title = title;
        this.username = username;
        this.website = website;
        this.password = password;
        this.notes = notes;
        this.date = date;
        this.label = label;
    }

    @Override
    public int hashCode() {
        // Folds the fields in the same order that equals compares them: it seeds with the title
        // hash times 31, then passes each running value and the multiplier 31 to the helper for
        // the next field. Keep both lists in step so that equal rows always hash alike.
        return this.label.hashCode() + AppUtils.hashTimes(this.date, AppUtils.hashTimes(this.notes, AppUtils.hashTimes(this.password, AppUtils.hashTimes(this.website, AppUtils.hashTimes(this.username, this.title.hashCode() * 31, 31), 31), 31), 31), 31);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CsvModel)) {
            return false;
        }

        CsvModel csvModel = (CsvModel) o;
        // Fields are compared by content in declaration order, and the method returns at the first
        // difference.
        if (!Intrinsics.areEqual(this.title, csvModel.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.username, csvModel.username)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.website, csvModel.website)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.password, csvModel.password)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.notes, csvModel.notes)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.date, csvModel.date)) {
            return false;
        }
        return Intrinsics.areEqual(this.label, csvModel.label);
    }

    @Override
    public String toString() {
        // Renders every field, password included, as name=value pairs, ending with the label and a
        // closing parenthesis.
        return AppUtils.appendCharToString(AppUtils.newBuilderFromString("CSVModel(title=").append(this.title).append(", username=").append(this.username).append(", website=").append(this.website).append(", password=").append(this.password).append(", notes=").append(this.notes).append(", date=").append(this.date).append(", label="), this.label, ')');
    }
}
