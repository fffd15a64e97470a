/*
 * Keeps a local database cache of server version info and decides whether an upgrade prompt should
 * show. Construction starts a timer that polls the version endpoint and inserts new rows.
 * checkVersion reads the latest cached row and passes it through shouldPop, which also reports
 * upgrades that have finished. countPopTimes increments the shown count and stamps the time on a
 * row, and shouldPop's limit and interval checks read both values.
 */
package com.fennonia.sugarmall.app.upgrade

import android.text.TextUtils
import android.util.Log

import com.fennonia.sugarmall.app.utils.CommonUtils
import com.fennonia.sugarmall.base.BaseResponse
import com.fennonia.sugarmall.app.base.DefaultObserver
import com.fennonia.sugarmall.db.Db
import com.fennonia.sugarmall.db.bean.VersionInfo
import com.fennonia.sugarmall.https.ApiManger
import com.fennonia.sugarmall.model.bean.GetAppVersionResponse
import com.fennonia.sugarmall.utils.SPUtils

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.MaybeObserver
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.Timer
import java.util.TimerTask

class UpgradeModelImpl : UpgradeModel() {
    companion object {
        /**
         * 24 × 3600 × 1000 = 86,400,000 ms, which fits in an Int.
         */
        private const val ONE_DAY_MS = (24 * 3600 * 1000).toInt()
        private const val TAG = "UpdateModel"
        private const val OS = "android"
    }

    init {

        // 定时查询版本信息,并放入到缓存中
        val observer: Observer<VersionInfo> =
            object : DefaultObserver<VersionInfo>() {
                override fun onNext(res: VersionInfo) {
                    // 如果查到版本信息,就缓存了
                    if (Db.Ins().versionDao.select(res.version_code, res.app_md5) == null) {
                        Db.Ins().versionDao.insert(res)
                    } else {
                        Log.e(TAG, "version already in cache")
                    }
                }
            }
        // Delay 0 and period 60,000 ms: the first poll runs right away on the Timer's own thread
        // and then repeats every minute. Each tick makes a new request and subscription.
        Timer().schedule(object : TimerTask() {
            override fun run() {
                // A null or empty token selects the endpoint that takes no token.
                val token: String? = SPUtils.get("token", "")
                val observable: Observable<GetAppVersionResponse>
                observable = if (token == null || token.isEmpty()) {
                    ApiManger.quwuApi()
                        .getUpdateAppVersionWithoutToken("1.0.118", OS)
                } else {
                    ApiManger.quwuApi()
                        .getUpdateAppVersion("1.0.118", token, OS)
                }
                // Drops responses with a non-200 code, no data, or an empty version_code or
                // app_md5, so onNext only sees rows with both key fields set. Request errors reach
                // the empty onError of DefaultObserver and are dropped.
                observable
                    .filter { res ->
                        (res.code == 200
                                && res.data != null
                                && !TextUtils.isEmpty(res.data.version_code)
                                && !TextUtils.isEmpty(res.data.app_md5))
                    }
                    .map { obj: GetAppVersionResponse -> obj.data }
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe(observer)
            }
        }, 0, 60 * 1000.toLong())
    }


    /**
     * Stores the current time and a count one above stored already_pop_times for the row with this md5.
     * Nothing is written when no row matches.
     */
    override fun countPopTimes(md5: String) {
        // Both the read and the update at onSuccess run on IO threads, never on the caller's
        // thread.
        Db.Ins().versionDao.select(md5)
            .filter { res -> res != null }
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(object : MaybeObserver<VersionInfo> {
                override fun onSubscribe(disposable: Disposable?) {}
                override fun onSuccess(res: VersionInfo) {
                    Log.e(TAG, "update pop times success")
                    Db.Ins().versionDao.updatePopTime(md5, System.currentTimeMillis(), res.already_pop_times+1)
                }

                override fun onError(e: Throwable?) {
                    Log.e(TAG, "update pop times error:")
                    e?.printStackTrace()
                }

                override fun onComplete() {}
            })
    }

    /**
     * The read runs on IO and the result comes back on the main thread, so the listener can touch
     * UI. Success and error each lead to exactly one listener call, and a null row or an error
     * both mean onNoVersionFound.
     */
    override fun checkVersion(listener: VersionListener) {
        Db.Ins().versionDao.lastVersionInfo
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<VersionInfo?> {
                override fun onSubscribe(disposable: Disposable?) {}
                override fun onSuccess(versionInfo: VersionInfo?) {
                    if (versionInfo != null && shouldPop(versionInfo)) {
                        listener.onNewVersion(versionInfo)
                    } else {
                        listener.onNoVersionFound()
                    }
                }

                override fun onError(e: Throwable?) {
                    listener.onNoVersionFound()
                }
            })
    }

    /**
     * Runs on the main thread from checkVersion. Besides deciding, it may start a network report
     * as a side effect.
     */
    @Synchronized
    private fun shouldPop(version: VersionInfo): Boolean {
        val localVersion: Int = CommonUtils.compareVersion("1.0.118", version.version_code)
        // 已弹出过且本地已是该版本,说明已经更新过了
        if (version.already_pop_times > 0 && localVersion == 0) {
            // 上报升级完成
            ApiManger.quwuApi().updateFinishReport(version.version_code, OS)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(object : DefaultObserver<BaseResponse>() {
                    // reportOver is called on both failure and success, so the row is marked
                    // whether or not the report went through.
                    override fun onError(e: Throwable?) {
                        Db.Ins().versionDao.reportOver(version.app_md5)
                    }

                    override fun onNext(t: BaseResponse) {
                        Db.Ins().versionDao.reportOver(version.app_md5)
                    }
                })
        }

        // A pop needs do_update and a compareVersion result of -1. Any other result, including the
        // 0 case handled above, returns false.
        if (!(version.do_update && localVersion == -1)) { // 不满足升级条件的
            return false
        }
        // A pop_times of 0 or less means no limit. Example: pop_times 3 and already_pop_times 3
        // returns false.
        if (version.pop_times > 0) {
            // 已达到限制的弹出次数
            if (version.already_pop_times >= version.pop_times) {
                return false
            }
        }

        // 没有限制次数，或者未到升级次数。
        val currentTime = System.currentTimeMillis()
        // Example: exactly 86,400,000 ms since latest_pop_us gives afterDays 1, so a pop_interval
        // of 1 passes and 2 does not.
        val afterDays = (currentTime - version.latest_pop_us) / ONE_DAY_MS // 已经过去的天数
        if (afterDays >= version.pop_interval) { // 时间已经过去
            return true
        }
        return false
    }

}
