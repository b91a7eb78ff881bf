/*
 * Feeds a grid with square image cells taken from an array of resource ids or from an array of
 * files, whichever constructor was used. getCount and getView check whether the int array is null
 * to choose the active source, and Glide loads each cell's image asynchronously.
 */
package syleVia.bussinesscardmaker.savedwork;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;

import java.io.File;

public class GridViewAdapter extends BaseAdapter {
    private Context context;
    private int[] items;
    private File[] fileItems;

    public GridViewAdapter(Context context, int[] items) {
        this.context = context;
        this.items = items;
    }

    public GridViewAdapter(Context context, File[] items) {
        this.context = context;
        this.fileItems = items;
    }

    @Override
    public int getCount() {
        if (items == null)
            return fileItems.length;
        return items.length;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh cell is built on every call because convertView is not reused. Sizes are raw
        // pixels: a 180 by 180 image centred in a 200 by 200 frame leaves a 10 pixel margin on
        // each side.
        ImageView view = new ImageView(context);
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        view.setLayoutParams(new RelativeLayout.LayoutParams(180, 180));
        RelativeLayout layout = new RelativeLayout(context);
        layout.setLayoutParams(new RelativeLayout.LayoutParams(200, 200));
        layout.addView(view);
        layout.setGravity(Gravity.CENTER);
        if (items == null) {
            Glide.with(context).load(fileItems[position]).into(view);
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        } else
            Glide.with(context).load(items[position]).into(view);
        return layout;
    }

}
