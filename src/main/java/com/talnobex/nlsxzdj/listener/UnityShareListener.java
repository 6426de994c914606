/*
 * Declares one callback that receives share data as a string.
 */
package com.talnobex.nlsxzdj.listener;

public interface UnityShareListener {
    /**
     * 分享信息
     */
    void onAdShare(String shareData);
}
