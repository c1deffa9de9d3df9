/*
 * Feeds a list with one ImageView row per drawable resource id in the array, so that array's
 * length and order decide the rows.
 */
package com.braderex.moonapp;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

/**
 * Channel list adapter: one row per drawable id, each row showing that image.
 */
public class CustomListViewAdapter extends BaseAdapter {
    private Context context;
    private int[] images;

    public CustomListViewAdapter(Context context, int[] images) {
        this.context = context;
        this.images = images;
    }

    @Override
    public int getCount() {
        return images.length;
    }

    @Override
    public Object getItem(int position) {
        return images[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row when the list passes one in and only swaps its image, so scrolling
        // builds no new views.
        ImageView image = (ImageView) convertView;
        if (image == null) {
            image = new ImageView(context);
        }
        image.setImageResource(images[position]);
        return image;
    }
}
