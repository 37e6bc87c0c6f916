/*
 * Feeds a RecyclerView one thumbnail per Drawable in the array it is given, in array order, using
 * the same item layout as ThumbnailsAdapter. Items get no click handling.
 */
package com.elrilor.beauty.camera.AlbumScreen;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrilor.beauty.camera.R;

class FilterDrawablesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Activity activity;
    Drawable[] drawables;

    public FilterDrawablesAdapter(Drawable[] filterDrawables, Activity activity) {
        this.activity = activity;
        // Keeps the caller's array itself, not a copy, so changes to its elements appear at the
        // next bind.
        drawables = filterDrawables;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.list_thumbnail_item, parent, false);
        return new DrawableViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DrawableViewHolder drawableHolder = (DrawableViewHolder) holder;
        // Only the image is set. The filtername TextView keeps whatever text the layout gives it.
        drawableHolder.thumbnail.setImageDrawable(drawables[position]);
    }

    @Override
    public int getItemCount() {
        return drawables.length;
    }

    public class DrawableViewHolder extends RecyclerView.ViewHolder {
        ImageView thumbnail;
        TextView filterName;

        public DrawableViewHolder(View view) {
            super(view);

            thumbnail = view.findViewById(R.id.thumbnail);
            // The name view is looked up once per inflated item, even though binding never writes
            // to it.
            filterName = view.findViewById(R.id.filtername);
        }
    }
}
