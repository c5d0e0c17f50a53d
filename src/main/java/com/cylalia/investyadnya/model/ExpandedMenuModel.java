/*
 * Pairs a menu item's text with an int icon value; both are set through setters, not read from
 * JSON.
 */
package com.cylalia.investyadnya.model;

public class ExpandedMenuModel {

    private String itemName;
    private int iconImg;

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public int getIconImg() {
        return iconImg;
    }

    public void setIconImg(int iconImg) {
        this.iconImg = iconImg;
    }
}
