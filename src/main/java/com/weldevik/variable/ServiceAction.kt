/*
 * Three commands for a service: start, restart or stop it.
 */
package com.weldevik.variable

enum class ServiceAction {
    START,
    RESTART,
    STOP
}
