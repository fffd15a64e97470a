package com.fennonia.sugarmall.app.base;

import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands every touch of the window to the registered listeners before the normal dispatch, so
 * fragments hosted here can watch drags anywhere on the screen.
 */
public class TouchDispatcherActivity extends WithLoadingActivity {

    private final List<MyTouchListener> myTouchListeners = new ArrayList<>();

    public interface MyTouchListener {
        void onTouchEvent(MotionEvent event);
    }

    /**
     * A listener stays registered until it is unregistered, at the latest for the life of the
     * activity.
     */
    public void registerMyTouchListener(MyTouchListener listener) {
        myTouchListeners.add(listener);
    }

    public void unregisterMyTouchListener(MyTouchListener listener) {
        myTouchListeners.remove(listener);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        for (MyTouchListener listener : myTouchListeners) {
            listener.onTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }
}
