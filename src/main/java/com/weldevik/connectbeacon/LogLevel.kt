/*
 * Keeps process-wide error and debug switches, both false until set. The single instance is
 * created on the first read of instance.
 */
package com.weldevik.connectbeacon

class LogLevel private constructor() {
	companion object {
		private var ourInstance: LogLevel? = null
		@JvmStatic
		val instance: LogLevel?
			get() {
				if (ourInstance == null) {
					ourInstance = LogLevel()
				}
				return ourInstance
			}
	}

	var isError: Boolean = false
		private set

	fun error(on: Boolean) {
		isError = on
	}

	var isDebug: Boolean = false
		private set
	
	fun debug(on: Boolean) {
		isDebug = on
	}
}
