package com.talnobex.rubber.games;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The launch cover's root group.
 */
public class WMtesViewGroup extends FrameLayout {
    public WMtesViewGroup(Context context) {
        super(context);
    }
}
