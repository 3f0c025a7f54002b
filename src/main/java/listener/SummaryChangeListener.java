/*
 * Runs each time the user changes a preference it is set on, before the value is stored.
 */
package listener;

import androidx.preference.Preference;

import com.brirarel.clipboardmanager.ui.setting.SettingFragment;

/** Keeps a preference's summary in step with the value it is changed to. */
public final class SummaryChangeListener implements Preference.OnPreferenceChangeListener {
    public final Preference preference;
    public final SettingFragment fragment;

    public SummaryChangeListener(Preference preference, SettingFragment fragment) {
        this.preference = preference;
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceChange(Preference changed, Object newValue) {
        SettingFragment.updatePreferenceSummary(changed, newValue);
        // True lets the preference store the new value; false would keep the old one.
        return true;
    }
}
