/*
 * Decodes the photo named by the intent's data Uri and hands it, with the ratio and guideline
 * extras, to CropImageView. The crop button saves the view's cropped bitmap to the cache and
 * returns that file's Uri. onClick relies on the view holding an image, which is guaranteed
 * because a failed decode finishes the activity before the screen is usable.
 */
package run.photo.editor.beach.crop;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import run.photo.editor.beach.R;

/**
 * Crop screen opened by CropImage.Builder.N. Crop writes the framed part as a PNG into the cache
 * dir and returns its Uri with RESULT_OK; a photo that can't be read or written returns 204.
 */
public class CropImageActivity extends AppCompatActivity implements View.OnClickListener {

    public CropImageView cropImageView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop_image);
        cropImageView = findViewById(R.id.cropImageView);
        findViewById(R.id.btn_crop).setOnClickListener(this);
        Intent intent = getIntent();
        Bitmap bitmap = null;
        try {
            // A missing or unreadable Uri throws here, and decodeStream returns null for bytes it
            // cannot decode; both cases leave bitmap null for the check below.
            InputStream in = getContentResolver().openInputStream(intent.getData());
            bitmap = BitmapFactory.decodeStream(in);
            in.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any read failure ends the screen at once with 204, so the caller never gets RESULT_OK
        // without a file.
        if (bitmap == null) {
            setResult(CropImage.RESULT_ERROR);
            finish();
            return;
        }
        // When an extra is missing, these defaults match the Builder's own: no fixed ratio, 1:1
        // and no guidelines.
        cropImageView.setImage(bitmap, intent.getBooleanExtra("fixAspectRatio", false),
                intent.getIntExtra("aspectX", 1), intent.getIntExtra("aspectY", 1),
                intent.getBooleanExtra("guidelines", false));
    }

    @Override
    public void onClick(View view) {
        try {
            // The millisecond timestamp gives each crop its own file name; PNG is lossless, so the
            // quality value 100 has no effect.
            File file = new File(getCacheDir(), "crop_" + System.currentTimeMillis() + ".png");
            FileOutputStream stream = new FileOutputStream(file);
            cropImageView.getCroppedImage().compress(Bitmap.CompressFormat.PNG, 100, stream);
            stream.close();
            // Uri.fromFile yields a file: Uri pointing into this app's cache directory.
            setResult(RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        } catch (Exception e) {
            e.printStackTrace();
            setResult(CropImage.RESULT_ERROR);
        }
        finish();
    }
}
