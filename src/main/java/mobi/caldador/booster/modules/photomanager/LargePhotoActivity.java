package mobi.caldador.booster.modules.photomanager;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.bumptech.glide.Glide;

import java.io.File;

import mobi.caldador.booster.modules.photomanager.imagezoo.GestureImageView;

import org.cyvolor.BaseActivity;

import speedupram.freeclean.boost.junkclean.R;

/**
 * Shows one photo large, to zoom, pan and fling. The photo is "image_uri"["image_uri_position"]:
 * a file path when "image_from_recycler" is set, else a content URI.
 */
public class LargePhotoActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.photo_large);
        Intent intent = getIntent();
        String photo = intent.getStringArrayExtra("image_uri")[intent.getIntExtra("image_uri_position", 0)];
        Uri uri = intent.getBooleanExtra("image_from_recycler", false) ? Uri.fromFile(new File(photo)) : Uri.parse(photo);
        // the whole photo, uncropped: the view fits it to the screen itself
        Glide.with(this).load(uri).into((GestureImageView) findViewById(R.id.photo_image));
    }
}
