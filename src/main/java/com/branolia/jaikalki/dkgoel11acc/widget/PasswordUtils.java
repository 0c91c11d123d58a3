package com.branolia.jaikalki.dkgoel11acc.widget;

import android.content.Context;

/**
 * Finds the password of a protected PDF. The passwords are the app's own data, kept in the
 * SharedPreferences file "passwords": key {@code mainCat + "|" + sub + "|" + title} (a null part
 * counts as ""), value the password in plain text.
 */
public final class PasswordUtils {

    private PasswordUtils() {
    }

    /** The password stored for (mainCat, sub, title), or null when there is none. */
    public static String getPassword(Context context, String mainCat, String sub, String title) {
        String key = part(mainCat) + "|" + part(sub) + "|" + part(title);
        return context.getSharedPreferences("passwords", Context.MODE_PRIVATE).getString(key, null);
    }

    private static String part(String value) {
        return value == null ? "" : value;
    }
}
