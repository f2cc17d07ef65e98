/*
 * Plain holder for one wallpaper row, with setters so a reader can fill it column by column.
 * Unlike the other models it has no JSON or Parcel code, and the outer class only serves as a
 * namespace for WallpapersBean.
 */
package com.garberia.naturewallpapers.models;

/**
 * A row of the bundled database pog_multi, as DataBaseHelper reads it.
 */
public class WallpaperModel {

    public static class WallpapersBean {
        private String id;
        private String image;
        private String thumb;
        /**
         * Kept as raw text, with no date parsing done here.
         */
        private String date_created;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public String getDate_created() {
            return date_created;
        }

        public void setDate_created(String date_created) {
            this.date_created = date_created;
        }
    }
}
