/*
 * Subclasses JCommonService without adding or overriding any members.
 */
package com.cylazo.service

import cn.jpush.android.service.JCommonService

class PushService : JCommonService() {

}
