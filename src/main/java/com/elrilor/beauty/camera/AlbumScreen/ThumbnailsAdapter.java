/*
 * Shows the processed filter thumbnails in the Album strip and passes taps on to a FilterCallback.
 * Each bind sets the image and the filter name and fades the thumbnail in. It also installs a
 * click listener that calls onFilterApplied with that item's filter and position, skipping a
 * repeated tap on the same position.
 */
package com.elrilor.beauty.camera.AlbumScreen;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrilor.beauty.camera.FilterCallback;
import com.elrilor.beauty.camera.R;
import com.nineoldandroids.view.ViewHelper;
import com.nineoldandroids.view.ViewPropertyAnimator;
import com.zomato.photofilters.utils.ThumbnailItem;

import java.util.List;

public class ThumbnailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "THUMBNAILS_ADAPTER";

    /**
     * Static, so one value is shared by every adapter instance. animateIn overwrites it on each
     * bind.
     */
    private static int lastAnimatedPosition = -1;

    /** The position of the last forwarded tap. Binding leaves it alone. */
    private int lastTappedPosition = -1;

    private List<ThumbnailItem> thumbnails;

    Activity activity;

    FilterCallback listener;

    public ThumbnailsAdapter(List<ThumbnailItem> thumbnails, FilterCallback listener, Activity activity) {
        Log.v(TAG, "Thumbnails Adapter has " + thumbnails.size() + " items");

        // The list is kept as given, and getItemCount and binding read it directly.
        this.thumbnails = thumbnails;
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Log.v(TAG, "On Create View Holder Called");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_thumbnail_item, parent, false);
        return new ThumbnailViewHolder(view);
    }

    int itemIndex;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        final ThumbnailItem thumbnailItem = thumbnails.get(position);

        Log.v(TAG, "On Bind View Called");

        ThumbnailViewHolder holder = (ThumbnailViewHolder) viewHolder;
        holder.thumbnail.setImageBitmap(thumbnailItem.image);
        // FIT_START aligns the scaled bitmap to the top-left corner of the view.
        holder.thumbnail.setScaleType(ImageView.ScaleType.FIT_START);
        holder.filterName.setText(thumbnailItem.filterName);

        // Runs on every bind, so thumbnails scrolled back into view fade in again.
        animateIn(holder.thumbnail, position);

        // A new listener on each bind captures this item's filter and position.
        holder.thumbnail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap is forwarded only when its position differs from the last tapped one.
                if (lastTappedPosition != position) {
                    // The check starts from -1, so the first tap anywhere goes through, position 0
                    // included. For example, taps on positions 3, 3, 5, 3 forward 3, 5 and 3, and
                    // drop the second 3.
                    listener.onFilterApplied(thumbnailItem.filter, position);
                    lastTappedPosition = position;

                }
            }
        });

    }

    private void animateIn(View view, int position) {
        // Starts fully transparent and animates alpha up to 1 over 250 ms through the
        // nineoldandroids helpers.
        ViewHelper.setAlpha(view, 0);
        ViewPropertyAnimator.animate(view).alpha(1.0F).setDuration(250).start();
        // Every bind records its position.
        lastAnimatedPosition = position;
    }

    @Override
    public int getItemCount() {
        return thumbnails.size();
    }

    /**
     * Static nested holder that looks up the image and name views once per inflated item, so
     * binding does not search the view tree again.
     */
    public static class ThumbnailViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        TextView filterName;

        public ThumbnailViewHolder(View itemView) {

            super(itemView);

            thumbnail = itemView.findViewById(R.id.thumbnail);
            filterName = itemView.findViewById(R.id.filtername);
        }
    }

}
