/*
 * Supplies image-state slot lambdas and a sample composable for the home image header, which loads
 * a fixed remote URL.
 */
package com.calretix.ember.presentation.screens.flex.components

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.ColorPainter
import com.calretix.ember.presentation.ui.theme.Grey500
import com.skydoves.landscapist.glide.GlideImageState

// Placeholder shown while the image loads
internal val flexHomeImageViewHeaderLambda1: @Composable BoxScope.(GlideImageState.Loading) -> Unit = { ColorPainter(Grey500) }

// Placeholder shown when the image fails to load
internal val flexHomeImageViewHeaderLambda2: @Composable BoxScope.(GlideImageState.Failure) -> Unit = { ColorPainter(Grey500) }

/**
 * Renders the header against a fixed remote image URL, so what appears depends on network access.
 */
private val flexHomeImageViewHeaderLambda3: @Composable (() -> Unit) = { FlexHomeImageViewHeader(backgroundImgURL = "https://images.example/_next/image?url=%2Fimages%2Fhomes%2F5355Pool_1920-1.jpg&w=3840&q=70") }
