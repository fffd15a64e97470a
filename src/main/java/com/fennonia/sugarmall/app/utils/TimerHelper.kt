/*
 * Counts down once per second from a given number to zero, passes each value to a Tick on the
 * Android main thread and calls done at the end. Only one countdown is held at a time: starting
 * another disposes the earlier subscription, and close stops the current one.
 */
package com.fennonia.sugarmall.app.utils

import com.fennonia.sugarmall.app.base.DefaultObserver

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.concurrent.TimeUnit

class TimerHelper {
    private var mDisposable: Disposable? = null

    /**
     * For secs = 3, interval emits 0 through 3 (take secs + 1), and map turns these into 3, 2, 1,
     * 0, with the first value arriving at once.
     */
    fun start(secs: Int, tick: Tick) {
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(secs + 1L)
                .map { (secs - it) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : DefaultObserver<Long>() {
                    override fun onSubscribe(d: Disposable?) {
                        // Calling start again disposes the earlier countdown before replacing
                        // this reference.
                        mDisposable?.dispose()
                        mDisposable = d
                    }

                    override fun onNext(t: Long) {
                        tick.tick(t)
                    }

                    override fun onComplete() {
                        close()
                        tick.done()
                    }
                })
    }

    fun close() {
        mDisposable?.dispose()
    }

    interface Tick {
        fun tick(t: Long)
        fun done()
    }
}
