/*
 * Gson target for the category list. Each CategoryBean holds four strings that are filled by
 * reflection.
 */
package com.garberia.naturewallpapers.models;

import java.util.ArrayList;

/**
 * Answer of getCategories.php: the category row of the home screen, each entry opening its url.
 */
public class WallpaperCategoriesModel {

    /**
     * The singular name matches the JSON key, and renaming the field would break parsing.
     */
    private ArrayList<CategoryBean> category;

    public ArrayList<CategoryBean> getCategory() {
        return category;
    }

    public static class CategoryBean {
        private String cid;
        private String category_name;
        private String category_image;
        private String url;

        public String getCid() {
            return cid;
        }

        public String getCategory_name() {
            return category_name;
        }

        public String getCategory_image() {
            return category_image;
        }

        public String getUrl() {
            return url;
        }
    }
}
