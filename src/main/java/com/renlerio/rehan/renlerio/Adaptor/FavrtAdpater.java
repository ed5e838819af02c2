/*
 * Shows the saved favourites as a list, one inflated row per homeRData entry with its name and a
 * hidden id. Tapping a row's check area removes that entry from the shown list, deletes it from
 * the favourites table through the shared DBhelper, and redraws the list.
 */
package com.renlerio.rehan.renlerio.Adaptor;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renlerio.rehan.renlerio.DataBase.DBhelper;
import com.renlerio.rehan.renlerio.Model.homeRData;
import com.renlerio.rehan.renlerio.R;

import java.util.ArrayList;
import java.util.List;

public class FavrtAdpater extends BaseAdapter {
DBhelper dBhelper;
    public Context context;
    /**
     * Holds the caller's own list, not a copy, so a removal made in a click also changes the list
     * the caller holds.
     */
    private List<homeRData> fvrtlist;
    private List<homeRData> fullfavdata;
    View v;



    public FavrtAdpater(Context context, List<homeRData> fvrtlist) {
        this.context = context;
        dBhelper = DBhelper.getInstance(context);

        this.fvrtlist = fvrtlist;
        fullfavdata = new ArrayList<homeRData>();
        fullfavdata.addAll(fvrtlist);


    }

    @Override
    public int getCount() {
        return fvrtlist.size();
    }

    @Override
    public Object getItem(int position) {
        return fvrtlist.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {

        // A new row is inflated on every call and convertView is not reused, so each row's
        // listener captures its own position and id.
        View v = View.inflate(context, R.layout.favroute_layout, null);

        TextView pname = (TextView) v.findViewById(R.id.favrt_layout_name);
        String title1 = fvrtlist.get(position).getFvrtName();
        TextView idView = (TextView) v.findViewById(R.id.favrt_layout_id);
        final int fvtid = fvrtlist.get(position).getFvrtId();

        RelativeLayout chek_fvrt = (RelativeLayout) v.findViewById(R.id.view_chek_fvrt);
        final ImageView unfavrt_btn = (ImageView) v.findViewById(R.id.fvrout_layout_check);


        chek_fvrt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                unfavrt_btn.setBackgroundResource(R.drawable.favourites_uncheck);
                // Removes by the position captured when the row was built; notifyDataSetChanged
                // then rebuilds every row, so the entries after it move up by one.
                fvrtlist.remove(position);
                dBhelper.deleteFvorteis(fvtid);
                notifyDataSetChanged();
                dBhelper.close();
            }
        });

         idView.setText(String.valueOf(fvtid));
        idView.setVisibility(View.GONE);

        pname.setText(title1);
        return v;
    }


}
