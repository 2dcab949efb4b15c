package auth

import android.app.Activity
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.tasks.OnCompleteListener

/** The Google sign-in of the login page, for signing the account out again at logout. */
object AuthManager {
    /** Signs the Google account out (the client the login page builds); [listener] hears when it is done. */
    @JvmStatic
    fun signOut(activity: Activity, listener: OnCompleteListener<Void>?) {
        val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build()
        val task = GoogleSignIn.getClient(activity, options).signOut()
        if (listener != null) task.addOnCompleteListener(listener)
    }
}
