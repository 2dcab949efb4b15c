package app.marker

/**
 * A saved sign-in session: the stored values by key ("access_token", "user_id", ...).
 */
class AccessToken(val params: Map<String, String?>)
