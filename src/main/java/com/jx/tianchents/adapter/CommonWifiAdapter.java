/*
 * Follows the same list-to-rows pattern as CommonAdapter. getView asks ViewHolder.get for a holder
 * built on convertView or on a row of mLayoutId, lets convert fill it, and returns the holder's
 * view.
 */
package com.jx.tianchents.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.jx.tianchents.util.ViewHolder;

import java.util.List;

/**
 * A ListView adapter over the given list (kept, not copied): each row is the given layout, filled
 * by convert.
 */
public abstract class CommonWifiAdapter<T> extends BaseAdapter {
    private final Context mContext;
    private final List<T> mDatas;
    private final int mLayoutId;

    public CommonWifiAdapter(Context context, List<T> datas, int layoutId) {
        mContext = context;
        mDatas = datas;
        mLayoutId = layoutId;
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    /**
     * Typed as T, so convert gets the item without a cast.
     */
    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids move when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(mContext, convertView, parent, mLayoutId);
        // Called for new and reused rows alike, so convert must set every value the row shows.
        convert(holder, getItem(position));
        return holder.getConvertView();
    }

    public abstract void convert(ViewHolder holder, T t);
}
