/*
 * Runs the real save path. It fills the card's name and details fields, clicks save, and then
 * drains the task by hand, so the test decides when the background write and its main-thread
 * finish run. One test checks the PNG that was written, the toast, Constants.filetosave and the
 * media-scan broadcast. The other blocks the folder with a plain file, so the write must fail.
 */
package syleVia.bussinesscardmaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** CreateCard hands its card to Save, which writes it as a PNG in "My Banners". */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SaveTest {
    private final PausedExecutorService executor = new PausedExecutorService();
    private final File folder = new File(Environment.getExternalStorageDirectory(), "My Banners");
    private CreateCard maker;

    @Before
    public void openCardMaker() {
        // With this executor, the task's background work only queues and does not run, so the
        // progress dialog can be seen open before runAll.
        ShadowPausedAsyncTask.overrideExecutor(executor);
        // filetosave is static and outlives a test, so it is cleared here to keep a value from
        // another test out of these assertions.
        Constants.filetosave = null;
        maker = Robolectric.buildActivity(CreateCard.class).setup().visible().get();
        ((EditText) maker.findViewById(R.id.name)).setText("Ada Lovelace");
        ((EditText) maker.findViewById(R.id.details)).setText("Analyst\n+44 20 0000 0000");
    }

    private void save() {
        maker.findViewById(R.id.save).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        // runAll runs the queued background write, and idling the main looper then runs the
        // finishing step that was posted back, which must close the dialog.
        executor.runAll();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(progress.isShowing());
    }

    @Test
    public void savesTheCardAsPng() {
        save();
        File[] saved = folder.listFiles();
        assertEquals(1, saved.length);
        // The name must be digits followed by .png, for example 12345.png, and nothing else.
        assertTrue(saved[0].getName().matches("\\d+\\.png"));
        Bitmap png = BitmapFactory.decodeFile(saved[0].getPath());
        // The image must be exactly the size of the card view, which shows that the view itself
        // was drawn, not a scaled copy.
        assertEquals(maker.card.getWidth(), png.getWidth());
        assertEquals(maker.card.getHeight(), png.getHeight());
        // A pixel just inside the corner must be the card colour. NATIVE graphics mode is what
        // makes the drawn bitmap hold real pixels to compare.
        assertEquals(maker.getResources().getColor(R.color.card), png.getPixel(2, 2));
        assertEquals("Image Saved Successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(saved[0], Constants.filetosave);
        // The first broadcast must ask the media scanner to index the new file.
        Intent scan = shadowOf(maker.getApplication()).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(Uri.fromFile(saved[0]), scan.getData());
    }

    @Test
    public void failedWriteShowsTheErrorMessage() throws Exception {
        // A plain file named My Banners takes the folder's path, so opening a PNG under it fails
        // with "Not a directory". The toast shows that exception message, which begins with the
        // file's full path.
        assertTrue(folder.createNewFile());
        save();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(folder.getPath() + "/"));
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith("(Not a directory)"));
        // A failed write must leave filetosave unset.
        assertNull(Constants.filetosave);
    }
}
