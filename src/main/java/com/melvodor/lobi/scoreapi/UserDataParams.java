package com.melvodor.lobi.scoreapi;

import com.melvodor.lobi.libnakamap.value.UserValue;

import java.util.HashMap;

/**
 * Parameters of a user data post: the token and the display name.
 */
class UserDataParams extends HashMap {

    final UserValue user;

    UserDataParams(final UserValue user) {
        this.user = user;

        // A null user throws here. A null token or name is stored as is.
        this.put("token", user.getToken());
        this.put("name", user.getName());
    }
}
