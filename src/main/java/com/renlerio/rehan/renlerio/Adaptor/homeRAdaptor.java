/*
 * Lists every remedy by name and lets the user mark or unmark each one as a favourite, writing the
 * change straight to the favourites table through the shared DBhelper. Each row reads the stored
 * favourites to set its starting check state. A text filter searches a fixed snapshot of the first
 * list and then rewrites the shown list in place, so getView and getCount read the filtered data.
 */
package com.renlerio.rehan.renlerio.Adaptor;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renlerio.rehan.renlerio.DataBase.DBhelper;
import com.renlerio.rehan.renlerio.Model.homeRData;
import com.renlerio.rehan.renlerio.R;

import java.util.ArrayList;
import java.util.List;

public class homeRAdaptor extends BaseAdapter {


    DBhelper dBhelper;
    public Context context;
    private List<homeRData> dataList;
    /**
     * Snapshot taken at construction. Filtering always searches this list, so entries hidden by an
     * earlier filter come back when the text changes.
     */
    private List<homeRData> fulldata;


    /**
     * Written by performFiltering and read back by publishResults, which uses this field rather
     * than the FilterResults it is handed.
     */
    private List<homeRData> filterList;
    View v;

    public homeRAdaptor(Context context, List<homeRData> dataList) {
        this.context = context;
        dBhelper = DBhelper.getInstance(context);
        this.dataList = dataList;
        fulldata = new ArrayList<homeRData>();
        fulldata.addAll(dataList);

    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }


    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {

        View v = View.inflate(context, R.layout.listviewlalayout, null);
        final TextView pname = (TextView) v.findViewById(R.id.name);
        String title1 = dataList.get(position).getName();

        TextView idView = (TextView) v.findViewById(R.id.id);
        idView.setText(String.valueOf(dataList.get(position).get_id()));


        // The id is read back as text from the hidden view and parsed with Integer.valueOf when
        // the user toggles the favourite.
        final String hiddenId = idView.getText().toString();

        RelativeLayout fvrt_add = (RelativeLayout) v.findViewById(R.id.view_fvrt);
        final ImageView favrt_btn = (ImageView) v.findViewById(R.id.fvrtcheck);

        // Queries the whole favourites table for each row drawn. A match on id sets the tag
        // "added", which the click handler uses as the row's state.
        ArrayList<homeRData> favourites = dBhelper.GetFvrt();

        for (homeRData data : favourites) {
            if (data.getFvrtId() == dataList.get(position).get_id()) {
                favrt_btn.setBackgroundResource(R.drawable.favourites_check);
                favrt_btn.setTag("added");

            }
        }


        fvrt_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tag other than the "added" literal means the row is not yet a favourite. The
                // first tap inserts the id and name, and the next tap deletes by the same id.
                if (favrt_btn.getTag() != ("added")) {

                    favrt_btn.setTag("added");
                    favrt_btn.setBackgroundResource(R.drawable.favourites_check);
                    dBhelper.addFvorties(Integer.valueOf(hiddenId), pname.getText().toString());
                } else {
                    favrt_btn.setTag(null);
                    favrt_btn.setBackgroundResource(R.drawable.favourites_uncheck);
                    dBhelper.deleteFvorteis(Integer.valueOf(hiddenId));
                }
            }
        });


        idView.setVisibility(View.GONE);

        pname.setText(title1);
        return v;
    }

    //logic Filter program
    public Filter getFilter() {
        return new filter_here();
    }

    public class filter_here extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // Both sides are lower-cased, so the match ignores case: the text "ALO" matches a name
            // such as "Aloe vera".
            String filterText = constraint.toString().toLowerCase();
            filterList = new ArrayList<homeRData>();
            for (int i = 0; i < fulldata.size(); i++) {
                if ((fulldata.get(i).getName().toLowerCase()).contains(filterText)) {

                    // Names of exactly one character are never added, even when they match. With
                    // the text "a", a name "A" is skipped while "Aloe" is kept.
                    if (fulldata.get(i).getName().length() != 1) {

                        filterList.add(fulldata.get(i));
                        Log.e("filtersize", String.valueOf(filterList.size()));
                        Log.e("homersize", String.valueOf(dataList.size()));


                    } else {
                        Log.e("singleword", String.valueOf(dataList.size()));

                    }

                }


            }

            // An empty constraint returns the full list; dataList is left to publishResults, on the
            // main thread.
            if (constraint.equals("")) {
                filterList.clear();
                filterList.addAll(fulldata);
            }
            results.values = filterList;
            results.count = filterList.size();
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {


            // A result shorter than fulldata replaces dataList. Otherwise dataList is refilled with
            // fulldata.
            if (filterList.size() < fulldata.size()) {
                dataList.clear();
                dataList.addAll(filterList);
                notifyDataSetChanged();
            } else {
                dataList.clear();
                dataList.addAll(fulldata);
                notifyDataSetChanged();
            }


        }

    }
}
