/*
 * Builds a Compose text input on top of BasicTextField, drawing a label, optional leading and
 * trailing icons, a placeholder while the value is empty, an optional underline and an animated
 * error row. The String-label overload wraps its label in a Text and forwards everything to the
 * full overload, which owns all the layout. With both showHighlight and hasBackground set, the
 * field box gets a red-tinted background and plays a brief scale pulse. That pulse is driven by
 * two LaunchedEffects sharing one Animatable and an AnimationState value. A preview renders three
 * variants inside EmberTheme.
 */
package com.calretix.ember.presentation.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentColor
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.calretix.ember.R
import com.calretix.ember.presentation.ui.theme.EmberTheme
import com.calretix.ember.presentation.ui.theme.Error200
import com.calretix.ember.presentation.ui.theme.Grey100
import com.calretix.ember.presentation.ui.theme.Grey300
import com.calretix.ember.presentation.ui.theme.Grey400
import com.calretix.ember.presentation.ui.theme.Grey500

/**
 * Convenience overload taking the label as plain text. The label lambda it builds is never null,
 * so a label row is always drawn, even for the default empty string. Because errMsg defaults to
 * "ERROR", setting isError alone is enough to show the error row. textStyle, placeholder,
 * leadingIcon, singleLine and showHighlight keep the full overload's defaults.
 */
@Composable
fun EMBasicTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    label: String = "",
    isError: Boolean = false,
    errMsg: String = "ERROR",
    trailingIcon: @Composable (() -> Unit)? = null,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions(),
    hasUnderline: Boolean = true,
    hasBackground: Boolean = false,
    enabled: Boolean = true
) {
    // Passing a composable lambda as label is what resolves this call to the full overload, since
    // this overload's label is a String; isError and errMsg are renamed to showError and
    // errorMessage.
    EMBasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        label = {
            Text(
                text = label,
                color = Grey500,
                style = MaterialTheme.typography.subtitle1
            )
        },
        showError = isError,
        errorMessage = errMsg,
        trailingIcon = trailingIcon,
        visualTransformation = visualTransformation,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        hasUnderline = hasUnderline,
        hasBackground = hasBackground,
        enabled = enabled
    )
}

/**
 * Full overload; the modifier is applied to the BasicTextField itself, so it sizes the whole
 * decorated field, while each inner layout builds its own Modifier.
 */
@Composable
fun EMBasicTextField(
    modifier: Modifier = Modifier,
    value: String,
    onValueChange: (String) -> Unit,
    textStyle: TextStyle = MaterialTheme.typography.body1,
    label: @Composable (() -> Unit)? = null,
    placeholder: @Composable (() -> Unit)? = null,
    showError: Boolean = false,
    errorMessage: String? = null,
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions(),
    singleLine: Boolean = true,
    hasUnderline: Boolean = true,
    hasBackground: Boolean = false,
    enabled: Boolean = true,
    showHighlight: Boolean = false
) {
    // When disabled, only the text color is replaced by Grey300; every other attribute of the
    // caller's style is kept.
    val textStyle = if (enabled) textStyle else textStyle.copy(color = Grey300)
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        enabled = enabled,
        textStyle = textStyle,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        visualTransformation = visualTransformation,
        decorationBox = @Composable { innerTextField ->
            var animationState by remember { mutableStateOf(AnimationState.Done) }
            // Scale factor for the field box, remembered per field instance; 1f means unscaled.
            val animatable = remember { Animatable(1f) }

            // Highlighting a field with a background starts a short grow/shrink pulse
            LaunchedEffect(key1 = showHighlight, key2 = hasBackground) {
                // Re-runs whenever either key changes; only the true/true pair starts a pulse, and
                // any other pair snaps the scale back to 1 and ends the chain. For example,
                // showHighlight going false to true with hasBackground true moves the state from
                // Done to Grow, which triggers the effect below.
                if (showHighlight && hasBackground)
                    animationState = AnimationState.Grow
                else {
                    animatable.snapTo(1f)
                    animationState = AnimationState.Done
                }
            }

            // Keyed on animationState, so each branch ends by writing the next state, which
            // relaunches this effect and forms the chain Grow, Shrink, Done. Grow scales to 1.05
            // in 50 ms; Shrink waits 50 ms and then returns to 1.0 over 200 ms, about 300 ms in
            // all. If the state changes mid-animation, the running animateTo is cancelled with
            // this coroutine.
            LaunchedEffect(animationState) {
                when (animationState) {
                    AnimationState.Grow -> {
                        animatable.animateTo(targetValue = 1.05f, animationSpec = tween(50))
                        animationState = AnimationState.Shrink
                    }
                    AnimationState.Shrink -> {
                        animatable.animateTo(targetValue = 1.0f, animationSpec = tween(200, 50))
                        animationState = AnimationState.Done
                    }
                    AnimationState.Done -> {
                        animatable.snapTo(1f)
                    }
                }
            }

            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Supplies subtitle1 and Grey500 as defaults through composition locals, so a
                // label composable that leaves style and color unset picks them up.
                if (label != null) {
                    CompositionLocalProvider(
                        LocalTextStyle provides MaterialTheme.typography.subtitle1,
                        LocalContentColor provides Grey500
                    ) {
                        label.invoke()
                    }
                }
                // Places the leading icon, text box and trailing icon 16 dp apart; the box takes
                // all remaining width through weight.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    leadingIcon?.invoke()
                    // scale comes first in both chains, so the whole padded box pulses; reading
                    // animatable.value here recomposes the box on every animation frame. With a
                    // background, the outer 8 dp padding sits outside the clipped, colored area
                    // and the inner 8 dp insets the text from its edges. The red tint appears only
                    // in this branch; without a background showHighlight changes nothing but the
                    // pulse, and no pulse starts there.
                    Box(
                        modifier = if (hasBackground) Modifier
                            .weight(1F)
                            .scale(animatable.value)
                            .padding(vertical = 8.dp)
                            .clip(RoundedCornerShape(4.dp))
                            .background(
                                when (showHighlight) {
                                    true -> {
                                        Error200.copy(alpha = 0.25F)
                                    }
                                    false -> Grey100
                                }
                            )
                            .padding(vertical = 8.dp, horizontal = 8.dp)
                        else Modifier
                            .weight(1F)
                            .scale(animatable.value)
                            .padding(vertical = 8.dp),
                        contentAlignment = Alignment.BottomStart
                    ) {
                        // The placeholder is composed only while the value is empty, and before
                        // innerTextField, so the text field draws over it with both aligned at the
                        // bottom start.
                        if (value.isEmpty()) {
                            if (placeholder != null) {
                                CompositionLocalProvider(
                                    LocalTextStyle provides MaterialTheme.typography.subtitle1,
                                    LocalContentColor provides Grey400
                                ) {
                                    placeholder.invoke()
                                }
                            }
                        }
                        innerTextField()
                    }
                    trailingIcon?.invoke()
                }
                // Leaves a 4 dp gap between the input row and the underline or error row.
                Spacer(
                    modifier = Modifier.height(4.dp)
                )
                if (hasUnderline) {
                    Divider(color = Grey300)
                }
                // Shown only when showError is true and errorMessage is non-null, so showError
                // with a null message shows nothing; entry and exit are animated.
                AnimatedVisibility(visible = errorMessage != null && showError) {
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_info_circle),
                            contentDescription = "Error Msg",
                            modifier = Modifier
                                .size(15.dp)
                                .align(Alignment.CenterVertically),
                            tint = MaterialTheme.colors.error
                        )
                        // The fallback keeps the Text valid while the row animates out after
                        // errorMessage becomes null.
                        Text(
                            text = errorMessage ?: "",
                            modifier = Modifier.padding(5.dp, 0.dp, 0.dp, 0.dp),
                            color = MaterialTheme.colors.error,
                            style = MaterialTheme.typography.body1
                        )
                    }
                }
            }
        }
    )
}

/**
 * Renders a labeled field with placeholder, a field with background, and a plain field, stacked in
 * a Column for visual comparison.
 */
@Preview(name = "Light")
@Composable
fun EMBasicTextField_Preview() {
    EmberTheme {
        Column {
            EMBasicTextField(
                modifier = Modifier.fillMaxWidth(),
                value = "",
                onValueChange = { },
                label = { Text(text = "Text Field Label") },
                placeholder = { Text(text = "Placeholder text here") },
                visualTransformation = VisualTransformation.None,
                textStyle = MaterialTheme.typography.body1
            )
            EMBasicTextField(
                value = "",
                onValueChange = {},
                hasBackground = true
            )
            EMBasicTextField(
                value = "",
                onValueChange = {}
            )
        }
    }
}
