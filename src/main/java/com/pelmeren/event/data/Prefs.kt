/*
 * Reads and writes app settings in SharedPreferences, spread over three files. The main file holds
 * the selected grand prix, the onboarding and favourite-schedule flags, the grand prix and map
 * data strings, per-track locales and the accepted vendor ids. A second file holds the Dotd votes,
 * keyed by poll, and a third holds a first-visit flag for each grand prix. Every getter falls back
 * to a default when a key is absent, so callers never get null. Some setters use commit, which
 * writes before returning, and others use apply, which writes in the background.
 */
package com.pelmeren.event.data

import android.content.Context
import android.content.Context.MODE_PRIVATE

class Prefs {
    companion object {
        private const val PREFS = "SharedPrefs"
        private const val DOTD = "Dotd"
        private const val SELECTED_GP = "SelectedGP"
        private const val SHOW_ONBOARDING = "ShowOnboarding"
        private const val GP_DATA = "GpData"
        private const val MAP_DATA = "MapData"
        private const val FIRST_TIME_IN_GP = "FirstTimeInGP"
        private const val FIRST_TIME_FAVOURITE_SCHEDULE = "FirstTimeFavouriteSchedule"
        private const val SOURCEPOINT_CONSENT_VENDOR_IDS = "SOURCEPOINT_CONSENT_VENDOR_IDS"

        /**
         * Replaces the whole stored list rather than adding to it: ["a","b"] is saved as "a,b",
         * and an empty list removes the key, so isVendorAccepted then returns false for every id.
         */
        fun addAcceptedVendors(context: Context, vendorIds: List<String>) {
            val settings = context.getSharedPreferences(PREFS, MODE_PRIVATE)
            val editor = settings.edit()

            if (vendorIds.isEmpty()) editor.remove(SOURCEPOINT_CONSENT_VENDOR_IDS)
            else editor.putString(SOURCEPOINT_CONSENT_VENDOR_IDS, vendorIds.joinToString(","))

            editor.apply()
        }

        /**
         * Defaults to true until setFirstTimeFavouriteSchedule stores a value.
         */
        fun isFirstTimeFavouriteSchedule(context: Context): Boolean {
            return context.getSharedPreferences(getPREFS(), Context.MODE_PRIVATE)
                .getBoolean(FIRST_TIME_FAVOURITE_SCHEDULE, true)
        }

        /**
         * Reading this also clears the flag: the first call for a given gp returns true and stores
         * false, so every later call returns false. With a null context it returns true and stores
         * nothing.
         */
        fun isFirstTimeInGP(context: Context?, gp: String): Boolean {
            val settings = context?.getSharedPreferences(getFIRST_TIME_IN_GP(), MODE_PRIVATE)
            return if (settings != null && settings.getBoolean(gp, true)) {
                settings.edit()
                    .putBoolean(gp, false)
                    .apply()
                true
            } else settings?.getBoolean(gp, true) ?: true
        }

        /**
         * Matches whole entries after splitting on commas, so with "a,b" stored, "a" is accepted
         * but "ab" is not; with nothing stored it returns false.
         */
        fun isVendorAccepted(context: Context, vendorId: String): Boolean {
            context.getSharedPreferences(PREFS, MODE_PRIVATE)?.let { settings ->
                settings.getString(SOURCEPOINT_CONSENT_VENDOR_IDS, null)?.let { vendorIds ->
                    return vendorIds.split(",").contains(vendorId)
                }
            }
            return false
        }


        /**
         * The key is "track_" plus the track, the same key that getCircuitLocale reads and
         * hasCircuitLocaleBeenSet checks.
         */
        fun setCircuitLocale(context: Context, track: String, locale: String) {
            val editor = context.getSharedPreferences(getPREFS(), MODE_PRIVATE).edit()
            editor.putString("track_${track}", locale)
            editor.commit()
        }

        /**
         * Votes go to the Dotd file with one entry per poll, so a second vote for the same poll
         * overwrites the first.
         */
        fun setDotdVote(context: Context, poll: String, option: String) {
            val editor = context.getSharedPreferences(getDOTD(), MODE_PRIVATE).edit()
            editor.putString(poll, option)
            editor.commit()
        }

        fun setFirstTimeFavouriteSchedule(context: Context, firstTime: Boolean) {
            context.getSharedPreferences(getPREFS(), Context.MODE_PRIVATE).edit()
                .putBoolean(FIRST_TIME_FAVOURITE_SCHEDULE, firstTime)
                .apply()
        }

        fun setGPData(context: Context, gpData: String) {
            val editor = context.getSharedPreferences(getPREFS(), MODE_PRIVATE).edit()
            editor.putString(GP_DATA, gpData)
            editor.commit()
        }

        /**
         * Each map gets its own key, made by joining the MapData prefix to the name with no
         * separator, e.g. "abc" is stored under "MapDataabc".
         */
        fun setMapData(context: Context, map: String, mapData: String) {
            val editor = context.getSharedPreferences(getPREFS(), MODE_PRIVATE).edit()
            editor.putString(getMAP_DATA() + map, mapData)
            editor.commit()
        }

        fun setSelectedGP(context: Context, gp: String) {
            val editor = context.getSharedPreferences(getPREFS(), MODE_PRIVATE).edit()
            editor.putString(SELECTED_GP, gp)
            editor.apply()
        }

        fun setShowOnboarding(context: Context, show: Boolean) {
            val editor = context.getSharedPreferences(getPREFS(), MODE_PRIVATE).edit()
            editor.putBoolean(SHOW_ONBOARDING, show)
            editor.commit()
        }

        /**
         * Falls back to Languages.default as a locale string when the track has no stored locale.
         */
        fun getCircuitLocale(context: Context, track: String): String {
            return context.getSharedPreferences(getPREFS(), MODE_PRIVATE)
                .getString("track_${track}", Languages.default.asLocaleString()) ?: Languages.default.asLocaleString()
        }

        /**
         * These getters expose the file and key names, so code outside the companion can reach the
         * same entries.
         */
        fun getDOTD(): String {
            return DOTD
        }

        fun getDotdVote(context: Context, poll: String) : String {
            return context.getSharedPreferences(getDOTD(), MODE_PRIVATE).getString(poll, "") ?: ""
        }

        fun getFIRST_TIME_FAVOURITE_SCHEDULE(): String {
            return FIRST_TIME_FAVOURITE_SCHEDULE
        }

        fun getFIRST_TIME_IN_GP(): String {
            return FIRST_TIME_IN_GP
        }

        fun getGPData(context: Context): String {
            return context.getSharedPreferences(getPREFS(), MODE_PRIVATE)
                .getString(getGP_DATA(), "") ?: ""
        }

        fun getGP_DATA(): String {
            return GP_DATA
        }

        fun getMAP_DATA(): String {
            return MAP_DATA
        }

        fun getMapData(context: Context, map: String): String {
            return context.getSharedPreferences(getPREFS(), MODE_PRIVATE)
                .getString(getMAP_DATA() + map, "") ?: ""
        }

        fun getPREFS(): String {
            return PREFS
        }

        fun getSELECTED_GP(): String {
            return SELECTED_GP
        }

        fun getSHOW_ONBOARDING(): String {
            return SHOW_ONBOARDING
        }

        fun getSOURCEPOINT_CONSENT_VENDOR_IDS(): String {
            return SOURCEPOINT_CONSENT_VENDOR_IDS
        }

        /**
         * Returns "02" when nothing is stored. hasSelectedGP uses an empty default instead, which
         * is how it tells a saved choice from this fallback.
         */
        fun getSelectedGP(context: Context): String {
            return context.getSharedPreferences(getPREFS(), MODE_PRIVATE).getString(getSELECTED_GP(), "02")
                ?: "02"
        }

        fun hasCircuitLocaleBeenSet(context: Context, track: String): Boolean {
            return context.getSharedPreferences(getPREFS(), MODE_PRIVATE).contains("track_${track}")
        }

        fun hasSelectedGP(context: Context): Boolean {
            val selectedGP = context.getSharedPreferences(getPREFS(), MODE_PRIVATE).getString(getSELECTED_GP(), "")
            return !selectedGP.isNullOrEmpty()
        }

        /**
         * Stays true until setShowOnboarding stores false.
         */
        fun shouldShowOnboarding(context: Context): Boolean {
            return context.getSharedPreferences(getPREFS(), MODE_PRIVATE).getBoolean(getSHOW_ONBOARDING(), true)
        }
    }
}
