/*
 * Shows Bluetooth scan results in a ListView, strongest signal first, and opens a device detail
 * screen when a row is tapped. setDataList replaces the whole list, sorts it with this adapter's
 * own compare, and refreshes the view. getView binds the name, address and RSSI into a recycled
 * row and attaches the tap handler. A tap stores the address in the shared static
 * AsdContacts.address and also passes it to the detail activity as the "mac" extra.
 */
package com.jx.tianchents.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.inuker.bluetooth.library.beacon.Beacon;
import com.inuker.bluetooth.library.nrf.BLEData;
import com.inuker.bluetooth.library.nrf.BLEDataResolver;
import com.inuker.bluetooth.library.search.SearchResult;
import com.jx.tianchents.R;
import com.jx.tianchents.ui.activity.AsdBlueDetailsActivity;
import com.jx.tianchents.util.AsdContacts;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class DeviceListAdapter extends BaseAdapter implements Comparator<SearchResult>{

    /**
     * Owned by the adapter and only refilled through setDataList, so it stays sorted between
     * calls.
     */
    private List<SearchResult> mDataList;

    private Context mContext;

    public DeviceListAdapter(Context context) {
        this.mContext = context;
        mDataList = new ArrayList<>();
    }

    /**
     * The incoming elements are copied into mDataList, so later changes to the caller's list show
     * only after another call. An empty list clears the rows.
     */
    public void setDataList(List<SearchResult> datas) {
        mDataList.clear();
        mDataList.addAll(datas);
        Collections.sort(mDataList, this);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public Object getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Sorts by descending RSSI: with lhs -80 and rhs -50 the result is 30, which is positive, so
     * the -50 device is placed first.
     */
    @Override
    public int compare(SearchResult lhs, SearchResult rhs) {
        return rhs.rssi - lhs.rssi;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Inflates and caches the three TextViews only for a new row. Recycled rows reuse the
        // holder stored in the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_device_list, null, false);
            viewHolder = new ViewHolder();
            viewHolder.name = convertView.findViewById(R.id.name);
            viewHolder.mac = convertView.findViewById(R.id.mac);
            viewHolder.rssi = convertView.findViewById(R.id.rssi);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final SearchResult result = (SearchResult) getItem(position);
        viewHolder.name.setText(result.getName());
        viewHolder.mac.setText(result.getAddress());
        viewHolder.rssi.setText(String.format("Rssi: %d", result.rssi));
        new Beacon(result.scanRecord);

        result.device.fetchUuidsWithSdp();

        // Any exception thrown while parsing or resolving advertisement records is swallowed, so a
        // malformed scan record cannot stop the row from binding.
        try {
            List<BLEData> bleDatas = BLEDataResolver.group(result.scanRecord);
            for (BLEData data : bleDatas) {
                String[] ss = BLEDataResolver.resolve(mContext, data);
                String info = ss[0] + ": " + ss[1];
                SpannableString siName = new SpannableString(info);
                ForegroundColorSpan span1 = new ForegroundColorSpan(mContext.getResources().getColor(R.color.colorAccent));
                siName.setSpan(span1, 0, ss[0].length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Skips the label and its colon. With "Name" (4 chars) the info is "Name: X", the
                // first span covers 0..4 and the second covers 5..7.
                int length = ss[0].length() + 1;
                ForegroundColorSpan span2 = new ForegroundColorSpan(mContext.getResources().getColor(R.color.pull_to_refresh_time_color));
                siName.setSpan(span2, length, info.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        } catch (Exception e) { }

        // Set again on every bind, so a recycled row always opens the result it currently shows.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Written before the activity starts, so code that reads the shared static sees
                // this device.
                AsdContacts.address = result.getAddress();
                Intent intent = new Intent();
                intent.setClass(mContext, AsdBlueDetailsActivity.class);
                intent.putExtra("mac",result.getAddress());
                mContext.startActivity(intent);

            }
        });

        return convertView;
    }


    /**
     * Holds the row's views so getView does not call findViewById on recycled rows.
     */
    private static class ViewHolder {
        TextView name;
        TextView mac;
        TextView rssi;
    }

}
