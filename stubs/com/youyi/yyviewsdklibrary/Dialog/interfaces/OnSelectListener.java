package com.youyi.yyviewsdklibrary.Dialog.interfaces;

/**
 * Stand-in for the UI library's popup callback.
 */
public interface OnSelectListener {
    void onSelect(int position, String text);
}
