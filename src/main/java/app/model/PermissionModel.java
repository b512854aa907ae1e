/*
 * Pairs a permission name with its description and whether it is granted, with equality, hashing
 * and toString over all three fields.
 */
package app.model;

import app.util.time.AppUtils;

import kotlin.jvm.internal.Intrinsics;

public final class PermissionModel {

    public String permission;

    public String description;
    public boolean granted;



    public PermissionModel(String permission, String description, boolean granted) {
        Intrinsics.checkNotNullParameter(permission, "permission");
        Intrinsics.checkNotNullParameter(description, "description");
        this.permission = permission;
        this.description = description;
        this.granted = granted;
    }


    @Override
    public String toString() {
        // The printed key is isGranted, while the field is named granted.
        StringBuilder a = AppUtils.newBuilderFromString("PermissionModel(permission=");
        a.append(this.permission);
        a.append(", description=");
        a.append(this.description);
        a.append(", isGranted=");
        a.append(this.granted);
        a.append(')');
        return a.toString();
    }



    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PermissionModel)) {
            return false;
        }
        PermissionModel permissionModel = (PermissionModel) obj;
        if (!Intrinsics.areEqual(this.permission, permissionModel.permission)) {
            return false;
        }
        // Both strings must match and the grant states must agree.
        if (Intrinsics.areEqual(this.description, permissionModel.description) && this.granted == permissionModel.granted) {
            return true;
        }
        return false;
    }


    @Override
    public int hashCode() {
        // After AppUtils.hashTimes combines the strings, granted adds 1 or 0, so two models that
        // differ only in grant state hash exactly one apart.
        return AppUtils.hashTimes(this.description, this.permission.hashCode() * 31, 31) + (this.granted ? 1 : 0);
    }
}
