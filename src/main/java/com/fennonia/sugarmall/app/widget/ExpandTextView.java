/*
 * Shows text in a horizontal row with an image next to it, and switches the text between a
 * line-limited view and a full view when it is tapped. Every constructor runs initView, which
 * inflates the layout, caps the text at showLines, registers a one-time pre-draw check and
 * installs the tap handler. The isExpanded flag is shared by the pre-draw check and the tap
 * handler. A registered ExpandStatusListener is told the new state after each tap.
 */
package com.fennonia.sugarmall.app.widget;

import com.fennonia.sugarmall.app.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.fennonia.sugarmall.app.R;

public class ExpandTextView extends LinearLayout {

    private TextView tvContent;
    private ImageView ivExpand;

    /**
     * Line cap while collapsed, 1 by default; initView applies it only when positive, but the tap
     * handler and pre-draw check use it as is.
     */
    private int showLines = 1;
    /**
     * Read by the pre-draw check to choose the initial state and flipped by each tap.
     */
    private boolean isExpanded = false;
    private ExpandStatusListener expandListener;
    private String showText;

    public ExpandTextView(Context context) {
        super(context);
        initView();
    }

    public ExpandTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ExpandTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Only replaces the text; the line count is checked again only if setText registers a new
     * pre-draw listener.
     */
    public void setContent(String content) {
        tvContent.setText(content);
    }

    private void initView() {
        setOrientation(HORIZONTAL);
        LayoutInflater.from(getContext()).inflate(R.layout.widget_item_expandable, this);
        tvContent = (TextView) findViewById(R.id.tv_content);
        ivExpand = (ImageView) findViewById(R.id.iv_expand);
        if (showLines > 0) {
            tvContent.setMaxLines(showLines);
        }
        // Registered before any content is set, so the check sees whatever text the view holds at
        // its first pre-draw.
        setText();
        tvContent.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the current image before the branch sets the one for the new state.
                ivExpand.setBackgroundResource(0);
                // Toggles on the stored flag: when expanded, the text goes back to showLines lines
                // with the go image and the flag becomes false; otherwise it goes to
                // Integer.MAX_VALUE lines with the expanded image.
                if (getIsExpanded()) {
                    tvContent.setMaxLines(showLines);
                    ivExpand.setBackgroundResource(R.drawable.go);
                    setExpand(false);
                } else {
                    tvContent.setMaxLines(Integer.MAX_VALUE);
                    ivExpand.setBackgroundResource(R.drawable.expanded);
                    setExpand(true);
                }
                // Called after setExpand, so the listener receives the new state.
                if (null != expandListener) {
                    expandListener.statusChange(getIsExpanded());
                }
            }
        });
    }

    public void setText() {
        // Once laid out, apply the collapsed/expanded state only if the text exceeds the line limit
        ViewTreeObserver vto = tvContent.getViewTreeObserver();
        vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Removing itself first makes the check run once; returning true lets this frame
                // draw.
                tvContent.getViewTreeObserver().removeOnPreDrawListener(this);
                int lineCount = tvContent.getLineCount();
                // With 3 laid-out lines and showLines 1, the image is set and the cap matches
                // isExpanded; text that fits keeps its current cap and image.
                if (lineCount > showLines) {
                    ivExpand.setBackgroundResource(0);
                    if (isExpanded) {
                        tvContent.setMaxLines(Integer.MAX_VALUE);
                        ivExpand.setBackgroundResource(R.drawable.expanded);
                    } else {
                        tvContent.setMaxLines(showLines);
                        ivExpand.setBackgroundResource(R.drawable.go);
                    }
                }
                return true;
            }
        });
    }

    /**
     * Stores the flag only; the cap and image change on the next tap or pre-draw check.
     */
    public void setExpand(boolean isExpand) {
        isExpanded = isExpand;
    }

    public boolean getIsExpanded() {
        return isExpanded;
    }

    public void setListener(ExpandStatusListener listener) {
        expandListener = listener;
    }

    public interface ExpandStatusListener {
        void statusChange(boolean isExpanded);
    }

}
