/*
 * Enumerates three store kinds: HOME, BROWSE and DEFAULT.
 */
package com.weldevik.variable

enum class StoreType {
    HOME,
    BROWSE,
    DEFAULT
}
