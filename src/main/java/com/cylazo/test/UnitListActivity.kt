package com.cylazo.test

import android.os.Bundle
import app.binding.ActivityBinder
import app.binding2.TestUnitListBinding
import app.ui.click.ClickDispatcher
import com.cylazo.base.CylaZoBaseActivity

/**
 * A test screen with the lessons of one unit ("id"); HttpResultHandler 21 fills its list, the back
 * button (ClickDispatcher 6) closes it.
 */
class UnitListActivity : CylaZoBaseActivity() {

    val bindingLazy = lazy { ActivityBinder(this, 21).invoke() as TestUnitListBinding }

    override fun initView(savedInstanceState: Bundle?) {
        bindingLazy.value.back.setOnClickListener(ClickDispatcher(this, 6))
    }
}
