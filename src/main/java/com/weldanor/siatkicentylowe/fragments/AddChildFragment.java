/*
 * Collects a new child's details on a form, checks them and, on save, stores the child through
 * InternalDBHelper and adds it to the shared SingletonChildren list. The date picker writes the
 * birth date into its field and decides from the child's age whether head circumference may be
 * entered. A text watcher keeps the BMI field in step with height and weight, and an input filter
 * limits the numeric fields. A photo from the camera or gallery arrives in onActivityResult and is
 * kept as a string in photoString until save.
 */
package com.weldanor.siatkicentylowe.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.RectF;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.weldanor.libadmob.NavigateActivity;
import com.weldanor.siatkicentylowe.R;
import com.weldanor.siatkicentylowe.activities.MainActivity;
import com.weldanor.siatkicentylowe.object.Child;
import com.weldanor.siatkicentylowe.object.Measurement;
import com.weldanor.siatkicentylowe.object.SingletonChildren;
import com.weldanor.siatkicentylowe.utils.BmiUtils;
import com.weldanor.siatkicentylowe.utils.InternalDBHelper;
import com.weldanor.utils.Utils;
import com.weldanor.utils.user_interface.enums.NavigationLevel;
import com.weldanor.utils.user_interface.fragments.BaseFragment;
import com.weldanor.utils.user_interface.fragments.FragmentDialogUtil;

import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class AddChildFragment extends BaseFragment {

    /**
     * One shared non-lenient parser for the dd.MM.yyyy text that the form validates, saves and
     * uses to strip time from today's date.
     */
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy", Locale.ENGLISH);
    /**
     * 157788000000 ms is 1826.25 days, five 365.25-day years; a child whose age in milliseconds
     * exceeds it gets head circumference disabled.
     */
    public static final long SIXTY_MONTH = 157788000000L;
    /**
     * 599594400000 ms is 6939.75 days, nineteen 365.25-day years; it sets the earliest date the
     * birth-date picker offers.
     */
    private static final long NINETEEN_YEARS = 599594400000L;
    private final SingletonChildren singletonChildren = SingletonChildren.getInstance();
    private static final int CAM_REQUEST = 1313;
    private static final int PICK_IMAGE = 1414;
    private static final int DATE_SIZE = 10;
    private static final int YEAR_START_INDEX = 6;
    /**
     * Read once when the class loads, so the year range in isDateValid stays fixed for the life of
     * the process.
     */
    private static final int YEAR_NOW = Calendar.getInstance().get(Calendar.YEAR);
    private static final int MAX_LIFE_LENGTH = 135;
    private ImageView photo;
    private ImageView boy;
    private ImageView girl;
    private Button saveButton;
    private EditText firstName;
    private TextView firstNameError;
    private View firstNameErrorLine;
    private EditText lastName;
    private EditText dateOfBirth;
    private TextView dateOfBirthError;
    private View dateOfBirthErrorLine;
    private EditText height;
    private EditText weight;
    private EditText bmi;
    private EditText headCircumference;
    /**
     * Encoded photo from onActivityResult; it stays empty when no picture was chosen, and that
     * empty value is what gets saved.
     */
    private String photoString = "";
    /**
     * Starts true to match the default selection, so a child saved without touching either icon is
     * stored as a boy.
     */
    private boolean boy_clicked = true;
    /**
     * The photo-source dialog, kept so onActivityResult can dismiss it once either picker returns.
     */
    private AlertDialog alert;
    /**
     * Holds the last date chosen in the picker; the age checks and the picker's starting date read
     * it.
     */
    private Calendar myCalendar = Calendar.getInstance();

    public static AddChildFragment newInstance(Bundle arguments) {
        AddChildFragment fragment = new AddChildFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Accepts only a real dd.MM.yyyy date whose year is not after the current year and at most
     * MAX_LIFE_LENGTH years before it; YEAR_NOW - 135 passes, YEAR_NOW - 136 fails.
     */
    public static boolean isDateValid(String date) {
        // Non-lenient parsing rejects impossible dates such as 31.02 instead of rolling them into
        // the next month.
        dateFormat.setLenient(false);
        try {
            dateFormat.parse(date);
        } catch (ParseException pe) {
            return false;
        }

        // parse ignores trailing text and accepts short fields, so "1.1.2000" or "01.01.2000x"
        // would pass without this exact-length check.
        if (date.length() != DATE_SIZE)
            return false;

        int year;
        try {
            // The year is read from position 6 to the end, which the length check above makes
            // exactly four characters.
            year = Integer.valueOf(date.substring(YEAR_START_INDEX));
        } catch (NumberFormatException nfe) {
            return false;
        }
        if (year > YEAR_NOW || YEAR_NOW - year > MAX_LIFE_LENGTH)
            return false;
        return true;
    }

    @Override
    public void onResume() {
        ((NavigateActivity) getActivity()).showNavigationAsArrow(true);
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_add_child, container, false);

        dateOfBirthError = v.findViewById(R.id.date_of_birth_error_text_view);
        dateOfBirth = v.findViewById(R.id.date_of_birth_edit_text);
        dateOfBirthErrorLine = v.findViewById(R.id.date_of_birth_error_text_view_line);

        firstNameError = v.findViewById(R.id.first_name_error_text_view);
        firstName = v.findViewById(R.id.first_name_edit_text);
        lastName = v.findViewById(R.id.last_name_edit_text);
        height = v.findViewById(R.id.height_edit_text);
        weight = v.findViewById(R.id.weight_edit_text);
        headCircumference = v.findViewById(R.id.head_circumference_edit_text);
        bmi = v.findViewById(R.id.bmi_edit_text);

        final ImageButton pytajnikButton = v.findViewById(R.id.pytajnikButton);

        // Disabled until a birth date shows the child is young enough; the grey hint marks the
        // inactive state.
        headCircumference.setEnabled(false);
        headCircumference.setHintTextColor(ContextCompat.getColor(getActivity(), com.weldanor.utils.R.color.gray_silver));

        // Runs when the picker confirms a date: stores it in myCalendar, writes it to the field,
        // then switches the head-circumference field and the pytajnikButton by the child's age.
        final DatePickerDialog.OnDateSetListener date = (view, year, monthOfYear, dayOfMonth) -> {
            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, monthOfYear);
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            updateLabel();
            // Age is now minus the birth instant; for a child born three years ago it is below
            // SIXTY_MONTH, so the else branch enables the field and hides the button.
            long ageOfBabyInMills = (System.currentTimeMillis() - myCalendar.getTimeInMillis());

            if (ageOfBabyInMills > SIXTY_MONTH) {
                headCircumference.setEnabled(false);
                headCircumference.setHintTextColor(ContextCompat.getColor(getActivity(), com.weldanor.utils.R.color.gray_silver));
                pytajnikButton.setVisibility(View.VISIBLE);
            } else {
                headCircumference.setEnabled(true);
                headCircumference.setHintTextColor(ContextCompat.getColor(getActivity(), R.color.sea_blue));
                pytajnikButton.setVisibility(View.GONE);

            }
        };

        dateOfBirth.setOnClickListener(v1 -> {
            // The picker opens on the date last chosen, or on today before any choice, since
            // myCalendar starts at the current time.
            DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), date, myCalendar
                    .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                    myCalendar.get(Calendar.DAY_OF_MONTH));
            // Limits choices to between nineteen years ago and now, so a future date cannot be
            // picked here.
            datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
            datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() - NINETEEN_YEARS);
            datePickerDialog.show();
        });

        TextWatcher bmiListener = new TextWatcher() {
            @Override
            public void afterTextChanged(Editable arg0) {
                // Every change to height or weight rewrites the BMI field with BmiUtils' result
                // for the two current values.
                bmi.setText(BmiUtils.getTextForBMI(height, weight));
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }
        };


        height.addTextChangedListener(bmiListener);
        weight.addTextChangedListener(bmiListener);


        // Explains on request why head circumference is locked; it asks for a birth date first,
        // and shows the dialog only when the stored age is over SIXTY_MONTH.
        pytajnikButton.setOnClickListener(v2 -> {
            if (dateOfBirth.getText().toString().isEmpty())
                Toast.makeText(getActivity(), getString(R.string.birthDateFirst), Toast.LENGTH_SHORT).show();
            else {
                long ageOfBabyInMills = (System.currentTimeMillis() - myCalendar.getTimeInMillis());

                if (ageOfBabyInMills > SIXTY_MONTH)
                    FragmentDialogUtil.showOneAnswerInfoDialogWithTitle(getActivity(), getString(R.string.headCircumferenceTitle), getString(R.string.headCircumferenceInfo), null, Gravity.START);
            }
        });

        // at most 3 digits before and 2 after the decimal separator
        InputFilter filter = (source, start, end, dest, dstart, dend) -> {
            // Returning "" drops the typed text and returning null keeps it; checks run only when
            // the field already has text, so the first input passes unchanged.
            if (dest.length() > 0) {

                // A second decimal separator, dot or comma, is refused once the field has one.
                if (dest.toString().contains(".") || dest.toString().contains(",")) {

                    if (source.toString().contains(".") || source.toString().contains(",")) {
                        return "";
                    }
                }
                // text as it would look after the edit
                String txt = String.format("%s%s", dest.toString().substring(0, dstart), source);
                if (dend < dest.length()) {
                    // dodaj reszte gdy mniejszy
                    txt = String.format("%s%s", txt, dest.toString().substring(dend, dest.length()));
                }

                // Without a separator the whole number may have at most three digits, so typing 4
                // into "123" is refused.
                if (!txt.contains(".") && !txt.contains(",")) {
                    if (txt.length() > 3) {
                        return "";
                    }
                }

                // While the text ends in a separator the digit counts are not checked, letting
                // "123." be typed before its decimals.
                if (!txt.endsWith(".") && !txt.endsWith(",")) {

                    if (txt.contains(".") && txt.substring(0, txt.indexOf(".")).length() > 3) {
                        return "";
                    }

                    if (txt.contains(",") && txt.substring(0, txt.indexOf(",")).length() > 3) {
                        return "";
                    }

                    // The measured part includes the separator, so length 3 means two decimals:
                    // "12.3" plus 4 gives ".34" and is kept, a further 5 gives ".345" and is
                    // refused.
                    if (txt.contains(".") && txt.substring(txt.indexOf("."), txt.length()).length() > 3) {
                        return "";
                    }


                    if (txt.contains(",") && txt.substring(txt.indexOf(","), txt.length()).length() > 3) {
                        return "";
                    }
                }
                //jesli brak i jest wiekszy od 3 to zwroc pusty
                if (!txt.contains(".") && !txt.contains(",")) {
                    if (txt.length() > 3) return "";
                }
            }

            return null;
        };

        // The same filter instance serves all three numeric fields; it holds no state between
        // calls.
        height.setFilters(new InputFilter[]{filter});
        weight.setFilters(new InputFilter[]{filter});
        headCircumference.setFilters(new InputFilter[]{filter});

        saveButton = v.findViewById(R.id.save_button);
        photo = v.findViewById(R.id.photo_image_view);

        boy = v.findViewById(R.id.boy_image_view);
        girl = v.findViewById(R.id.girl_image_view);
        firstNameErrorLine = v.findViewById(R.id.first_name_error_text_view_line);

        setTextChangedListenerFirstName();
        setTextChangedListenerDateOfBirth();
        setBoyGirlOnClickListener();
        setSaveOnClickListener();
        setZdjecieOnClickListener();

        return v;
    }

    /**
     * Writes the chosen date in the same dd.MM.yyyy pattern that isDateValid and the save handler
     * parse, which also triggers the birth-date text watcher.
     */
    private void updateLabel() {
        String myFormat = "dd.MM.yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Utils.PL);
        dateOfBirth.setText(sdf.format(myCalendar.getTime()));
    }

    /**
     * The two icons act as a pair: each click shows its own icon as selected and the other as
     * unselected, and records the sex in boy_clicked.
     */
    private void setBoyGirlOnClickListener() {
        boy.setOnClickListener(v -> {
            if (getActivity() != null) {
                boy.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.chlopiec_zaznaczone));
                girl.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.dziewczynka_odznaczone));
            }
            boy_clicked = true;
        });

        girl.setOnClickListener(v -> {
            if (getActivity() != null) {
                boy.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.chlopiec_odznaczone));
                girl.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.dziewczynka_zaznaczone));
            }
            boy_clicked = false;
        });
    }

    private void setSaveOnClickListener() {
        saveButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The soft keyboard is hidden first so the error markers set below are not
                // covered.
                View viewKey = getActivity().getCurrentFocus();
                //closing keyboard
                if (viewKey != null) {
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null)
                        imm.hideSoftInputFromWindow(viewKey.getWindowToken(), 0);
                }
                //setting errors
                boolean error = false;

                // Error markers are only turned on here; the text watchers turn them off once the
                // field becomes valid again.
                if (firstName.getText().toString().isEmpty()) {
                    firstNameError.setVisibility(View.VISIBLE);
                    firstNameErrorLine.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.error_red));
                    error = true;
                }

                try {
                    // The date must be present, valid and not later than now; a parse failure is
                    // only logged and does not by itself set the error flag.
                    if (dateOfBirth.getText().toString().isEmpty()
                            || !isDateValid(dateOfBirth.getText().toString())
                            || dateFormat.parse(dateOfBirth.getText().toString()).after(new Date())) {

                        dateOfBirthError.setTextColor(ContextCompat.getColor(getActivity(), R.color.error_red));
                        dateOfBirthErrorLine.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.error_red));
                        error = true;
                    }
                } catch (ParseException pe) {
                    pe.printStackTrace();
                }

                //setting data
                if (!error) {
                    Date parsedDate = null;
                    try {
                        parsedDate = dateFormat.parse(dateOfBirth.getText().toString());
                    } catch (ParseException pe) {
                        pe.printStackTrace();
                    }

                    String heightString = BmiUtils.getStringWithFloatFormat(height);
                    float heightFloat = BmiUtils.getStringAsFloat(height);

                    String weightString = BmiUtils.getStringWithFloatFormat(weight);
                    float weightFloat = BmiUtils.getStringAsFloat(weight);

                    String headString = BmiUtils.getStringWithFloatFormat(headCircumference);
                    float headFloat = BmiUtils.getStringAsFloat(headCircumference);

                    String bmiString = BmiUtils.getStringWithFloatFormat(bmi);
                    float bmiFloat = BmiUtils.getStringAsFloat(bmi);


                    // The child is built with id 1 and then gets the id returned by addChild, so
                    // the database row and the in-memory object share one id.
                    Child child = new Child(1L, firstName.getText().toString(), lastName.getText().toString(), parsedDate,
                            boy_clicked ? Child.Sex.BOY : Child.Sex.GIRL, heightFloat, weightFloat, headFloat, bmiFloat, photoString, "", dateFormat.format(new Date()));

                    child.setId(InternalDBHelper.getInstance(getActivity()).addChild(child));

                    // Formatting and re-parsing today's date drops the time of day, so the
                    // measurement is dated at midnight.
                    Date d = new Date(System.currentTimeMillis());
                    try {
                        d = dateFormat.parse(dateFormat.format(d));
                    } catch (ParseException pe) {
                        pe.printStackTrace();
                    }

                    Measurement measurement = new Measurement(heightString, weightString, headString, bmiString, d, child);
                    // A first measurement is stored only when at least one of height, weight, head
                    // or BMI was entered; otherwise the child is saved with no measurement.
                    if (!heightString.isEmpty() || !weightString.isEmpty() || !headString.isEmpty() || !bmiString.isEmpty()) {
                        InternalDBHelper.getInstance(getActivity()).addMeasurement(measurement);
                        child.setLast_data_update(dateFormat.format(new Date()));
                        InternalDBHelper.getInstance(getActivity()).updateLastDataUpdate(child, d);
                    }
                    // The child joins the shared list after the database writes, then the screen
                    // returns to the first navigation level.
                    singletonChildren.addChild(child);

                    ((MainActivity) getActivity()).backToLevel(NavigationLevel.FIRST);
                }
            }
        });
    }

    private void setZdjecieOnClickListener() {
        // Opens a dialog offering a gallery pick or a camera shot; both results come back in
        // onActivityResult under their request codes.
        photo.setOnClickListener(v -> {
            final View alertDialogView = getActivity().getLayoutInflater().inflate(R.layout.add_photo_dialog, null);
            ImageButton gallery = alertDialogView.findViewById(R.id.pick_from_gallery_btn);
            // Inside this lambda photo is the dialog's camera button, which hides the ImageView
            // field of the same name.
            ImageButton photo = alertDialogView.findViewById(R.id.take_a_picture_btn);

            gallery.setOnClickListener(v1 -> {
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                startActivityForResult(Intent.createChooser(intent, getString(R.string.choosePhoto)), PICK_IMAGE);
            });

            photo.setOnClickListener(v12 -> {
                Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                startActivityForResult(cameraIntent, CAM_REQUEST);
            });

            AlertDialog.Builder a = new AlertDialog.Builder(getActivity());
            a.setView(alertDialogView);
            alert = a.show();
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The photo-source dialog is closed whatever the result, including when the user
        // cancelled.
        if (alert != null)
            alert.dismiss();
        // A cancelled or failed pick leaves photoString unchanged.
        if (requestCode == CAM_REQUEST && resultCode == Activity.RESULT_OK) {
            // The camera intent carries no output location here, so the image comes back as a
            // small bitmap in the "data" extra.
            Bundle extras = data.getExtras();
            if (extras != null && extras.get("data") != null) {
                Bitmap thumbnail = (Bitmap) extras.get("data");
                photoString = singletonChildren.bitmapToString(thumbnail);
            }
        } else if (requestCode == PICK_IMAGE && resultCode == Activity.RESULT_OK) {
            try {
                // The gallery image is scaled to the screen size before encoding, so its size is
                // bounded by the display rather than the original file.
                Display display = getActivity().getWindowManager().getDefaultDisplay();
                Point size = new Point();
                display.getSize(size);
                int width = size.x;
                int height = size.y;
                InputStream input = getActivity().getApplicationContext().getContentResolver().openInputStream(data.getData());
                Bitmap imageBitmap = BitmapFactory.decodeStream(input);
                input.close();
                // A file that is not an image decodes to null and leaves photoString unchanged.
                if (imageBitmap != null) {
                    imageBitmap = resizeBitmap(imageBitmap, width, height);
                    photoString = singletonChildren.bitmapToString(imageBitmap);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Scales the image by one factor so it fits inside maxWidth by maxHeight, keeping its aspect
     * ratio; 4000x3000 into 1080x1920 uses min(0.27, 0.64), giving 1080x810, while 500x500 is
     * enlarged by 2.16 to 1080x1080.
     */
    public Bitmap resizeBitmap(Bitmap source, int maxWidth, int maxHeight) {
        Matrix matrix = new Matrix();
        RectF src = new RectF(0, 0, source.getWidth(), source.getHeight());
        RectF dst = new RectF(0, 0, maxWidth, maxHeight);

        matrix.setRectToRect(src, dst,
                Matrix.ScaleToFit.CENTER);
        // The matrix carries only the scale that setRectToRect chose; createBitmap builds a new
        // bitmap of the scaled size from the whole source.
        Bitmap newBitmap = Bitmap.createBitmap(source, 0, 0, source.getWidth(),
                source.getHeight(), matrix,
                true);
        return newBitmap;
    }

    /**
     * Shows or hides the first-name error as the text changes, so an error set on save clears once
     * a name is typed.
     */
    private void setTextChangedListenerFirstName() {
        firstName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The check against a detached fragment guards the ContextCompat colour lookups.
                if (getActivity() != null) {
                    if (s.toString().isEmpty()) {
                        firstNameError.setVisibility(View.VISIBLE);
                        firstNameErrorLine.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.error_red));
                    } else {
                        firstNameError.setVisibility(View.INVISIBLE);
                        firstNameErrorLine.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.sea_blue));
                    }
                }
            }
        });
    }

    private void setTextChangedListenerDateOfBirth() {
        dateOfBirth.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (getActivity() != null) {
                    // An empty field shows the neutral colours while typing; only the save handler
                    // marks an empty date as an error.
                    if (isDateValid(s.toString()) || s.toString().isEmpty()) {
                        dateOfBirthError.setTextColor(ContextCompat.getColor(getActivity(), R.color.hint_grey));
                        dateOfBirthErrorLine.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.sea_blue));
                    } else {
                        dateOfBirthError.setTextColor(ContextCompat.getColor(getActivity(), R.color.error_red));
                        dateOfBirthErrorLine.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.error_red));
                    }
                }
            }
        });
    }
}
