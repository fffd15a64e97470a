/*
 * Gives callers one shared upgrade checker and the listener it reports through. Callers ask
 * checkVersion and get a single callback, then call countPopTimes with the md5 of each prompt they
 * show.
 */
package com.fennonia.sugarmall.app.upgrade

import com.fennonia.sugarmall.db.bean.VersionInfo

import kotlin.LazyThreadSafetyMode
import kotlin.lazy

abstract class UpgradeModel {
    companion object {

        /**
         * Built on first access, and building it starts the periodic version polling, so polling
         * begins the first time any caller reads this.
         */
        val UPGRADE_MODEL: UpgradeModel by lazy (LazyThreadSafetyMode.SYNCHRONIZED) {
            UpgradeModelImpl()
        }
        // 更新类型
        const val UPDATE_TYPE_OPTION = "option"
        const val UPDATE_TYPE_FORCE = "force"
        const val UPDATE_TYPE_MANUAL = "manual"

    }


    abstract fun checkVersion(listener: VersionListener)

    // 记录弹出次数
    abstract fun countPopTimes(md5: String)

    interface VersionListener {
        // 有需要提示的新版本
        fun onNewVersion(version: VersionInfo)

        // 没有需要提示的新版本
        fun onNoVersionFound()
    }
}
