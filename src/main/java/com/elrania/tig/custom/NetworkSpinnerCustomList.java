package com.elrania.tig.custom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrania.tig.R;
import com.elrania.tig.model.network.Network;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for the network spinners: one row per network, showing its name. The list is read as
 * it is at each call, so networks appended after construction show up too.
 */
public class NetworkSpinnerCustomList extends BaseAdapter {
    LayoutInflater inflter;

    @BindView(R.id.network_name)
    TextView networkName;

    List<Network> items = new ArrayList<>();

    public NetworkSpinnerCustomList(Context applicationContext, List<Network> items) {
        this.items = items;

        inflter = (LayoutInflater.from(applicationContext));

    }
    @Override
    public int getCount() {
        return items.size();
    }
    @Override
    public Object getItem(int i) {
        return items.get(i);
    }
    @Override
    public long getItemId(int i) {
        // The row id is the network's own id; the placeholder has 0.
        return items.get(i).getId();
    }
    @SuppressLint("ViewHolder")
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        view = inflter.inflate(R.layout.network_list, null);

        ButterKnife.bind(this, view);

        networkName.setText(items.get(i).getNetworkName());

        return view;
    }
}
