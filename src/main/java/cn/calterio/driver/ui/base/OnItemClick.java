/*
 * Callback receiving the clicked row's position and its item.
 */
package cn.calterio.driver.ui.base;

/**
 * 列表条目点击
 */
public interface OnItemClick<T> {

    void onClick(int position, T data);
}
