/*
 * Describes a named configuration record whose variables live in a shared store under storeName;
 * each successful putValue also writes the whole value map as JSON into variable.
 */
package com.zalratec.epic.epub.reflow.db

import app.books.util.GsonHolder
import app.util2.splitByDelimiters
import storage.VariableStore
import variables.VariableHolder

interface ConfigEntry : VariableHolder {

    var name: String

    /**
     * 备注
     */
    var note: String?
    var displayName: String
    var label: String?
    var primaryTag: String?

    var kind: String?

    var variable: String?

    fun getCustom(): String = getValue("custom")

    fun setCustom(value: String?) {
        putValue("custom", value)
    }


    /**
     * The primary tag comes first and is skipped when blank; kind adds more tags, split at commas
     * and newlines.
     */
    fun getAllTags(): List<String> = ArrayList<String>().apply {
        primaryTag?.let { if (it.isNotBlank()) add(it) }
        kind?.let { addAll(it.splitByDelimiters(",", "\n")) }
    }

    override fun loadValue(key: String) = VariableStore.read(storeName, key)
    override fun saveValue(key: String, value: String?) = VariableStore.write(storeName, key, value)

    var storeName: String

    override fun putValue(key: String, value: String?): Boolean {
        val b = super.putValue(key, value)
        // Only a write reported as successful refreshes the JSON snapshot.
        if (b){
            variable = GsonHolder.gson.toJson(valueMap())
        }
        return b
    }
}
