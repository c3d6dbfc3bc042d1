/*
 * Backs a ListView with a list owned by the caller. getView inflates the single row layout only
 * when no recycled row is offered, then hands the row and its item to the subclass's convertView.
 */
package com.jx.tianchents.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * A ListView adapter over a list, one row layout for all items; subclasses fill a row in
 * convertView.
 */
public abstract class CommonAdapter<T> extends BaseAdapter {
    private final Context mContext;
    /**
     * Held by reference, not copied; the caller's later changes appear after notifyDataSetChanged.
     */
    private final List<T> mList;
    private final int mLayoutId;

    public CommonAdapter(Context context, List<T> list, int layoutId) {
        mContext = context;
        mList = list;
        mLayoutId = layoutId;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // attachToRoot is false so the ListView adds the row itself, while parent still
            // supplies the layout parameters.
            convertView = LayoutInflater.from(mContext).inflate(mLayoutId, parent, false);
        }
        // Runs for recycled rows too, so convertView must set every view it uses, or values from
        // an earlier item remain.
        convertView(convertView, mList.get(position));
        return convertView;
    }

    protected abstract void convertView(View item, T content);
}
