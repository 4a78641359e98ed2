/*
 * Feeds a grid with one square cell per image path given to setData. Cells are recycled: a new one
 * is inflated, sized to the column width and tagged with an ImagesViewHolder, and a reused one
 * gets its holder back from the tag, which then binds the path for the current position.
 */
package com.welvizo.feature.importantrecord;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;

import com.welvizo.R;

import java.util.List;

/**
 * 拍照界面的图片，最后一个是相机按钮
 */
public class ImageAdapter extends BaseAdapter {

    private LayoutInflater mLayoutInflater;
    private List<String> images;
    private int columnWidth;

    /**
     * The list is kept as given, not copied, and the grid is told to redraw at once.
     */
    public void setData(List<String> images) {
        this.images = images;
        notifyDataSetChanged();
    }

    public ImageAdapter(Context context, int columnWidth) {
        mLayoutInflater = LayoutInflater.from(context);
        this.columnWidth = columnWidth;
    }

    @Override
    public int getCount() {
        // Before setData or after a null list the count is zero, so the grid asks for no views and
        // getView never reads the null list.
        return images != null ? images.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return images != null ? images.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable across a new list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImagesViewHolder viewHolder;
        // Only fresh cells are inflated and sized; a recycled cell already carries the square
        // layout params and its holder.
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.image_gird_item, parent, false);
            // 正方形，边长为一列的宽度
            convertView.setLayoutParams(new FrameLayout.LayoutParams(columnWidth, columnWidth));
            viewHolder = new ImagesViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ImagesViewHolder) convertView.getTag();
        }
        viewHolder.update(images.get(position));
        return convertView;
    }

}
