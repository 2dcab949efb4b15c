/*
 * Runs one of two deferred actions chosen by kind, casting owner and the two arguments to the
 * types that kind expects. Kind 2 applies the country at position in a list to a nationality
 * dialog: it stores the code, shows the name and icon, refreshes the upload button, and dismisses
 * the dialog. Any other kind shows loading on the edit activity and submits a cash withdrawal.
 */
package androidx.camera.video.internal.muxer

import android.app.Dialog
import android.media.MediaCodec
import app.binding.CashOutResultCallback
import com.cylazo.R
import com.cylazo.ext.loadImage
import com.cylazo.me.vip.CashOutEditActivity
import com.cylazo.util.DialogUtil
import com.cylazo.util.NationalityDialogHolder
import country.CountryItem
import ui.ViewUtils
import java.nio.ByteBuffer
import java.util.ArrayList

// Shared invoke target; kind selects which action runs.
class CashOutDialogAction constructor(
	val owner: Any?,
	val position: Int,
	val firstArg: Any?,
	val secondArg: Any?,
	val kind: Int
) : Function0<Any?>
{

	override fun invoke(): Any? {
		return when(this.kind)
		{
			2->{val nationalityDialogHolder:NationalityDialogHolder = this.owner as NationalityDialogHolder
				val nationalityList = this.firstArg as ArrayList<*>
						val dialog: Dialog = this.secondArg as Dialog
						// position must be a valid index into the list, or get throws.
						val countryItemB = nationalityList.get(this.position) as CountryItem
						val dialogUpdateInfoBinding = nationalityDialogHolder.binding
						// A null country code is stored as an empty string, so later checks see ""
						// rather than null.
						nationalityDialogHolder.nameRef.element = countryItemB.code ?: ""
						ViewUtils.setTextColorRes(dialogUpdateInfoBinding.dialogNationalityText, R.color.dy_txt_l1)
						dialogUpdateInfoBinding.dialogNationalityText.setText(countryItemB.name)
						dialogUpdateInfoBinding.dialogNationalityIcon.loadImage(countryItemB.icon)
						ViewUtils.show(dialogUpdateInfoBinding.dialogNationalityIcon)
						// Runs after the name ref is set, so the button state reflects the newly
						// chosen country.
						DialogUtil.updateUploadButtonAlpha(
							nationalityDialogHolder.nameRef,
							nationalityDialogHolder.codeRef,
							nationalityDialogHolder.flagRef,
							dialogUpdateInfoBinding, nationalityDialogHolder.enabled)
						dialog.dismiss()
						Unit
				}
			else->{
						val cashOutEditActivity:CashOutEditActivity = this.owner as CashOutEditActivity
				val realName = this.firstArg as String?
				val phoneNumber = this.secondArg as String?
				cashOutEditActivity.showLoading()
				val string: String = this.position.toString()
				val withdrawalChannel= cashOutEditActivity.withdrawalChannel
				// position is sent as its decimal string, so 50 becomes "50", and a null
				// withdrawal channel sends a null pay method.
				com.bumptech.glide.WithdrawalApi.submitWithdrawal("cash", string, if (withdrawalChannel != null) withdrawalChannel.pay_method else null, realName, phoneNumber, CashOutResultCallback(cashOutEditActivity, 0))
				Unit
			}
				}
	}
}
