/*
 * Declares two callbacks: one for a native ad event, one for closing it.
 */
package com.talnobex.nlsxzdj.listener;

public interface UnityNativeListener {
    void onAdNative();

    void onAdNativeClose();
}
