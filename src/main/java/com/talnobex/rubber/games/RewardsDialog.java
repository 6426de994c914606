package com.talnobex.rubber.games;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

/**
 * A dialog that shows the given content in the given theme.
 */
public class RewardsDialog extends Dialog {
    public RewardsDialog(Context context, int themeResId, View content) {
        super(context, themeResId);
        setContentView(content);
    }
}
