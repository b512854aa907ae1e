/*
 * Static helpers for checking and shaping user input: parsing a number with a zero fallback, blank
 * tests, email and phone number checks, and making a dash-free upper-case random id.
 */
package app.util;

import android.util.Patterns;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;

import java.util.UUID;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;

public final class InputUtils {
	public static final InputUtils instance = null;
	/**
	 * Matches any 9 to 12 characters; the next pattern accepts 6 or more.
	 */
	private static final Pattern PASSWORD_REGEX = Pattern.compile("^.{9,12}$");
	private static final Pattern FIXED_PASSWORD_REGEX = Pattern.compile("^.{6,}$");


	public static final long parseLongOrZero(String str) {
		try {
			// The blank test trims but the parse does not, so " 42" fails like any malformed or
			// overflowing text and yields 0.
			return str == null || "".equals(str.trim()) ? 0 : Long.parseLong(str);
		} catch (Exception e) {
			e.printStackTrace();
			return 0;
		}
	}

	public static final boolean isBlank(Object text) {
		// Trims the String.valueOf form, so a StringBuilder holding only spaces counts as blank.
		return text == null || "".equals(String.valueOf(text).trim());
	}


	/**
	 * same as isBlank(), but for strings
	 */
	public static final boolean isBlankText(String str) {
		return str == null || "".equals(str.trim());
	}


	public static final boolean isValidEmail(String email) {
		return !isBlankText(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
	}


	public static final String formatPhoneNumber(String number, String countryInitial) {
		Intrinsics.checkNotNullParameter(number, "number");
		Intrinsics.checkNotNullParameter(countryInitial, "countryInitial");
		PhoneNumberUtil phoneNumberUtil = PhoneNumberUtil.getInstance();
		if (!(number.length() == 0)) {
			try {
				// The region code applies to numbers without a leading +; only the national part
				// is returned, as digits, and a parse failure gives an empty string.
				return "" + phoneNumberUtil.parse(number, countryInitial).getNationalNumber();
			} catch (NumberParseException e) {
				System.err.println(Intrinsics.stringPlus("NumberParseException was thrown: ", e));
				return "";
			}
		}
		return "";
	}


	/**
	 * @return random string without any dash
	 */
	public static final String generateUuid() {
		// A 36-character UUID loses its four dashes, leaving 32 upper-case hex characters.
		String uuid = UUID.randomUUID().toString();
		Intrinsics.checkNotNullExpressionValue(uuid, "randomUUID().toString()");
		Pattern compile = Pattern.compile("-");
		Intrinsics.checkNotNullExpressionValue(compile, "compile(pattern)");
		Intrinsics.checkNotNullParameter(compile, "nativePattern");
		Intrinsics.checkNotNullParameter(uuid, "input");
		String replaceAll = compile.matcher(uuid).replaceAll("");
		Intrinsics.checkNotNullExpressionValue(replaceAll, "nativePattern.matcher(in\u2026).replaceAll(replacement)");
		String upperCase = replaceAll.toUpperCase();
		Intrinsics.checkNotNullExpressionValue(upperCase, "this as java.lang.String).toUpperCase()");
		return upperCase;
	}
}
