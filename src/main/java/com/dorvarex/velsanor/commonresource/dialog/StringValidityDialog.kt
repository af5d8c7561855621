/*
 * Shows a bottom-sheet debug list of every string resource in the commonresource R.string class,
 * rendered under a chosen language, and marks each one whose formatting throws. onCreateView
 * builds a context localized to that language. onViewCreated reads a JSON list of keys with their
 * placeholder counts, matches those keys to resource fields, adds the remaining fields with a
 * count of zero, and hands the list to the inner adapter. The adapter formats each entry with
 * dummy arguments; when that fails, it shows the key in red and reports it through
 * OnErrorKeyCallback to the error text. A chain of posted scrolls pages through the list until the
 * user touches it.
 */
package com.dorvarex.velsanor.commonresource.dialog

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.framework.crash.TryCatchUtils
import com.dorvarex.velsanor.framework.util.JsonUtils
import com.dorvarex.velsanor.framework.widget.adapters.BaseRecycleAdapter
import com.dorvarex.velsanor.framework.widget.adapters.BaseViewHolder
import com.dorvarex.velsanor.framework.widget.dialog.BaseBottomSheetDialog
import com.google.gson.Gson
import com.google.gson.JsonParseException
import java.util.Locale
import tv.athena.klog.api.KLog
import tv.athena.util.RuntimeInfo

@SuppressLint("ValidFragment")
class StringValidityDialog(private val language: String) : BaseBottomSheetDialog() {
    var recyclerView: RecyclerView? = null
    private var adapter: ArabStringValidityTestAdapter? = null
    /**
     * Shadows Fragment's getContext() and holds the localized wrapper made in onCreateView. The
     * config file, the identifier lookups and the adapter all load strings through it, so it must
     * be set before onViewCreated runs.
     */
    private var context: Context? = null
    var errorView: TextView? = null
    private var tag: String = "StringValidityDialog"
    private var multiParamList: MutableList<StringMultiParam> = mutableListOf()



    /**
     * Backed by the private tag field, so callers can replace the logging tag used by KLog.
     */
    override var TAG: String
        get() = tag
        set(value) {
            this.tag = value
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val defaultLocale = Locale.getDefault()
        context = LocaleContextWrapper.LocaleHelper.createLocalizedContext(getContext()!!, language)
        // Only the localized context needs the language, so the process default goes back at once.
        Locale.setDefault(defaultLocale)

        @Suppress("DEPRECATION")
        return LayoutInflater.from(getContext()).inflate(R.layout.dialog_string_validity, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        KLog.i(TAG,"StringValidityDialog show")
        recyclerView = view.findViewById(R.id.rv_test)
        errorView = view.findViewById(R.id.tv_error)
        tipView = view.findViewById(R.id.tv_tip)
        // The tip names the language being checked, using a generic other-language label for codes
        // beyond the four listed, followed by usage notes.
        tipView?.apply {
            val language = language.let {
                when (it) {
                    "ar" -> "阿拉伯语"
                    "en" -> "英语"
                    "zh" -> "中文"
                    "hi" -> "印度语"
                    else -> "其他语言"
                }
            }
            this.text = "${language}合法性检测，仅debug下第一次安装出现\n 标红的key为会崩溃的key，需要处理，长按可以复制文本，上拉可以查看更多\n" +
                    "自动滚动检测，滑动可以停止\n" +
                    "有四种语言同时检测，有可能会卡顿"
        }
        // Reflection over the generated R.string class gives one static field per string key, and
        // field.name is the key used for matching and lookup.
        val fields = com.dorvarex.velsanor.commonresource.R.string::class.java.fields
        val multiParamField = mutableListOf<StringMultiParam>()
        val paramFuckedList = mutableListOf<StringMultiParam>()
        val multiParamOfNoneTranslateField = mutableListOf<StringMultiParam>()

        // Read through the localized context. If the text cannot be parsed into a config, or
        // parses to null, the dialog closes itself before building any list.
        val multiParamJson = JsonUtils.readFile(MULTI_PARAM_JSON_FILE_NAME, context)
        val multiParamConfig = try {
            Gson().fromJson<MultiParamConfig>(multiParamJson, MultiParamConfig::class.java)
        } catch (e: JsonParseException) {
            null
        }
        if (multiParamConfig == null) {
            dismiss()
            return
        }
        // Config entries go first in the final list, so parameterized strings are shown and
        // checked before the plain ones.
        paramFuckedList.addAll(multiParamConfig.params)
        val packageName = context?.packageName
        // For each resource field, a matching config entry gets its real resource id filled in,
        // and an unmatched field becomes a zero-argument entry. Example: a field "title" absent
        // from the config becomes StringMultiParam(id of title, "title", 0).
        fields.forEach { field ->
            //找出参数化
            var hasKey = false
            // Because of the break, only the first entry with the same key is updated. A config
            // entry whose key matches no field keeps the id it came with from JSON, and an id of 0
            // makes getString fail in the adapter, so that key is listed as an error.
            for (stringMultiParam in paramFuckedList) {
                if (field.name == stringMultiParam.key) {
                    hasKey = true
                    stringMultiParam.id = context?.resources?.getIdentifier(field.name, "string", context?.packageName)!!
                    break
                }
            }

            if (!hasKey) {

                multiParamOfNoneTranslateField.add(
                    StringMultiParam(
                        context?.resources?.getIdentifier(
                            field.name,
                            "string",
                            packageName
                        ) ?: 0, field.name, 0
                    )
                )
            }
        }
        // Four blank entries (id 0, empty key) close the list; the adapter renders them as empty
        // rows instead of formatting them.
        multiParamOfNoneTranslateField.add(StringMultiParam(0, "", 0))
        multiParamOfNoneTranslateField.add(StringMultiParam(0, "", 0))
        multiParamOfNoneTranslateField.add(StringMultiParam(0, "", 0))
        multiParamOfNoneTranslateField.add(StringMultiParam(0, "", 0))
        multiParamField.addAll(paramFuckedList)
        multiParamField.addAll(multiParamOfNoneTranslateField)

        adapter = ArabStringValidityTestAdapter(context)
        recyclerView?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@StringValidityDialog.adapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Each time a scroll settles, another 500-pixel scroll is posted 50 ms later,
                    // so one initial scroll keeps the chain going. It ends once the flag is
                    // cleared or the list cannot move and so reports no further state change.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && autoScrollEnabled) {
                        this@StringValidityDialog.recyclerView?.postDelayed(object : Runnable {
                            override fun run() {
                                this@StringValidityDialog.recyclerView?.smoothScrollBy(0, 500)
                            }}, 50)
                    }
                }
            })
            setOnTouchListener(object : View.OnTouchListener {
                override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                    // Any touch stops auto-scroll for good, since nothing sets the flag back.
                    // Returning false lets the RecyclerView still handle the gesture.
                    autoScrollEnabled = false
                    return false
                }
            })
        }
        // Starts the scroll chain after 200 ms, once the list has had time to lay out its first
        // rows.
        recyclerView?.postDelayed(object : Runnable {
            override fun run() {
                recyclerView?.smoothScrollBy(0, 500)
            }}, 200L)

        adapter?.setData(multiParamField)

        // Grows across callbacks: each failed bind appends the key and a newline. A failing row
        // that is bound again, for example after scrolling back, adds its key a second time.
        var error = "错误的key："
        adapter?.callback = object : OnErrorKeyCallback {
            override fun onErrorKey(stringMultiParam: StringMultiParam) {
                error += stringMultiParam.key + "\n"
                errorView?.text = error
            }

        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    inner class ArabStringValidityTestAdapter(context: Context?) :
        BaseRecycleAdapter<StringMultiParam>(context) {
        var callback: OnErrorKeyCallback? = null
        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): BaseViewHolder {
            // Rows are plain TextViews built in code from the adapter's context, with no layout
            // file.
            val itemView = TextView(context)
            return ViewHolder(itemView)
        }

        open inner class ViewHolder(itemView: View) : BaseViewHolder(itemView) {
            override fun initializeData(position: Int) {
                val stringMultiParam = data[position]
                // Matches only the blank padding entries added at the end of the list.
                if (stringMultiParam.id == 0 && stringMultiParam.key.isEmpty()) {
                    (itemView as TextView).text = ""
                    return
                }
                // The key forms the first line, and the formatted value is appended below it.
                var keyAndValueStr = stringMultiParam.key + "\n"
                // The first lambda formats the row. The second shows only the key in red and
                // reports it to callback, which the dialog uses to build the error text.
                with(TryCatchUtils.instance) {
                    tryCatch({
                                 (itemView as TextView).setTextIsSelectable(true)
                                 (itemView as TextView).setTextColor(ContextCompat.getColor(RuntimeInfo.appContext, R.color.color_28262E))
                                 // Rows expecting arguments get the R.color.fl color in place of
                                 // the default set just above.
                                 if(stringMultiParam.paramCount > 0) {
                                     (itemView as TextView).setTextColor(
                                         ContextCompat.getColor(
                                             context,
                                             R.color.fl
                                         )
                                     )
                                 }
                                 // The count decides how many dummy integers go to getString, up
                                 // to five; a count above five appends an empty value without
                                 // formatting. Example: count 2 on "%1$s of %2$s" gives "111 of
                                 // 222".
                                 keyAndValueStr += when(stringMultiParam.paramCount) {
                                     0 -> context.getString(stringMultiParam.id)
                                     1 -> context.getString(stringMultiParam.id, 111)
                                     2 -> context.getString(stringMultiParam.id, 111, 222)
                                     3 -> context.getString(stringMultiParam.id, 111, 222, 333)
                                     4 -> context.getString(stringMultiParam.id, 111, 222, 333, 444)
                                     5 -> context.getString(stringMultiParam.id, 111, 222, 333, 444, 555)
                                     else -> ""
                                 }

                                 // Only characters 0 to key.length, the key itself, are tinted;
                                 // the newline and value keep the row's text color.
                                 val spannable: Spannable = SpannableString(keyAndValueStr)
                                 spannable.setSpan(
                                     ForegroundColorSpan(ContextCompat.getColor(RuntimeInfo.appContext, com.dorvarex.velsanor.commonresource.R.color.color_0EC1FF)),
                                     0,
                                     (stringMultiParam.key).length,
                                     Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                                 (itemView as TextView).text = spannable
                             },
                    {
                                 (itemView as TextView).setTextColor(ContextCompat.getColor(RuntimeInfo.appContext, R.color.red))
                                 (itemView as TextView).text = stringMultiParam.key
                        callback?.onErrorKey(stringMultiParam)
                    })
                }

            }

        }
    }

    /**
     * Gson target for the config file; params starts as an empty list.
     */
    class MultiParamConfig {
        var params = listOf<StringMultiParam>()
    }

    companion object {
        private const val MULTI_PARAM_JSON_FILE_NAME = "multiParamJson.txt"
    }

    /**
     * id is var because config entries arrive from JSON without the matched resource id, which
     * onViewCreated fills in. paramCount is the number of format arguments the string expects.
     */
    class StringMultiParam(var id: Int, val key: String, val paramCount: Int)

    interface OnErrorKeyCallback {
        fun onErrorKey(stringMultiParam: StringMultiParam)
    }

    class LocaleContextWrapper(base: Context) : ContextWrapper(base) {

        companion object LocaleHelper {
            /**
             * Copies the current configuration rather than editing it and reads its primary
             * locale. Only when language is non-empty and differs from that locale does it set the
             * new locale on both the copy and the process default. Example: "ar" on an English
             * device gives an Arabic configuration, while "en" leaves it unchanged.
             */
            fun createLocalizedContext(context: Context, language: String): ContextWrapper {
                var context = context
                val resources = context.resources
                val configuration = Configuration(resources.configuration)
                val systemLocale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    getLocaleApi24(configuration)
                } else {
                    getLocaleLegacy(configuration)
                }
                if (language != "" && systemLocale.language != language) {
                    val locale = Locale(language)
                    Locale.setDefault(locale)
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        setLocaleApi24(configuration, locale)
                    } else {
                        setLocaleLegacy(configuration, locale)
                    }
                }
                // From API 17, a separate context carries the new configuration. Below that, the
                // context's own resources are updated in place, so the change reaches everything
                // sharing those resources.
                context = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    context.createConfigurationContext(configuration)
                } else {
                    context.resources.updateConfiguration(
                        configuration,
                        context.resources.displayMetrics
                    )
                    context
                }
                return LocaleContextWrapper(context)
            }

            fun getLocaleLegacy(config: Configuration): Locale {
                return config.locale
            }

            @TargetApi(Build.VERSION_CODES.N)
            fun getLocaleApi24(config: Configuration): Locale {
                // From API 24, a configuration holds a locale list, and its first entry is the
                // primary locale.
                return config.locales[0]
            }

            fun setLocaleLegacy(config: Configuration, locale: Locale) {
                config.locale = locale
            }

            @TargetApi(Build.VERSION_CODES.N)
            fun setLocaleApi24(config: Configuration, locale: Locale) {
                config.setLocale(locale)
            }
        }
    }

    /**
     * Read by the scroll listener and cleared by the touch listener, so auto-scroll runs only
     * until the first touch.
     */
    var autoScrollEnabled = true
    private var tipView: TextView? = null
}
