/*
 * Pairs a locker's num with its code, both required non-null strings.
 */
package com.calretix.ember.data.models.home

data class Locker(
    val num: String,
    val code: String
)
