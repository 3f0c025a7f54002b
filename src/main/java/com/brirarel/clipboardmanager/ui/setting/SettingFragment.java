package com.brirarel.clipboardmanager.ui.setting;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;
import android.os.Handler;

import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceScreen;
import androidx.preference.SwitchPreferenceCompat;

import preference.PreferenceFragmentCompat;
import preference.PreferenceInflater;
import preference.PreferenceManager;

import java.util.Map;

import app.Intrinsics;

import listener.SummaryChangeListener;

public final class SettingFragment extends PreferenceFragmentCompat {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Sets the summary from a raw stored value: a switch shows "Enabled" only when the value is
     * Boolean.TRUE, so null, a non-Boolean or false all show "Disabled". Other preferences show
     * the value's text, or an empty summary when the value is null.
     */
    public static void updatePreferenceSummary(Preference preference, Object value) {
        String summary;
        if (preference instanceof SwitchPreferenceCompat) {
            if (Intrinsics.areEqual(value instanceof Boolean ? (Boolean) value : null, Boolean.TRUE)) {
                summary = "Enabled";
            } else {
                summary = "Disabled";
            }
        } else if (value != null) {
            summary = value.toString();
            if (summary == null) {
                summary = "";
            }
        } else {
            summary = "";
        }
        preference.setSummary(summary);
    }

    @Override
    public final void onCreatePreferences() {
        PreferenceManager preferenceManager = this.preferenceManager;
        if (preferenceManager == null) {
            throw new RuntimeException("This should be called after super.onCreate.");
        }
        Context context = requireContext();
        PreferenceScreen rootScreen = this.preferenceManager.preferenceScreen;
        // Writes made while inflating are held back rather than committed one by one, then flushed
        // together by the apply() below before normal commits are switched back on.
        preferenceManager.noCommit = true;
        PreferenceInflater inflater = new PreferenceInflater(context, preferenceManager);
        XmlResourceParser xml = context.getResources().getXml(com.brirarel.clipboardmanager.R.xml.settings_screen);
        PreferenceGroup group;
        try {
            group = inflater.inflate(xml, rootScreen);
        } finally {
            xml.close();
        }
        PreferenceScreen screen = (PreferenceScreen) group;
        screen.onAttachedToHierarchy(preferenceManager);
        SharedPreferences.Editor editor = preferenceManager.editor;
        if (editor != null) {
            editor.apply();
        }
        boolean changed = false;
        preferenceManager.noCommit = false;
        PreferenceManager manager = this.preferenceManager;
        PreferenceGroup currentScreen = manager.preferenceScreen;
        // Only a different screen replaces the current one; the old screen is detached first so it
        // stops receiving hierarchy callbacks.
        if (screen != currentScreen) {
            if (currentScreen != null) {
                currentScreen.onDetached();
            }
            manager.preferenceScreen = screen;
            changed = true;
        }
        if (changed) {
            havePrefs = true;
            // Before setup has finished there is nothing to bind yet, so only the flag is set and
            // binding happens later.
            if (initDone) {
                // Post the bind request unless one is already queued
                Handler handler = this.handler;
                // Checking for a queued message keeps repeated screen changes from posting more
                // than one bind request.
                if (!handler.hasMessages(1)) {
                    handler.obtainMessage(1).sendToTarget();
                }
            }
        }

        Preference monitorSwitchPreference =
                findPreference(getString(com.brirarel.clipboardmanager.R.string.boolean_key_monitor));
        Preference pasteSwitchPreference =
                findPreference(getString(com.brirarel.clipboardmanager.R.string.boolean_key_pasted));
        Preference nightModeSwitchPreference =
                findPreference(getString(com.brirarel.clipboardmanager.R.string.boolean_key_nightMode));
        Preference lockSwitchPreference =
                findPreference(getString(com.brirarel.clipboardmanager.R.string.boolean_key_lock));

        // A key missing from the inflated screen gives null here, so each preference is bound only
        // if it was found.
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
     * Installs a listener that refreshes the summary on change, then sets the initial summary from
     * the stored value. With no manager, no stored preferences or no entry under the key, the
     * value is null and the summary falls back as in updatePreferenceSummary.
     */
    public final void bindPreferenceSummaryToValue(Preference preference) {
        preference.onPreferenceChangeListener = new SummaryChangeListener(preference, this);
        PreferenceManager preferenceManager = preference.preferenceManager;
        Object preferenceValue = null;
        SharedPreferences sharedPreferences;
        if (preferenceManager != null) {
            sharedPreferences = preferenceManager.getSharedPreferences();
        } else {
            sharedPreferences = null;
        }
        if (sharedPreferences != null) {
            Map all = sharedPreferences.getAll();
            if (all != null) {
                preferenceValue = all.get(preference.key);
            }
        }
        updatePreferenceSummary(preference, preferenceValue);
    }
}
