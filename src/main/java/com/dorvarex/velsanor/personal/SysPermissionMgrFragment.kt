/*
 * Shows a screen listing the permissions the app currently holds, each with a name, a usage text
 * and an icon. It also offers a back button and a shortcut to the system app-details page. In
 * initViews, buildPermissionList checks each permission in a fixed order, and the granted ones are
 * handed to the adapter. The list is built only there, so a change made in system settings shows
 * up only after the view is built again.
 */
package com.dorvarex.velsanor.personal

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.LinearLayout
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.framework.location.LocationService
import com.dorvarex.velsanor.framework.platform.AbsBaseFragment
import com.dorvarex.velsanor.personal.adapter.PermissionListAdapter
import com.dorvarex.velsanor.personal.bean.PermissionBean

class SysPermissionMgrFragment : AbsBaseFragment() {

    /**
     * A single adapter instance is created with the fragment and attached to the RecyclerView in
     * initViews.
     */
    private val adapter = PermissionListAdapter()

    override fun getLayoutId(): Int {
        return R.layout.fragment_permission_mgr
    }

    override fun initViews(bundle: Bundle?) {
        super.initViews(bundle)
        requireView().findViewById<LinearLayout>(R.id.ll_back).setOnClickListener {
            // Back pops this fragment off the parent's back stack and does not finish the
            // activity.
            parentFragmentManager.popBackStack()
        }

        requireView().findViewById<LinearLayout>(R.id.system_setting).setOnClickListener {
            openAppSettings(requireActivity())
        }

        // The adapter and layout manager are set before the data, so rows can lay out as soon as
        // setNewData is called.
        requireView().findViewById<RecyclerView>(R.id.recycleView).adapter = this.adapter

        requireView().findViewById<RecyclerView>(R.id.recycleView).layoutManager = LinearLayoutManager(requireActivity())
        // The adapter takes a list of Any?, so the typed beans are copied into a new untyped list.
        val list = arrayListOf<Any?>()
        val mList = buildPermissionList()
        list.addAll(mList)
        //如果存在权限
        if (list.isNotEmpty()) {
            // The RecyclerView is made visible only when at least one permission is granted.
            // Otherwise it keeps whatever visibility the layout gives it.
            requireView().findViewById<RecyclerView>(R.id.recycleView).visibility = View.VISIBLE
            adapter.setNewData(list)
        }
    }


    private fun openAppSettings(context: Context) {
        // Opens the system details page for this app, addressed by a URI of the form
        // "package:<package name>".
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        intent.data = Uri.parse("package:" + context.getPackageName())
        context.startActivity(intent)
    }

    /**
     * build permission list
     */

    private fun buildPermissionList(): List<PermissionBean> {
        // The order of the checks below sets the order of the rows: location, storage, camera,
        // microphone, overlay, then phone state.
        val pBeanList = arrayListOf<PermissionBean>()
        // Location is checked through LocationService rather than checkSelfPermission, and its row
        // is keyed by the fine-location permission.
        if (LocationService.hasLocationPermission()) {
            pBeanList.add(
                PermissionBean(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    getString(R.string.permission_location_name),
                    getString(R.string.permission_location_usage),
                    R.drawable.ic_permission_location
                )
            )
        }
        if (ActivityCompat.checkSelfPermission(requireActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            pBeanList.add(
                PermissionBean(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    getString(R.string.permission_storage_name),
                    getString(R.string.permission_storage_usage),
                    R.drawable.ic_permission_storage
                )
            )
        }
        if (ActivityCompat.checkSelfPermission(requireActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            pBeanList.add(
                PermissionBean(
                    Manifest.permission.CAMERA,
                    getString(R.string.permission_camera_name),
                    getString(R.string.permission_camera_usage),
                    R.drawable.ic_permission_camera
                )
            )
        }
        if (ActivityCompat.checkSelfPermission(requireActivity(), Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
            pBeanList.add(
                PermissionBean(
                    Manifest.permission.RECORD_AUDIO,
                    getString(R.string.permission_mic_name),
                    getString(R.string.permission_mic_usage),
                    R.drawable.ic_permission_recode_audio
                )
            )
        }
        // Below API 23 (M), the overlay right is not checked at runtime, so this row is always
        // added. Its key is a custom string, not a manifest permission.
        if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.M) || (Settings.canDrawOverlays(requireActivity()))) {
            pBeanList.add(
                PermissionBean(
                    "permission_app_float_window",
                    getString(R.string.permission_float_window_name),
                    getString(R.string.permission_float_window_usage),
                    R.drawable.ic_permission_float_window
                )
            )
        }

        if (ActivityCompat.checkSelfPermission(requireActivity(), Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            pBeanList.add(
                PermissionBean(
                    Manifest.permission.READ_PHONE_STATE,
                    getString(R.string.permission_phone_name),
                    getString(R.string.permission_read_phone_state_usage),
                    R.drawable.ic_permission_read_phone_state
                )
            )
        }
        // The list is empty when none of the six checks passes, and initViews then skips
        // setNewData.
        return pBeanList
    }

    /**
     * Returns the fixed tag string "SysPermissionMgrFragment".
     */
    override fun getTags(): String = "SysPermissionMgrFragment"

    override fun onDestroyView() {
        super.onDestroyView()

    }

    /**
     * Empty companion object with no members.
     */
    companion object
}
