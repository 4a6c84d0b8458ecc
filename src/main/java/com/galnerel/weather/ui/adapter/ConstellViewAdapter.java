/*
 * Shows constellations, each with an icon resolved from its name, a label, and a lock hint shown
 * only for locked entries. A tap on the icon hands the constellation to the listener. A tap on the
 * hint hands back the row position instead, so the listener handles the lock.
 */
package com.galnerel.weather.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galnerel.weather.R;
import com.galnerel.weather.entity.Constellation;
import com.galnerel.weather.util.Utils;

import java.util.ArrayList;

public class ConstellViewAdapter extends RecyclerView.Adapter<ConstellViewAdapter.Holder> {

    private Context ctx;
    private ArrayList<Constellation> mConstellationList;
    private ConstellViewAdapter.OnItemClickListener listener;

    public ConstellViewAdapter(Context ctx, ArrayList<Constellation> constellationList) {
        this.ctx = ctx;
        this.mConstellationList = constellationList;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(ctx).inflate(R.layout.item_astro, parent, false);
        return new Holder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        final Constellation constellation = mConstellationList.get(position);

        // INVISIBLE keeps the hint's space reserved, so unlocked items line up with locked ones.
        if (constellation.isLock()) {
            holder.mIvHint.setVisibility(View.VISIBLE);
        } else {
            holder.mIvHint.setVisibility(View.INVISIBLE);
        }

        // The icon field is a resource name that is turned into an id on every bind.
        int resourceId = Utils.getResourceId(ctx, constellation.getIcon());
        holder.mIvAstro.setImageResource(resourceId);
        holder.mTvName.setText(constellation.getName());

        holder.mIvAstro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClick(constellation);
                }
            }
        });

        // The position is the one captured at bind time and is not refreshed if items shift
        // without a rebind.
        holder.mIvHint.setOnClickListener(view -> {
            if (listener != null) {
                listener.onLockClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mConstellationList.size();
    }

    public class Holder extends RecyclerView.ViewHolder {

        private final ImageView mIvAstro;
        private final ImageView mIvHint;
        private final TextView mTvName;

        public Holder(@NonNull View view) {
            super(view);
            mIvAstro = view.findViewById(R.id.iv_astro);
            mIvHint = view.findViewById(R.id.iv_hint);
            mTvName = view.findViewById(R.id.tv_astro);
        }
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * With no listener set, both kinds of click are dropped.
     */
    public interface OnItemClickListener {
        void onItemClick(Constellation constellation);

        void onLockClick(int position);
    }
}
