/*
 * Lists the three states a wish can be in: open, granted or auto-executed.
 */
package com.calretix.ember.data.models.flex.wish

enum class Status {
    OPEN,
    GRANTED,
    AUTO_EXECUTED
}
