/*
 * Holds a category name, image address and numeric id, and orders instances by name.
 */
package com.raldelix.appfabflix.models;

public class ItemAllTv implements Comparable {
    private String CategoryName;
    private String CategoryImageUrl;
    private int CategoryId;

    @Override
    public int compareTo(Object o) {
        // A null name on either side counts as equal; otherwise names order by String.compareTo,
        // so "Action" sorts before "Drama". An argument that is not an ItemAllTv fails the cast
        // with ClassCastException.
        if(getCategoryName()==null || ((ItemAllTv)o).getCategoryName()==null)
        {
            return 0;
        }
        if(this.getCategoryName().equals(((ItemAllTv)o).getCategoryName())) {
            return 0;
        }
        return this.CategoryName.compareTo(((ItemAllTv)o).getCategoryName());
    }

    public String getCategoryName() {
        return CategoryName;
    }

    public void setCategoryName(String categoryName) {
        CategoryName = categoryName;
    }

    public String getCategoryImageurl() {
        return CategoryImageUrl;
    }

    public void setCategoryImageurl(String categoryImageurl) {
        CategoryImageUrl = categoryImageurl;
    }

    public int getCategoryId() {
        return CategoryId;
    }

    public void setCategoryId(int categoryId) {
        CategoryId = categoryId;
    }
}
