/*
 * Keeps the current user's uid, name and token in the private "lobi_account" preferences, reached
 * through LobiCore's context, so LobiCore.setup must have run first.
 */
package com.melvodor.lobi.libnakamap.datastore;

import android.content.Context;
import android.content.SharedPreferences;

import com.melvodor.lobi.libnakamap.value.UserValue;
import com.melvodor.lobi.sdk.LobiCore;

/**
 * The signed-up user, kept across launches; null when there is none.
 */
public class AccountDatastore {

    public static UserValue getCurrentUser() {
        final SharedPreferences prefs = prefs();
        // Only the token key decides whether a user exists, so uid or name can still come back
        // null.
        if (!prefs.contains("token")) {
            return null;
        }
        return new UserValue(prefs.getString("uid", null), prefs.getString("name", null), prefs.getString("token", null));
    }

    public static void setCurrentUser(final UserValue user) {
        // clear() runs first, so null erases the stored user and a new user never keeps keys from
        // the old one.
        final SharedPreferences.Editor editor = prefs().edit().clear();
        if (user != null) {
            editor.putString("uid", user.getUid()).putString("name", user.getName()).putString("token", user.getToken());
        }
        // commit writes synchronously, so a getCurrentUser right after sees the change.
        editor.commit();
    }

    private static SharedPreferences prefs() {
        return LobiCore.getContext().getSharedPreferences("lobi_account", Context.MODE_PRIVATE);
    }
}
