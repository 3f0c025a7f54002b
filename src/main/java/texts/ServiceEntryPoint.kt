package texts

import android.content.ClipboardManager
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ServiceComponent
import data.ClipboardRepository

/** What `ClipboardService` takes from its Hilt service component. */
@EntryPoint
@InstallIn(ServiceComponent::class)
interface ServiceEntryPoint {
    /**
     * The singleton repository from AppModule, which the screens share.
     */
    fun repository(): ClipboardRepository
    fun clipboardManager(): ClipboardManager
}
