/*
 * Holds one grid cell's views and loads a local image into it with Picasso. The constructor
 * injects Picasso and binds views, and it needs a View whose context leads to the application
 * object. update cancels any pending load, then starts a new one into an anonymous Target that
 * sets the bitmap or the failure drawable.
 */
package com.welvizo.feature.important;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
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

/**
 * 照片详细界面显示视图
 */
public class ImagesInfoViewHolder {

    @InjectView(R.id.photoImageView)
    ImageView photoImageView;
    @InjectView(R.id.root)
    FrameLayout frameLayout;

    @Inject
    Picasso mPicasso;
    /**
     * Picasso keeps only a weak reference to a Target, so this set holds each pending one to keep
     * it alive until the load ends.
     */
    private Set<Target> mTargets = new HashSet<>();
    private Context mContext;

    public ImagesInfoViewHolder(View v) {
        mContext = v.getContext();
        YsxyApplication.get(mContext).inject(this);
        ButterKnife.inject(this, v);
    }

    public void update(String image) {
        // A reused cell drops the load of its previous image, which would otherwise land later.
        for (Target pending : mTargets) {
            mPicasso.cancelRequest(pending);
        }
        mTargets.clear();
        // Every new image starts CENTER-scaled, whatever a previous load left.
        photoImageView.setScaleType(ImageView.ScaleType.CENTER);
        Target target = new Target() {
            @Override
            public void onBitmapFailed(Drawable drawable) {
                photoImageView.setImageDrawable(drawable);
                mTargets.remove(this);
            }

            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom loadedFrom) {
                photoImageView.setImageBitmap(bitmap);
                mTargets.remove(this);
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
                mTargets.add(this);
            }
        };
        // The path is prefixed so Picasso reads it as a local file URI.
        image = "file:///" + image;
        // noFade sets the bitmap at once, without a fade on recycled cells.
        mPicasso.load(image).noFade().into(target);

    }
}
