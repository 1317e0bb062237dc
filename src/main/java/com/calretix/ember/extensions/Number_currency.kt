/*
 * Formats Int and Float amounts as currency strings through one private helper that uses the
 * default locale's currency format.
 */
package com.calretix.ember.extensions

import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

fun Int.formatCurrency(c: Currency = Currency.getInstance(Locale.US)): String
  = formatCurrency(this, c)

private fun formatCurrency(num: Number, c: Currency = Currency.getInstance(Locale.US), fmax: Int = 0): String
  = NumberFormat.getCurrencyInstance().apply {
      // The default of 0 hides cents, and NumberFormat's default half-even rounding turns 12.5f
      // into 12.
      maximumFractionDigits = fmax
      currency = c
    }.format(num)

fun Float.formatCurrency(c: Currency = Currency.getInstance(Locale.US), maximumFractionDigits: Int = 0): String
  = formatCurrency(this, c, maximumFractionDigits)
