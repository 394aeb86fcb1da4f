/*
 * Keeps strings in the private "lobi_transaction" preferences, under one key made by joining the
 * two keys with "/".
 */
package com.melvodor.lobi.libnakamap.datastore;

import android.content.Context;
import android.content.SharedPreferences;

import com.melvodor.lobi.sdk.LobiCore;

/**
 * Persistent string values under a pair of keys.
 */
public class TransactionDatastore {

    public static String getKKValue(final String key1, final String key2, final String defaultValue) {
        // The join can collide: ("a/b", "c") and ("a", "b/c") both read and write "a/b/c".
        return prefs().getString(key1 + "/" + key2, defaultValue);
    }

    public static void setKKValue(final String key1, final String key2, final String value) {
        prefs().edit().putString(key1 + "/" + key2, value).commit();
    }

    private static SharedPreferences prefs() {
        return LobiCore.getContext().getSharedPreferences("lobi_transaction", Context.MODE_PRIVATE);
    }
}
