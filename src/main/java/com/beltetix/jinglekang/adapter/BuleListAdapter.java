/*
 * Displays a list of strings in a RecyclerView, one TextView per row. The adapter keeps by
 * reference the list passed to the constructor or to refresh and reads it on every bind. A null
 * list shows no rows.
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

import java.util.ArrayList;
import java.util.List;

public class BuleListAdapter extends RecyclerView.Adapter<BuleListAdapter.MyHolder> {

    private Context mContext;
    private LayoutInflater mInflater;
    private List<String> list2=new ArrayList<>();

    public BuleListAdapter(Context mContext, List<String> list2) {
        this.mContext=mContext;
        this.list2=list2;
        mInflater=LayoutInflater.from(mContext);

    }

   /**
    * Swaps in the new list reference and redraws all rows.
    */
   public  void refresh(List<String> list2){
       this.list2=list2;
       notifyDataSetChanged();
   }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passes the parent with attachToRoot false, so the row gets layout params from the
        // RecyclerView, which then adds the row itself.
        View view=mInflater.from(mContext).inflate(R.layout.item_bulelist_layout,parent,false);
        MyHolder holder=new MyHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        // The row text is the string at the same index in list2.
        holder.textView.setText(list2.get(position).toString());
    }

    @Override
    public int getItemCount() {
        return list2==null?0:list2.size();
    }
    class MyHolder extends RecyclerView.ViewHolder{
            TextView textView;
        public MyHolder(View view) {
            super(view);
            textView=view.findViewById(R.id.tv);
        }
    }
}
