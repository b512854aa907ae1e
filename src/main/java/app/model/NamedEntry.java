/*
 * Named entry with a description, an optional id and count, and an enabled flag. The constructor
 * rejects a null name or description.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class NamedEntry {


    public String name;
    public String desc;
    public Integer id;
    public Integer count;
    public boolean enabled;

    public NamedEntry(Integer id, String name, String desc, Integer count, Boolean enabled) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(desc, "desc");
        this.name = "";
        this.desc = "";
        this.id = id;
        this.name = name;
        this.desc = desc;
        this.count = count;
        // A null enabled argument becomes false, since the field is a primitive boolean.
        this.enabled = enabled == null ? false : enabled.booleanValue();
    }
}
