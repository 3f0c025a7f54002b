package app.texts

import android.content.SharedPreferences
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/** What `BootReceiver` takes from the application's Hilt component. */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface BootReceiverComponent {
    /**
     * The same default preferences that AppModule gives the settings screen.
     */
    fun sharedPreferences(): SharedPreferences
}
