/*
 * Feeds prize pictures to the turntable strip as an endless list. Every position maps onto the
 * prize list by modulo, so the strip can keep scrolling far past the last prize and repeat the
 * same pictures in order.
 */
package com.lanlalin.indiegame.view.dialog.adsturntable;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.lanlalin.indiegame.blockFortnite.R;
import com.lanlalin.indiegame.entity.AdsTurntableInfo;

import java.util.List;

public class AdsTurntableAdapter extends RecyclerView.Adapter<AdsTurntableAdapter.AdsViewHolder> {

    private Context context;
    private List<AdsTurntableInfo> items;

    public AdsTurntableAdapter(Context context, List<AdsTurntableInfo> items) {
        this.context = context;
        this.items = items;
    }

    // Endless list; positions wrap around the items
    @Override
    public int getItemCount() {
        // The dialog's loopStart, Integer.MAX_VALUE - 1, is the last position this count allows.
        return Integer.MAX_VALUE;
    }

    @Override
    public void onBindViewHolder(AdsViewHolder holder, int position) {
        // With no prizes the holder is left as it was, which also keeps the modulo below from
        // dividing by zero.
        if (items.isEmpty()) {
            return;
        }

        if (position % items.size() >= items.size()) {
            return;
        }

        try {
            RequestBuilder<Drawable> requestBuilder;
            // When the stored context is null or its activity is finishing, the load is bound to
            // the image view's own context instead; this cast requires the stored context to be an
            // Activity.
            if (context == null || ((Activity) context).isFinishing()) {
                if (holder.imageView.getContext() == null) {
                    return;
                }

                // With 6 prizes, position 14 binds items.get(2).
                requestBuilder = Glide.with(holder.imageView.getContext()).load(
                        items.get(position % items.size()).getPicUrl());
            } else {
                requestBuilder = Glide.with(context).load(
                        items.get(position % items.size()).getPicUrl());
            }
            requestBuilder.into(holder.imageView);
        }
        catch (Exception e){
            // image loading errors are ignored
        }
    }

    @Override
    public AdsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ads_turntable, parent, false);
        return new AdsViewHolder(v);
    }

    public static class AdsViewHolder extends RecyclerView.ViewHolder {

        public final ImageView imageView;

        public AdsViewHolder(View v) {
            super(v);

            imageView = v.findViewById(R.id.ivReward);
        }
    }
}
