package syleVia.bussinesscardmaker;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves a view's current drawing as a PNG in "My Banners" on external storage. A progress dialog
 * shows while it runs, and the result message is shown as a toast.
 */
public class Save extends AsyncTask<Void, Void, String> {
    Context context;

    //constructor of class
    public Save(View view) {
        // The bitmap is captured here, on the calling thread, so later changes to the view are not
        // in the saved image.
        imageView = view;
        //enable drawing of image view
        imageView.setDrawingCacheEnabled(true);
        //build drawing
        imageView.buildDrawingCache();
        //get drawing as image
        imageToSave = imageView.getDrawingCache();
    }

    private View imageView;
    //progress dialog to show while saving image
    private ProgressDialog progressDialog;

    private Bitmap imageToSave;

    //set the progress bar first when starting task
    protected void onPreExecute() {
        progressDialog = new ProgressDialog(imageView.getContext());
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        //show message that image is saving
        progressDialog.setMessage("Saving........");
        progressDialog.show();
    }

    private File fileTosave;

    //save the image in the background and return the result message
    @Override
    protected String doInBackground(Void... voids) {
        File folder = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "My Banners");
        if (!folder.exists())
            folder.mkdir();
        // The name is the current time in milliseconds, so two saves in the same millisecond share
        // one file.
        fileTosave = new File(folder, System.currentTimeMillis() + ".png");
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(fileTosave);
            // PNG is lossless, so the quality argument 0 is ignored.
            imageToSave.compress(Bitmap.CompressFormat.PNG, 0, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
            // Set only when writing succeeded.
            Constants.filetosave = fileTosave;
            return "Image Saved Successfully";
        } catch (IOException e) {
            // On failure the exception message becomes the toast text, and fileTosave still holds
            // the intended path, which onPostExecute sends to the media scanner.
            // A stream left open by a failed flush or close is closed here.
            if (fileOutputStream != null)
                try {
                    fileOutputStream.close();
                } catch (IOException ignored) {
                }
            return e.getMessage();
        }
    }

    //dismiss progress bar on getting result

    protected void onPostExecute(String result) {
        progressDialog.dismiss();
        Toast.makeText(imageView.getContext(), result, Toast.LENGTH_SHORT).show();
        imageView.getContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                Uri.fromFile(fileTosave)));
        // The cached drawing is released only after the save has finished.
        imageView.setDrawingCacheEnabled(false);
    }
}
