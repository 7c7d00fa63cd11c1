package com.pelvavio.vring.Entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * A ranking entry at the head of the category grid (top_resultlist of category_all); its type
 * (1 to 3) selects the ranking CategoryActivity shows.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CategoryTop {
    private int type;
    private String name;
    private String categoryicon;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCategoryicon() {
        return categoryicon;
    }

    public void setCategoryicon(String categoryicon) {
        this.categoryicon = categoryicon;
    }
}
