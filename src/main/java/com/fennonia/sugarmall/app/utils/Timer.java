/*
 * Passes the total duration and tick interval to CountDownTimer and leaves onTick and onFinish
 * empty, so an instance started as is counts down without any effect.
 */
package com.fennonia.sugarmall.app.utils;

import android.os.CountDownTimer;

public class Timer extends CountDownTimer {
    /**
     *
     * @param millisInFuture 总计时时长
     * @param countDownInterval 时间间隔
     */
    public Timer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    @Override
    public void onFinish() {
    }
    @Override
    public void onTick(long millisUntilFinished) {
    }
}
