/*
 * Plain data holder for a category entry: an id, a name, a numeric flag and three icon strings.
 * Unlike the other classes in this package, it has no xUtils @Table or @Column annotations, so
 * nothing marks it for database mapping.
 */
package com.pelvavio.vring.Entity;

public class Fancy {
    private int fancy_id;
    private String fancy_name;
    /**
     * A bare int whose values are set and read elsewhere; this class places no limits on it.
     */
    private int fancy_flag;
    private String categoryicon;
    private String sub_categoryicon;
    private String more_categoryicon;

    public int getFancy_id() {
        return fancy_id;
    }

    public void setFancy_id(int fancy_id) {
        this.fancy_id = fancy_id;
    }

    public String getFancy_name() {
        return fancy_name;
    }

    public void setFancy_name(String fancy_name) {
        this.fancy_name = fancy_name;
    }

    public int getFancy_flag() {
        return fancy_flag;
    }

    public void setFancy_flag(int fancy_flag) {
        this.fancy_flag = fancy_flag;
    }

    public String getCategoryicon() {
        return categoryicon;
    }

    public void setCategoryicon(String categoryicon) {
        this.categoryicon = categoryicon;
    }

    public String getSub_categoryicon() {
        return sub_categoryicon;
    }

    public void setSub_categoryicon(String sub_categoryicon) {
        this.sub_categoryicon = sub_categoryicon;
    }

    public String getMore_categoryicon() {
        return more_categoryicon;
    }

    public void setMore_categoryicon(String more_categoryicon) {
        this.more_categoryicon = more_categoryicon;
    }

    @Override
    public String toString() {
        // Lists all six fields and quotes the four string ones.
        return "Fancy{" +
                "fancy_id=" + fancy_id +
                ", fancy_name='" + fancy_name + '\'' +
                ", fancy_flag=" + fancy_flag +
                ", categoryicon='" + categoryicon + '\'' +
                ", sub_categoryicon='" + sub_categoryicon + '\'' +
                ", more_categoryicon='" + more_categoryicon + '\'' +
                '}';
    }
}
