/*
 * A list preloaded with a single error message for an invalid token.
 */
package com.melvodor.lobi.scoreapi;

import java.util.ArrayList;

final class InvalidTokenErrors extends ArrayList {

    InvalidTokenErrors() {
        this.add("invalid token.");
    }

}
