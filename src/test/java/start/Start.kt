package start

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.gson.Gson
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.time.Duration

/**
 * The start as a phone does it, under Robolectric: the launcher activity from the manifest, each
 * screen the app opens next, what each shows (its visible texts, and a PNG under target/start/).
 * It names the app's classes only by the manifest and the intents, and its views by their ids.
 */
object Start {
    private val out = File("target/start").apply { mkdirs() }
    private var shots = 0

    /** The launcher activity as the manifest declares it, opened like a tap on the icon. */
    fun openLauncher(): Activity {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val info = app.packageManager.queryIntentActivities(intent, 0).first().activityInfo
        intent.setClassName(app, info.targetActivity ?: info.name)
        return open(intent)
    }

    /** Creates, starts and resumes the activity the intent names. */
    fun open(intent: Intent): Activity {
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /**
     * Runs the main looper, its clock moving on as real time passes for the network and the
     * background threads (so a screen's countdown runs no faster than on a phone), until the
     * condition holds; false after the timeout. CI's machine is several times slower than a
     * workstation, so each wait gives it three times the seconds named.
     */
    fun waitFor(seconds: Long = 30, condition: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + seconds * 3000
        var last = System.currentTimeMillis()
        while (System.currentTimeMillis() < end) {
            val now = System.currentTimeMillis()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((now - last).coerceAtLeast(1)))
            last = now
            if (condition()) return true
            Thread.sleep(20)
        }
        return false
    }

    /** The next screen an activity asked for, opened; null when none comes in time. */
    fun next(seconds: Long = 30): Activity? {
        val app = RuntimeEnvironment.getApplication()
        var intent: Intent? = null
        waitFor(seconds) {
            intent = shadowOf(app).nextStartedActivity
            intent != null
        }
        return intent?.let { open(it) }
    }

    /** The dialog now showing, if any. */
    fun dialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    /** The visible texts under the view, in layout order. */
    fun texts(root: View): List<String> {
        val found = ArrayList<String>()
        fun walk(v: View) {
            if (!v.isShown) return
            if (v is TextView && v.text.isNotBlank()) found.add(v.text.toString().trim())
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return found
    }

    /** Prints the screen's name and visible texts and writes its PNG; returns the texts. */
    fun show(name: String, root: View): List<String> {
        val texts = texts(root)
        println("== $name")
        texts.forEach { println("   $it") }
        png(name, root)
        return texts
    }

    fun show(activity: Activity): List<String> = show(activity.javaClass.simpleName, activity.window.decorView)

    fun show(name: String, dialog: Dialog): List<String> = show(name, dialog.window!!.decorView)

    private fun png(name: String, root: View) {
        if (root.width == 0 || root.height == 0) {
            val metrics = root.resources.displayMetrics
            root.measure(
                View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY)
            )
            root.layout(0, 0, root.measuredWidth, root.measuredHeight)
        }
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        shots++
        File(out, "%02d-%s.png".format(shots, name)).outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** Clicks the view with the id under the root. */
    fun click(root: View, id: Int) {
        root.findViewById<View>(id).performClick()
    }

    /**
     * Signs in as the backend's learner, the way the login screen ends: the backend answers the
     * login and the app keeps the user (AppSettings.saveUser).
     */
    fun signIn(account: String, password: String) {
        val host = System.getProperty("cylazo.api.host")
        val port = System.getProperty("cylazo.api.port")
        val connection = URL("http://$host:$port/v5/user/login").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        val body = "account=" + URLEncoder.encode(account, "UTF-8") + "&password=" + URLEncoder.encode(password, "UTF-8")
        connection.outputStream.use { it.write(body.toByteArray()) }
        val json = connection.inputStream.bufferedReader().use { it.readText() }
        val userClass = Class.forName("com.cylazo.model.User")
        val user = Gson().fromJson(json, userClass)
        val settings = Class.forName("com.cylazo.util.AppSettings")
        settings.getMethod("saveUser", userClass).invoke(settings.getField("INSTANCE").get(null), user)
    }

    fun prefs(): android.content.SharedPreferences =
        RuntimeEnvironment.getApplication().getSharedPreferences("CylaZo", Context.MODE_PRIVATE)
}
