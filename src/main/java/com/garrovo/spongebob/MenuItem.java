/*
 * Row view for the menu list that inflates item_menu into this FrameLayout and keeps its title,
 * play_pause area and gambar image for MenuAdapter to fill through the bind getters.
 */
package com.garrovo.spongebob;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MenuItem extends FrameLayout {

    TextView title;
    LinearLayout play_pause;
    ImageView gambar;

    public MenuItem(Context context) {
        super(context);
        // Inflating attaches item_menu as a child of this view, so the findViewById calls below
        // search inside it.
        inflate(context, R.layout.item_menu, this);
        title = findViewById(R.id.title);
        play_pause = findViewById(R.id.play_pause);
        gambar = findViewById(R.id.gambar);
    }

    public ImageView bindGambar() {
        return gambar;
    }
    public TextView bindTitle() {
        return title;
    }
    public LinearLayout bindPlayPause() {
        return play_pause;
    }

}
