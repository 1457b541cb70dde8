/*
 * Base for Robolectric tests of the app. Each test starts from reset singletons, stores its data
 * through InternalDBHelper, then launches MainActivity and drives it with clicks. storeChild
 * writes straight to the database rather than going through the screens. The click and startApp
 * helpers idle the main looper themselves, so posted work such as fragment transactions has run
 * when they return.
 */
package com.weldanor.siatkicentylowe;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.weldanor.siatkicentylowe.activities.MainActivity;
import com.weldanor.siatkicentylowe.object.Child;
import com.weldanor.siatkicentylowe.object.Measurement;
import com.weldanor.siatkicentylowe.object.SingletonChildren;
import com.weldanor.siatkicentylowe.utils.ExternalDB;
import com.weldanor.siatkicentylowe.utils.InternalDBHelper;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * Starts every test on an empty database: the app's singletons outlive one test in Robolectric,
 * so they are cleared here.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * Same day.month.year pattern as the app's measurement screens, so dates written in tests
     * match the text the rows show.
     */
    protected static final SimpleDateFormat DATE = new SimpleDateFormat("dd.MM.yyyy", Locale.ENGLISH);
    protected final SingletonChildren singletonChildren = SingletonChildren.getInstance();
    protected MainActivity activity;

    @Before
    public void clearSingletons() throws Exception {
        // The helper's instance is closed before its static field is cleared through reflection,
        // so the next getInstance builds a new helper.
        Field helper = InternalDBHelper.class.getDeclaredField("sInstance");
        helper.setAccessible(true);
        if (helper.get(null) != null)
            ((InternalDBHelper) helper.get(null)).close();
        helper.set(null, null);
        setStatic(ExternalDB.class, "instance", null);
        // SingletonChildren itself is kept, since the field above holds it; only its contents are
        // reset: no children, no selection and no measurements.
        singletonChildren.getChildren().clear();
        singletonChildren.setSelectedChildPosition(-1);
        singletonChildren.setMeasurementsForSelected(new ArrayList<>());
    }

    private static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /** The date the given number of days before today; a negative number gives a later date. */
    protected static String daysAgo(int days) {
        // A day counts as 86,400,000 ms, so daysAgo(2) is the current time minus 172,800,000 ms,
        // formatted as day.month.year. The long literal makes the product long, so large day
        // counts do not overflow int.
        return DATE.format(new Date(System.currentTimeMillis() - days * 86_400_000L));
    }

    protected InternalDBHelper db() {
        return InternalDBHelper.getInstance(RuntimeEnvironment.getApplication());
    }

    /** Stores a child as the add-child form does, with one measurement per {date, height, weight, head, bmi}. */
    protected Child storeChild(String firstName, String birthDate, Child.Sex sex, String[]... measurements) throws Exception {
        // The child is built with id 0 and then given the id that addChild returns; its creation
        // date is today's date.
        Child child = new Child(0, firstName, "Nowak", DATE.parse(birthDate), sex, 0, 0, 0, 0, "", "", DATE.format(new Date()));
        child.setId(db().addChild(child));
        // Each array is read as {date, height, weight, head, bmi}, and updateLastDataUpdate is
        // called with each measurement's date in turn.
        for (String[] m : measurements) {
            Date date = DATE.parse(m[0]);
            db().addMeasurement(new Measurement(m[1], m[2], m[3], m[4], date, child));
            db().updateLastDataUpdate(child, date);
        }
        return child;
    }

    protected MainActivity startApp() {
        // setup drives the activity through create, start and resume; idle then runs posted work
        // such as the first fragment transaction.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    protected void idle() {
        // Runs the tasks queued on the main looper before returning.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T view(int id) {
        return (T) activity.findViewById(id);
    }

    protected void click(int id) {
        view(id).performClick();
        idle();
    }

    /** Taps the gallery button of the photo dialog and returns the given bytes as the picked file. */
    protected void pickFromGallery(byte[] file) {
        // The bytes are registered under this Uri, so the app's read of the picked file returns
        // them.
        Uri picked = Uri.parse("content://media/picked/1");
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(file));
        // The photo dialog must be the latest dialog shown. Its gallery button starts an activity
        // for result, which is taken here and answered with RESULT_OK and the Uri, as a picker
        // would answer.
        ShadowDialog.getLatestDialog().findViewById(R.id.pick_from_gallery_btn).performClick();
        ShadowActivity.IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(picked));
        idle();
    }
}
