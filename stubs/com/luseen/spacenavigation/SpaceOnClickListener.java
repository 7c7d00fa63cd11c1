// Stand-in for com.luseen:spacenavigation (not served on Maven Central): click callbacks of the bar.
package com.luseen.spacenavigation;

public interface SpaceOnClickListener {
    void onCentreButtonClick();

    /** A tap on an item that was not selected; it is selected now. */
    void onItemClick(int itemIndex, String itemName);

    /** A tap on the item that was already selected. */
    void onItemReselected(int itemIndex, String itemName);
}
