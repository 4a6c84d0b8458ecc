/*
 * Backs a ListView of provinces, showing each name with a one-letter pinyin header above the first
 * province of each initial. Whether a row shows its header depends only on the previous item, so
 * grouping is correct only when provinces arrive ordered by their py value.
 */
package com.galnerel.weather.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galnerel.weather.R;
import com.galnerel.weather.entity.db.Province;

import java.util.List;

public class ProvinceListAdapter extends BaseAdapter {
    private Context context;
    private List<Province> provinceList;
    private Province lastProvince;

    public ProvinceListAdapter(Context context, List<Province> provinces) {
        this.context = context;
        this.provinceList = provinces;
    }


    @Override
    public int getCount() {
        return provinceList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Views are inflated once and their children are cached in the tag, so recycled views
        // reuse the holder.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_province, null);
            holder = new ViewHolder();
            holder.tvName = convertView.findViewById(R.id.tv_name);
            holder.tvPY = convertView.findViewById(R.id.tv_py);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        Province province = provinceList.get(position);
        // lastProvince is recomputed on every call, so it carries no state between rows.
        if (position > 0) {
            lastProvince = provinceList.get(position - 1);
        } else {
            lastProvince = null;
        }

        if (lastProvince != null) {

            // Compares first characters only. For example, py values starting with a and b in rows
            // 0 and 1 show headers a and b, while another a after the first a hides its header. An
            // empty py throws here.
            char letter = province.getPy().charAt(0);
            char lastLetter = lastProvince.getPy().charAt(0);
            if (letter == lastLetter) {
                holder.tvPY.setVisibility(View.GONE);
            } else {
                holder.tvPY.setVisibility(View.VISIBLE);
            }
        } else {
            holder.tvPY.setVisibility(View.VISIBLE);
        }

        // The letter is set even when the header is hidden, so a recycled row shows the right
        // letter once it is made visible.
        holder.tvPY.setText("" + province.getPy().charAt(0));
        holder.tvName.setText(province.getName());

        return convertView;
    }


    class ViewHolder {
        TextView tvName;
        TextView tvPY;
    }
}
