// Stand-in for Matisse's OnCheckedListener (com.zhihu.matisse.listener): the original-size toggle.
package com.zhihu.matisse.listener;

public interface OnCheckedListener {
    void onCheck(boolean isChecked);
}
