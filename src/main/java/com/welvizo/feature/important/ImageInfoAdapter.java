/*
 * Grid adapter over a list of image paths. Each cell is a square of columnWidth pixels. An
 * ImagesInfoViewHolder, kept in the view's tag, loads its path. setData replaces the list and
 * refreshes the grid.
 */
package com.welvizo.feature.important;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;

import com.welvizo.R;

import java.util.List;

/**
 * 图片类型是使用
 */
public class ImageInfoAdapter extends BaseAdapter {

    private LayoutInflater mLayoutInflater;
    private List<String> images;
    private int columnWidth;

    /**
     * The list is kept by reference, so changing it later needs another setData or notify call.
     */
    public void setData(List<String> images) {
        this.images = images;
        notifyDataSetChanged();
    }

    public ImageInfoAdapter(Context context,int columnWidth) {
        mLayoutInflater = LayoutInflater.from(context);
        this.columnWidth = columnWidth;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the view never asks getView for a position in a missing
        // list.
        return images != null ? images.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return images != null ? images.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImagesInfoViewHolder viewHolder;
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.image_gird_item,parent, false);
            // Width and height both use columnWidth, so every cell is square whatever the layout
            // file says.
            convertView.setLayoutParams(new FrameLayout.LayoutParams(columnWidth, columnWidth));
            viewHolder = new ImagesInfoViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            // Recycled cells reuse their holder, so the holder can cancel the load its previous
            // image left behind.
            viewHolder = (ImagesInfoViewHolder) convertView.getTag();
        }
        viewHolder.update(images.get(position));
        return convertView;
    }

}
