/*
 * A list preloaded with one error message saying that no token is set.
 */
package com.melvodor.lobi.scoreapi;

import java.util.ArrayList;

final class TokenNotSetErrors extends ArrayList {

    TokenNotSetErrors() {
        this.add("token not set");
    }

}
