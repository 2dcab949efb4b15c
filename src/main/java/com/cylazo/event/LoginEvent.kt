/*
 * Carries a single non-null boolean isLogin flag and nothing else.
 */
package com.cylazo.event

class LoginEvent(val isLogin: Boolean)
