/*
 * Builds the user-info request parameters, which hold only the current user's token under the
 * "token" key.
 */
package com.melvodor.lobi.scoreapi;

import com.melvodor.lobi.libnakamap.value.UserValue;

import java.util.HashMap;

class TokenParams extends HashMap {

    final UserInfoTask parent;
    final UserValue user;

    TokenParams(final UserInfoTask parent, final UserValue user) {
        this.parent = parent;
        this.user = user;

        this.put("token", user.getToken());
    }
}
