/*
 * Shows a list of address entries in a RecyclerView. Each row has the name, the phone, the area
 * joined to the detail address, and an image whose drawable depends on the entry's isDefault
 * value. The host supplies the data through refresh, which replaces the whole backing list and
 * redraws; until then getItemCount reports zero. Taps on the edit, delete, image and row views go
 * to four separate callbacks, each given the bound position. The host must register all four
 * through the setters before those views can be tapped.
 */
package com.beltetix.jinglekang.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.beltetix.jinglekang.R;
import com.beltetix.jinglekang.bean.AddressArrayBean;

import java.util.ArrayList;

public class AddressAdapter extends RecyclerView.Adapter<AddressAdapter.MyHolder> {

    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Stays null until refresh is first called; getItemCount treats null as an empty list.
     */
    private ArrayList<AddressArrayBean.DataBean> list;

    private OnItemClickListener mItemClickListener;
    private OnCompileItemClickListener onCompileItemClickListener;
    private OnDeleteItemClickListener onDeleteItemClickListener;
    private OnDefaultItemClikListener onDefaultItemClikListener;
    public AddressAdapter(Context mContext) {
        this.mContext = mContext;
        mInflater=LayoutInflater.from(mContext);
    }

    /**
     * Stores the caller's list reference and redraws every row; passing null leaves the adapter
     * showing no rows.
     */
    public void refresh(ArrayList<AddressArrayBean.DataBean> list){
        this.list=list;
        notifyDataSetChanged();
    }


    public void setOnDeleteItemClickListener(OnDeleteItemClickListener onDeleteItemClickListener) {
        this.onDeleteItemClickListener = onDeleteItemClickListener;
    }

    public void setOnCompileItemClickListener(OnCompileItemClickListener onCompileItemClickListener) {
        this.onCompileItemClickListener = onCompileItemClickListener;
    }

    public void setOnDefaultItemClikListener(OnDefaultItemClikListener onDefaultItemClikListener) {
        this.onDefaultItemClikListener = onDefaultItemClikListener;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view=mInflater.from(mContext).inflate(R.layout.item_address_layout,null);
        MyHolder holder=new MyHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, final int position) {
            holder.name.setText(list.get(position).getName());
            holder.tv_phone.setText(list.get(position).getPhone());
            holder.address.setText(list.get(position).getArea()+list.get(position).getDetailaddress());
        // An isDefault of 0 loads the click drawable and 1 loads the unclick drawable; any other
        // value starts no load and leaves the image view unchanged.
        if(list.get(position).getIsDefault()==0){
            Glide.with(mContext).load(R.mipmap.click).into(holder.iv_choose);
        }else if(list.get(position).getIsDefault()==1){
            Glide.with(mContext).load(R.mipmap.unclick).into(holder.iv_choose);
        }
        // Listeners are attached again on every bind, replacing those from the holder's previous
        // row, and each expects its callback to be set before the view is tapped.
        holder.tv_compile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    onCompileItemClickListener.onItemClick(view,position);
            }
        });
        holder.tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    onDeleteItemClickListener.onItemClick(view,position);
            }
        });
        holder.iv_choose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onDefaultItemClikListener.onItemClick(view,position);
            }
        });
        // The ll container is the tap target for the row as a whole, separate from the edit,
        // delete and image targets.
        holder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mItemClickListener.onItemClick(view, position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return list==null?0:list.size();
    }
    /**
     * Looks up each row's views by id once per inflated row, so binding only sets content and
     * listeners.
     */
    class MyHolder extends RecyclerView.ViewHolder{
        TextView name,tv_phone,address,tv_compile,tv_delete;
        ImageView iv_choose;
        LinearLayout linearLayout;
        public MyHolder(View view) {
            super(view);
            name=view.findViewById(R.id.name);
            tv_phone=view.findViewById(R.id.tv_phone);
            address=view.findViewById(R.id.address);
            tv_compile=view.findViewById(R.id.tv_compile);
            tv_delete=view.findViewById(R.id.tv_delete);
            iv_choose=view.findViewById(R.id.iv_choose);
            linearLayout=view.findViewById(R.id.ll);
        }
    }
    /**
     * The four callback interfaces share one signature; separate types let the host wire edit,
     * delete, default and row taps independently.
     */
    public interface OnDeleteItemClickListener {
        void onItemClick(View view, int position);
    }
    public interface OnCompileItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnDefaultItemClikListener {
        void onItemClick(View view, int position);
    }
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
