/*
 * Lets the user pick a country from a scrollable list and hands it back to the hosting activity as
 * a result. The adapter starts with whatever CountryHelper already holds. If that is empty, the
 * list is loaded on an IO coroutine and pushed into the same adapter on the main thread. Touching
 * a SideBar letter jumps the list through the adapter's initial lookup. Tapping a row packs the
 * country's name, number code and code into an Intent, sets RESULT_OK and finishes the activity.
 */
package com.dorvarex.velsanor.login.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.framework.util.ToastUtil
import com.dorvarex.velsanor.framework.widget.adapters.BaseRecycleAdapter
import com.dorvarex.velsanor.login.adapter.CountrySelectAdpater
import com.dorvarex.velsanor.login.util.CountryHelper
import com.dorvarex.velsanor.login.view.SideBar

import tv.athena.util.taskexecutor.CoroutinesTask

class CountrySelectFragment : Fragment() {

    /**
     * Assigned in onActivityCreated. The side-bar and load callbacks read it, so they only work
     * after that point.
     */
    private lateinit var mAdpater: CountrySelectAdpater

    companion object {

        @JvmStatic
        fun newInstance(bundle: Bundle?): CountrySelectFragment {
            val fragment = CountrySelectFragment()
            fragment.arguments = bundle

            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_login_country_select, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        requireView().findViewById<ImageView>(R.id.cancel).setOnClickListener {
            // Finishing without calling setResult leaves the activity's default RESULT_CANCELED
            // for the caller.
            activity?.finish()
        }

        // The adapter is created with the current list even when it is empty, so the RecyclerView
        // has an adapter at once. setData later swaps in the loaded countries.
        mAdpater = CountrySelectAdpater(activity, CountryHelper.getCountries())
        mAdpater.setOnItemClickLitener(object : BaseRecycleAdapter.OnItemClickLitener<Any> {
            override fun onItemClick(view: View?, data: Any?) {
                val intent = Intent()
                // Assumes every adapter item is a CountryInfo; an item of any other type throws
                // ClassCastException here.
                val info = data as CountryHelper.CountryInfo
                // The keys are plain string literals, so any receiver must read these exact
                // strings, for example KEY_REGION_CODE for numberCode.
                intent.putExtra("KEY_COUNTRY_NAME", info.englishName)
                intent.putExtra("KEY_REGION_CODE", info.numberCode)
                intent.putExtra("KEY_COUNTRY_CODE", info.code)
                activity?.setResult(Activity.RESULT_OK, intent)
                activity?.finish()
            }
        })
        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(activity)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = mAdpater

        requireView().findViewById<SideBar>(R.id.sideBar)
            .setOnTouchingLetterChangedListener(object : SideBar.OnTouchingLetterChangedListener {
                override fun onTouchingLetterChanged(s: String) {
                    var pos = mAdpater.getPositionForInitial(s)
                    // A position of -1 means no country matches the touched letter, so the list
                    // stays where it is.
                    if (pos != -1) {
                        requireView().findViewById<RecyclerView>(R.id.recyclerView).scrollToPosition(pos)
                    }
                }
            })

        // Load the country list when it isn't available yet, then refresh the adapter
        if (!CountryHelper.hasCountries()) {
            // loadCountries runs off the main thread. Its Boolean result is delivered on the main
            // thread and chooses between refreshing the adapter and showing the load-failure
            // toast.
            CoroutinesTask<Boolean> { CountryHelper.loadCountries() }
                .runOn(CoroutinesTask.IO)
                .callbackOn(CoroutinesTask.MAIN)
                .onResult { result ->
                    if (result!!) {
                        mAdpater.setData(CountryHelper.getCountries())
                    } else {
                        ToastUtil.showToastRes(R.string.country_load_failed)
                    }
                }
                .run()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
