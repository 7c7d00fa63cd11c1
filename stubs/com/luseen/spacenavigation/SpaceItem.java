// Stand-in for com.luseen:spacenavigation (not served on Maven Central): one item of the bottom bar.
package com.luseen.spacenavigation;

public class SpaceItem {
    private final int id;
    private final String itemName;
    private final int itemIcon;

    /** id becomes the item view's id; itemIcon is a drawable (or mipmap) resource. */
    public SpaceItem(int id, String itemName, int itemIcon) {
        this.id = id;
        this.itemName = itemName;
        this.itemIcon = itemIcon;
    }

    int getId() {
        return id;
    }

    String getItemName() {
        return itemName;
    }

    int getItemIcon() {
        return itemIcon;
    }
}
