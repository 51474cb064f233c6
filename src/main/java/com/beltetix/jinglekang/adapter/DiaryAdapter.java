/*
 * Recycler adapter for diary rows. refresh swaps in a list of UserAllDiaryBean.DataBean and
 * redraws. onBindViewHolder fills each row and nests a three-column image grid built with
 * Image2Adapter. Four setters each supply the callback for one tap target, and every callback gets
 * the tapped view and the row's position in the list. The setters must be called before rows are
 * tapped, because the click handlers call the listeners without a null check.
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
import com.beltetix.jinglekang.bean.UserAllDiaryBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

/**
 * Everyone's diaries, one row like Diary2Adapter's without the delete icon. The avatar reports the
 * author, the row the detail, the comment count the comment sheet and the like icon a like.
 */
public class DiaryAdapter extends RecyclerView.Adapter<DiaryAdapter.MyHolder> {

    /**
     * Used for Glide loads and passed to each nested Image2Adapter.
     */
    private Context mContext;
    private LayoutInflater mInflater;
    private OnItemClickListener mItemClickListener;
    private OnItemDetailClikListener onItemDetailClikListener;
    private OnItemCompileClikListenter onItemCompileClikListenter;
    private OnItemGoodClikListenter onItemGoodClikListenter;
    /**
     * Starts empty so getItemCount works before the first refresh.
     */
    private ArrayList<UserAllDiaryBean.DataBean> list = new ArrayList<>();

    public DiaryAdapter(Context mContext) {
        this.mContext = mContext;
        mInflater = LayoutInflater.from(mContext);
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

    public void setOnItemGoodClikListenter(OnItemGoodClikListenter onItemGoodClikListenter) {
        this.onItemGoodClikListenter = onItemGoodClikListenter;
    }

    /**
     * Keeps the caller's list itself. notifyDataSetChanged rebinds every row, so positions
     * captured in the click handlers match this list. A null list counts as zero rows.
     */
    public void refresh(ArrayList<UserAllDiaryBean.DataBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_diary_layout, parent, false);
        MyHolder holder = new MyHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, final int position) {
        // Filled when the server says this user liked it ("1") or after a like in this session.
        if (list.get(position).getUserfabulous().equals("1") || list.get(position).isaBoolean()) {
            Glide.with(mContext).load(R.mipmap.ic_good_b).into(holder.iv_good);
        } else {
            Glide.with(mContext).load(R.mipmap.ic_good_g).into(holder.iv_good);
        }
        // A new layout manager and a new Image2Adapter are made on every bind, so a recycled row
        // shows this diary's pictures. The 3 is the column count.
        holder.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        Image2Adapter image2Adapter = new Image2Adapter(mContext, list.get(position).getImgesArrys(), 2);
        holder.recyclerView.setAdapter(image2Adapter);
        // Wraps the week id in 第…周期; for example, a weekid of 3 shows 第3周期.
        holder.tv_position.setText("第" + list.get(position).getWeekid() + "周期");
        holder.tv_title.setText(list.get(position).getNick());
        holder.tv_time.setText(list.get(position).getTime());
        holder.tv_content.setText(list.get(position).getLogdetail());
        // Appending "" makes a String, so the count goes to setText(CharSequence) rather than to
        // the setText(int) overload, which takes a resource id.
        holder.tv_look.setText(list.get(position).getLooknum() + "");
        holder.tv_good.setText(list.get(position).getPraisenum() + "");
        holder.tv_compile.setText(list.get(position).getCommentCount() + "");
        Glide.with(mContext).load(list.get(position).getHeadPortrait()).into(holder.circleImageView);
        // Listeners are set on every bind, replacing the recycled row's old ones, and capture this
        // bind's position.
        holder.circleImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Called without a null check, so setOnItemClickListener must have run before an
                // avatar is tapped.
                mItemClickListener.onItemClick(view, position);
            }
        });
        holder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The ll container opens the detail. The avatar, comment count and like icon each
                // have their own listeners.
                onItemDetailClikListener.onItemClick(view, position);
            }
        });
        holder.tv_compile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemCompileClikListenter.onItemClick(view, position);
            }
        });
        holder.iv_good.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The adapter does not change the icon itself. The listener has to update the
                // row's data and rebind the row before the filled icon shows.
                onItemGoodClikListenter.onItemClick(view, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The null check covers a null list passed to refresh.
        return list == null ? 0 : list.size();
    }

    /**
     * Looks up the row's views once, when the holder is created, so binding only sets their
     * content.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        CircleImageView circleImageView;
        TextView tv_position, tv_title, tv_time, tv_content, tv_look, tv_good, tv_compile;
        RecyclerView recyclerView;
        ImageView iv_good;
        LinearLayout linearLayout;

        public MyHolder(View view) {
            super(view);
            circleImageView = view.findViewById(R.id.civ);
            tv_position = view.findViewById(R.id.tv_position);
            tv_compile = view.findViewById(R.id.tv_compile);
            tv_title = view.findViewById(R.id.tv_title);
            tv_time = view.findViewById(R.id.tv_time);
            tv_content = view.findViewById(R.id.tv_content);
            tv_look = view.findViewById(R.id.tv_look);
            iv_good = view.findViewById(R.id.iv_good);
            tv_good = view.findViewById(R.id.tv_good);
            recyclerView = view.findViewById(R.id.rc);
            linearLayout = view.findViewById(R.id.ll);
        }
    }

    /**
     * The four interfaces share one signature but are separate types, so each tap target can have
     * its own implementation.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnItemDetailClikListener {
        void onItemClick(View view, int position);
    }

    public interface OnItemCompileClikListenter {
        void onItemClick(View view, int position);
    }

    public interface OnItemGoodClikListenter {
        void onItemClick(View view, int position);
    }
}
