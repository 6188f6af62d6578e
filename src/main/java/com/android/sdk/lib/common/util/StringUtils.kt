/*
 * Returns true for null and for zero-length text, while whitespace counts as content.
 */
package com.android.sdk.lib.common.util

object StringUtils {
    fun isEmpty(text: CharSequence?): Boolean = text.isNullOrEmpty()
}
