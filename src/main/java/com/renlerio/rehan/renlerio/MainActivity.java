/*
 * Lists the remedies from the database in a ListView whose rows the search box narrows through the
 * adaptor's Filter, and opens a dialog with a remedy's description when a row is tapped. The
 * favourites button swaps the list's adapter between the remedies adaptor and a favourites adapter
 * built from the database at that moment, and relabels itself. Which adapter is currently set is
 * the only state the click handlers consult: item taps and the button both compare it with the
 * stored remedies adaptor.
 */
package com.renlerio.rehan.renlerio;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.ListView;

import com.renlerio.rehan.renlerio.Adaptor.FavrtAdpater;
import com.renlerio.rehan.renlerio.Adaptor.homeRAdaptor;
import com.renlerio.rehan.renlerio.DataBase.DBhelper;
import com.renlerio.rehan.renlerio.Model.homeRData;

/**
 * Shows the remedies, searchable by name, and switches the one list to the favourites and back.
 */
public class MainActivity extends Activity {

    /**
     * One shared helper instance, fetched once in onCreate; every list load and description lookup
     * goes through it.
     */
    DBhelper dBhelper;
    /**
     * Kept so the same adaptor object, with whatever it holds, can be put back after the
     * favourites view instead of being rebuilt from the database.
     */
    homeRAdaptor adaptor;
    ListView list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        dBhelper = DBhelper.getInstance(this);
        adaptor = new homeRAdaptor(this, dBhelper.Get_Data());
        list = (ListView) findViewById(R.id.list);
        list.setAdapter(adaptor);

        // Taken once from the remedies adaptor, so typing filters that adaptor even while the
        // favourites list is shown.
        final Filter filter = adaptor.getFilter();
        ((EditText) findViewById(R.id.search)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit, including a cleared box, so an empty string brings back the
                // full list.
                filter.filter(s.toString());
            }
        });

        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Taps only open a dialog while the remedies list is shown; rows of the favourites
                // adapter are not homeRData positions of this adaptor, so they are ignored here.
                if (list.getAdapter() == adaptor) {
                    homeRData data = (homeRData) adaptor.getItem(position);
                    new AlertDialog.Builder(MainActivity.this).setTitle(data.getName())
                            .setMessage(dBhelper.getDiscription(data.get_id())[0]).show();
                }
            }
        });

        // Final so the anonymous listener can change its own label.
        final Button fvrt = (Button) findViewById(R.id.fvrt);
        fvrt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (list.getAdapter() == adaptor) {
                    // A new adapter and a fresh query on each switch, so favourites starred on the
                    // remedies list since the last switch show up.
                    list.setAdapter(new FavrtAdpater(MainActivity.this, dBhelper.GetFvrt()));
                    // The button names the list it will switch to next.
                    fvrt.setText(R.string.remedies);
                } else {
                    list.setAdapter(adaptor);
                    fvrt.setText(R.string.favourites);
                }
            }
        });
    }
}
