/*
 * Carries two nullable integers, gift_value and diamond_num, each null unless set.
 */
package com.cylazo.model

import java.io.Serializable

data class WithdrawalSuccess(var gift_value: Int? = null, var diamond_num: Int? = null): Serializable
