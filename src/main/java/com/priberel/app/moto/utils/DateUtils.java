/*
 * Formats dates as yyyy-MM-dd in the default time zone, from either a Date or server text.
 */
package com.priberel.app.moto.utils;

import android.annotation.SuppressLint;

import java.text.SimpleDateFormat;
import java.util.Date;

@SuppressLint("SimpleDateFormat")
public class DateUtils {

	public static String formatDate(Date date) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		return sdf.format(date);
	}

	/**
	 * A date the server sends ("yyyy-MM-dd..." or milliseconds) as "yyyy-MM-dd"; "" when it is
	 * neither.
	 */
	public static String formatDate(String date) {
		if (date == null || date.trim().isEmpty()) return "";
		String text = date.trim();
		if (text.matches("\\d{4}-\\d{2}-\\d{2}.*")) return text.substring(0, 10);
		try {
			// Other text is read as epoch milliseconds, so a leading minus sign also parses.
			// Non-numeric text such as "abc" yields "".
			return formatDate(new Date(Long.parseLong(text)));
		} catch (NumberFormatException e) {
			return "";
		}
	}
}
