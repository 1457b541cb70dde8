/*
 * Drives the add-child form and the children list: saving a valid child, refusing a missing name
 * and bad dates, a picked file that is not an image, and reordering rows by dragging. After
 * checking the screen, several tests clear singletonChildren and call db().copyAtStart(), so the
 * later assertions hold only if the data reached the database and not just memory.
 */
package com.weldanor.siatkicentylowe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.weldanor.siatkicentylowe.fragments.AddChildFragment;
import com.weldanor.siatkicentylowe.fragments.ChildrenListFragment;
import com.weldanor.siatkicentylowe.object.Child;
import com.weldanor.siatkicentylowe.object.Measurement;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

public class ChildrenTest extends AppTestBase {

    /**
     * Starts the app and taps the plus icon; every test here needs AddChildFragment to be active
     * before it fills fields.
     */
    private void openForm() {
        startApp();
        click(R.id.plus_image_view);
        assertTrue(activity.getActiveFragment() instanceof AddChildFragment);
    }

    /**
     * Sets the text directly instead of typing key by key; the BMI check below shows that the form
     * still reacts to text set this way.
     */
    private void type(int id, String text) {
        ((EditText) view(id)).setText(text);
    }

    @Test
    public void addingAChildThroughTheFormStoresItAndListsIt() {
        openForm();
        type(R.id.first_name_edit_text, "Ala");
        type(R.id.last_name_edit_text, "Kowalska");
        type(R.id.date_of_birth_edit_text, "01.02.2024");
        click(R.id.girl_image_view);
        type(R.id.height_edit_text, "80");
        type(R.id.weight_edit_text, "10");
        // 10 kg over 0.80 m squared is 15.625, shown with two decimals as 15.62.
        assertEquals("15.62", ((TextView) view(R.id.bmi_edit_text)).getText().toString());
        click(R.id.save_button);

        assertTrue(activity.getActiveFragment() instanceof ChildrenListFragment);
        ListView list = view(R.id.children_list);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(1, list.getAdapter().getCount());
        Child child = (Child) list.getAdapter().getItem(0);
        assertEquals("Ala", child.getFirst_name());
        assertEquals(Child.Sex.GIRL, child.getSex());

        // In the database too: the list loaded afresh, and the first measurement.
        singletonChildren.getChildren().clear();
        db().copyAtStart();
        assertEquals("Kowalska", singletonChildren.getChildAt(0).getLast_name());
        // The form's height and weight become one measurement, and its BMI is stored as the same
        // text the form showed.
        List<Measurement> measurements = db().getMeasurementsForChild(child);
        assertEquals(1, measurements.size());
        assertEquals("80", measurements.get(0).getHeight());
        assertEquals("15.62", measurements.get(0).getBmi());
    }

    @Test
    public void theFormRefusesAnEmptyNameAndBadOrFutureDates() {
        openForm();
        type(R.id.date_of_birth_edit_text, "01.02.2024");
        click(R.id.save_button);
        // With a valid date but no first name, only the name error is expected.
        assertEquals(View.VISIBLE, view(R.id.first_name_error_text_view).getVisibility());

        type(R.id.first_name_edit_text, "Ala");
        int errorRed = activity.getColor(R.color.error_red);
        for (String date : new String[]{"", "1.2.2024", "31.12.2099", daysAgo(-1)}) {
            // The dates cover an empty field, one without leading zeros, a far-future date and
            // tomorrow. The error text colour is reset to 0 before each save, so red must be set
            // again by that attempt; otherwise red left by the previous date would pass.
            type(R.id.date_of_birth_edit_text, date);
            ((TextView) view(R.id.date_of_birth_error_text_view)).setTextColor(0);
            click(R.id.save_button);
            assertEquals(date, errorRed, ((TextView) view(R.id.date_of_birth_error_text_view)).getCurrentTextColor());
        }

        assertTrue(activity.getActiveFragment() instanceof AddChildFragment);
        // Every refusal keeps the form open and stores nothing, in memory or after reloading from
        // the database.
        assertEquals(0, singletonChildren.getCount());
        db().copyAtStart();
        assertEquals(0, singletonChildren.getCount());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPickedFileThatIsNoImageLeavesTheNewChildWithoutAPhoto() {
        openForm();
        click(R.id.photo_image_view);
        pickFromGallery("not an image".getBytes());
        type(R.id.first_name_edit_text, "Ala");
        type(R.id.date_of_birth_edit_text, "01.02.2024");
        click(R.id.save_button);

        assertTrue(activity.getActiveFragment() instanceof ChildrenListFragment);
        assertEquals("", singletonChildren.getChildAt(0).getPhoto());
    }

    @Test
    public void aDraggedRowKeepsItsNewPlaceAfterARestart() throws Exception {
        storeChild("Adam", "01.01.2020", Child.Sex.BOY);
        storeChild("Basia", "01.01.2021", Child.Sex.GIRL);
        storeChild("Celina", "01.01.2022", Child.Sex.GIRL);
        startApp();
        ListView list = view(R.id.children_list);

        // Long press on Adam, then move over Celina's row and let go.
        View first = list.getChildAt(0);
        View third = list.getChildAt(2);
        long down = SystemClock.uptimeMillis();
        // Touching 5 px below a row's top keeps the point inside that row. Idling past the
        // long-press timeout, with 200 ms to spare, lets the long press fire before the move
        // begins.
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, first.getTop() + 5, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 200));
        list.dispatchTouchEvent(MotionEvent.obtain(down, down + 900, MotionEvent.ACTION_MOVE, 10, third.getTop() + 5, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(down, down + 1000, MotionEvent.ACTION_UP, 10, third.getTop() + 5, 0));
        idle();

        // Adam, dropped on the third row, moves to the end, and the others shift up. The reload
        // below shows that the new order was written.
        assertEquals(List.of("Basia", "Celina", "Adam"), names());
        singletonChildren.getChildren().clear();
        db().copyAtStart();
        assertEquals(List.of("Basia", "Celina", "Adam"), names());
    }

    /**
     * Reads the first names in the order singletonChildren holds them, which is the order the list
     * shows.
     */
    private List<String> names() {
        List<String> names = new ArrayList<>();
        for (Child child : singletonChildren.getChildren())
            names.add(child.getFirst_name());
        return names;
    }
}
