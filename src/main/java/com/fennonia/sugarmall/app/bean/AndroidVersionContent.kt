/*
 * Four nullable strings, null by default, readable anywhere but settable only from inside this
 * class.
 */
package com.fennonia.sugarmall.app.bean

class AndroidVersionContent {
    var version: String? = null
        private set
    var authVersion: String? = null
        private set
    var moduleContent1: String? = null
        private set
    var moduleContent2: String? = null
        private set

}
