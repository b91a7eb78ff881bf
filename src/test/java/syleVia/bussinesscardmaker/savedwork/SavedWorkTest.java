/*
 * Writes three single-coloured PNGs, named the way Save names them, and then drives the saved-work
 * screens. MyCards must show one cell per file. Tapping a cell must start MyCardsSlider with that
 * position as EXTRA_ITEM, and the slider must open on that page. Its share button must offer that
 * file as a PNG. Images are matched by the colour of one pixel, so each shown image is traced back
 * to its file whatever order the folder lists them in. A last test runs both screens with no
 * folder at all.
 */
package syleVia.bussinesscardmaker.savedwork;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import syleVia.bussinesscardmaker.R;

/** The grid of saved cards, the pager opened at a tapped card, and sharing it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SavedWorkTest {
    /**
     * This is the same folder that SaveTest checks Save writes into.
     */
    private final File folder = new File(Environment.getExternalStorageDirectory(), "My Banners");
    private final int[] colours = {Color.RED, Color.GREEN, Color.BLUE};

    /** Writes one single-coloured PNG per colour, as Save names them. */
    private void saveCards() throws Exception {
        // mkdir must succeed, so this fails if the folder already exists.
        assertTrue(folder.mkdir());
        for (int i = 0; i < colours.length; i++) {
            // Each card is 60 by 40 and filled with one colour. For PNG the quality argument of 0
            // is ignored, because PNG is lossless.
            Bitmap card = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
            card.eraseColor(colours[i]);
            // The files are named 1000.png, 1001.png and 1002.png.
            try (FileOutputStream out = new FileOutputStream(new File(folder, (1000 + i) + ".png"))) {
                card.compress(Bitmap.CompressFormat.PNG, 0, out);
            }
        }
    }

    private static int colourOf(ImageView view) {
        // Every pixel has the same colour, so pixel (1, 1) identifies the image.
        return ((BitmapDrawable) view.getDrawable()).getBitmap().getPixel(1, 1);
    }

    private static int colourOf(File file) {
        return BitmapFactory.decodeFile(file.getPath()).getPixel(1, 1);
    }

    @Test
    public void gridShowsEachSavedCard() throws Exception {
        saveCards();
        MyCards grid = Robolectric.buildActivity(MyCards.class).setup().visible().get();
        GridView cells = grid.findViewById(R.id.base_grid);
        // The grid counts only the cells it has laid out, so this relies on all three small cards
        // fitting on screen.
        assertEquals(3, cells.getChildCount());
        for (int i = 0; i < 3; i++) {
            ImageView cell = (ImageView) ((ViewGroup) cells.getChildAt(i)).getChildAt(0);
            // Glide decodes on its own threads and sets the image from the main looper.
            for (int wait = 0; wait < 20 && cell.getDrawable() == null; wait++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
            }
            // Cell i is compared with entry i of MyCards' own file list, not with 100i.png,
            // because the listing order is not fixed.
            assertEquals(colourOf(grid.totalFiles[i]), colourOf(cell));
        }
        grid.onBackPressed();
        assertTrue(grid.isFinishing());
    }

    @Test
    public void tappedCardOpensInPagerAndIsShared() throws Exception {
        saveCards();
        MyCards grid = Robolectric.buildActivity(MyCards.class).setup().visible().get();
        GridView cells = grid.findViewById(R.id.base_grid);
        // This taps the second cell, at position 1, with id 0.
        cells.performItemClick(cells.getChildAt(1), 1, 0);
        Intent open = shadowOf(grid).getNextStartedActivity();
        assertEquals(MyCardsSlider.class.getName(), open.getComponent().getClassName());
        // The value -1 stands only for a missing extra, so this confirms that the position was
        // passed on.
        assertEquals(1, open.getIntExtra("EXTRA_ITEM", -1));

        MyCardsSlider slider = Robolectric.buildActivity(MyCardsSlider.class, open).setup().visible().get();
        assertEquals(1, slider.pager.getCurrentItem());
        View shown = null;
        // The pager can hold more than one page as a child, so the page on show is the child whose
        // left edge sits at the pager's scroll offset.
        for (int i = 0; i < slider.pager.getChildCount(); i++) {
            if (slider.pager.getChildAt(i).getLeft() == slider.pager.getScrollX()) {
                shown = slider.pager.getChildAt(i);
            }
        }
        assertEquals(colourOf(slider.file[1]), colourOf((ImageView) shown));

        slider.shareitem.performClick();
        Intent chooser = shadowOf(slider).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the actual send intent in its EXTRA_INTENT extra.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        // The shared stream must be a file URI for the same file that the slider shows at position
        // 1.
        assertEquals(Uri.fromFile(slider.file[1]), send.getParcelableExtra(Intent.EXTRA_STREAM));
        slider.onBackPressed();
        assertTrue(slider.isFinishing());
    }

    @Test
    public void withNoFolderBothScreensSaySoAndNothingIsShared() {
        // saveCards is not called here, so the My Banners folder does not exist.
        Robolectric.buildActivity(MyCards.class).setup();
        assertEquals("Sorry No Data Saved Yet", ShadowToast.getTextOfLatestToast());
        // This intent carries no EXTRA_ITEM, and the folder is still missing.
        MyCardsSlider slider = Robolectric.buildActivity(MyCardsSlider.class).setup().get();
        assertEquals("No item found", ShadowToast.getTextOfLatestToast());
        slider.shareitem.performClick();
        // No started activity means that share did nothing when there was no item.
        assertNull(shadowOf(slider).getNextStartedActivity());
    }
}
