/*
 * Shows the profile of the child selected in SingletonChildren: name, birth date, sex icon, the
 * newest measurements with their dates, the last update date and the photo. From here the user can
 * open AddMeasurementsFragment, delete the child after a two-step confirmation, or replace the
 * photo using the camera or the gallery. selectedChild is resolved once, when the fragment is
 * constructed, and every handler works on that object. Photo results arrive in onActivityResult,
 * which encodes the bitmap and then stores it on the child, in the singleton list and in
 * InternalDBHelper. It also passes the photo to an active GraphFragment.
 */
package com.weldanor.siatkicentylowe.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.RectF;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.weldanor.libadmob.NavigateActivity;
import com.weldanor.siatkicentylowe.R;
import com.weldanor.siatkicentylowe.object.Child;
import com.weldanor.siatkicentylowe.object.Measurement;
import com.weldanor.siatkicentylowe.object.SingletonChildren;
import com.weldanor.siatkicentylowe.utils.InternalDBHelper;
import com.weldanor.utils.user_interface.enums.NavigationLevel;
import com.weldanor.utils.user_interface.fragments.BaseFragment;
import com.weldanor.utils.user_interface.fragments.FragmentDialogUtil;

import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ChildProfileFragment extends BaseFragment {

    /**
     * The two request codes only tell the results apart in onActivityResult. They need to differ
     * from each other.
     */
    private static final int CAM_REQUEST = 1313;
    private static final int PICK_IMAGE = 1414;
    private final SingletonChildren singletonChildren = SingletonChildren.getInstance();
    /**
     * A field initializer, so the selection is read when the fragment object is created. A later
     * change of selection does not reach this instance.
     */
    private final Child selectedChild =
            singletonChildren.getChildAt(singletonChildren.getSelectedChildPosition());
    private final SimpleDateFormat dateFormat =
            new SimpleDateFormat("dd.MM.yyyy", Locale.ENGLISH);
    private TextView height;
    private TextView weight;
    private TextView headCircumference;
    private TextView bmi;
    private TextView heightDate;
    private TextView weightDate;
    private TextView bmiDate;
    private TextView headDate;
    private TextView lastUpdate;
    private ImageButton chooseAPicture;
    private ImageView profilePicture;
    private AlertDialog alert;
    /**
     * Holds the encoded form of the last photo obtained in onActivityResult.
     */
    private String photoString = "";

    public ChildProfileFragment() {
    }

    public static ChildProfileFragment newInstance(Bundle args) {
        ChildProfileFragment fragment = new ChildProfileFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        if (getActivity() != null) {
            ((NavigateActivity) getActivity()).showNavigationAsArrow(true);
        }
        super.onResume();
    }


    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater);
        menu.findItem(R.id.scroll_to_profile).setVisible(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_child_profile, container, false);
        ImageButton addMeasurements =
                v.findViewById(R.id.add_measurements_image_button);
        TextView firstLastName = v.findViewById(R.id.first_last_name_text_view);
        TextView dateOfBirth = v.findViewById(R.id.date_of_birth_text_view);
        this.height = v.findViewById(R.id.height_text_view);
        this.weight = v.findViewById(R.id.weight_text_view);
        this.headCircumference = v.findViewById(R.id.head_circumference_text_view);
        this.bmi = v.findViewById(R.id.bmi_text_view);
        headDate = v.findViewById(R.id.headDate);
        heightDate = v.findViewById(R.id.heigthDate);
        weightDate = v.findViewById(R.id.weigthDate);
        bmiDate = v.findViewById(R.id.bmiDate);

        ImageView sex = v.findViewById(R.id.sex_image_view);


        firstLastName.setText(String.format("%s %s", selectedChild.getFirst_name(),
                selectedChild.getLast_name()));

        dateOfBirth.setText(String.format("%s %s", getString(R.string.birthDate),
                dateFormat.format(selectedChild.getDate_of_birth())));
        if (getActivity() != null) {
            sex.setImageDrawable(selectedChild.getSex() == Child.Sex.BOY ?
                    ContextCompat.getDrawable(getActivity(), R.drawable.chlopiec_zaznaczone) :
                    ContextCompat.getDrawable(getActivity(), R.drawable.dziewczynka_zaznaczone));
        }

        // Must run after the measurement and date TextViews above are bound, because
        // setMeasurements writes into them.
        setMeasurements();
        lastUpdate = v.findViewById(R.id.last_update_text_view);
        // lastUpdate is bound on the previous line because setLastUpdateTextView writes to that
        // field.
        setLastUpdateTextView(getLastUpdate());

        chooseAPicture = v.findViewById(R.id.choose_a_picture_image_button);

        LinearLayout deleteConfirm = v.findViewById(R.id.confirm_delete_linear_layout);
        ImageButton deleteChild = v.findViewById(R.id.delete_child_image_button);
        View deleteView = v.findViewById(R.id.delete_child_view);
        Button deleteBtn = v.findViewById(R.id.delete_button);
        Button cancelBtn = v.findViewById(R.id.cancel_button);

        profilePicture = v.findViewById(R.id.profile_picture_image_view);
        // An empty photo string means no photo was set, and the layout's default image stays.
        if (!selectedChild.getPhoto().isEmpty()) {
            profilePicture.setImageBitmap(singletonChildren.stringToBitmap(selectedChild.getPhoto()));
        }

        addMeasurements.setOnClickListener(view -> {
            AddMeasurementsFragment addMeasurementsFragment =
                    AddMeasurementsFragment.newInstance(new Bundle());
            ((NavigateActivity) getActivity()).navigate(addMeasurementsFragment,
                    NavigationLevel.THIRD);
        });

        // Undoes the first delete step: the confirmation panel hides and the delete icon and its
        // view return.
        cancelBtn.setOnClickListener(view -> {
            deleteConfirm.setVisibility(View.GONE);
            deleteChild.setVisibility(View.VISIBLE);
            deleteView.setVisibility(View.VISIBLE);
        });

        // A final dialog guards the delete. Only its positive answer removes the child, first from
        // the singleton list and then from the database, and then returns to the first navigation
        // level.
        deleteBtn.setOnClickListener(view -> {

            DialogInterface.OnClickListener deleteColClickListener =
                    (dialogInterface, i) -> {
                        singletonChildren.removeSelectedChild();
                        InternalDBHelper.getInstance(getActivity()).deleteChild(selectedChild);
                        if (getActivity() != null) {
                            ((NavigateActivity) getActivity()).backToLevel(NavigationLevel.FIRST);
                        }
                    };

            FragmentDialogUtil.showTwoAnswersDialog(getActivity(),
                    getString(R.string.removeTitle),
                    getString(R.string.reallyRemoveChild),
                    getString(R.string.remove),
                    getString(R.string.close),
                    deleteColClickListener, null, true);

        });

        // The first delete step only swaps the icon for the confirmation panel. Nothing is removed
        // yet.
        deleteChild.setOnClickListener(view -> {
            deleteConfirm.setVisibility(View.VISIBLE);
            deleteChild.setVisibility(View.GONE);
            deleteView.setVisibility(View.GONE);
        });


        setPhotoOnClickListener();
        return v;
    }

    /**
     * Fills each value from InternalDBHelper's newest measurement. An empty value shows only its
     * unit, and BMI has no unit. Each value has its own date, so a date hint is set only for
     * values that are present.
     */
    public void setMeasurements() {
        Measurement newestMeasurement =
                InternalDBHelper.getInstance(getActivity()).getNewestMeasurement(selectedChild);
        height.setText(newestMeasurement.getHeight().isEmpty() ? "CM" :
                String.format("%s CM",
                        newestMeasurement.getHeight()));
        weight.setText(newestMeasurement.getWeight().isEmpty() ? "KG" :
                String.format("%s KG",
                        newestMeasurement.getWeight()));
        headCircumference.setText(newestMeasurement.getHeadCircumference().isEmpty() ? "CM" :
                String.format("%s CM",
                        newestMeasurement.getHeadCircumference()));
        bmi.setText(newestMeasurement.getBmi().isEmpty() ? "" : newestMeasurement.getBmi());

        if (!newestMeasurement.getHeight().isEmpty()) {
            createDataHint(newestMeasurement.getHeightDate(), heightDate);
        }
        if (!newestMeasurement.getWeight().isEmpty()) {
            createDataHint(newestMeasurement.getWeightDate(), weightDate);
        }
        if (!newestMeasurement.getBmi().isEmpty()) {
            createDataHint(newestMeasurement.getBmiDate(), bmiDate);
        }
        if (!newestMeasurement.getHeadCircumference().isEmpty()) {
            createDataHint(newestMeasurement.getHeadDate(), headDate);
        }

    }

    /**
     * Hides the hint when there is no date, or when the date equals the child's last update date,
     * which the last update line already shows. Otherwise the date appears in parentheses. The
     * comparison uses formatted strings, so the time of day is ignored.
     */
    private void createDataHint(final Date date, final TextView hintView) {
        if (date == null || dateFormat.format(date).equals(selectedChild.getLast_data_update())) {
            hintView.setVisibility(View.GONE);
        } else {
            hintView.setText(String.format("(%s)", dateFormat.format(date)));
            hintView.setVisibility(View.VISIBLE);
        }
    }

    public void setLastUpdateTextView(final String lastUpdate) {
        this.lastUpdate.setText(String.format("%s %s", getString(R.string.lastUpdate),
                lastUpdate));
    }

    /**
     * Falls back to the creation date while no measurement has set a last update date, so the
     * label is never left with an empty value.
     */
    public String getLastUpdate() {
        String lastUpdate = selectedChild.getLast_data_update();
        if (lastUpdate.isEmpty()) {
            lastUpdate = selectedChild.getCreation_date();
        }

        return lastUpdate;

    }


    /**
     * Opens a dialog with gallery and camera buttons. The dialog is kept in alert so
     * onActivityResult can dismiss it once either result comes back.
     */
    private void setPhotoOnClickListener() {

        chooseAPicture.setOnClickListener(v -> {
            View view =
                    LayoutInflater.from(getActivity()).inflate(R.layout.add_photo_dialog, null);

            ImageButton gallery = view.findViewById(R.id.pick_from_gallery_btn);
            ImageButton camera = view.findViewById(R.id.take_a_picture_btn);

            gallery.setOnClickListener(v1 -> {
                Intent gallIntent = new Intent();
                gallIntent.setType("image/*");
                gallIntent.setAction(Intent.ACTION_GET_CONTENT);
                // Lets the user pick any image content through a system chooser. The result comes
                // back under PICK_IMAGE.
                startActivityForResult(Intent.createChooser(gallIntent,
                        getString(R.string.choosePhoto)),
                        PICK_IMAGE);

            });

            camera.setOnClickListener(v1 -> {
                Intent camIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // No output location is passed, so the camera returns only a small bitmap in the
                // "data" extra, which onActivityResult reads.
                startActivityForResult(camIntent, CAM_REQUEST);
            });
            AlertDialog.Builder alertDialog =
                    new AlertDialog.Builder(getActivity());

            alertDialog.setView(view);
            alert = alertDialog.show();
        });

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // The dialog is dismissed for every result, including cancelled ones.
        if (alert != null) {
            alert.dismiss();
        }
        boolean setPhoto = false;
        // setPhoto becomes true only when one of the branches actually gets a bitmap. Any other
        // request code or a non-OK result leaves the photo unchanged.
        if (requestCode == CAM_REQUEST && resultCode == Activity.RESULT_OK) {
            Bundle extras = data.getExtras();
            if (extras != null && extras.get("data") != null) {
                photoString =
                        singletonChildren.bitmapToString((Bitmap) extras.get("data"));
                setPhoto = true;
            }

        } else if (requestCode == PICK_IMAGE && resultCode == Activity.RESULT_OK) {
            Bitmap bm;
            try {
                // The screen size serves as the bounding box that a gallery image is scaled into
                // before it is encoded.
                Display display = getActivity().getWindowManager().getDefaultDisplay();
                Point size = new Point();
                display.getSize(size);
                int width = size.x;
                int height = size.y;
                final InputStream imageStream =
                        getActivity().getApplicationContext().getContentResolver().openInputStream(data.getData());
                bm = BitmapFactory.decodeStream(imageStream);
                imageStream.close();
                // A file that is not an image decodes to null and leaves the photo as it was.
                if (bm != null) {
                    bm = resizeBitmap(bm, width, height);
                    photoString = singletonChildren.bitmapToString(bm);
                    setPhoto = true;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // The photo is shown by decoding photoString, so the screen displays exactly what gets
        // stored. It is saved in the child, the singleton list and the database, in that order.
        if (setPhoto) {
            profilePicture.setImageBitmap(singletonChildren.stringToBitmap(photoString));
            selectedChild.setPhoto(photoString);
            singletonChildren.changeAtPos(singletonChildren.getSelectedChildPosition(), selectedChild);
            InternalDBHelper.getInstance(getActivity()).updatePhoto(selectedChild,photoString);
            // If the active fragment is a GraphFragment, it gets the updated child and redraws its
            // picture right away.
            BaseFragment fragment = ((NavigateActivity)getActivity()).getActiveFragment();
            if(fragment instanceof GraphFragment){
                GraphFragment graphFragment = (GraphFragment) fragment;
                graphFragment.setSelectedChild(selectedChild);
                graphFragment.setProfilePicture();
            }


        }
    }

    /**
     * Scales the bitmap uniformly to fit inside width by height, keeping its aspect ratio. Small
     * images are scaled up as well. For example, 4000x3000 into 1080x1920 uses min(0.27, 0.64) =
     * 0.27, giving 1080x810, and 500x500 into the same box scales by 2.16, giving 1080x1080.
     */
    public Bitmap resizeBitmap(Bitmap bitmap, int width, int height){

        Matrix m = new Matrix();
        m.setRectToRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()), new RectF(0, 0, width, height), Matrix.ScaleToFit.CENTER);
        return Bitmap.createBitmap(bitmap ,0,0,bitmap.getWidth(),
                bitmap.getHeight(),
                m,true);
    }
}
