package com.pelvavio.vring.Entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * A column of the category grid (resultlist of category_all); opens CategoryActivity with its id.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Category {
    private int id;
    private String name;
    private String categoryicon;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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
