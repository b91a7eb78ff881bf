/*
 * Supplies ViewPager pages, one ImageView per file. Each file is decoded to a bitmap when its page
 * is created, and the view is removed when the pager drops that page. The ImageView itself is the
 * page key, so isViewFromObject compares by identity.
 */
package syleVia.bussinesscardmaker.savedwork;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import java.io.File;

public class SliderPagerAdapter extends PagerAdapter {
    private File[] items;
    private Context context;

    public SliderPagerAdapter(Context context, File[] items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getCount() {
        return items.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView view = new ImageView(context);
        // Decodes the whole file at full size on the calling thread. A file that cannot be decoded
        // gives a null bitmap and a blank page.
        Bitmap bitmap = BitmapFactory.decodeFile(items[position].getAbsolutePath());
        view.setImageBitmap(bitmap);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

}
