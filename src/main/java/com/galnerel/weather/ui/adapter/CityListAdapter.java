/*
 * Shows a list of CityChildren as rows of the item_city layout, each with the city's name in
 * tv_name, and reuses any row view the list hands back.
 */
package com.galnerel.weather.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galnerel.weather.R;
import com.galnerel.weather.entity.db.CityChildren;

import java.util.List;

/**
 * One row per city of a province. The list may be null when the province has no cities, which
 * shows an empty list.
 */
public class CityListAdapter extends BaseAdapter {
    private Context context;
    private List<CityChildren> cityList;

    public CityListAdapter(Context context, List<CityChildren> cityList) {
        this.context = context;
        this.cityList = cityList;
    }

    @Override
    public int getCount() {
        return cityList == null ? 0 : cityList.size();
    }

    @Override
    public Object getItem(int position) {
        return cityList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so it belongs to the row slot rather than to a particular
        // city.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row already holds the inflated layout, so only its name text is set again;
        // with no parent given, the layout root's own size attributes are not applied.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_city, null);
        }
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(cityList.get(position).getName());
        return convertView;
    }
}
