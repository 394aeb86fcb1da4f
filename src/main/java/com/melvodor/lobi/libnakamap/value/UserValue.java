/*
 * Lombok @Value makes this immutable, with getters, equals and hashCode.
 */
package com.melvodor.lobi.libnakamap.value;

import lombok.Value;

@Value
public class UserValue {
    String uid;
    String name;
    String token;
}
