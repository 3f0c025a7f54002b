package com.brirarel.clipboardmanager.ui

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.widget.Button
import android.widget.CheckBox
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController

import com.google.android.gms.ads.MobileAds
import com.brirarel.clipboardmanager.R
import com.brirarel.clipboardmanager.databinding.ActivityMainBinding
import com.brirarel.clipboardmanager.domain.model.Clipboard
import com.brirarel.clipboardmanager.ui.texts.ClipboardService
import com.brirarel.clipboardmanager.ui.texts.TextsViewModel

import checker.ModeChecker
import app.main.MainActivityCollector
import app.texts.ServiceCommand
import util.ClipboardUtils

import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint(AppCompatActivity::class)
class MainActivity : Hilt_MainActivity(), SharedPreferences.OnSharedPreferenceChangeListener {
    val textsViewModel: TextsViewModel by viewModels()
    private lateinit var navController: NavController

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    private lateinit var intentForService: Intent
    private var isMonitoring = true

    companion object {
        const val DEFAULT_FLAG = 0
    }

    @Inject
    lateinit var clipboardManager: ClipboardManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Initialize the Google Mobile Ads SDK
        MobileAds.initialize(this) {}

        val isLocked =
            getAppPreferences().getBoolean(getString(R.string.boolean_key_lock), false)

        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navController = navHostFragment.navController

        // Check whether the activity was recreated after a night mode change
        val sharedPreferences = getSharedPreferences("start_prefs", Context.MODE_PRIVATE)
        // This flag is set to true only when night mode is toggled, which recreates the activity;
        // in that case the graph set by the restored navigation state is kept and the start
        // destination is not overridden.
        val isStartCompleted = sharedPreferences.getBoolean("start_mode_key", false)

        if (!isStartCompleted) {
            // With the lock enabled the graph opens on authentication, so texts are not shown
            // before the user passes it.
            val navGraphId = if (isLocked) {
                R.id.authenticationFragment
            } else {
                R.id.textsFragment
            }

            val inflater = navController.navInflater
            val graph = inflater.inflate(R.navigation.mobile_navigation)
            graph.setStartDestination(navGraphId)
            navController.setGraph(graph, null)
        }
        val successEditor = sharedPreferences.edit()
        // The flag is cleared right after it is read, so only the single recreation that follows a
        // night mode change skips the start destination choice.
        successEditor.putBoolean("start_mode_key", false).apply()

        // This must follow setGraph, because the app bar configuration takes its top-level
        // destinations from the graph in use at this point.
        val appBarConfiguration = AppBarConfiguration(navController.graph)
        setupActionBarWithNavController(navController, appBarConfiguration)

        intentForService = Intent(this, ClipboardService::class.java)
        // The action defaults to START; the preference listener switches it to STOP before
        // stopping and back to START before starting.
        intentForService.action =
            ServiceCommand.START.toString()

        isMonitoring =
            getAppPreferences().getBoolean(getString(R.string.boolean_key_monitor), true)

        // The prompt shows only when the device needs autostart permission, it has not been
        // granted, and the user has not ticked "do not show again".
        if (ModeChecker.instance.isAutoStartNeeded(this) && !getSharedPreferences("autostart_prefs", Context.MODE_PRIVATE).getBoolean("autostart_mode_key", false) && !getSharedPreferences("autostart_prefs", Context.MODE_PRIVATE).getBoolean("do_not_show_again_key", false)) {
            val layoutInflater = layoutInflater
            val dialogLayout = layoutInflater.inflate(R.layout.custom_dialog_layout, null)

            val checkBoxDoNotShowAgain = dialogLayout.findViewById<CheckBox>(R.id.doNotShowAgainCheckBox)
            val buttonAllow = dialogLayout.findViewById<Button>(R.id.allowButton)
            val buttonDeny = dialogLayout.findViewById<Button>(R.id.denyButton)

            val builder = AlertDialog.Builder(this)
            builder.setView(dialogLayout)
            builder.setTitle(getString(R.string.allow_autostart))
            builder.setMessage(getString(R.string.explanation))
            builder.setCancelable(false)
            val dialog = builder.create()

            buttonAllow.setOnClickListener {
                val intent = Intent()
                val manufacturer = Build.MANUFACTURER
                if ("xiaomi".equals(manufacturer, ignoreCase = true)) {
                    intent.component = ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity")
                } else if ("oppo".equals(manufacturer, ignoreCase = true)) {
                    intent.component = ComponentName("com.coloros.safecenter", "com.coloros.safecenter.permission.startup.StartupAppListActivity")
                } else if ("vivo".equals(manufacturer, ignoreCase = true)) {
                    intent.component = ComponentName("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.BgStartUpManagerActivity")
                } else if ("samsung".equals(manufacturer, ignoreCase = true)) {
                    intent.component = ComponentName("com.samsung.android.lool", "com.samsung.android.sm.ui.battery.BatteryActivity")
                } else if ("huawei".equals(manufacturer, ignoreCase = true)) {
                    intent.component = ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity")
                } else if ("realme".equals(manufacturer, ignoreCase = true)) {
                    intent.component = ComponentName("com.coloros.safecenter", "com.coloros.safecenter.permission.startup.StartupAppListActivity")
                } else if ("oneplus".equals(manufacturer, ignoreCase = true)) {
                    intent.component = ComponentName("com.oneplus.security", "com.oneplus.security.chainlaunch.view.ChainLaunchAppListActivity")
                }

                // On a manufacturer not listed, the intent has no component and no action; where
                // no screen answers it, the dialog just closes.
                try {
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                }
                dialog.dismiss()
            }

            buttonDeny.setOnClickListener {
                dialog.dismiss()
            }

            checkBoxDoNotShowAgain.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    val successEditor = getSharedPreferences("autostart_prefs", Context.MODE_PRIVATE).edit()
                    // Only the checked state is persisted; unticking the box afterwards does not
                    // clear the stored flag.
                    successEditor.putBoolean("do_not_show_again_key", true).apply()
                }
            }
            dialog.show()
        }

        // Check if the device SDK is for Android 13 (API level 33) or higher
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU &&
            // Check if the POST_NOTIFICATIONS permission is granted
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // Check if the app should show a rationale for requesting the permission
            val shouldShowRationale = ActivityCompat.shouldShowRequestPermissionRationale(
                this,
                Manifest.permission.POST_NOTIFICATIONS
            )

            // Check if the user has denied the permission previously
            val isPermissionDeniedPreviously = shouldShowRationale

            // If the permission is not granted (denied previously or first-time request)
            if (isPermissionDeniedPreviously) {
                // Display a dialog or message explaining why the permission is needed
                requestNotificationPermission()
            } else {
                // This is the first-time request; a denial routes to the settings dialog through
                // the launcher callback.
                notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        } else {
            // Start clipboard auto refresh
            startMonitoringService()
        }

        // Check if the "Auto-Paste" toggle preference is enabled
        if (getAppPreferences().getBoolean(
                getString(R.string.boolean_key_pasted),
                false
            )
        ) {
            // Get the clipboard content after the intent has been processed
            val clipContent = getClipboardContent()
            // Check if the clipboard content is not null
            if (clipContent != null) {
                // Check if the clipboard content is not the same as the last added content
                if (clipContent != ClipboardUtils.lastClipboardContent) {
                    // The timestamp records when the clip was pasted into the app, not when it was
                    // copied.
                    val currentTimestamp = System.currentTimeMillis()

                    // Create a new Clipboard object with the populated content and timestamp
                    val clipboard = Clipboard(
                        text = clipContent,
                        timestamp = currentTimestamp
                    )
                    // Add the new item to the ViewModel
                    textsViewModel.addText(clipboard)

                    // Remember and persist the last added content
                    ClipboardUtils.lastClipboardContent = clipContent
                    val clipboardPreferences = getSharedPreferences("clipboard_prefs", Context.MODE_PRIVATE)
                    val editor = clipboardPreferences.edit()
                    // Persisting the content lets a later launch skip the same clip after the
                    // in-memory value is lost.
                    editor.putString("last_clipboard_content", clipContent)
                    editor.apply()
                }
            }
        }

        // Refresh the options menu on every destination change
        navController.addOnDestinationChangedListener { _, _, _ ->
            invalidateOptionsMenu()
        }

        // Use a coroutine within the activity's lifecycle to collect the shared flow items
        lifecycleScope.launch {
            // Launched in the activity's lifecycle scope, the collector is cancelled when the
            // activity is destroyed.
            MainActivityCollector(this@MainActivity)
        }

        // Runs last, so the start destination and graph are already set before navigating to the
        // add screen; a recreated activity keeps the screens it restored and does not navigate again.
        if (savedInstanceState == null) {
            processIntent()
        }
    }

    private fun processIntent() {
        val action = intent.action

        when (action) {
            Intent.ACTION_SEND -> {
                val sharedText = intent.getStringExtra(Intent.EXTRA_TEXT)
                val bundle = bundleOf("shared_text" to sharedText)
                navController.navigate(R.id.addTextFragment, bundle)
            }
            Intent.ACTION_PROCESS_TEXT -> {
                // Check the device SDK version
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                    // Calling toString on a missing extra yields the text "null" rather than a
                    // null value.
                    val sharedText = intent.getCharSequenceExtra(Intent.EXTRA_PROCESS_TEXT).toString()
                    val bundle = bundleOf("shared_text" to sharedText)
                    navController.navigate(R.id.addTextFragment, bundle)
                }
            }
            // No handling for view intents; they open the normal start destination.
            Intent.ACTION_VIEW -> {
            }
            else -> {
            }
        }
    }

    /**
     * Returns null when there is no clip, the clip has no items, or its first item carries no
     * text; only the first item is ever read.
     */
    private fun getClipboardContent() : String? {
        // Get the primary clip data from the clipboard
        val primaryClip = clipboardManager.primaryClip

        // Check if the clipboard data is not null and has at least one item
        if (clipboardManager.hasPrimaryClip() && primaryClip != null && primaryClip.itemCount > 0) {
            // Get the first item from the clipboard data
            val clipItem = primaryClip.getItemAt(0)

            // Check if clipItem is not null and contains text
            if (clipItem != null && clipItem.text != null) {
                // Return the plain text content of the clipboard
                return clipItem.text.toString()
            }
        }

        return null
    }

    override fun onResume() {
        super.onResume()
        // Register the change listener
        getAppPreferences().registerOnSharedPreferenceChangeListener(this)

        // Check the selected night mode preference and set it accordingly
        val nightModeSelected = getAppPreferences()
            .getBoolean(getString(R.string.boolean_key_nightMode), false)

        // Reapplied on every resume, so the stored night mode preference always wins over whatever
        // mode was active before.
        if (nightModeSelected) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        }
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        var bool : Boolean
        when (key) {
            // Monitor toggle preference key
            getString(R.string.boolean_key_monitor) -> {
                // A missing value falls back to true, matching the monitoring default read in
                // onCreate.
                bool = sharedPreferences?.getBoolean(key, true) ?: true

                isMonitoring = bool
                Timber.tag("MainActivity").d("isMonitoring: $isMonitoring")

                if (isMonitoring) {
                    Timber.tag("MainActivity").d("startService")
                    intentForService.action = ServiceCommand.START.toString()
                    startMonitoringService()
                } else {
                    Timber.tag("MainActivity").d("stopService")
                    intentForService.action = ServiceCommand.STOP.toString()
                    // The STOP action is set on the intent before stopping, keeping the action in
                    // step with the current state.
                    stopService(intentForService)
                }
            }

            // Auto-Paste toggle preference key
            getString(R.string.boolean_key_pasted) -> {
                bool = sharedPreferences?.getBoolean(key, false) ?: false

                if (bool) {
                    Toast.makeText(this, "Item Pasted Automatically", Toast.LENGTH_SHORT).show()
                }
            }

            // Night mode toggle preference key
            getString(R.string.boolean_key_nightMode) -> {
                bool = sharedPreferences?.getBoolean(key, false) ?: false

                // Marking the start as done tells the next onCreate that the upcoming recreation
                // comes from a theme change, so it keeps the current destination.
                val sharedPreferences = getSharedPreferences("start_prefs", Context.MODE_PRIVATE)
                val successEditor = sharedPreferences.edit()
                successEditor.putBoolean("start_mode_key", true).apply()

                // Changing the default night mode recreates the activity, which reads the flag set
                // just above.
                if (bool) {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                } else {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                }
            }

            getString(R.string.boolean_key_lock) -> {
                bool = sharedPreferences?.getBoolean(key, false) ?: false

                if (bool) {
                    Toast.makeText(this, "Lock Enabled", Toast.LENGTH_SHORT).show()
                }
            }
        }

    }

    private fun getAppPreferences() : SharedPreferences {
        return sharedPreferences
    }

    // Handle the result of the permission request
    private val notificationPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->
        if (isGranted) {
            //  Start clipboard auto refresh
            startMonitoringService()
        } else {
            // A denial sends the user to the settings dialog, since the system may not show the
            // request again.
            requestNotificationPermission()
        }
    }

    private fun requestNotificationPermission() {
        val builder = AlertDialog.Builder(this)
        val body = "Notification permission is required to receive timely updates and alerts from our app."
        builder.setMessage(body)

        // The settings screen is the only route left once the request is refused, so the dialog
        // cannot be cancelled.
        builder.setPositiveButton("Ok") { _, _ ->
            // Open the app's settings when the "Ok" button is clicked
            val settingsIntent = Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:$packageName")
            ).apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK }
            startActivity(settingsIntent)
        }

        builder.setCancelable(false)

        // Build and show the dialog
        builder.create().show()
    }

    private fun startMonitoringService() {
        Timber.tag("MainActivity").d("$isMonitoring")
        // Does nothing when monitoring is turned off, even if notification permission was just
        // granted.
        if (isMonitoring) {
            Timber.tag("MainActivity").d("isMonitoring: %s", isMonitoring)
            // Check if the ClipboardService is running before attempting to start it
            if (!ClipboardUtils.isServiceRunning(this, ClipboardService::class.java)) {
                Timber.tag("MainActivity").d("Starting ClipboardService")
                // For Android O and above, start it as a foreground service
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // From Android O the service has to promote itself to the foreground shortly
                    // after this call, or the system stops it.
                    ContextCompat.startForegroundService(this, intentForService) // Start a foreground service
                } else {
                    startService(intentForService) // Start a regular background service
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        getAppPreferences().unregisterOnSharedPreferenceChangeListener(this)
    }
}
