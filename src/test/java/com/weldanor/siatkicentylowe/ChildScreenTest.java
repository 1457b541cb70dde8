/*
 * Checks the single-child screens: centile rows read through ExternalDB, the chart page that opens
 * when a list row is tapped, back navigation inside its pager, and deleting a child. Each test
 * seeds children with storeChild before startApp, so the app loads them at start. It then drives
 * the real views, calls idle so fragment transactions run, and reads the results from the views,
 * from the activity's active fragment or straight from the SQLite file.
 */
package com.weldanor.siatkicentylowe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.ListView;

import androidx.viewpager.widget.ViewPager;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.weldanor.siatkicentylowe.fragments.ChildrenListFragment;
import com.weldanor.siatkicentylowe.fragments.GraphProfileFragment;
import com.weldanor.siatkicentylowe.object.Child;
import com.weldanor.siatkicentylowe.object.Graph;
import com.weldanor.siatkicentylowe.utils.ExternalDB;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

public class ChildScreenTest extends AppTestBase {

    /**
     * Always asks for the 75th centile; from and to are ages in days, and type picks the measure
     * table that the test below names.
     */
    private List<Graph> centiles(long from, long to, int type, Child.Sex sex) {
        android.content.Context context = RuntimeEnvironment.getApplication();
        return ExternalDB.getInstance(context).getBetweenAgesForCentile(context, from, to, 75f, type, sex);
    }

    /**
     * The first and last time numbers, together with a count equal to the span, pin the rows to
     * one per step: 2 to 11 must give exactly 10 rows. Each row must carry centile 75 within 1e-6
     * and a value inside min..max, and the failure message shows the value and the range. An empty
     * list fails at get(0) before any check.
     */
    private static void assertRows(List<Graph> rows, int firstTime, int lastTime, double min, double max) {
        assertEquals(firstTime, rows.get(0).getTime_number());
        assertEquals(lastTime, rows.get(rows.size() - 1).getTime_number());
        assertEquals(lastTime - firstTime + 1, rows.size());
        for (Graph row : rows) {
            assertEquals(75.0, row.getCentile(), 1e-6);
            assertTrue(row.getValue() + " in " + min + ".." + max, row.getValue() >= min && row.getValue() <= max);
        }
    }

    @Test
    public void centilesComeFromTheWeekOrMonthTableOfTheSexAndMeasure() {
        // Days 14 to 70: weeks 2 to 10, and one more.
        assertRows(centiles(14, 70, 1, Child.Sex.BOY), 2, 11, 53, 62);
        assertRows(centiles(14, 70, 1, Child.Sex.GIRL), 2, 11, 52, 61);
        // Days 400 to 800: months 13 to 26, widened by eight.
        assertRows(centiles(400, 800, 2, Child.Sex.GIRL), 13, 34, 9, 16);
        assertRows(centiles(400, 800, 3, Child.Sex.BOY), 13, 34, 15, 18.5);
        // Head circumference stops at 60 months for girls, at 216 for boys.
        assertRows(centiles(1500, 2000, 4, Child.Sex.GIRL), 50, 60, 49, 53);
        // The same day range gives girls rows up to month 60 and boys up to 74, so only the boys'
        // list reaches the wider end.
        assertRows(centiles(1500, 2000, 4, Child.Sex.BOY), 50, 74, 50, 54);
    }

    /**
     * The row is clicked with its adapter id, and getChildAt only returns rows that are laid out,
     * so the position must be visible. The idle lets the fragment switch finish before the type
     * check.
     */
    private void openChild(int position) {
        ListView list = view(R.id.children_list);
        list.performItemClick(list.getChildAt(position), position, list.getItemIdAtPosition(position));
        idle();
        assertTrue(activity.getActiveFragment() instanceof GraphProfileFragment);
    }

    @Test
    public void aChildOpensOnItsChartsWithEightCentileBandsAndItsPoints() throws Exception {
        // Each measurement array reads date, height, weight, then head circumference, as the chart
        // checks below read it; an empty string leaves that value unmeasured.
        storeChild("Adam", daysAgo(200), Child.Sex.BOY,
                new String[]{daysAgo(150), "60", "6", "", ""},
                new String[]{daysAgo(30), "68", "8", "44", ""});
        startApp();
        openChild(0);
        Thread.sleep(200);
        idle();

        LineChart heightChart = view(R.id.height_chart);
        List<LineDataSet> sets = heightChart.getData().getDataSets();
        // Nine data sets: eight filled centile bands at indices 0 to 7, then the child's own
        // points, unfilled, at index 8.
        assertEquals(9, sets.size());
        for (LineDataSet band : sets.subList(0, 8)) {
            assertTrue(band.isDrawFilledEnabled());
            assertFalse(band.getYVals().isEmpty());
        }
        LineDataSet points = sets.get(8);
        assertFalse(points.isDrawFilledEnabled());
        assertEquals(2, points.getYVals().size());
        Entry newest = points.getYVals().get(1);
        assertEquals(68f, newest.getVal(), 0f);
        // The entry's x index is one past the position of its date among the chart's x labels, so
        // a date at label 29 must be drawn at index 30.
        assertEquals(heightChart.getData().getXVals().indexOf(daysAgo(30)) + 1, newest.getXIndex());
        // Head circumference was measured once.
        assertEquals(1, ((LineChart) view(R.id.head_circumference_chart)).getData().getDataSets().get(8).getYVals().size());
    }

    @Test
    public void backOnTheProfilePageShowsTheChartsPageThenTheList() throws Exception {
        storeChild("Adam", daysAgo(200), Child.Sex.BOY);
        startApp();
        openChild(0);
        // The menu item moves the pager to the profile page, index 1. Back must first return the
        // pager to page 0 while staying on GraphProfileFragment, and only a second back leaves for
        // the list.
        shadowOf(activity).clickMenuItem(R.id.scroll_to_profile);
        idle();
        ViewPager pager = view(R.id.viewPager);
        assertEquals(1, pager.getCurrentItem());

        activity.onBackPressed();
        idle();
        assertTrue(activity.getActiveFragment() instanceof GraphProfileFragment);
        assertEquals(0, pager.getCurrentItem());

        activity.onBackPressed();
        idle();
        assertTrue(activity.getActiveFragment() instanceof ChildrenListFragment);
    }

    @Test
    public void deletingAChildRemovesItFromTheListAndAllTables() throws Exception {
        // Adam is stored first and is opened at position 0, so he is the one deleted, while Basia
        // must survive in both the list and the tables.
        Child adam = storeChild("Adam", "01.01.2022", Child.Sex.BOY, new String[]{"01.01.2023", "80", "11", "", ""});
        storeChild("Basia", "01.01.2021", Child.Sex.GIRL, new String[]{"01.01.2023", "90", "13", "", ""});
        startApp();
        openChild(0);

        // Deleting takes two confirmations: an inline layout and then an AlertDialog. The cancel
        // path is checked first to show that it only hides the layout.
        click(R.id.delete_child_image_button);
        assertEquals(View.VISIBLE, view(R.id.confirm_delete_linear_layout).getVisibility());
        click(R.id.cancel_button);
        assertEquals(View.GONE, view(R.id.confirm_delete_linear_layout).getVisibility());
        click(R.id.delete_child_image_button);
        click(R.id.delete_button);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        assertTrue(activity.getActiveFragment() instanceof ChildrenListFragment);
        ListView list = view(R.id.children_list);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("Basia", ((Child) list.getAdapter().getItem(0)).getFirst_name());
        // Opens the app's database file read-only by its name, so the checks see what was written
        // to disk and not the in-memory list.
        SQLiteDatabase database = SQLiteDatabase.openDatabase(
                activity.getDatabasePath("baza_centyle").getPath(), null, SQLiteDatabase.OPEN_READONLY);
        String id = String.valueOf(adam.getId());
        assertEquals(0, count(database, "SELECT * FROM CHILD WHERE _ID = ?", id));
        assertEquals(0, count(database, "SELECT * FROM POSITIONS WHERE CHILD_ID = ?", id));
        assertEquals(0, count(database, "SELECT * FROM MEASUREMENTS WHERE CHILD = ?", id));
        // The remaining child must be the only row with position 1.
        assertEquals(1, count(database, "SELECT * FROM POSITIONS WHERE POSITION = 1"));
        database.close();
    }

    /**
     * Counts the rows that a query returns, with the optional args bound to its question marks.
     * The try-with-resources closes the cursor even when rawQuery's result is read and the
     * assertion fails later.
     */
    private static int count(SQLiteDatabase database, String query, String... args) {
        try (android.database.Cursor cursor = database.rawQuery(query, args)) {
            return cursor.getCount();
        }
    }
}
