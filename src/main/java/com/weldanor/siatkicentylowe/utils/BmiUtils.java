/*
 * Turns height and weight typed into text views into a body mass index string. The view text is
 * switched to dot decimals, parsed to floats and passed to calculateBMI. An empty string comes
 * back whenever either input is blank or zero.
 */
package com.weldanor.siatkicentylowe.utils;

import android.widget.TextView;

import java.text.DecimalFormat;

public class BmiUtils
{
    public static String calculateBMI(float height, float weight, int decimal)
    {
        if (weight == 0 || height == 0) return "";

        // Height is taken in centimetres, so 180 and 81 give 81 / (1.8 * 1.8) = 25.0.
        float heightMeters = height / 100;
        float bmi = weight / (heightMeters * heightMeters);

        String text;

        // A positive decimal builds a pattern such as "##.00" for 2, so 25.0 prints with two
        // fraction digits; zero or less gives the raw float string.
        if (decimal > 0)
        {
            StringBuilder format = new StringBuilder("##.");

            for (int i = 0; i < decimal; i++)
                format.append("0");

            DecimalFormat df = new DecimalFormat(format.toString());
            text = df.format(bmi);
        }
        else text = String.valueOf(bmi);

        return text;
    }

    public static String getStringWithFloatFormat(TextView view)
    {
        String string = view.getText().toString().replace(",", ".");

        // The replace drops every dot in the text, so input "12," ends as "12".
        if (string.endsWith(".")) string = string.replace(".", "");

        return string;
    }

    public static String getStringWithFloatFormat(String string)
    {
        string = string.replace(",", ".");

        if (string.endsWith(".")) string = string.replace(".", "");

        return string;
    }

    public static float getStringAsFloat(TextView view)
    {
        String text = getStringWithFloatFormat(view);

        // Blank text maps to 0, which getTextForBMI treats as missing input; non-numeric text
        // makes parseFloat throw NumberFormatException.
        return text.isEmpty() ? 0 : Float.parseFloat(text);
    }

    public static String getTextForBMI(TextView heightView, TextView weightView)
    {
        if (heightView.getText().toString().isEmpty() || weightView.getText().toString().isEmpty())
            return "";

        float weight = getStringAsFloat(weightView);
        float height = getStringAsFloat(heightView);

        if (height == 0 || weight == 0)
            return "";

        return calculateBMI(height, weight, 2);
    }
}

// EOF
