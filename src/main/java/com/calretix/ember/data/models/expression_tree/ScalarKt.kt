/*
 * Shared sentinel scalars standing for null values and unsupported values.
 */
@file:JvmName("ScalarKt")

package com.calretix.ember.data.models.expression_tree

val Null = Scalar(ConstantValues.NULL)
val Unsupported = Scalar(ConstantValues.UNSUPPORTED)
