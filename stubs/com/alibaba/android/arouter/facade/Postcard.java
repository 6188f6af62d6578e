// Plain stand-in for ARouter's Postcard: the screens routed to are not in this program, so
// navigation() only logs the path it was asked to open.
package com.alibaba.android.arouter.facade;

import android.util.Log;

public class Postcard {
    private final String path;

    public Postcard(String path) {
        this.path = path;
    }

    /**
     * Only logs; ARouter would navigate there.
     */
    public Object navigation() {
        Log.i("ARouter", "navigation " + path);
        return null;
    }
}
