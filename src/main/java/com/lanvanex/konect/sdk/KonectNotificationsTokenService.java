/*
 * When Instance ID issues a new token, re-registers it by submitting a TokenRegistrar, built with
 * the SDK's context, to the SDK task executor.
 */
package com.lanvanex.konect.sdk;

import android.content.Context;

import com.google.android.gms.iid.InstanceIDListenerService;

public class KonectNotificationsTokenService extends InstanceIDListenerService {

    @Override
    public void onTokenRefresh() {
        Context context = KonectSdk.getInstance().getContext();

        // 新しいInstance IDが発行された場合は、トークンを登録し直す。
        TokenRegistrar registrar = new TokenRegistrar(context);
        KonectSdk.getInstance().getTaskExecutor().submit(registrar, null, 1);
    }
}
