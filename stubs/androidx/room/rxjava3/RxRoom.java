/*
 * Stand-in for androidx.room:room-rxjava3 (no served version): the one member the app's
 * generated VersionDao_Impl calls.
 */
package androidx.room.rxjava3;

import io.reactivex.rxjava3.core.Single;

import java.util.concurrent.Callable;

public final class RxRoom {

    /** A Single that runs the query on each subscription and emits its result. */
    public static <T> Single<T> createSingle(Callable<T> callable) {
        return Single.fromCallable(callable);
    }
}
