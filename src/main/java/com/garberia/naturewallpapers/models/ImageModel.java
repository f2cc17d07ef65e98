/*
 * Gson target for one page of wallpapers. WallpapersBean is also Parcelable, so a whole list can
 * travel in a Bundle to the details screen and be rebuilt there. DbHelper writes the same bean
 * type into the favourites table.
 */
package com.garberia.naturewallpapers.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * A list of wallpapers as getWallpapers.php, getTrending.php and getHiViews.php send it; image and
 * thumb paths are relative to parentUrl.
 */
public class ImageModel {

    /**
     * AllWallpapersFragment treats the page as failed when this is false or the list is null.
     */
    private boolean success;
    private String parentUrl;
    private ArrayList<WallpapersBean> wallpapers;

    public boolean isSuccess() {
        return success;
    }

    public String getParentUrl() {
        return parentUrl;
    }

    public ArrayList<WallpapersBean> getWallpapers() {
        return wallpapers;
    }

    /**
     * Counts are kept as strings, exactly as sent.
     */
    public static class WallpapersBean implements Parcelable {
        private String id;
        private String thumb;
        private String downloads;
        private String views;
        private String likes;
        private String image;

        /**
         * Takes its arguments in the order id, thumb, downloads, views, likes, image, which
         * differs from the favourite table's column order, so fill it by column name when building
         * from a cursor.
         */
        public WallpapersBean(String id, String thumb, String downloads, String views, String likes, String image) {
            this.id = id;
            this.thumb = thumb;
            this.downloads = downloads;
            this.views = views;
            this.likes = likes;
            this.image = image;
        }

        /**
         * Reads six strings in the order writeToParcel writes them. Changing one order without the
         * other silently swaps fields.
         */
        protected WallpapersBean(Parcel in) {
            this(in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString());
        }

        /**
         * Bundle.getParcelableArrayList uses this creator to rebuild the beans on the receiving
         * side.
         */
        public static final Creator<WallpapersBean> CREATOR = new Creator<WallpapersBean>() {
            @Override
            public WallpapersBean createFromParcel(Parcel in) {
                return new WallpapersBean(in);
            }

            @Override
            public WallpapersBean[] newArray(int size) {
                return new WallpapersBean[size];
            }
        };

        @Override
        public int describeContents() {
            // Returns 0 because no file descriptors are written.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Null fields are written as null strings and come back as null.
            dest.writeString(id);
            dest.writeString(thumb);
            dest.writeString(downloads);
            dest.writeString(views);
            dest.writeString(likes);
            dest.writeString(image);
        }

        public String getId() {
            return id;
        }

        public String getThumb() {
            return thumb;
        }

        public String getDownloads() {
            return downloads;
        }

        public String getViews() {
            return views;
        }

        public String getLikes() {
            return likes;
        }

        public String getImage() {
            return image;
        }
    }
}
