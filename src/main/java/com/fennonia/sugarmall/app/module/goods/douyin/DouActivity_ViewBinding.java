/*
 * Attaches DouActivity's video list and like-count view from the inflated layout, and detaches
 * them again. The one-argument constructor looks both views up in the window's decor view, and the
 * two-argument one looks them up under any root it is given. After unbind both fields are null,
 * and unbind may run only once.
 */
package com.fennonia.sugarmall.app.module.goods.douyin;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.app.widget.videorecyclerview.VideoPlayRecyclerView;

/**
 * Binds DouActivity's @BindView fields (the video pager and the like count), as ButterKnife's
 * processor writes it for the other screens.
 */
public class DouActivity_ViewBinding implements Unbinder {
    private DouActivity target;

    @UiThread
    public DouActivity_ViewBinding(DouActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DouActivity_ViewBinding(DouActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws, naming the field, when the id is absent or the view has
        // another type, so a layout without vedio_recy or tv_likecount fails here at binding
        // rather than later.
        target.vedioRecy = Utils.findRequiredViewAsType(source, R.id.vedio_recy, "field 'vedioRecy'", VideoPlayRecyclerView.class);
        target.tvLikeCount = Utils.findRequiredViewAsType(source, R.id.tv_likecount, "field 'tvLikeCount'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DouActivity target = this.target;
        // target was set to null by the first unbind, so a second call throws instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.vedioRecy = null;
        target.tvLikeCount = null;
    }
}
