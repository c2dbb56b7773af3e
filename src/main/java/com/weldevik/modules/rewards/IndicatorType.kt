/*
 * Three kinds of indicator used in the rewards module.
 */
package com.weldevik.modules.rewards

enum class IndicatorType {
    GAUGE, COUNTER, SCHOOL
}
