/*
 * Couples a tab title with the Fragment shown for it, with equality and hashing over both fields.
 */
package app.model;

import androidx.fragment.app.Fragment;

import app.util.time.AppUtils;

import kotlin.jvm.internal.Intrinsics;

public final class TabModel {


    public String title;


    public Fragment fragment;


    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TabModel)) {
            return false;
        }
        TabModel other = (TabModel) obj;
        if (!Intrinsics.areEqual(this.title, other.title)) {
            return false;
        }
        // Fragment keeps Object identity for equals, so two tabs match only when they hold the
        // same fragment instance.
        if (Intrinsics.areEqual(this.fragment, other.fragment)) {
            return true;
        }
        return false;
    }


    @Override
    public int hashCode() {
        // Dereferences both fields directly; the constructor rejects a null title or fragment.
        return this.fragment.hashCode() + (this.title.hashCode() * 31);
    }


    @Override
    public String toString() {
        StringBuilder a = AppUtils.newBuilderFromString("TabModel(title=");
        a.append(this.title);
        a.append(", fragment=");
        a.append(this.fragment);
        a.append(')');
        return a.toString();
    }

    public TabModel(String title, Fragment fragment) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        this.title = title;
        this.fragment = fragment;
    }



}
