/*
 * Sample composable showing an accordion header whose expansion toggles locally.
 */
package com.calretix.ember.presentation.screens.flex.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue

/**
 * Starts expanded; each click flips the remembered flag and recomposes the header.
 */
private val flexAccordionHeaderLambda1: @Composable (() -> Unit) = { var expanded by remember { mutableStateOf(true) };FlexAccordionHeader(text = "Example", expanded = expanded) { expanded = !expanded } }
