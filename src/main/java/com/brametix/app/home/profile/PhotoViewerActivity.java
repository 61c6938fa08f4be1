package com.brametix.app.home.profile;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.brametix.app.R;
import com.bumptech.glide.Glide;

/**
 * Shows one image full screen: the file path or address passed as "imageUrl".
 */
public class PhotoViewerActivity extends AppCompatActivity {
    public ImageView photo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_viewer);
        photo = findViewById(R.id.photo_viewer_image);
        Glide.with(this).load(getIntent().getStringExtra("imageUrl")).into(photo);
    }
}
