/*
 * Shows diary entries in a RecyclerView. Each row has the author's avatar and nickname, a cycle
 * label, the time, the text, view, like and comment counts, and a nested three-column grid of the
 * entry's images built with Image2Adapter. The type string given at construction decides whether
 * the delete icon is hidden. Each entry's isaBoolean flag and userfabulous value pick the like
 * drawable. Taps on the row, like icon, delete icon and comment count go to four host callbacks by
 * position, which must be set first.
 */
package com.beltetix.jinglekang.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.beltetix.jinglekang.R;
import com.beltetix.jinglekang.bean.UserDiaryBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class Diary2Adapter extends RecyclerView.Adapter<Diary2Adapter.MyHolder> {
    /**
     * Compared with "1" on every bind, so it must be non-null when rows are bound.
     */
    private String type;

    private Context mContext;
    private LayoutInflater mInflater;
    private OnItemClickListener mItemClickListener;
    private OnItemCompileClikListenter onItemCompileClikListenter;
    private OnItemDelClikListenter onItemDelClikListenter;
    private OnItemDetailClikListener onItemDetailClikListener;
    /**
     * Starts empty so the adapter reports zero rows before refresh; refresh may replace it with
     * null.
     */
    private ArrayList<UserDiaryBean.DataBean> list=new ArrayList<>();

    public Diary2Adapter(Context mContext, String type) {
        this.mContext=mContext;
        this.type=type;
        mInflater=LayoutInflater.from(mContext);
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    public void setOnItemDetailClikListener(OnItemDetailClikListener onItemDetailClikListener) {
        this.onItemDetailClikListener = onItemDetailClikListener;
    }

    public void setOnItemCompileClikListenter(OnItemCompileClikListenter onItemCompileClikListenter) {
        this.onItemCompileClikListenter = onItemCompileClikListenter;
    }

    public void setOnItemDelClikListenter(OnItemDelClikListenter onItemDelClikListenter) {
        this.onItemDelClikListenter = onItemDelClikListenter;
    }

    public void refresh(ArrayList<UserDiaryBean.DataBean> list){
        this.list=list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view=mInflater.from(mContext).inflate(R.layout.item_diary2_layout,null);
        MyHolder holder=new MyHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, final int position) {
        // Type "1" hides the delete icon; for any other type the code leaves the icon's visibility
        // as it is.
        if(type.equals("1")){
            holder.iv_cancel.setVisibility(View.GONE);
        }
        // An isaBoolean of false loads ic_good_g, and true loads ic_good_b.
        if(!list.get(position).isaBoolean()){
            Glide.with(mContext).load(R.mipmap.ic_good_g).into(holder.iv_good);
        }else
            Glide.with(mContext).load(R.mipmap.ic_good_b).into(holder.iv_good);
        // A userfabulous of "1" starts a second load of ic_good_b into the same view, which
        // replaces the earlier request; an entry with isaBoolean false and userfabulous "1"
        // therefore ends up showing ic_good_b.
        if(list.get(position).getUserfabulous().equals("1")){
            Glide.with(mContext).load(R.mipmap.ic_good_b).into(holder.iv_good);
        }
        // Each bind creates a new three-column GridLayoutManager and a new Image2Adapter over the
        // entry's image list; the final argument 2 is passed to Image2Adapter as given.
        holder.recyclerView.setLayoutManager(new GridLayoutManager(mContext,3));
        Image2Adapter image2Adapter=new Image2Adapter(mContext,list.get(position).getImgesArrys(),2);
        holder.recyclerView.setAdapter(image2Adapter);
        // For example, a weekid of 4 gives the label 第4周期.
        holder.tv_position.setText("第"+list.get(position).getWeekid()+"周期");
        holder.tv_title.setText(list.get(position).getNick());
        holder.tv_time.setText(list.get(position).getTime());
        holder.tv_content.setText(list.get(position).getLogdetail());
        // Appending an empty string turns each count into a String, so setText shows it as text;
        // an int passed directly would be taken as a string resource id.
        holder.tv_look.setText(list.get(position).getLooknum()+"");
        holder.tv_good.setText(list.get(position).getPraisenum()+"");
        holder.tv_compile.setText(list.get(position).getCommentCount()+"");
        Glide.with(mContext).load(list.get(position).getHeadPortrait()).into(holder.circleImageView);
        // A tap on the row container opens the detail through onItemDetailClikListener, while a
        // tap on the like icon goes to mItemClickListener instead.
        holder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    onItemDetailClikListener.onItemClick(view,position);
            }
        });
        holder.iv_good.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mItemClickListener.onItemClick(view, position);
            }
        });
        // The delete callback is wired even when type "1" has hidden the icon; a hidden view
        // receives no taps.
        holder.iv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemDelClikListenter.onItemClick(view,position);
            }
        });
        // The comment count text doubles as the tap target for onItemCompileClikListenter.
        holder.tv_compile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemCompileClikListenter.onItemClick(view,position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return list==null?0:list.size();
    }
    /**
     * Caches every view the bind uses, including the nested grid rc, once per inflated row.
     */
    class MyHolder extends RecyclerView.ViewHolder{
        CircleImageView circleImageView;
        TextView tv_position,tv_title,tv_time,tv_content,tv_look,tv_good,tv_compile;
        RecyclerView recyclerView;
        ImageView iv_good,iv_cancel;
        LinearLayout linearLayout;
        public MyHolder(View view) {
            super(view);
            circleImageView=view.findViewById(R.id.civ);
            tv_position=view.findViewById(R.id.tv_pisition);
            tv_compile=view.findViewById(R.id.tv_compile);
            tv_title=view.findViewById(R.id.tv_title);
            tv_time=view.findViewById(R.id.tv_time);
            tv_content=view.findViewById(R.id.tv_content);
            tv_look=view.findViewById(R.id.tv_look);
            iv_good=view.findViewById(R.id.iv_good);
            tv_good=view.findViewById(R.id.tv_good);
            recyclerView=view.findViewById(R.id.rc);
            iv_cancel=view.findViewById(R.id.iv_cancel);
            linearLayout=view.findViewById(R.id.ll);
        }
    }
    /**
     * Four callback interfaces share one signature, one each for comment-count, delete, row-detail
     * and like taps.
     */
    public interface OnItemCompileClikListenter {
        void onItemClick(View view, int position);
    }
    public interface OnItemDelClikListenter {
        void onItemClick(View view, int position);
    }

    public interface OnItemDetailClikListener {
        void onItemClick(View view, int position);
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
