/*
 * Holds the profile data gathered while confirming a login (birthday, gender, nickname, avatar)
 * and sends it to IUserService.loginSuccess. Progress and results reach observers through
 * LiveData: loadingData, errorCodeData, headUrlData and checkedDate. Avatar upload runs first
 * through UploadUtil and stores the resulting URL in headUrlData. requestLoginSuccess then builds
 * a UserInfo from these fields. parseDefaultBirthDate or updateBirthDate must set checkedDate
 * before requestLoginSuccess, which dereferences it with !!.
 */
package com.dorvarex.velsanor.login.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.velsanor.proto.nano.VelsanorUser
import com.dorvarex.velsanor.commonresource.callback.IDataCallback
import com.dorvarex.velsanor.commonresource.util.UploadUtil
import com.dorvarex.velsanor.framework.location.LocationService
import com.dorvarex.velsanor.framework.util.DontProguardClass
import com.dorvarex.velsanor.framework.util.FileUtil
import com.dorvarex.velsanor.framework.util.ToastUtil
import com.dorvarex.velsanor.login.R
import com.dorvarex.velsanor.login.util.BirthdayCalendarHelper
import com.dorvarex.velsanor.profile.api.IUserService
import tv.athena.auth.api.AuthFacade
import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog
import tv.athena.util.file.FileUtils
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.UUID

class ConfirmInfoViewModel : ViewModel() {

    // 登录方式
    var loginType: Int = 0

    // 用户选择是否头像上传
    var headUploaded = false

    // 用户id
    var uid = 0L

    // 用户选择控件来源
    var selectedIndex = 0

    // 用户选择的生日
    var birthCalendar: Calendar? = null
        /**
         * Only parseDefaultBirthDate replaces the Calendar; updateBirthDate changes the existing
         * one in place.
         */
        private set

    var sourceType: Int = 0

    val checkedDate = MutableLiveData<Date>()

    val defaultBirthDate = "1986-01-01"

    // 用户选择的性别
    var gender: Int = 1

    // 用户输入昵称
    var nickName: String = ""

    // 用户头像
    val headUrlData: MutableLiveData<HeadUrlData> = MutableLiveData()

    var accessToken: String = ""

    // 错误码
    val errorCodeData = MutableLiveData<Int>()

    // loading 的状态
    val loadingData = MutableLiveData<Boolean>()

    var clientId: String = ""

    var imageList: List<String> = ArrayList()
    var selectedImages: List<String> = ArrayList()

    /**
     * 解析默认生日
     */
    fun parseDefaultBirthDate() {
        birthCalendar = BirthdayCalendarHelper.getBirthdayCalendar(defaultBirthDate)
        // checkedDate mirrors the calendar, so observers and requestLoginSuccess read the same
        // date.
        checkedDate.value = birthCalendar?.time
    }

    fun updateBirthDate(date: Date) {
        // If parseDefaultBirthDate has not run, birthCalendar is null and only checkedDate
        // changes.
        birthCalendar?.time = date
        checkedDate.value = date
    }

    /**
     * 登录 请求
     */
    fun requestLoginSuccess() {
        // Both callbacks reset this to false, whether the call succeeds or fails.
        loadingData.value = true

        // 上传用户信息请求
        val req = VelsanorUser.UserInfo().apply {
            uid = this@ConfirmInfoViewModel.uid
            nickName = this@ConfirmInfoViewModel.nickName
            country = LocationService.getCustomCountryCode()
            // With no avatar chosen, this sends an empty string; a failed upload also leaves
            // headUrl empty.
            avatarUrl = headUrlData.value?.let {
                it.headUrl
            } ?: ""
            // Birthday is sent as epoch milliseconds and throws if checkedDate was never set.
            birthday = checkedDate.value!!.time
            gender = this@ConfirmInfoViewModel.gender
        }.also {
            KLog.i(TAG, "loginSuccessReq() user's avatarUrl is: ${it.avatarUrl}")
        }

        Axis.getService(IUserService::class.java)?.loginSuccess(req,
            accessToken, object : IDataCallback<VelsanorUser.UserInfo> {
                override fun onDataLoaded(result: VelsanorUser.UserInfo) {
                    KLog.i(TAG, "onDataLoaded() Jump Home, result is: $result")
                    // The display name falls back to the uid text when the nickname is empty, e.g.
                    // uid 42 with "" gives "42".
                    AuthFacade.updateUser(
                        req.uid,
                        if (TextUtils.isEmpty(req.nickName)) {
                            req.uid.toString()
                        } else {
                            req.nickName
                        },
                        req.avatarUrl, true
                    )

                    // 将登录结果缓存进Cache
                    Axis.getService(IUserService::class.java)?.saveUserInfoToCache(result)
                    // 0 tells observers the call succeeded; onDataNotAvailable posts the service's
                    // own error code instead.
                    errorCodeData.value = 0
                    loadingData.value = false
                }

                override fun onDataNotAvailable(errorCode: Int, desc: String) {
                    KLog.e(TAG, "onDataNotAvailable() errorCode is: $errorCode, desc is: $desc")
                    // Even on failure the user is recorded with the uid but an empty name and
                    // avatar.
                    AuthFacade.updateUser(uid, "", "", true)
                    errorCodeData.value = errorCode
                    loadingData.value = false
                }
            }, loginType, true, clientId)
    }

    fun uploadHeadImage(imageFilePath: String) {
        KLog.i(TAG, "updateMyHeadUrl imageFilePath:$imageFilePath")
        loadingData.value = true

        //上传路径使用用户id
        val path = uid.toString()
        //文件名随机
        val fileName = UUID.randomUUID().toString()
        //拓展名
        val extension = FileUtil.getFileExtension(imageFilePath)
        KLog.i(TAG, "path:$path, fileName:$fileName, ext:$extension")
        UploadUtil.getInstance().upload(
            imageFilePath, path, "${fileName}.${extension}",
            object : UploadUtil.UploadCallBack {
                override fun onSuccess(url: String?) {
                    KLog.i(TAG, "updateMyHeadUrl onSuccess url:$url")
                    loadingData.value = false
                    //删除本地图片文件
                    FileUtils.delFileByIO(imageFilePath)
                    // A null URL becomes "", and headUploaded is set only on this success path.
                    headUrlData.value = HeadUrlData(true, url ?: "")
                    headUploaded = true
                }

                override fun onFail() {
                    KLog.i(TAG, "updateMyHeadUrl onFail")
                    loadingData.value = false
                    // isUserOpt stays true with an empty URL, so observers see that the user acted
                    // but got no image.
                    headUrlData.value = HeadUrlData(true, "")
                    //删除本地图片文件
                    FileUtils.delFileByIO(imageFilePath)
                    ToastUtil.showToastRes(R.string.login_error_upload_head_img)
                }
            })
    }

    @DontProguardClass
    data class HeadUrlData(val isUserOpt: Boolean, val headUrl: String)


    companion object {
        private const val TAG = "ConfirmInfoViewModel"
    }

}
