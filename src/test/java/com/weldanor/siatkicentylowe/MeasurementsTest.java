/*
 * Tests adding, refusing and deleting a child's measurements, and picking a profile photo. Each
 * test stores one boy born 01.06.2025 with the measurements it needs, opens his chart screen and
 * moves its pager to the profile page. Results are checked in three places:
 * db().getMeasurementsForChild, the in-memory singletonChildren, and the profile page's views
 * reached through GraphProfileFragment's child fragments.
 */
package com.weldanor.siatkicentylowe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.weldanor.siatkicentylowe.fragments.AddMeasurementsFragment;
import com.weldanor.siatkicentylowe.fragments.ChildProfileFragment;
import com.weldanor.siatkicentylowe.fragments.GraphProfileFragment;
import com.weldanor.siatkicentylowe.fragments.PastMeasurementsFragment;
import com.weldanor.siatkicentylowe.object.Child;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.Date;

public class MeasurementsTest extends AppTestBase {
    /**
     * Today's date in DATE's format, to compare with what the form and the child record show.
     */
    private static final String TODAY = DATE.format(new Date());
    /**
     * Kept so the database can be asked for this child's measurements after each save or delete.
     */
    private Child child;

    /**
     * With no arrays given, the child has no measurements. The list row is clicked with id 0
     * because only one child exists.
     */
    private void openChildProfile(String[]... measurements) throws Exception {
        child = storeChild("Adam", "01.06.2025", Child.Sex.BOY, measurements);
        startApp();
        ListView list = view(R.id.children_list);
        list.performItemClick(list.getChildAt(0), 0, 0);
        idle();
        shadowOf(activity).clickMenuItem(R.id.scroll_to_profile);
        idle();
    }

    /**
     * The profile page is a child fragment of GraphProfileFragment, so its views are looked up in
     * that page's own view. The AssertionError marks a pager that has not created the page.
     */
    private View profileView(int id) {
        GraphProfileFragment screen = (GraphProfileFragment) activity.getActiveFragment();
        for (androidx.fragment.app.Fragment page : screen.getChildFragmentManager().getFragments())
            if (page instanceof ChildProfileFragment)
                return page.requireView().findViewById(id);
        throw new AssertionError("no profile page");
    }

    /**
     * The date is written straight into the text view, so no date picker is involved; the weight
     * may be left empty to save height alone.
     */
    private void openForm(String date, String height, String weight) {
        profileView(R.id.add_measurements_image_button).performClick();
        idle();
        assertTrue(activity.getActiveFragment() instanceof AddMeasurementsFragment);
        ((TextView) view(R.id.date_of_measurements_text_view)).setText(date);
        ((EditText) view(R.id.height_edit_text)).setText(height);
        ((EditText) view(R.id.weight_edit_text)).setText(weight);
    }

    @Test
    public void anAddedMeasurementReachesTheDatabaseAndTheNewestValues() throws Exception {
        openChildProfile(new String[]{"01.09.2025", "65", "7", "", ""});
        openForm(TODAY, "75", "");
        assertEquals(TODAY, ((TextView) view(R.id.date_of_measurements_text_view)).getText().toString());
        click(R.id.save_button);

        assertTrue(activity.getActiveFragment() instanceof GraphProfileFragment);
        assertEquals(2, db().getMeasurementsForChild(child).size());
        assertEquals(2, singletonChildren.getMeasurementsSize());
        // The new measurement is the newest, so the child's last update moves to today and the
        // profile shows its height.
        assertEquals(TODAY, singletonChildren.getChildAt(0).getLast_data_update());
        assertEquals("75 CM", ((TextView) profileView(R.id.height_text_view)).getText().toString());
        // Weight keeps its older value, with that value's date beside it.
        assertEquals("7 KG", ((TextView) profileView(R.id.weight_text_view)).getText().toString());
        assertEquals("(01.09.2025)", ((TextView) profileView(R.id.weigthDate)).getText().toString());
    }

    @Test
    public void anOlderMeasurementLeavesTheLastUpdateWhereItWas() throws Exception {
        openChildProfile(new String[]{"01.11.2025", "68", "8", "", ""});
        // A date two months before the stored one adds a row, but the newest values and the last
        // update stay with 01.11.2025.
        openForm("01.09.2025", "65", "");
        click(R.id.save_button);

        assertEquals(2, db().getMeasurementsForChild(child).size());
        assertEquals("01.11.2025", singletonChildren.getChildAt(0).getLast_data_update());
        assertEquals("68 CM", ((TextView) profileView(R.id.height_text_view)).getText().toString());
    }

    @Test
    public void theFormRefusesTakenFutureAndPreBirthDatesAndNoValues() throws Exception {
        openChildProfile(new String[]{"01.09.2025", "65", "7", "", ""});
        // Each row holds a date, a height and the expected message's string resource id as text,
        // parsed back below. In order: the date already measured, a future date, a date before the
        // 01.06.2025 birth, and a free date with no values, since weight stays empty throughout.
        String[][] refusals = {
                {"01.09.2025", "70", R.string.youAddedTodayMeasuresYet + ""},
                {"01.01.2099", "70", R.string.dateLaterThanToday + ""},
                {"01.01.2025", "70", R.string.dateBeforeChildBorn + ""},
                {"01.10.2025", "", R.string.youHaveToAddMinOneMeasure + ""}};
        openForm(TODAY, "", "");
        for (String[] refusal : refusals) {
            ((TextView) view(R.id.date_of_measurements_text_view)).setText(refusal[0]);
            ((EditText) view(R.id.height_edit_text)).setText(refusal[1]);
            click(R.id.save_button);
            assertEquals(activity.getString(Integer.parseInt(refusal[2])), ShadowToast.getTextOfLatestToast());
            assertTrue(activity.getActiveFragment() instanceof AddMeasurementsFragment);
        }
        assertEquals(1, db().getMeasurementsForChild(child).size());

        // Cancel leaves the form without saving, so the count stays at the one seeded measurement.
        click(R.id.cancel_button);
        assertTrue(activity.getActiveFragment() instanceof GraphProfileFragment);
        assertEquals(1, db().getMeasurementsForChild(child).size());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPickedFileThatIsNoImageKeepsTheProfileWithoutAPhoto() throws Exception {
        // Native graphics decodes real bitmaps; the non-image bytes must leave the profile open
        // and the photo string empty.
        openChildProfile();
        profileView(R.id.choose_a_picture_image_button).performClick();
        idle();
        pickFromGallery("not an image".getBytes());

        assertTrue(activity.getActiveFragment() instanceof GraphProfileFragment);
        assertEquals("", singletonChildren.getChildAt(0).getPhoto());
    }

    @Test
    public void deletingAPastMeasurementLeavesTheOtherAndRecomputesTheLastUpdate() throws Exception {
        openChildProfile(new String[]{"01.09.2025", "65", "7", "", ""}, new String[]{"01.11.2025", "68", "8", "", ""});
        shadowOf(activity).clickMenuItem(R.id.past_measurements);
        idle();
        assertTrue(activity.getActiveFragment() instanceof PastMeasurementsFragment);
        ListView list = view(R.id.past_measurements_list_view);
        // Two stored measurements give three rows here, with the newest last at index 2.
        assertEquals(3, list.getAdapter().getCount());

        View newest = list.getChildAt(2);
        assertEquals("01.11.2025", ((TextView) newest.findViewById(R.id.date_text_view)).getText().toString());
        newest.findViewById(R.id.delete_past_measurement_image_button).performClick();
        assertEquals(View.VISIBLE, newest.findViewById(R.id.confirm_delete_linear_layout).getVisibility());
        // Cancel only hides this row's confirmation; the second press of delete and then the
        // delete button remove it.
        newest.findViewById(R.id.cancel_button).performClick();
        assertEquals(View.GONE, newest.findViewById(R.id.confirm_delete_linear_layout).getVisibility());
        newest.findViewById(R.id.delete_past_measurement_image_button).performClick();
        newest.findViewById(R.id.delete_button).performClick();
        idle();

        assertEquals(2, list.getAdapter().getCount());
        assertEquals("01.09.2025", ((TextView) list.getChildAt(1).findViewById(R.id.date_text_view)).getText().toString());
        assertEquals(1, db().getMeasurementsForChild(child).size());
        // Removing the newest measurement moves the last update back to the older date, both in
        // memory and after reloading from the database.
        assertEquals("01.09.2025", singletonChildren.getChildAt(0).getLast_data_update());
        singletonChildren.getChildren().clear();
        db().copyAtStart();
        assertEquals("01.09.2025", singletonChildren.getChildAt(0).getLast_data_update());
    }
}
