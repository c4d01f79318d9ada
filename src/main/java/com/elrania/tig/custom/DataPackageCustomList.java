/*
 * Supplies data-package rows to an AdapterView through BaseAdapter. getView inflates a fresh row
 * on every call, binds the adapter's own annotated fields to that row's views, and fills them from
 * the package at the requested index. Those fields therefore always point at the most recently
 * built row.
 */
package com.elrania.tig.custom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrania.tig.R;
import com.elrania.tig.model.network.DataPackage;

import java.util.ArrayList;
import java.util.List;

public class DataPackageCustomList extends BaseAdapter {
    Context context;
    LayoutInflater inflter;

    @BindView(R.id.data_description)
    TextView dataName;
    @BindView(R.id.data_id)
    TextView dataId;
    @BindView(R.id.data_code)
    TextView dataCode;
    @BindView(R.id.data_amount)
    TextView dataAmount;


    List<DataPackage> items = new ArrayList<>();

    public DataPackageCustomList(Context applicationContext, List<DataPackage> items) {
        this.context = applicationContext;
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
        // The package's own id is used as the adapter item id.
        return items.get(i).getId();
    }
    @SuppressLint("ViewHolder")
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // The convertView passed in is ignored and a new row is inflated every time. No parent is
        // given, so no layout params from viewGroup apply.
        view = inflter.inflate(R.layout.data_package_list, null);

        context = viewGroup.getContext();

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        // Binding into the adapter itself points dataName and the other fields at the views of the
        // row just inflated.
        ButterKnife.bind(this, view);


        dataName.setText(items.get(i).getDescription());
        dataAmount.setText(String.format("%s%s", Html.fromHtml(context.getString(R.string.naira)), items.get(i).getAmount()));
        dataCode.setText(items.get(i).getCode());
        // Formatting turns the numeric id into text. An int passed straight to setText would
        // instead be read as a string resource id.
        dataId.setText(String.format("%s", items.get(i).getId()));

        //the first row doesn't show an amount
        if(i == 0){
            // Every row is freshly inflated, so rows other than index 0 keep the amount visible
            // without an explicit reset.
            dataAmount.setVisibility(View.GONE);
        }


        return view;
    }
}
