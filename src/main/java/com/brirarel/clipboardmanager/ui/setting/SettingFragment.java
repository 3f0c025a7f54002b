/*
 * Builds the settings screen from an XML resource and keeps the summaries of its four switch
 * preferences in step with their stored values. onCreatePreferences looks each preference up by a
 * key held in string resources. It passes each one it finds to bindPreferenceSummaryToValue, which
 * attaches a SummaryChangeListener and then sets the summary once from the current
 * SharedPreferences entry. updatePreferenceSummary turns a value into summary text.
 */
package com.brirarel.clipboardmanager.ui.setting;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;
import android.os.Bundle;

import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceScreen;
import androidx.preference.SwitchPreferenceCompat;

import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import listener.SummaryChangeListener;

public final class SettingFragment extends PreferenceFragmentCompat {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Switch preferences get "Enabled" or "Disabled", and any other preference shows the value's
     * string form. For example, 5 on a non-switch gives "5", and null on a non-switch gives an
     * empty summary.
     */
    public static void updatePreferenceSummary(Preference preference, Object value) {
        String summary;
        if (preference instanceof SwitchPreferenceCompat) {
            // A non-Boolean value is cast to null here, so anything other than Boolean.TRUE,
            // including a missing stored value, reads as Disabled.
            if (Intrinsics.areEqual(value instanceof Boolean ? (Boolean) value : null, Boolean.TRUE)) {
                summary = "Enabled";
            } else {
                summary = "Disabled";
            }
        } else if (value != null) {
            summary = value.toString();
            // An overridden toString could return null, so this fallback keeps the summary
            // non-null.
            if (summary == null) {
                summary = "";
            }
        } else {
            summary = "";
        }
        preference.setSummary(summary);
    }

    @Override
    public final void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // This must run before the findPreference calls below, or every lookup finds nothing.
        setPreferencesFromResource(com.brirarel.clipboardmanager.R.xml.settings_screen, rootKey);

        Preference monitorSwitchPreference =
                findPreference(getString(com.brirarel.clipboardmanager.R.string.boolean_key_monitor));
        Preference pasteSwitchPreference =
                findPreference(getString(com.brirarel.clipboardmanager.R.string.boolean_key_pasted));
        Preference nightModeSwitchPreference =
                findPreference(getString(com.brirarel.clipboardmanager.R.string.boolean_key_nightMode));
        Preference lockSwitchPreference =
                findPreference(getString(com.brirarel.clipboardmanager.R.string.boolean_key_lock));

        // A key that is absent from the XML yields null and is simply skipped, so the screen still
        // loads.
        if (monitorSwitchPreference != null) {
            bindPreferenceSummaryToValue(monitorSwitchPreference);
        }

        if (pasteSwitchPreference != null) {
            bindPreferenceSummaryToValue(pasteSwitchPreference);
        }

        if (nightModeSwitchPreference != null) {
            bindPreferenceSummaryToValue(nightModeSwitchPreference);
        }

        if (lockSwitchPreference != null) {
            bindPreferenceSummaryToValue(lockSwitchPreference);
        }
    }

    /**
     * The listener is attached before the initial summary is written, so later changes keep
     * updating it. A key with no stored entry yields null, which shows Disabled for a switch and
     * an empty summary otherwise.
     */
    public final void bindPreferenceSummaryToValue(Preference preference) {
        preference.setOnPreferenceChangeListener(new SummaryChangeListener(preference, this));
        PreferenceManager preferenceManager = preference.getPreferenceManager();
        Object preferenceValue = null;
        SharedPreferences sharedPreferences;
        if (preferenceManager != null) {
            sharedPreferences = preferenceManager.getSharedPreferences();
        } else {
            sharedPreferences = null;
        }
        if (sharedPreferences != null) {
            // Reading through getAll fetches the raw stored object, so the method needs no typed
            // getter for the preference's value type.
            Map all = sharedPreferences.getAll();
            if (all != null) {
                preferenceValue = all.get(preference.getKey());
            }
        }
        updatePreferenceSummary(preference, preferenceValue);
    }
}
