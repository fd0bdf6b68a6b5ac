// Stand-in for androidx.core.net's String.toUri extension (AndroidX Core KTX).
package androidx.core.net

import android.net.Uri

fun String.toUri(): Uri = Uri.parse(this)
