package util

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import java.io.File

/**
 * DataStore allows only one active instance per file, so every access goes through this one map,
 * keyed by path, for the whole process.
 */
private val stores = HashMap<String, DataStore<Preferences>>()

/** The app's "settings" preferences (files/datastore/settings.preferences_pb), one store per file. */
private fun settings(context: Context): DataStore<Preferences> {
    // applicationContext keeps the path the same, whatever context the caller passes.
    val file = File(context.applicationContext.filesDir, "datastore/settings.preferences_pb")
    synchronized(stores) {
        return stores.getOrPut(file.absolutePath) { PreferenceDataStoreFactory.create(produceFile = { file }) }
    }
}

/**
 * Blocks the calling thread until the first snapshot is read, so a main-thread call waits on disk.
 */
private fun read(context: Context): Preferences = runBlocking { settings(context).data.first() }

/**
 * The app's stored settings (UID, ONETIME_KEY, USER_REGIST_CD, search and crossing parameters ...).
 * A missing int reads as 0, a missing string as "", a missing flag as false. Int setters take the
 * value first; string and flag setters take it last. Use it through an instance or the companion.
 */
open class PrefsHelper(@JvmField val kind: Int = 0) {
    fun getString(context: Context, key: String): String = read(context)[stringPreferencesKey(key)] ?: ""

    fun getInt(context: Context, key: String): Int = read(context)[intPreferencesKey(key)] ?: 0

    fun getBoolean(context: Context, key: String): Boolean = read(context)[booleanPreferencesKey(key)] ?: false

    /**
     * Matches by name only, so a key stored as one type also counts for a lookup of another.
     */
    fun contains(context: Context, key: String): Boolean = read(context).asMap().keys.any { it.name == key }

    fun putString(context: Context, key: String, value: String) {
        // Each put is its own blocking edit; two puts are two separate writes.
        runBlocking { settings(context).edit { it[stringPreferencesKey(key)] = value } }
    }

    fun putInt(value: Int, context: Context, key: String) {
        runBlocking { settings(context).edit { it[intPreferencesKey(key)] = value } }
    }

    fun putBoolean(context: Context, key: String, value: Boolean) {
        runBlocking { settings(context).edit { it[booleanPreferencesKey(key)] = value } }
    }

    /**
     * The companion is itself an instance, so calls work as PrefsHelper.getString(...) without
     * creating one.
     */
    companion object : PrefsHelper()
}
