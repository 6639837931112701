/*
 * Screens poll getTouchEvents for TouchEvents, each with a TOUCH_UP, TOUCH_DOWN or TOUCH_DRAGGED
 * type and a position.
 */
package com.valmenex.framework;

import java.util.List;

public interface Input {

    public static class TouchEvent {
        public static final int TOUCH_UP = 0;
        public static final int TOUCH_DOWN = 1;
        public static final int TOUCH_DRAGGED = 2;

        public int type;
        public int x, y;
    }

    public List<TouchEvent> getTouchEvents();
}
