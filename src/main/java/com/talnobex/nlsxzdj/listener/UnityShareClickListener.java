/*
 * Declares a single callback with no arguments for a share click.
 */
package com.talnobex.nlsxzdj.listener;

public interface UnityShareClickListener {
    /**
     * 分享信息
     */
    void onAdShareClick();
}
