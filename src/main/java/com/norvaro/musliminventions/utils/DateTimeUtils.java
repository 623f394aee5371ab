package com.norvaro.musliminventions.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * Date text conversions.
 */
public class DateTimeUtils {

    /**
     * Reads dateTime in inputFormat and writes it in outputFormat; text that does not match
     * inputFormat comes back as it is.
     */
    public static String parseDateTime(String dateTime, String inputFormat, String outputFormat) {
        try {
            // Both formats use the default locale and time zone; a null dateTime throws instead of
            // coming back.
            return new SimpleDateFormat(outputFormat).format(new SimpleDateFormat(inputFormat).parse(dateTime));
        } catch (ParseException e) {
            return dateTime;
        }
    }
}
