/*
 * Four action kinds; declaration order fixes each ordinal and the values() order.
 */
package com.david.worldtourist.message.domain.model;

public enum MessageActionFilter {
    NONE,
    CREATE,
    UPDATE,
    DELETE;
}
