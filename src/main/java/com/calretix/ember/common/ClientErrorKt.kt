/*
 * Holds the default title a ClientError gets when none is given.
 */
package com.calretix.ember.common

const val OopsTitle = "Oops, something went wrong"
