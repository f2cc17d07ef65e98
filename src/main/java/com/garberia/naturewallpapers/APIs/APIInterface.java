/*
 * Declares the Retrofit endpoints the app calls. Each method returns a Call, and no request is
 * sent until that Call is executed or enqueued. Relative paths resolve against the base URL of the
 * Retrofit instance that builds this interface. The wallpaper endpoints share the url prefix,
 * while download takes a complete URL.
 */
package com.garberia.naturewallpapers.APIs;

import com.garberia.naturewallpapers.models.AppsModel;
import com.garberia.naturewallpapers.models.DataModel;
import com.garberia.naturewallpapers.models.ImageDetailsModel;
import com.garberia.naturewallpapers.models.ImageModel;
import com.garberia.naturewallpapers.models.WallpaperCategoriesModel;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface APIInterface {

    /**
     * Interface fields are implicitly static final, so this compile-time constant can be
     * concatenated inside the annotation values below.
     */
    String url = "demostudio/nature_wallpapers/apis/";


    @GET
    Call<ResponseBody> download(@Url String fileUrl);

    @GET("demostudio/moreapps/moreApps.php")
    Call<AppsModel> doGetApps();

    @GET("demostudio/getData.php")
    Call<DataModel> doGetData(@Query("id") String id);

    @GET(url+"getCategories.php")
    Call<WallpaperCategoriesModel> doGetCategories();

    @GET(url+"getWallpapers.php")
    Call<ImageModel> doGetWallpapers(@Query("page") int page, @Query("id") String cid);

    @GET(url+"getTrending.php")
    Call<ImageModel> getTrending(@Query("id") String id);

    @GET(url+"getImageDetails.php")
    Call<ImageDetailsModel> getImageDetails(@Query("imageId") String imageId);

    @GET(url+"getHiViews.php")
    Call<ImageModel> getLatest(@Query("id") String id);

    @GET(url+"setDownloads.php")
    Call<ImageDetailsModel> setDownloads(@Query("id") String id,@Query("imageId") String imageId);

    @GET(url+"setViews.php")
    Call<ImageDetailsModel> setViews(@Query("id") String id,@Query("imageId") String imageId);

}
