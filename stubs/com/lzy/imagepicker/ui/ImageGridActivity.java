// Stand-in for ImagePicker's ImageGridActivity (no registry serves the library): it asks Android's
// own gallery (or, with EXTRAS_TAKE_PICKERS, the camera) for a picture, copies it to a file in the
// cache and hands it back as an ImageItem under ImagePicker.EXTRA_RESULT_ITEMS.
package com.lzy.imagepicker.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * The library's screen shows the device's pictures in its own grid and returns their own paths.
 * This one leaves the choice to another app and returns copies made in the cache dir.
 */
public class ImageGridActivity extends Activity {

    /** Boolean extra: true opens the camera at once. */
    public static final String EXTRAS_TAKE_PICKERS = "take_pickers";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) return; // the picker is open already
        ImagePicker picker = ImagePicker.getInstance();
        Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
        if (picker.isMultiMode()) intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        if (getIntent().getBooleanExtra(EXTRAS_TAKE_PICKERS, false)) {
            intent = camera;
        } else if (picker.isShowCamera()) {
            intent = Intent.createChooser(intent, null).putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{camera});
        }
        try {
            startActivityForResult(intent, 1);
        } catch (ActivityNotFoundException e) {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        ArrayList<ImageItem> items = new ArrayList<>();
        if (resultCode == RESULT_OK && data != null) {
            try {
                ClipData clip = data.getClipData();
                // Picks past the select limit are dropped here after the other app returns,
                // whereas the library's grid stops the user at the limit.
                int limit = ImagePicker.getInstance().isMultiMode() ? ImagePicker.getInstance().getSelectLimit() : 1;
                if (clip != null && clip.getItemCount() > 0) {
                    for (int i = 0; i < clip.getItemCount() && i < limit; i++) {
                        items.add(save(clip.getItemAt(i).getUri(), null));
                    }
                } else if (data.getData() != null) {
                    items.add(save(data.getData(), null));
                } else if (data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
                    items.add(save(null, (Bitmap) data.getExtras().get("data")));
                }
            } catch (IOException e) {
                items.clear();
            }
        }
        if (items.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(ImagePicker.RESULT_CODE_ITEMS, new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items));
        }
        finish();
    }

    /** Copies the picture at uri, or the camera's bitmap, to a new file in the cache. */
    private ImageItem save(Uri uri, Bitmap bitmap) throws IOException {
        File file = new File(getCacheDir(), "picked_" + System.nanoTime() + ".jpg");
        OutputStream out = new FileOutputStream(file);
        try {
            if (bitmap != null) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
            } else {
                InputStream in = getContentResolver().openInputStream(uri);
                if (in == null) throw new IOException("cannot read " + uri);
                try {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
                } finally {
                    in.close();
                }
            }
        } finally {
            out.close();
        }
        ImageItem item = new ImageItem();
        item.path = file.getAbsolutePath();
        return item;
    }
}
