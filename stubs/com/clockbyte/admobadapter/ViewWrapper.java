// Stand-in for admobadapter's ViewWrapper (not served by any registry here): a ViewHolder whose
// item view is the view it is given.
package com.clockbyte.admobadapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class ViewWrapper<T extends View> extends RecyclerView.ViewHolder {
    public ViewWrapper(T view) {
        super(view);
    }
}
