package net.melvodex

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import server.BackendServer
import java.io.File

/**
 * README's start command: `mvn -q test -Dtest=AppStart`. Starts the backend stand-in, launches the
 * manifest's launcher activity under Robolectric, lets start-up run until the screen settles,
 * prints what the screen shows and saves target/screenshots/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {

    @Test
    fun start() {
        val server = BackendServer.start(0)
        // SERVER_INSPECTION=1..3 turns the stand-in's inspection answers on, as its --inspection option does
        System.getenv("SERVER_INSPECTION")?.toIntOrNull()?.let { server.setInspection(it) }
        // Set before any activity is built, so requests made during start-up already go to this
        // server.
        System.setProperty(BASE_URL_SETTING, server.baseUrl())
        try {
            val app = RuntimeEnvironment.getApplication()
            // Fails the run at once if the manifest declares no launcher activity.
            val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(launch.component!!.className) as Class<Activity>
            var activity: Activity = Robolectric.buildActivity(cls, launch).setup().get()
            var last = ""
            var stable = 0
            // The loop runs at most 600 rounds of a 10 ms sleep plus looper work. It stops early
            // once the described screen has stayed the same for 100 rounds in a row.
            for (i in 0 until 600) {
                shadowOf(Looper.getMainLooper()).idle()
                // A real sleep gives work on other threads, such as server replies, time to post
                // its results before the next idle runs them.
                Thread.sleep(10)
                // an activity started by the one shown replaces it, as on a device
                val next = shadowOf(activity).peekNextStartedActivity()
                if (next != null && next.component != null) {
                    // Consumes the intent so the same start is not picked up again in the next
                    // round.
                    shadowOf(activity).nextStartedActivity
                    @Suppress("UNCHECKED_CAST")
                    val nextCls = Class.forName(next.component!!.className) as Class<Activity>
                    activity = Robolectric.buildActivity(nextCls, next).setup().get()
                }
                val now = describe(activity)
                // Any change in the description starts the count over.
                stable = if (now == last) stable + 1 else 0
                last = now
                if (stable >= 100) break
            }
            println(last)
            val root = activity.window.decorView
            // A window that was never laid out has zero size, and createBitmap throws on a zero
            // width or height.
            if (root.width > 0 && root.height > 0) {
                val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
                root.draw(Canvas(bitmap))
                val out = File("target/screenshots/start.png").apply { parentFile!!.mkdirs() }
                out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                println("screenshot: $out")
            }
        } finally {
            // The server stops even when the launch or a round throws.
            server.stop()
        }
    }

    private fun describe(activity: Activity): String {
        val sb = StringBuilder("activity: ${activity.javaClass.name}\n")
        if (activity is FragmentActivity) {
            fun walk(fragments: List<Fragment>, depth: Int) {
                for (f in fragments) {
                    sb.append("  ".repeat(depth)).append("fragment: ${f.javaClass.name}\n")
                    // A dialog has its own window, not under the activity's decorView, so its
                    // views are listed here.
                    val dialogView = (f as? DialogFragment)?.dialog?.window?.decorView
                    if (dialogView != null) views(dialogView, sb, "    ")
                    walk(f.childFragmentManager.fragments, depth + 1)
                }
            }
            walk(activity.supportFragmentManager.fragments, 1)
        }
        sb.append("screen:\n")
        views(activity.window.decorView, sb, "  ")
        return sb.toString()
    }

    private fun views(view: View, sb: StringBuilder, indent: String) {
        // A view that is not VISIBLE is skipped together with all its children.
        if (view.visibility != View.VISIBLE) return
        // Only positive ids are looked up; an id with no resource entry throws and is shown as "".
        val id = if (view.id > 0) try { view.resources.getResourceEntryName(view.id) } catch (e: Exception) { "" } else ""
        // EditText, CompoundButton and Button are all TextViews, so they must be checked before
        // the TextView branch or they would print as plain text.
        when (view) {
            is EditText -> sb.append("$indent[input $id] \"${view.text}\" hint \"${view.hint ?: ""}\"\n")
            is CompoundButton -> sb.append("$indent[${if (view.isChecked) "x" else " "}] ${view.text}\n")
            is Button -> sb.append("$indent[button $id] ${view.text}\n")
            is TextView -> if (view.text.isNotBlank()) sb.append("$indent${view.text}\n")
            is ImageView -> if (id.isNotEmpty() || view.contentDescription != null)
                sb.append("$indent[image $id] ${view.contentDescription ?: ""}${if (view.hasOnClickListeners()) " (tap)" else ""}\n")
        }
        // Children print at the same indent, so the output is flat.
        if (view is ViewGroup) for (i in 0 until view.childCount) views(view.getChildAt(i), sb, indent)
    }

    companion object {
        const val BASE_URL_SETTING = "api.base.url"
    }
}
