/*
 * Records app opens and sets up shared services when the process starts. onCreate initializes
 * preferences, the database and an SDK, registers lifecycle callbacks and registers the device
 * identifier library. A started-activity counter tells a return from background apart from moves
 * between screens. userOpenApp runs once at launch and again each time an activity starts after
 * all activities had stopped.
 */
package com.fennonia.sugarmall.app

import android.app.Activity
import android.os.Bundle

import androidx.multidex.MultiDexApplication

import com.github.anzewei.parallaxbacklayout.ParallaxHelper
import com.github.gzuliyujiang.oaid.DeviceIdentifier
import com.fennonia.sugarmall.app.model.UserModel
import com.fennonia.sugarmall.db.Db
import com.fennonia.sugarmall.utils.SPUtils
import com.tencent.mm.opensdk.openapi.IWXAPI

class QuanWuApplication : MultiDexApplication() {
    /**
     * Number of activities currently started; it only reaches 0 when nothing from the app is
     * visible.
     */
    private var countActivity = 0
    /**
     * Starts false, so the first activity start after launch does not call userOpenApp a second
     * time.
     */
    private var isBackground = false

    override fun onCreate() {
        super.onCreate()
        SPUtils.init(this)
        registerActivityLifecycleCallbacks(ParallaxHelper.getInstance())
        Db.Ins().init(this)
        SdkHandler.getSdk().initSdk(this)
        initBackgroundCallBack()

        DeviceIdentifier.register(this)
    }

    private fun initBackgroundCallBack() {
        // One instance is used for the launch call and is captured by the callback for every later
        // foreground return.
        var model = UserModel()
        model.userOpenApp()
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity?, savedInstanceState: Bundle?) {
            }

            override fun onActivityDestroyed(activity: Activity?) {
            }

            override fun onActivityPaused(activity: Activity?) {
            }

            override fun onActivityResumed(activity: Activity?) {
            }

            override fun onActivitySaveInstanceState(activity: Activity?, outState: Bundle?) {
            }

            // Example: leaving the last screen takes the count 1 to 0 and sets isBackground; the
            // next start takes it back to 1 and reports an open. Going from screen A to screen B
            // starts B before A stops, so the count briefly reaches 2 and never hits 0.
            override fun onActivityStarted(activity: Activity?) {
                countActivity++
                if ((countActivity == 1) && isBackground) {
                    isBackground = false
                    model.userOpenApp()
                }
            }

            override fun onActivityStopped(activity: Activity?) {
                countActivity--
                if (countActivity <= 0) {
                    if (!isBackground)  isBackground = true
                }
            }
        })
    }

    companion object {
        /**
         * Exposed as a plain static field for Java callers; it stays null until assigned.
         */
        @JvmField
        var api: IWXAPI? = null
    }
}
