package com.youyi.yyviewsdklibrary.Dialog.interfaces;

/**
 * Stand-in for the UI library's input dialog callback.
 */
public interface OnInputConfirmListener {
    void onConfirm(String text);
}
