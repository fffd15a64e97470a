/*
 * Stand-in for Umeng share (com.umeng.socialize, not served): how the share board looks.
 */
package com.umeng.socialize.shareboard;

public class ShareBoardConfig {
    public static final int SHAREBOARD_POSITION_BOTTOM = 3;
    public static final int BG_SHAPE_CIRCULAR = 1;

    /**
     * These values are only stored here, and no board is drawn from them, while Umeng lays out its
     * share board with them.
     */
    private int shareboardPosition = SHAREBOARD_POSITION_BOTTOM;
    private int menuItemBackgroundShape;
    private boolean cancelButtonVisible = true;

    public ShareBoardConfig setShareboardPostion(int position) {
        shareboardPosition = position;
        return this;
    }

    public ShareBoardConfig setMenuItemBackgroundShape(int shape) {
        menuItemBackgroundShape = shape;
        return this;
    }

    public ShareBoardConfig setCancelButtonVisibility(boolean visible) {
        cancelButtonVisible = visible;
        return this;
    }
}
