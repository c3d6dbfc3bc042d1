/*
 * Fills a grid of icon-and-title cells from three parallel lists that share the same index. The
 * name list sets the cell count. The icon and title at a position come from their own lists, and
 * the type at that position is reported as the item id. Views are recycled through a Holder kept
 * in each cell's tag.
 */
package com.jx.tianchents.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jx.tianchents.R;

import java.util.List;

public class MainGridAdapter extends BaseAdapter {

    /**
     * All three lists must be at least as long as mNameList, or getView and getItemId throw for
     * the later positions.
     */
    private List<String> mNameList;
    private List<Integer> mIconList;
    private List<Integer> mTypes;

    public MainGridAdapter(List<String> nameList, List<Integer> iconList,List<Integer> types) {
        mNameList = nameList;
        mIconList = iconList;
        mTypes = types;
    }

    @Override
    public int getCount() {
        return mNameList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null for every position, so callers identify a cell through getItemId rather
        // than through the item.
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The id is the type at that position. A click callback's id argument therefore carries,
        // for example, mTypes.get(2) for the third cell.
        return mTypes.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            holder = new Holder();
            convertView = View.inflate(parent.getContext(), R.layout.item_main_grid, null);
            holder.img = convertView.findViewById(R.id.iv_grid);
            holder.title = convertView.findViewById(R.id.tv_grid);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        //设置图标
        holder.img.setImageResource(mIconList.get(position));
        //设置名称
        holder.title.setText(mNameList.get(position));
        return convertView;
    }

    /**
     * Caches the cell's icon and title views between recycles.
     */
    class Holder {
        ImageView img;
        TextView title;
    }
}
