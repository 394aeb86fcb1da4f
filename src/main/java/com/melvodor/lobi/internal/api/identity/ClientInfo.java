package com.melvodor.lobi.internal.api.identity;

import android.content.Context;
import android.content.pm.PackageManager;

import com.melvodor.lobi.sdk.LobiCore;

/**
 * What the SDK tells the server about the app it runs in.
 */
public class ClientInfo {

    private static final ClientInfo instance = new ClientInfo();

    public static ClientInfo getInstance() {
        return instance;
    }

    /** The app's version name. */
    public static String getVersion() {
        final Context context = LobiCore.getContext();
        try {
            // versionName is null when the manifest declares none.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Returns an empty string, not null, when the package info cannot be found.
            return "";
        }
    }

    /** No advertising-id SDK is linked in, so there is no ad platform to report. */
    public String getAdPlatform() {
        return null;
    }

    public String getAdPlatformId() {
        // Returns null, the same as getAdPlatform.
        return null;
    }
}
