// Stand-in for com.luseen:spacenavigation (not served on Maven Central): long-press callbacks of the bar.
package com.luseen.spacenavigation;

public interface SpaceOnLongClickListener {
    void onCentreButtonLongClick();

    void onItemLongClick(int itemIndex, String itemName);
}
