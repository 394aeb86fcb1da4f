/*
 * Pairs a popup service with the view it shows; the view is set after construction.
 */
package com.lanvanex.konect.sdk;

import android.view.View;

class PopupHolder {
    final KonectNotificationsPopupService service;
    View view;

    PopupHolder(KonectNotificationsPopupService service) {
        this.service = service;
    }
}
