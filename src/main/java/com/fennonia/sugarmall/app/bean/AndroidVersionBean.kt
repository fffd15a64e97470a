/*
 * Two read-only string fields, version and date, each initialized empty.
 */
package com.fennonia.sugarmall.app.bean

class AndroidVersionBean {
    val version: String = ""
    val date: String = ""
}
