/*
 * Lists BluetoothDevice objects as rows showing each device's name and address, and forwards a tap
 * on a row's layout to one registered listener along with the row's position. The host passes scan
 * results through refresh, which rebinds every visible row. The listener must be set before a row
 * is tapped, because the click handler calls it without a check.
 */
package com.beltetix.jinglekang.adapter;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beltetix.jinglekang.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Bluetooth devices found by a scan: name and address per row; a row tap picks the device.
 */
public class MyBluetooth2Adapter extends RecyclerView.Adapter<MyBluetooth2Adapter.MyHolder> {

    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Empty until refresh, which replaces this reference with the caller's list rather than
     * copying it; a null list shows no rows through getItemCount.
     */
    private List<BluetoothDevice> list = new ArrayList<>();

    private OnItemClickListener mItemClickListener;

    public MyBluetooth2Adapter(Context mContext) {
        this.mContext = mContext;
        mInflater = LayoutInflater.from(mContext);
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    public void refresh(List<BluetoothDevice> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_bluetooth_layout, parent, false);
        MyHolder holder = new MyHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, final int position) {
        // Name and address come straight from the BluetoothDevice at this position on every bind,
        // so a recycled row never keeps an earlier device's text.
        holder.tv_name.setText(list.get(position).getName());
        holder.tv_address.setText(list.get(position).getAddress());
        holder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the position captured when this row was bound, which is an index into the
                // list given to the last refresh.
                mItemClickListener.onItemClick(view, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        TextView tv_name, tv_address;
        LinearLayout linearLayout;

        public MyHolder(View view) {
            super(view);
            tv_name = view.findViewById(R.id.tv_name);
            tv_address = view.findViewById(R.id.tv_address);
            linearLayout = view.findViewById(R.id.ll);
        }
    }

    /**
     * Implemented by the host to receive the tapped row's view and its position.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
