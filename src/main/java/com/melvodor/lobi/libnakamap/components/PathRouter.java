package com.melvodor.lobi.libnakamap.components;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.melvodor.lobi.sdk.LobiCore;
import com.melvodor.lobi.sdk.ranking.RankingActivity;

/**
 * Opens the SDK screen that args' "path" names, with args as the intent's extras.
 */
public class PathRouter {

    public static void startPath(final Bundle args) {
        // Only "/ranking" opens a screen; any other or missing path does nothing. LobiCore.setup
        // must have run first.
        if ("/ranking".equals(args.getString("path"))) {
            final Context context = LobiCore.getContext();
            // LobiCore keeps the application context, which is not an Activity.
            context.startActivity(new Intent(context, RankingActivity.class).putExtras(args).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
