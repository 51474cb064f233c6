/*
 * Renders the comments of a diary entry in a RecyclerView. Each row shows the comment detail,
 * nickname, time and a circular avatar that Glide loads from the headPortrait value. refresh
 * replaces the backing list and redraws; the list starts empty, and null shows no rows. A click
 * callback can be stored through setOnItemClickListener.
 */
package com.beltetix.jinglekang.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.beltetix.jinglekang.R;
import com.beltetix.jinglekang.bean.UserDiaryDetailBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.MyHolder> {

    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Initialised empty so getItemCount returns zero before the first refresh.
     */
    private ArrayList<UserDiaryDetailBean.CommentArrayBean> list=new ArrayList<>();

    private OnItemClickListener mItemClickListener;

    public CommentAdapter(Context mContext) {
        this.mContext = mContext;
        mInflater=LayoutInflater.from(mContext);
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    /**
     * Keeps the passed list reference and redraws every row.
     */
    public void refresh(ArrayList<UserDiaryDetailBean.CommentArrayBean> list){
        this.list=list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view=mInflater.from(mContext).inflate(R.layout.item_comment_layout,null);
        MyHolder holder=new MyHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        holder.tv_msg.setText(list.get(position).getDetail());
        holder.tv_name.setText(list.get(position).getNick());
        holder.tv_time.setText(list.get(position).getTime());
        // Glide loads the avatar asynchronously; a later load into the same view replaces any load
        // still pending from the holder's previous row.
        Glide.with(mContext).load(list.get(position).getHeadPortrait()).into(holder.civ);
    }

    @Override
    public int getItemCount() {
        return list==null?0:list.size();
    }
    /**
     * Looks up the avatar and the three text views once per inflated row, so binding only sets
     * content.
     */
    class MyHolder extends RecyclerView.ViewHolder{
        CircleImageView civ;
        TextView tv_msg,tv_time,tv_name;
        public MyHolder(View view) {
            super(view);
            tv_name=view.findViewById(R.id.tv_name);
            tv_time=view.findViewById(R.id.tv_time);
            tv_msg=view.findViewById(R.id.tv_msg);
            civ=view.findViewById(R.id.civ);
        }
    }
    /**
     * Callback shape that receives the tapped view and its adapter position.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
