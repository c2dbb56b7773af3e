/*
 * Identifies services by name; AppVersionService is the only value.
 */
package com.weldevik.variable

enum class ServiceId {
    AppVersionService
}
