package com.beltetix.jinglekang.statusbarutils;

/**
 * Callback for soft keyboard changes, giving its popup state and height.
 */
public interface OnKeyboardListener{
    /**
     * 软键盘打开或隐藏时回调
     * @param isPopup 是否弹出
     * @param keyboardHeight 软键盘的高度
     */
    void onKeyboardChange(boolean isPopup, int keyboardHeight);
}
