package com.bumptech.glide

import com.cylazo.model.WithdrawalRule

/** The last cash-out rule the server sent (the obfuscator parked this holder here). */
object WithdrawalRuleHolder {
    @JvmField
    var rule: WithdrawalRule? = null
}
