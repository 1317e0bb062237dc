/*
 * Supplies the Android defaults for text rules as an anonymous TextRuleDefaultsInterface. Each
 * argument-free composable getter reads the current Context from composition, wraps it in
 * AndroidContextData and calls the matching overload that takes ContextData. Those overloads pass
 * straight through to the interface's own default bodies.
 */
package sh.calvin.autolinktext

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

@Suppress("NotForAndroid")
public actual fun getTextRuleDefaults(): TextRuleDefaultsInterface =
    object : TextRuleDefaultsInterface {
        // Delegates unchanged to the interface default; the Android-specific part lives only in
        // the composable overloads below.
        @NotForAndroid
        public override fun webUrl(contextData: ContextData): TextRule<Any> {
            return super.webUrl(contextData)
        }

        @NotForAndroid
        public override fun emailAddress(contextData: ContextData): TextRule<Any> {
            return super.emailAddress(contextData)
        }

        @NotForAndroid
        public override fun phoneNumber(contextData: ContextData): TextRule<Any> {
            return super.phoneNumber(contextData)
        }

        @NotForAndroid
        public override fun defaultList(
            contextData: ContextData,
        ): List<TextRule<Any>> {
            return super.defaultList(contextData)
        }

        @Composable
        public override fun webUrl(): TextRule<Any> {
            // LocalContext.current can only be read inside composition, which is why this getter
            // must be @Composable.
            val context = LocalContext.current
            // A fresh wrapper is built on every call, so each call sees the Context in effect at
            // that point.
            val androidContext = AndroidContextData(context)
            return webUrl(androidContext)
        }

        @Composable
        public override fun emailAddress(): TextRule<Any> {
            val context = LocalContext.current
            val androidContext = AndroidContextData(context)
            return emailAddress(androidContext)
        }

        @Composable
        public override fun phoneNumber(): TextRule<Any> {
            val context = LocalContext.current
            val androidContext = AndroidContextData(context)
            return phoneNumber(androidContext)
        }

        @Composable
        public override fun defaultList(): List<TextRule<Any>> {
            val context = LocalContext.current
            val androidContext = AndroidContextData(context)
            return defaultList(androidContext)
        }
    }
