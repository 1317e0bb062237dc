/*
 * Builds a two-part initials string from a name, keeping an emoji-led name part through
 * EmojiCompat instead of cutting it to one char.
 */
package com.calretix.ember.common

import androidx.emoji2.text.EmojiCompat

fun getInitials(name: String): String {
    // Splits on single spaces and takes the first and last parts, so the one-word name "Ana"
    // yields "AA".
    val (firstName, lastName) = name.split(" ").let {
        (it.firstOrNull().orEmpty()) to (it.lastOrNull().orEmpty())
    }

    return getInitials(firstName = firstName, lastName = lastName)
}

fun getInitials(firstName: String, lastName: String): String {
    var finalFirstName: CharSequence? = EmojiCompat.get().process(firstName)
    var finalLastName: CharSequence? = EmojiCompat.get().process(lastName)

    // Only a part that starts with a letter is cut down to its first character.
    if (finalFirstName?.firstOrNull()?.isLetter() == true) {
        finalFirstName = firstName[0].toString()
    }

    if (finalLastName?.firstOrNull()?.isLetter() == true) {
        finalLastName = lastName[0].toString()
    }

    return "${finalFirstName ?: firstName[0]}${finalLastName ?: lastName[0]}"
}
