// Stand-in for sh.calvin.autolinktext (not served), common part: the default rules (web URLs,
// email addresses, phone numbers) and the `expect` side of the platform's TextRule_android.kt.
package sh.calvin.autolinktext

import androidx.compose.runtime.Composable

private val webUrlRegex = Regex("""(?i)\b(?:https?://|www\.)[^\s<>"]+[^\s<>".,;:!?)\]'}]""")

private val emailAddressRegex = Regex("""(?i)\b[a-z0-9._%+-]+@[a-z0-9-]+(?:\.[a-z0-9-]+)*\.[a-z]{2,}\b""")

private val phoneNumberRegex =
    Regex("""(?<![\w+])(?:\+\d{1,3}[\s.-]?)?(?:\(\d{2,4}\)|\d{2,4})[\s.-]?\d{3,4}[\s.-]?\d{3,4}(?!\w)""")

/**
 * The default rules. The overloads taking [ContextData] do the matching; on a platform the
 * @Composable overloads supply the ContextData.
 */
interface TextRuleDefaultsInterface {
    /** Web addresses starting with a scheme or "www.", opened as https when no scheme is given. */
    @NotForAndroid
    fun webUrl(contextData: ContextData): TextRule<Any> =
        regexTextRule(webUrlRegex) { url ->
            if (url.contains("://")) url else "https://$url"
        }

    /** Email addresses, opened as mailto: links. */
    @NotForAndroid
    fun emailAddress(contextData: ContextData): TextRule<Any> =
        regexTextRule(emailAddressRegex) { "mailto:$it" }

    /** Phone numbers of 7 to 15 digits, opened as tel: links. */
    @NotForAndroid
    fun phoneNumber(contextData: ContextData): TextRule<Any> =
        regexTextRule(phoneNumberRegex, accept = { it.count(Char::isDigit) in 7..15 }) { number ->
            "tel:" + number.filter { it.isDigit() || it == '+' }
        }

    /** Web URLs, email addresses and phone numbers, in that order. */
    @NotForAndroid
    fun defaultList(contextData: ContextData): List<TextRule<Any>> =
        listOf(webUrl(contextData), emailAddress(contextData), phoneNumber(contextData))

    @Composable
    fun webUrl(): TextRule<Any>

    @Composable
    fun emailAddress(): TextRule<Any>

    @Composable
    fun phoneNumber(): TextRule<Any>

    @Composable
    fun defaultList(): List<TextRule<Any>>
}

/** The platform's default rules. */
expect fun getTextRuleDefaults(): TextRuleDefaultsInterface

/** The default rules, as the platform gives them. */
val TextRuleDefaults: TextRuleDefaultsInterface = getTextRuleDefaults()
