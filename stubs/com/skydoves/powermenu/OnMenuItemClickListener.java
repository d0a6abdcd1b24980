package com.skydoves.powermenu;

/**
 * Stand-in for the PowerMenu library's item click listener: told the position and item of the menu
 * row the user tapped.
 */
public interface OnMenuItemClickListener<T> {

    void onItemClick(int position, T item);
}
