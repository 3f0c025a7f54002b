/*
 * Provides the application-wide objects to Hilt. The system clipboard and the default preferences
 * are fetched on each injection, while the database, repository and use cases are single
 * instances, chained database to DAO to repository to use cases.
 */
package com.brirarel.clipboardmanager.di

import android.content.ClipboardManager
import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import androidx.room.Room
import com.brirarel.clipboardmanager.data.local.ClipboardDatabase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import dao.ClipboardDao
import data.ClipboardRepository
import javax.inject.Singleton
import usecase.TextUseCases

/**
 * The one graph's values: the screens, the service and the boot receiver share each of them.
 */
@Module
@InstallIn(SingletonComponent::class)
object AppModule {
    /**
     * Unscoped: each injection calls getSystemService again.
     */
    @Provides
    fun provideClipboardManager(@ApplicationContext context: Context): ClipboardManager =
        context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

    /** The store that the settings screen writes. */
    @Provides
    fun provideSharedPreferences(@ApplicationContext context: Context): SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(context)

    /**
     * Singleton, so the whole app shares one Room instance over the file named clipboard_database;
     * no migrations are added to the builder.
     */
    @Provides
    @Singleton
    fun provideDatabase(@ApplicationContext context: Context): ClipboardDatabase =
        Room.databaseBuilder(context, ClipboardDatabase::class.java, "clipboard_database").build()

    /**
     * Unscoped, but every DAO comes from the one database.
     */
    @Provides
    fun provideClipboardDao(database: ClipboardDatabase): ClipboardDao = database.clipboardDao()

    @Provides
    @Singleton
    fun provideRepository(dao: ClipboardDao): ClipboardRepository = ClipboardRepository(dao)

    @Provides
    @Singleton
    fun provideTextUseCases(repository: ClipboardRepository): TextUseCases = TextUseCases(repository)
}
