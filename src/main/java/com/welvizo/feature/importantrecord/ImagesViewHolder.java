/*
 * Shows one grid tile: either the camera placeholder, for the marker string default, or a local
 * image file, both loaded through an injected Picasso. The constructor finishes injection and view
 * binding, and both must be done before update is called.
 */
package com.welvizo.feature.importantrecord;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.welvizo.R;
import com.welvizo.feature.YsxyApplication;

import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;

public class ImagesViewHolder {
    @InjectView(R.id.photoImageView)
    ImageView photoImageView;
    @InjectView(R.id.root)
    FrameLayout frameLayout;

    @Inject Picasso mPicasso;
    private Context mContext;
    private Set<Target> mTargets = new HashSet<Target>();

    public ImagesViewHolder(View view) {
        mContext = view.getContext();
        YsxyApplication.get(mContext).inject(this);
        ButterKnife.inject(this, view);
    }

    public void update(String file) {
        // Clears the old bitmap first so a reused tile shows nothing of its previous picture while
        // the new load runs.
        photoImageView.setImageBitmap(null);
        if (isDefault(file)) {
            frameLayout.setBackgroundColor(0xFFE0E0E0);
            photoImageView.setScaleType(ImageView.ScaleType.CENTER);
            mPicasso.load(R.drawable.camera).noFade().into(photoImageView);
        } else {
            frameLayout.setBackgroundColor(0xFFFFFFFF);
            photoImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            mPicasso.load("file:///" + file).noFade().into(photoImageView);
        }
    }

    /**
     * True only for the exact string default; null and empty input give false.
     */
    public boolean isDefault(String file) {
        return !TextUtils.isEmpty(file) && "default".equals(file);
    }
}
