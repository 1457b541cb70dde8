/*
 * Decodes an encoded image string on a background thread through SingletonChildren.stringToBitmap,
 * then shows the result in an ImageView on the UI thread.
 */
package com.weldanor.siatkicentylowe.utils;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.weldanor.siatkicentylowe.object.SingletonChildren;

import java.lang.ref.WeakReference;

public class DecodePhoto extends AsyncTask<String, Void, Bitmap>
{
    /**
     * Held weakly so a pending task does not keep the view alive, and the view may be gone by
     * onPostExecute.
     */
    private final WeakReference<ImageView> imageViewReference;
    private final SingletonChildren singletonChildren = SingletonChildren.getInstance();

    public DecodePhoto(ImageView imageView)
    {
        imageViewReference = new WeakReference<>(imageView);
    }

    @Override
    protected Bitmap doInBackground(String... strings)
    {
        String encodedImage = strings[0];

        return singletonChildren.stringToBitmap(encodedImage);
    }

    @Override
    protected void onPostExecute(Bitmap bitmap)
    {
        ImageView imageView = imageViewReference.get();

        // Nothing is shown if the view was collected or decoding returned null.
        if (imageView != null)
        {
            if (bitmap != null)
                imageView.setImageBitmap(bitmap);
        }
    }
}

// EOF
