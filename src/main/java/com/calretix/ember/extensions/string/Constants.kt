/*
 * Adds String companion properties giving a bullet character and a line feed.
 */
package com.calretix.ember.extensions.string

val String.Companion.DOT
    get() = "•"

val String.Companion.NEWLINE
    get() = "\n"
