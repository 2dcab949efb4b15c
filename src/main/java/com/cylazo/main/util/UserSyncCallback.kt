/*
 * Handler for reloading the account, keeping the base callback's behaviour unchanged.
 */
package com.cylazo.main.util

import com.cylazo.api.HttpCallBack as ApiCallback
import com.cylazo.model.User

internal class UserSyncCallback : ApiCallback<User>()
