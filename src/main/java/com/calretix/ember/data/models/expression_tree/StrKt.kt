/*
 * Reads a string literal: % makes a Variable, @ a DateValue, otherwise a Scalar.
 */
@file:JvmName("StrKt")

package com.calretix.ember.data.models.expression_tree

fun Str(str: String): Expression =
    if (str.startsWith("%")) Variable(str.drop(1)) else if (str.startsWith("@")) DateValue(str.drop(1)) else Scalar(
        str
    )
