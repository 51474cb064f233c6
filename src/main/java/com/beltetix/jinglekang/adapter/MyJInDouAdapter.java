package com.beltetix.jinglekang.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * The gold-bean list of MyJInDouActivity. Nothing supplies it data, so it shows no rows.
 */
public class MyJInDouAdapter extends RecyclerView.Adapter<MyJInDouAdapter.MyHolder> {

    private Context mContext;

    public MyJInDouAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Never called, since there are no rows.
        return new MyHolder(new View(mContext));
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return 0;
    }

    class MyHolder extends RecyclerView.ViewHolder {
        public MyHolder(View view) {
            super(view);
        }
    }
}
