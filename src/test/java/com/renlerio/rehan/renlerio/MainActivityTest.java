/*
 * Robolectric tests that start MainActivity against a fresh database and check the ordering of the
 * remedy list, search filtering, starring and unstarring favourites, the favourites view, and the
 * description dialog. The helpers render every adapter position through getView to read the text
 * exactly as the list would show it, and favouriteIds reads the favourites table directly, so each
 * test checks both the screen and the stored data.
 */
package com.renlerio.rehan.renlerio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.renlerio.rehan.renlerio.Adaptor.homeRAdaptor;
import com.renlerio.rehan.renlerio.DataBase.DBhelper;
import com.renlerio.rehan.renlerio.Model.homeRData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;
    private ListView list;
    private DBhelper dBhelper;

    @Before
    public void setUp() throws Exception {
        // DBhelper's singleton outlives a test; drop it so this test's database is used.
        Field single = DBhelper.class.getDeclaredField("dbHelper");
        single.setAccessible(true);
        single.set(null, null);
        // Runs the activity through creation, so onCreate has already loaded the list and wired
        // the listeners.
        activity = Robolectric.setupActivity(MainActivity.class);
        list = (ListView) activity.findViewById(R.id.list);
        dBhelper = DBhelper.getInstance(activity);
    }

    /** The rows the list shows, as its adapter draws them. */
    static List<View> rows(ListView list) {
        List<View> rows = new ArrayList<View>();
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            // A null convertView makes the adapter build a new row, so each call reflects the
            // current data rather than a recycled view.
            rows.add(adapter.getView(i, null, list));
        }
        return rows;
    }

    static List<String> names(ListView list, int nameId) {
        List<String> names = new ArrayList<String>();
        for (View row : rows(list)) {
            names.add(((TextView) row.findViewById(nameId)).getText().toString());
        }
        return names;
    }

    private void search(String text) {
        // Robolectric's Filter runs both halves on the calling thread.
        ((EditText) activity.findViewById(R.id.search)).setText(text);
    }

    private List<Integer> favouriteIds() {
        List<Integer> ids = new ArrayList<Integer>();
        for (homeRData data : dBhelper.GetFvrt()) {
            ids.add(data.getFvrtId());
        }
        return ids;
    }

    @Test
    public void startShowsRemediesByNameWithAnEmptyFavouritesTable() {
        // The expected order puts "garlic" after "Honey", as a case-sensitive sort by character
        // code would.
        assertEquals(Arrays.asList("Aloe Vera Gel", "C", "Clove Oil", "Ginger Tea", "Honey", "garlic"),
                names(list, R.id.name));
        assertEquals(0, dBhelper.GetFvrt().size());
    }

    @Test
    public void searchNarrowsWidensAndRestores() {
        search("CL");
        assertEquals(Arrays.asList("Clove Oil"), names(list, R.id.name));
        // The single-letter "C" matches but stays out.
        search("c");
        // Matching ignores case: "c" finds both names that contain the letter, whatever its case.
        assertEquals(Arrays.asList("Clove Oil", "garlic"), names(list, R.id.name));
        search("");
        // An empty query restores all six remedies.
        assertEquals(6, names(list, R.id.name).size());
    }

    @Test
    public void clearingTheSearchLeavesTheShownListToTheMainThread() {
        search("gin");
        Filter filter = ((homeRAdaptor) list.getAdapter()).getFilter();
        // The worker thread's half of filtering; the main thread still indexes the shown list.
        ReflectionHelpers.callInstanceMethod(filter, "performFiltering",
                ReflectionHelpers.ClassParameter.from(CharSequence.class, ""));
        // Without publishResults the shown list must keep the single "Ginger Tea" match;
        // performFiltering alone must not touch it.
        assertEquals(1, list.getAdapter().getCount());
    }

    @Test
    public void searchThatEveryRemedyMatchesShowsEachOnce() {
        // Positions 2 and 3 are "Clove Oil" and "Ginger Tea"; copying the subList gives the
        // adaptor a list of its own. Both names contain "e", so each must appear exactly once.
        List<homeRData> two = new ArrayList<homeRData>(dBhelper.Get_Data().subList(2, 4));
        homeRAdaptor adaptor = new homeRAdaptor(activity, two);
        list.setAdapter(adaptor);
        adaptor.getFilter().filter("e");
        assertEquals(Arrays.asList("Clove Oil", "Ginger Tea"), names(list, R.id.name));
    }

    @Test
    public void starsMarkAndUnmarkFavourites() {
        List<View> rows = rows(list);
        // Rows 2 and 4 are "Clove Oil" (id 5) and "Honey" (id 2), so the table must then hold ids
        // 2 and 5.
        rows.get(2).findViewById(R.id.view_fvrt).performClick();
        rows.get(4).findViewById(R.id.view_fvrt).performClick();
        assertEquals(Arrays.asList(2, 5), favouriteIds());
        // A freshly drawn row shows the mark through its tag.
        assertEquals("added", rows(list).get(4).findViewById(R.id.fvrtcheck).getTag());

        // Clicking the same, earlier drawn view again removes the favourite, leaving only id 5.
        rows.get(4).findViewById(R.id.view_fvrt).performClick();
        assertEquals(Arrays.asList(5), favouriteIds());
        assertNull(rows(list).get(4).findViewById(R.id.fvrtcheck).getTag());
    }

    @Test
    public void favouritesListShowsStoredAndRemovesATappedRow() {
        dBhelper.addFvorties(5, "Clove Oil");
        dBhelper.addFvorties(2, "Honey");
        // A second insert of an existing favourite is expected to return -1.
        assertEquals(Long.valueOf(-1), dBhelper.addFvorties(2, "Honey"));

        activity.findViewById(R.id.fvrt).performClick();
        // "Honey" (id 2) comes before "Clove Oil" (id 5) even though it was added second.
        assertEquals(Arrays.asList("Honey", "Clove Oil"), names(list, R.id.favrt_layout_name));
        // Tapping the check removes the row from the shown list and from the table at once.
        rows(list).get(0).findViewById(R.id.view_chek_fvrt).performClick();
        assertEquals(Arrays.asList("Clove Oil"), names(list, R.id.favrt_layout_name));
        assertEquals(Arrays.asList(5), favouriteIds());

        // Switching back redraws the remedies: "Honey" at position 4 is unmarked, while "Clove
        // Oil" at position 2 stays marked.
        activity.findViewById(R.id.fvrt).performClick();
        assertNull(rows(list).get(4).findViewById(R.id.fvrtcheck).getTag());
        assertEquals("added", rows(list).get(2).findViewById(R.id.fvrtcheck).getTag());
    }

    @Test
    public void tappingARemedyShowsItsDescription() {
        // Position 3 is "Ginger Tea" in name order; the click goes through the activity's listener
        // while the remedies adapter is set.
        list.performItemClick(null, 3, 0);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Ginger Tea", shadowOf(dialog).getTitle().toString());
        assertEquals("Steep sliced ginger in hot water for ten minutes and sip slowly.",
                shadowOf(dialog).getMessage().toString());

        list.performItemClick(null, 2, 0);
        assertEquals("Dab a drop of clove oil on the sore tooth with cotton.",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        // An unknown id yields an array whose first element is null.
        assertNull(dBhelper.getDiscription(999)[0]);
    }
}
