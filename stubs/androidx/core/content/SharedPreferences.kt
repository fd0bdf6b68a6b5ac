// Stand-in for androidx.core.content's SharedPreferences.edit extension (AndroidX Core KTX).
package androidx.core.content

import android.content.SharedPreferences

/** Runs [action] on a new editor, then commits (when [commit]) or applies it. */
inline fun SharedPreferences.edit(commit: Boolean = false, action: SharedPreferences.Editor.() -> Unit) {
    val editor = edit()
    editor.action()
    if (commit) editor.commit() else editor.apply()
}
