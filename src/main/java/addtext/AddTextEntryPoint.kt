package addtext

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent

/** `AddTextFragment`'s injector: it injects no fields, so the cast alone is the injection. */
@EntryPoint
@InstallIn(FragmentComponent::class)
interface AddTextEntryPoint
