/*
 * Enumerates the three home kinds: LIMITED, FLEX and MANAGED.
 */
package com.calretix.ember.data.models.home

enum class HomeType {
    LIMITED,
    FLEX,
    MANAGED
}
