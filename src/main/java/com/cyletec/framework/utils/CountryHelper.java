/*
 * Works out the device's two-letter country code and tests it against a fixed list or a caller's
 * list. getCountry takes the SIM's ISO code, falls back to the network's when that is null or
 * empty, then to the default locale's country, and uppercases the result. Both checks call it
 * afresh on each use, so nothing is cached.
 */
package com.cyletec.framework.utils;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Tells the device's country: the SIM's, else the network's, else the locale's.
 */
public class CountryHelper {

    private static final List<String> EUROPEAN_COUNTRIES = Arrays.asList(
            "AT", "BE", "BG", "HR", "CY", "CZ", "DK", "EE", "FI", "FR", "DE", "GR", "HU", "IE",
            "IT", "LV", "LT", "LU", "MT", "NL", "PL", "PT", "RO", "SK", "SI", "ES", "SE", "GB",
            "IS", "LI", "NO", "CH");

    public static String getCountry(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String country = null;
        if (telephonyManager != null) {
            country = telephonyManager.getSimCountryIso();
            if (country == null || country.isEmpty()) {
                country = telephonyManager.getNetworkCountryIso();
            }
        }
        if (country == null || country.isEmpty()) {
            country = Locale.getDefault().getCountry();
        }
        // Locale.ROOT keeps the uppercasing free of locale rules, so a code like "it" becomes "IT"
        // even under a Turkish default locale.
        return country.toUpperCase(Locale.ROOT);
    }

    public static boolean isEuropeanCountry(Context context) {
        return EUROPEAN_COUNTRIES.contains(getCountry(context));
    }

    /**
     * True when the device's country is one of the given codes, in any case.
     */
    public static boolean isGDPRCountry(Context context, String[] countries) {
        // No array means no match; an empty one also ends in false, since the loop never runs.
        if (countries == null) {
            return false;
        }
        String country = getCountry(context);
        for (String code : countries) {
            if (country.equalsIgnoreCase(code)) {
                return true;
            }
        }
        return false;
    }
}
