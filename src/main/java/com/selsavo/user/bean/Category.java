package com.selsavo.user.bean;

/**
 * One tab of a goods list pager; the name is the tab title.
 */
public class Category {
    private String name;

    public Category(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
