/*
 * Stubs onSubscribe, onError and onComplete so subclasses only write onNext; errors are silently
 * dropped.
 */
package com.fennonia.sugarmall.app.base

import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

abstract class DefaultObserver<T>: Observer<T> {
    override fun onSubscribe(disposable: Disposable?) {}

    override fun onError(e: Throwable?) {}

    override fun onComplete() {}
}
