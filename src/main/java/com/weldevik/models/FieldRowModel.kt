/*
 * Describes one form field row with hint, name, position, required, visibility, clickability and
 * length limits. Every setter is private and nothing in this class assigns these values, so
 * outside code can only read them.
 */
package com.weldevik.models

/**
 * This is base model for get rows form forms
 */
class FieldRowModel {

    var hint: String? = null
        private set
    var name: String? = null
        private set
    var position: Int = 0
        private set
    /**
     * Java callers see this getter as getIsRequired rather than isRequired.
     */
    @get:JvmName("getIsRequired")
    var isRequired: Boolean = false
        private set
    var visible: Boolean = false
        private set
    var clickable: Boolean = false
        private set
    var minLength: Int = 0
        private set
    var maxLength: Int = 0
        private set

}
