/*
 * Builds and shows a bottom-sheet dialog offering share targets, optionally with a preview of the
 * shared item. When ShareData is given, the preview is filled in. Once the QR code image loads,
 * the preview view is saved as a PNG and handed to fileCreated. The grid of targets depends on the
 * language, on installed packages and on canSaveShareImage. A tap reports the item's fixed index
 * through DialogResultCallback and then dismisses the dialog.
 */
package com.cylazo.util

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import com.jalvemex.library.base.BaseActivity
import ui.show
import com.cylazo.R
import com.cylazo.base.App
import com.cylazo.ext.getFileCacheDir
import com.cylazo.ext.isPackageInstalled
import com.cylazo.ext.loadImage
import com.cylazo.ext.runDelayed
import com.cylazo.ext.saveViewToFile
import com.cylazo.model.ShareData
import app.binding2.DialogShareBinding as ShareDialogBinding
import java.io.File
import java.util.ArrayList

object ShareDialogUtil {
    private fun onItemClick(
        dialogCallback: DialogResultCallback?,
        dataList:ArrayList<ShareItem>,
        dialog: Dialog,
        parent: AdapterView<*>,
        view: View?,
        position: Int,
        id: Long
    ){
        // The item's index is reported, not its grid position, because filtering shifts positions:
        // with language ug and canSaveShareImage true the list is 0, 1, 7, 6, so position 2
        // reports 7.
        dialogCallback?.onSelected(dialog, dataList[position].index)
        dialog.dismiss()
    }
    private fun dismissDialog(dialog: Dialog,view: View){
        dialog.dismiss()
    }

    fun share(
        context: Context,
        canSaveShareImage: Boolean,
        shareData: ShareData?,
        dialogCallback: DialogResultCallback?,
        fileCreated:((file:File) -> Unit) = {}
    ):Dialog{
        val binding = ShareDialogBinding.inflate(LayoutInflater.from(context), null, false)
        val dialog = Dialog(context)
        // Without shareData the preview stays as laid out and fileCreated is never called.
        shareData?.run {
            binding.shareDataView.show()
            binding.shareTitleView.setText(
                "${shareData.text ?: ""} ${shareData.translation?.text ?: ""}"
            )
            binding.shareContentView.setText(
                "${shareData.content ?: ""}"
            )
            binding.shareTipsView.setText(
                "${shareData.tips ?: ""}"
            )
            binding.sharePlayView.mPath = shareData.audio ?: ""
            binding.shareQrCodeView.apply {
                loadImage(shareData.qrcode,onSuccess = {
                    // after the QR code has loaded, wait briefly and save the share view as an image
                    this@ShareDialogUtil.runDelayed(500L) {
                        val fileName = "${context.getFileCacheDir()}CylaZoShare.png"
                        val file = binding.shareDataView.saveViewToFile(fileName)
                        fileCreated.invoke(file)
                    }
                }
                )
            }
        }
        binding.shareCancel.setOnClickListener {
            dismissDialog(dialog,it)
        }
        // The array needs at least seven entries, since indices 0 to 6 are read below.
        val shareList = context.resources.getStringArray(R.array.share_list).toMutableList()
        val dataList = ArrayList<ShareItem>()
        dataList.add(ShareItem(R.mipmap.icon_share_wechat,shareList[0],0))
        dataList.add(ShareItem(R.mipmap.icon_share_wxchat_moments,shareList[1],1))
        // Under language ug, only the first two targets plus the save and copy-link items are
        // offered.
        if(LocalDataUtil.getLang() != "ug"){
            dataList.add(ShareItem(R.mipmap.icon_share_facebook,shareList[2],2))
            dataList.add(ShareItem(R.mipmap.icon_share_messenger,shareList[3],3))
            if(context.isPackageInstalled("jp.naver.line.android")){
                dataList.add(ShareItem(R.mipmap.icon_share_line,shareList[4],4))
            }
            if(context.isPackageInstalled("com.instagram.android")){
                // This target is added only when its package is installed and canSaveShareImage is
                // true.
                if(canSaveShareImage){
                    dataList.add(ShareItem(R.mipmap.icon_share_ins,shareList[5],5))
                }
            }
        }
        if(canSaveShareImage){
            // Save uses index 7 yet is added before copy link (6), so callbacks must match on the
            // index rather than on list order.
            dataList.add(ShareItem(R.mipmap.icon_share_save,context.getString(R.string.lly_bc),7))
        }
        dataList.add(ShareItem(R.mipmap.icon_share_link_copy,shareList[6],6))
        binding.shareGridView.adapter = ShareItemAdapter(context,dataList)
        binding.shareGridView.setOnItemClickListener { parent, view, position, id ->
            onItemClick(dialogCallback,dataList,dialog,parent,view,position,id)
        }
        DialogUtil.setupDialogWindow(context, dialog,binding.root, R.style.BottomInDialog, App.getScreenWidth(), 0,
            Gravity.BOTTOM, true)
        // The dialog is shown only for a BaseActivity that is not finishing; otherwise it is still
        // configured and returned, but unshown.
        val activity = context as? BaseActivity
        if (activity != null && !activity.isFinishing) {
            dialog.show()
        }
        return dialog
    }

    /**
     * Delegates entirely to AppSettings and returns the dialog it creates.
     */
    fun showSimpleShareDialog(context: Context, isPublic: Boolean, callback: DialogResultCallback?): Dialog =
        AppSettings.showSimpleShareDialog(context, isPublic, callback)
}
