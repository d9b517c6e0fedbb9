/*
 * RecyclerView adapter that shows each ListVideo as a MenuItem row with its title text and an
 * image loaded through the Universal Image Loader singleton. A tap on a row's play_pause area
 * first reports the position to the ActionListener supplied by the screen. It then marks that
 * entry as playing, clears the flag on every other entry and refreshes each row.
 */
package com.garrovo.spongebob;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.clockbyte.admobadapter.ViewWrapper;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Replaced by the constructor argument; the adapter keeps the caller's list reference rather
     * than a copy.
     */
    List<ListVideo> list = Collections.emptyList();
    private ArrayList<RecyclerView.ViewHolder> listHolder = new ArrayList<RecyclerView.ViewHolder>();
    ActionListener onActionListener;

    public interface ActionListener {
        void playClick(View v, int position);
    }

    Context context;
    public MenuAdapter(List<ListVideo> list, Context context, ActionListener listenerku) {
        this.list = list;
        this.context = context;
        this.onActionListener = listenerku;
    }

    @Override
    public ViewWrapper<MenuItem> onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each row is a fresh MenuItem wrapped in ViewWrapper, which lets onBindViewHolder cast
        // itemView back to MenuItem.
        return new ViewWrapper<>(new MenuItem(context));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MenuItem menuItem = (MenuItem) holder.itemView;
        menuItem.bindTitle().setText(list.get(position).getJudul());

        ImageLoader imageLoader = ImageLoader.getInstance();
        // In-memory caching lets rebound rows reuse an image that has already been decoded; no
        // scaling is applied.
        DisplayImageOptions displayImageOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .imageScaleType(ImageScaleType.NONE)
                .build();
        imageLoader.displayImage(list.get(position).getGambar(), menuItem.bindGambar(), displayImageOptions);

        menuItem.bindPlayPause().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is the value captured at bind time. The listener runs first, so the
                    // screen opens before the flags change; with three items and a tap on 1,
                    // entries 0 and 2 become false, 1 becomes true, and rows 0, 1 and 2 are
                    // refreshed.
                    onActionListener.playClick(v, position);
                    for (int i = 0; i < list.size(); i++) {
                        // Entries are compared by reference, so the same object stored at two
                        // indices is marked playing at both.
                        if (list.get(i) != list.get(position)) {
                            list.get(i).setPlaying(false);
                        } else {
                            list.get(i).setPlaying(true);
                        }
                        notifyItemChanged(i);
                    }
                }
            });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    /**
     * The cast succeeds only when the list passed in is an ArrayList, as menulist is.
     */
    public ArrayList<ListVideo> getList() {
        return (ArrayList<ListVideo>) list;
    }
}
