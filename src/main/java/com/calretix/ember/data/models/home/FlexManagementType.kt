/*
 * Tells the two management kinds, EMBER or THIRD_PARTY, apart for FlexMeta.
 */
package com.calretix.ember.data.models.home

enum class FlexManagementType {
    EMBER,
    THIRD_PARTY
}
