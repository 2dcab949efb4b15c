/*
 * Routes a VipDetailModel to an activity class. It stores the model in args under "model" and
 * hands the callback the screen to open. caseId 0 chooses the detail screens, and any other value
 * chooses the purchase screens.
 */
package com.cylazo.me.vip.util

import android.os.Bundle
import com.cylazo.me.vip.BuyChao2Activity
import com.cylazo.me.vip.BuyChaoActivity
import com.cylazo.me.vip.VipDetail2Activity
import com.cylazo.me.vip.VipDetailActivity
import com.cylazo.model.VipDetailModel

class VipDetailRouter(
    val args: Bundle,
    val callback: (Class<*>?)-> Unit,
    val caseId: Int
): (VipDetailModel)-> Unit{
    override fun invoke(it: VipDetailModel) {
        when(caseId){
            0->{
                args.putSerializable("model", it)
                // Only a test value equal to "B" selects the second variant, and any other value
                // gets the default screen.
                if(it.test == "B"){
                    callback.invoke(VipDetail2Activity::class.java)
                }else{
                    callback.invoke(VipDetailActivity::class.java)
                }
            }
            else->{
                args.putSerializable("model", it)
                if(it.test == "B"){
                    callback.invoke(BuyChao2Activity::class.java)
                }else{
                    callback.invoke(BuyChaoActivity::class.java)
                }

            }
        }
    }
}
