// Stand-in for com.jude:rollviewpager (not served on Maven Central): tap listener of RollPagerView.
package com.jude.rollviewpager;

public interface OnItemClickListener {
    /** position is the real item index (0..getRealCount()-1), not the looping pager position. */
    void onItemClick(int position);
}
