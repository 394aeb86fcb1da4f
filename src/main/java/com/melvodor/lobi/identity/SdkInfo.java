/*
 * Holds per-install SDK identity. A single instance is created when the class loads and reads or
 * creates the install ID once. Login and binding state are looked up in the datastores on every
 * call.
 */
package com.melvodor.lobi.identity;

import com.melvodor.lobi.libnakamap.datastore.AccountDatastore;
import com.melvodor.lobi.libnakamap.datastore.TransactionDatastore;

import java.util.UUID;

public class SdkInfo {

    private static SdkInfo instance = new SdkInfo();

    private String installId = null;

    private SdkInfo() {
        this.installId = loadOrCreateInstallId();
    }

    public static final SdkInfo getInstance() {
        return instance;
    }

    private String loadOrCreateInstallId() {
        final String installId = TransactionDatastore.getKKValue("kKLRDBPropertyKey1", "install_id", "");
        // An empty stored value, which is also what an absent key reads as, means no ID exists
        // yet. A fresh random UUID is then saved under the same keys, so later loads return it.
        if (installId.length() == 0) {
            final String u = UUID.randomUUID().toString();
            TransactionDatastore.setKKValue("kKLRDBPropertyKey1", "install_id", u);
            return u;
        }

        return installId;
    }

    public final String getVersion() {
        return "5.0.0";
    }

    public final String getInstallId() {
        return this.installId;
    }

    public boolean isLoggedIn() {
        return AccountDatastore.getCurrentUser() != null;
    }

    public final boolean isBound() {
        // Bound means a non-empty value is stored under the bound key, so an absent key gives
        // false.
        return !TransactionDatastore.getKKValue("kKLRDBPropertyKey1", "bound", "").equals("");
    }

}
