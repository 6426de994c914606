/*
 * A plain RelativeLayout subtype that matters for its type: the tests find the splash container
 * with instanceof WMtesViewReletive.
 */
package com.talnobex.rubber.games;

import android.content.Context;
import android.widget.RelativeLayout;

/**
 * The splash ad's container.
 */
public class WMtesViewReletive extends RelativeLayout {
    public WMtesViewReletive(Context context) {
        super(context);
    }
}
