package zalbetro

import android.os.Binder
import com.cylazo.service.ZalbeTroService

/** The binder the talk's floating-button service hands to the talk screen that binds it: [service] is that service. */
class TalkServiceBinder(val service: ZalbeTroService) : Binder()
