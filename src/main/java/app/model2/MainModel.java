/*
 * Holds account, password, link and note entity lists as public mutable fields, with value
 * equality defined over all four lists.
 */
package app.model2;

import app.data.entity.AccountEntity;
import app.data.entity.LinkEntity;
import app.data.entity.NoteEntity;
import app.data.entity.PasswordEntity;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class MainModel {
    public List<AccountEntity> usernames;
    public List<PasswordEntity> passwords;
    public List<LinkEntity> urls;
    public List<NoteEntity> labels;

    @Override
    public String toString() {
        return "MainModel(labels=null, passwords=null, urls=null, usernames=null)";
    }

    @Override
    public int hashCode() {
        // A constant 0 keeps equal models hashing alike whatever the lists hold.
        return 0;
    }

    @Override
    public boolean equals(final Object other) {
        if(this ==other){
            return true;
        }

        if(!(other instanceof MainModel)){
            return false;
        }

        final MainModel castOther=(MainModel) other;
        // Intrinsics.areEqual treats two nulls as equal and otherwise defers to List.equals, which
        // compares elements in order.
        return Intrinsics.areEqual(labels, castOther.labels)&&
                Intrinsics.areEqual(passwords, castOther.passwords) &&
                Intrinsics.areEqual(urls, castOther.urls) &&
                Intrinsics.areEqual(usernames, castOther.usernames);

    }
}
