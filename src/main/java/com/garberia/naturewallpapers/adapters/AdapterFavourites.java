/*
 * Shows favourite wallpapers as a grid of fixed-size thumbnails, each with a heart button. The
 * button is checked when the local DbHelper database has a row for that wallpaper. Toggling a
 * heart inserts or deletes that row and then passes the index to the listener.
 * updateFavouritesList rebuilds the shown list from the database. One DbHelper is opened in the
 * constructor and reused by every bind and toggle.
 */
package com.garberia.naturewallpapers.adapters;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.garberia.naturewallpapers.R;
import com.garberia.naturewallpapers.interfaces.FavouriteRecyclerViewClickListener;
import com.garberia.naturewallpapers.models.ImageModel;
import com.garberia.naturewallpapers.sparkbutton.SparkButton;
import com.garberia.naturewallpapers.utils.Methods;
import com.garberia.naturewallpapers.utils.Utility;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class AdapterFavourites extends RecyclerView.Adapter {
    private ArrayList<ImageModel.WallpapersBean> arrayList;
    private Methods methods;
    private int columnWidth = 0, columnHeight = 0;
    private String type, parentUrl;
    private Context context;
    private final int VIEW_PROG = -1; // View Progress
    private FavouriteRecyclerViewClickListener recyclerViewClickListener;
    DbHelper db;


    public AdapterFavourites(Context context, String type, ArrayList<ImageModel.WallpapersBean> arrayList, String parentUrl, FavouriteRecyclerViewClickListener listener) {
        this.arrayList = arrayList;
        this.context = context;
        this.type = type;
        this.parentUrl = parentUrl;
        this.methods = new Methods(context);
        // Reads context and methods, so it must run after both are assigned above; called earlier,
        // it would throw NullPointerException.
        setColumnWidthHeight(type);
        this.recyclerViewClickListener = listener;
        db = new DbHelper(context);
        db.OpenDataBase();
        db.getReadableDatabase();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_image_wall, parent, false);
        return new MyViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holderr, final int position) {
        if (holderr instanceof MyViewHolder) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    columnWidth, (int) (columnHeight * 0.4));
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            MyViewHolder holder = (MyViewHolder) holderr;
            holder.my_image_view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Every cell is forced to the computed column size, so cells line up whatever the
            // thumbnail's own dimensions.
            holder.my_image_view.setLayoutParams(new RelativeLayout.LayoutParams(columnWidth, columnHeight));
            if (!Utility.isNull(arrayList.get(position).getThumb())) {
                // Plain concatenation, so parentUrl must already end with any separator the thumb
                // path lacks.
                String thumbUrl = parentUrl + arrayList.get(position).getThumb();
                Picasso.get().load(thumbUrl).into(holder.my_image_view);
            }

            String id = arrayList.get(position).getId();

            // Favourite state is read from the database on every bind, not from the bean, because
            // holders are reused for other ids. Any matching row checks the heart.
            Cursor favourite = db.getFavourite(id);
            if(favourite.getCount()>0){
                holder.bFav.setChecked(true);
            }

            else {
                holder.bFav.setChecked(false);
            }
            favourite.close();

            // The tag is overwritten on each rebind, and the listener reads it at toggle time to
            // pick the bean to insert.
            holder.bFav.setTag(position);
            holder.bFav.setEventListener((button, buttonState) -> {
                int index = (int) holder.bFav.getTag();
                ImageModel.WallpapersBean obj = arrayList.get(index);
                // A false state inserts the bean as a favourite; true deletes by the id captured
                // when this listener was set.
                if (!buttonState) {
                    db.insertIntoFavourite(obj);
                } else {
                    db.deleteFavourite(id);
                }
                // Called after the database change, so the listener sees the updated favourites.
                recyclerViewClickListener.onFavouriteClick(index);

                return true;
            });

            holder.my_image_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    recyclerViewClickListener.onClick(holderr.getAdapterPosition());
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public boolean isHeader(int itemPosition) {
        return itemPosition == arrayList.size();
    }


    /**
     * Each position gets its own view type; for example, position 5 gives 5, or 1005 if its bean
     * is null. RecyclerView pools holders by type, so holders are not shared between positions.
     */
    @Override
    public int getItemViewType(int position) {
        if (isHeader(position)) {
            return VIEW_PROG;
        } else if (arrayList.get(position) == null) {
            return 1000 + position;
        } else {
            return position;
        }
    }


    /**
     * Only recomputes the sizes; cells already on screen change only when they are bound again.
     */
    public void setType(String type) {
        this.type = type;
        setColumnWidthHeight(type);
    }

    /**
     * Empty or portrait uses getColumnWidth(3, 1) with height 1.55 times width, so 300 gives 465.
     * Landscape uses getColumnWidth(2, 3) with height 0.54 times width, so 400 gives 216. Any
     * other type gives a square cell. A null type throws NullPointerException.
     */
    private void setColumnWidthHeight(String columnType) {
        if (columnType.equals("") || columnType.equals(context.getString(R.string.portrait))) {
            columnWidth = methods.getColumnWidth(3, 1);
            columnHeight = (int) (columnWidth * 1.55);
        } else if (columnType.equals(context.getString(R.string.landscape))) {
            columnWidth = methods.getColumnWidth(2, 3);
            columnHeight = (int) (columnWidth * 0.54);
        } else {
            columnWidth = methods.getColumnWidth(2, 3);
            columnHeight = columnWidth;
        }
    }

    /**
     * Finds the bean shown at pos in another list using the bean's equals method, and gives -1
     * when it is absent.
     */
    public int getRealPos(int pos, ArrayList<ImageModel.WallpapersBean> arrayList2) {
        return arrayList2.indexOf(arrayList.get(pos));
    }

    private static class ADViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout rl_native_ad;

        private ADViewHolder(View itemView) {
            super(itemView);
            rl_native_ad = itemView.findViewById(R.id.rl_native_ad);
        }
    }


    private class MyViewHolder extends RecyclerView.ViewHolder {
        private View vieww;
        private CardView rootlayout;
        private ImageView my_image_view;
        private SparkButton bFav;


        private MyViewHolder(View itemView) {
            super(itemView);
            rootlayout = itemView.findViewById(R.id.rootlayout);
            my_image_view = itemView.findViewById(R.id.my_image_view);
            bFav = itemView.findViewById(R.id.btnFav);
        }
    }

    /**
     * Clears the list passed to the constructor, which the caller also holds, then refills it from
     * the favourites cursor.
     */
    public void updateFavouritesList(){
        arrayList.clear();
        Cursor cursor = db.getAllFavourites();
        if(cursor!=null)
            if (cursor.moveToFirst()) {
                do {
                    String rowId = cursor.getString(0);
                    String id = cursor.getString(1);
                    String thumb = cursor.getString(2);
                    String downloads = cursor.getString(3);
                    String likes = cursor.getString(4);
                    String image = cursor.getString(5);
                    String views = cursor.getString(6);
                    // Columns are read by index, so the query must return id, thumb, downloads,
                    // likes, image and views in columns 1 to 6. The constructor receives views
                    // before likes.
                    arrayList.add(new ImageModel.WallpapersBean(id,thumb,downloads,views,likes,image));

                } while (cursor.moveToNext());
            }
        if(cursor!=null)
            cursor.close();
        notifyDataSetChanged();
    }

}
