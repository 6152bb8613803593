package net.melvodex.view.ui

import com.google.android.gms.tasks.OnSuccessListener

/** Hands a Task's result to the function it wraps (kind tells the call sites apart). */
class SuccessListenerAdapter(val kind: Int, private val function: (Any?) -> Unit) : OnSuccessListener<Any?> {
    override fun onSuccess(result: Any?) {
        // The result is passed on unchanged, null included; kind plays no part here.
        function(result)
    }
}
