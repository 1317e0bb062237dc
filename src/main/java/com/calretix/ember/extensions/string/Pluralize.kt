/*
 * Replaces every %{...} placeholder with its plural or singular form, chosen by a count.
 */
package com.calretix.ember.extensions.string

private val PLURALIZE_REGEX = "%\\{(.+?)(\\|(.+?))?\\}".toRegex()

// Placeholders have the form %{plural|singular}; the singular part may be omitted.
fun String.pluralize(count: Int, zeroCountsAsMultiple: Boolean = false) : String {
    var ret = this;
    var match = PLURALIZE_REGEX.findAll(this).firstOrNull()
    // Index 0 picks the singular form: counts of 1 or less, including negatives, take it, so 1
    // gives singular and 2 gives plural, while 0 gives plural only when zeroCountsAsMultiple is
    // set.
    val groupIndex = if (count <= 1 && !(zeroCountsAsMultiple && count == 0)) 0 else 1

    while (match !== null) {
        if (match.groupValues.size >= 4)
            // When the singular part is omitted, group 3 is empty, so a singular count removes the
            // placeholder. Identical placeholders are all replaced at once.
            ret = ret.replace(match.groupValues[0], match.groupValues[if (groupIndex == 0) 3 else 1])
        // next() searches the original string, so replacements already made in ret do not shift
        // later matches.
        match = match!!.next()
    }

    return ret
}
