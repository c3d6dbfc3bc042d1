/*
 * Shows a RecyclerView list of named options, each with a check image that toggles when its row is
 * tapped. Each toggle flips both isCheck and the string flag strCheck, then redraws the list.
 * getShieldData reads the current selection back as one string holding a flag for each item, in
 * list order.
 */
package com.jx.tianchents.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jx.tianchents.R;
import com.jx.tianchents.bean.DropBeans;

import java.util.List;

public class SelectGoodsAdapter extends RecyclerView.Adapter<SelectGoodsAdapter.SelectGoodsHolder> {

    private Context mContext;
    private LayoutInflater mInflater;
    private List<DropBeans> mData;

    public SelectGoodsAdapter(Context context, List<DropBeans> data) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mData = data;
    }

    /**
     * A null argument leaves the current items in place but still refreshes the view. Otherwise
     * the contents are replaced in place, so mData remains the same list object.
     */
    public void notifyData(List<DropBeans> data) {
        if (data != null) {
            mData.clear();
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public SelectGoodsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_my_select, parent, false);
        return new SelectGoodsHolder(view);
    }

    @Override
    public void onBindViewHolder(SelectGoodsHolder holder, int position) {
        DropBeans dataInfo = mData.get(position);
        holder.tvItem.setText(dataInfo.getName());

        if (dataInfo.isCheck) {
            holder.ivCheck.setImageResource(R.mipmap.image_check);
        } else {
            holder.ivCheck.setImageResource(R.mipmap.image_uncheck);
        }

        // The handler looks up the entry by name instead of by position, so when names repeat only
        // the first matching entry toggles.
        holder.llLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = dataInfo.getName();
                for (DropBeans infoData : mData) {
                    if (name.equals(infoData.name)) {
                        if (infoData.isCheck) {
                            infoData.isCheck = false;
                            // strCheck is kept in step with isCheck, as "1" for checked and "0"
                            // for unchecked, because getShieldData reads only strCheck.
                            infoData.strCheck = "0";
                        } else {
                            infoData.isCheck = true;
                            infoData.strCheck = "1";
                        }
                        break;
                    }
                }
                // Redraws every row so the changed check image shows.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Holds the check image, the name text and the tappable row container for one item.
     */
    class SelectGoodsHolder extends RecyclerView.ViewHolder {
        ImageView ivCheck;
        TextView tvItem;
        LinearLayout llLayout;

        SelectGoodsHolder(View view) {
            super(view);
            ivCheck = view.findViewById(R.id.ivCheck);
            tvItem = view.findViewById(R.id.tvName);
            llLayout = view.findViewById(R.id.llLayout);
        }
    }

    /**
     * Joins every item's strCheck in list order. For example, flags "1", "0", "1" give "101". An
     * empty list gives an empty string.
     */
    public String getShieldData(){
        String shieldingString = "";
        for (int i=0;i<mData.size();i++){
            shieldingString += mData.get(i).getStrCheck();
        }
        return shieldingString;
    }
}
