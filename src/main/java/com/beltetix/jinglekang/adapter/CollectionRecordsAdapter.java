/*
 * Lists collection records in a RecyclerView. Each row shows the record's subdate and a label
 * built from its phasenum and subdayindex. refresh replaces the backing list and redraws. The list
 * starts empty, and a null list shows no rows.
 */
package com.beltetix.jinglekang.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.beltetix.jinglekang.R;
import com.beltetix.jinglekang.bean.CollectionRecordsBean;

import java.util.ArrayList;
import java.util.List;

public class CollectionRecordsAdapter extends RecyclerView.Adapter<CollectionRecordsAdapter.MyHolder> {

    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Starts as an empty list so the adapter reports zero rows before refresh; refresh may later
     * replace it with null.
     */
    private List<CollectionRecordsBean.DataBean> list=new ArrayList<>();

    public CollectionRecordsAdapter(Context mContext) {
        this.mContext = mContext;
        mInflater=LayoutInflater.from(mContext);
    }

    public void refresh(List<CollectionRecordsBean.DataBean> list){
        this.list=list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates against the parent without attaching, so the RecyclerView's layout params apply
        // to the row.
        View view=mInflater.from(mContext).inflate(R.layout.item_collectionrecords_layout,parent,false);
        MyHolder holder=new MyHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
            holder.tv_time.setText(list.get(position).getSubdate());
            // Concatenates phasenum and subdayindex into a fixed template; for example, phasenum 2
            // and subdayindex 3 produce 第2周期第3次采集成功.
            holder.tv_title.setText("第"+list.get(position).getPhasenum()+"周期"+"第"+list.get(position).getSubdayindex()+"次采集成功");
    }

    @Override
    public int getItemCount() {
        return list==null?0:list.size();
    }
    class MyHolder extends RecyclerView.ViewHolder{
        TextView tv_title,tv_time;
        public MyHolder(View view) {
            super(view);
            tv_title=view.findViewById(R.id.tv_title);
            tv_time=view.findViewById(R.id.tv_time);
        }
    }
}
