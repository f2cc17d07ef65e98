/*
 * Binds a caller-supplied list of categories to RecyclerView rows, each showing the category name
 * in the app font and its image. The list is held by reference, not copied, so the caller's
 * changes appear after a notify call. A tap on the image reports the position to the listener. The
 * listener can then look up that category's cid, name or url through getID, getName and getAppUrl.
 */
package com.garberia.naturewallpapers.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garberia.naturewallpapers.R;
import com.garberia.naturewallpapers.interfaces.RecyclerViewClickListener;
import com.garberia.naturewallpapers.models.WallpaperCategoriesModel;
import com.garberia.naturewallpapers.utils.Constants;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class AdapterCategoriesHome extends RecyclerView.Adapter {
    private ArrayList<WallpaperCategoriesModel.CategoryBean> arrayList;
    private Context context;
    private RecyclerViewClickListener recyclerViewClickListener;
    Typeface typeface;
    WallpaperCategoriesModel.CategoryBean categories;


    public AdapterCategoriesHome(Context context, ArrayList<WallpaperCategoriesModel.CategoryBean> arrayList, RecyclerViewClickListener listener) {
        this.context = context;
        this.arrayList = arrayList;
        this.recyclerViewClickListener = listener;
        // Loaded once per adapter, so each bind reuses the same Typeface instead of reading the
        // asset again.
        typeface = Typeface.createFromAsset(context.getAssets(), Constants.APP_FONT);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_categories, parent, false);
        return new MyViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holderr, final int position) {
        MyViewHolder holder = (MyViewHolder) holderr;
        holder.textView_cat.setTypeface(holder.textView_cat.getTypeface(), Typeface.BOLD);
        holder.textView_cat.setText(arrayList.get(position).getCategory_name());
        holder.textView_cat.setTypeface(typeface, Typeface.BOLD);
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time rather than taken from the captured position,
                // so it stays right after items move. RecyclerView returns NO_POSITION (-1) when
                // the holder no longer maps to an item.
                recyclerViewClickListener.onClick(holderr.getBindingAdapterPosition());
            }
        });

        // The category image value is used as the full URL with no prefix, and Picasso loads it
        // asynchronously into the reused view.
        Picasso.get().load(arrayList.get(position).getCategory_image()).into(holder.imageView);

    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    /**
     * These lookups index the same list as the rows, so an out-of-range or NO_POSITION index
     * throws IndexOutOfBoundsException.
     */
    public String  getID(int pos) {
        return arrayList.get(pos).getCid();
    }
    public String  getName(int pos) {
        return arrayList.get(pos).getCategory_name();
    }
    public String  getAppUrl(int pos) {
        return arrayList.get(pos).getUrl();
    }


    /**
     * The id is just the position, so it shifts whenever items are inserted or removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    private class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;
        private TextView textView_cat;
        private TextView tvAd;

        private MyViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_cat);
            textView_cat = itemView.findViewById(R.id.tv_cat_title);
            tvAd = itemView.findViewById(R.id.tvAd);
        }
    }
}
